package com.nortafen.shop.me.shop.add.adapter;

import android.content.Context;

import com.nortafen.shop.me.setUp.feedBack.adapter.PhotoAdapter;
import com.nortafen.shop.me.shop.add.entity.ShopImageItem;

import java.util.List;

/**
 * Detail image grid of the goods editors: a PhotoAdapter of ShopImageItem whose taps go to
 * onItemClick2 / onDeleteItemClick2, so one screen can listen to both grids.
 */
public class ShopRvAdapter extends PhotoAdapter<ShopImageItem> {

    public ShopRvAdapter(Context context, List<ShopImageItem> images, int maxImgCount) {
        super(context, images, maxImgCount);
    }

    public void setOnItemDetailClickListener(final OnRecyclerViewItemClickListener listener) {
        super.setOnItemDetailClickListener(new PhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onItemClick2(position);
            }

            @Override
            public void onDeleteItemClick(int position) {
                listener.onDeleteItemClick2(position);
            }
        });
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick2(int position);

        void onDeleteItemClick2(int position);
    }
}
