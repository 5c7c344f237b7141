/*
 * Collects up to six shop photos in one registration step, uploads each one as soon as it is
 * picked, and then submits the collected server paths. A slot button records which slot ("1".."6")
 * is being filled and opens a single-image picker. onActivityResult then decodes the picked image
 * on an IO thread, watermarks slots 3 and 4, and writes the result to a PNG in the cache
 * directory; on the main thread it shows the image and uploads it. The first path each upload
 * returns is stored in that slot's path field, and the submit button checks those fields before
 * handing them, with the RegisterData, to the presenter. The presenter answers through the
 * RegisterStep2View callbacks, where startToLogin closes this screen and the earlier step.
 */
package com.nortafen.shop.register;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.register.entity.RegisterBean;
import com.nortafen.shop.register.entity.RegisterData;
import com.nortafen.shop.register.present.Register2Present;
import com.nortafen.shop.register.present.impl.Register2PresentImpl;
import com.nortafen.shop.register.view.RegisterStep2View;
import com.nortafen.shop.utils.BCPhotoUtils;
import com.nortafen.shop.utils.CommonUtils;
import com.nortafen.shop.utils.ImageUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the RegisterStep2View of a Register2PresentImpl, so the presenter's results come back
 * through startToLogin and showMsg below.
 */
public class RegisterStep3Activity  extends CommonActivity implements RegisterStep2View {

    /**
     * Each slot pairs a preview ImageView, a TextView button and an imageN view: slot 1 uses
     * register4IvShopOut, registerIvBtn1 and image1, and slots 2, 3 and 5 follow the same pattern.
     * Slot 4 previews in register4IvShopService and slot 6 in register6IvShopService.
     */
    @BindView(R.id.register4_iv_shop_out)
    ImageView register4IvShopOut;
    @BindView(R.id.register_iv_btn1)
    TextView registerIvBtn1;
    @BindView(R.id.register4_iv_shop_in)
    ImageView register4IvShopIn;
    @BindView(R.id.register_iv_btn2)
    TextView registerIvBtn2;
    @BindView(R.id.register4_iv_person)
    ImageView register4IvPerson;
    @BindView(R.id.register_iv_btn5)
    TextView registerIvBtn5;
    @BindView(R.id.register4_iv_shop_ying)
    ImageView register4IvShopYing;
    @BindView(R.id.register_iv_btn3)
    TextView registerIvBtn3;
    @BindView(R.id.register4_iv_shop_service)
    ImageView register4IvShopService;
    @BindView(R.id.register6_iv_shop_service)
    ImageView register6IvShopService;
    @BindView(R.id.register_iv_btn4)
    TextView registerIvBtn4;
    /**
     * image1 to image6 are touched here only to hide them once the matching slot's upload
     * succeeds.
     */
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.image6)
    ImageView image6;
    @BindView(R.id.register_iv_btn6)
    TextView registerIvBtn6;




    /**
     * Created in initView after registerData is set; the only call made on it is upData, from the
     * submit branch.
     */
    private Register2Present mPresent;
    /**
     * Slot ("1".."6") of the picker launched last. It is set on tap and read later in
     * onActivityResult, which keeps a copy for the async watermark and upload callbacks. The default ""
     * matches no slot, so a result arriving with it gets no watermark and no upload.
     */
    private String Type = "";
    /**
     * Server paths returned by the uploads, one per slot: 1 shopOutPath, 2 shopInPath, 3
     * shopYingPath, 4 shopServicePath, 5 personPath, 6 weishengPath. Each stays null until its
     * slot's upload succeeds, and a later upload for the same slot overwrites it.
     */
    private String shopOutPath, shopInPath, shopYingPath, shopServicePath, personPath, weishengPath;
    private List<RegisterBean> mlist = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * Starts as an empty RegisterData and is replaced by the intent's data when there is any; it
     * is passed unchanged to upData.
     */
    private RegisterData registerData = new RegisterData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks up its views
        // in the inflated layout.
        setContentView(R.layout.activity_register_step2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntentData() != null){
            // The cast assumes the previous step passed a RegisterData; any other type throws
            // ClassCastException here.
            registerData = (RegisterData) getIntentData();
        }

        mPresent = new Register2PresentImpl(this);
    }

    @OnClick({R.id.register_iv_btn1, R.id.register_iv_btn2, R.id.register_iv_btn3, R.id.register_iv_btn4, R.id.register_iv_btn5, R.id.register_iv_btn6, R.id.register_tv_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each slot button opens the single-image picker and records its slot in Type, which
            // onActivityResult reads to decide on the watermark and on which field gets the
            // uploaded path.
            case R.id.register_iv_btn1:
                BCPhotoUtils.selectSingleMode(this);
                Type = "1";
                break;
            case R.id.register_iv_btn2:
                BCPhotoUtils.selectSingleMode(this);
                Type = "2";
                break;
            case R.id.register_iv_btn3:
                BCPhotoUtils.selectSingleMode(this);
                Type = "3";
                break;
            case R.id.register_iv_btn4:
                BCPhotoUtils.selectSingleMode(this);
                Type = "4";
                break;

            case R.id.register_iv_btn5:
                BCPhotoUtils.selectSingleMode(this);
                Type = "5";
                break;
            case R.id.register_iv_btn6:
                BCPhotoUtils.selectSingleMode(this);
                Type = "6";
                break;

            case R.id.register_tv_push:

                // Slots 1, 2, 3 and 5 are mandatory; if any of their paths is null or empty, a
                // message is shown and nothing is sent.
                if (!TextUtils.isEmpty(shopInPath) && !TextUtils.isEmpty(shopOutPath) && !TextUtils.isEmpty(shopYingPath) && !TextUtils.isEmpty(personPath)) {
                        // For loginType 1, slot 6 (weishengPath) or slot 4 (shopServicePath) must
                        // also be filled. For example, with slot 4 uploaded and slot 6 empty the
                        // check passes, and upData gets weishengPath still null. Other login types
                        // submit without either.
                        if(AppDiskCache.getLogin().loginType==1){
                            if(TextUtils.isEmpty(weishengPath)  && TextUtils.isEmpty(shopServicePath)){
                                showMessage("请上传餐饮行业相关资质");
                            }else{
                                mPresent.upData(shopOutPath,shopInPath,shopYingPath,shopServicePath,personPath,weishengPath,registerData);
                            }
                        }else{
                            mPresent.upData(shopOutPath,shopInPath,shopYingPath,shopServicePath,personPath,weishengPath,registerData);
                        }
                } else {
                    showMessage("请上传完整信息");
                }
                break;

        }

    }
    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with requestCode CHOOSE_REQUEST and RESULT_OK are handled. A cancelled pick
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            final List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, and it is read from its compressed path rather
            // than its original one.
            if (mLocalMedia != null && mLocalMedia.size() > 0) {
                final String pickType = Type;
                // Decoding, watermarking and the file write run on an IO scheduler; observeOn then
                // moves the result to the main thread, where the views are updated and the upload
                // starts.
                Observable.just(mLocalMedia.get(0).getCompressPath()).subscribeOn(Schedulers.io()).map(new Function<String, String>()
                {
                    @Override
                    public String apply(String path) {
                        //加水印
                        Bitmap baseBmp = BitmapFactory.decodeFile(path);
                      // Only slots 3 and 4 get the text watermark; the other slots pass the
                      // decoded bitmap straight to CommonUtils.comp.
                      Bitmap   newbitmap = CommonUtils.comp(pickType.equals("3")||pickType.equals("4")?ImageUtil.createWaterMaskText(baseBmp, "示例商城认证"):baseBmp);

                        // Stays empty if the file cannot be written; the subscriber below then
                        // skips the image.
                        String tmpPath = "";
                        try {
                            // The millisecond timestamp gives each processed image its own file in
                            // the cache directory, so an earlier preview file is not overwritten.
                            String tmpName = "waterPhoto_" + System.currentTimeMillis() + ".png";
                            File cameraFile = new File(getCacheDir(), tmpName);
                            cameraFile.createNewFile();

                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // Bitmap.compress ignores the quality argument for PNG, a lossless
                            // format, so 0 does not lower quality here.
                            newbitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                            byte[] bitmapdata = bos.toByteArray();

                            FileOutputStream fos = new FileOutputStream(cameraFile);

                            // The inner finally closes the stream even if write or flush throws;
                            // that IOException then reaches the outer catch and tmpPath stays
                            // empty.
                            try {
                                fos.write(bitmapdata);
                                fos.flush();
                            } finally {
                                fos.close();
                            }

                            // Set only after the bytes are written, so a non-empty return value
                            // points to a fully written file.
                            tmpPath = cameraFile.getAbsolutePath();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return tmpPath;

                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        // The upload API takes a list of paths, so a one-element list is built and
                        // each pick uploads exactly one file.
                        final List<String> userList = new ArrayList<String>();
                        userList.add(s);
                        // The slot was captured when the result arrived, so a slot button tapped
                        // since then does not change the slot this image is assigned to.
                        switch (pickType) {
                            case "1":
                                // The local file is previewed at once, before the upload finishes;
                                // the slot's path field is set only in onNext.
                                register4IvShopOut.setImageURI(Uri.parse(s));
                                UploadClient.getInstance()
                                        .create(API.class)
                                        .uploads(UploadUtils.getMultipartBodysForPath(userList))
                                        .compose(HttpSubscriber.<List<String>>applySchedulers())
                                        .subscribe(new UploadSubscriber<List<String>>(RegisterStep3Activity.this) {
                                            @Override
                                            public void onNext(List<String> images) {
                                                // The first element of the returned list becomes
                                                // this slot's server path, which the submit check in
                                                // onViewClicked reads later.
                                                shopOutPath = images.get(0);
                                                // s was already checked non-empty before the switch,
                                                // so this branch runs whenever onNext does; it hides
                                                // the placeholder and marks the button as uploaded.
                                                if (!TextUtils.isEmpty(s)) {
                                                    image1.setVisibility(View.GONE);
                                                    registerIvBtn1.setText("上传成功");
                                                }
                                            }
                                        });
                                break;
                            case "2":
                                register4IvShopIn.setImageURI(Uri.parse(s));
                                UploadClient.getInstance()
                                        .create(API.class)
                                        .uploads(UploadUtils.getMultipartBodysForPath(userList))
                                        .compose(HttpSubscriber.<List<String>>applySchedulers())
                                        .subscribe(new UploadSubscriber<List<String>>(RegisterStep3Activity.this) {
                                            @Override
                                            public void onNext(List<String> images) {
                                                shopInPath = images.get(0);
                                                if (!TextUtils.isEmpty(s)) {
                                                    image2.setVisibility(View.GONE);
                                                    registerIvBtn2.setText("上传成功");
                                                }


                                            }
                                        });
                                break;
                            case "3":
                                register4IvShopYing.setImageURI(Uri.parse(s));
                                UploadClient.getInstance()
                                        .create(API.class)
                                        .uploads(UploadUtils.getMultipartBodysForPath(userList))
                                        .compose(HttpSubscriber.<List<String>>applySchedulers())
                                        .subscribe(new UploadSubscriber<List<String>>(RegisterStep3Activity.this) {
                                            @Override
                                            public void onNext(List<String> images) {
                                                shopYingPath = images.get(0);
                                                if (!TextUtils.isEmpty(s)) {
                                                    image3.setVisibility(View.GONE);
                                                    registerIvBtn3.setText("上传成功");
                                                }
                                            }
                                        });
                                break;
                            case "4":
                                register4IvShopService.setImageURI(Uri.parse(s));
                                UploadClient.getInstance()
                                        .create(API.class)
                                        .uploads(UploadUtils.getMultipartBodysForPath(userList))
                                        .compose(HttpSubscriber.<List<String>>applySchedulers())
                                        .subscribe(new UploadSubscriber<List<String>>(RegisterStep3Activity.this) {
                                            @Override
                                            public void onNext(List<String> images) {
                                                shopServicePath = images.get(0);
                                                if (!TextUtils.isEmpty(s)) {
                                                    image4.setVisibility(View.GONE);
                                                    registerIvBtn4.setText("上传成功");
                                                }
                                            }
                                        });
                                break;
                            case "5":
                                register4IvPerson.setImageURI(Uri.parse(s));
                                UploadClient.getInstance()
                                        .create(API.class)
                                        .uploads(UploadUtils.getMultipartBodysForPath(userList))
                                        .compose(HttpSubscriber.<List<String>>applySchedulers())
                                        .subscribe(new UploadSubscriber<List<String>>(RegisterStep3Activity.this) {
                                            @Override
                                            public void onNext(List<String> images) {
                                                personPath = images.get(0);
                                                if (!TextUtils.isEmpty(s)) {
                                                    image5.setVisibility(View.GONE);
                                                    registerIvBtn5.setText("上传成功");
                                                }
                                            }
                                        });
                                break;
                            case "6":
                                register6IvShopService.setImageURI(Uri.parse(s));
                                UploadClient.getInstance()
                                        .create(API.class)
                                        .uploads(UploadUtils.getMultipartBodysForPath(userList))
                                        .compose(HttpSubscriber.<List<String>>applySchedulers())
                                        .subscribe(new UploadSubscriber<List<String>>(RegisterStep3Activity.this) {
                                            @Override
                                            public void onNext(List<String> images) {
                                                // Slot 6 fills weishengPath, which, like
                                                // shopServicePath from slot 4, satisfies the extra
                                                // loginType 1 check in onViewClicked.
                                                weishengPath = images.get(0);
                                                if (!TextUtils.isEmpty(s)) {
                                                    image6.setVisibility(View.GONE);
                                                    registerIvBtn6.setText("上传成功");
                                                }
                                            }
                                        });
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors from the decode, watermark and file-write stage end here and are
                        // only printed; the slot keeps whatever path it held before.
                        throwable.printStackTrace();
                    }
                });

            }
        }
    }

    @Override
    public void startToLogin() {
        // Called through the view interface once submission goes through; both dialog buttons do
        // the same thing.
        BCDialogUtil.showDialog(getAty(), R.color.main_color, "提示", "认证审核中，预计审核完成时间2个工作日，节假日顺延，我们会尽快审核，请您耐心等待，结果将通过短信通知，敬请留意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // RegisterStep2Activity.instance is a static reference to the earlier step; when
                // it is set it is finished first, then this activity, so both screens close.
                if (RegisterStep2Activity.instance!=null){
                    RegisterStep2Activity.instance.finish();
                }
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RegisterStep2Activity.instance!=null){
                    RegisterStep2Activity.instance.finish();
                }
                finish();
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        // Presenter messages use the same showMessage as this screen's own validation messages.
        showMessage(msg);
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

}
