/*
 * Shows a list of DiscountGoods.Goods rows with an image, a name, a price and a selection marker,
 * and lets the user toggle rows by tapping them. Selection is stored on the Goods objects
 * themselves in isSelect. selectAll and row taps change that flag, and getSelectData reads it back
 * as a comma-joined id string. setDatas replaces the list and addDatas appends to it; both redraw
 * every row.
 */
package com.nortafen.shop.me.administer;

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

import java.text.DecimalFormat;
import java.util.List;

public class SelectDiscountGoodsAdapter extends RecyclerView.Adapter<SelectDiscountGoodsAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<DiscountGoods.Goods> datas;
    private ItemClickListener mItemClickListener;

    /**
     * Marks every loaded item selected; with no list set it only triggers a redraw.
     */
    public void selectAll() {
        if (datas != null) {
            for (int i = 0; i <datas.size() ; i++) {
                datas.get(i).isSelect = true;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public SelectDiscountGoodsAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 重新加入数据
     */
    public void setDatas(List<DiscountGoods.Goods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addDatas(List<DiscountGoods.Goods> datas) {
        // Appends into the same list object passed to setDatas, so setDatas must have been called
        // first with a list that allows adding, and the caller's list grows too.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Builds the ids of selected items in list order, joined by commas. For example, with items 3,
     * 5 and 7 where 3 and 7 are selected, it returns "3,7". With nothing selected, or no list, it
     * returns an empty string.
     */
    public String getSelectData() {
        String data = "";
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i <datas.size() ; i++) {
                if (datas.get(i).isSelect) {
                    // The first id written gets no leading comma; every later one is prefixed with
                    // a comma.
                    if (data.equals("")) {
                        data = data + datas.get(i).id;
                    } else {
                        data = data + "," + datas.get(i).id;
                    }
                }
            }
            return data;
        }else {
            return "";
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(layoutInflater.inflate(R.layout.item_red_packet_goods, parent, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DiscountGoods.Goods data = datas.get(position);
        holder.selectImg.setSelected(data.isSelect);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_default);
        options.centerCrop();
        // The image path is headPic appended to a fixed base, with resize parameters asking for a
        // fit within 600×600; the placeholder shows until it loads.
        Glide.with(mContext).load("http://oss.xingxuan.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(options).into(holder.goodsImg);
        holder.goodsTxt.setText(data.name);
        // With no special price (null, empty or "0"), the regular price is formatted to two
        // decimals. For example, price 12.5 and unit "kg" give "¥12.50/kg". Otherwise tsdPrice is
        // shown as given, after a text label.
        if(data.tsdPrice == null || TextUtils.isEmpty(data.tsdPrice) || data.tsdPrice.equals("0")){
            holder.goodsPrice.setText("¥" + new DecimalFormat("0.00").format(data.price) + "/" + data.unit);
        }else {
            holder.goodsPrice.setText("星选价¥" + data.tsdPrice + "/" + data.unit);
        }
        // A tap flips the item's own isSelect flag and redraws that row, so getSelectData sees the
        // change without any other bookkeeping.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.isSelect = !data.isSelect;
                notifyItemChanged(position,data);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Before setDatas is called the list is null and the adapter reports no rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as
     * onCreateViewHolder returns the holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goods_txt)
        TextView goodsTxt;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.tuiguangzhong)
        ImageView tuiGuangZhong;
        @BindView(R.id.select_img)
        ImageView selectImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(DiscountGoods.Goods goods);
    }
}
