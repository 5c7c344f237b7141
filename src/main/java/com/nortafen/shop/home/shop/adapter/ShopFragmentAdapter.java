/*
 * Binds each ShopFragmentData item into a goods row: an image loaded through Glide, the name, the
 * price lines, monthly sales and, for special items, either an expiry label or the action button.
 * Clicks on the edit view, the action button and the whole row are forwarded to a single
 * onItemDetailClickListener registered through setOnItemDetailClickListener.
 */
package com.nortafen.shop.home.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ixvatro.android.utils.BCDateUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.utils.BCTimeUtil;

import java.text.DecimalFormat;

public class ShopFragmentAdapter extends RecyclerViewAdapter<ShopFragmentData> {

    private Context mContext;
    /**
     * Must be set before any row is clicked, because each click handler calls it without a null
     * check.
     */
    private onItemDetailClickListener listener;

    public ShopFragmentAdapter(Context context) {
        super(R.layout.item_shop_fragment_layout);
        mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, final ShopFragmentData data, int position) {
        // The placeholder shows while the image loads, and centerCrop fills the rounded view.
        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(R.mipmap.img_default);
        myOptions.centerCrop();
        // The image URL is the host prefix, then headPic, then a query asking the host to fit the
        // image within 600 by 600.
        Glide.with(mContext)
                .load("http://oss.imagehost.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(myOptions)
                .into((RoundedImageView) holder.getView(R.id.item_shop_iv));

        holder.setTextView(R.id.item_shop_tv_name, data.name);
        // Example: tsdPrice "9.9", price 12.5 and unit "kg" give "云店价¥9.9/kg" and "原价¥12.50/kg"; a
        // null, empty or "0" tsdPrice shows only "¥12.50/kg".
        if (data.tsdPrice != null && !TextUtils.isEmpty(data.tsdPrice) && !data.tsdPrice.equals("0")) {
            holder.setTextView(R.id.item_shop_num_tsd, "云店价¥" + data.tsdPrice + "/" + data.unit);
            holder.setTextView(R.id.item_shop_num, "原价¥" + new DecimalFormat("0.00").format(data.price) + "/" + data.unit);
        } else {
            // Cleared explicitly because a recycled row would otherwise keep the previous item's
            // text.
            holder.setTextView(R.id.item_shop_num_tsd, "");
            holder.setTextView(R.id.item_shop_num, "¥" + new DecimalFormat("0.00").format(data.price) + "/" + data.unit);
        }
        holder.setTextView(R.id.item_shop_tv_sale, "月售" + data.monthSales + "单");

        // isSpecial must not be null. For special items the current time, formatted as yyyy-MM-dd
        // HH:mm:ss, is compared with expirationTime. A result of 1 shows the button as for a
        // normal item, and any other result shows the state and expiry labels.
        if (data.isSpecial.equals("1")) {
            String dateTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            Log.d("AAAAAAA", "setItemData: " + dateTime);
            if (BCTimeUtil.compare_date(dateTime, data.expirationTime) == 1) {
                holder.setVisibility(R.id.item_shop_tv_state, View.GONE);
                holder.setVisibility(R.id.item_shop_btn, View.VISIBLE);
                holder.setVisibility(R.id.item_shop_tv_time, View.GONE);
            } else {
                holder.setVisibility(R.id.item_shop_tv_state, View.VISIBLE);
                holder.setVisibility(R.id.item_shop_tv_time, View.VISIBLE);
                // Drops the last 8 characters, so a yyyy-MM-dd HH:mm:ss value keeps only its date
                // and trailing space; expirationTime must be at least 8 characters long.
                holder.setTextView(R.id.item_shop_tv_time, "至" + data.expirationTime.substring(0, (data.expirationTime.length() - 8)));
                holder.setVisibility(R.id.item_shop_btn, View.GONE);
            }
        } else {
            holder.setVisibility(R.id.item_shop_tv_state, View.GONE);
            holder.setVisibility(R.id.item_shop_btn, View.VISIBLE);
            holder.setVisibility(R.id.item_shop_tv_time, View.GONE);
        }

        // Listeners are reassigned on every bind so that each one captures the item now shown in
        // the recycled row.
        holder.getView(R.id.item_shop_edt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickEdit(data);
            }
        });
        holder.getView(R.id.item_shop_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(data);
            }
        });

        holder.getView(R.id.item_shop_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickDetail(data);
            }
        });
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    public interface onItemDetailClickListener {
        void detailOnClick(ShopFragmentData data);

        void OnClickDetail(ShopFragmentData data);

        void onClickEdit(ShopFragmentData data);

        void refreshView();
    }

}
