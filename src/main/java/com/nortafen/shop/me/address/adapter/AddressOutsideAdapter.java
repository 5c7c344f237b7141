/*
 * Shows the same thumbnail grid as the inside adapter for a separate list: "-1" entries are upload
 * placeholders and all other entries are Glide image sources. Tapping a placeholder sends its
 * position to onItemOutClick, and delete buttons remove entries while keeping a placeholder.
 * getOutsideList returns only the real entries.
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

public class AddressOutsideAdapter extends BCAdapterBase<String> {
    public interface OnItemClickListener {
        void onItemOutClick(int position);
    }

    /**
     * The fields point at whichever row was bound most recently, so the click handlers rely on the
     * captured data and position instead.
     */
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.iv_goods_image_delete)
    ImageView ivDelete;
    private OnItemClickListener listener;

    public AddressOutsideAdapter(Context context, int itemId) {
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
                // A trace: ["x","y"] at position 1 becomes ["x","-1"], while ["x","y","-1"] at
                // position 0 becomes ["y","-1"] with no extra placeholder.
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
                    // No null check is done, so a listener must be set first.
                    listener.onItemOutClick(position);
                }
            }
        });
    }

    public List<String> getOutsideList() {
        // Returns a copy, so callers cannot alter the adapter's data through it.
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
