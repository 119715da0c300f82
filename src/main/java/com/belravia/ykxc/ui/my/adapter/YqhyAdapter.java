/*
 * Shows the InviteCodeBindingListBean items of a GetCustomeInvitationcodeBean as rows inflated
 * from item_yqhy. onBindViewHolder fills each row with a nickname, a creation time and a head
 * picture loaded by Glide.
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
import com.belravia.ykxc.ui.my.bean.GetCustomeInvitationcodeBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class YqhyAdapter extends RecyclerView.Adapter<YqhyAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, not copied; the caller must notify the adapter after changing it.
     */
    List<GetCustomeInvitationcodeBean.DataBean.InviteCodeBindingListBean> beans;

    public YqhyAdapter(Context context, List<GetCustomeInvitationcodeBean.DataBean.InviteCodeBindingListBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yqhy, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetCustomeInvitationcodeBean.DataBean.InviteCodeBindingListBean bean = beans.get(position);
        holder.tvName.setText(bean.getNickName());
        holder.tvTime.setText(bean.getCreateTimeStr());
        String pic = bean.getHeadPic();
        // headPic must be non-null because startsWith is called on it; a path without an "http"
        // start is prefixed with the fixed image host.
        Glide.with(context).load(pic.startsWith("http") ? pic : "http://img.example:9010/" + pic).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvName, tvTime;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
