/*
 * Shows the attribute groups in a ListView through AddAttributeAdapter, seeded from the
 * AttributeData passed in the intent, and lets the user add groups and values. Adding a value goes
 * through an input dialog, then maybe a yes/no dialog, the image picker and an upload. mPosition
 * and mTagName carry the pending value across the picker round trip. The done button collects the
 * adapter's list, marks whether any value has an image path, posts the result and closes the
 * screen.
 */
package com.nortafen.shop.me.shop.addAttribute;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.ixvatro.android.utils.BCDialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.shop.addAttribute.adapter.AddAttributeAdapter;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeBean;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeTagBean;
import com.nortafen.shop.me.shop.addAttribute.entity.AttributeData;
import com.nortafen.shop.utils.BCPhotoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the attribute groups of a goods item (a name and its values each) and posts the result on
 * the EventBus as ADD_GOODS_ATTRIBUTE. The incoming AttributeData.isImages tells whether the specs
 * carry images; only when they do not may attribute values get an image.
 */
public class AddAttributeActivity extends CommonActivity implements AddAttributeAdapter.onItemDetailClickListener {

    @BindView(R.id.add_goods_attribute_lv)
    ListView addGoodsAttributeLv;
    @BindView(R.id.add_goods_attribute_tv_top)
    TextView addGoodsAttributeTvTop;

    private AddAttributeAdapter mAdapter;
    /**
     * Starts as an empty object so initView works without intent data. It is replaced by the
     * intent's object when one is given, and only its isImages and list are read.
     */
    private AttributeData attributeData = new AttributeData();
    /**
     * The row and value name waiting for their image while the picker is open.
     */
    private int mPosition;
    private String mTagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attribute);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntentData() != null) {
            attributeData = (AttributeData) getIntentData();
        }
        mAdapter = new AddAttributeAdapter(this);
        mAdapter.setOnItemDetailClickListener(this);
        // The adapter edits this list; an empty one starts with one blank group.
        List<AddAttributeBean> list = new ArrayList<>(attributeData.list);
        if (list.isEmpty()) {
            list.add(new AddAttributeBean(""));
        }
        mAdapter.setData(list);
        addGoodsAttributeLv.setAdapter(mAdapter);
    }

    @OnClick({R.id.add_goods_attribute_tv_push, R.id.add_goods_attribute_btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_goods_attribute_tv_push:
                // Groups without a name or without values are dropped by getList.
                List<AddAttributeBean> list = mAdapter.getList();
                // hasImage is worked out from the values themselves, not copied from the incoming
                // isImages. A single value with a non-empty attributePath in any group makes the
                // whole result count as having images.
                boolean hasImage = false;
                for (AddAttributeBean bean : list) {
                    for (AddAttributeTagBean tag : bean.list) {
                        if (!TextUtils.isEmpty(tag.attributePath)) {
                            hasImage = true;
                        }
                    }
                }
                AttributeData result = new AttributeData();
                result.isImages = hasImage;
                result.list = list;
                // Receivers tell this event apart by the ordinal of ADD_GOODS_ATTRIBUTE and get
                // the AttributeData as its payload. The screen closes right after posting.
                EventBus.getDefault().post(new BaseEventData(InteractionFlag.Event.ADD_GOODS_ATTRIBUTE.ordinal(), result));
                finish();
                break;
            case R.id.add_goods_attribute_btn_add:
                // Appends another blank group at the end for the user to fill in.
                mAdapter.addItem(new AddAttributeBean(""));
                break;
        }
    }

    /**
     * The add cell of group position was tapped: ask for the value name, then, when values may
     * have images, whether to add one.
     */
    @Override
    public void detailOnClick(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.update_user_name, null);
        final EditText etName = view.findViewById(R.id.et_name);
        etName.setHint("请输入属性值");
        // Value names are capped at 10 characters. The confirm handler trims the text, so a name
        // of only spaces counts as empty and is refused.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        BCDialogUtil.getInputDialog(this, R.color.main_color, view, "添加属性值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMessage("属性值不能为空");
                    return;
                }
                // When the specs already carry images, the value is added at once with an empty
                // path, and the image question is never asked.
                if (attributeData.isImages) {
                    addTag(position, name, "");
                    return;
                }
                BCDialogUtil.showDialog(AddAttributeActivity.this, "提示", "是否为该属性值添加图片?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row and name are stored before the picker opens, because the result
                        // arrives later in onActivityResult with no link back to them.
                        mPosition = position;
                        mTagName = name;
                        BCPhotoUtils.selectSingleMode(AddAttributeActivity.this);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining the image adds the value straight away with no path.
                        addTag(position, name, "");
                    }
                });
            }
        }, null);
    }

    private void addTag(int position, String name, String path) {
        // New values have no id and no spec id yet.
        mAdapter.setTagData("", "", name, path, !TextUtils.isEmpty(path), position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's request code is handled. A cancelled pick adds
        // nothing, so the name typed before it is not kept.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The compressed file of the first selected item is uploaded, since the picker was
            // opened in single mode.
            String compressPath = selectList.get(0).getCompressPath();
            UploadClient.getInstance().create(API.class)
                    .upload(UploadUtils.getMultipartBody(compressPath))
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new UploadSubscriber<List<String>>(this) {
                        // Reads mPosition and mTagName as they stand when the upload answers,
                        // which are the values stored when the picker was opened.
                        @Override
                        public void onNext(List<String> s) {
                            // The server name of the uploaded image is kept as the value's path.
                            addTag(mPosition, mTagName, s.get(0));
                        }
                    });
        }
    }
}
