package com.nortafen.shop.me.setUp.feedBack.entity;

import java.io.Serializable;

/**
 * A picked image: a local file path or a full image URL.
 */
public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
