/*
 * Adapter for the discount goods list. It holds the rows, binds each one to a row layout with an
 * image, prices, the discount and monthly sales, and reports row taps and delete taps to one
 * listener. Rows arrive whole through setDatas, grow through addDatas and shrink through
 * removeGoods, each sending RecyclerView change notifications. Click handlers capture a row's data
 * and position at bind time, so the rows after a removal are rebound.
 */
package com.nortafen.shop.home.discount;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.DiscountGoods;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscountAdapter extends  RecyclerView.Adapter<HomeDiscountAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null until the first setDatas or addDatas; getItemCount treats null as empty.
     */
    private List<DiscountGoods.Goods> datas;
    /**
     * Single listener; rows skip their callbacks while it is null.
     */
    private onClickListener listener;
    public HomeDiscountAdapter(Context context){
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }


    public void setDatas(List<DiscountGoods.Goods> datas){
        // Stores the caller's list itself, so later appends and removals change that list too;
        // null makes the list empty.
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list from setDatas, or to a new list if there is none; a null page adds
     * nothing. Example: with 10 rows and 10 new ones, positions 10 to 19 are inserted.
     */
    public void addDatas(List<DiscountGoods.Goods> datas) {
        if (datas == null) {
            return;
        }
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        int startPosition = this.datas.size();
        int itemCount = datas.size();
        notifyItemRangeInserted(startPosition, itemCount);
        notifyItemRangeChanged(startPosition, itemCount);
        this.datas.addAll(datas);
    }

    /**
     * A position outside the list makes remove throw.
     */
    public void removeGoods(int position){
        this.datas.remove(position);
        notifyItemRangeRemoved(position, 1);
        // Example: with 5 rows, removing position 1 rebinds the 3 rows now at 1 to 3, so their
        // captured positions match again.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /**
     * Removes the row that holds goods now (an earlier removal may have moved it up); nothing when
     * a refresh has replaced the list meanwhile.
     */
    public void removeGoods(DiscountGoods.Goods goods) {
        int current = datas.indexOf(goods);
        if (current >= 0) {
            removeGoods(current);
        }
    }

    /**
     * position is the row's index when it was last bound.
     */
    public interface onClickListener {
        void onClick(DiscountGoods.Goods goods, int position);
        void delete(DiscountGoods.Goods goods, int position);
    }

    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView adds
        // the view itself.
        return  new ViewHolder(layoutInflater.inflate(R.layout.item_discount_home_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DiscountGoods.Goods data = datas.get(position);
        // The image path is appended to a fixed host; a failed load shows the default image.
        Glide.with(context).load("http://oss.shop-images.example/" + data.headPic).apply(new RequestOptions().error(R.mipmap.img_default)).into(holder.header);
        holder.name.setText(data.name);
        holder.price.setText("¥" + data.discountMoney);
        holder.unit.setText("/" + data.unit);
        holder.originPrice.setText("原价:" + data.price);
        holder.count.setText("月售" + data.monthSales + "单");
        // setFlags replaces the paint's flags with strike-through alone rather than adding it to
        // them.
        holder.originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.delete(data, position);
                }
            }
        });
        holder.discount.setText(data.discount + "折");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(data, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0: datas.size();
    }

    class ViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.header)
        RoundedImageView header;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.origin_price)
        TextView originPrice;
        @BindView(R.id.count)
        TextView count;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
