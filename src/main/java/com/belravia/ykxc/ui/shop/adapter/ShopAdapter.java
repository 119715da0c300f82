/*
 * Fills shop rows with name, address, a labelled phone number and a picture loaded through Glide,
 * and forwards a tap on a row to an optional listener along with that row's entry. The listener
 * may be set at any time; with none set, taps are ignored.
 */
package com.belravia.ykxc.ui.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravia.ykxc.R;
import com.belravia.ykxc.ui.my.bean.ShopBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.MyViewHolder> {
    Context context;
    List<ShopBean.DataBean> beans;
    private OnItemClickListener onItemClickListener;

    public ShopAdapter(Context context, List<ShopBean.DataBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ShopBean.DataBean bean = beans.get(position);
        holder.tvName.setText(bean.getMerName());
        holder.tvAddress.setText(bean.getAddress());
        // The label is prepended even when the phone is null, which string concatenation then
        // prints as the text null.
        holder.tvPhone.setText("电话：" + bean.getPhone());
        String pic = bean.getHeadPic();
        // Absolute URLs starting with http pass through unchanged; other values are appended to
        // the fixed image host. A null picture path throws before loading.
        Glide.with(context).load(pic.startsWith("http") ? pic : "http://img.example:9010/" + pic).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Looks the entry up again by the bind-time position rather than reusing the
                    // bound bean.
                    onItemClickListener.onItemClick(beans.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvName, tvAddress, tvPhone;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
            tvPhone = view.findViewById(R.id.tv_phone);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ShopBean.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
