/*
 * Hosts a WebView under a toolbar whose back arrow closes the screen. onCreate binds the views,
 * enables JavaScript, installs the client and only then loads the URL from the intent. onDestroy
 * tears the WebView down.
 */
package com.belravia.ykxc.ui.my.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravia.ykxc.R;
import com.belravia.ykxc.util.StatusBarUtil;

/*
  显示 h5_url 网页（用户协议、关于我们）
 */
public class WebViewH5Activity extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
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
        setContentView(R.layout.activity_web_view_h5);
        // Must run after setContentView, because it looks the annotated views up in the inflated
        // layout; every view field is null before this call.
        ButterKnife.bind(this);
        // Starts blank so no text shows before the first page finishes.
        toolBarTitle.setText("");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page; the title follows the loaded page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true marks the link as handled by the loadUrl call above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();
                // A title equal to the URL counts as no title, so the bar shows empty text rather
                // than the raw address; a page titled "Help" shows "Help".
                toolBarTitle.setText(title == null || title.equals(url) ? "" : title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("h5_url"));
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's internal state; the view must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
