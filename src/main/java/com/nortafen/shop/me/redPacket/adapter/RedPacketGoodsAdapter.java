/*
 * Lets the user pick one goods item from a list. Each row shows an image, the name, a price and a
 * promotion badge, and a tap moves the single selection marker to that row. selectPosition holds
 * the chosen index. setDatas resets it to the first row, and getSelectData returns the item at
 * that index, or null when there is no data.
 */
package com.nortafen.shop.me.redPacket.adapter;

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

public class RedPacketGoodsAdapter extends RecyclerView.Adapter<RedPacketGoodsAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private ItemClickListener mItemClickListener;
    private List<ShopFragmentData> datas;
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.tuiguangzhong)
    ImageView tuiguangzhong;
    /**
     * Index in datas of the selected row. It defaults to 0, so the first item counts as selected
     * until the user taps another row.
     */
    private int selectPosition = 0;

    public RedPacketGoodsAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);

    }

    public void setOnItemClickListener(ItemClickListener onItemClickListeners) {
        mItemClickListener = onItemClickListeners;
    }

    public void setDatas(List<ShopFragmentData> datas) {
        // Keeps the caller's list itself, not a copy, so addDatas appends into that same list
        // object.
        this.datas = datas;
        selectPosition = 0;
        notifyDataSetChanged();
    }

    public void addDatas(List<ShopFragmentData> data) {
        // setDatas must have run first with a non-null list; if datas is still null, this throws.
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public ShopFragmentData getSelectData() {
        // Returns null for a null or empty list. Otherwise selectPosition, which setDatas resets
        // to 0, indexes the list.
        if (datas != null  && datas.size() > 0) {
            return datas.get(selectPosition);
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_red_packet_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ShopFragmentData data = datas.get(position);

        // The selected state is set both ways on every bind, because a recycled holder still
        // carries the previous row's state.
        if (position == selectPosition) {
            holder.selectImg.setSelected(true);
        } else {
            holder.selectImg.setSelected(false);
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_default);
        options.centerCrop();
        Glide.with(mContext)
                .load("http://oss.shop-images.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(options)
                .into(holder.goodsImg);
        holder.goodsTxt.setText(data.name);
        // Uses the regular price when tsdPrice is null, empty or "0". For example, price 12.5 with
        // unit "kg" shows "¥12.50/kg". Any other tsdPrice is shown as given, without two-decimal
        // formatting.
        if (data.tsdPrice == null || TextUtils.isEmpty(data.tsdPrice) || data.tsdPrice.equals("0")) {
            holder.goodsPrice.setText("¥" + new DecimalFormat("0.00").format(data.price) + "/" + data.unit);
        } else {
            holder.goodsPrice.setText("示例商城价¥" + data.tsdPrice + "/" + data.unit);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. notifyDataSetChanged rebinds every
                // row, so both the old and the new selection markers update.
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
        // Hides the promotion badge when discountMoney is null or "0" and shows it for any other
        // value.
        if (data.discountMoney == null || data.discountMoney.equals("0")) {
            holder.tuiGuangZhong.setVisibility(View.GONE);
        } else {
            holder.tuiGuangZhong.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ShopFragmentData data);
    }

}
