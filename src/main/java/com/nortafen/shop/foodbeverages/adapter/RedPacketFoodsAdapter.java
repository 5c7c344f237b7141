/*
 * Shows a single-choice list of Foods in item_red_packet_goods rows, each with an image, a name, a
 * price and a selection mark. selectPosition holds the index of the one chosen row. Tapping a row
 * moves the choice there and redraws every row so the old mark clears, and getSelectData returns
 * the entry at that index. setDatas resets the choice to the first row, while addDatas keeps it.
 */
package com.nortafen.shop.foodbeverages.adapter;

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
import com.nortafen.shop.foodbeverages.model.Foods;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.me.redPacket.adapter.RedPacketGoodsAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class RedPacketFoodsAdapter extends RecyclerView.Adapter<RedPacketFoodsAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<Foods> datas;
    private RedPacketGoodsAdapter.ItemClickListener mItemClickListener;
    /**
     * These fields sit on the adapter and are filled by RedPacketFoodsAdapter_ViewBinding; row
     * rendering uses the ViewHolder's own fields instead.
     */
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.tuiguangzhong)
    ImageView tuiguangzhong;
    /**
     * Starts at 0, so a non-empty list has a selection before any tap.
     */
    private int selectPosition = 0;
    public void setOnItemClickListener(RedPacketGoodsAdapter.ItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    public RedPacketFoodsAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<Foods> datas) {
        this.datas = datas;
        selectPosition = 0;
        notifyDataSetChanged();
    }

    public void addDatas(List<Foods> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns null for a missing or empty list; otherwise it returns the chosen entry, which is
     * the first one until a row is tapped.
     */
    public Foods getSelectData(){
        if(datas != null && datas.size() > 0){
            return datas.get(selectPosition);
        }
        return null;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_red_packet_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Foods allGoodsVo = datas.get(position);
        // Every bind sets the mark both ways, since a recycled row may still be marked from
        // another item.
        if(position == selectPosition){
            holder.selectImg.setSelected(true);
        }else {
            holder.selectImg.setSelected(false);
        }
        // The placeholder shows while the image loads; centerCrop scales the image to fill the
        // view and crops the overflow.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_default);
        options.centerCrop();
        Glide.with(mContext).load("http://img.shop.example/"+allGoodsVo.headPic).apply(options).into(holder.goodsImg);
        holder.goodsTxt.setText(allGoodsVo.name);
        // tsdPrice is a string and is shown as is unless it is null, empty or exactly "0";
        // otherwise price is formatted to two decimals, so 12.5 becomes 12.50.
        if(allGoodsVo.tsdPrice != null && !TextUtils.isEmpty(allGoodsVo.tsdPrice) && !allGoodsVo.tsdPrice.equals("0")) {
            holder.goodsPrice.setText("¥"+allGoodsVo.tsdPrice);
        }else {
            holder.goodsPrice.setText("¥"+new DecimalFormat("0.00").format(allGoodsVo.price));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full refresh rather than a single-row update, because the row that held the
                // mark must redraw as well.
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == datas ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_img)
        ImageView selectImg;
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goods_txt)
        TextView goodsTxt;
        @BindView(R.id.goods_price)
        TextView goodsPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener{
        void onItemClick(ShopFragmentData allGoodsVo);
    }
}
