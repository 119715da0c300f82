/*
 * Profile screen. onCreate calls initRequest, which fetches the profile and fills the avatar,
 * nickname, remark and account fields. A code of 2000 sends the screen through getToken, which
 * logs in again by stored token and then calls initRequest once more. Tapping ll_touxiang opens
 * the image picker. onActivityResult turns the chosen image into a file path, and upload sends it;
 * the server's name for the file replaces headPic. iv_bc calls save, which sends headPic and the
 * three text fields. Every request builds its own Retrofit around a cookie-jar client that shares
 * persisted cookies with the login screen.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.ui.my.bean.CustomerInfoBean;
import com.belravia.ykxc.ui.my.bean.DoMultiUploadpBean;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.UpdateCustomerInfoBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.StatusBarUtil;
import com.belravia.ykxc.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
  个人资料页面：头像、昵称、个人宣言、支付宝账号
 */
public class UserInfoActivity extends AppCompatActivity {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_bc)
    TextView ivBc;
    @BindView(R.id.civ_icon)
    CircleImageView civIcon;
    @BindView(R.id.ll_touxiang)
    LinearLayout llTouxiang;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.fl)
    RelativeLayout fl;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.f2)
    LinearLayout f2;
    @BindView(R.id.ll_yjfk)
    LinearLayout llYjfk;
    @BindView(R.id.et_xuanyan)
    EditText etXuanyan;
    @BindView(R.id.swipe_refresh)
    RelativeLayout swipeRefresh;
    @BindView(R.id.tv_zfb)
    EditText tvZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;

    /**
     * Request code for the image picker, checked again in onActivityResult.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Base URL for every request made on this screen.
     */
    private static final String BASE_URL = "https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/";
    /**
     * Avatar value that save sends. It is set from the profile on load and replaced by the
     * uploaded file's server name; it stays null until one of these succeeds.
     */
    private String headPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // The screen holds EditTexts; this keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initRequest();
    }

    private void initRequest() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie()).build();
        MyAPI apis = retrofit.create(MyAPI.class);
        Call<CustomerInfoBean> call = apis.getCustomerInfo();
        call.enqueue(new Callback<CustomerInfoBean>() {
            @Override
            public void onResponse(Call<CustomerInfoBean> call, Response<CustomerInfoBean> response) {
                // Retrofit calls back on the main thread, so the views can be filled directly
                // here.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        CustomerInfoBean.DataBean data = response.body().getData();
                        headPic = data.getHeadPic();
                        // No avatar uses the bundled icon, and a value starting with http is
                        // loaded as it is. Anything else is treated as a file name appended to the
                        // image host, so "a.jpg" loads from that host's root.
                        if (headPic == null || headPic.length() == 0) {
                            Glide.with(UserInfoActivity.this).load(R.mipmap.icon_touxiang).into(civIcon);
                        } else if (headPic.startsWith("http")) {
                            Glide.with(UserInfoActivity.this).load(headPic).into(civIcon);
                        } else {
                            Glide.with(UserInfoActivity.this).load("http://img.example:9010/" + headPic).into(civIcon);
                        }
                        tvNickname.setText(data.getNickName());
                        etXuanyan.setText(data.getRemark());
                        tvZfb.setText(data.getAlipayAccount());
                    } else if (response.body().getCode() == 2000) {
                        //重新获取token
                        getToken();
                    }
                }
            }

            // Failures are ignored; the fields stay as they were.
            @Override
            public void onFailure(Call<CustomerInfoBean> call, Throwable t) {

            }
        });
    }

    /**
     * Each of the four views is matched by id. ll_nickname opens nothing; it focuses the nickname
     * field and moves the cursor to its end.
     */
    @OnClick({R.id.iv_return, R.id.iv_bc, R.id.ll_touxiang, R.id.ll_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_bc:
                save();
                break;
            case R.id.ll_touxiang:
                // ACTION_PICK over external images returns the choice to onActivityResult under
                // RESULT_LOAD_IMAGE.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, RESULT_LOAD_IMAGE);
                break;
            case R.id.ll_nickname:
                tvNickname.requestFocus();
                tvNickname.setSelection(tvNickname.getText().length());
                break;
        }
    }

    private void save() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie()).build();
        MyAPI apis = retrofit.create(MyAPI.class);
        // The texts are trimmed, and the last argument is always the constant "app". headPic is
        // sent as it stands, a full URL or a server name, whichever was set last.
        Call<UpdateCustomerInfoBean> call = apis.updateCustomerInfo(headPic, tvNickname.getText().toString().trim(),
                etXuanyan.getText().toString().trim(), tvZfb.getText().toString().trim(), "app");
        call.enqueue(new Callback<UpdateCustomerInfoBean>() {
            @Override
            public void onResponse(Call<UpdateCustomerInfoBean> call, Response<UpdateCustomerInfoBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        ToastUtil.shortShow("保存成功");
                        // The screen closes only on code 1; other codes show the server message
                        // and keep the edits.
                        finish();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateCustomerInfoBean> call, Throwable t) {
                ToastUtil.shortShow("请检查网络");
            }
        });
    }

    //上传头像
    private void upload(final String path) {
        // A null or empty path sends nothing.
        if (path == null || path.length() == 0) {
            return;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie()).build();
        File file = new File(path);
        // The whole file goes as one multipart part named "file", carrying its own file name.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        MyAPI apis = retrofit.create(MyAPI.class);
        Call<DoMultiUploadpBean> call = apis.doMultiUploadp(body);
        call.enqueue(new Callback<DoMultiUploadpBean>() {
            @Override
            public void onResponse(Call<DoMultiUploadpBean> call, Response<DoMultiUploadpBean> response) {
                // Only a successful status with code 1 counts, and the first data element's
                // getXName must then be non-empty.
                if (response.isSuccessful() && response.body().getCode() == 1) {
                    String xName = response.body().getData().get(0).getXName();
                    if (xName == null || xName.length() == 0) {
                        ToastUtil.shortShow("图片上传失败，数据异常");
                    } else {
                        // headPic takes the server's name for a later save, while the preview
                        // loads the local file path, so no second download is needed.
                        headPic = xName;
                        Glide.with(UserInfoActivity.this).load(path).into(civIcon);
                        ToastUtil.shortShow("上传成功");
                    }
                } else {
                    ToastUtil.shortShow("图片上传失败，数据异常");
                }
            }

            @Override
            public void onFailure(Call<DoMultiUploadpBean> call, Throwable t) {
                ToastUtil.shortShow("请检查网络");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request with an OK result and data is handled; a cancelled pick does
        // nothing.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            // The MediaStore DATA column of the first row holds the file path that upload reads.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            upload(picturePath);
        }
    }

    /**
     * token失效时重新登录，再加载资料
     */
    public void getToken() {
        // user_id and user_token are read as LoginActivity stored them. Missing keys give empty
        // strings, which are still sent.
        String id = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).client(ReceivedCookie()).build();
        MyAPI service = retrofit.create(MyAPI.class);
        Call<LoginBean> call = service.cusLoginByToken(id, token);
        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // Only user_id and user_token are rewritten; id keeps its value from
                        // login. initRequest then reloads the profile.
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.commit();
                        initRequest();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            // A failed re-login leaves the profile unloaded and shows no message.
            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {

            }
        });
    }

    /**
     * Built the same way as LoginActivity's client. A new PersistentCookieJar starts from the
     * cookies SharedPrefsCookiePersistor has stored, so cookies saved by any earlier client, such
     * as at login, go out with these requests too.
     */
    public static OkHttpClient ReceivedCookie() {
        ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(cookieJar).build();
        return okHttpClient;
    }
}
