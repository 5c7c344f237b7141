/*
 * Shows an order's status history as a vertical timeline in a RecyclerView. Callers create the
 * adapter with a Context, then setData replaces the list or addData appends to it, each followed
 * by a full redraw. onBindViewHolder turns each entry's orderState code into a status label. It
 * paints the first row with the highlight color and dot and the rest in gray. It also hides the
 * connecting line and divider on the last row so the timeline ends there.
 */
package com.nortafen.shop.order.orderKid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.order.orderKid.entity.OrderKidData;

import java.util.ArrayList;
import java.util.List;

public class OrderKidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<OrderKidData> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public OrderKidAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Stores the caller's list itself, so later addData calls append into that same list; it must
     * not be null, since getItemCount calls size on it.
     */
    public void setData(List<OrderKidData> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * A null moreList is ignored; otherwise items go after the current ones, e.g. 3 loaded plus 2
     * more gives rows 0 to 4, and the full redraw lets row 2 show its line again now that it is no
     * longer last.
     */
    public void addData(List<OrderKidData> moreList) {
        if (moreList != null) {
            mList.addAll(moreList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets its layout params.
        return new OrderKidViewHolder(mInflater.inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderKidViewHolder viewHolder = (OrderKidViewHolder) holder;

        OrderKidData data = mList.get(position);
        viewHolder.acceptTimeTv.setText(data.created);
        viewHolder.acceptNumTv.setText(data.orderNumber);

        // orderState must not be null, since equals is called on it; codes 5 through 10 all show
        // the completed label, and an unlisted code sets no text, so a recycled row keeps the
        // previous label.
        if (data.orderState.equals("1")) {
            viewHolder.acceptStationTv.setText("订单提交生成");
        } else if (data.orderState.equals("2")) {
            viewHolder.acceptStationTv.setText("订单已支付");
        } else if (data.orderState.equals("3")) {
            viewHolder.acceptStationTv.setText("骑手正在赶往商家");
        } else if (data.orderState.equals("4")) {
            viewHolder.acceptStationTv.setText("配送员正在配送");
        } else if (data.orderState.equals("5")) {
            viewHolder.acceptStationTv.setText("订单已完成");
        } else if (data.orderState.equals("6")) {
            viewHolder.acceptStationTv.setText("订单已完成");
        } else if (data.orderState.equals("7")) {
            viewHolder.acceptStationTv.setText("订单已完成");
        } else if (data.orderState.equals("8")) {
            viewHolder.acceptStationTv.setText("订单已完成");
        } else if (data.orderState.equals("9")) {
            viewHolder.acceptStationTv.setText("订单已完成");
        } else if (data.orderState.equals("10")) {
            viewHolder.acceptStationTv.setText("订单已完成");
        } else if (data.orderState.equals("11")) {
            viewHolder.acceptStationTv.setText("订单已取消");
        } else if (data.orderState.equals("12")) {
            viewHolder.acceptStationTv.setText("商家已接单");
        }else if(data.orderState.equals("13")){
            viewHolder.acceptStationTv.setText("申请退货");
        }else if(data.orderState.equals("14")){
            viewHolder.acceptStationTv.setText("同意退货");
        }else if(data.orderState.equals("15")){
            viewHolder.acceptStationTv.setText("拒绝退货");
        }else if(data.orderState.equals("16")){
            viewHolder.acceptStationTv.setText("货物已归还商家");
        }else if (data.orderState.equals("999")){
            viewHolder.acceptStationTv.setText( "等待商家接单");
        }

        // Only row 0 gets the main color and orange dot; every other row is reset to gray, which
        // matters because rows are recycled.
        if (position == 0) {
            viewHolder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
            viewHolder.dotIv.setImageResource(R.mipmap.empress_orange);
        } else {
            viewHolder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
            viewHolder.dotIv.setImageResource(R.mipmap.empress_gray);
        }

        // With a single entry, row 0 is both highlighted and last, so it shows the orange dot with
        // no line below it.
        if (position == mList.size() - 1) {
            viewHolder.timeLineView.setVisibility(View.INVISIBLE);
            viewHolder.dividerLineView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.timeLineView.setVisibility(View.VISIBLE);
            viewHolder.dividerLineView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, so they are ready as soon as
     * onCreateViewHolder returns the holder.
     */
    class OrderKidViewHolder extends RecyclerView.ViewHolder {
        public OrderKidViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.dot_iv)
        ImageView dotIv;
        @BindView(R.id.accept_station_tv)
        TextView acceptStationTv;
        @BindView(R.id.accept_time_tv)
        TextView acceptTimeTv;
        @BindView(R.id.accept_num_tv)
        TextView acceptNumTv;
        @BindView(R.id.divider_line_view)
        View dividerLineView;
        @BindView(R.id.empty_view)
        View emptyView;
        @BindView(R.id.time_line_view)
        View timeLineView;

    }
}
