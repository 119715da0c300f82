/*
 * Shows WdfwBean list items as rows inflated from item_wdfw. onBindViewHolder fills each row from
 * the bean at its position: nickname, a company-and-remark line, a creation time text and a head
 * picture loaded with Glide.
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
import com.belravia.ykxc.ui.my.bean.WdfwBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class WdfwAdapter extends RecyclerView.Adapter<WdfwAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference; the caller must notify the adapter after changing it.
     */
    List<WdfwBean.DataBean.ListBean> beans;

    public WdfwAdapter(Context context, List<WdfwBean.DataBean.ListBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wdfw, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WdfwBean.DataBean.ListBean bean = beans.get(position);
        holder.tvName.setText(bean.getNickName());
        // Company and remark are joined by a hyphen, so "A" and "B" give "A-B".
        holder.tvWork.setText(bean.getCompanyName() + "-" + bean.getWorkRemark());
        holder.tvTime.setText(bean.getCreateTimeStr());
        String pic = bean.getHeadPic();
        // Paths not starting with "http" get the fixed image host prepended; headPic must be
        // non-null for startsWith.
        Glide.with(context).load(pic.startsWith("http") ? pic : "http://img.example:9010/" + pic).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvName, tvWork, tvTime;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tvName = view.findViewById(R.id.tv_name);
            tvWork = view.findViewById(R.id.tv_work);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
