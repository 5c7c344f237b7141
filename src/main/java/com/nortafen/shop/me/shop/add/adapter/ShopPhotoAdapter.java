/*
 * Wraps the generic PhotoAdapter grid so that screens implement ShopPhotoAdapter's own listener
 * interface instead of PhotoAdapter's. The grid itself, its add tile and its image loading all
 * come from the base class.
 */
package com.nortafen.shop.me.shop.add.adapter;

import android.content.Context;

import com.nortafen.shop.me.setUp.feedBack.adapter.PhotoAdapter;
import com.nortafen.shop.me.shop.add.entity.ShopImageItem;

import java.util.List;

/**
 * Banner image grid of the goods editors: a PhotoAdapter of ShopImageItem whose taps go to
 * onItemClick / onDeleteItemClick.
 */
public class ShopPhotoAdapter extends PhotoAdapter<ShopImageItem> {

    public ShopPhotoAdapter(Context context, List<ShopImageItem> images, int maxImgCount) {
        super(context, images, maxImgCount);
    }

    /**
     * This overloads rather than overrides the inherited setter, because the parameter is a
     * different interface. The wrapper forwards each tap to the shop listener with its position
     * unchanged.
     */
    public void setOnItemDetailClickListener(final OnRecyclerViewItemClickListener listener) {
        super.setOnItemDetailClickListener(new PhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onItemClick(position);
            }

            @Override
            public void onDeleteItemClick(int position) {
                listener.onDeleteItemClick(position);
            }
        });
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);

        void onDeleteItemClick(int position);
    }
}
