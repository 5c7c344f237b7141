/*
 * Shows foods the user can pick, each row with a picture, name, monthly sales, price per unit and
 * a selection icon that mirrors the item's isSelect flag. Tapping the row passes the item and its
 * position to the listener. Tapping the icon flips isSelect on the item itself and tells the
 * listener to add or remove that item, so the listener can keep its set of picked foods in step
 * with the rows.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.FoodsBean;

import java.util.List;

public class FoodsAdapter extends RecyclerView.Adapter<FoodsAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private List<FoodsBean.Foods> datas;
    private Context context;

    public FoodsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Valid only after setDatas has installed a list that accepts addAll; new items land after the
     * current last row, so 20 rows plus 10 new ones announce positions 20 to 29.
     */
    public void addDatas(List<FoodsBean.Foods> datas) {
        notifyItemRangeInserted(this.datas.size(), datas.size());
        notifyItemRangeChanged(this.datas.size(), datas.size());
        this.datas.addAll(datas);
    }

    /**
     * Public, so callers may also assign it directly instead of going through setOnClickListener.
     */
    public FoodsAdapter.onClickListener listener;

    public void setOnClickListener(FoodsAdapter.onClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<FoodsBean.Foods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_select_foods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FoodsBean.Foods data = datas.get(position);
        Glide.with(context).load("http://oss.shop.example/" + data.headPic).into(holder.itemShopDetailLvIvIcon);
        holder.itemShopDetailLvTvName.setText(data.name);
        holder.itemShopDetailLvTvCount.setText("月售" + data.monthSales + "单");
        // Price and unit share one label; price 12.5 and unit kg give "¥12.5/kg".
        holder.itemShopDetailLvTvPrice.setText("¥" + data.price + "/" + data.unit);
        // The selected state comes from the item, so a recycled row shows the flag of whichever
        // item it is currently bound to.
        holder.selectIcon.setSelected(data.isSelect);
        holder.itemShopLvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(data, position);
                }
            }
        });
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag changes on the item object, so it persists when the row is rebound.
                // Unlike the row tap, this path calls listener without a null check, so a listener
                // must be set before the icon is tapped.
                data.isSelect = !data.isSelect;
                if (data.isSelect) {
                    listener.addGoods(data);
                } else {
                    listener.removeGoods(data);
                }
                // Passing data as the payload redraws only this row; datas.set stores the same
                // object back at position.
                notifyItemChanged(position, data);
                datas.set(position, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shop_lv_all)
        RelativeLayout itemShopLvAll;
        @BindView(R.id.item_shop_detail_lv_iv_icon)
        RoundedImageView itemShopDetailLvIvIcon;
        @BindView(R.id.item_shop_detail_lv_tv_name)
        TextView itemShopDetailLvTvName;
        @BindView(R.id.item_shop_detail_lv_tv_count)
        TextView itemShopDetailLvTvCount;
        @BindView(R.id.item_shop_detail_lv_tv_price)
        TextView itemShopDetailLvTvPrice;
        @BindView(R.id.select_icon)
        ImageView selectIcon;
        @BindView(R.id.item_shop_detail_lv_btnDelete)
        Button itemShopDetailLvBtnDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * addGoods follows a switch to selected and removeGoods follows a switch back, each called
     * with the toggled item.
     */
    public interface onClickListener {
        void onClick(FoodsBean.Foods data, int position);

        void addGoods(FoodsBean.Foods data);

        void removeGoods(FoodsBean.Foods data);
    }
}
