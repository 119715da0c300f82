/*
 * Each row shows an invitee's name, a reward amount and a head picture. Rows are inflated from
 * item_ydsjdel and filled in onBindViewHolder from the YdsjDelBean item at that position.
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
import com.belravia.ykxc.ui.my.bean.YdsjDelBean;
import com.bumptech.glide.Glide;

import java.util.List;

/** The invitees of one rewarded order, shown inside a YdsjAdapter row. */
public class YdsjdelAdapter extends RecyclerView.Adapter<YdsjdelAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, not copied; the caller notifies the adapter after changing it.
     */
    List<YdsjDelBean.DataBean> beans;

    public YdsjdelAdapter(Context context, List<YdsjDelBean.DataBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ydsjdel, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        YdsjDelBean.DataBean bean = beans.get(position);
        holder.tvName.setText(bean.getCusName());
        // The amount is concatenated after "+￥", so a reward of 3.5 shows "+￥3.5".
        holder.tvMoney.setText("+￥" + bean.getInviterRewardAmount());
        String pic = bean.getCusHeadpic();
        // cusHeadpic must be non-null; a value not starting with "http" gets the fixed image host
        // prepended.
        Glide.with(context).load(pic.startsWith("http") ? pic : "http://img.example:9010/" + pic).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvName, tvMoney;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tvName = view.findViewById(R.id.tv_name);
            tvMoney = view.findViewById(R.id.tv_money);
        }
    }
}
