/*
 * Shows in-progress entries with company, times, address, wages and a picture, and keeps a live
 * countdown per row. Each bind cancels the holder's earlier timer, chooses the start or the end
 * time as target, and runs a one-second CountDownTimer kept in timers; when it finishes, the row
 * is rebound so the next phase is picked. Taps pass the entry to an optional listener.
 */
package com.belravia.ykxc.ui.robbing.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravia.ykxc.R;
import com.belravia.ykxc.ui.my.bean.CustomerAdvertListBean;
import com.bumptech.glide.Glide;

import java.util.List;

/** Orders in progress; each row counts down to its start, then to its end (epoch milliseconds). */
public class JxzddAdapter extends RecyclerView.Adapter<JxzddAdapter.MyViewHolder> {
    Context context;
    List<CustomerAdvertListBean.DataBean> beans;
    private OnItemClickListener onItemClickListener;
    // one running timer per row view, keyed by the view holder
    private final SparseArray<CountDownTimer> timers = new SparseArray<>();

    public JxzddAdapter(Context context, List<CustomerAdvertListBean.DataBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jxzdd, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CustomerAdvertListBean.DataBean bean = beans.get(position);
        holder.tvName.setText(bean.getCompanyName() + "-" + bean.getWorkRemark());
        holder.tvTime.setText(bean.getPostedTimeStr() + "  " + bean.getStartYjTimeStr() + "-" + bean.getEndYjTimeStr());
        holder.tvAddress.setText(bean.getAddress());
        holder.tvMoney.setText("￥" + bean.getTotalWages());
        String pic = bean.getHeadPic();
        // Paths starting with http are used as they are, anything else is appended to a fixed
        // image host, so a/b.png becomes the host plus a/b.png; a null path throws here.
        Glide.with(context).load(pic.startsWith("http") ? pic : "http://img.example:9010/" + pic).into(holder.img);

        // A recycled holder may still own a timer from its previous row; cancelling it first stops
        // two timers writing into the same tvDjs.
        CountDownTimer old = timers.get(holder.hashCode());
        if (old != null) {
            old.cancel();
            timers.remove(holder.hashCode());
        }
        long now = System.currentTimeMillis();
        // The phase is fixed at bind time: before the start the target is the start time,
        // afterwards the end time. Example: start 10:00, end 12:00, now 11:00 gives started true
        // and 3600000 ms to count.
        final boolean started = now >= bean.getStartYjTime();
        long target = started ? bean.getEndYjTime() : bean.getStartYjTime();
        // Only true when already started and past the end, since before the start the target lies
        // ahead; then no timer runs.
        if (target <= now) {
            holder.tvDjs.setText("已结束");
        } else {
            CountDownTimer timer = new CountDownTimer(target - now, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.tvDjs.setText((started ? "距结束 " : "距开始 ") + format(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // rebinding switches the row to the end countdown, or to 已结束
                    int pos = holder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer bound to an adapter row, so there
                    // is nothing to refresh.
                    if (pos != RecyclerView.NO_POSITION) {
                        notifyItemChanged(pos);
                    }
                }
            }.start();
            timers.put(holder.hashCode(), timer);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(beans.get(position));
                }
            }
        });
    }

    /**
     * Turns milliseconds into hours:minutes:seconds, dropping the sub-second rest; hours are not
     * capped at 24. Example: 3725000 ms gives 3725 s, so 01:02:05.
     */
    private static String format(long millis) {
        long s = millis / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /**
     * Cancels every stored timer and empties the map; without this, running timers keep writing to
     * their rows until they finish.
     */
    public void cancelAllTimers() {
        for (int i = 0; i < timers.size(); i++) {
            timers.valueAt(i).cancel();
        }
        timers.clear();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvName, tvTime, tvAddress, tvMoney, tvDjs;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvAddress = view.findViewById(R.id.tv_address);
            tvMoney = view.findViewById(R.id.tv_money);
            tvDjs = view.findViewById(R.id.tv_djs);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CustomerAdvertListBean.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
