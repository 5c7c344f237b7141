/*
 * Holds one background image tile: id, userId and image carry Gson's Expose marker, while the
 * selection flag is local screen state.
 */
package com.nortafen.shop.me.background;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BackgroundData implements Serializable {
    /**
     * id  编号
     */
    @Expose
    public String id;
    /**
     * userId  商家发布人ID
     */
    @Expose
    public String userId;
    /**
     * image  商家图片
     */
    @Expose
    public String image;

    public boolean isSelected;//是否被选中

    /**
     * Leaves userId null and isSelected false; the activity builds its leading placeholder tile by
     * passing empty id and image.
     */
    public BackgroundData(String id, String image) {
        this.id = id;
        this.image = image;
    }
}
