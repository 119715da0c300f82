/*
 * Shows a list of job advert entries in a RecyclerView, one card per entry, using the
 * item_index_dd layout. Each holder gets its views through ButterKnife binding. onBindViewHolder
 * fills them from the entry at that position: title, sign-in icon, wages, time span, address,
 * reward and a remotely loaded picture. A caller may register a listener before rows are bound to
 * receive the tapped entry.
 */
package com.belravia.ykxc.ui.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravia.ykxc.R;
import com.belravia.ykxc.ui.my.bean.CustomerAdvertListBean;
import com.belravia.ykxc.util.ImageLoader;

import java.util.List;

public class IndexDdAdapter extends RecyclerView.Adapter<IndexDdAdapter.ViewHolder> {

    /**
     * Stored by reference, so the caller's list is what is shown, and its size drives
     * getItemCount.
     */
    private List<CustomerAdvertListBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    public IndexDdAdapter(Context mContext, List<CustomerAdvertListBean.DataBean> mList) {
        this.mList = mList;
        this.mContext=mContext;
        inflater=LayoutInflater.from(mContext);
    }
    @Override
    public IndexDdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attachment to the RecyclerView, and the parent only supplies layout
        // params.
        return new ViewHolder(inflater.inflate(R.layout.item_index_dd,parent,false));
    }

    @Override
    public void onBindViewHolder(IndexDdAdapter.ViewHolder holder, int position) {
        holder.tvAddressWorkname.setText(mList.get(position).getCompanyName()+"-"+mList.get(position).getWorkRemark());
        // Sign state 0 shows the sign-in icon and 1 shows the signed icon. Any other value leaves
        // both icons as the recycled holder last had them.
        switch (mList.get(position).getSignState()){
            case 0:
                holder.ivQiandao.setVisibility(View.VISIBLE);
                holder.ivYiQiandao.setVisibility(View.GONE);
                break;
            case 1:
                holder.ivQiandao.setVisibility(View.GONE);
                holder.ivYiQiandao.setVisibility(View.VISIBLE);
                break;
        }
        // A total of 0.0 hides llSj, but the reward check below sets its visibility again, so the
        // reward decides the final state.
        if (mList.get(position).getTotalWages()==0.0){
            holder.llSj.setVisibility(View.GONE);
        }else {
            holder.llSj.setVisibility(View.VISIBLE);
            holder.tvTotalWages.setText("￥"+mList.get(position).getTotalWages());
        }
        holder.tvTotalWages.setText("￥"+mList.get(position).getTotalWages());
        holder.tvTime.setText(mList.get(position).getPostedTimeStr()+"  "+mList.get(position).getStartYjTimeStr()+"-"+mList.get(position).getEndYjTimeStr());
        // Amounts are appended as Java prints the number, with no rounding or formatting.
        holder.tvHourlyPay.setText("￥"+mList.get(position).getHourlyPay()+"/小时");
        holder.tvAddress.setText(mList.get(position).getAddress());
        holder.tvShanghourlyPay.setText("￥"+mList.get(position).getHourlyReward()+"/小时");
        if (mList.get(position).getRobbingRewardMoney()==0.0){
            holder.llSj.setVisibility(View.GONE);
        }else {
            holder.llSj.setVisibility(View.VISIBLE);
            holder.tvShangtotalWages.setText("￥"+mList.get(position).getRobbingRewardMoney());
        }
        // The entry's picture path is appended to a fixed server address before loading into img.
        ImageLoader.loadImagUtils(mContext, "http://img-server.example:9010/"+mList.get(position).getHeadPic(),holder.img);
        // Only rows bound after a listener is set get a click handler, and the position is
        // captured at bind time.
        if (onItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(mList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_address_workname)
        TextView tvAddressWorkname;
        @BindView(R.id.tv_hourlyPay)
        TextView tvHourlyPay;
        @BindView(R.id.tv_totalWages)
        TextView tvTotalWages;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_shanghourlyPay)
        TextView tvShanghourlyPay;
        @BindView(R.id.tv_shangtotalWages)
        TextView tvShangtotalWages;
        @BindView(R.id.iv_qiandao)
        ImageView ivQiandao;
        @BindView(R.id.iv_yiqiandao)
        ImageView ivYiQiandao;
        @BindView(R.id.ll_sj)
        LinearLayout llSj;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row's view.
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Null until setOnItemClickListener is called.
     */
    private  OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(CustomerAdvertListBean.DataBean address);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
