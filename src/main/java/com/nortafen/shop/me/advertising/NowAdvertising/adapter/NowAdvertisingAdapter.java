/*
 * Binds each ShopFragmentData item to one advertised-product row: a rounded image loaded with
 * Glide, the name, prices, monthly sales, and an expiry-time or renew-button state. setItemData
 * runs once per bound row and reads only that item, so all row state comes from the data passed
 * in. Clicks on the renew button and the edit view are handed to the onItemDetailClickListener set
 * by setOnItemDetailClickListener, so the listener must be set before rows can be clicked.
 */
package com.nortafen.shop.me.advertising.NowAdvertising.adapter;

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

public class NowAdvertisingAdapter extends RecyclerViewAdapter<ShopFragmentData> {

    private Context mContext;
    private onItemDetailClickListener listener;

    public NowAdvertisingAdapter(Context context) {
        super(R.layout.item_shop_fragment_layout);
        mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, final ShopFragmentData data, int position) {
        // Shows the default head portrait while the image loads and center-crops the result into
        // the RoundedImageView.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.head_portrait_default);
        requestOptions.centerCrop();

        // The image path is built from headPic with a resize-to-600x600 query appended, so the
        // server returns a scaled image rather than the full file.
        Glide.with(mContext)
                .load("http://oss.shop.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(requestOptions)
                .into((RoundedImageView) holder.getView(R.id.item_shop_iv));


        holder.setTextView(R.id.item_shop_tv_name, data.name);

        // A store price is shown only when tsdPrice is non-null, non-empty and not the string "0".
        // Otherwise the store-price label is cleared and only the plain price is shown.
        // DecimalFormat("0.00") always gives two decimals, e.g. 12.5 becomes "12.50".
        if(data.tsdPrice!=null && !TextUtils.isEmpty(data.tsdPrice)
        && !data.tsdPrice.equals("0")){
            holder.setTextView(R.id.item_shop_num_tsd, "商城价¥" + data.tsdPrice + "/" + data.unit);
            holder.setTextView(R.id.item_shop_num, "原价¥" + new DecimalFormat("0.00").format(data.price) + "/" + data.unit);
        }else {
            holder.setTextView(R.id.item_shop_num_tsd, "");
            holder.setTextView(R.id.item_shop_num, "¥" + new DecimalFormat("0.00").format(data.price) + "/" + data.unit);
        }
        holder.setTextView(R.id.item_shop_tv_sale, "月售" + data.monthSales + "单");

        // Both outer branches, and both inner branches, set the state label, time label and button
        // explicitly. A row's visibility therefore never depends on what the holder showed for an
        // earlier item.
        if (data.isSpecial.equals("1")) {

            String currentData = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            Log.d("AAAAAAA", "setItemData: " + currentData);
            // When compare_date returns 1, the time and state labels are hidden and the button is
            // shown. Any other result shows the time and state and hides the button.
            if (BCTimeUtil.compare_date(currentData, data.expirationTime) == 1) {
                //已到期，不显示时间，要续费
                holder.setVisibility(R.id.item_shop_tv_state, View.GONE);
                holder.setVisibility(R.id.item_shop_btn,View.VISIBLE);
                holder.setVisibility(R.id.item_shop_tv_time, View.GONE);

            } else {
                holder.setVisibility(R.id.item_shop_tv_state, View.VISIBLE);
                holder.setVisibility(R.id.item_shop_tv_time, View.VISIBLE);
                // Dropping the last 8 characters cuts the HH:mm:ss part from a value in yyyy-MM-dd
                // HH:mm:ss form, leaving the date and a trailing space.
                holder.setTextView(R.id.item_shop_tv_time, "至" + data.expirationTime.substring(0, data.expirationTime.length() - 8));
                holder.setVisibility(R.id.item_shop_btn,View.GONE);
            }

        } else {
            //不显示时间
            holder.setVisibility(R.id.item_shop_tv_state, View.GONE);
            holder.setVisibility(R.id.item_shop_btn,View.VISIBLE);
            holder.setVisibility(R.id.item_shop_tv_time, View.GONE);

        }

        //续费
        holder.setOnClickListener(R.id.item_shop_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is final so this anonymous listener can capture the item bound to this row.
                listener.detailOnClick(data);
            }
        });

        holder.setOnClickListener(R.id.item_shop_edt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickEdit(data);
            }
        });

    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for a row's renew button and edit view, each receiving that row's item, plus a
     * refreshView hook.
     */
    public interface onItemDetailClickListener {
        void detailOnClick(ShopFragmentData data);

        void onClickEdit(ShopFragmentData data);

        void refreshView();
    }
}
