/*
 * Lets the user edit a list of specification rows for a food item, each with an optional photo
 * path. The rows are then either handed back through an EventBus post or saved to the server. Rows
 * come from a SpecData passed in the intent, and the adapter shows them and calls back here for
 * photo taps and deletes. A photo tap records the row in mPosition and opens the picker;
 * onActivityResult uploads the picked file and writes the returned path to that row. Submitting
 * with a goods id updates the server; without one, the rows are posted as an ADD_GOODS_SPEC event.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.AddSpecData;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.shop.add.entity.FoodsSpecValueData;
import com.nortafen.shop.me.shop.addSpec.adapter.AddGoodsSpecAdapter;
import com.nortafen.shop.me.shop.addSpec.entity.AddSpecBean;
import com.nortafen.shop.me.shop.addSpec.entity.SpecData;
import com.nortafen.shop.utils.BCPhotoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddFoodsSpecActivity extends CommonActivity implements AddGoodsSpecAdapter.onItemDetailClickListener {
    private static final String TAG = "AddGoodsSpecActivity";
    @BindView(R.id.add_goods_spec_tv_top)
    TextView addGoodsSpecTvTop;
    @BindView(R.id.add_goods_spec_lv)
    ListView addGoodsSpecLv;

    private AddGoodsSpecAdapter mAdapter;
    /**
     * Row index of the last photo tap. The upload callback writes the returned path into whichever
     * row this holds when the upload completes.
     */
    int mPosition;
    /**
     * Replaced by the intent's SpecData when one is passed. Without one, the adapter starts with
     * an empty list.
     */
    SpecData specData = new SpecData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_spec);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both intent branches call size() on specData.list and hand it to the adapter, so a SpecData
     * arriving through the intent must carry a non-null list.
     */
    private void initView() {
        if (getIntentData() != null) {
            specData = (SpecData) getIntentData();
            if (specData.list.size()>0){
                Log.d(TAG, "initView:1111 ");
                mAdapter = new AddGoodsSpecAdapter(this, specData.isImages);
                mAdapter.setOnItemDetailClickListener(this);
                mAdapter.setData(specData.list);
                addGoodsSpecLv.setAdapter(mAdapter);
            }else{
                Log.d(TAG, "initView: 22222");
                // An empty list gets one blank row so the screen opens with a row to fill in. Its
                // five empty strings match the blank row the add button creates.
                specData.list.add(new AddSpecBean("", "", "", "", ""));
                mAdapter = new AddGoodsSpecAdapter(this, specData.isImages);
                mAdapter.setOnItemDetailClickListener(this);
                mAdapter.setData(specData.list);
                addGoodsSpecLv.setAdapter(mAdapter);
            }

        } else {
            mAdapter = new AddGoodsSpecAdapter(this, specData.isImages);
            mAdapter.setOnItemDetailClickListener(this);
            mAdapter.setData(new ArrayList<AddSpecBean>());
            addGoodsSpecLv.setAdapter(mAdapter);
        }
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.add_goods_spec_btn_add, R.id.add_goods_spec_tv_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_goods_spec_btn_add:
                mAdapter.addItem(new AddSpecBean("", "", "", "", ""));
                break;
            case R.id.add_goods_spec_tv_push:
                // Nothing is submitted unless the adapter's hasEmptyData() returns true. The rows
                // are then checked in one pass over mAdapter.getList().
                if (mAdapter.hasEmptyData()) {
                    int flag = 0;
                    int trueFlag = 0;
                    // Each row adds to exactly one counter, so flag + trueFlag equals the list
                    // size. For example, three rows with two photos give flag 1 and trueFlag 2;
                    // neither equals 3, so the mixed-photo message is shown.
                    for (AddSpecBean data : mAdapter.getList()) {
                        if (TextUtils.isEmpty(data.GoodsPath)) {
                            flag++;
                        } else {
                            trueFlag++;
                        }
                    }
                    // A non-empty goodsId sends the rows to the server before the photo checks
                    // run, so an edit is saved even when only some rows have photos.
                    if (specData.goodsId!=null&&!specData.goodsId.isEmpty()){
                        undateSpec();
                    }else
                    if (flag == mAdapter.getList().size()) {
                        // No row has a photo, so the result is marked as having no images. The
                        // event carries the adapter's list, and the screen then closes.
                        SpecData data = new SpecData();
                        data.isImages = false;
                        data.list = mAdapter.getList();
                        EventBus.getDefault().post(new BaseEventData<SpecData>(InteractionFlag.Event.ADD_GOODS_SPEC.ordinal(), data));
                        finish();
                    } else if (trueFlag == mAdapter.getList().size()) {
                        SpecData data = new SpecData();
                        data.isImages = true;
                        data.list = mAdapter.getList();
                        EventBus.getDefault().post(new BaseEventData<SpecData>(InteractionFlag.Event.ADD_GOODS_SPEC.ordinal(), data));
                        finish();
                    } else {
                        // Asks for photos on all rows or on none; the screen stays open.
                        showMessage("规格图片必须全部上传或者全部不传");
                    }
                }
                break;
        }
    }

    /**
     * Does nothing when the adapter has no rows. All rows go into one AddSpecData carrying
     * specData's id and name, and it is sent as a JSON array with one element.
     */
    private void undateSpec() {
        if (mAdapter.getList()!=null&&mAdapter.getList().size()>0){
            List<AddSpecData> all = new ArrayList<>();
            List<FoodsSpecValueData> list = new ArrayList<>();
            String isImages="0";
            for (AddSpecBean bean:mAdapter.getList()){
                list.add(new FoodsSpecValueData(bean.id,bean.specId,bean.GoodsName,bean.GoodsPrice,bean.GoodsPath));
                // isImages becomes "1" as soon as any row has a photo path and stays "0" only if
                // none do.
                if (!TextUtils.isEmpty(bean.GoodsPath)){
                    isImages="1";
                }
            }
            all.add(new AddSpecData(specData.id,specData.specName,"1",isImages,list));
            String json = new Gson().toJson(all);
            Map<String,String> map = new HashMap<>();
            map.put("goodsId",specData.goodsId);
            // The server's bussId parameter is filled from specData.companyId.
            map.put("bussId",specData.companyId);
            map.put("spec",json);
            Log.d("提交", "getUp: >>>" + map.toString());
            APIWrapperNew.getInstance().updateGoodsSpecValue(map).compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                        // On success the UPDATE_GOODS_SPEC event carries no data, and the screen
                        // closes.
                        @Override
                        public void success(BaseData data) {
                            showMessage("编辑成功");
                            EventBus.getDefault().post(new BaseEventData(InteractionFlag.Event.UPDATE_GOODS_SPEC.ordinal()));
                            finish();
                        }
                    }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results for PictureConfig.CHOOSE_REQUEST are handled; other
        // request codes fall through.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectListpic = PictureSelector.obtainMultipleResult(data);
                    Log.d("", "AAAAAAAAAAAAAAAAA" + selectListpic.get(0).getCutPath());
                    // Only the first selected item is used, and its compressed file is the one
                    // uploaded.
                    String mFilePath = selectListpic.get(0).getCompressPath();
                    UploadClient.getInstance()
                            .create(API.class)
                            .upload(UploadUtils.getMultipartBody(mFilePath))
                            .compose(HttpSubscriber.applySchedulers())
                            .subscribe(new UploadSubscriber<List<String>>(this) {
                                @Override
                                public void onNext(List<String> list) {
                                    // The first path returned by the upload becomes the photo of
                                    // row mPosition.
                                    mAdapter.setPhotoPath(mPosition, list.get(0));
                                }
                            });
            }
        }
    }

    /**
     * Called by the adapter when a row's photo is tapped. The position must be stored before the
     * picker opens, because onActivityResult receives no row index.
     */
    @Override
    public void detailOnClick(int position) {
        mPosition = position;
        BCPhotoUtils.selectSingleMode(this);
    }

    /**
     * Adapter delete callback, forwarded unchanged to deleteSpec.
     */
    @Override
    public void delete(AddSpecBean item,int position) {
        deleteSpec(item,position);
    }

    /**
     * The row is removed only after the server confirms the delete. It is looked up by item at
     * that time.
     */
    private void deleteSpec(AddSpecBean item,int position) {
        Map<String, String> map = new HashMap<>();
        // The server identifies the value by the row's id and specId.
        map.put("id", item.id);
        map.put("specId", item.specId);
        Log.d("提交", "getUp: >>>"+map.toString());
        APIWrapperNew.getInstance().deleteGoodsSpecValue(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        showMessage("删除成功");
                        // getList() skips unfilled rows, so the index is looked up over all rows.
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            // The identity comparison finds the same object even if rows were
                            // added or removed while the request ran. If the object is no longer
                            // in the adapter, nothing is removed.
                            if (mAdapter.getItem(i) == item) {
                                mAdapter.removeItem(i);
                                break;
                            }
                        }
                    }
                }));
    }
}
