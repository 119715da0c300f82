/*
 * Lists text-only entries from item_xxzx rows. Each row shows a title, content and creation time
 * from the XxzxBean item at its position, and its three views are cached in MyViewHolder.
 */
package com.belravia.ykxc.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravia.ykxc.R;
import com.belravia.ykxc.ui.my.bean.XxzxBean;

import java.util.List;

public class XxzxAdapter extends RecyclerView.Adapter<XxzxAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference; changes show only after the caller notifies the adapter.
     */
    List<XxzxBean.DataBean> beans;

    public XxzxAdapter(Context context, List<XxzxBean.DataBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xxzx, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each line reads beans.get(position) again, and all three calls refer to the same item.
        holder.tvTitle.setText(beans.get(position).getTitle());
        holder.tvContent.setText(beans.get(position).getContent());
        holder.tvTime.setText(beans.get(position).getCreateTimeStr());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent, tvTime;

        /**
         * findViewById runs once per holder when the row is created, not on each bind.
         */
        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
