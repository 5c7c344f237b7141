/*
 * Presenter of the publish screen: picked pictures collect in mImages and show as paths in a
 * three-column grid, templates are fetched and offered in a dialog, and posts are sent. Both send
 * paths build a request map from the user id, text, template id and place, then pass it through
 * withImages, which uploads the pictures first and writes their stored names under "images" before
 * the publish API is called. mSubscription holds the latest request so onDestroy can cancel it.
 * Pictures reach the screen only once attachView has set the adapter on a RecyclerView.
 */
package com.ixvatro.android.circle.present.Impl;

import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.ixvatro.android.circle.adapter.InteractionImageAdapter;
import com.ixvatro.android.circle.common.InteractionAPIWrapper;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionPayData;
import com.ixvatro.android.circle.entity.InteractionTypeData;
import com.ixvatro.android.circle.entity.TrendGoodsMoney;
import com.ixvatro.android.circle.present.InteractionPublishPresent;
import com.ixvatro.android.circle.utils.ImageBean;
import com.ixvatro.android.circle.view.InteractionPublishView;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

/**
 * 发布动态: shows the picked pictures in a grid, offers the templates the server answers, and sends
 * the post with its pictures uploaded first. A post with a price (跟商品, or a priced template) goes
 * through publishWithGoodsPay, and the money the server answers is handed to the host to be paid.
 */
public class InteractionPublishPresentImpl implements InteractionPublishPresent {
    private InteractionPublishView mView;
    /**
     * Created with the presenter and only attached in attachView, so pictures bound before
     * attaching still appear once it is set.
     */
    private InteractionImageAdapter mAdapter = new InteractionImageAdapter();
    /**
     * Every picture bound so far, in order; it only grows, and publishWithGoodsPay uploads all of
     * it.
     */
    private List<ImageBean> mImages = new ArrayList<>();
    /**
     * Holds only the latest request: each selectModel, publish or publishWithGoodsPay call
     * replaces it, and onDestroy unsubscribes whatever it holds then.
     */
    private Subscription mSubscription;
    /**
     * Shared failure handler for all three requests; the throwable's message goes straight to the
     * view.
     */
    private HttpErrorListener mErrorListener = new HttpErrorListener() {
        @Override
        public void error(Throwable e) {
            mView.showMsg(e.getMessage());
        }
    };

    public InteractionPublishPresentImpl(InteractionPublishView view) {
        this.mView = view;
    }

    @Override
    public void attachView(RecyclerView recyclerView) {
        // Three columns, so six pictures fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBindImages(ImageBean images) {
        // Wraps the one picture in a one-element list so both overloads share the same
        // append-and-refresh path.
        onBindImages(Arrays.asList(images));
    }

    /**
     * Adds the pictures to those already shown.
     */
    @Override
    public void onBindImages(List<ImageBean> images) {
        mImages.addAll(images);
        // The adapter gets the full list of paths, not just the new ones; e.g. 2 shown plus 1
        // added hands it 3 paths.
        List<String> paths = new ArrayList<>();
        for (ImageBean image : mImages) {
            paths.add(image.path);
        }
        mAdapter.setData(paths);
    }

    @Override
    public void onStart() {
    }

    /**
     * Asks for the templates and lets the user pick one, which goes to the view.
     */
    @Override
    public void selectModel() {
        // The template request carries only the user id.
        mSubscription = InteractionAPIWrapper.getInstance().findModuleList(userMap())
                .compose(HttpSubscriber.<List<InteractionTypeData>>applySchedulers(mView.getContext()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<InteractionTypeData>>() {
                    @Override
                    public void success(final List<InteractionTypeData> models) {
                        // Labels are built in the same order as models, so the dialog's which
                        // index maps straight back through models.get(which).
                        String[] items = new String[models.size()];
                        for (int i = 0; i < items.length; i++) {
                            InteractionTypeData model = models.get(i);
                            // Money 12.5 reads "name ¥12.50"; zero or negative money reads "name
                            // 免费".
                            items[i] = model.name + (model.money > 0 ? String.format(" ¥%.2f", model.money) : " 免费");
                        }
                        BCDialogUtil.getDialogItem(mView.getContext(), 0, "选择发布模板", items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mView.setModel(models.get(which));
                            }
                        });
                    }
                }, mErrorListener));
    }

    /**
     * images: the local paths of the pictures, comma-separated; type the template's id; topic the
     * place.
     */
    @Override
    public void publish(String content, String images, String type, String topic) {
        Map<String, String> map = trendMap(content, type, topic);
        // withImages chains the upload before the publish call, so an upload error ends the chain
        // and publish is never called.
        mSubscription = withImages(images, map, new Func1<Map<String, String>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Map<String, String> map) {
                return InteractionAPIWrapper.getInstance().publish(map);
            }
        }).compose(HttpSubscriber.<Boolean>applySchedulers(mView.getContext()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean done) {
                        // A false result shows the failure text and skips publishSuccess.
                        if (!done) {
                            mView.showMsg("发布失败");
                            return;
                        }
                        mView.showMsg("发布成功");
                        mView.publishSuccess();
                    }
                }, mErrorListener));
    }

    /**
     * As publish, with the pictures shown in the grid; commodity is the goods' name, goodsType the
     * template's id, switchTopic the place, price the template's price and source the goods' shop.
     */
    @Override
    public void publishWithGoodsPay(String content, String commodity, String goodsType, String switchTopic, String goodsId, String price, String source) {
        // The goods fields are added on top of the same base map publish uses.
        Map<String, String> map = trendMap(content, goodsType, switchTopic);
        map.put("commodity", commodity);
        map.put("goodsId", goodsId);
        map.put("price", price);
        map.put("source", source);
        // Unlike publish, the pictures come from mImages, joined into the comma-separated form
        // withImages splits again; with no pictures the string is empty and no upload happens.
        List<String> paths = new ArrayList<>();
        for (ImageBean image : mImages) {
            paths.add(image.path);
        }
        mSubscription = withImages(TextUtils.join(",", paths), map, new Func1<Map<String, String>, Observable<TrendGoodsMoney>>() {
            @Override
            public Observable<TrendGoodsMoney> call(Map<String, String> map) {
                return InteractionAPIWrapper.getInstance().publishWithGoodsPay(map);
            }
        }).compose(HttpSubscriber.<TrendGoodsMoney>applySchedulers(mView.getContext()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<TrendGoodsMoney>() {
                    @Override
                    public void success(TrendGoodsMoney money) {
                        // The answer's typeId and value go into the pay data posted on the default
                        // EventBus, flagged by the INTERACTION_PAY_DATA ordinal; publishSuccess
                        // follows at once, without waiting for payment.
                        InteractionPayData payData = new InteractionPayData();
                        payData.typeId = money.typeId;
                        payData.money = money.value;
                        EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_PAY_DATA.ordinal(), payData));
                        mView.publishSuccess();
                    }
                }, mErrorListener));
    }

    /**
     * Uploads the pictures (none when images is empty), puts their stored names into the map as
     * "images", then makes the call.
     */
    private <T> Observable<T> withImages(String images, final Map<String, String> map, final Func1<Map<String, String>, Observable<T>> call) {
        // An empty string skips the upload and yields an empty list, so "images" becomes an empty
        // string; otherwise "a.jpg,b.jpg" uploads two paths.
        Observable<List<String>> names = images.isEmpty()
                ? Observable.just(new ArrayList<String>())
                : InteractionAPIWrapper.getInstance().uploadImages(Arrays.asList(images.split(",")));
        // flatMap makes the API call only after the stored names arrive. The map is changed in
        // place, so the caller's map also gains the "images" key.
        return names.flatMap(new Func1<List<String>, Observable<T>>() {
            @Override
            public Observable<T> call(List<String> stored) {
                map.put("images", TextUtils.join(",", stored));
                return call.call(map);
            }
        });
    }

    /**
     * Starts from userMap, so every post carries userId as well as content, moduleId and location.
     */
    private Map<String, String> trendMap(String content, String moduleId, String location) {
        Map<String, String> map = userMap();
        map.put("content", content);
        map.put("moduleId", moduleId);
        map.put("location", location);
        return map;
    }

    /**
     * Reads the current user's id on each call rather than caching it.
     */
    private static Map<String, String> userMap() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", InteractionConfig.getInstance().getUser().id);
        return map;
    }

    @Override
    public void onDestroy() {
        // Null when no request has been made yet.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
