/*
 * Lists group-buy goods in a RecyclerView and reports delete and edit taps to one listener.
 * setDatas replaces the list, addDatas appends a page to it, and the deleteItem overloads remove a
 * row with animated notifications. Each row shows an image, the name, a price with its unit, the
 * count of opened groups, and a recommendation label that is hidden when isHot is "0".
 */
package com.nortafen.shop.me.administer;

import android.content.Context;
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
import com.nortafen.shop.R;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;

import java.util.List;

public class AllCountryPublishedAdapter extends RecyclerView.Adapter<AllCountryPublishedAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ShopFragmentData> datas;
    /**
     * Must be set before any row's delete or edit view is tapped, as the click handlers call it
     * directly.
     */
    public onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public AllCountryPublishedAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself, so later appends and removals change that same list.
     */
    public void setDatas(List<ShopFragmentData> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<ShopFragmentData> data) {
        // Appending is ignored until setDatas has supplied a list.
        if (datas == null)
            return;
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Position must be a valid index. Example: with 5 rows, removing position 2 leaves 4, so rows
     * 2 and 3 are rebound.
     */
    public void deleteItem(int position) {
        datas.remove(position);
        notifyItemRangeRemoved(position, 1);
        // rebind the following rows so their click positions stay current
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /**
     * Removes the row that holds data now (an earlier removal may have moved it up); nothing when
     * a refresh has replaced the list meanwhile.
     */
    public void deleteItem(ShopFragmentData data) {
        // Looked up with ShopFragmentData.equals; -1 means the item is no longer in the list.
        int current = datas.indexOf(data);
        if (current >= 0) {
            deleteItem(current);
        }
    }

    @NonNull
    @Override
    public AllCountryPublishedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_all_country_published, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllCountryPublishedAdapter.ViewHolder holder, final int position) {
        // The position captured here is the one at bind time and is passed to the listener with
        // the item.
        final ShopFragmentData data = datas.get(position);
        // The image address is the fixed prefix plus headPic.
        Glide.with(context).load("http://cdn.example/" + data.headPic).into(holder.itemShopDetailLvIvIcon);
        holder.itemShopDetailLvTvName.setText(data.goodName);
        holder.itemShopDetailLvTvPrice.setTextColor(context.getResources().getColor(R.color.main_color));
        // A null or "0" moneyNew falls back to price: moneyNew "0", price "12", unit "kg" shows
        // "12 元/kg".
        if (data.moneyNew == null || data.moneyNew.equals("0")) {
            holder.itemShopDetailLvTvPrice.setText(data.price + " 元/" + data.unit);
        } else {
            holder.itemShopDetailLvTvPrice.setText(data.moneyNew + " 元/" + data.unit);
        }
        // Shows "已开通" (opened), then counts, then "个团" (groups).
        holder.itemShopDetailLvTvDistance.setText("已开通" + data.counts + "个团");
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(data, position);
            }
        });
        // isHot must be non-null; "0" hides the label and any other value shows it.
        if (data.isHot.equals("0")) {
            holder.recommentStatus.setVisibility(View.GONE);
        } else {
            holder.recommentStatus.setVisibility(View.VISIBLE);
        }
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.edit(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setDatas has been called with a list.
        return datas == null ? 0 : datas.size();
    }

    public interface onItemClickListener {
        void click(ShopFragmentData data, int position);

        void edit(ShopFragmentData data, int position);
    }

    /**
     * ButterKnife fills the annotated fields from the row view when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shop_detail_lv_iv_icon)
        RoundedImageView itemShopDetailLvIvIcon;
        @BindView(R.id.item_shop_detail_lv_tv_name)
        TextView itemShopDetailLvTvName;
        @BindView(R.id.item_shop_detail_lv_tv_price)
        TextView itemShopDetailLvTvPrice;
        @BindView(R.id.item_shop_detail_lv_tv_distance)
        TextView itemShopDetailLvTvDistance;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.edit)
        TextView edit;
        @BindView(R.id.recomment_status)
        TextView recommentStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
