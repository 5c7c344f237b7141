/*
 * Shows a list of ShopFragmentData goods as rows with a picture, a name and a price per unit, and
 * reports row clicks to an optional ItemClickListener. setDatas replaces the list and addDatas
 * appends to it, and each then refreshes every row. onBindViewHolder reads the row's item, loads
 * its picture with Glide and picks which price to show.
 */
package com.nortafen.shop.me.administer.newAdminister.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    private List<ShopFragmentData> datas;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDatas, counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    public GoodsAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<ShopFragmentData> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list last passed to setDatas, so setDatas with a non-null list must come
     * first. The caller's list object itself grows.
     */
    public void addDatas(List<ShopFragmentData> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsAdapter.ViewHolder(layoutInflater.inflate(R.layout.item_goods, parent, false));
    }

    private ItemClickListener mItemClickListener;
    public interface ItemClickListener {
        void onItemClick(ShopFragmentData data);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopFragmentData data = datas.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_default);
        options.centerCrop();
        // The picture address is a fixed base, then headPic, then a resize query for height and
        // width 600. The placeholder shows while it loads, and centerCrop fills the image view.
        Glide.with(mContext)
                .load("http://oss.shopimages.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(options)
                .into(holder.goodsImg);
        holder.goodsTxt.setText(data.name);
        // Only a non-empty tsdPrice other than the exact string "0" is shown as the shop price.
        // For example, "12.5" with unit "kg" gives 示例商城价¥12.5/kg, and "0.00" still takes this
        // branch.
        if (data.tsdPrice != null && !TextUtils.isEmpty(data.tsdPrice) && !data.tsdPrice.equals("0")) {
            holder.goodsPrice.setText("示例商城价¥" + data.tsdPrice + "/" + data.unit);
        } else {
            // Otherwise price is formatted with two decimals, so 3.5 with unit "kg" gives
            // ¥3.50/kg.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            holder.goodsPrice.setText("¥" + decimalFormat.format(data.price) + "/" + data.unit);
        }
        // The click handler is attached only when a listener is already set at bind time. Rows
        // bound earlier stay without one until they are bound again.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(data);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goods_txt)
        TextView goodsTxt;
        @BindView(R.id.goods_price)
        TextView goodsPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
