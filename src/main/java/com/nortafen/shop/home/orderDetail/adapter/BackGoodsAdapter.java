/*
 * Grid adapter that shows one image per String item. Glide loads each image from a fixed remote
 * base address with the item appended. A tap on an image is reported by its position to the
 * listener registered through setOnItemDetailClickListener.
 */
package com.nortafen.shop.home.orderDetail.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.BCAdapterBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;

public class BackGoodsAdapter extends BCAdapterBase<String> {
    private static final String TAG = "BackGoodsAdapter???>?>>";
    /**
     * A single field shared by all rows. It is reassigned on every setItemData call, so it points
     * at the current row's image only during that call.
     */
    @BindView(R.id.iv_img)
    ImageView ivGoodsImage;
    private OnItemClickListener listener;

    public BackGoodsAdapter(Context context, int itemViewResourceId) {
        super(context, itemViewResourceId);
    }

    @Override
    protected void setItemData(View itemView, final String item, final int position) {
        // Binding the adapter itself sets ivGoodsImage to the image inside this itemView, so this
        // line must run before the two uses below.
        ButterKnife.bind(BackGoodsAdapter.this, itemView);
        Log.d(TAG, "setItemData: <>>" + item);
        // Center-cropped, with img_default shown when the load fails.
        Glide.with(mContext).load("http://oss.images.example/" + item).apply(new RequestOptions().centerCrop().error(R.mipmap.img_default)).into(ivGoodsImage);
        ivGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound. The listener has to be set
                // before the first tap.
                listener.onItemInsideClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemInsideClick(int position);
    }

    public void setOnItemDetailClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
