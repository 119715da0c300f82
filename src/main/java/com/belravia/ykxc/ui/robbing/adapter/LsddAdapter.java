/*
 * Turns a list of per-day order summaries into rows of order time, order count and sum, and opens
 * CustomerHistoryDetailActivity on a tap with the row's orderTime passed as the extra named time.
 * The list is held by reference, and the tap reads it again at click time.
 */
package com.belravia.ykxc.ui.robbing.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravia.ykxc.R;
import com.belravia.ykxc.ui.my.activity.CustomerHistoryDetailActivity;
import com.belravia.ykxc.ui.my.bean.HistoryAdvertListBean;

import java.util.List;

/** One row per day of past orders; a tap opens that day's orders. */
public class LsddAdapter extends RecyclerView.Adapter<LsddAdapter.MyViewHolder> {
    Context context;
    List<HistoryAdvertListBean.DataBean.HistoryOrderListBean> beans;

    public LsddAdapter(Context context, List<HistoryAdvertListBean.DataBean.HistoryOrderListBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lsdd, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HistoryAdvertListBean.DataBean.HistoryOrderListBean bean = beans.get(position);
        holder.tvTime.setText(bean.getOrderTime());
        // The sum uses Java's default double formatting after the yuan sign, so 12.5 shows as
        // ￥12.5 and 12 as ￥12.0.
        holder.tvNum.setText("订单：" + bean.getOrderCount());
        holder.tvMoney.setText("￥" + bean.getOrderSum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the time string is passed; nothing else about the row reaches the detail
                // screen.
                Intent intent = new Intent(context, CustomerHistoryDetailActivity.class);
                // Uses the position captured at bind time, so the list must not shift between
                // binding and tapping without a rebind.
                intent.putExtra("time", beans.get(position).getOrderTime());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvNum, tvMoney;

        public MyViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvNum = view.findViewById(R.id.tv_num);
            tvMoney = view.findViewById(R.id.tv_money);
        }
    }
}
