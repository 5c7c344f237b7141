/*
 * Lists a shop's goods (OnLineGoods.OnLineFood) as rows and forwards four kinds of taps to one
 * onClickListener: take down, edit, the promote button and detail. setDatas replaces the list and
 * redraws it. addDatas extends it, updateItem changes one index and removeGoods shortens it, all
 * working on the same list instance the caller passed in. onBindViewHolder picks the type badge
 * and visible buttons from goodsType and builds the price texts from discountMoney, tsdPrice and
 * price. setOnItemDetailClickListener must be called before rows are tapped.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.nortafen.shop.R;
import com.nortafen.shop.foodbeverages.model.OnLineGoods;

import java.util.List;

public class AllFoodsAdapter extends RecyclerView.Adapter<AllFoodsAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Shared with the caller: addDatas, updateItem and removeGoods change this list in place, so
     * the caller's list changes as well.
     */
    private List<OnLineGoods.OnLineFood> datas;
    private onClickListener listener;


    public AllFoodsAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<OnLineGoods.OnLineFood> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<OnLineGoods.OnLineFood> datas) {
        // The inserted range starts at the old size: with 10 rows and 5 new ones, rows 10 to 14
        // are announced. datas must already be set, since this.datas.size() is read first.
        notifyItemRangeInserted(this.datas.size(), datas.size());
        this.datas.addAll(datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_all_foods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final OnLineGoods.OnLineFood data = datas.get(position);

        // headPic is appended to a fixed host prefix and loaded by Glide into the rounded image.
        Glide.with(context).load("http://oss.shop.example/" + data.headPic).into(holder.itemShopIv);

        holder.itemShopTvName.setText(data.name);
        // goodsType "1" shows the first badge, hides groupTxt and the down button, and shows the
        // promote button. Any other value shows the second badge, shows groupTxt and down, and
        // hides the promote button. Each branch sets all four views because holders are reused,
        // and goodsType must not be null since equals is called on it.
        if (data.goodsType.equals("1")) {
            holder.typeIcon.setImageResource(R.mipmap.waimai_bg_topbg);
            holder.groupTxt.setVisibility(View.GONE);
            holder.itemShopDown.setVisibility(View.GONE);
            holder.itemShopBtn.setVisibility(View.VISIBLE);
        } else {
            holder.typeIcon.setImageResource(R.mipmap.tuangou_bg_topbg);
            holder.groupTxt.setVisibility(View.VISIBLE);
            holder.itemShopDown.setVisibility(View.VISIBLE);
            holder.itemShopBtn.setVisibility(View.GONE);
        }

        if (data.discount > 0.0) {
            holder.discount.setVisibility(View.VISIBLE);
            // Example: a discount of 0.85 gives Math.round(85.0) = 85, then 85 / 10.0 = 8.5, shown
            // as 8.5折. A discount of 0.8 gives 8.0折. A zero or negative discount hides the label.
            holder.discount.setText(Math.round(data.discount * 100) / 10.0 + "折");
        } else {
            holder.discount.setVisibility(View.GONE);
        }

        // Three price cases are checked in order. A positive discountMoney wins and the button
        // reads 取消推广. Otherwise a positive tsdPrice is shown and the button reads 推广. Otherwise
        // the plain price is shown and the second line is emptied. In the first two cases price
        // appears on the second line, struck through. A non-empty unit follows a slash:
        // discountMoney 12.0 with unit kg gives ¥12.0/kg. unit must not be null.
        if (data.discountMoney > 0.0) {
            if (!data.unit.isEmpty()) {
                holder.itemShopNumTsd.setText("¥" + data.discountMoney + "/" + data.unit);
            } else {
                holder.itemShopNumTsd.setText("¥" + data.discountMoney);
            }
            holder.itemShopNum.setText("原价:" + data.price);
            holder.itemShopBtn.setText("取消推广");
            // setPaintFlags adds strike-through and keeps the other paint flags. The flag stays on a
            // recycled holder, but the third branch sets empty text, so nothing struck through is
            // visible.
            holder.itemShopNum.setPaintFlags(holder.itemShopNum.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            if (data.tsdPrice > 0.0) {
                if (!data.unit.isEmpty()) {
                    holder.itemShopNumTsd.setText("¥" + data.tsdPrice + "/" + data.unit);
                } else {
                    holder.itemShopNumTsd.setText("¥" + data.tsdPrice);
                }
                holder.itemShopBtn.setText("推广");
                holder.itemShopNum.setText("原价:" + data.price);
                holder.itemShopNum.setPaintFlags(holder.itemShopNum.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                if (!data.unit.isEmpty()) {
                    holder.itemShopNumTsd.setText("¥" + data.price + "/" + data.unit);
                } else {
                    holder.itemShopNumTsd.setText("¥" + data.price);
                }
                holder.itemShopBtn.setText("推广");
                holder.itemShopNum.setText("");
            }
        }
        holder.itemShopTvSale.setText("已售" + data.allSaleNum);
        // data and position are captured at bind time and passed unchanged to the listener, which
        // must be non-null when the tap happens.
        holder.itemShopDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.down(data, position);
            }
        });
        holder.itemShopEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.edit(data, position);
            }
        });
        holder.itemShopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.recomment(data, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(data, position);
            }
        });
    }

    public void setOnItemDetailClickListener(onClickListener listener) {
        this.listener = listener;

    }


    public interface onClickListener {
        void down(OnLineGoods.OnLineFood bean, int postion);

        void edit(OnLineGoods.OnLineFood bean, int postion);

        void recomment(OnLineGoods.OnLineFood bean, int postion);

        void detailOnClick(OnLineGoods.OnLineFood bean, int position);
    }

    /**
     * Drops one element from the shared list, announces the removal, then asks rows from position
     * onward to rebind so their captured positions are refreshed. Example: after removing index 2
     * of 5, the former index 3 rebinds and then reports 2.
     */
    public void removeGoods(int position) {
        datas.remove(position);
        notifyItemRangeRemoved(position, 1);
        notifyItemRangeChanged(position, datas.size());

    }

    public void updateItem(OnLineGoods.OnLineFood food, int position) {

        // The food object is sent as the change payload. The list entry is replaced right after,
        // and the rebind runs on a later layout pass, so it reads the new entry from datas.
        notifyItemChanged(position, food);
        datas.set(position, food);
    }


    @Override
    public int getItemCount() {
        // Zero rows until setDatas supplies a list.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_shop_iv)
        RoundedImageView itemShopIv;
        @BindView(R.id.item_shop_tv_name)
        TextView itemShopTvName;
        @BindView(R.id.type_icon)
        ImageView typeIcon;
        @BindView(R.id.group_txt)
        TextView groupTxt;
        @BindView(R.id.item_shop_num_tsd)
        TextView itemShopNumTsd;
        @BindView(R.id.item_shop_num)
        TextView itemShopNum;
        @BindView(R.id.item_shop_tv_sale)
        TextView itemShopTvSale;
        @BindView(R.id.item_shop_tv_time)
        TextView itemShopTvTime;
        @BindView(R.id.item_shop_down)
        TextView itemShopDown;
        @BindView(R.id.item_shop_edt)
        TextView itemShopEdt;
        @BindView(R.id.item_shop_btn)
        TextView itemShopBtn;
        @BindView(R.id.item_shop_ll)
        RelativeLayout itemShopLl;
        @BindView(R.id.discount)
        TextView discount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
