/*
 * Shows a fixed level-details screen: it sets the layout, binds the toolbar views, sets the title
 * text, and closes the activity when the navigation icon is tapped. No data is loaded.
 */
package com.belravia.ykxc.ui.my.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravia.ykxc.R;
import com.belravia.ykxc.util.StatusBarUtil;

public class DjActivity extends AppCompatActivity {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_dj);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // sets.
        ButterKnife.bind(this);
        toolBarTitle.setText("等级详情");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
