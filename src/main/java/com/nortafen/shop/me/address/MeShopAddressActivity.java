/*
 * Lets a logged-in merchant view and edit shop settings: address and hours, self-delivery with its
 * fees, invoicing, four license images, and two photo grids (storefront up to two, in-store up to
 * three). getBussDetails fills addressBean, the switches, the license previews and the grids from
 * the server. Image names are kept bare and shown by prefixing the OSS host. On submit, only newly
 * picked local files are uploaded, storefront first and then in-store, through uploads or upload
 * and then uploadinside, ending in next, which sends one update request. isPhoto is shared state
 * that records which picker slot the next onActivityResult fills.
 */
package com.nortafen.shop.me.address;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.ixvatro.android.widget.BCScrollGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.address.adapter.AddressInsideAdapter;
import com.nortafen.shop.me.address.adapter.AddressOutsideAdapter;
import com.nortafen.shop.me.address.entity.MeAddressBean;
import com.nortafen.shop.me.address.entity.MeAddressData;
import com.nortafen.shop.utils.BCPhotoUtils;
import com.nortafen.shop.utils.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for both photo grids; their callbacks set isPhoto and open the
 * single-image picker.
 */
public class MeShopAddressActivity extends CommonActivity implements AddressOutsideAdapter.OnItemClickListener, AddressInsideAdapter.OnItemClickListener {
    private static final String TAG = MeShopAddressActivity.class.getSimpleName();
    @BindView(R.id.address_sw_btn)
    SwitchView addressSwBtn;
    @BindView(R.id.piao_sw_btn)
    SwitchView piaoSwBtn;
    @BindView(R.id.iv_yinye)
    ImageView ivYinye;
    @BindView(R.id.iv_fuwu)
    ImageView ivFuwu;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.iv_other2)
    ImageView ivOther2;
    @BindView(R.id.ib_yinye)
    ImageButton ibYinye;
    @BindView(R.id.ib_fuwu)
    ImageButton ibFuwu;
    @BindView(R.id.ib_other)
    ImageButton ibOther;
    @BindView(R.id.ib_other2)
    ImageButton ibOther2;
    @BindView(R.id.address_sw_tv)
    TextView addressSwTv;
    @BindView(R.id.ll_dispatching)
    LinearLayout llDispatching;
    @BindView(R.id.rv_outside)
    BCScrollGridView rvOutside;
    @BindView(R.id.rv_inside)
    BCScrollGridView rvInside;
    @BindView(R.id.ll_start_money)
    LinearLayout llStartMoney;
    @BindView(R.id.start_money_edt)
    EditText startMoneyEdt;
    @BindView(R.id.dispatching_edt)
    EditText dispatchingEdt;
    /**
     * Sent as isDispatching by next; recomputed from addressSwBtn each time the submit button is
     * pressed.
     */
    private String isDefault = "0"; //是否自配送
    private String isInvoice = "0"; //是否开发票,1开发票,0不开发票
    /**
     * Grid models whose entries are full OSS URLs, local file paths picked this session, or a "-1"
     * padding entry added while a list is under its cap (2 for outside, 3 for inside). Both are
     * assigned only when the details response succeeds.
     */
    List<String> outside, inside;
    private AddressOutsideAdapter outsideAdapter;
    private AddressInsideAdapter insideAdapter;
    /**
     * Starts as a fresh LoginData so mLoginData.id can be read even when no login is cached.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Supplies the address, hours and contact fields sent by next; filled field by field from the
     * details response, or replaced whole by the select-address event.
     */
    MeAddressBean addressBean = new MeAddressBean();
    /**
     * Picker slot code: "1" outside grid, "2" inside grid, "3" ivYinye, "4" ivFuwu, "5" ivOther,
     * "6" ivOther2. It is read in onActivityResult and read again in uplod and in its upload
     * callback.
     */
    private String isPhoto = "";
    /**
     * Comma-joined bare names, each followed by a comma, built during submit; the trailing comma
     * is dropped in next.
     */
    private String shopPicImages = "";
    private String storePicImages = "";
    /**
     * Bare server names of the four license images; an empty string means no image, and next sends
     * them as they are.
     */
    private String yinyePicImages = "";
    private String fuwuPicImages = "";
    private String other1PicImages = "";
    private String other2PicImages = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_shop_address);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so that event() receives the address selection
        // while the screen exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }

        // Adapters are created and bound before getBussDetails runs, because its success callback
        // calls setData on them.
        outsideAdapter = new AddressOutsideAdapter(this, R.layout.item_goods_image);
        insideAdapter = new AddressInsideAdapter(this, R.layout.item_goods_image);
        outsideAdapter.setOnItemDetailClickListener(this);
        insideAdapter.setOnItemDetailClickListener(this);
        rvOutside.setAdapter(outsideAdapter);
        rvInside.setAdapter(insideAdapter);

        // Each toggle sets the switch state itself and shows or hides both fee rows, keeping the
        // hint text in step with the switch.
        addressSwBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                addressSwBtn.setOpened(true);
                addressSwTv.setText("关闭后，可以在编辑商品内自行选择是否自配送");
                llDispatching.setVisibility(View.VISIBLE);
                llStartMoney.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                addressSwBtn.setOpened(false);
                addressSwTv.setText("打开后，即所有商品需要商家自己配送");
                llDispatching.setVisibility(View.GONE);
                llStartMoney.setVisibility(View.GONE);
            }
        });

        getBussDetails();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData eventData) {
        // The event type is an int, so it is compared with the enum's ordinal.
        if (InteractionFlag.Event.REGISTER_SELECT_ADDRESS_BEAN.ordinal() == eventData.type) {
            // The whole bean is replaced, so values copied in from the details response are kept
            // only if the posted bean carries them.
            addressBean = (MeAddressBean) eventData.value;

        }
    }

    private void getBussDetails() {
        Map<String, String> parameters = new HashMap<>();
        // The shop is looked up by the logged-in user's id.
        parameters.put("id", String.valueOf(mLoginData.id));
        APIWrapper.getInstance().getBussDetails(parameters)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MeAddressData>() {
                    @Override
                    public void success(MeAddressData data) {
                        // Copies the server fields into addressBean so next can resend them even
                        // when the user never opens the address screen.
                        addressBean.address = data.address;
                        addressBean.area = data.area;
                        addressBean.areaId = data.areaId;
                        addressBean.cityId = data.cityId;
                        addressBean.endTime = data.endTime;
                        addressBean.isDispatching = data.isDispatching;
                        addressBean.isInvoice = data.isInvoice;
                        addressBean.lat = data.lat;
                        addressBean.lng = data.lng;
                        addressBean.phone = data.phone;
                        addressBean.provinceId = data.provinceId;
                        addressBean.startTime = data.startTime;
                        addressBean.storePic = data.storePic;
                        addressBean.shopPic = data.shopPic;
                        addressBean.headPic = data.headPic;
                        // The license names are also kept on the bean under its own field names.
                        addressBean.yingyePic = data.bussLicnese;
                        addressBean.fuwuPic = data.serviceLince;
                        addressBean.other1Pic = data.otherLicenses;
                        addressBean.other2Pic = data.otherLicensesTwo;

                        // A delete button is shown only for a license that already has a stored
                        // name.
                        if (!TextUtils.isEmpty(data.bussLicnese))
                            ibYinye.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.serviceLince))
                            ibFuwu.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.otherLicenses))
                            ibOther.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.otherLicensesTwo))
                            ibOther2.setVisibility(View.VISIBLE);

                        // Keeping the name lets a license the user did not change be resent
                        // unchanged; the view shows host prefix plus name, with the upload icon if
                        // loading fails.
                        if (data.bussLicnese != null && !data.bussLicnese.equals("")) {
                            yinyePicImages = data.bussLicnese;
                            Glide.with(getAty()).load("http://oss.shop.example/" + yinyePicImages).apply(new RequestOptions().centerCrop().error(R.mipmap.img_upload)).into(ivYinye);
                        }

                        if (data.serviceLince != null && !data.serviceLince.equals("")) {
                            fuwuPicImages = data.serviceLince;
                            Glide.with(getAty()).load("http://oss.shop.example/" + fuwuPicImages).apply(new RequestOptions().centerCrop().error(R.mipmap.img_upload)).into(ivFuwu);
                        }

                        if (data.otherLicenses != null && !data.otherLicenses.equals("")) {
                            other1PicImages = data.otherLicenses;
                            Glide.with(getAty()).load("http://oss.shop.example/" + other1PicImages).apply(new RequestOptions().centerCrop().error(R.mipmap.img_upload)).into(ivOther);
                        }

                        if (data.otherLicensesTwo != null && !data.otherLicensesTwo.equals("")) {
                            other2PicImages = data.otherLicensesTwo;
                            Glide.with(getAty()).load("http://oss.shop.example/" + other2PicImages).apply(new RequestOptions().centerCrop().error(R.mipmap.img_upload)).into(ivOther2);
                        }


                        // "0" turns self-delivery off. The fee fields are filled only when it is
                        // on; otherwise they keep their current text, which next still sends.
                        if (data.isDispatching.equals("0")) {
                            addressSwBtn.setOpened(false);
                            llDispatching.setVisibility(View.GONE);
                            llStartMoney.setVisibility(View.GONE);
                            addressSwTv.setText("打开后，即所有商品需要商家自己配送");
                        } else {
                            addressSwBtn.setOpened(true);
                            llDispatching.setVisibility(View.VISIBLE);
                            llStartMoney.setVisibility(View.VISIBLE);
                            addressSwTv.setText("关闭后，可以在编辑商品内自行选择是否自配送");
                            dispatchingEdt.setText(data.dispatchingFee + "");
                            startMoneyEdt.setText(data.startDeliveryMoney + "");
                        }
                        if (data.isInvoice.equals("0")) {
                            piaoSwBtn.setOpened(false);
                        } else {
                            piaoSwBtn.setOpened(true);
                        }

                        // A comma is appended before splitting and the trailing empty strings are
                        // dropped, e.g. "a.png,b.png" becomes "a.png,b.png," then
                        // ["a.png","b.png"]. Each name is then turned into a full URL. A null
                        // storePic becomes "null," and then ".../null"; next strips that entry.
                        String[] store = (data.storePic + ",").split(",");
                        for (int i = 0; i < store.length; i++) {
                            String img = "http://oss.shop.example/" + store[i];
                            store[i] = img;
                        }
                        outside = new ArrayList<>();
                        outside.addAll(Arrays.asList(store));
                        // Pads the storefront list only while it holds fewer than two entries.
                        if (outside.size() < 2) {
                            outside.add("-1");
                        }
                        outsideAdapter.setData(outside);

                        // Same parsing for the in-store images, padded while under three entries.
                        String[] shop = (data.shopPic + ",").split(",");
                        for (int i = 0; i < shop.length; i++) {
                            shop[i] = "http://oss.shop.example/" + shop[i];
                        }
                        inside = new ArrayList<>();
                        inside.addAll(Arrays.asList(shop));
                        if (inside.size() < 3)
                            inside.add("-1");
                        insideAdapter.setData(inside);
                    }
                }));
    }

    @OnClick({R.id.tv_address, R.id.address_tv_push, R.id.iv_yinye, R.id.iv_fuwu, R.id.iv_other, R.id.iv_other2, R.id.ib_yinye,
            R.id.ib_fuwu, R.id.ib_other, R.id.ib_other2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                startAct(this, MeAddressActivity.class, addressBean);
                break;
            case R.id.address_tv_push:
                // The switch states are read only at submit time, so toggles made before that cost
                // nothing.
                if (addressSwBtn.isOpened()) {
                    isDefault = "1";
                } else {
                    isDefault = "0";
                }

                if (piaoSwBtn.isOpened()) {
                    isInvoice = "1";
                } else {
                    isInvoice = "0";
                }

                // Only the ivYinye license is required; the other three may be submitted empty.
                if (yinyePicImages.equals("")) {
                    showMessage("请上传营业执照");
                    return;
                }

                // Both lists are checked through the adapters, with one shared message for either
                // failure.
                if (outsideAdapter.getOutsideList().size() < 1) {
                    showMessage("门店图和店内图至少传一张");
                    return;
                }

                if (insideAdapter.getInsideList().size() < 1) {
                    showMessage("门店图和店内图至少传一张");
                    return;
                }

                // 重新提交时不保留上次拼接的图片
                storePicImages = "";
                shopPicImages = "";

                // If the storefront list has no local files, every entry carries the host prefix.
                // The names are joined and passed straight to upload; otherwise the local files
                // are sent through uploads first.
                if (getImages(outsideAdapter.getOutsideList()).isEmpty()) {
                    for (String s : outsideAdapter.getOutsideList()) {
                        // The host prefix is stripped so only bare names go to the server, each
                        // followed by a comma.
                        String replace = s.replace("http://oss.shop.example/", "");
                        storePicImages += replace + ",";
                    }
                    Log.d(TAG, "onViewClicked: 1111");
                    upload(storePicImages);
                } else {
                    Log.d(TAG, "onViewClicked: 2222");
                    uploads(getImages(outsideAdapter.getOutsideList()));
                }
                break;

            case R.id.iv_yinye:
                // Each license slot records its code before opening the picker, because the picker
                // result arrives later in onActivityResult.
                isPhoto = "3";
                BCPhotoUtils.selectSingleMode(this);
                break;
            case R.id.iv_fuwu:
                isPhoto = "4";
                BCPhotoUtils.selectSingleMode(this);
                break;
            case R.id.iv_other:
                isPhoto = "5";
                BCPhotoUtils.selectSingleMode(this);
                break;
            case R.id.iv_other2:
                isPhoto = "6";
                BCPhotoUtils.selectSingleMode(this);
                break;

            case R.id.ib_yinye:
                // Clearing the name makes next send an empty value, and ivYinye also fails the
                // submit check until a new one is uploaded.
                ibYinye.setVisibility(View.GONE);
                ivYinye.setImageResource(R.mipmap.img_upload);
                yinyePicImages = "";
                break;

            case R.id.ib_fuwu:
                ibFuwu.setVisibility(View.GONE);
                ivFuwu.setImageResource(R.mipmap.img_upload);
                fuwuPicImages = "";
                break;

            case R.id.ib_other:
                ibOther.setVisibility(View.GONE);
                ivOther.setImageResource(R.mipmap.img_upload);
                other1PicImages = "";
                break;

            case R.id.ib_other2:
                ibOther2.setVisibility(View.GONE);
                ivOther2.setImageResource(R.mipmap.img_upload);
                other2PicImages = "";
                break;
        }
    }

    //上传门店图
    private void uploads(List<String> outside) {
        // Uploads the local storefront files as multipart parts; the response lists the server
        // names in upload order.
        HttpFactory.<API>creatHttp(API.class, "http://www.shop.example:80/fileupload/").uploads(UploadUtils.getMultipartBodysForPath(outside))
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(this) {

                    @Override
                    public void onNext(List<String> list) {
                        // New storefront names are joined first, each followed by a comma.
                        StringBuilder input = new StringBuilder();
                        for (String name : list) {
                            input.append(name).append(",");
                        }

                        // If every in-store entry is remote, its names are joined. The remote
                        // storefront names are appended after the new ones, e.g. new "x.png," plus
                        // kept "a.png," gives storefront "x.png,a.png,".
                        if (getImages(insideAdapter.getInsideList()).isEmpty()) {
                            for (String s : insideAdapter.getInsideList()) {
                                String replace = s.replace("http://oss.shop.example/", "");
                                shopPicImages += replace + ",";
                            }
                            Log.d(TAG, "onViewClicked: 3333");
                            String p = "";
                            for (String a : outsideAdapter.getOutsideList()) {
                                if (a.contains("http://oss.shop.example/")) {
                                    String replace = a.replace("http://oss.shop.example/", "");
                                    p += replace + ",";
                                }
                            }
                            next(shopPicImages, input + p);
                        } else {
                            Log.d(TAG, "onViewClicked: 4444");
                            // Otherwise the local in-store files are uploaded, and the joined
                            // storefront names are passed along.
                            uploadinside(getImages(insideAdapter.getInsideList()), input.toString());
                        }
                    }
                });
    }

    //门店图已齐全时处理店内图
    private void upload(String inputs) {
        // Called when the storefront needs no upload; inputs already holds all storefront names,
        // so only the in-store list is handled here.
        if (getImages(insideAdapter.getInsideList()).isEmpty()) {
            for (String s : insideAdapter.getInsideList()) {
                String replace = s.replace("http://oss.shop.example/", "");
                shopPicImages += replace + ",";
            }
            Log.d(TAG, "onViewClicked: 5555");
            next(shopPicImages, inputs);
        } else {
            Log.d(TAG, "onViewClicked: 6666");
            uploadinside(getImages(insideAdapter.getInsideList()), inputs);
        }
    }

    //上传店内图
    private void uploadinside(List<String> inside, String input) {
        // Uploads the local in-store files; the storefront string rides along unchanged to next.
        HttpFactory.<API>creatHttp(API.class, "http://www.shop.example:80/fileupload/").uploads(UploadUtils.getMultipartBodysForPath(inside))
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(this) {

                    @Override
                    public void onNext(List<String> list) {
                        StringBuilder builder = new StringBuilder();
                        for (String name : list) {
                            builder.append(name).append(",");
                        }

                        // Kept remote in-store names go after the new ones, in the same way as the
                        // storefront list.
                        String p = "";
                        for (String a : insideAdapter.getInsideList()) {
                            if (a.contains("http://oss.shop.example/")) {
                                String replace = a.replace("http://oss.shop.example/", "");
                                p += replace + ",";
                            }
                        }
                        next(builder + p, input);
                    }
                });
    }

    /**
     * The first argument is the in-store list (shopPic) and the second is the storefront list
     * (storePic); both must end with a comma.
     */
    private void next(String shopPicImages, String storePicImages) {
        Log.d(TAG, "shopPicImages: " + shopPicImages);
        Log.d(TAG, "storePicImages: " + storePicImages);
        // Drops entries that came from a null field on load, e.g. "null,a.png," becomes "a.png,".
        String replace1 = shopPicImages.replace("null,", "");
        String replace2 = storePicImages.replace("null,", "");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("id", String.valueOf(mLoginData.id));
        parameters.put("startTime", addressBean.startTime);
        parameters.put("endTime", addressBean.endTime);
        parameters.put("phone", addressBean.phone);
        parameters.put("cityId", addressBean.cityId);
        parameters.put("provinceId", addressBean.provinceId);
        parameters.put("areaId", addressBean.areaId);
        parameters.put("area", addressBean.area);
        parameters.put("address", addressBean.address);
        parameters.put("lat", addressBean.lat);
        parameters.put("lng", addressBean.lng);
        // substring removes the final comma, e.g. "a.png,b.png," becomes "a.png,b.png".
        parameters.put("shopPic", replace1.substring(0, replace1.length() - 1));
        parameters.put("storePic", replace2.substring(0, replace2.length() - 1));
        parameters.put("isInvoice", isInvoice);
        parameters.put("isDispatching", isDefault);
        parameters.put("otherLicenses", other1PicImages);
        parameters.put("otherLicensesTwo", other2PicImages);
        parameters.put("bussLicnese", yinyePicImages);
        parameters.put("serviceLince", fuwuPicImages);
        // The fee fields are sent as trimmed text, with no numeric check in this method.
        parameters.put("startDeliveryMoney", startMoneyEdt.getText().toString().trim());
        parameters.put("dispatchFee", dispatchingEdt.getText().toString().trim());
        APIWrapper.getInstance().updateBussDetails(parameters)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean is) {
                        // The server returns a Boolean; only true saves the self-delivery flag
                        // locally and closes the screen.
                        if (is) {
                            showMessage("保存成功");
                            AppDiskCache.setIsSelfSend(isDefault.equals("1") ? true : false);
                            finish();
                        } else {
                            showMessage("保存失败");
                        }
                    }
                }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, though isPhoto keeps the last slot code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path = "";
                    // The picker runs in single mode, so only the first result is used, preferring
                    // its compressed copy.
                    if (selectList.get(0).isCompressed()) {
                        path = selectList.get(0).getCompressPath();
                    } else {
                        path = selectList.get(0).getPath();
                    }

                    // Maps the slot code to a case index; an unknown code leaves -1, which matches
                    // no case.
                    int photoPosition = -1;
                    switch (isPhoto) {
                        case "1":
                            photoPosition = 0;
                            break;
                        case "2":
                            photoPosition = 1;
                            break;
                        case "3":
                            photoPosition = 2;
                            break;
                        case "4":
                            photoPosition = 3;
                            break;
                        case "5":
                            photoPosition = 4;
                            break;
                        case "6":
                            photoPosition = 5;
                            break;
                    }

                    switch (photoPosition) {
                        case 0:
                            // Replaces the last entry with the new path and pads again while under
                            // the cap, e.g. [urlA, "-1"] becomes [urlA] then [urlA, path], which
                            // stays at two entries.
                            outside.remove(outside.size() - 1);
                            outside.add(path);
                            if (outside.size() < 2) {
                                outside.add("-1");
                            }
                            outsideAdapter.setData(outside);
                            break;

                        case 1:
                            // Same replacement for the in-store list, with a cap of three.
                            inside.remove(inside.size() - 1);
                            inside.add(path);
                            if (inside.size() < 3) {
                                inside.add("-1");
                            }
                            insideAdapter.setData(inside);
                            break;
                        case 2:
                            // All four license slots share uplod, which reads isPhoto to choose
                            // the view and the field.
                            uplod(path);
                            break;
                        case 3:
                            uplod(path);
                            break;
                        case 4:
                            uplod(path);
                            break;
                        case 5:
                            uplod(path);
                            break;
                    }

                    break;
            }
        }

    }


    //水印图上传
    private void uplod(String realPath) {
        //加载图片
        Bitmap mSrsBitmap = BitmapFactory.decodeFile(realPath);
        // An unreadable file is ignored, with no preview and no upload.
        if (mSrsBitmap == null) return;
        //添加文字水印
        mSrsBitmap = ImageUtil.createWaterMaskText(mSrsBitmap, "示例商城认证");
        // The watermarked bitmap is shown at once, before the upload finishes.
        switch (isPhoto) {
            case "3":
                ivYinye.setImageBitmap(mSrsBitmap);
                break;
            case "4":
                ivFuwu.setImageBitmap(mSrsBitmap);
                break;
            case "5":
                ivOther.setImageBitmap(mSrsBitmap);
                break;
            case "6":
                ivOther2.setImageBitmap(mSrsBitmap);
                break;
        }

        try {
            //文件路径
            String fileName = "waterPhoto_" + System.currentTimeMillis() + ".png";
            File file = new File(getCacheDir(), fileName);
            // If a file with this name already exists, the method returns without uploading,
            // though the preview has already changed.
            if (!file.createNewFile()) return;

            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            mSrsBitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */, bao);
            byte[] bitmapData = bao.toByteArray();
            FileOutputStream fos = new FileOutputStream(file);
            // The stream is closed even if the write fails; that IOException reaches the outer
            // catch.
            try {
                fos.write(bitmapData);
                fos.flush();
            } finally {
                fos.close();
            }

            // Single-file upload through UploadClient; the response is a list whose first item is
            // the stored name.
            UploadClient.getInstance().create(API.class)
                    .upload(UploadUtils.getMultipartBody(file))
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new UploadSubscriber<List<String>>(getAty()) {
                        @Override
                        public void onNext(List<String> t) {
                            String s = t.get(0);
                            // isPhoto is read again when the response arrives, to decide which
                            // license name and delete button to update.
                            switch (isPhoto) {
                                case "3":
                                    ibYinye.setVisibility(View.VISIBLE);
                                    yinyePicImages = s;
                                    break;
                                case "4":
                                    ibFuwu.setVisibility(View.VISIBLE);
                                    fuwuPicImages = s;
                                    break;
                                case "5":
                                    ibOther.setVisibility(View.VISIBLE);
                                    other1PicImages = s;
                                    break;
                                case "6":
                                    ibOther2.setVisibility(View.VISIBLE);
                                    other2PicImages = s;
                                    break;
                            }
                        }
                    });
        } catch (IOException e) {
            // On an IO failure the stack trace is only printed; the preview stays and no stored
            // name changes.
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //去掉已网络的图片
    private List<String> getImages(List<String> outsideList) {
        // Returns the entries that lack the host prefix, meaning files picked this session; an
        // empty result means nothing needs uploading.
        List<String> image = new ArrayList<>();
        for (String img : outsideList) {
            if (!img.contains("http://oss.shop.example/")) {
                image.add(img);
            }
        }
        return image;
    }

    @Override
    public void onItemOutClick(int position) {
        // The position is not used; onActivityResult always replaces the last entry of the list.
        isPhoto = "1";
        BCPhotoUtils.selectSingleMode(this);
    }

    @Override
    public void onItemInsideClick(int position) {
        // Marks the in-store grid as the target of the next picker result.
        isPhoto = "2";
        BCPhotoUtils.selectSingleMode(this);
    }
}
