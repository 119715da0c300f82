/*
 * Lets the user search schools by name and sends the chosen school's id and name back to the
 * screen that opened it. Each search trigger (typing, the keyboard's search key, the cancel label,
 * and the first load in onCreate) clears the shared list and calls initView with the current text.
 * initView builds a Retrofit client with a persistent cookie jar and asks the server for matching
 * schools. Only the newest request may fill the list, which latestCall tracks. A server code of
 * 2000 makes getToken log in again with the stored credentials and then repeat the search.
 */
package com.belravia.ykxc.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.ui.my.adapter.SchoolAdapter;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.SchoolBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.util.StatusBarUtil;
import com.belravia.ykxc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @功能 学校搜索界面
 */

public class SeatchActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.city_recyclerview)
    RecyclerView cityRecyclerview;
    private BaseAdapter adapter;
    SchoolAdapter schoolAdapter;
    /**
     * Backing list shared with schoolAdapter; it is cleared before each search and filled in the
     * response callback, so the adapter must be notified after every change.
     */
    List<SchoolBean.DataBean> list;
    /**
     * Most recent search call; replies from any other call are dropped, so out-of-order replies
     * can't mix old results into the list.
     */
    private Call<SchoolBean> latestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示状态栏
        StatusBarUtil.showStatusBar(this);
        setContentView(R.layout.activity_seatch);
        ButterKnife.bind(this);
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });
        //搜索键监听
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SeatchActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Clearing before the new call empties the list at once, so old results vanish
                    // while the new query is pending.
                    list.clear();
                    schoolAdapter.notifyDataSetChanged();
                    initView(edtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so several calls can be in flight. For example, typing
                // "ab" sends one call for "a" and one for "ab", and latestCall ensures only the
                // "ab" reply is shown even if the "a" reply arrives later.
                list.clear();
                schoolAdapter.notifyDataSetChanged();
                initView(edtSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel label reruns the search with the text still in the field; it does not
                // clear the field.
                list.clear();
                schoolAdapter.notifyDataSetChanged();
                initView(edtSearch.getText().toString());
            }
        });
        //设置数据源
        list = new ArrayList<>();
        // The request starts before schoolAdapter exists. This works because initView's thread
        // posts the enqueue to the main thread, so it and its callbacks run only after onCreate
        // returns, when the adapter is set.
        initView(edtSearch.getText().toString());
        schoolAdapter = new SchoolAdapter(this, list);
        cityRecyclerview.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        cityRecyclerview.setAdapter(schoolAdapter);
        schoolAdapter.notifyDataSetChanged();
        schoolAdapter.setOnItemClickListener(new SchoolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SchoolBean.DataBean resBean) {
                //把学校id和名称传回上一个界面
                Intent intent = new Intent();
                // Returned with result code 2 under the keys school_id and school_name; the
                // calling screen must read these keys.
                intent.putExtra("school_id", resBean.getId());
                intent.putExtra("school_name", resBean.getSchoolName());
                setResult(2, intent);
                finish();
            }
        });
    }

    //加载数据
    private void initView(final String id) {
        // Performs the search: a fresh Retrofit instance on a cookie-carrying client creates
        // getSchoolInfo for the query with the fixed second argument "app", records it as
        // latestCall and enqueues it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://x.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                //converter数据转换
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        //拿到API实例
        MyAPI api = retrofit.create(MyAPI.class);
        final Call<SchoolBean> call = api.getSchoolInfo(id, "app");
        // Set on the calling thread before the enqueue is posted, so by the time any response
        // callback runs, latestCall already points at the newest query.
        latestCall = call;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The background thread only hops back to the main thread. enqueue is itself
                // asynchronous, and on Android Retrofit delivers callbacks on the main thread,
                // where list and the adapter may be touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        call.enqueue(new Callback<SchoolBean>() {
                            @Override
                            public void onResponse(Call<SchoolBean> call, Response<SchoolBean> response) {
                                // A non-2xx reply does nothing here; onFailure covers only
                                // transport errors and failures while building the request or
                                // reading the reply.
                                if (response.isSuccessful()) {
                                    // Skipped only when data is null and code is 1; any other code
                                    // still reaches the branches below. For example, code 2000
                                    // with null data still triggers getToken.
                                    if (response.body().getData() != null || response.body().getCode() != 1) {
                                        if (response.body().getCode() == 1) {
                                            //只显示最近一次输入的结果，之前的请求结果丢弃
                                            if (call == latestCall) {
                                                list.addAll(response.body().getData());
                                                schoolAdapter.notifyDataSetChanged();
                                            }
                                        } else if (response.body().getCode() == 2000) {
                                            // Starts a re-login; once that succeeds, getToken
                                            // reruns initView with the current text.
                                            getToken();
                                        } else {
                                            ToastUtil.shortShow(response.body().getMessage());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<SchoolBean> call, Throwable t) {
                                ToastUtil.shortShow("网络异常");
                            }
                        });
                    }
                });
            }
        }).start();
    }


    /**
     * 方法描述：自定义okhttp请求，返回新的okhttoclient
     */
    public static okhttp3.OkHttpClient ReceivedCookie() {
        //PersistentCookieJar(缓存，持久化方式)
        ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(App.getInstance()));
        // Each call makes a new OkHttpClient, but the cookie jar stores cookies in
        // SharedPreferences through the App instance. Cookies set by the login call are therefore
        // sent on later calls and survive restarts.
        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                //OkHttp使用cookieJar接口来实现cookie的自动添加和管理，我们只管使用即可
                .cookieJar(cookieJar)
                .build();
        return okHttpClient;
    }

    /**
     * 方法描述：登录
     */
    public void getToken() {
        // Reads the stored user_id and user_token, defaulting to empty strings, and sends them to
        // cusLoginByToken to get a new session.
        String userid = App.sp.getString("user_id", "");
        String token = App.sp.getString("user_token", "");
        Retrofit retrofit = new Retrofit.Builder()
                //设置baseurl
                .baseUrl("https://x.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                //converter数据转换
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        //拿到API实例
        MyAPI service = retrofit.create(MyAPI.class);
        //调用登录接口,获取call对象
        Call<LoginBean> call = service.cusLoginByToken(userid, token);
        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // On code 1 the returned user name and token replace the stored ones.
                        // commit writes them synchronously before the search is repeated, so a
                        // later 2000 reply uses the new credentials.
                        App.editor.putString("user_id", response.body().getData().getUserName());
                        App.editor.putString("user_token", response.body().getData().getTokenId());
                        App.editor.commit();
                        initView(edtSearch.getText().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                ToastUtil.shortShow("网络异常");
            }
        });
    }
}
