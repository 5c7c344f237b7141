package com.nortafen.shop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.widget.banner.loader.ImageLoader;
import com.nortafen.shop.R;

/**
 * Loads a banner image (URL, file path or resource) with Glide; the default picture stands in
 * while it loads or if it fails.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().placeholder(R.mipmap.img_default).error(R.mipmap.img_default))
                .into(imageView);
    }
}
