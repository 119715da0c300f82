/*
 * Shows a paged reward list with two tabs, selected by TYPE, in a pull-to-refresh RecyclerView.
 * initData requests one page for the current type and appends it to the list shared with the
 * adapter; the first page also decides whether the empty placeholder shows. Refreshing and
 * switching tabs clear the list and reset pages to 0, while loading more increments pages and
 * appends. A response code of 2000 leads to getToken, which logs in again, stores new credentials
 * and re-requests the current page and type. The toolbar's tvSave opens TqActivity with the "sj"
 * extra this screen received.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.adapter.YdsjAdapter;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.YdsjBean;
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

public class YdsjActivity extends AppCompatActivity implements SwipyRefreshLayout.OnRefreshListener{

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_yjs)
    TextView tvYjs;
    @BindView(R.id.tv_jxz)
    TextView tvJxz;
    @BindView(R.id.iv_yjs_xian)
    ImageView ivYjsXian;
    @BindView(R.id.iv_jxz_xian)
    ImageView ivJxzXian;
    @BindView(R.id.view_qdlb)
    RecyclerView viewQdlb;
    @BindView(R.id.refreshLayout)
    SwipyRefreshLayout refreshLayout;
    /**
     * Shared with the adapter. Pages are appended to it, and only refresh and a tab switch clear
     * it.
     */
    List<YdsjBean.DataBean> list;
    YdsjAdapter ydsjAdapter;
    @BindView(R.id.ll_kong)
    LinearLayout llKong;
    /**
     * Index of the most recent page requested. For example, after a refresh pages is 0, and two
     * loads request pages 1 and then 2.
     */
    private int pages = 0;
    private String TYPE;//0表示进行中   1表示已结束
    /**
     * Taken from the starting intent and passed to TqActivity unchanged; it is null when the extra
     * is absent.
     */
    private String sj;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_ydsj);
        ButterKnife.bind(this);
        sj = getIntent().getStringExtra("sj");
        toolBarTitle.setText("奖励金");
        tvSave.setVisibility(View.VISIBLE);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TYPE = "0";
        list = new ArrayList<>();
        // The first request is for page 0 of type "0". Its callback runs after onCreate returns,
        // so the adapter created below already exists.
        initData(0, TYPE);
        viewQdlb.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.VERTICAL, false));
        ydsjAdapter = new YdsjAdapter(this, list);
        viewQdlb.setAdapter(ydsjAdapter);
    }

    /**
     * The page number is sent as text, for example 2 becomes "2", together with the type string.
     */
    private void initData(final int page, String type) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI apis = retrofit.create(MyAPI.class);
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(this);
        Call<YdsjBean> call = apis.getCusRewardList(type, page + "");
        call.enqueue(new Callback<YdsjBean>() {
            @Override
            public void onResponse(Call<YdsjBean> call, Response<YdsjBean> response) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // This checks the pages field rather than the page argument. The
                        // placeholder is decided only for the first page, so an empty later page
                        // does not hide items already shown.
                        if(pages == 0) {
                            if (response.body().getData() == null || response.body().getData().size() == 0) {
                                viewQdlb.setVisibility(View.GONE);
                                llKong.setVisibility(View.VISIBLE);
                            } else {
                                viewQdlb.setVisibility(View.VISIBLE);
                                llKong.setVisibility(View.GONE);
                            }
                        }
                        // New items are appended, not replaced, which is why every caller that
                        // starts over clears the list first.
                        if (response.body().getData() != null) {
                            list.addAll(response.body().getData());
                            ydsjAdapter.notifyDataSetChanged();
                        }
                    } else if (response.body().getCode() == 2000) {
                        getToken();
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<YdsjBean> call, Throwable t) {
                // On failure the spinner stops but pages keeps its incremented value, so the next
                // load requests the following page.
                refreshLayout.setRefreshing(false);
                ToastUtil.shortShow("请检查网络");
            }
        });
    }

    @Override
    public void onRefresh(int direction) {
        // Resets to page 0 of the current tab: the list is emptied and redrawn before the new
        // request.
        list.clear();
        ydsjAdapter.notifyDataSetChanged();
        pages = 0;
        initData(0, TYPE);
    }

    @Override
    public void onLoad(int direction) {
        pages++;
        initData(pages, TYPE);
        // The request is asynchronous, so this scrolls to the last item already present, not to
        // the page being loaded.
        viewQdlb.scrollToPosition(ydsjAdapter.getItemCount() - 1);
    }

    /**
     * Same cookie setup as in the message screen: an in-memory cache backed by shared-preference
     * persistence, so the session cookie is shared by every client built here.
     */
    public static OkHttpClient ReceivedCookie(){
        ClearableCookieJar cookieJar =new PersistentCookieJar(new SetCookieCache(),new
                SharedPrefsCookiePersistor (App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar (cookieJar).build();
        return okHttpClient;
    }

    /**
     * Re-logs in with the stored user_id and user_token (an empty string when missing), then saves
     * the returned user name and token id in their place.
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
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.commit();
                        // Retries with the current pages and TYPE, so the page that got code 2000
                        // is requested again unless the user switched tabs or paged in between.
                        initData(pages, TYPE);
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
     * Handles both tab labels and the toolbar's tvSave action. The tab cases differ only in the
     * type they select and in which label is highlighted.
     */
    @OnClick({R.id.tv_yjs, R.id.tv_jxz, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yjs://已结束
                list.clear();
                ydsjAdapter.notifyDataSetChanged();
                // The selected tab gets noColor text and a visible underline. The other tab gets
                // colorHint and INVISIBLE, which keeps its space in the layout.
                tvYjs.setTextColor(getResources().getColor(R.color.noColor));
                tvJxz.setTextColor(getResources().getColor(R.color.colorHint));
                ivYjsXian.setVisibility(View.VISIBLE);
                ivJxzXian.setVisibility(View.INVISIBLE);
                TYPE = "1";
                pages = 0;
                // The list was cleared above, so items of the previous type never mix with the new
                // type's first page.
                initData(0, TYPE);
                break;
            case R.id.tv_jxz://进行中
                list.clear();
                ydsjAdapter.notifyDataSetChanged();
                tvYjs.setTextColor(getResources().getColor(R.color.colorHint));
                tvJxz.setTextColor(getResources().getColor(R.color.noColor));
                ivYjsXian.setVisibility(View.INVISIBLE);
                ivJxzXian.setVisibility(View.VISIBLE);
                TYPE = "0";
                pages = 0;
                initData(0, TYPE);
                break;
            case R.id.tv_save:
                // Passes sj through to TqActivity; this screen does not read or change it.
                Intent intent = new Intent();
                intent.setClass(YdsjActivity.this, TqActivity.class);
                intent.putExtra("sj", sj);
                startActivity(intent);
                break;
        }
    }
}
