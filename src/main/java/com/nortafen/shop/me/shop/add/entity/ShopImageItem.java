package com.nortafen.shop.me.shop.add.entity;

import com.nortafen.shop.me.setUp.feedBack.entity.ImageItem;

/**
 * A banner or detail image of a goods item: a local file path, or an image URL when editing.
 */
public class ShopImageItem extends ImageItem {

    public ShopImageItem(String path) {
        super(path);
    }
}
