/*
 * Shows the balance and lets the user submit a withdrawal amount. onCreate binds the views, titles
 * the toolbar "提取", adds a "明细" action that opens TqmxActivity, and calls getMoney to load the
 * balance into tvYue. The confirm row sends the trimmed amount through cusWithdraw. On code 1 it
 * shows the server's message and calls getMoney again, so the shown balance follows the server.
 * Every request builds its own Retrofit instance on a client from ReceivedCookie, so the persisted
 * login cookies go with it.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.ui.my.bean.CusBalanceBean;
import com.belravia.ykxc.ui.my.bean.YzmBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.StatusBarUtil;
import com.belravia.ykxc.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//提现界面
public class TqActivity extends AppCompatActivity {
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rl_queren)
    RelativeLayout rlQueren;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    private String sj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示状态栏
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_tq);
        ButterKnife.bind(this);
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolBarTitle.setText("提取");
        // Navigation icon: goes back, then finishes so the screen is closed in either case.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        tvSave.setText("明细");
        getMoney();
        tvSave.setVisibility(View.VISIBLE);
        // Opens TqmxActivity without extras or a result; this screen keeps its own state while the
        // user is away.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(TqActivity.this, TqmxActivity.class);
                startActivity(intent);
            }
        });

        rlQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty; for example, " 50 " is sent
                // as "50". Any non-empty string goes to the server, whose code and message decide
                // the outcome.
                final String money = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.shortShow("请输入金额");
                } else {
                    /**
                     * 使用Retrofit进行网络请求
                     */
                    Retrofit retrofit = new Retrofit.Builder()
                            //设置baseurl
                            .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                            //converter数据转换
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(ReceivedCookie())
                            .build();
                    //拿到API实例
                    MyAPI apis = retrofit.create(MyAPI.class);
                    //发起请求，传递请求参数
                    Call<YzmBean> call = apis.cusWithdraw(money);
                    //请求回调，处理正常业务逻辑以及错误处理
                    call.enqueue(new Callback<YzmBean>() {
                        @Override
                        public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                            if (response.isSuccessful()) {
                                // Both branches show the server's message, but only code 1
                                // refreshes the balance; a non-2xx status shows nothing at all.
                                if (response.body().getCode() == 1) {
                                    ToastUtil.shortShow(response.body().getMessage());
                                    getMoney();
                                } else {
                                    ToastUtil.shortShow(response.body().getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<YzmBean> call, Throwable t) {
                            // Reached on transport errors or unreadable replies; the balance text
                            // is left as it was.
                            ToastUtil.shortShow("提取失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * 方法描述：获取余额
     */
    private void getMoney() {
        /**
         * 使用Retrofit进行网络请求
         */
        Retrofit retrofit = new Retrofit.Builder()
                //设置baseurl
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                //converter数据转换
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        //拿到API实例
        MyAPI apis = retrofit.create(MyAPI.class);
        //发起请求，传递请求参数
        Call<CusBalanceBean> call = apis.getCusBalance();
        //请求回调，处理正常业务逻辑以及错误处理
        call.enqueue(new Callback<CusBalanceBean>() {
            @Override
            public void onResponse(Call<CusBalanceBean> call, Response<CusBalanceBean> response) {
                if (response.isSuccessful()) {
                    // tvYue changes only on code 1; with any other code or a non-2xx status, the
                    // previous text stays.
                    if (response.body().getCode() == 1) {
                        // Concatenating with an empty string turns whatever getData returns into
                        // text, including "null" when it is null.
                        tvYue.setText("" + response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<CusBalanceBean> call, Throwable t) {
                ToastUtil.shortShow("网络数据异常");
            }
        });
    }


    /**
     * 方法描述：自定义okhttp请求，返回新的okhttoclient
     */
    public static okhttp3.OkHttpClient ReceivedCookie() {
        //PersistentCookieJar(缓存，持久化方式)
        ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(App.getInstance()));
        // A new client per request, but the cookie jar persists to SharedPreferences through the
        // App instance, so cookies from login are shared by every client built here.
        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                //OkHttp使用cookieJar接口来实现cookie的自动添加和管理，我们只管使用即可
                .cookieJar(cookieJar)
                .build();
        return okHttpClient;
    }

}
