/*
 * Invite-friends screen. On create, inData requests the user's invitation data, shows the invite
 * total and fills the RecyclerView list, then arms the invite image. Tapping the image opens a
 * full-window popup that loads a web page for the user's invitation code and offers a share
 * button. The share button opens the Umeng ShareAction panel, and shareListener reports the
 * outcome as a toast. Response code 2000 makes getToken log in again with the stored id and token,
 * save the new pair and call inData again. Network failures show a toast.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.ui.my.adapter.YqhyAdapter;
import com.belravia.ykxc.ui.my.bean.GetCustomeInvitationcodeBean;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.StatusBarUtil;
import com.belravia.ykxc.util.SystemUtil;
import com.belravia.ykxc.util.ToastUtil;
import com.belravia.ykxc.util.onclkUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
  邀请好友
 */

public class YqhyActivity extends AppCompatActivity {

    @BindView(R.id.iv_yq)
    ImageView ivYq;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    /**
     * inData's callback appends to this list and then calls notifyDataSetChanged on yqhyAdapter,
     * which was built with it.
     */
    List<GetCustomeInvitationcodeBean.DataBean.InviteCodeBindingListBean> list;
    YqhyAdapter yqhyAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_yqhy);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        // inData only enqueues the request. Its callback runs on the main thread after onCreate
        // returns, so yqhyAdapter, created a few lines below, exists by the time the callback uses
        // it.
        inData();
        rvShop.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        yqhyAdapter = new YqhyAdapter(this, list);
        rvShop.setAdapter(yqhyAdapter);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*
        获取邀请人的相关数据
     */
    private void inData(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie()).build();
        final MyAPI apis = retrofit.create(MyAPI.class);
        // The request passes no arguments.
        Call<GetCustomeInvitationcodeBean> call = apis.getCustomeInvitationcode();
        call.enqueue(new Callback<GetCustomeInvitationcodeBean>() {
            @Override
            public void onResponse(Call<GetCustomeInvitationcodeBean> call, final Response<GetCustomeInvitationcodeBean> response) {
                if (response.isSuccessful()){
                    if (response.body().getCode()==1){
                        // When data is null, the count and the list are skipped but the click
                        // listener below is still set. That listener's own getData() check then
                        // makes a tap do nothing.
                        if (response.body().getData()!=null){
                            tvSum.setText("邀请好友总数："+response.body().getData().getCusNum());
                            list.addAll(response.body().getData().getInviteCodeBindingList());
                            yqhyAdapter.notifyDataSetChanged();
                        }
                        // The listener is attached only after a code-1 response, so the image
                        // ignores taps until data has loaded. It captures this response to read
                        // the invitation code when tapped.
                        ivYq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap goes on only if onclkUtil.isFastClick returns true and
                                // the response carried data.
                                if (onclkUtil.isFastClick() && response.body().getData() != null){
                                    // Both the stored user id and the stored token must be
                                    // non-empty. Otherwise the user is sent to LoginActivity
                                    // instead of seeing the popup.
                                    if (App.sp.getString("user_id","").length()!=0 && App.sp.getString("user_token","").length()!=0){
                                        // The invitation code is appended to the page address
                                        // as-is. The same url is loaded in the popup and later
                                        // shared.
                                        final String url="http://share.example/yuk-andriod/indexT.html?code="+response.body().getData().getInvitationcode();
                                        View popupView=View.inflate(YqhyActivity.this,R.layout.first_popuwindow,null);
                                        WebView webView=popupView.findViewById(R.id.view_main);
                                        final ImageView img_x=popupView.findViewById(R.id.iv_x);
                                        final Button fx=popupView.findViewById(R.id.btn_yfx);
                                        final LinearLayout mLine=popupView.findViewById(R.id.mLine);
                                        final PopupWindow mPopu = new PopupWindow(popupView,  RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                                        mPopu.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
                                        // Alpha 100 out of 255 leaves the mLine background about
                                        // 39% opaque, so the screen behind the popup shows through
                                        // it.
                                        mLine.getBackground().setAlpha(100);
                                        img_x.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mPopu.dismiss();
                                            }
                                        });
                                        /**
                                         * 对WebView进行基本设置
                                         */
                                        WebSettings settings = webView.getSettings();
                                        //支持javascript
                                        settings.setJavaScriptEnabled(true);
                                        // Overview mode together with the SINGLE_COLUMN layout
                                        // fits the page to the popup's width.
                                        settings.setLoadWithOverviewMode(true);
                                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                        // 设置可以支持缩放
                                        settings.setSupportZoom(true);
                                        // The cache mode is chosen on every tap. While offline,
                                        // LOAD_CACHE_ONLY can show the page only if an earlier
                                        // load cached it.
                                        if (SystemUtil.isNetworkConnected()){
                                            //根据cache-control决定是否从网络上取数据
                                            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                                        }else{
                                            //没网，则从本地获取，即离线加载
                                            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                                        }
                                        // Loading arg1 in the same view and returning true keeps
                                        // link navigation inside the popup instead of handing it
                                        // to another app.
                                        webView.setWebViewClient(new WebViewClient() {
                                            @Override
                                            public boolean shouldOverrideUrlLoading(WebView arg0, String arg1) {
                                                arg0.loadUrl(arg1);
                                                return true;
                                            }
                                        });
                                        webView.loadUrl(url);
                                        fx.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The share points at the same url that the popup
                                                // loaded, with the app logo as the thumbnail.
                                                UMImage umImage = new UMImage(YqhyActivity.this, R.mipmap.icon_logo);
                                                UMWeb  web = new UMWeb(url);
                                                String shareTitle = "快帮手：高薪资，立结算，无费用，有保障！诚邀您一起赚钱啦！";
                                                String introductions = "订单多多，赏金多多，抢单额外得赏金！赏金可以天天有，服务完毕与薪资一并立即发放！点击查看详情！";
                                                if (shareTitle.equals("")){
                                                    shareTitle="快帮手";
                                                }
                                                if (introductions.equals("")){
                                                    introductions="快帮手";
                                                }
                                                web.setTitle(shareTitle);
                                                web.setThumb(umImage);
                                                web.setDescription(introductions);
                                                // The panel offers only the four targets passed to
                                                // setDisplayList. Success, failure or cancellation
                                                // is reported through shareListener.
                                                new ShareAction(YqhyActivity.this)
                                                        .withText(shareTitle)
                                                        .withMedia(web)
                                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                                        .setCallback(shareListener)
                                                        .open();
                                                // The popup closes as soon as the share panel opens.
                                                mPopu.dismiss();
                                            }
                                        });
                                        // Focusable lets the popup take key input, so the Back key
                                        // closes the popup first.
                                        mPopu.setOutsideTouchable(true);
                                        mPopu.setFocusable(true);
                                        mPopu.showAsDropDown(popupView);
                                    }else {
                                        // The toast asks the user to log in first.
                                        ToastUtil.shortShow("请先登录");
                                        startActivity(new Intent(YqhyActivity.this,LoginActivity.class));
                                    }
                                }
                            }
                        });
                    }else if (response.body().getCode()==2000){
                        getToken();
                    }else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCustomeInvitationcodeBean> call, Throwable t) {
                ToastUtil.shortShow("请检查网络");
            }
        });
    }

    /**
     * A field initializer, so the listener exists before onCreate runs and before any share can
     * use it. onStart is left empty, so no toast appears when sharing starts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败");
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show("分享取消");
        }
    };
    /**
     * 向服务器发送Cookie
     */
    public static OkHttpClient ReceivedCookie() {
        // Same cookie setup as in the feedback screen: cookies persist in shared preferences
        // across new clients.
        ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(cookieJar).build();
        return okHttpClient;
    }
    /**
     * token失效时
     */
    public void getToken() {
        // Missing values default to empty strings, so the login request is still sent, carrying
        // empty values.
        String userid = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create()).client(ReceivedCookie()).build();
        MyAPI service = retrofit.create(MyAPI.class);
        Call<LoginBean> call = service.cusLoginByToken(userid, token);
        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    // On success the returned user name and token replace the stored pair and are
                    // committed synchronously before inData runs again.
                    if (response.body().getCode() == 1) {
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.commit();
                        // inData appends to list without clearing it. A 2000 reply added nothing,
                        // so this retry does not duplicate entries.
                        inData();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                ToastUtil.shortShow("请检查网络");
            }
        });
    }
}
