/*
 * Turns a list of DfsjBean.DataBean into RecyclerView rows inflated from item_dfsj. Each row shows
 * the company name and work remark, the invite amount, the creation time and the total amount. The
 * caller's list is kept by reference, so the adapter reflects later changes to it once it is
 * notified. An optional click listener hands the tapped row's bean back to the caller; it is
 * attached while rows are bound, so it has to be set before the list is shown.
 */
package com.belravia.ykxc.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravia.ykxc.R;
import com.belravia.ykxc.ui.my.bean.DfsjBean;

import java.util.ArrayList;
import java.util.List;

public class DfsjAdapter extends RecyclerView.Adapter<DfsjAdapter.MyViewHolder>  {
    Context context;
    List<DfsjBean.DataBean> beans = new ArrayList<>();

    public DfsjAdapter(Context context, List<DfsjBean.DataBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public DfsjAdapter.MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dfsj, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(DfsjAdapter.MyViewHolder holder, final int position) {
        // For company A and remark B the name reads A-B; an invite amount of 5 shows as +￥5.
        holder.tvName.setText(beans.get(position).getCompanyName() + "-" + beans.get(position).getWorkRemark());
        holder.tvMoney.setText("+￥" + beans.get(position).getInviteAmount());
        holder.tvTime.setText(beans.get(position).getCreateTimeStr());
        holder.tvTv4.setText("￥" + beans.get(position).getInviteTotalAmount());
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time, so the bean passed is whatever sits
                    // at that index when the row is tapped.
                    onItemClickListener.onItemClick(beans.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney, tvTime,tvTv4,tvName;

        public MyViewHolder(View view) {
            super(view);
            tvMoney = view.findViewById(R.id.tv_money);
            tvTime = view.findViewById(R.id.tv_time);
            tvTv4 = view.findViewById(R.id.tv_tv4);
            tvName = view.findViewById(R.id.tv_name);
        }
    }




    private DfsjAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(DfsjBean.DataBean datas);
    }

    public void setOnItemClickListener(DfsjAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
