/*
 * Login screen: the user types a phone number and password, and btn_login posts them through
 * MyAPI.businessLogin. On result code 1, the response's user name, token id and id are stored in
 * App.sp under user_id, user_token and id, and the screen closes. Other codes show the server
 * message. The OkHttp client keeps response cookies in shared preferences, so later screens that
 * build the same jar send them.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.ui.my.bean.LoginBean;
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
  登录页面
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_wjmm)
    TextView tvWjmm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, since it looks up the views that were just inflated.
        ButterKnife.bind(this);
        toolBarTitle.setText("登录");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both btn_login and tv_wjmm route here; the view id picks login or opening
     * WjPassWordActivity.
     */
    @OnClick({R.id.btn_login, R.id.tv_wjmm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_wjmm:
                startActivity(new Intent(this, WjPassWordActivity.class));
                break;
        }
    }

    private void login() {
        String userName = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Inputs are trimmed first, so whitespace-only input counts as empty and no request is
        // sent.
        if (userName.isEmpty() || password.isEmpty()) {
            ToastUtil.shortShow("请输入手机号和密码");
            return;
        }
        // A new Retrofit and client are built for every attempt. Only the persisted cookies and
        // App.sp carry state between attempts.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie()).build();
        MyAPI apis = retrofit.create(MyAPI.class);
        Call<LoginBean> call = apis.businessLogin(userName, password);
        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // Retrofit delivers this callback on the main thread, so views and finish can be
                // used here. An unsuccessful HTTP status falls through with no message.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.putString("id", response.body().getData().getId());
                        // commit writes synchronously, so the values are on disk before the screen
                        // closes.
                        App.editor.commit();
                        ToastUtil.shortShow("登录成功");
                        finish();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                // Any transport failure shows a hint to check the network.
                ToastUtil.shortShow("请检查网络");
            }
        });
    }

    /**
     * Each call makes a fresh PersistentCookieJar. SetCookieCache holds cookies in memory and
     * SharedPrefsCookiePersistor stores them in preferences, so a new jar starts with the cookies
     * that earlier clients saved.
     */
    public static OkHttpClient ReceivedCookie() {
        ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(cookieJar).build();
        return okHttpClient;
    }
}
