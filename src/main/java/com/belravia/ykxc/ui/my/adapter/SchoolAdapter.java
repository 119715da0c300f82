/*
 * Lists schools by name and reports a tapped row. onBindViewHolder sets each row's text and a
 * click listener. A click is forwarded, with the school bean at that row, to the listener
 * registered through setOnItemClickListener, if there is one.
 */
package com.belravia.ykxc.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravia.ykxc.R;
import com.belravia.ykxc.ui.my.bean.SchoolBean;

import java.util.List;

public class SchoolAdapter extends RecyclerView.Adapter<SchoolAdapter.MyViewHolder> {
    Context context;
    List<SchoolBean.DataBean> beans;
    /**
     * Optional and null until set; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public SchoolAdapter(Context context, List<SchoolBean.DataBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_school, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvName.setText(beans.get(position).getSchoolName());
        // A new listener is attached on every bind, replacing the one from the row's earlier
        // position when the holder is reused.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reads the bean at click time, using the position captured when the row was
                    // bound.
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
        TextView tvName;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SchoolBean.DataBean resBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
