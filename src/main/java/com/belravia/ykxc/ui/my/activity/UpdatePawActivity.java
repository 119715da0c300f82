/*
 * Lets the user change the password through three masked fields (original, new, confirm), each
 * with an eye button that shows or hides its text, plus a save action in the toolbar.
 * onViewClicked handles all four clicks by view id. Save checks the fields in order, sends the
 * three values to updateCustomerPassword through a cookie-keeping client, and opens LoginActivity
 * on success. The isHideFirst flags hold each field's visibility between clicks and must stay in
 * step with the icons set in onCreate.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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

public class UpdatePawActivity extends AppCompatActivity {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_verification)
    ImageView btnVerification;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.btn_verification2)
    ImageView btnVerification2;
    @BindView(R.id.et_password3)
    EditText etPassword3;
    @BindView(R.id.btn_verification3)
    ImageView btnVerification3;
    /**
     * Each save click builds a new client and call and overwrites both of these fields.
     */
    private MyAPI apis3;
    private Call<YzmBean> call3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_update_paw);
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("保存");
        tvSave.setTextColor(getResources().getColor(R.color.grey));
        // All three eye icons start closed to match the flags below, which start true, meaning
        // hidden.
        btnVerification.setImageResource(R.mipmap.close_eyes);
        btnVerification2.setImageResource(R.mipmap.close_eyes);
        btnVerification3.setImageResource(R.mipmap.close_eyes);
        toolBarTitle.setText("修改密码");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation click runs the standard back behaviour and then finishes the
                // activity.
                onBackPressed();
                finish();
            }
        });
    }

    /**
     * true means the field is masked. Each eye click flips its flag together with the icon and the
     * transformation method.
     */
    private boolean isHideFirst = true;
    private boolean isHideFirst2 = true;
    private boolean isHideFirst3 = true;
    @OnClick({R.id.tv_save, R.id.btn_verification, R.id.btn_verification2, R.id.btn_verification3})
    public void onViewClicked(View view) {
        int index;
        switch (view.getId()) {
            case R.id.tv_save:

                String passwordSave, passwordSave2, passwordSave3;
                // The checks use trimmed text, so a field of only spaces counts as empty: original
                // 'abc' with new '   ' stops at the new-password toast and sends nothing. Only the
                // first empty field is reported, in the order original, new, confirm.
                passwordSave = etPassword.getText().toString().trim();
                passwordSave2 = etPassword2.getText().toString().trim();
                passwordSave3 = etPassword3.getText().toString().trim();
                if (TextUtils.isEmpty(passwordSave)) {
                    ToastUtil.shortShow("请输入原密码");
                } else if (TextUtils.isEmpty(passwordSave2)) {
                    ToastUtil.shortShow("请输入新密码");
                } else if (TextUtils.isEmpty(passwordSave3)) {
                    ToastUtil.shortShow("请输入确认密码");
                } else {
                    Retrofit retrofit3 = new Retrofit
                            .Builder()
                            .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(ReceivedCookie())
                            .build();

                    apis3 = retrofit3.create(MyAPI.class);

                    // The request takes the untrimmed field text, in the order original, new,
                    // confirm. New and confirm are not compared here, so any mismatch is left to
                    // the server's reply.
                    call3 = apis3.updateCustomerPassword(etPassword.getText().toString(), etPassword2.getText().toString(), etPassword3.getText().toString());

                    call3.enqueue(new Callback<YzmBean>() {
                        @Override
                        public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                            if (response.isSuccessful()) {
                                // Code 1 opens the login screen, and this activity stays on the
                                // back stack. Other codes show the server message, and a transport
                                // failure shows a fixed toast.
                                if (response.body().getCode() == 1) {
                                    Intent intent = new Intent();
                                    intent.setClass(UpdatePawActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    ToastUtil.shortShow(response.body().getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<YzmBean> call, Throwable t) {
                            ToastUtil.shortShow("修改失败");
                        }
                    });
                }

                break;
            case R.id.btn_verification:
                if (isHideFirst) {
                    btnVerification.setImageResource(R.mipmap.open_eyes);
                    // HideReturnsTransformationMethod displays characters as typed, while
                    // PasswordTransformationMethod in the other branch masks them.
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    etPassword.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    btnVerification.setImageResource(R.mipmap.close_eyes);
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    etPassword.setTransformationMethod(method);
                    isHideFirst = true;
                }
                // Moves the cursor to the end of the text after the switch, so typing continues
                // after the last character.
                index = etPassword.getText().toString().length();
                etPassword.setSelection(index);
                break;
            // Same toggle for the second field, using its own flag and icon; the third case below
            // repeats it for the confirm field.
            case R.id.btn_verification2:
                if (isHideFirst2) {
                    btnVerification2.setImageResource(R.mipmap.open_eyes);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    etPassword2.setTransformationMethod(method1);
                    isHideFirst2 = false;
                } else {
                    btnVerification2.setImageResource(R.mipmap.close_eyes);
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    etPassword2.setTransformationMethod(method);
                    isHideFirst2 = true;
                }
                index = etPassword2.getText().toString().length();
                etPassword2.setSelection(index);
                break;
            case R.id.btn_verification3:
                if (isHideFirst3) {
                    btnVerification3.setImageResource(R.mipmap.open_eyes);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    etPassword3.setTransformationMethod(method1);
                    isHideFirst3 = false;
                } else {
                    btnVerification3.setImageResource(R.mipmap.close_eyes);
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    etPassword3.setTransformationMethod(method);
                    isHideFirst3 = true;
                }
                index = etPassword3.getText().toString().length();
                etPassword3.setSelection(index);
                break;
        }
    }
    //采用Cookie
    public static OkHttpClient ReceivedCookie() {
        // Works like TqmxActivity.ReceivedCookie: a new client for each call, with cookies
        // persisted in SharedPreferences, so cookies stored by earlier requests are sent with the
        // password change.
        ClearableCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();

        return okHttpClient;
    }
}
