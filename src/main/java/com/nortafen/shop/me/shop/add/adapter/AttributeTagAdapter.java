/*
 * Shows the tags of one goods attribute: each cell sets the tag's name and, when the tag has a
 * stored image path, loads that picture from a fixed base URL. GoodsAttributeAdapter creates one
 * instance of this adapter for each attribute row it binds.
 */
package com.nortafen.shop.me.shop.add.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeTagBean;

public class AttributeTagAdapter extends RecyclerViewAdapter<AddAttributeTagBean> {

    private Context mContext;

    public AttributeTagAdapter(Context context) {
        super(R.layout.item_goods_attribute_tag_layout);
        mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, AddAttributeTagBean bean, int position) {

        holder.setTextView(R.id.tag_name, bean.attributeTagName);

        // Logs each tag's image path at debug level, including when the path is null or empty.
        Log.d("AttributeTagAdapter", "setItemData: " + bean.attributePath);

        // The image is made visible before its load starts. The GONE branch resets reused holders,
        // so a tag without a path shows no leftover picture.
        if (!TextUtils.isEmpty(bean.attributePath)) {
            holder.setVisibility(R.id.tag_roundedImageView, View.VISIBLE);
            Glide.with(mContext).load("http://oss.example/" + bean.attributePath)
                    .apply(new RequestOptions().error(R.mipmap.img_default).centerCrop())
                    .into((ImageView) holder.getView(R.id.tag_roundedImageView));
        } else {
            holder.setVisibility(R.id.tag_roundedImageView, View.GONE);
        }

    }
}
