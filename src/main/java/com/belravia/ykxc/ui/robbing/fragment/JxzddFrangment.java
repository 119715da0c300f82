/*
 * Shows a pull-to-refresh list of customer advert entries from a Retrofit service, with an
 * empty-state layout when the server returns none. After ButterKnife binds the views in
 * onCreateView, onViewCreated builds the service and the backing list and loads. initMingGuan
 * enqueues the request and attaches a new adapter over mgList; the asynchronous callback later
 * appends the results to mgList and notifies that adapter. A reply with code 2000 sends control to
 * getToken, which logs in again with the stored id and token, saves the new pair and reloads.
 * Pull-down clears the list and reloads; pull-up only stops the spinner.
 */
package com.belravia.ykxc.ui.robbing.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.base.SimpleFragment;
import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.bean.CustomerAdvertListBean;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.ui.robbing.adapter.JxzddAdapter;
import com.belravia.ykxc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JxzddFrangment extends SimpleFragment implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_mingren)
    RecyclerView rvMingren;
    @BindView(R.id.tv_errormessage)
    TextView tvErrormessage;
    @BindView(R.id.refresh_mingren)
    SwipyRefreshLayout refreshMingren;
    @BindView(R.id.ll_kong)
    LinearLayout llKong;
    /**
     * Created once in initRequest; initMingGuan dereferences it, so initRequest must run first.
     */
    private MyAPI service;
    /**
     * Backing list passed to each adapter built in addMingGuanData; refresh clears it and each
     * successful reply appends to it.
     */
    private List<CustomerAdvertListBean.DataBean> mgList;
    private Call<CustomerAdvertListBean> mg;
    private String position;
    private JxzddAdapter jxzddAdapter;
    private int page_index = 0;

    Unbinder unbinder;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jxzdd;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    public void onRefresh(int index) {
        // Cleared first because the reply handler only appends; without this a refresh would show
        // every entry twice.
        mgList.clear();
        initMingGuan(index);

    }

    @Override
    public void onLoad(int index) {
        // Pull-up starts no paging request here, so it only stops a spinner that may be running.
        if (refreshMingren.isRefreshing()) {
            refreshMingren.setRefreshing(false);
        }
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initRequest creates service and mgList, which initMingGuan uses.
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
        // Shows the spinner for the whole request and registers this fragment for pull gestures;
        // the listener is set again on every load.
        refreshMingren.setRefreshing(true);
        refreshMingren.setOnRefreshListener(this);
        mg = service.getCustomerAdvertList();

        // enqueue returns at once and Retrofit runs the callback later on the main thread, so
        // addMingGuanData below runs before any data arrives.
        mg.enqueue(new Callback<CustomerAdvertListBean>() {
            @Override
            public void onResponse(Call<CustomerAdvertListBean> call, Response<CustomerAdvertListBean> response) {
                if (refreshMingren.isRefreshing()) {
                    refreshMingren.setRefreshing(false);
                }

                // A non-2xx response only stops the spinner; nothing else changes.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // An empty data list shows the empty-state layout ll_kong and hides the
                        // RecyclerView; otherwise the reverse.
                        if (response.body().getData().size() == 0) {
                            llKong.setVisibility(View.VISIBLE);
                            rvMingren.setVisibility(View.GONE);
                        } else {
                            llKong.setVisibility(View.GONE);
                            rvMingren.setVisibility(View.VISIBLE);
                        }

                        // Appends rather than replaces, so callers must clear mgList first; then
                        // notifies the adapter created in addMingGuanData.
                        mgList.addAll(response.body().getData());
                        jxzddAdapter.notifyDataSetChanged();
                    } else if (response.body().getCode()==2000){
                        getToken();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerAdvertListBean> call, Throwable t) {
                // Network or parse failure: stop the spinner and show a network-check toast.
                refreshMingren.setRefreshing(false);
                ToastUtil.shortShow("请检查网络");
            }
        });


        // Builds a fresh adapter, layout manager and item listener on every call, including each
        // refresh and retry.
        addMingGuanData(mgList);
    }

    public void getToken(){
        String id = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        // A separate Retrofit instance with the same base URL and cookie client, rather than the
        // service field.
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
                    // Code 1 stores the returned user name and token under the same keys; commit
                    // writes them synchronously before the reload from index 0 starts.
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a first load, hence the null check; its timers are
        // cancelled when the fragment is destroyed.
        if (jxzddAdapter!=null){
            jxzddAdapter.cancelAllTimers();
        }
    }

    private void addMingGuanData(List<CustomerAdvertListBean.DataBean> mgList) {
        // Receives mgList itself, so the callback's later addAll and notifyDataSetChanged target
        // the list this adapter was given.
        jxzddAdapter = new JxzddAdapter(getActivity(), mgList);
        rvMingren.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMingren.setAdapter(jxzddAdapter);

        // The item click handler is empty, so tapping a row does nothing.
        jxzddAdapter.setOnItemClickListener(new JxzddAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomerAdvertListBean.DataBean goodsListBeanX) {

            }
        });
        rvMingren.setNestedScrollingEnabled(false);
    }

    /**
     * Each call builds a new client and cookie jar; cookies persist in the App's
     * SharedPreferences, so separate clients see the same stored cookies.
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
        // Binds the @BindView fields to the root view from SimpleFragment before onViewCreated
        // reads them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
