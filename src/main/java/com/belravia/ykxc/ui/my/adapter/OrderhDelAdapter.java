/*
 * Shows order history entries as RecyclerView rows inflated from item_orderh_del. onBindViewHolder
 * fills each row from the bean at its position: a name line, a time span, an address, a wage
 * amount and a picture loaded by Glide.
 */
package com.belravia.ykxc.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravia.ykxc.R;
import com.belravia.ykxc.ui.my.bean.CustomerHistoryDetailBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderhDelAdapter extends RecyclerView.Adapter<OrderhDelAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, not copied; after changing this list the caller must notify the adapter
     * for rows to update.
     */
    List<CustomerHistoryDetailBean.DataBean> beans;

    public OrderhDelAdapter(Context context, List<CustomerHistoryDetailBean.DataBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_orderh_del, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CustomerHistoryDetailBean.DataBean bean = beans.get(position);
        // Joined with a hyphen, so company "A" and remark "B" give "A-B"; a null part prints as
        // "null".
        holder.tvName.setText(bean.getCompanyName() + "-" + bean.getWorkRemark());
        holder.tvTime.setText(bean.getStartYjTimeStr() + "-" + bean.getEndYjTimeStr());
        holder.tvAddress.setText(bean.getAddress());
        // totalWages is a double, so 88 shows as "￥88.0".
        holder.tvMoney.setText("￥" + bean.getTotalWages());
        String pic = bean.getHeadPic();
        // A path not starting with "http" is prefixed with the fixed image host; headPic must be
        // non-null because startsWith is called on it.
        Glide.with(context).load(pic.startsWith("http") ? pic : "http://img.example:9010/" + pic).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvName, tvTime, tvAddress, tvMoney;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvAddress = view.findViewById(R.id.tv_address);
            tvMoney = view.findViewById(R.id.tv_money);
        }
    }
}
