/*
 * Presenter contract for publishing a post: it binds the image RecyclerView, takes chosen images
 * one at a time or as a list, selects a template, and publishes plain or goods-linked content.
 */
package com.ixvatro.android.circle.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.circle.utils.ImageBean;
import com.ixvatro.android.common.IBasePresent;

import java.util.List;

public interface InteractionPublishPresent extends IBasePresent {
    void attachView(RecyclerView recyclerView);

    void onBindImages(ImageBean images);

    /**
     * List overload of the single-image binding, for adding several images in one call.
     */
    void onBindImages(List<ImageBean> images);

    /**
     * 选择发布模板
     */
    void selectModel();

    /**
     * All publish parameters, including images and type, are passed as strings.
     */
    void publish(String content, String images, String type, String topic);

    /**
     * 跟商品
     */
    void publishWithGoodsPay(String content, String commodity, String goodsType, String switchTopic, String goodsId, String price, String source);
}
