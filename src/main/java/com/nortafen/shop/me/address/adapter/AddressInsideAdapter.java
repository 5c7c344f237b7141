/*
 * Shows a grid of image thumbnails backed by a list of strings, where each "-1" entry is a
 * placeholder drawn as an upload icon and every other entry is an image source loaded with Glide.
 * Tapping a placeholder reports its position to the registered listener, and each real image's
 * delete button removes that entry and restores a placeholder. getInsideList returns the entries
 * without placeholders.
 */
package com.nortafen.shop.me.address.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.BCAdapterBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;

import java.util.ArrayList;
import java.util.List;

public class AddressInsideAdapter extends BCAdapterBase<String> {
    public interface OnItemClickListener {
        void onItemInsideClick(int position);
    }

    /**
     * ButterKnife rebinds these fields to the current row on every setItemData call, so all rows
     * share them and they are only valid within that call.
     */
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.iv_goods_image_delete)
    ImageView ivDelete;
    private OnItemClickListener listener;

    public AddressInsideAdapter(Context context, int itemId) {
        super(context, itemId);
    }

    @Override
    protected void setItemData(View itemView, final String data, final int position) {
        ButterKnife.bind(this, itemView);
        if (data.equals("-1")) {
            Glide.with(mContext).load(R.mipmap.img_upload).apply(new RequestOptions()).into(ivGoodsImage);
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data).apply(new RequestOptions().centerCrop()).into(ivGoodsImage);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the last entry always appends a placeholder; otherwise one is added
                // only if none is left. For example, ["a","b","c"] at position 0 becomes
                // ["b","c","-1"], and ["a","b","-1"] at position 0 becomes ["b","-1"].
                if (getList().size() - 1 == position) {
                    getList().remove(position);
                    getList().add("-1");
                } else {
                    getList().remove(position);
                    if (!getList().contains("-1")) {
                        getList().add("-1");
                    }
                }

                notifyDataSetChanged();
            }
        });
        ivGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.equals("-1")) {
                    // listener is not null-checked, so setOnItemDetailClickListener must be called
                    // before a placeholder can be tapped.
                    listener.onItemInsideClick(position);
                }
            }
        });
    }



    public List<String> getInsideList() {
        // Builds a new list in the original order, so changing the result leaves the adapter's
        // list untouched.
        List<String> stringList = new ArrayList<>();
        for (String inside : getList()) {
            if (!inside.equals("-1")) {
                stringList.add(inside);
            }
        }
        return stringList;
    }
    public void setOnItemDetailClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
