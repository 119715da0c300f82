/*
 * Submits a new password for the phone and codeBs values received through the launching intent. A
 * text watcher keeps the next area unclickable until the password field holds at least six
 * characters. An eye icon switches the field between masked and plain text, with isHideFirst
 * tracking the current state. On submit, the password goes twice to findBusinessPassword together
 * with phone and codeBs. Code 1 shows the server's message and closes the screen, while other
 * codes only show the message.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.belravia.ykxc.cookie.AddCookiesInterceptor;
import com.belravia.ykxc.ui.my.bean.YzmBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.StatusBarUtil;
import com.belravia.ykxc.util.ToastUtil;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WjNewPassWordActivity extends AppCompatActivity {


    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_verification)
    ImageView btnVerification;
    @BindView(R.id.next)
    RelativeLayout next;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    /**
     * True while the password is masked; it starts true to match the close_eyes icon set in
     * onCreate.
     */
    private boolean isHideFirst = true;
    private String phone;
    private MyAPI apis3;
    /**
     * Kept as fields but rebuilt on every tap of next.
     */
    private Call<YzmBean> call3;
    private String codeBs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_wj_new_pass_word);
        ButterKnife.bind(this);
        // 进入页面时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        btnVerification.setImageResource(R.mipmap.close_eyes);
        // Disabled at start; only the text watcher below enables it.
        next.setClickable(false);
        toolBarTitle.setText("忘记密码");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });
        // Either extra is null if the launching intent did not set it, and both are forwarded
        // unchanged in the request.
        phone = getIntent().getStringExtra("phone");
        codeBs = getIntent().getStringExtra("codeBs");
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked after every edit, so typing "abc12" (5) keeps next disabled, a sixth
                // character enables it, and deleting back below six disables it again.
                if (editable.length() >= 6) {
                    next.setClickable(true);
                    next.setBackgroundResource(R.drawable.login_login_btn);
                } else {
                    next.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                    next.setClickable(false);
                }
            }
        });
    }

    @OnClick({R.id.btn_verification, R.id.tv_tishi, R.id.next, R.id.tv_xy})
    public void onViewClicked(View view) {
        // One handler serves the four views listed in @OnClick, and it dispatches on the tapped
        // view's id.
        switch (view.getId()) {
            case R.id.tv_xy:
                Intent intent2 = new Intent();
                // WebViewH5Activity receives the page address through the "h5_url" extra.
                intent2.putExtra("h5_url", "http://app.example/yuk-andriod/personal-service.html");
                intent2.setClass(this, WebViewH5Activity.class);
                startActivity(intent2);
                break;
            case R.id.btn_verification:
                // The flag and the icon flip together, so the next tap reverses whichever
                // transformation is applied now.
                if (isHideFirst) {
                    btnVerification.setImageResource(R.mipmap.open_eyes);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    etPassword.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    btnVerification.setImageResource(R.mipmap.close_eyes);
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    etPassword.setTransformationMethod(method);
                    isHideFirst = true;
                }
                // 光标移动到文本末尾位
                int index = etPassword.getText().toString().length();
                etPassword.setSelection(index);
                break;
            case R.id.next:
                // Reached only when next is clickable, which means the field holds six or more
                // characters.
                Retrofit retrofit3 = new Retrofit.Builder().baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(ReceivedCookie()).build();
                apis3 = retrofit3.create(MyAPI.class);
                // The same text is sent as both the new password and its confirmation.
                call3 = apis3.findBusinessPassword(phone, etPassword.getText().toString(),
                        etPassword.getText().toString(), codeBs);
                call3.enqueue(new Callback<YzmBean>() {
                    @Override
                    public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                        // A non-successful HTTP response shows nothing; only a parsed body gives
                        // the user a message.
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 1) {
                                ToastUtil.shortShow(response.body().getMessage());
                                finish();
                            } else {
                                ToastUtil.shortShow(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YzmBean> call, Throwable t) {
                        ToastUtil.shortShow("请检查网络");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds a client that attaches cookies to outgoing requests through AddCookiesInterceptor
     * instead of a cookie jar.
     */
    public static OkHttpClient AddCookie() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new AddCookiesInterceptor())//添加需要发送的cookie
                .build();
        return httpClient;
    }

    /**
     * Like the method of the same name in WdfwActivity, this returns a fresh client whose cookie
     * jar persists received cookies in shared preferences and sends them back.
     */
    public static OkHttpClient ReceivedCookie() {
        ClearableCookieJar cookieJar1 = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar1)
                .build();
        return okHttpClient;
    }
}
