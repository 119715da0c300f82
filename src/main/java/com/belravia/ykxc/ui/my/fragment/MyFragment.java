/*
 * Shows the customer's profile card and sends taps on its rows and icons to other screens. The
 * card holds avatar, nickname, motto, experience, level progress and amounts. initRequest fetches
 * the profile with Retrofit and fills the views; it runs from initEventAndData, from onResume when
 * a user_id and user_token are stored, and whenever the fragment is unhidden. A reply with code
 * 2000 makes getToken log in again with the stored pair, save the new pair and rerun initRequest
 * if the fragment is still added. Most taps check that both stored values are non-empty and open
 * LoginActivity otherwise, while the phone row asks for confirmation and the CALL_PHONE permission
 * before dialing.
 */
package com.belravia.ykxc.ui.my.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.base.SimpleFragment;
import com.belravia.ykxc.ui.my.activity.DfsjActivity;
import com.belravia.ykxc.ui.my.activity.DjActivity;
import com.belravia.ykxc.ui.my.activity.LoginActivity;
import com.belravia.ykxc.ui.my.activity.SqdfActivity;
import com.belravia.ykxc.ui.my.activity.UserInfoActivity;
import com.belravia.ykxc.ui.my.activity.WdfwActivity;
import com.belravia.ykxc.ui.my.activity.XtszActivity;
import com.belravia.ykxc.ui.my.activity.XxzxActivity;
import com.belravia.ykxc.ui.my.activity.YdsjActivity;
import com.belravia.ykxc.ui.my.activity.YjfkActivity;
import com.belravia.ykxc.ui.my.activity.YqhyActivity;
import com.belravia.ykxc.ui.my.bean.CustomerInfoBean;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.ui.robbing.activity.DfddActivity;
import com.belravia.ykxc.util.CustomDialog;
import com.belravia.ykxc.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyFragment extends SimpleFragment {


    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to decide
     * whether to place the call.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    @BindView(R.id.civ_icon)
    CircleImageView civIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grxy)
    TextView tvGrxy;
    @BindView(R.id.tv_jingyan)
    TextView tvJingyan;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.tv_lv1)
    TextView tvLv1;
    @BindView(R.id.tv_baifen)
    TextView tvBaifen;
    @BindView(R.id.pb_my_package)
    ProgressBar pbMyPackage;
    @BindView(R.id.tv_zjje)
    TextView tvZjje;
    @BindView(R.id.tv_djje)
    TextView tvDjje;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.iv_xx)
    ImageView ivXx;
    @BindView(R.id.iv_dj)
    TextView ivDj;
    @BindView(R.id.iv_sz)
    ImageView ivSz;
    @BindView(R.id.ll_ydsj)
    LinearLayout llYdsj;
    @BindView(R.id.tv_ydsj)
    TextView tvYdsj;
    @BindView(R.id.swipe_refresh)
    LinearLayout swipeRefresh;
    @BindView(R.id.fl)
    RelativeLayout fl;
    @BindView(R.id.f2)
    LinearLayout f2;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.liner_dfdd)
    LinearLayout linerDfdd;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.liner_sqdf)
    LinearLayout linerSqdf;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.liner_yqhy)
    LinearLayout linerYqhy;
    @BindView(R.id.liner_wdff)
    LinearLayout linerWdff;
    @BindView(R.id.ll_yjfk)
    LinearLayout llYjfk;
    @BindView(R.id.ll_dfsj)
    LinearLayout llDfsj;
    /**
     * Profile request in flight, kept so a newer initRequest or onStop can cancel it; a cancelled
     * call reaches onFailure, which then shows no toast.
     */
    private Call<CustomerInfoBean> call;
    /**
     * Rebuilt on every initRequest call together with a new Retrofit instance.
     */
    private MyAPI apis;
    /**
     * Read from the "tanchuang" flag, which defaults to true, so the level-up popup shows until
     * that flag has been written false.
     */
    private boolean isFirstUse;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        // Layout resource that holds every view id referenced by the @BindView fields and the
        // @OnClick list.
        return R.layout.fragment_my;
    }

    @Override
    protected void initEventAndData() {
        // First profile load; later reloads come from onResume and onHiddenChanged.
        initRequest();
    }

    //获取服务器数据
    private void initRequest() {
        // Uses the client from ReceivedCookie, so cookies persisted by earlier requests are sent
        // with this one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://login.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create()).client(ReceivedCookie()).build();
        apis = retrofit.create(MyAPI.class);
        // Cancelling the older call means only the newest response updates the views.
        if (call != null) {
            call.cancel();
        }
        // Always asks for the profile with the fixed argument "1".
        call = apis.getCustomerInfo2("1");
        call.enqueue(new Callback<CustomerInfoBean>() {
            @Override
            public void onResponse(Call<CustomerInfoBean> call, final Response<CustomerInfoBean> response) {
                // Non-2xx replies are ignored, and so is any body code other than 1 or 2000,
                // leaving the views as they were.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        Log.i("userinfo", "userinfo======" + response.body().getData());
                        // Avatar choice: a null or empty path shows the bundled default, a value
                        // starting with "http" is loaded as given, and any other value is appended
                        // to the image host, so "a/b.png" becomes host plus "a/b.png".
                        if (response.body().getData().getHeadPic()==null||response.body().getData().getHeadPic().length() == 0) {
                            Glide.with(getActivity()).load(R.mipmap.icon_touxiang).into(civIcon);
                        } else {
                            if (response.body().getData().getHeadPic().startsWith("http")) {
                                Glide.with(getActivity()).load(response.body().getData().getHeadPic()).into(civIcon);
                            } else {
                                Glide.with(getActivity()).load("http://images.example:9010/"+response.body().getData().getHeadPic()).into(civIcon);
                            }
                        }

                        // An empty nickname shows the login prompt, the same text onResume uses
                        // when no credentials are stored.
                        if (response.body().getData().getNickName() == null || response.body().getData().getNickName().length() == 0) {
                            tvName.setText("请登录个人账号");
                        } else {
                            String name = response.body().getData().getNickName();
                            tvName.setText(name);
                        }
                        // An empty remark falls back to the motto prompt text.
                        if (response.body().getData().getRemark() == null || response.body().getData().getRemark().length() == 0) {
                            tvGrxy.setText("请填写个人宣言");
                        } else {
                            String remark = response.body().getData().getRemark();
                            tvGrxy.setText(remark);
                        }
                        // Appending an empty string turns each value into text before it reaches
                        // setText.
                        tvJingyan.setText(response.body().getData().getEmpiricalValue() + "");
                        // tvLv gets the next level and tvLv1 the current one, so a reply with
                        // level 3 and nextLevel 4 shows "Lv4" and "Lv3".
                        tvLv.setText("Lv" + response.body().getData().getNextLevel());
                        tvLv1.setText("Lv" + response.body().getData().getLevel());
                        // The percentage text is shown exactly as received; the same string is
                        // parsed again for the progress bar further down.
                        tvBaifen.setText(response.body().getData().getLevelPecent());
                        tvZjje.setText(response.body().getData().getRobbingHistoryAmount() + "");
                        tvDjje.setText(response.body().getData().getRobbingAmount() + "");
                        tvSj.setText(response.body().getData().getInviteeAmount() + "");
                        // The row is visible when vipState is 1, or failing that when state is 1,
                        // and hidden in every other case.
                        if (response.body().getData().getVipState() == 1) {
                            llYdsj.setVisibility(View.VISIBLE);
                        } else {
                            if (response.body().getData().getState() == 1) {
                                llYdsj.setVisibility(View.VISIBLE);
                            } else {
                                llYdsj.setVisibility(View.GONE);
                            }
                        }
                        tvYdsj.setText("￥" + response.body().getData().getCusRewardAmount());
                        // This replaces the listener that @OnClick set on ll_ydsj, so after a
                        // successful load the tap also passes the reward amount as the "sj" extra,
                        // which the onViewClicked branch does not.
                        llYdsj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), YdsjActivity.class);
                                    intent.putExtra("sj", "" + response.body().getData().getCusRewardAmount());
                                    getActivity().startActivity(intent);
                                }
                            }
                        });

                        // The popup is offered only from level 2 upward and only while the
                        // "tanchuang" flag is still true.
                        if (response.body().getData().getLevel() >= 2) {
                            isFirstUse = App.sp.getBoolean("tanchuang", true);
                            if (isFirstUse) {
                                //窗口布局
                                final View view = View.inflate(getActivity(), R.layout.shengji_popuwindow, null);
                                final ImageView img_x = view.findViewById(R.id.iv_zhidaole);
                                LinearLayout mLine = view.findViewById(R.id.mLine);
                                // Full-screen in both directions, so the half-transparent backdrop
                                // covers the whole card.
                                final PopupWindow mPopu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                mPopu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                // Alpha is on a 0 to 255 scale, so 100 leaves the backdrop about
                                // 39 percent opaque.
                                mLine.getBackground().setAlpha(100);
                                // Tapping the close image is one way to dismiss; the outside-touch
                                // and focus settings below also let outside taps and Back close
                                // it.
                                img_x.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mPopu.dismiss();
                                    }
                                });
                                mPopu.setOutsideTouchable(true);
                                mPopu.setFocusable(true);
                                mPopu.showAsDropDown(view);
                                // The flag is written false as soon as the popup is shown, not
                                // when it is dismissed, so later loads skip it even if the user
                                // never taps the close image.
                                App.editor.putBoolean("tanchuang", false);
                                App.editor.commit();
                            }

                        }
                        // The "%" is stripped and the number truncated, so "45.8%" gives 45.8 and
                        // then progress 45; any other non-numeric text would make parseDouble
                        // throw here.
                        pbMyPackage.setProgress((int) Double.parseDouble(response.body().getData().getLevelPecent().replace("%", "")));
                        // liner_wdff is in the @OnClick list but has no case in onViewClicked, so
                        // it does nothing until this listener is installed by a successful load.
                        linerWdff.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), WdfwActivity.class);
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                    }else if(response.body().getCode() == 2000){
                        // Code 2000 sends the user through getToken, which calls initRequest again
                        // once a new token is saved.
                        Log.i("超时","获取token+++");
                        getToken();
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerInfoBean> call, Throwable t) {
                // Calls cancelled by onStop or by a newer initRequest also end here, and the toast
                // is skipped for them.
                if (!call.isCanceled()) {
                    ToastUtil.shortShow("请检查网络");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the root view; binding it here fills the @BindView fields before
        // any callback uses them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views must not be touched again by this instance.
        unbinder.unbind();
    }

    @OnClick({R.id.liner_wdff, R.id.ll_phone, R.id.liner_yqhy, R.id.ll_yjfk, R.id.civ_icon, R.id.ll_ydsj, R.id.liner_dfdd, R.id.ll_dfsj, R.id.liner_sqdf, R.id.iv_xx, R.id.iv_dj, R.id.iv_sz})
    public void onViewClicked(View view) {
        // Every case except ll_phone applies the same rule: if either stored user_id or user_token
        // is empty, LoginActivity opens instead of the target screen.
        switch (view.getId()) {
            case R.id.civ_icon://个人信息
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_xx://信息中心
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), XxzxActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_dj://会员等级
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), DjActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_sz://系统设置
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), XtszActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            // Reached only until initRequest installs its own listener on ll_ydsj; this path
            // starts YdsjActivity without the "sj" extra.
            case R.id.ll_ydsj:
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), YdsjActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.liner_dfdd:
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), DfddActivity.class);//待付订单
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_dfsj:
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), DfsjActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.liner_sqdf:
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SqdfActivity.class);//申请代付
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_phone:
                // The phone row needs no login; it only asks for confirmation before calling the
                // number shown in tvPhone.
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setMessage("是否拨打：" + tvPhone.getText().toString());
                builder.setTitle("温馨提示");
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runtime permission checks apply from API 23 onward; older versions dial
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //判断是否有这个权限
                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                // Requesting through the fragment sends the answer to this
                                // fragment's onRequestPermissionsResult with code 123.
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                            } else {
                                CallPhone();
                            }
                        } else {
                            CallPhone();
                        }
                        // The dialog closes right away, whether the call was placed or the
                        // permission prompt was shown.
                        dialog.dismiss();
                    }

                });
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();

                break;
            case R.id.liner_yqhy://邀请好友
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), YqhyActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_yjfk:
                if (App.sp.getString("user_id", "").length() == 0 || App.sp.getString("user_token", "").length() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), YjfkActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    //OkHttpClient 使用持久化 CookieJar 自动保持 cookie
    public static OkHttpClient ReceivedCookie() {
        // A new client is built on each call, but the persistor keeps cookies in storage tied to
        // the application context, so cookies saved through one client are loaded by the next.
        ClearableCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
        return okHttpClient;
    }

    //动态权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the call-phone request code is handled here; any other code goes to the base
        // implementation.
        switch (requestCode) {

            case REQUEST_CODE_ASK_CALL_PHONE:
                // Only one permission is requested, so the first result decides; a denial places
                // no call and shows no message.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //拨打电话
    public void CallPhone() {
        // ACTION_CALL dials at once without the dialer's confirmation and needs CALL_PHONE already
        // granted, which both callers check first on API 23 and later.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // The number is read from tvPhone when the call is made, so it uses whatever text the view
        // shows at that moment.
        intent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
        mContext.startActivity(intent);
    }
    //token过期重新获取
    public void getToken() {
        // The stored id and token are sent as they are; empty values are not checked before the
        // request.
        String id = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://login.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create()).client(ReceivedCookie()).build();
        final MyAPI service = retrofit.create(MyAPI.class);
        // The login call is not kept in a field, so neither onStop nor a later initRequest cancels
        // it.
        Call<LoginBean> loginCall = service.cusLoginByToken(id, token);
        loginCall.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // The returned userName is stored as user_id next to the new tokenId, and
                        // the commit happens before initRequest reads the pair again.
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.commit();
                        // The reply can arrive after the fragment was removed, so the reload runs
                        // only while it is still added.
                        if (isAdded()) {
                            initRequest();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                // Unlike the profile call, every failure here shows the network toast, since this
                // call is never cancelled.
                ToastUtil.shortShow("请检查网络");
            }
        });
    }

    //生命周期
    @Override
    public void onResume() {
        super.onResume();
        // With both values stored the profile is loaded; otherwise every view is reset to
        // logged-out defaults.
        if (App.sp.getString("user_id", "").length() > 0 && App.sp.getString("user_token", "").length() > 0) {
            initRequest();
        } else {
            Glide.with(getActivity()).load(R.mipmap.icon_touxiang).into(civIcon);
            tvName.setText("请登录个人账号");
            tvGrxy.setText("请填写个人宣言");
            tvJingyan.setText("0");
            // Defaults show next level 1, current level 0 and zero progress, and the reward row is
            // hidden.
            tvLv.setText("Lv1");
            tvLv1.setText("Lv0");
            tvBaifen.setText("0%");
            tvZjje.setText("0");
            tvDjje.setText("0");
            tvSj.setText("0");
            tvYdsj.setText("￥0");
            pbMyPackage.setProgress(0);
            llYdsj.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping cancels the pending profile request, so its callback does not update views
        // while the fragment is not visible.
        if (call != null) {
            call.cancel();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Glide's in-memory image cache is cleared on every pause.
        Glide.get(getActivity()).clearMemory();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with show and hide does not go through onResume, so showing it again
        // reloads here; unlike onResume this path does not check for stored credentials.
        if (!hidden) {
            initRequest();
        }
    }
}
