/*
 * Screen for editing a goods item's list of specifications, each with a name, a price and an
 * optional picture. The incoming SpecData is shown in a ListView through AddGoodsSpecAdapter. The
 * add button appends a blank row. Tapping a row's picture saves the row index in mPosition and
 * opens a single-image picker; onActivityResult uploads the chosen image and writes the returned
 * path into that row. Submitting validates the rows, requires either every row or no row to have a
 * picture, posts the result as an ADD_GOODS_SPEC event on EventBus and closes the screen.
 */
package com.nortafen.shop.me.shop.addSpec;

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
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.shop.addSpec.adapter.AddGoodsSpecAdapter;
import com.nortafen.shop.me.shop.addSpec.entity.AddSpecBean;
import com.nortafen.shop.me.shop.addSpec.entity.SpecData;
import com.nortafen.shop.utils.BCPhotoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddGoodsSpecActivity extends CommonActivity implements AddGoodsSpecAdapter.onItemDetailClickListener {
    private static final String TAG = "AddGoodsSpecActivity";
    @BindView(R.id.add_goods_spec_tv_top)
    TextView addGoodsSpecTvTop;
    @BindView(R.id.add_goods_spec_lv)
    ListView addGoodsSpecLv;
    private AddGoodsSpecAdapter mAdapter;
    /**
     * Row index saved by detailOnClick and read when the upload in onActivityResult returns; the
     * index is read only when the upload answers, so a second tap before then changes which row
     * gets the picture.
     */
    int mPosition;
    /**
     * Empty default, replaced by the SpecData extra when the caller passes one.
     */
    SpecData specData = new SpecData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_spec);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // The list is built only when the caller passed a SpecData; an incoming empty list first
        // gets one blank row, so there is always a row to fill in.
        if (getIntentData() != null) {
            specData = (SpecData) getIntentData();
            if (specData.list.size() > 0) {
                Log.d(TAG, "initView:1111 ");
                mAdapter = new AddGoodsSpecAdapter(this,specData.isImages);
                mAdapter.setOnItemDetailClickListener(this);
                mAdapter.setData(specData.list);
                addGoodsSpecLv.setAdapter(mAdapter);
            } else {
                Log.d(TAG, "initView: 22222");
                // The blank bean goes into specData.list itself, and setData below then copies
                // that list into the adapter.
                specData.list.add(new AddSpecBean("", "", "", "", ""));
                mAdapter = new AddGoodsSpecAdapter(this,specData.isImages);
                mAdapter.setOnItemDetailClickListener(this);
                mAdapter.setData(specData.list);
                addGoodsSpecLv.setAdapter(mAdapter);
            }
        }
    }

    @OnClick({R.id.add_goods_spec_tv_push, R.id.add_goods_spec_btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_goods_spec_tv_push:
                // hasEmptyData shows a toast and returns false as soon as a row lacks a name or a
                // price, so submission stops here.
                if (!mAdapter.hasEmptyData()) {
                return;
            }
            // getList builds a new list of the rows that have both a name and a price; after the
            // check above, that is every row.
            List<AddSpecBean> addSpecBeans =mAdapter.getList();
                // a counts rows without a picture path and b counts rows with one, e.g. three rows
                // of which two have pictures give a=1 and b=2.
                int a=0;
                int b=0;
            for (AddSpecBean addSpecBean : addSpecBeans) {
                if (TextUtils.isEmpty(addSpecBean.GoodsPath)){
                    a ++;
                }else {
                    b ++ ;
                }
                }
                Log.d("CCCCC", "onViewClicked: "+a);
                Log.d("CCCCC", "onViewClicked: "+b);
                Log.d("CCCCC", "onViewClicked: "+mAdapter.getList().size());
                // Here every row lacks a picture; with no rows at all, a=0 equals the size 0, so
                // an empty spec list is posted with isImages false. In the 1-and-2-of-3 example
                // neither branch matches and only the message below is shown.
                if (a==mAdapter.getList().size()){
                    // This local SpecData hides the field of the same name; its list is a fresh
                    // filtered list that holds the same bean objects the adapter holds.
                    SpecData specData = new SpecData();
                    specData.isImages=false;
                    specData.list=mAdapter.getList();
                    // Subscribers receive the event id as the ordinal of ADD_GOODS_SPEC, with the
                    // SpecData as its payload.
                    EventBus.getDefault().post(new BaseEventData(InteractionFlag.Event.ADD_GOODS_SPEC.ordinal(), specData));
                    finish();
                    return;
                }
                if (b==mAdapter.getList().size()){
                    SpecData specData = new SpecData();
                    specData.isImages=true;
                    specData.list=mAdapter.getList();
                    EventBus.getDefault().post(new BaseEventData(InteractionFlag.Event.ADD_GOODS_SPEC.ordinal(), specData));
                    finish();
                    return;
                }
                showMessage("规格图片必须全部上传或者全部不传");
                break;
            case R.id.add_goods_spec_btn_add:
                // The new blank row is appended at the end, and its label number comes from its
                // position.
                mAdapter.addItem(new AddSpecBean("", "", "", "", ""));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker request is handled; cancelled or other requests
        // are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
// 图片选择
                case PictureConfig.CHOOSE_REQUEST:
// 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Log.d("", "AAAAAAAAAAAAAAAAA" + selectList.get(0).getCutPath());
                    // The first selected item's compressed file is sent as a multipart upload. On
                    // success the first returned string becomes the picture path of the row saved
                    // in mPosition.
                    String compressPath = selectList.get(0).getCompressPath();
                    UploadClient.getInstance().create(API.class)
                            .upload(UploadUtils.getMultipartBody(compressPath))
                            .compose(HttpSubscriber.applySchedulers())
                            .subscribe(new UploadSubscriber<List<String>>(this) {
                                @Override
                                public void onNext(List<String> s) {
                                    mAdapter.setPhotoPath(mPosition, s.get(0));
                                }
                            });
                    break;
            }
        }
    }

    @Override
    public void detailOnClick(int position) {
        // The position must be stored before the picker opens, because the result comes back later
        // through onActivityResult with no row information.
        mPosition=position;
        BCPhotoUtils.selectSingleMode(this);
    }

    @Override
    public void delete(AddSpecBean bean, int position) {
        mAdapter.removeItem(position);
    }


}
