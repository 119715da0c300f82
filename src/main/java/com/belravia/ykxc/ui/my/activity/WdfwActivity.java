/*
 * Shows one customer's service summary: a count, a name, an avatar and a list of service entries
 * fetched from a remote API, with a swipe-to-refresh layout. onCreate binds the views, reads the
 * stored id and starts the first fetch through initData, then attaches an adapter over the list
 * that the fetch callback fills. initData calls findCustomer through a Retrofit client whose
 * OkHttp client persists cookies in shared preferences. When the reply code is 2000 it hands off
 * to getToken, which logs in again with a stored user id and token and, on success, saves the new
 * pair and calls initData again. Both refresh callbacks empty the list before refetching.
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

import com.bumptech.glide.Glide;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.adapter.WdfwAdapter;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.WdfwBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.StatusBarUtil;
import com.belravia.ykxc.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
* 我的服务
* */
public class WdfwActivity extends AppCompatActivity implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.civ_icon)
    CircleImageView civIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.view_qdlb)
    RecyclerView viewQdlb;
    @BindView(R.id.refreshLayout)
    SwipyRefreshLayout refreshLayout;
    @BindView(R.id.ll_kong)
    LinearLayout llKong;
    /**
     * Read from the preferences key "id", empty if nothing is stored, and passed unchanged to
     * findCustomer.
     */
    private String id;
    WdfwAdapter wdfwAdapter;
    /**
     * The adapter holds this same instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<WdfwBean.DataBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_wdfw);
        ButterKnife.bind(this);
        toolBarTitle.setText("我的服务");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id = App.sp.getString("id", "");
        list = new ArrayList<>();
        // The request is only enqueued here, and its callback runs later, after the adapter below
        // has been attached to the list it fills.
        initData();
        viewQdlb.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wdfwAdapter = new WdfwAdapter(this, list);
        viewQdlb.setAdapter(wdfwAdapter);
    }

    private void initData() {
        // A new Retrofit instance and OkHttp client are built on every call, each with its own
        // cookie jar over the same preferences store.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie()).build();
        MyAPI apis = retrofit.create(MyAPI.class);
        // The spinner is shown for every fetch, including retries from getToken, and the listener
        // is registered again on each call.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(this);
        Call<WdfwBean> call = apis.findCustomer(id);
        call.enqueue(new Callback<WdfwBean>() {
            @Override
            public void onResponse(Call<WdfwBean> call, Response<WdfwBean> response) {
                // The spinner is stopped before any result checks, so it clears on error codes
                // too; a non-successful HTTP response shows nothing else.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (response.isSuccessful()) {
                    // Code 1 fills the screen, code 2000 triggers getToken and a retry, and any
                    // other code only shows the server's message.
                    if (response.body().getCode() == 1) {
                        tvNum.setText(response.body().getData().getServiceSum() + "次");
                        name.setText(response.body().getData().getRealName());
                        // A path that doesn't start with "http" is treated as relative and
                        // appended to the fixed image host, so "a/b.png" loads from that host's
                        // root plus "a/b.png".
                        if (response.body().getData().getHeadPic().startsWith("http")) {
                            Glide.with(WdfwActivity.this).load(response.body().getData().getHeadPic()).into(civIcon);
                        } else {
                            Glide.with(WdfwActivity.this).load("http://app.example:9010/" + response.body().getData().getHeadPic()).into(civIcon);
                        }
                        // With no entries, the llKong view replaces the RecyclerView, and each
                        // response resets both visibilities.
                        if (response.body().getData().getList().size() == 0) {
                            llKong.setVisibility(View.VISIBLE);
                            viewQdlb.setVisibility(View.GONE);
                        } else {
                            llKong.setVisibility(View.GONE);
                            viewQdlb.setVisibility(View.VISIBLE);
                        }
                        if (response.body().getData() != null) {
                            // Entries are appended, not replaced, which is why onRefresh and
                            // onLoad clear the list before each refetch.
                            list.addAll(response.body().getData().getList());
                            wdfwAdapter.notifyDataSetChanged();
                        }
                    } else if (response.body().getCode() == 2000) {
                        getToken();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<WdfwBean> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                ToastUtil.shortShow("请检查网络");
            }
        });
    }

    /**
     * Each call returns a fresh client whose PersistentCookieJar stores cookies set by responses
     * in shared preferences and sends matching ones back, so they outlive a single client.
     */
    public static OkHttpClient ReceivedCookie() {
        ClearableCookieJar cookieJar1 = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar1)
                .build();
        return okHttpClient;
    }

    /*
        获取token
         */
    public void getToken() {
        // These keys differ from the "id" key that initData reads, and they are the ones this
        // method overwrites on success.
        String userid = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie()).build();
        MyAPI service = retrofit.create(MyAPI.class);
        Call<LoginBean> call3 = service.cusLoginByToken(userid, token);
        call3.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    // commit writes the new user name and token synchronously, so they are stored
                    // before initData issues the retry.
                    if (response.body().getCode() == 1) {
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.commit();
                        initData();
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
    public void onRefresh(int direction) {
        // Clearing and notifying first removes stale rows at once and keeps the appended results
        // from duplicating old ones.
        list.clear();
        wdfwAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onLoad(int direction) {
        // This matches onRefresh, so pulling from the other edge reloads the whole list instead of
        // adding to it.
        list.clear();
        wdfwAdapter.notifyDataSetChanged();
        initData();
    }
}
