/*
 * Collects an application form (applicant type, sex, name, ID number, payout account, school and
 * front and back ID photos) and sends it to a backend through Retrofit. On start, initRequest
 * fetches the customer's current verification status and either unlocks the submit button or fills
 * the form read-only, depending on that status. Photos come from the gallery or camera through
 * onActivityResult, are uploaded one at a time by subcommeit, and the server-side names it returns
 * land in sfzz and sfzf. submitData sends those names with the text fields as a first application
 * or an update. A token-expired reply triggers getToken, which stores fresh credentials and reruns
 * initRequest.
 */
package com.belravia.ykxc.ui.my.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.ui.my.bean.CustomerInfoBean;
import com.belravia.ykxc.ui.my.bean.DoMultiUploadpBean;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.YzmBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.StatusBarUtil;
import com.belravia.ykxc.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SqdfActivity extends AppCompatActivity {

    @BindView(R.id.btn_xs)
    RadioButton btnXs;
    @BindView(R.id.btn_shcy)
    RadioButton btnShcy;
    /**
     * Applicant type sent to the server: "0" when btnXs is checked (school row shown), "1" when
     * btnShcy is checked (school row hidden).
     */
    private String  is_type;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btnMan)
    RadioButton btnMan;
    @BindView(R.id.btnWoman)
    RadioButton btnWoman;
    @BindView(R.id.et_sfz)
    EditText etSfz;
    @BindView(R.id.et_zfb)
    EditText etZfb;
    @BindView(R.id.iv_sfzz)
    ImageView ivSfzz;
    @BindView(R.id.iv_sfzf)
    ImageView ivSfzf;
    @BindView(R.id.btn_submit)
    RelativeLayout btnSubmit;
    private Call<DoMultiUploadpBean> call3;
    private Call<CustomerInfoBean> call;
    private MyAPI apis3;
    private MyAPI apis;
    private ProgressDialog progressDialog;
    /**
     * sfzz and sfzf hold the names the upload endpoint returns for the front and back ID photos,
     * not local paths; they stay null until an upload succeeds, and submitData refuses to send
     * while either is null.
     */
    private String is_sex,school,sfzz,sfzf,name,zfb,sfz;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    /**
     * school_id is set from the school picker result or from a rejected application's data, and is
     * passed to both submit calls as it stands, including null.
     */
    private String is_shenhe,school_id;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_save)
    TextView tvSave;
    RxPermissions rxPermissions;

    /**
     * Request codes for the photo flows: codes 1 and 2 are gallery and camera for the front photo,
     * 3 and 4 for the back photo. The camera code 2 has the same value as REQUESTCODE_SIGNATURE.
     */
    public static int RESULT_LOAD_IMAGE = 0X001;
    public static int RESULT_CAMERA_IMAGE = 0X002;
    public static int RESULT_LOAD_IMAGE_SIGNATURE = 0X003;
    public static int RESULT_CAMERA_IMAGE_SIGNATURE = 0X004;
    /**
     * Request code for the school picker; onActivityResult matches this value against the result
     * code instead.
     */
    private static final int REQUESTCODE_SIGNATURE = 2;
    @BindView(R.id.sf_radioGroup)
    RadioGroup sfRadioGroup;
    @BindView(R.id.sex_radioGroup)
    RadioGroup sexRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_sqdf);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolBarTitle.setText("申请代服");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both onBackPressed and finish are called; by default onBackPressed already
                // finishes the activity.
                onBackPressed();
                finish();
            }
        });
        // Defaults used until the user touches a radio group: applicant type "0" and sex "1",
        // matching btnXs and btnMan.
        is_type="0";
        is_sex="1";
        // One dialog instance is shared by every photo upload; subcommeit shows it and both upload
        // callbacks dismiss it.
        progressDialog=new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage("正在上传...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked id to the server's sex code, 1 for btnMan and 2 for btnWoman;
                // other ids leave is_sex unchanged.
                if (i == btnMan.getId()) {
                    is_sex = "1";
                } else if (i == btnWoman.getId()) {
                    is_sex = "2";
                }
            }
        });
        sfRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Keeps is_type and the school row's visibility in step, so the type sent always
                // matches what the form shows.
                if (i ==  btnXs.getId()) {
                    is_type = "0";
                    llSchool.setVisibility(View.VISIBLE);
                } else if (i ==  btnShcy.getId()) {
                    llSchool.setVisibility(View.GONE);
                    is_type= "1";
                }
            }
        });
         // This runs after ButterKnife.bind, so it replaces the click listener ButterKnife put on
         // btn_submit; onViewClicked has no case for that id. Until initRequest gets a status
         // back, taps go through this one-second debounce.
         btnSubmit.setOnClickListener(new NoDoubleClickListener());
        // The status request must come after the view binding and listeners above, since its
        // callback writes into these views and may replace the submit listener.
        initRequest();
    }

    /**
     * The client built by ReceivedCookie sends the stored session cookies. The callback branches
     * on the body's code (1 is success, 2000 means the token needs renewing) and then on
     * getVerify, which picks between editable (0, 2) and locked (1, 3) forms.
     */
    private void initRequest() {
        //申请人是否已申请代服接口
    Retrofit retrofit  = new Retrofit.Builder()
            .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(ReceivedCookie())
            .build();
     apis = retrofit.create(MyAPI.class);
     call = apis.getCustomerInfo();
    call.enqueue(new Callback<CustomerInfoBean>() {
        @Override
        public void onResponse(Call<CustomerInfoBean> call, Response<CustomerInfoBean> response) {
            if (response.isSuccessful()){
                // Code 1 carries the status data; code 2000 calls getToken, which reruns this
                // method after a successful re-login. Any other code, and any non-2xx response,
                // leaves the form in its default state.
                if (response.body().getCode()==1){
                    Log.i("userinfo","userinfo======"+response.body().getData().getVerify());
                    // Verify 0 is a fresh applicant, 1 approved, 2 rejected and editable, 3
                    // pending; any other value changes nothing.
                    switch (response.body().getData().getVerify()){
                        case 0:
                            //未审核
                            ToastUtil.shortShow("未审核");
                            // setOnClickListener replaces the debounced listener from onCreate, so
                            // from here on each tap calls submitData("1"), the first-application
                            // request.
                            btnSubmit.setClickable(true);
                            btnSubmit.setBackgroundResource(R.drawable.login_login_btn);
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    submitData("1");
                                }
                            });
                            break;
                        case 1:
                            //审核成功
                            ToastUtil.shortShow("审核成功");
                            // Approved: the button is made unclickable and gets the other
                            // background, and the form is filled from the saved application for
                            // display only.
                            btnSubmit.setClickable(false);
                            btnSubmit.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                            // getIntroduction mirrors is_type: 0 checks the student button and
                            // shows the school name, 1 checks the other button and hides the
                            // school row. Checking a button also fires the sfRadioGroup listener,
                            // so is_type follows.
                            switch (response.body().getData().getIntroduction()){
                                case 0:
                                    btnXs.setChecked(true);
                                    llSchool.setVisibility(View.VISIBLE);
                                    school=response.body().getData().getSchoolName();
                                    tvSchool.setText(school);
                                    break;
                                case 1:
                                    btnShcy.setChecked(true);
                                    llSchool.setVisibility(View.GONE);
                                    break;
                            }

                           // Checking the radio button fires the sex listener, which sets is_sex
                           // to the same code.
                           switch (response.body().getData().getSex()){
                               case 1:
                                   btnMan.setChecked(true);
                                   break;
                               case 2:
                                   btnWoman.setChecked(true);
                                   break;
                           }
                            name = response.body().getData().getRealName();
                            zfb = response.body().getData().getAlipayAccount();
                            sfz = response.body().getData().getIdcard();
                            etName.setText(name);
                            etZfb.setText(zfb);
                            etSfz.setText(sfz);
                            // Image URLs are built by prefixing the stored picture name with the
                            // image host; Glide loads them asynchronously into the two ID views.
                            Glide.with(SqdfActivity.this).load("http://img.example:9010/"+response.body().getData().getIdcardzpic()).into(ivSfzz);
                            Log.i("img","http://img.example:9010/"+response.body().getData().getIdcardfpic());
                            Glide.with(SqdfActivity.this).load("http://img.example:9010/"+response.body().getData().getIdcardfpic()).into(ivSfzf);
                            break;
                        case 2:
                            //审核不通过驳回
                            ToastUtil.shortShow("审核不通过驳回");
                            // Rejected: the button is re-enabled and now calls submitData("2"),
                            // the update request. The form is refilled but sfzz and sfzf are not,
                            // so both photos must be uploaded again before submitData accepts the
                            // form.
                            btnSubmit.setClickable(true);
                            btnSubmit.setBackgroundResource(R.drawable.login_login_btn);
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    submitData("2");
                                }
                            });
                            switch (response.body().getData().getIntroduction()){
                                case 0:
                                    btnXs.setChecked(true);
                                    llSchool.setVisibility(View.VISIBLE);
                                     school=response.body().getData().getSchoolName();
                                    tvSchool.setText(school);
                                    break;
                                case 1:
                                    btnShcy.setChecked(true);
                                    llSchool.setVisibility(View.GONE);
                                    break;
                            }

                            switch (response.body().getData().getSex()){
                                case 1:
                                    btnMan.setChecked(true);
                                    break;
                                case 2:
                                    btnWoman.setChecked(true);
                                    break;
                            }
                            name = response.body().getData().getRealName();
                            zfb = response.body().getData().getAlipayAccount();
                            sfz = response.body().getData().getIdcard();
                            etName.setText(name);
                            etZfb.setText(zfb);
                            etSfz.setText(sfz);
                            // school_id is restored only in this branch, so a resubmission keeps
                            // the previously chosen school unless the user picks another.
                            school_id = response.body().getData().getSchoolId();
                            break;
                        case 3:
                            //审核中
                            ToastUtil.shortShow("审核中");
                            // Pending: same read-only handling as approved, though the photo URLs
                            // here use a different host prefix from the approved branch.
                            btnSubmit.setClickable(false);
                            btnSubmit.setBackgroundResource(R.drawable.zhuce_zhuce_btn);
                            switch (response.body().getData().getIntroduction()){
                                case 0:
                                    btnXs.setChecked(true);
                                    llSchool.setVisibility(View.VISIBLE);
                                    school=response.body().getData().getSchoolName();
                                    tvSchool.setText(school);
                                    break;
                                case 1:
                                    btnShcy.setChecked(true);
                                    llSchool.setVisibility(View.GONE);
                                    break;
                            }

                            switch (response.body().getData().getSex()){
                                case 1:
                                    btnMan.setChecked(true);
                                    break;
                                case 2:
                                    btnWoman.setChecked(true);
                                    break;
                            }
                            name = response.body().getData().getRealName();
                            zfb = response.body().getData().getAlipayAccount();
                            sfz = response.body().getData().getIdcard();
                            etName.setText(name);
                            etZfb.setText(zfb);
                            etSfz.setText(sfz);
                            Glide.with(SqdfActivity.this).load("http://img.example/"+response.body().getData().getIdcardzpic()).into(ivSfzz);
                            Glide.with(SqdfActivity.this).load("http://img.example/"+response.body().getData().getIdcardfpic()).into(ivSfzf);
                            break;
                    }
                }else if (response.body().getCode()==2000){
                    //重新获取token
                    getToken();
                }
            }
        }

        @Override
        public void onFailure(Call<CustomerInfoBean> call, Throwable t) {
            // Transport failure only shows a toast; the button keeps the debounced
            // first-application listener from onCreate.
            ToastUtil.shortShow("请检查网络");
        }
    });

    }

    /**
     * Type selects the endpoint: "1" calls applyCustomer for a first application, "2" calls
     * updateApplyCustomerInfo for a resubmission; any other value sends nothing. The local name,
     * sfz and zfb shadow the fields of the same names and are read fresh from the edit texts.
     */
    private void submitData(String Type) {
        String name=etName.getText().toString();
        String sfz=etSfz.getText().toString();
        String zfb=etZfb.getText().toString();
        tvSchool.getText().toString();
        // The applicant id comes from the "id" preference, an empty string if absent; getToken
        // reads and writes "user_id", a different key.
        String id=App.sp.getString("id","");
        // All three text fields must be non-empty and both photo names present; the school is not
        // checked, so school_id may be sent as null.
        if (name.isEmpty()||sfz.isEmpty()||zfb.isEmpty()||sfzz==null||sfzf==null){
            ToastUtil.shortShow("请将信息填写完整");
        }else {
            if (Type.equals("1")){
                //未审核状态下提交申请
//申请人申请代服接口
                Retrofit retrofit1  = new Retrofit.Builder()
                        .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(ReceivedCookie())
                        .build();
                MyAPI service = retrofit1.create(MyAPI.class);
                // The argument order must match the MyAPI declaration; "app" is a fixed last
                // argument.
                Call<YzmBean> call = service.applyCustomer(id, is_type, name, is_sex, sfz, zfb, sfzz, sfzf, school_id,"app");
                call.enqueue(new Callback<YzmBean>() {
                    @Override
                    public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                        if (response.isSuccessful()){
                            // On code 1 the server message is shown and the activity closes; any
                            // other code shows the message and keeps the form open for another
                            // try.
                            if (response.body().getCode()==1){
                                ToastUtil.shortShow(response.body().getMessage());
                                finish();
                            }else {
                                ToastUtil.shortShow(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YzmBean> call, Throwable t) {
                        ToastUtil.shortShow("请检查网络");
                    }
                });
            }else if (Type.equals("2")){

//申请人修改重新申请代服接口
                Retrofit retrofit1  = new Retrofit.Builder()
                        .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(ReceivedCookie())
                        .build();
                MyAPI service = retrofit1.create(MyAPI.class);
                // Same arguments and result handling as the first-application branch; only the
                // endpoint differs.
                Call<YzmBean> call = service.updateApplyCustomerInfo(id, is_type, name, is_sex, sfz, zfb, sfzz, sfzf, school_id,"app");
                call.enqueue(new Callback<YzmBean>() {
                    @Override
                    public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                        if (response.isSuccessful()){
                            if (response.body().getCode()==1){
                                ToastUtil.shortShow(response.body().getMessage());
                                finish();
                            }else {
                                ToastUtil.shortShow(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YzmBean> call, Throwable t) {
                        ToastUtil.shortShow("请检查网络");
                    }
                });
            }


        }
    }

    /**
     * action 1 is the front ID photo and 2 the back; the result goes to sfzz/ivSfzz or sfzf/ivSfzf
     * accordingly. A null or empty path returns before the dialog is shown, which covers
     * saveMyBitmap returning null.
     */
    private void subcommeit(final int action, final String path) {
        if (path==null||path.length()==0){
            return;
        }
        // The dialog goes up before the request is queued and is dismissed in both onResponse and
        // onFailure, so it cannot stay visible after the call ends.
        progressDialog.show();
        Log.i("path","path======"+path);
        //上传图片接口
        Retrofit retrofit3  = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The file is sent whole as a multipart part named "file" under its own file name.
        File file=new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Unlike the other requests this Retrofit instance has no cookie client, so no session
        // cookies go with the upload.
        apis3 = retrofit3.create(MyAPI.class);
        call3 = apis3.doMultiUploadp(body);
        call3.enqueue(new Callback<DoMultiUploadpBean>() {
            @Override
            public void onResponse(Call<DoMultiUploadpBean> call, Response<DoMultiUploadpBean> response) {
                // Dismissed first so every later branch, including the error toasts, runs with the
                // dialog already gone.
                progressDialog.dismiss();
                Log.i("",response.headers().toString());
                if (response.isSuccessful()){
                    if (response.body().getCode()==1){
                            ToastUtil.shortShow("上传成功");

                            // Only the first entry of the returned data list is used; its XName is
                            // the stored picture name that submitData later sends. A success toast
                            // shows even if this check then fails.
                            if (response.body().getData().get(0).getXName() ==null||response.body().getData().get(0).getXName().length() == 0) {
                                ToastUtil.shortShow("图片上传失败，数据异常");
                            } else {
                               // The image view shows the local file rather than the server copy,
                               // loaded by Glide from the path just uploaded.
                               if (action==1){
                                   sfzz=response.body().getData().get(0).getXName();
                                   Glide.with(SqdfActivity.this).load(path).into(ivSfzz);
                               }else if (action==2){
                                   sfzf=response.body().getData().get(0).getXName();
                                   Glide.with(SqdfActivity.this).load(path).into(ivSfzf);
                               }

                            }

                    }else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }else {
                    ToastUtil.shortShow("图片上传失败，数据异常");
                }
            }

            @Override
            public void onFailure(Call<DoMultiUploadpBean> call, Throwable t) {
                progressDialog.dismiss();
                ToastUtil.shortShow("请检查网络");
            }
        });
    }
    /**
     * Re-encodes a bitmap as JPEG at quality 20 into a new temporary file in the public DCIM
     * folder, shrinking camera shots before upload. If temp-file creation throws, null is
     * returned; if a later step throws, the file is returned as far as it was written.
     */
    public File saveMyBitmap(Bitmap mBitmap) {
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = null;
        try {

            // createTempFile adds a random part between "capture" and ".jpg", so repeated saves
            // never overwrite each other.
            file = File.createTempFile(
                    "capture",  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            FileOutputStream out = new FileOutputStream(file);

            mBitmap.compress(Bitmap.CompressFormat.JPEG, 20, out);

            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
     /**
      * Both photo views lead to the permission check and then the picker popup, passing 1 for the
      * front and 2 for the back. Both the school row and its text open the school search screen
      * with REQUESTCODE_SIGNATURE.
      */
     @OnClick({R.id.iv_sfzf, R.id.iv_sfzz,R.id.btn_submit,R.id.ll_school,R.id.tv_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sfzf:
                checkPermissionAndAction(2);
                break;
            case R.id.iv_sfzz:
                checkPermissionAndAction(1);
                break;
            case R.id.ll_school:
            case R.id.tv_school:
                Intent intent=new Intent();
                 intent.setClass(SqdfActivity.this,SeatchActivity.class);
                 startActivityForResult(intent,REQUESTCODE_SIGNATURE);
                break;
        }
    }

    /**
     * RxPermissions is created lazily on first use and reused. request emits one Boolean, true
     * only when every listed permission is granted; on false nothing happens and the popup stays
     * closed.
     */
    private void checkPermissionAndAction(final int action) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(SqdfActivity.this);
        }
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            showPopueWindow(action);
                        }
                    }
                });
    }

    /**
     * Shows a full-screen popup with album, camera and cancel buttons. The action value picks
     * which pair of request codes the picked image returns with, which is how onActivityResult
     * knows which ID photo it is handling.
     */
    private void showPopueWindow(final int action) {
        View popView = View.inflate(SqdfActivity.this, R.layout.pop_window_head_icon, null);
       // A no-op click handler makes the popup's root view clickable, so taps on it are consumed
       // there.
       popView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

           }
       });
        Button bt_album = popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = popView.findViewById(R.id.btn_pop_cancel);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Sized to the full display width and height; focusable and outside-touchable so back
        // presses and outside taps can dismiss it.
        final PopupWindow popupWindow = new PopupWindow(popView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        bt_album.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // ACTION_PICK on the external images collection returns a content Uri that
                // onActivityResult resolves to a file path.
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (action==1){
                    startActivityForResult(i, RESULT_LOAD_IMAGE);

                }else if (action==2){
                    startActivityForResult(i, RESULT_LOAD_IMAGE_SIGNATURE);

                }
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Actions other than 1 or 2 only close the popup.
                if (action==1){
                    takeCamera(RESULT_CAMERA_IMAGE);

                }else if (action==2){
                    takeCamera(RESULT_CAMERA_IMAGE_SIGNATURE);

                }

            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The window alpha is reset to 1.0 both when the popup opens and when it closes, so the
        // activity behind is never dimmed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
        // Anchored at the bottom with a 50-pixel vertical offset; the anchor view only supplies
        // the window token.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }
    /**
     * Does nothing when no app can handle ACTION_IMAGE_CAPTURE. Otherwise it reserves a file in
     * DCIM, whose path createImageFile stores in mCurrentPhotoPath, and asks the camera to write
     * there; onActivityResult later reads that path rather than the returned intent.
     */
    private void takeCamera(int num) {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = createImageFile();
            Uri mImageCaptureUri = null;

            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());

                    mImageCaptureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    mImageCaptureUri = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            }
            // Launched even when no file could be created; the camera then has no EXTRA_OUTPUT and
            // mCurrentPhotoPath keeps whatever value it held before.
            startActivityForResult(takePictureIntent, num);
        }
    }

    /**
     * Path of the latest file reserved for a camera shot; written by createImageFile and read by
     * both camera branches of onActivityResult.
     */
    String mCurrentPhotoPath;

    /**
     * Returns null if the temp file cannot be created, and only then leaves mCurrentPhotoPath
     * untouched.
     */
    private File createImageFile() {
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File image = null;
        try {
           image = File.createTempFile(
                    generateFileName(), /* prefix */
                    ".jpg",        /* suffix */
                    storageDir     /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (image != null) {
            mCurrentPhotoPath = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * The prefix is "JPEG_" plus the local time as yyyyMMdd_HHmmss plus "_"; createTempFile
     * appends a random part and ".jpg", so two shots in the same second still get distinct files.
     */
    public static String generateFileName() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return imageFileName;
    }
    /**
     * 获取Token
     */
    public void getToken() {
        // Credentials come from the "user_id" and "user_token" preferences, empty strings when
        // missing.
        String id=App.sp.getString("user_id","");
        String token=App.sp.getString("user_token","");
        Retrofit retrofit  = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI service = retrofit.create(MyAPI.class);
        Call<LoginBean> call3 = service.cusLoginByToken(id, token);
        call3.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()){
                    // On success the new user name and token are committed before initRequest runs
                    // again, so the retried status request and later renewals see the new values.
                    // If the retry gets 2000 again, the two methods keep alternating.
                    if (response.body().getCode()==1){
                        App.editor.putString("user_id",response.body().getData().getUserName());
                        App.editor.putString("user_token",response.body().getData().getTokenId());
                        App.editor.commit();
                        initRequest();
                    }else {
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
    /**
     * Builds a new OkHttpClient per call, but every cookie jar is backed by the same
     * SharedPreferences persistor, so cookies saved by one request are sent by the next and
     * survive restarts.
     */
    public  static OkHttpClient ReceivedCookie() {
        ClearableCookieJar cookieJar1= new PersistentCookieJar(new SetCookieCache(),new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient=new OkHttpClient.Builder()
                .cookieJar(cookieJar1)
                .build();
        return okHttpClient;


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch tests the result code, not the request code, so it runs whenever the
        // returning screen sets result code 2 and then expects extras carrying school_id and
        // school_name.
        if (resultCode == REQUESTCODE_SIGNATURE) {
            //从学校选择界面返回
            school_id= data.getExtras().getString("school_id");
            String school_name = data.getExtras().getString("school_name");

            tvSchool.setText(school_name);
        }
        // Photo results are handled only on RESULT_OK; a cancelled pick or capture uploads nothing
        // and keeps any earlier photo name.
        if (resultCode == RESULT_OK) {
            // Gallery results need the intent for its Uri; the DATA column of the picked row gives
            // the file path sent to subcommeit.
            if (requestCode == RESULT_LOAD_IMAGE && data != null) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // The query is expected to return one row for the picked image; the path is read
                // from its DATA column.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                subcommeit(1,picturePath);

                cursor.close();
            } else if (requestCode == RESULT_CAMERA_IMAGE) {
                // Camera results ignore the intent, because EXTRA_OUTPUT made the camera write to
                // mCurrentPhotoPath. Glide decodes that file off the main thread, and
                // onResourceReady re-saves it through saveMyBitmap before uploading.
                Glide.with(this).asBitmap().load(mCurrentPhotoPath).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        File file = saveMyBitmap(resource);

                        // A failed save passes null, which subcommeit treats as nothing to upload.
                        subcommeit(1,file == null ? null : file.getAbsolutePath());
                    }
                });
            } else if (requestCode == RESULT_LOAD_IMAGE_SIGNATURE && data != null) {
                // Same path lookup as the front-photo gallery branch, but the upload uses action 2
                // so the result fills sfzf and ivSfzf.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                Log.i("picker","pic===="+picturePath);
                subcommeit(2,picturePath);
                cursor.close();
            } else if (requestCode == RESULT_CAMERA_IMAGE_SIGNATURE) {
                // Same decode, re-save and upload as the front camera branch, with action 2.
                Glide.with(this).asBitmap().load(mCurrentPhotoPath).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        File file = saveMyBitmap(resource);
                        subcommeit(2,file == null ? null : file.getAbsolutePath());
                    }
                });
            }
        }
    }

    /**
     * An inner, non-static class so it can call submitData on this activity. Each instance keeps
     * its own last-click time, so the debounce only covers taps routed through one instance.
     */
    public class NoDoubleClickListener implements View.OnClickListener {
        public static final int MIN_CLICK_DELAY_TIME = 1000;
        /**
         * Starts at 0, so the first tap always passes: any real clock time minus 0 exceeds 1000.
         */
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Only accepted taps move lastClickTime. Example: taps at 5000, 5600 and 6100 ms; the
            // first passes, the second is dropped (600 is not over 1000), the third passes (1100
            // is over 1000).
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                //进行点击事件后的逻辑操作（审核状态未知时按首次申请提交）
                submitData("1");
            }
        }
    }
}
