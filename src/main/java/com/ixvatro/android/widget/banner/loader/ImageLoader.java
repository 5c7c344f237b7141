package com.ixvatro.android.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image. Subclasses load path (a URL, file path or resource) into the view made
 * by createImageView.
 */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
