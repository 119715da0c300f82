/*
 * Runs the first step of password recovery: the user enters a phone number, requests a code with
 * btn_yzm, types the code and taps next. btn_yzm checks the number, starts a 60-second countdown
 * that locks the button and sends yzm. next checks the fields again and sends jyyzm with the typed
 * code. Each request builds its own Retrofit on a fresh client from ReceivedCookie, whose jar
 * stores persistent cookies in shared preferences. When jyyzm returns code 1, its data string and
 * the phone go to WjNewPassWordActivity.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.belravia.ykxc.cookie.InDiskCookieStore;
import com.belravia.ykxc.cookie.JavaNetCookieJar;
import com.belravia.ykxc.cookie.ReceivedCookiesInterceptor;
import com.belravia.ykxc.ui.my.bean.YzmBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.StatusBarUtil;
import com.belravia.ykxc.util.ToastUtil;
import com.belravia.ykxc.util.ValidUtil;

import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WjPassWordActivity extends AppCompatActivity {

    @BindView(R.id.btn_yzm)
    Button btnYzm;
    @BindView(R.id.next)
    RelativeLayout next;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    /**
     * Created once in onCreate and cancelled in onDestroy; each valid btn_yzm tap starts it again.
     */
    MyCountDownTimer myCountDownTimer;

    private boolean isHideFirst = true;

    /**
     * Hold the service and call of the most recent yzm and jyyzm requests; each tap replaces them
     * with new ones.
     */
    private MyAPI apis,apis2,apis3;
    private Call<YzmBean> call,call2,call3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_wj_pass_word);
        ButterKnife.bind(this);

        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolBarTitle.setText("忘记密码");
        // Navigation runs the normal back handling and then finish(), so the screen closes even if
        // back handling left it open.
        toolBar.setNavigationOnClickListener( new  View.OnClickListener() {
            @Override
            public void onClick(View v ) {
                onBackPressed();
                finish();
            }
        });
        // 60 * 1000 ms in total with a 1000 ms interval gives about one tick per second; a first
        // tick near 59999 ms shows 59999 / 1000 = 59 seconds.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher checks both fields because either one may be edited last. next is
                // clickable only when the code is exactly 6 characters and the phone exactly 11.
                // For example, an 11-digit phone with a 5-character code leaves it disabled on the
                // zhuce_zhuce_btn background.
                if (s.length() == 6 && etPhone.getText().length()== 11) {
                    next.setClickable(true);
                    next.setBackgroundResource(R.drawable.login_login_btn);
                } else {
                    next.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                    next.setClickable(false);

                }

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the code watcher, so finishing the phone after the code re-checks the
                // same 6-and-11 rule.
                if (etYzm.getText().length() == 6 && s.length() == 11) {
                    next.setClickable(true);
                    next.setBackgroundResource(R.drawable.login_login_btn);
                } else {
                    next.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                    next.setClickable(false);
                }
            }
        });

    }

    /**
     * One handler serves three views and dispatches on the clicked view's id; ButterKnife.bind in
     * onCreate attaches it.
     */
    @OnClick({R.id.btn_yzm, R.id.next, R.id.tv_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_yzm:
                String phoneNum = etPhone.getText().toString().trim();
                // An invalid number only shows a message: the timer is not started and no request
                // is sent.
                if (!ValidUtil.validPhone(phoneNum)){
                    ToastUtil.shortShow("请输入正确的手机号");
                }else {
                    // The countdown starts when the request is queued, before any reply, so the
                    // button stays locked for the full minute even if the request fails.
                    myCountDownTimer.start();
                    // A new Retrofit and OkHttpClient are built on every tap; stored cookies reach
                    // later requests only through the persisted jar that ReceivedCookie sets up.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.example:8080/login-service/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(ReceivedCookie())
                            .build();
                    apis = retrofit.create(MyAPI.class);
                    call = apis.yzm(phoneNum);
                    call.enqueue(new Callback<YzmBean>() {
                        @Override
                        public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                            // Non-2xx replies show nothing; only a body code of 1 counts as
                            // success, and any other code shows the fixed failure text.
                            if (response.isSuccessful()) {
                                if (response.body().getCode() == 1) {
                                    ToastUtil.shortShow("获取成功");
                                    Log.i("code", "code======");

                                } else {
                                    ToastUtil.shortShow("获取失败");
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<YzmBean> call, Throwable t) {
                            ToastUtil.shortShow("请检查网络");
                        }
                    });
                }

                break;
            case R.id.next:
                //校验验证码
                String number = etPhone.getText().toString().trim();
                String  verCode = etYzm.getText().toString().trim();
                Log.i("chen","btn_login======" );

                // The checks run in order and stop at the first one that fails, so at most one
                // message appears per tap.
                if (!ValidUtil.validPhone(number)){
                    ToastUtil.shortShow("请输入正确的手机号");
                } else if(TextUtils.isEmpty(number)) {
                    ToastUtil.shortShow("请输入手机号");
                } else if(TextUtils.isEmpty(verCode)) {
                    ToastUtil.shortShow("请输入验证码");
                }else {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.example:8080/login-service/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(ReceivedCookie())
                            .build();
                    apis2 = retrofit.create(MyAPI.class);
                    // Only the typed code goes in this request. The phone number travels on in the
                    // Intent, and the new client's jar adds any cookies it reloaded from storage.
                    call2 = apis2.jyyzm(etYzm.getText().toString().trim());
                        call2.enqueue(new Callback<YzmBean>() {
                            @Override
                            public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                                if (response.isSuccessful()) {
                                    if(response.body().getCode()==1){
                                        // On code 1 the data string becomes the codeBs extra, sent
                                        // to WjNewPassWordActivity together with the current phone
                                        // field text.
                                        String codeBs = response.body().getData();
                                        Log.i("codeBs", "codeBs======");
                                        Intent intent = new Intent();
                                        intent.putExtra("phone",etPhone.getText().toString());
                                        intent.putExtra("codeBs",codeBs);
                                        intent.setClass(WjPassWordActivity.this,WjNewPassWordActivity.class);
                                        startActivity(intent);
                                    }else{
                                        // On a rejected code the server's own message is shown
                                        // instead of a fixed text.
                                        Log.i("codeBs", "codeBs======codeBs验证失败");
                                        ToastUtil.shortShow(response.body().getMessage());
                                    }
                                }
                            }
                            @Override
                            public void onFailure(Call<YzmBean> call, Throwable t) {
                                // Network or conversion failures show a fixed check-your-network
                                // prompt, and the user stays on this screen.
                                ToastUtil.shortShow("请检查网络");
                            }
                        });

                }

                break;
            case R.id.tv_xy:
                // The terms page opens in WebViewH5Activity, which gets the page address from the
                // h5_url extra.
                Intent intent = new Intent();
                intent.putExtra("h5_url", "http://h5.example/android/personal-service.html");
                intent.setClass(this, WebViewH5Activity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise update btnYzm
        // after the screen is destroyed.
        myCountDownTimer.cancel();
    }

    //获取验证码按钮的倒计时
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button, switches it to zhuce_zhuce_btn and shows whole
            // seconds left (42500 ms shows 42). Ticks are skipped once the activity is finishing.
            if (!WjPassWordActivity.this.isFinishing()) {
                btnYzm.setClickable(false);
                btnYzm.setBackground(getResources().getDrawable(R.drawable.zhuce_zhuce_btn));
                btnYzm.setText("倒计时(" + millisUntilFinished / 1000 + ")s");
            }
        }

        @Override
        public void onFinish() {

            // When the count ends, the button gets retry text, the login_login_btn background and
            // clickability back; the null check skips this if the view field is empty.
            if (btnYzm != null) {
                btnYzm.setText("重新获取验证码");
                btnYzm.setBackground(getResources().getDrawable(R.drawable.login_login_btn));
                btnYzm.setClickable(true);
            }
        }
    }




    /**
     * Returns a new client on every call, each with a new PersistentCookieJar. The jar loads its
     * SetCookieCache from a SharedPrefsCookiePersistor on the application context and writes
     * persistent cookies back, so separate clients share the cookies that have expiry times.
     */
    public static OkHttpClient ReceivedCookie() {

        ClearableCookieJar cookieJar = new PersistentCookieJar(
                new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
        return okHttpClient;
    }

    /**
     * Builds a client with no cookie jar; cookie handling is left to AddCookiesInterceptor and
     * ReceivedCookiesInterceptor, which OkHttp runs in the order they were added.
     */
    public static OkHttpClient AddCookie() {

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .build();

        return httpClient;

    }

    /**
     * 设置
     *
     * @param $httpClient
     */
    public void setCookies(OkHttpClient.Builder $httpClient) {

        // Changes the caller's builder instead of returning a client. Cookies are kept in an
        // InDiskCookieStore for this activity, and ACCEPT_ORIGINAL_SERVER accepts only cookies
        // whose domain matches the server that sent them.
        CookieManager cookieManager = new CookieManager(
                new InDiskCookieStore(this), CookiePolicy.ACCEPT_ORIGINAL_SERVER);

        $httpClient.cookieJar(new JavaNetCookieJar(cookieManager));
    }
}
