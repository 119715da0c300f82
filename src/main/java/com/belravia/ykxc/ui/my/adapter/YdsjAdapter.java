/*
 * Shows one row per YdsjBean.DataBean with an avatar, company name and work remark, invite sum,
 * invite count and a time range, and nests a detail list in each row. Every bind starts an
 * asynchronous Retrofit request for that row's advertyId over a fresh OkHttpClient whose cookies
 * persist in shared preferences. A reply with code 1 and data fills the row's viewJpdh through a
 * new YdsjdelAdapter, but only while the holder still shows that position. Other codes and network
 * failures show a toast, and row taps go to an optional listener attached at bind time.
 */
package com.belravia.ykxc.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belravia.ykxc.ui.my.bean.YdsjBean;
import com.belravia.ykxc.ui.my.bean.YdsjDelBean;
import com.belravia.ykxc.ui.my.service.MyAPI;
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

public class YdsjAdapter extends RecyclerView.Adapter<YdsjAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private LayoutInflater inflater;
    private List<YdsjBean.DataBean> mList;
    /**
     * Holds only the detail list of the most recent successful reply; each reply replaces it, and
     * each row's YdsjdelAdapter is given the list from its own reply.
     */
    private List<YdsjDelBean.DataBean> mList2=new ArrayList<>();
    YdsjdelAdapter ydsjdelAdapter;
    public YdsjAdapter(Context mContext, List<YdsjBean.DataBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public YdsjAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_ydsj, parent,false));
    }



    @Override
    public void onBindViewHolder(YdsjAdapter.ViewHolder holder, final int position) {
        // Joins the posted time with a start-end range: posted P, start S and end E read as P S-E.
        holder.tvTime2.setText(mList.get(position).getPostedTimeStr()+" "+mList.get(position).getStartYjTimeStr()+"-"+mList.get(position).getEndYjTimeStr());
        holder.tvName.setText(mList.get(position).getCompanyName() + "-" + mList.get(position).getWorkRemark());
        holder.tvMoney.setText("+￥" + mList.get(position).getInviteSum());
        // An invite count of 3 reads 3人.
        holder.tvTv4.setText(mList.get(position).getInviteCount() + "人");
        // A headpic starting with http is loaded as given; any other value, such as a.png, is
        // appended to the fixed image host.
        if (mList.get(position).getHeadpic().startsWith("http")) {
            Glide.with(mContext).load(mList.get(position).getHeadpic()).into(holder.civIcon);
        } else {
            Glide.with(mContext).load("http://img.example:9010/" + mList.get(position).getHeadpic()).into(holder.civIcon);
        }
        // A client and Retrofit are built on every bind, so the detail request is sent again each
        // time a row is rebound, for example when it scrolls back into view.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:8080/yuk-login-service-0.0.1-SNAPSHOT/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ReceivedCookie())
                .build();
        MyAPI myAPI = retrofit.create(MyAPI.class);
        Call<YdsjDelBean> dfsjDelBeanCall = myAPI.getCusRewardDetail(mList.get(position).getAdvertyId());
        dfsjDelBeanCall.enqueue(new Callback<YdsjDelBean>() {
            @Override
            public void onResponse(Call<YdsjDelBean> call, Response<YdsjDelBean> response) {
                // Responses outside the 2xx range fall through with no message.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // the holder may show another row by now
                        if (response.body().getData() != null && holder.getAdapterPosition() == position) {
                            // Example: a holder bound for position 2 and rebound to 7 before the
                            // reply arrives reports 7, so row 7 keeps its own list instead of
                            // showing row 2's details.
                            mList2 = response.body().getData();
                            // The layout manager is set along with the adapter because the nested
                            // RecyclerView lays out nothing without one.
                            holder.viewJpdh.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                            ydsjdelAdapter = new YdsjdelAdapter(mContext, mList2);
                            holder.viewJpdh.setAdapter(ydsjdelAdapter);
                        }
                    } else {
                        ToastUtil.shortShow(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<YdsjDelBean> call, Throwable t) {
                ToastUtil.shortShow("请检查网络");
            }
        } );





        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bean at the position captured when the row was bound.
                    onItemClickListener.onItemClick(mList.get(position));
                }
            });
        }
    }

    /**
     * Each call builds a new cookie jar, but SharedPrefsCookiePersistor keeps cookies in the
     * application's shared preferences, so cookies saved from earlier responses are loaded into it
     * and sent again.
     */
    public static OkHttpClient ReceivedCookie() {
        ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
        return okHttpClient;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_icon)
        CircleImageView civIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_tv4)
        TextView tvTv4;
        @BindView(R.id.view_jpdh)
        RecyclerView viewJpdh;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(YdsjBean.DataBean datas);
    }
}
