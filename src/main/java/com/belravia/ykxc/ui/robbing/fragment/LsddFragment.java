/*
 * Shows a customer's history orders between two dates, with order-count and amount totals and an
 * empty-state layout. onViewCreated fills the start and end labels, builds the Retrofit service
 * and mgList, and loads. initMingGuan sends the label texts as the query range, enqueues the
 * request and attaches a new adapter over mgList, which the asynchronous callback later fills.
 * Tapping either date label opens a picker that only rewrites that label; the search icon clears
 * and reloads with the new range. A reply with code 2000 goes to getToken, which logs in again by
 * token, saves the new pair and reloads.
 */
package com.belravia.ykxc.ui.robbing.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.base.SimpleFragment;
import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.bean.HistoryAdvertListBean;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.ui.robbing.adapter.LsddAdapter;
import com.belravia.ykxc.util.DateUtil;
import com.belravia.ykxc.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LsddFragment extends SimpleFragment implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_mingren)
    RecyclerView rvMingren;
    @BindView(R.id.tv_errormessage)
    TextView tvErrormessage;
    @BindView(R.id.refresh_mingren)
    SwipyRefreshLayout refreshMingren;
    @BindView(R.id.ll_kong)
    LinearLayout llKong;
    @BindView(R.id.tv_strtime)
    TextView tvStrtime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_all_je)
    TextView tvAllJe;
    /**
     * Created in initRequest, which must run before any load.
     */
    private MyAPI service;
    /**
     * Searches and refreshes clear it first because replies only append to it.
     */
    private List<HistoryAdvertListBean.DataBean.HistoryOrderListBean> mgList;
    private Call<HistoryAdvertListBean> mg;
    private String position;
    private LsddAdapter lsddAdapter;
    private int page_index = 0;


    Unbinder unbinder1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lsdd;
    }

    @Override
    protected void initEventAndData() {


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default range is DateUtil.getmoutianMD(0) for the end and getmoutianMD(-7) for the
        // start; those texts are sent as-is until the user picks dates.
        tvEndtime.setText(DateUtil.getmoutianMD(0));
        tvStrtime.setText(DateUtil.getmoutianMD(-7));
        // initRequest must precede initMingGuan, which uses service and mgList.
        initRequest();
        initMingGuan(page_index);
    }

    private void initRequest() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        service = retrofit.create(MyAPI.class);
        mgList = new ArrayList<>();
    }

    private void initMingGuan(int page_index) {
        refreshMingren.setRefreshing(true);
        refreshMingren.setOnRefreshListener(this);
        // The range is whatever text the two labels hold at this moment, so a picked date takes
        // effect only on the next load.
        mg = service.getCustomerHistoryAdvertList(tvStrtime.getText().toString(), tvEndtime.getText().toString());

        // enqueue is asynchronous; addMingGuanData below runs first and the callback fills the
        // list later on the main thread.
        mg.enqueue(new Callback<HistoryAdvertListBean>() {
            @Override
            public void onResponse(Call<HistoryAdvertListBean> call, Response<HistoryAdvertListBean> response) {
                if (refreshMingren.isRefreshing()) {
                    refreshMingren.setRefreshing(false);
                }

                // Non-2xx replies only stop the spinner.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // Totals are written before the list is checked, so they update even when
                        // the history is empty.
                        tvAllOrder.setText("合计订单：" + response.body().getData().getOrderAllCount());
                        tvAllJe.setText("金额：" + response.body().getData().getOrderAllSum());
                        // Empty history shows ll_kong and hides the list; otherwise the reverse.
                        if (response.body().getData().getHistoryOrderList().size() == 0) {
                            llKong.setVisibility(View.VISIBLE);
                            rvMingren.setVisibility(View.GONE);
                        } else {
                            llKong.setVisibility(View.GONE);
                            rvMingren.setVisibility(View.VISIBLE);
                        }

                        // Appends, so callers clear mgList first; then notifies the adapter
                        // created in addMingGuanData.
                        mgList.addAll(response.body().getData().getHistoryOrderList());
                        lsddAdapter.notifyDataSetChanged();
                    } else if (response.body().getCode()==2000){
                        getToken();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryAdvertListBean> call, Throwable t) {
                // Failure stops the spinner and shows a network-check toast.
                refreshMingren.setRefreshing(false);
                ToastUtil.shortShow("请检查网络");
            }
        });


        // Runs on every load, replacing the adapter and layout manager each time.
        addMingGuanData(mgList);
    }

    public void getToken(){
        // Missing preferences fall back to empty strings, which are still sent to cusLoginByToken
        // through a separate Retrofit instance.
        String id = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit2 = new Retrofit.Builder()
                .baseUrl("https://api.service.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();

        MyAPI service = retrofit2.create(MyAPI.class);
        Call<LoginBean> call3 = service.cusLoginByToken(id, token);
        call3.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    // On code 1 the returned user name and token replace the stored pair, commit
                    // writes them synchronously, and the list reloads with the dates currently in
                    // the labels.
                    if (response.body().getCode() == 1) {
                            App.editor.putString("user_id", response.body().getData().getUserName());
                            App.editor.putString("user_token", response.body().getData().getTokenId());
                            App.editor.commit();
                            initMingGuan(0);
                    } else {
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
    private void addMingGuanData(List<HistoryAdvertListBean.DataBean.HistoryOrderListBean> mgList) {
        lsddAdapter = new LsddAdapter( getActivity(), mgList);
        rvMingren.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMingren.setAdapter(lsddAdapter);
        rvMingren.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRefresh(int index) {
        // Cleared first because the reply handler appends; without this each refresh would
        // duplicate rows.
        mgList.clear();
        initMingGuan(index);
    }

    @Override
    public void onLoad(int index) {
        // No paging request exists here, so pull-up only stops any running spinner.
        if (refreshMingren.isRefreshing()) {
            refreshMingren.setRefreshing(false);
        }
    }
    /**
     * New client and cookie jar per call; cookies persist in the App's SharedPreferences, so
     * separate clients share them.
     */
    public static OkHttpClient ReceivedCookie() {
        ClearableCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
        return okHttpClient;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and click handlers to the root view before onViewCreated
        // reads the labels.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick({R.id.tv_strtime, R.id.tv_endtime, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_strtime:
                // The picker opens on today's date; picking only rewrites tv_strtime and does not
                // reload.
                Calendar nowdate = Calendar.getInstance();
                int mYear = nowdate.get(Calendar.YEAR);
                int mMonth = nowdate.get(Calendar.MONTH);
                int mDay = nowdate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // 赋值给文本框
                        String days = new StringBuffer().append(year).append("-")
                                .append(monthOfYear + 1).append("-")
                                .append(dayOfMonth).toString();
                        tvStrtime.setText(days);
                    }
                }, mYear, mMonth, mDay);
                dialog.show();
                break;
            case R.id.tv_endtime:
                // Same picker for the end date, writing tv_endtime without reloading.
                Calendar nowdate2 = Calendar.getInstance();
                int mYear2 = nowdate2.get(Calendar.YEAR);
                int mMonth2 = nowdate2.get(Calendar.MONTH);
                int mDay2 = nowdate2.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog2 = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // 赋值给文本框
                        String days = new StringBuffer().append(year).append("-")
                                .append(monthOfYear + 1).append("-")
                                .append(dayOfMonth).toString();
                        tvEndtime.setText(days);
                    }
                }, mYear2, mMonth2, mDay2);
                dialog2.show();
                break;
            case R.id.iv_search:
                // Clears the old rows and reloads with the dates now in the two labels; page_index
                // is never reassigned, so it is 0 here.
                mgList.clear();
                initMingGuan(page_index);
                break;
        }
    }
}
