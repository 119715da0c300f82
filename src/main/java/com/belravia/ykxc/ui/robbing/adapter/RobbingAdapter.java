/*
 * Shows a list of order entries in a RecyclerView and lets a logged-in user grab one. Binding a
 * row fills its text and icons from the row's DataBean and enables the grab area by robbing state.
 * When a user id and token are stored, it also asks the server for customer info to decide whether
 * the share area appears. Tapping the grab area opens a dialog for an optional invite code; the
 * positive button stores the row id and code in fields, then calls qiangdan directly or after
 * yanzheng accepts the code. Any reply with code 2000 goes to getToken, which logs in again with
 * the stored token and then either resumes from those fields or rebinds every row.
 */
package com.belravia.ykxc.ui.robbing.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belravia.ykxc.ui.my.activity.LoginActivity;
import com.belravia.ykxc.ui.my.bean.CustomerInfoBean;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.RobbingAdvertyListBean;
import com.belravia.ykxc.ui.my.bean.YzmBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.ui.robbing.activity.DfddActivity;
import com.belravia.ykxc.util.ToastUtil;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RobbingAdapter extends RecyclerView.Adapter<RobbingAdapter.ViewHolder> {
    /**
     * Rows to show; the reference passed to the constructor is kept, so the caller's later changes
     * appear after a notify call.
     */
    private List<RobbingAdvertyListBean.DataBean> mList;
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Data returned by a successful invite-code check; qiangdan passes it on as the money extra
     * when a code was entered.
     */
    private String money;
    /**
     * Id of the row last confirmed in the grab dialog, kept so getToken can resume the same grab
     * after logging in again.
     */
    private String id;
    /**
     * Trimmed invite code from the same dialog; empty means grab without validation, and both
     * getToken and qiangdan branch on it.
     */
    private String code;
    /**
     * Set while a re-login started by a row's customer-info check is in flight, so 2000 replies
     * from other rows don't start more; cleared when that login succeeds.
     */
    private boolean reLogin;

    public RobbingAdapter(Context context, List<RobbingAdvertyListBean.DataBean> mList) {
        this.mList = mList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_robbing, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The heading joins company name and work remark with a dash, e.g. name A and remark B
        // give A-B.
        holder.tvAddressWorkname.setText(mList.get(position).getCompanyName() + "-" + mList.get(position).getWorkRemark());
        // Shows the robbing count over the required count, e.g. 3 and 10 give 3/10.
        holder.tvNum.setText(mList.get(position).getRobbingNum() + "/" + mList.get(position).getEmploymentSjNum());
        // Sex 0 hides both icons, 1 shows only ivSex, and 2 shows only ivSex2; any other value
        // leaves both icons as they already were on this holder.
        switch (mList.get(position).getSex()) {
            case 0:
                holder.ivSex.setVisibility(View.GONE);
                holder.ivSex2.setVisibility(View.GONE);
                break;
            case 1:
                holder.ivSex.setVisibility(View.VISIBLE);
                holder.ivSex2.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivSex.setVisibility(View.GONE);
                holder.ivSex2.setVisibility(View.VISIBLE);
                break;
        }
        // State 0 shows the no icon and disables the grab area; 1 shows the yes icon and enables
        // it. Both branches set every affected view, because holders are reused across rows.
        switch (mList.get(position).getRobbingState()) {
            case 0:
                holder.ivQiangNo.setVisibility(View.VISIBLE);
                holder.ivQiangYes.setVisibility(View.GONE);
                holder.llQiang.setEnabled(false);
                holder.llQiang.setClickable(false);
                break;
            case 1:
                holder.ivQiangNo.setVisibility(View.GONE);
                holder.ivQiangYes.setVisibility(View.VISIBLE);
                holder.llQiang.setClickable(true);
                holder.llQiang.setEnabled(true);
                break;
        }
        // The share area starts hidden on every bind; only the customer-info reply below can show
        // it again.
        holder.llFenxiang.setVisibility(View.GONE);
        holder.tvTotalWages.setText("￥" + mList.get(position).getTotalWages());
        // Joins the posted time, then two spaces, then the start and end times joined by a dash.
        holder.tvTime.setText(mList.get(position).getPostedTimeStr() + "  " + mList.get(position).getStartYjTimeStr() + "-" + mList.get(position).getEndYjTimeStr());
        // Hourly pay gets the currency sign in front and a fixed per-hour suffix.
        holder.tvHourlyPay.setText("￥" + mList.get(position).getHourlyPay() + "/小时");
        holder.tvAddress.setText(mList.get(position).getAddress());
        holder.tvKm.setText(mList.get(position).getDistance() + "km");
        holder.tvRemark.setText("工作职责：" + mList.get(position).getRemark());
        // A new listener is set on each bind, capturing this bind's holder and position.
        holder.llQiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without both a stored user id and a stored token, the tap goes straight to
                // LoginActivity instead of the dialog.
                if (!App.sp.getString("user_id", "").isEmpty() && !App.sp.getString("user_token", "").isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    // The dialog content comes from its own layout, which must contain et_code,
                    // positiveButton and negativeButton.
                    View view = inflater.inflate(R.layout.dialog_normal_layout2, null);
                    builder.setView(view);
                    // show() both displays the dialog and returns it, so the buttons can dismiss
                    // it.
                    final AlertDialog dialog = builder.show();
                    final EditText editText = view.findViewById(R.id.et_code);
                    Button positiveButton = view.findViewById(R.id.positiveButton);
                    Button negativeButton = view.findViewById(R.id.negativeButton);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The stored login is checked again at confirm time, since it can
                            // change while the dialog is open.
                            if (!App.sp.getString("user_id", "").isEmpty() && !App.sp.getString("user_token", "").isEmpty()) {
                                // id and code go into fields rather than locals, because getToken
                                // reads them to repeat the grab after a re-login.
                                id = mList.get(position).getId();
                                code = editText.getText().toString().trim();
                                // Without an invite code rob directly, otherwise validate the code first
                                if (TextUtils.isEmpty(code)) {
                                    qiangdan(id);
                                } else {
                                    yanzheng(id, code);
                                }
                            } else {
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }

            }
        });
        // The default share listener does nothing, so with no OnItemClickListener set, a tap on
        // the share area has no effect.
        holder.llFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Replaces the no-op listener when one was registered, passing the bean of this row.
        if (onItemClickListener != null) {
            holder.llFenxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(mList.get(position));
                }
            });
        }
        // Runs one customer-info request per bind while logged in; the reply updates the holder
        // captured here.
        if (!App.sp.getString("user_id", "").isEmpty() && !App.sp.getString("user_token", "").isEmpty()) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app.example:8080/login-service-0.0.1-SNAPSHOT/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(ReceivedCookie())
                    .build();
            Call<CustomerInfoBean> call = retrofit.create(MyAPI.class).getCustomerInfo2("1");
            call.enqueue(new Callback<CustomerInfoBean>() {
                @Override
                public void onResponse(Call<CustomerInfoBean> call, Response<CustomerInfoBean> response) {
                    // Non-successful HTTP responses, codes other than 1 and 2000, and failed calls
                    // all leave the share area hidden as set above.
                    if (response.isSuccessful()) {
                        if (response.body().getCode() == 1) {
                            Log.i("userinfo", "userinfo======" + response.body().getData());
                            // Either flag equal to 1 shows the share area: vipState 0 with state 1
                            // still shows it, while both 0 hides it.
                            if (response.body().getData().getVipState() == 1  ) {
                                holder.llFenxiang.setVisibility(View.VISIBLE);
                            }else if(response.body().getData().getState() == 1){
                                holder.llFenxiang.setVisibility(View.VISIBLE);
                            }else{
                                holder.llFenxiang.setVisibility(View.GONE);
                            }
                        } else if (response.body().getCode() == 2000 && !reLogin) {
                            //one re-login for all rows, then they are checked again
                            reLogin = true;
                            // While reLogin is true, further 2000 replies from other rows skip
                            // this branch and are dropped.
                            getToken(false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CustomerInfoBean> call, Throwable t) {

                }
            });
        }

    }

    private void initRequest() {
    }

    /**
     * Asks the server to validate the invite code for the row id. Reply code 1 stores the reply
     * data in money and grabs the row; 2000 logs in again and retries through getToken(); any
     * other code shows the server's message; a failed call shows a generic error toast.
     */
    private void yanzheng(String id, String code) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example:8080/login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI apis = retrofit.create(MyAPI.class);
        Call<YzmBean> call = apis.validateInviteCode(id, code);
        call.enqueue(new Callback<YzmBean>() {
            @Override
            public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // money must be set before qiangdan runs, because qiangdan reads it when
                        // opening the result screen.
                        money = response.body().getData();
                        qiangdan(id);
                    } else if (response.body().getCode() == 2000) {
                        // Log in again with the stored token, then retry
                        getToken();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<YzmBean> call, Throwable t) {
                ToastUtil.shortShow("获取数据异常");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so it tracks whatever the caller has put in it.
        return mList.size();
    }

    /**
     * Callback for the share area, receiving the bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(RobbingAdvertyListBean.DataBean model);
    }

    /**
     * Takes effect only for rows bound after this call, since listeners are attached in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through
     * RobbingAdapter$ViewHolder_ViewBinding, so each id must exist in item_robbing with a matching
     * view class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_workname)
        TextView tvAddressWorkname;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_totalWages)
        TextView tvTotalWages;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_hourlyPay)
        TextView tvHourlyPay;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_km)
        TextView tvKm;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.ll_yuedan)
        LinearLayout llYuedan;
        @BindView(R.id.iv_sex2)
        ImageView ivSex2;
        @BindView(R.id.ll_fenxiang)
        LinearLayout llFenxiang;
        @BindView(R.id.iv_qiang_yes)
        ImageView ivQiangYes;
        @BindView(R.id.iv_qiang_no)
        ImageView ivQiangNo;
        @BindView(R.id.ll_qiang)
        RelativeLayout llQiang;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a new client on every call, each with a cookie jar persisted in the app's shared
     * preferences, so cookies saved by one request, such as a login, are sent with requests from
     * clients built later.
     */
    public static OkHttpClient ReceivedCookie() {

        ClearableCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
        return okHttpClient;
    }

    /**
     * Public entry that logs in again and then resumes the grab from the stored id and code.
     */
    public void getToken() {
        getToken(true);
    }

    /** Logs in again with the stored token, then goes on with the grab, or checks the rows again. */
    private void getToken(final boolean retryGrab) {
        // Reads the stored login; the empty default is sent as is when nothing is stored.
        final String userid = App.sp.getString("user_id", "");
        final String token = App.sp.getString("user_token", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example:8080/login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI service = retrofit.create(MyAPI.class);
        Call<LoginBean> loginCall = service.cusLoginByToken(userid, token);
        loginCall.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // The new user name and token id are committed before continuing, so the
                        // following requests and the login checks in onBindViewHolder see them.
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.commit();
                        //抢单
                        if (!retryGrab) {
                            // retryGrab false came from a row check: clearing reLogin and
                            // rebinding lets every row fetch customer info again.
                            reLogin = false;
                            notifyDataSetChanged();
                        } else if (code.isEmpty()) {
                            // With retryGrab true, the grab resumes from the stored fields: an
                            // empty code grabs directly, and a non-empty one is validated first.
                            qiangdan(id);
                        } else {
                            //验证邀请码
                            yanzheng(id, code);
                        }

                    } else {
                        // A rejected token login shows the server message and sends the user to
                        // LoginActivity.
                        ToastUtil.shortShow(response.body().getMessage());
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                // A network failure only shows a toast; reLogin stays as it was.
                ToastUtil.shortShow("获取数据异常");
            }
        });
    }

    /**
     * Sends the grab request for the row id. Code 1 opens DfddActivity, 2000 logs in again and
     * retries through getToken(), other codes show the server message, and a failed call shows a
     * generic toast.
     */
    private void qiangdan(String id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example:8080/login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI apis = retrofit.create(MyAPI.class);
        Call<YzmBean> call = apis.customerRobbing(id);
        call.enqueue(new Callback<YzmBean>() {
            @Override
            public void onResponse(Call<YzmBean> call, Response<YzmBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // The money extra is added only when an invite code was entered: an empty
                        // code gives no extra, while code ABC validated with data 20 sends money
                        // 20.
                        if (code.isEmpty()) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, DfddActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mContext, DfddActivity.class);
                            intent.putExtra("money", "" + money);
                            mContext.startActivity(intent);
                        }

                    } else if (response.body().getCode() == 2000) {
                        getToken();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<YzmBean> call, Throwable t) {
                ToastUtil.shortShow("获取数据异常");
            }
        });
    }

}
