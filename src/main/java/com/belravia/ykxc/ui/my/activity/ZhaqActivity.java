/*
 * Shows an account-and-security screen. It binds the layout's views, sets a fixed toolbar title
 * and lets the navigation button close the screen. It fills tvId with the stored user_id and opens
 * UpdatePawActivity when the llXgmm row is tapped. tvSave, llZhanghao, llFwtk and llQlhc are bound
 * but get no listener here.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.util.StatusBarUtil;

public class ZhaqActivity extends AppCompatActivity {
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.ll_zhanghao)
    LinearLayout llZhanghao;
    @BindView(R.id.ll_fwtk)
    LinearLayout llFwtk;
    @BindView(R.id.ll_qlhc)
    LinearLayout llQlhc;
    @BindView(R.id.ll_xgmm)
    LinearLayout llXgmm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_zhaq);
        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout; reading them earlier would throw a NullPointerException.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); //软键盘隐藏
        toolBarTitle.setText("账号与安全");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhaqActivity.this.finish();
            }
        });
        // Falls back to an empty string when no user_id is stored, so the id field is left blank
        // rather than failing.
        String userid = App.sp.getString("user_id", "");
        tvId.setText(userid);
        llXgmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are put on the intent, so UpdatePawActivity receives nothing from this
                // screen.
                Intent intent=new Intent();
                intent.setClass(ZhaqActivity.this,UpdatePawActivity.class);
                startActivity(intent);
            }
        });
    }
}
