/*
 * Profile-editing screen that acts as the view half of a presenter pair. onCreate binds the
 * layout's views through ButterKnife, then creates a MeInfoPresentImpl that receives this Activity
 * and can call back through the MeInfoView setters. Tapping the avatar opens an image picker whose
 * result arrives in onActivityResult, where the image is shown locally and handed to the presenter
 * for upload. The sex row offers a two-item dialog, the name row asks the presenter to update
 * info, and the phone and password rows open other screens. onStart and onDestroy are forwarded to
 * the presenter, so mPresent must exist before onStart runs.
 */
package com.nortafen.shop.me.info;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.changePass.ChangePass1Activity;
import com.nortafen.shop.me.changePhone.ChangePhone1Activity;
import com.nortafen.shop.me.info.present.MeInfoPresent;
import com.nortafen.shop.me.info.present.impl.MeInfoPresentImpl;
import com.nortafen.shop.me.info.view.MeInfoView;
import com.nortafen.shop.utils.BCPhotoUtils;

import java.util.List;

public class MeInfoActivity extends CommonActivity implements MeInfoView {

    private String TAG = "MeInfoActivity";

    @BindView(R.id.info_roundedImageView)
    RoundedImageView infoRoundedImageView;
    @BindView(R.id.info_tv_name)
    TextView infoTvName;
    @BindView(R.id.info_tv_sex)
    TextView infoTvSex;
    @BindView(R.id.info_tv_phone)
    TextView infoTvPhone;

    /**
     * Created in initView during onCreate; the click handler, onActivityResult and the lifecycle
     * forwards all dereference it.
     */
    private MeInfoPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_info);
        // Assigns the @BindView fields; any setter called before this line would hit null
        // TextViews.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresent = new MeInfoPresentImpl(this);
    }

    @Override
    public void setRoundedImageView(String url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.head_portrait_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Appends the stored path to a fixed host plus an image-processing query that fits the
        // picture within 600 by 600 pixels, e.g. "a/b.jpg" loads the host followed by
        // "a/b.jpg?x-oss-process=...".
        String imgUrl = "http://oss.example/" + url + "?x-oss-process=image/resize,m_mfit,h_600,w_600";
        Glide.with(this).load(imgUrl).apply(options).into(infoRoundedImageView);
    }

    @Override
    public void setName(String name) {
        infoTvName.setText(name);
    }

    @Override
    public void setSex(String sex) {
        infoTvSex.setText(sex);
    }

    @Override
    public void setPhone(String phone) {
        // Masks the middle four digits by keeping indexes 0–2 and 7–10, so "12345678901" becomes
        // "123****8901". The input needs at least 11 characters or substring throws
        // StringIndexOutOfBoundsException, and anything past index 10 is dropped.
        String s = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        infoTvPhone.setText(s);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @OnClick({R.id.info_roundedImageView, R.id.info_tv_name, R.id.info_tv_phone, R.id.info_tv_sex, R.id.info_tv_change_pass})
    public void onViewClicked(View view) {
        // Dispatches on view id; only the five ids listed in @OnClick are wired to this method, so
        // no other view reaches the switch.
        switch (view.getId()) {
            case R.id.info_roundedImageView:
                BCPhotoUtils.selectSingleMode(this);
                break;
            case R.id.info_tv_change_pass:
                startAct(this, ChangePass1Activity.class);
                break;
            case R.id.info_tv_name:
                mPresent.updateMeInfo();
                break;
            case R.id.info_tv_phone:
                startAct(this, ChangePhone1Activity.class);
                break;
            case R.id.info_tv_sex:
                // The two choices are split from one comma-separated string, so the dialog's item
                // index maps directly into this array.
                final String[] phones = "男,女".split(",");
                BCDialogUtil.getDialogItem(getAty(), R.color.interaction_main_color, "", phones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The label is changed right after the choice is handed to the presenter,
                        // without waiting for any result.
                        mPresent.uploadSex(phones[which]);
                        infoTvSex.setText(phones[which]);
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the picture selector's request code
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Only the first returned item is used, via its compressed path; the picker was opened
            // through selectSingleMode.
            String url = images.get(0).getCompressPath();
            //展示图片
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head_portrait_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Shows the local file at once, so the avatar changes before the upload below finishes
            // or fails.
            Glide.with(this).load(url).apply(options).into(infoRoundedImageView);
            //上传图片
            mPresent.uploadIcon(url);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible again, including on return from the
        // change-password or change-phone screens.
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded after super.onDestroy, as the last lifecycle signal the presenter receives
        // from this Activity.
        mPresent.onDestroy();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }
}
