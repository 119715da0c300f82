/*
 * Shows the user's notice list in a pull-to-refresh RecyclerView. onCreate binds views, creates
 * the shared list, starts the first fetch and then attaches the adapter to that same list.
 * initData fetches the notices through a cookie-carrying Retrofit client, refills the list and
 * switches between the list and the empty placeholder. A response code of 2000 sends control to
 * getToken, which logs in again with the stored user id and token, saves the new values and calls
 * initData again. Both swipe directions clear the list and reload everything.
 */
package com.belravia.ykxc.ui.my.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.adapter.XxzxAdapter;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.XxzxBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.StatusBarUtil;
import com.belravia.ykxc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity registers itself as the refresh listener, so swipes in either direction come back
 * to onRefresh or onLoad below.
 */
public class XxzxActivity extends AppCompatActivity implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.refresh)
    SwipyRefreshLayout refresh;
    @BindView(R.id.ll_kong)
    LinearLayout llKong;
    /**
     * The adapter is built with this exact instance, so the list's contents are replaced in place
     * and the reference is never reassigned.
     */
    List<XxzxBean.DataBean> list;
    XxzxAdapter xxzxAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_xxzx);
        ButterKnife.bind(this);
        toolBarTitle.setText("消息");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取消息数据
        list = new ArrayList<>();
        // The request is enqueued, so its callback can run only after onCreate has returned, and
        // by then the adapter used in the callback exists.
        initData();

        rvShop.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.VERTICAL, false));
        xxzxAdapter = new XxzxAdapter(this, list);
        rvShop.setAdapter(xxzxAdapter);
    }

    /**
     * 获取消息数据
     */
    private void initData() {
        // A fresh Retrofit and OkHttp client is built for each request. Cookies still carry across
        // calls because ReceivedCookie persists them in shared preferences.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(XxzxActivity.ReceivedCookie())
                .build();
        MyAPI apis = retrofit.create(MyAPI.class);
        // The spinner is switched on before the request and switched off in both callbacks;
        // re-registering the listener on each call has no extra effect.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(this);
        Call<XxzxBean> call = apis.getCustomerNoticeList();
        call.enqueue(new Callback<XxzxBean>() {
            @Override
            public void onResponse(Call<XxzxBean> call, Response<XxzxBean> response) {
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if (response.isSuccessful()) {
                    // Code 1 means the data is usable, 2000 triggers a re-login and retry through
                    // getToken, and any other code shows the server's message.
                    if (response.body().getCode() == 1) {
                        // A null or zero-length data list shows the empty placeholder and hides
                        // the RecyclerView.
                        if (response.body().getData() == null || response.body().getData().size() == 0) {
                            llKong.setVisibility(View.VISIBLE);
                            rvShop.setVisibility(View.GONE);
                        } else {
                            llKong.setVisibility(View.GONE);
                            rvShop.setVisibility(View.VISIBLE);
                        }
                        // The list is cleared and refilled, and the adapter is told to redraw. If
                        // data is null, the previous contents are left as they were.
                        if (response.body().getData() != null) {
                            list.clear();
                            list.addAll(response.body().getData());
                            xxzxAdapter.notifyDataSetChanged();
                        }
                    } else if (response.body().getCode() == 2000) {
                        getToken();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<XxzxBean> call, Throwable t) {
                // On a network failure the spinner stops and a network-check hint is toasted,
                // leaving the list unchanged.
                refresh.setRefreshing(false);
                ToastUtil.shortShow("请检查网络");
            }
        });
    }

    /**
     * Pairs an in-memory SetCookieCache with a SharedPrefsCookiePersistor on the application
     * instance, so cookies set by one client are sent by later clients and survive restarts.
     */
    public static OkHttpClient ReceivedCookie(){
        ClearableCookieJar cookieJar =new PersistentCookieJar(new SetCookieCache(),new
                SharedPrefsCookiePersistor (App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar (cookieJar).build();
        return okHttpClient;
    }

    /**
     * Reads the stored user_id and user_token, using an empty string when either is missing, and
     * sends both to cusLoginByToken. On code 1 it replaces the stored values and reloads the
     * notices.
     */
    public void getToken(){
        String userid = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit2 = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI service = retrofit2.create(MyAPI.class);
        Call<LoginBean> call3 = service.cusLoginByToken(userid, token);
        call3.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()){
                    if(response.body().getCode() == 1){
                        // The value stored under user_id comes from the response's user name
                        // field; this is what the next re-login sends as the id.
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        // commit() writes synchronously, so the new credentials are saved before
                        // the retried notice request starts.
                        App.editor.commit();
                       initData();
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


    @Override
    public void onRefresh(int direction) {
        // Clearing and notifying before the reload empties the screen right away. The swipe
        // direction is not used.
        list.clear();
        xxzxAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onLoad(int direction) {
        // Loading from the other edge does the same full reload as refresh, because this screen
        // requests no pages.
        list.clear();
        xxzxAdapter.notifyDataSetChanged();
        initData();
    }
}
