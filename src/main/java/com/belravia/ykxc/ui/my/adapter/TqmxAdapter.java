/*
 * Renders GetCusWithdrawDeal.DataBean entries in the same item_dfsj row layout as DfsjAdapter.
 * Each row shows the entry id as an order label, the amount signed and colored by invite type, the
 * total amount and the creation time. The list is kept by reference, and the optional click
 * listener, attached during binding, receives the bean of the tapped row.
 */
package com.belravia.ykxc.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravia.ykxc.R;
import com.belravia.ykxc.ui.my.bean.GetCusWithdrawDeal;

import java.util.ArrayList;
import java.util.List;

public class TqmxAdapter extends RecyclerView.Adapter<TqmxAdapter.MyViewHolder>  {
    Context context;
    List<GetCusWithdrawDeal.DataBean> beans = new ArrayList<>();

    public TqmxAdapter(Context context, List<GetCusWithdrawDeal.DataBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public TqmxAdapter.MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dfsj, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(TqmxAdapter.MyViewHolder holder, final int position) {
        holder.tvName.setText("订单号："+beans.get(position).getId()+"");
        // Type 0 gives a plus sign in colorLightGreenPrimary and any other type a minus sign in
        // colorRedPrimary; an amount of 50 shows as +￥50 or -￥50. Both branches set the color
        // because holders are reused, and a recycled row would otherwise keep the previous row's
        // color.
        if (beans.get(position).getInviteType()==0){
            holder.tvMoney.setText("+￥" + beans.get(position).getInviteAmount());
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.colorLightGreenPrimary));
        }else {
            holder.tvMoney.setText("-￥" + beans.get(position).getInviteAmount());
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.colorRedPrimary));
        }
        holder.tvTv4.setText("￥" + beans.get(position).getInviteTotalAmount());
        holder.tvTime.setText(beans.get(position).getCreateTimeStr());
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the bean at the position captured when the row was bound, not at its
                    // current adapter position.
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




    private TqmxAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(GetCusWithdrawDeal.DataBean datas);
    }

    public void setOnItemClickListener(TqmxAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
