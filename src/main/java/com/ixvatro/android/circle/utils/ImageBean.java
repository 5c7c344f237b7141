package com.ixvatro.android.circle.utils;

import java.io.Serializable;

/**
 * An image picked for a new post: the local file path.
 */
public class ImageBean implements Serializable {
    public String path;

    public ImageBean() {
    }

    public ImageBean(String path) {
        this.path = path;
    }
}
