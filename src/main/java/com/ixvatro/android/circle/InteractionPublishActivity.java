/*
 * Gathers a post's parts in fields, then publish() reads them: mImages from the gallery, mPlace
 * from SelectMapActivity, mModel from the presenter's setModel, and mGoods from the goods event on
 * EventBus. The presenter owns the picture grid it is attached to, is told about each new batch of
 * pictures, sends the post, and calls publishSuccess. The EventBus registration lasts from
 * onCreate to onDestroy, so goods can arrive only while the screen exists.
 */
package com.ixvatro.android.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvatro.android.circle.common.InteractionCommonActivity;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionTypeData;
import com.ixvatro.android.circle.entity.ShopFragmentData;
import com.ixvatro.android.circle.present.Impl.InteractionPublishPresentImpl;
import com.ixvatro.android.circle.present.InteractionPublishPresent;
import com.ixvatro.android.circle.utils.ImageBean;
import com.ixvatro.android.circle.view.InteractionPublishView;
import com.ixvatro.android.common.BaseEventData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态: text, up to nine pictures from the gallery, a place from SelectMapActivity, a template,
 * and goods to follow, which the host lets the user pick (跟商品). A post with a price (goods, or a
 * priced template) goes on to be paid. Finishes with RESULT_OK once the post is sent.
 */
public class InteractionPublishActivity extends InteractionCommonActivity implements InteractionPublishView, View.OnClickListener {
    /**
     * The cap covers all picks together. Each gallery opening is limited to the number of slots
     * still free.
     */
    private static final int MAX_IMAGES = 9;
    /**
     * SelectMapActivity answers with this result code.
     */
    private static final int SELECT_PLACE = 10010;
    EditText etContent;
    TextView tvPlace;
    TextView tvModel;
    TextView tvGoods;
    private InteractionPublishPresent mPresent;
    private List<ImageBean> mImages = new ArrayList<>();
    private String mPlace = "";
    private InteractionTypeData mModel;
    private ShopFragmentData mGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_publish);
        etContent = findViewById(R.id.interaction_publish_et_content);
        tvPlace = findViewById(R.id.interaction_publish_tv_place);
        tvModel = findViewById(R.id.interaction_publish_tv_model);
        tvGoods = findViewById(R.id.interaction_publish_tv_goods);
        // One listener serves all six buttons, and onClick tells them apart by id.
        for (int id : new int[]{R.id.interaction_publish_tv_back, R.id.interaction_publish_tv_send,
                R.id.interaction_publish_tv_image, R.id.interaction_publish_tv_place,
                R.id.interaction_publish_tv_model, R.id.interaction_publish_tv_goods}) {
            findViewById(id).setOnClickListener(this);
        }
        mPresent = new InteractionPublishPresentImpl(this);
        // The presenter receives the picture list view and shows the chosen pictures in it.
        mPresent.attachView(findViewById(R.id.interaction_publish_rv_images));
        mPresent.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.interaction_publish_tv_back) {
            back(v);
        } else if (id == R.id.interaction_publish_tv_send) {
            publish();
        } else if (id == R.id.interaction_publish_tv_image) {
            // With nine pictures already chosen, the gallery is not opened at all.
            if (mImages.size() >= MAX_IMAGES) {
                showMsg("最多选择" + MAX_IMAGES + "张图片");
                return;
            }
            // With 4 pictures already chosen, the gallery allows at most 5 more. The camera is
            // offered, and picked images are compressed.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(MAX_IMAGES - mImages.size())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (id == R.id.interaction_publish_tv_place) {
            startActivityForResult(new Intent(this, SelectMapActivity.class), SELECT_PLACE);
        } else if (id == R.id.interaction_publish_tv_model) {
            // The presenter lets the user choose a template and reports the choice back through
            // setModel.
            mPresent.selectModel();
        } else if (id == R.id.interaction_publish_tv_goods) {
            // The host opens its goods picker, which posts the chosen goods back.
            EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_ADD_GOODS.ordinal(), ""));
        }
    }

    /**
     * Text or at least one picture is needed. Goods or a priced template make the post a paid one.
     */
    private void publish() {
        // The text is trimmed, so whitespace-only input counts as empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) && mImages.isEmpty()) {
            showMsg("请输入内容或添加图片");
            return;
        }
        // Without a template, the type is "" and the price is 0.
        String type = mModel == null ? "" : mModel.id;
        double price = mModel == null ? 0 : mModel.money;
        // A template with money 9.9 takes the paid path even without goods. Goods without a
        // template take it with the price "0.0".
        if (mGoods != null || price > 0) {
            // Goods name, id and company id are sent as empty strings when no goods were chosen.
            // The price is sent as text.
            mPresent.publishWithGoodsPay(content, mGoods == null ? "" : mGoods.goodName, type, mPlace,
                    mGoods == null ? "" : mGoods.id, String.valueOf(price), mGoods == null ? "" : mGoods.companyId);
        } else {
            List<String> paths = new ArrayList<>();
            for (ImageBean image : mImages) {
                paths.add(image.path);
            }
            // Picture paths are joined by commas, for example "a.jpg,b.jpg", or sent as "" when
            // there are none.
            mPresent.publish(content, TextUtils.join(",", paths), type, mPlace);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<ImageBean> picked = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // The compressed file is used when compression produced one; otherwise the
                // original path is used.
                picked.add(new ImageBean(media.isCompressed() ? media.getCompressPath() : media.getPath()));
            }
            // The full list keeps every pick so the count limit holds across openings. The
            // presenter is given only the new batch.
            mImages.addAll(picked);
            mPresent.onBindImages(picked);
        } else if (requestCode == SELECT_PLACE && resultCode == SELECT_PLACE && data != null) {
            mPlace = data.getStringExtra("address");
            tvPlace.setText(mPlace);
        }
    }

    /**
     * The goods the host's picker posts back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoods(ShopFragmentData goods) {
        // Later goods replace earlier ones. The label shows the name and the new price.
        mGoods = goods;
        tvGoods.setText(goods.goodName + " ¥" + goods.moneyNew);
    }

    @Override
    public void setModel(InteractionTypeData model) {
        mModel = model;
        // A price is shown with two decimals only when it is positive, for example " ¥12.50".
        tvModel.setText(model.name + (model.money > 0 ? String.format(" ¥%.2f", model.money) : ""));
    }

    @Override
    public void publishSuccess() {
        // RESULT_OK is what InteractionFragment waits for before refreshing its feeds.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPresent.onDestroy();
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }
}
