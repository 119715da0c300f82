/*
 * Shows the system settings screen: rows open the account screen or web pages, and the logout row
 * asks for confirmation before signing out. Confirming blanks user_token and user_id, finishes the
 * activity and then calls outLogin. outLogin sends customerLoginOut through a client from
 * ReceivedCookie. A reply code of 2000 passes control to getToken, which signs in again with
 * cusLoginByToken, saves the returned user name and token, and calls outLogin again. The requests
 * run asynchronously, so their callbacks arrive after the activity has been finished.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.belravia.ykxc.ui.my.bean.YzmBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.CustomDialog;
import com.belravia.ykxc.util.StatusBarUtil;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class XtszActivity extends AppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.ll_zhanghao)
    LinearLayout llZhanghao;
    @BindView(R.id.ll_qlhc)
    LinearLayout llQlhc;
    @BindView(R.id.tv_jcgx)
    TextView tvJcgx;
    @BindView(R.id.ll_jcgx)
    LinearLayout llJcgx;
    @BindView(R.id.ll_fwtk)
    LinearLayout llFwtk;
    @BindView(R.id.ll_gywm)
    LinearLayout llGywm;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_hz)
    TextView tvHz;
    @BindView(R.id.btn_out_login)
    RelativeLayout btnOutLogin;

    /**
     * Hold the service and call of the latest logout request; getToken declares a local call3 that
     * hides this field.
     */
    private MyAPI apis3;
    private Call<YzmBean> call3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_xtsz);
        ButterKnife.bind(this);

        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolBarTitle.setText("系统设置");
        // Unlike the password screen, navigation here only calls finish().
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_zhanghao, R.id.ll_fwtk, R.id.ll_gywm,R.id.ll_jcgx,R.id.ll_qlhc,R.id.btn_out_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_zhanghao:
                Intent intent = new Intent();
                intent.setClass(this, ZhaqActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_fwtk:
                Intent intent2 = new Intent();
                // The service-terms and about pages both open in WebViewH5Activity, which gets the
                // page address from the h5_url extra.
                intent2.putExtra("h5_url", "http://h5.example/android/personal-service.html");
                intent2.setClass(this, WebViewH5Activity.class);
                startActivity(intent2);
                break;
            case R.id.ll_gywm:
                Intent intent3 = new Intent();
                intent3.putExtra("h5_url", "http://h5.example/android/personal-about.html");
                intent3.setClass(this, WebViewH5Activity.class);
                startActivity(intent3);
                break;
            case R.id.btn_out_login:
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("您确定要退出登录么？");
                builder.setTitle("温馨提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Local credentials are blanked and committed before the server is told,
                        // so the app treats the user as signed out even if the request later
                        // fails; commit writes synchronously.
                        App.editor.putString("user_token","");
                        App.editor.putString("user_id","");
                        App.editor.commit();
                        // finish() runs before outLogin, so the request callbacks arrive on a
                        // closing screen; their toasts use the application context.
                        XtszActivity.this.finish();
                        outLogin();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes the dialog and leaves the stored credentials as
                        // they are.
                        dialog.dismiss();
                    }
                });
                builder.create().show();

                break;

        }
    }

    /**
     * Any reply code except 2000 shows the server message, and 2000 hands off to getToken. HTTP
     * errors and network failures are ignored silently.
     */
    private void outLogin() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/login-service/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        apis3 = retrofit.create(MyAPI.class);
        call3 = apis3.customerLoginOut();
        call3.enqueue(new Callback<YzmBean>() {
            @Override
            public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getCode() == 2000) {
                        getToken();
                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<YzmBean> call, Throwable t) {

            }
        });
    }

    //获得token
    public void getToken() {

        // Reads the stored id and token, with empty-string defaults, from App.sp and sends them to
        // cusLoginByToken.
        String id = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/login-service/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI service = retrofit.create(MyAPI.class);
        Call<LoginBean> call3 = service.cusLoginByToken(id, token);
        call3.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    // On code 1 the returned user name and token id replace user_id and
                    // user_token, and then outLogin is tried again. Because outLogin and getToken
                    // call each other, the cycle repeats for as long as the server answers 2000
                    // and the token login succeeds.
                    if (response.body().getCode() == 1) {
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.commit();
                        outLogin();
                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {

            }
        });
    }



    /**
     * Same setup as the password screen's ReceivedCookie: each call gets a new client whose
     * PersistentCookieJar sits on a SharedPrefsCookiePersistor for the application context, so
     * both screens read and write one stored cookie set.
     */
    public static OkHttpClient ReceivedCookie() {

        ClearableCookieJar cookieJar = new PersistentCookieJar(
                new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
        return okHttpClient;

    }
}
