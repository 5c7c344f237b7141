/*
 * Shows DiscountFoods.Goods as a multi-select list in item_red_packet_goods rows, keeping each
 * choice in the item's own isSelect flag rather than in the adapter. A tap flips that flag and
 * redraws only that row. selectAll sets every flag, and getSelectData joins the ids of the flagged
 * items into one comma-separated string. Because the flags live on the model objects, a list
 * passed to setDatas keeps whatever choices those objects already carry.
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
import com.nortafen.shop.bean.DiscountGoods;
import com.nortafen.shop.foodbeverages.model.DiscountFoods;
import com.nortafen.shop.me.administer.SelectDiscountGoodsAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class SelectDiscountFoodsAdapter extends RecyclerView.Adapter<SelectDiscountFoodsAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<DiscountFoods.Goods> datas;
    private SelectDiscountGoodsAdapter.ItemClickListener mItemClickListener;

    /**
     * Marks every item as chosen; with a null list only the notification runs, and getItemCount
     * reports zero.
     */
    public void selectAll(){
        if(datas != null){
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).isSelect = true;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SelectDiscountGoodsAdapter.ItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    public SelectDiscountFoodsAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<DiscountFoods.Goods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<DiscountFoods.Goods> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Builds the ids in list order, with a comma only between them, so selected ids 5 and 9 give
     * "5,9". Returns an empty string when nothing is selected or the list is null or empty.
     */
    public String getSelectData(){
        String str = "";
        if(datas != null && datas.size() > 0){
            for (int i = 0; i < datas.size(); i++) {
                if(datas.get(i).isSelect){
                    if(str.equals("")){
                        str = str + datas.get(i).id;
                    }else {
                        str = str + "," + datas.get(i).id;
                    }
                }
            }
            return str;
        }
        return str;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_red_packet_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscountFoods.Goods allGoodsVo = datas.get(position);
        // Set from the item on every bind so a recycled row shows this item's state, not the
        // previous item's.
        holder.selectImg.setSelected(allGoodsVo.isSelect);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_default);
        options.centerCrop();
        Glide.with(mContext).load("http://img.shop.example/"+allGoodsVo.headPic).apply(options).into(holder.goodsImg);
        holder.goodsTxt.setText(allGoodsVo.name);
        // A tsdPrice other than null, empty or "0" is shown after its label; otherwise price is
        // formatted to two decimals. Both forms append a slash and the unit, so price 3 with unit
        // kg gives ¥3.00/kg.
        if(allGoodsVo.tsdPrice != null && !TextUtils.isEmpty(allGoodsVo.tsdPrice) && !allGoodsVo.tsdPrice.equals("0")) {
            holder.goodsPrice.setText("示例商城价¥"+allGoodsVo.tsdPrice + "/" + allGoodsVo.unit);
        }else {
            holder.goodsPrice.setText("¥"+new DecimalFormat("0.00").format(allGoodsVo.price)+ "/" + allGoodsVo.unit);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is passed as a payload, but onBindViewHolder here takes no payloads, so
                // the row is rebound in full with the flipped flag.
                allGoodsVo.isSelect = !allGoodsVo.isSelect;
                notifyItemChanged(position, allGoodsVo);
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
        @BindView(R.id.tuiguangzhong)
        ImageView tuiGuangZhong;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener{
        void onItemClick(DiscountGoods.Goods allGoodsVo);
    }
}
