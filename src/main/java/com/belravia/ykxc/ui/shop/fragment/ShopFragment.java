/*
 * Shows a pageable list of shops fetched through Retrofit, with a swipe layout whose refresh
 * gesture reloads page 0 and whose load gesture requests the next page. initEventAndData sets up
 * the list, the spinner and the service. requestRecommend issues the call for one page and
 * rebuilds the adapter over the shared thList; its callback appends the results, toggles the empty
 * view and steps page_index back on failure. Resuming, becoming visible and refreshing all clear
 * thList and restart from page 0, and onStop cancels the call in flight.
 */
package com.belravia.ykxc.ui.shop.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belravia.ykxc.R;
import com.belravia.ykxc.app.App;
import com.belravia.ykxc.base.SimpleFragment;
import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.ui.my.bean.ShopBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
import com.belravia.ykxc.ui.shop.adapter.ShopAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShopFragment extends SimpleFragment implements SwipyRefreshLayout.OnRefreshListener{

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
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
    Unbinder unbinder;

    /**
     * Passed to each adapter that requestRecommend creates; callbacks append to it and the reset
     * paths clear it.
     */
    List<ShopBean.DataBean> thList;
    private MyAPI service ;
    /**
     * The most recent call, kept so onStop can cancel it; each request overwrites it.
     */
    private Call<ShopBean> th;
    private Retrofit retrofit;
    /**
     * Index of the last page requested. The empty-view check only runs while this is 0.
     */
    private int page_index = 0;
    ShopAdapter shopAdapter;
    private String Longitude,Latitude;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initEventAndData() {
        ButterKnife.bind(getActivity());
        // Coordinates are read once here as strings and sent unchanged with every page request.
        Latitude = App.sp.getString("Latitude", "");
        Longitude = App.sp.getString("Longitude", "");
        toolBarTitle.setText("商铺");
        thList = new ArrayList<>();
        rvShop.setNestedScrollingEnabled(false);
        // The spinner shows at once, and the first onResponse or onFailure turns it off.
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(this);
        // requestRecommend uses service, so it has to be created here before the first request.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://x.shop-service.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        service = retrofit.create(MyAPI.class);

    }

    private void addHongRenData(List<ShopBean.DataBean> thList){

        // Each request installs a new adapter and layout manager, both over the same thList.
        shopAdapter = new ShopAdapter(getActivity(), thList);
        //绑定适配器
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvShop.setAdapter(shopAdapter);

        shopAdapter.setOnItemClickListener(new ShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ShopBean.DataBean goodsListBeanX) {
            }
        });
    }
    @Override
    public void onStop() {
        super.onStop();
        if (th != null) {
            th.cancel();
        }
    }

    private void requestRecommend(int pager) {
        // The page number is sent as a decimal string, so page 2 becomes "2".
        th = service.getAllBusiness(String.valueOf(pager),Longitude,Latitude);
        th.enqueue(new Callback<ShopBean>() {
            @Override
            public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                // The spinner stops on any response, whether successful or not.
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if (response.isSuccessful()) {

                    // This tests the field rather than pager, so it follows whichever page was
                    // requested last.
                    if (page_index == 0) {
                        // An empty first page hides the list and tvComplete and shows llKong
                        // instead; later empty pages simply append nothing.
                        if (response.body().getData().size() == 0) {
                            tvComplete.setVisibility(View.GONE);
                            rvShop.setVisibility(View.GONE);
                            llKong.setVisibility(View.VISIBLE);
                        } else {
                            rvShop.setVisibility(View.VISIBLE);
                            llKong.setVisibility(View.GONE);
                        }
                    }
                    // Results are appended in arrival order, so successive pages build up one
                    // list.
                    thList.addAll(response.body().getData());
                    shopAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ShopBean> call, Throwable t) {
                refresh.setRefreshing(false);
                // 该页没有取到，下次加载更多再请求它
                if (pager > 0 && page_index == pager) {
                    page_index--;
                }
                tvComplete.setVisibility(View.VISIBLE);
            }
        });
        // Runs right after enqueue and before the callback, so shopAdapter already exists when
        // onResponse calls notifyDataSetChanged.
        addHongRenData(thList);
    }

    @Override
    public void onRefresh(int index) {
        // The list stays empty until page 0 arrives.
        thList.clear();
        page_index = 0;
        requestRecommend(page_index);
    }

    @Override
    public void onLoad(int index) {
        // Incremented before the request so that the failure path can compare page_index with the
        // page it asked for.
        page_index++;
        requestRecommend(page_index);
        // shopAdapter is the one requestRecommend just built, so this scrolls to the last item
        // already loaded, not to the page being fetched.
        rvShop.scrollToPosition(shopAdapter.getItemCount() - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // thList is null until initEventAndData runs, and no reload is attempted before then.
        if (thList!=null){
            //加载前先清空之前的数据
            thList.clear();
            page_index = 0;
            requestRecommend(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads from page 0 the same way onResume does; hiding does nothing.
        if (!hidden&&thList!=null){
            thList.clear();
            page_index = 0;
            requestRecommend(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is the one onDestroyView uses to clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields bound above are null.
        unbinder.unbind();//解绑
    }
}
