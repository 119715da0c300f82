/*
 * Feedback screen: the user types text and taps submit, and doFeed posts it to the service through
 * Retrofit, using a client whose cookies persist in shared preferences. Response code 1 shows the
 * server message and closes the screen. Code 2000 calls getToken, which logs in again with the
 * stored user id and token, saves the returned pair and calls doFeed again. Any other code only
 * shows the message. A network failure in either call shows a toast asking the user to check the
 * network.
 */
package com.belravia.ykxc.ui.my.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.YjfkBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.StatusBarUtil;
import com.belravia.ykxc.util.ToastUtil;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
  意见反馈页面
 */

public class YjfkActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_yjfk);
        // Binding has to follow setContentView, because it looks up the ids in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolBarTitle.setText("意见反馈");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交
        btnTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFeed();
            }
        });
    }
    /**
     * Reads etContent when it runs, so a retry from getToken sends whatever the box holds at that
     * moment. Empty text shows a toast and sends no request.
     */
    public void doFeed(){
        String content=etContent.getText().toString();
        if(content==null || content.length()==0){
            ToastUtil.show("提交内容不能为空");
            return;
        }
        // Each call builds a new Retrofit and OkHttpClient. Cookies still carry over between
        // requests because ReceivedCookie's jar persists them in shared preferences.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie()).build();
        final MyAPI apis = retrofit.create(MyAPI.class);
        Call<YjfkBean> call = apis.giveCustomerAdvice("111", content, "app");
        // enqueue sends the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can show toasts and call finish.
        call.enqueue(new Callback<YjfkBean>() {
            @Override
            public void onResponse(Call<YjfkBean> call, Response<YjfkBean> response) {
                // Only a 2xx HTTP status is examined. Any other status ends the callback with no
                // message to the user.
                if (response.isSuccessful()) {
                    if (response.body().getCode()==1){
                        ToastUtil.shortShow(response.body().getMessage());
                        finish();
                    }else if (response.body().getCode()==2000){
                        getToken();
                    }else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<YjfkBean> call, Throwable t) {
                ToastUtil.shortShow("请检查网络");
            }
        });

    }
    /**
     * 向服务器发送Cookie
     */
    public static OkHttpClient ReceivedCookie() {
        // PersistentCookieJar pairs an in-memory SetCookieCache with a SharedPrefsCookiePersistor,
        // so cookies set by one response are sent on later requests, even from a new client or
        // after the app restarts.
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
        String id = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create()).client(ReceivedCookie()).build();
        MyAPI service = retrofit.create(MyAPI.class);
        Call<LoginBean> call = service.cusLoginByToken(id, token);
        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    // On success the returned user name and token replace the stored pair. commit
                    // writes them synchronously before the retry begins.
                    if (response.body().getCode() == 1) {
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.commit();
                        // If the retried submission is answered with 2000 again, the
                        // refresh-and-retry cycle repeats.
                        doFeed();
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
