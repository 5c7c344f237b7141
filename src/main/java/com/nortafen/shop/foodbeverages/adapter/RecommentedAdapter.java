/*
 * Shows a list of FoodsModel.Foods in a RecyclerView, one inflated item_published_foods row per
 * entry, with image, name, sales count and a price block chosen from the discount, tsd or plain
 * price. setDatas replaces the list, addDatas extends it and deleteItem shortens it, each followed
 * by a RecyclerView notification so rows rebind. The delete button in each row hands its item and
 * position to the listener set through setOnClickListener. The adapter removes nothing on that
 * tap, so a row disappears only if the caller then calls deleteItem.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.nortafen.shop.R;
import com.nortafen.shop.foodbeverages.model.FoodsModel;

import java.util.List;

public class RecommentedAdapter extends RecyclerView.Adapter<RecommentedAdapter.ViewHolder> {

    /**
     * Null until setDatas; getItemCount then reports zero, but deleteItem and addDatas need a list
     * already set.
     */
    private List<FoodsModel.Foods> datas;
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private onClickListener listener;

    public RecommentedAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<FoodsModel.Foods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry and reports the removal, then marks the rows from that index on as changed
     * so they rebind with their new positions, which the delete handlers capture.
     */
    public void deleteItem(int positon) {
        datas.remove(positon);
        notifyItemRemoved(positon);
        notifyItemRangeChanged(positon, datas.size());
    }

    /**
     * Reports an insert starting at the current end, then appends; with 10 rows and 3 new items
     * the range is positions 10 to 12.
     */
    public void addDatas(List<FoodsModel.Foods> datas) {
        notifyItemRangeInserted(this.datas.size(),datas.size());
        this.datas.addAll(datas);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView attaches the row itself, while the parent still
        // supplies layout params.
        View view = layoutInflater.inflate(R.layout.item_published_foods, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodsModel.Foods data = datas.get(position);
        // headPic holds a path that is appended to a fixed image host prefix.
        Glide.with(context).load("http://img.shop.example/" + data.headPic).into(holder.header);
        holder.name.setText(data.typeName);
        // Price precedence: a positive discountMoney wins over a positive tsdPrice, and the plain
        // price shows only when both are zero or less. For example, price 20 with discountMoney 15
        // shows 15, with 20 struck through.
        if (data.discountMoney > 0){
            holder.price.setText("¥" + data.discountMoney);
            holder.originPrice.setText("¥" + data.price);
            // setPaintFlags adds strike-through and keeps the other paint flags. On a recycled row
            // the flag stays, but the plain-price branch clears the text, so nothing shows.
            holder.originPrice.setPaintFlags(holder.originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (data.discount > 0) {
                // The discount is multiplied by ten for the 折 label and rounded to one decimal, so
                // 0.8 gives 8.0.
                holder.discount.setText(Math.round(data.discount*100)/10.0 + "折");
                holder.discount.setVisibility(View.VISIBLE);
            } else {
                holder.discount.setVisibility(View.GONE);
            }
        } else if (data.tsdPrice > 0) {
            holder.price.setText("¥" + data.tsdPrice);
            holder.originPrice.setText("¥" + data.price);
            holder.originPrice.setPaintFlags(holder.originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The discount label is hidden here and in the plain branch so that a recycled row
            // does not keep a label from an earlier item.
            holder.discount.setVisibility(View.GONE);
        } else {
            holder.price.setText("¥" + data.price);
            holder.originPrice.setText("");
            holder.discount.setVisibility(View.GONE);
        }


        holder.count.setText("销量 " + data.monthSales);
        // Each bind sets a new listener, replacing the one from the row's previous item; it
        // captures this bind's data and position.
        holder.itemShopLvBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.deleteRecomment(data,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero before setDatas, so the adapter can be attached before any data arrives.
        return null == datas ? 0 : datas.size();
    }

    /**
     * View references for one row, looked up once when the row is created and reused for every
     * item the row later shows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header)
        RoundedImageView header;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.origin_price)
        TextView originPrice;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.item_shop_lv_all)
        RelativeLayout itemShopLvAll;
        @BindView(R.id.item_shop_lv_btnDelete)
        Button itemShopLvBtnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Delete callback; receives the tapped item and the position it had when the row was bound.
     */
    public interface onClickListener {
        void deleteRecomment(FoodsModel.Foods data,int position);
    }

}
