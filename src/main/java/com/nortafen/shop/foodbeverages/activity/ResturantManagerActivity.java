/*
 * Shop-management screen for a food and beverage merchant: it loads the shop's details, lets the
 * user edit name, phone, storefront, inside and licence images, and saves them back. initData
 * fetches the details and fills the views and the two image grids. Picks from the gallery come
 * back through onActivityResult, where the request code says which slot they fill, and values
 * picked in child screens come back the same way. Licence and header images upload as soon as they
 * are picked. Grid images upload only on save, which chains uploads (storefront images, then
 * inside images), then next, which posts one update built from the shared path fields.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.ixvatro.android.widget.BCScrollGridView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.ResturantShopDetail;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.address.adapter.AddressInsideAdapter;
import com.nortafen.shop.me.address.adapter.AddressOutsideAdapter;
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

/**
 * 餐饮-门店管理
 */
public class ResturantManagerActivity extends CommonActivity implements AddressOutsideAdapter.OnItemClickListener, AddressInsideAdapter.OnItemClickListener {
    private final static String TAG = ResturantManagerActivity.class.getSimpleName();
    /**
     * ButterKnife fills these view fields in onCreate, so none of them may be used before bind
     * runs.
     */
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.type_txt)
    TextView typeTxt;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.tag_txt)
    TextView tagTxt;
    @BindView(R.id.status_txt)
    TextView statusTxt;
    @BindView(R.id.rv_outside)
    BCScrollGridView rvOutside;
    @BindView(R.id.rv_inside)
    BCScrollGridView rvInside;
    @BindView(R.id.yingyezhizhao)
    ImageView yingyezhizhao;
    @BindView(R.id.fuwu)
    ImageView fuwu;
    @BindView(R.id.qita)
    ImageView qita;
    @BindView(R.id.qita1)
    ImageView qita1;
    /**
     * The delete icons are made visible only while the matching licence slot holds an image, and
     * clicking one empties that slot.
     */
    @BindView(R.id.delete_yingye)
    ImageView deleteYingye;
    @BindView(R.id.delete_fuwu)
    ImageView deleteFuwu;
    @BindView(R.id.delete_qita)
    ImageView deleteQita;
    @BindView(R.id.delete_qita1)
    ImageView deleteQita1;


    @BindView(R.id.edt_phone)
    EditText edtPhone;
    /**
     * Stays null when no login is cached, yet initData, next and updateHeader read its id.
     */
    private LoginData loginData;

    /**
     * Adapters for the storefront grid (up to two images) and the inside grid (up to three).
     */
    private AddressOutsideAdapter outsideAdapter;
    private AddressInsideAdapter insideAdapter;

    /**
     * Each entry is a full remote URL for an image already on the server, or a local file path for
     * a new pick, or the "-1" placeholder appended while the grid has room.
     */
    List<String> outside;
    List<String> inside;

    //图片上传
    private String shopPicImages = "";//店内图path  为下一个接口做准备
    /**
     * The two grid path strings are rebuilt on every save as comma-separated server paths, each
     * followed by a comma.
     */
    private String storePicImages = "";//店门口图path  为下一个接口做准备
    /**
     * The four document paths hold the server-relative path of each licence image. An empty string
     * means no image, and the save sends it as is.
     */
    private String yinyePicImages = "";// 营业执照
    private String fuwuPicImages = "";// 消费者服务
    private String other1PicImages = "";
    private String other2PicImages = "";

    /**
     * Server copy of the shop details, passed to the status, time and address screens and updated
     * when they return.
     */
    private ResturantShopDetail detail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resturant_manager);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // initView must run before initData, because the success callback calls setData on both
        // adapters.
        initView();
        initData();
    }


    /**
     * Requests the shop details for the logged-in merchant and copies each field into its view.
     * Image fields are stored as server-relative paths, and the fixed remote prefix is added here
     * before loading.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", loginData.id + "");
        APIWrapperNew.getInstance()
                .getBussDetails(map)
                .compose(HttpSubscriber.<ResturantShopDetail>applySchedulers(this))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<ResturantShopDetail>() {
                    @Override
                    public void success(ResturantShopDetail resturantShopDetail) {
                        detail = resturantShopDetail;
                        name.setText(resturantShopDetail.bussName);//商户名
                        edtName.setText(resturantShopDetail.bussName);//店铺名
                        // Moves the cursor to the end of the prefilled name. This needs a non-null
                        // bussName.
                        edtName.setSelection(resturantShopDetail.bussName.length());
                        address.setText(resturantShopDetail.address);//门店地址
                        if (resturantShopDetail.bussPhone != null) {
                            edtPhone.setText(resturantShopDetail.bussPhone);//联系电话
                        }
                        addressTxt.setText(resturantShopDetail.address);//门店地址
                        // Shown as start and end joined by a hyphen, for example "09:00-22:00".
                        timeTxt.setText(resturantShopDetail.startTime + "-" + resturantShopDetail.endTime);
                        // Status codes: 1 open, 2 paused, 3 closed. Any other value leaves the
                        // text unchanged.
                        if (resturantShopDetail.isOpen == 1) {//营业状态
                            statusTxt.setText("营业中");
                        } else if (resturantShopDetail.isOpen == 2) {
                            statusTxt.setText("暂停营业");
                        } else if (resturantShopDetail.isOpen == 3) {
                            statusTxt.setText("已关门");
                        }

                        if (!TextUtils.isEmpty(resturantShopDetail.headPic)) {//头像
                           Glide.with(ResturantManagerActivity.this).load("http://oss.shop.example/"+ resturantShopDetail.headPic).into(header);
                        }

                        // The added comma makes a null or empty field split into an empty array,
                        // because split drops trailing empty strings. For example "a.jpg,b.jpg"
                        // becomes "a.jpg,b.jpg,", which splits to [a.jpg, b.jpg], and each part is
                        // then prefixed. A null field gives "," and zero entries.
                        String store = (resturantShopDetail.storePic == null ? "" : resturantShopDetail.storePic) + ",";
                        String[] temp = store.split(",");
                        for (int i = 0; i < temp.length; i ++) {
                            temp[i] = "http://oss.shop.example/" + temp[i];
                        }
                        outside = new ArrayList<>();
                        outside.addAll(Arrays.asList(temp));
                        // With fewer than two storefront images, a "-1" entry is appended so the
                        // grid keeps an add slot. Zero images give ["-1"], one gives [url, "-1"]
                        // and two give no placeholder.
                        if(outside.size()<2)
                            outside.add("-1");
                        outsideAdapter.setData(outside);


                        String shop = (resturantShopDetail.shopPic == null ? "" : resturantShopDetail.shopPic) + ",";
                        String[] temps = shop.split(",");
                        for (int i = 0; i < temps.length; i ++) {
                            temps[i] = "http://oss.shop.example/" + temps[i];
                        }
                        inside = new ArrayList<>();
                        inside.addAll(Arrays.asList(temps));
                        // The inside grid works the same way with room for three, so the
                        // placeholder is added while it holds fewer than three entries.
                        if(inside.size()<3)
                            inside.add("-1");
                        insideAdapter.setData(inside);

                        if (resturantShopDetail.bussTypeName != null && !resturantShopDetail.bussTypeName.isEmpty()) {
                            typeTxt.setText(resturantShopDetail.bussTypeName);//门店类型
                        }

                        if (resturantShopDetail.bussTagNames != null && !resturantShopDetail.bussTagNames.isEmpty()) {
                            tagTxt.setText(resturantShopDetail.bussTagNames);//门店所带标签
                        }

                        // A licence already on the server fills its slot and path field, so saving
                        // without a new pick keeps it.
                        if (resturantShopDetail.bussLicnese != null && !resturantShopDetail.bussLicnese.equals("")) {
                            yinyePicImages = resturantShopDetail.bussLicnese;
                            Glide.with(ResturantManagerActivity.this).load("http://oss.shop.example/"+ resturantShopDetail.bussLicnese).into(yingyezhizhao);//营业执照
                            deleteYingye.setVisibility(View.VISIBLE);
                        }
                        if (resturantShopDetail.serviceLince != null && !resturantShopDetail.serviceLince.equals("")) {
                            fuwuPicImages = resturantShopDetail.serviceLince;
                            Glide.with(ResturantManagerActivity.this).load("http://oss.shop.example/"+ resturantShopDetail.serviceLince).into(fuwu);//服务申明
                            deleteFuwu.setVisibility(View.VISIBLE);
                        }
                        if (resturantShopDetail.otherLicenses != null && !resturantShopDetail.otherLicenses.equals("")) {
                            other1PicImages = resturantShopDetail.otherLicenses;
                            Glide.with(ResturantManagerActivity.this).load("http://oss.shop.example/"+ resturantShopDetail.otherLicenses).into(qita);//其他补充
                            deleteQita.setVisibility(View.VISIBLE);
                        }
                        if (resturantShopDetail.otherLicensesTwo != null && !resturantShopDetail.otherLicensesTwo.equals("")) {
                            other2PicImages = resturantShopDetail.otherLicensesTwo;
                            Glide.with(ResturantManagerActivity.this).load("http://oss.shop.example/"+ resturantShopDetail.otherLicensesTwo).into(qita1);//其他补充
                            deleteQita1.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    /**
     * The activity listens for clicks on both grids. Both click handlers ignore the position, so
     * each click opens the picker for that grid.
     */
    private void initView() {
        outsideAdapter = new AddressOutsideAdapter(this, R.layout.item_goods_image);
        insideAdapter = new AddressInsideAdapter(this, R.layout.item_goods_image);
        outsideAdapter.setOnItemDetailClickListener(this);
        insideAdapter.setOnItemDetailClickListener(this);
        rvOutside.setAdapter(outsideAdapter);
        rvInside.setAdapter(insideAdapter);
    }

    /**
     * One handler for every clickable view. The switch sends picture slots to the picker with
     * their request code, delete icons to a slot reset, child screens to startAct and the submit
     * button to the save chain.
     */
    @OnClick({R.id.type_txt, R.id.address_txt, R.id.time_txt, R.id.addShop_tv_push, R.id.tag_txt, R.id.status_txt, R.id.header, R.id.qita, R.id.qita1, R.id.yingyezhizhao, R.id.delete_yingye, R.id.fuwu,
            R.id.delete_fuwu, R.id.delete_qita, R.id.delete_qita1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The request codes passed to selectPicture come back as requestCode in
            // onActivityResult: 1 to 4 are the licence slots, 5 and 6 the grids, 7 the header.
            case R.id.header:
                selectPicture(7);//上传店铺头像
                break;
            case R.id.qita1:
                selectPicture(4);//上传其他补充
                break;
            case R.id.qita:
                selectPicture(3);//上传其他补充
                break;
            case R.id.yingyezhizhao:
                selectPicture(1);//上传营业执照
                break;
            case R.id.fuwu:
                selectPicture(2);//上传消费者服务
                break;
            // Each delete puts back the upload placeholder image and empties the path field, so
            // the next save sends an empty string for that slot.
            case R.id.delete_yingye:
                deleteYingye.setVisibility(View.GONE);
                yingyezhizhao.setImageResource(R.mipmap.img_upload);
                yinyePicImages = "";
                break;
            case R.id.delete_fuwu:
                deleteFuwu.setVisibility(View.GONE);
                fuwu.setImageResource(R.mipmap.img_upload);
                fuwuPicImages = "";
                break;
            case R.id.delete_qita:
                deleteQita.setVisibility(View.GONE);
                qita.setImageResource(R.mipmap.img_upload);
                other1PicImages = "";
                break;
            case R.id.delete_qita1:
                deleteQita1.setVisibility(View.GONE);
                qita1.setImageResource(R.mipmap.img_upload);
                other2PicImages = "";
                break;
            // Checks run in this order and stop at the first failure: name, phone, business
            // licence, then one check for each grid.
            case R.id.addShop_tv_push:
                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    showMessage("请填写店铺名称");
                    return;
                }

                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    showMessage("请填写联系电话");
                    return;
                }

                if (yinyePicImages.equals("")){
                    showMessage("请上传营业执照");
                    return;
                }

                // A failed grid check shows the message and skips the upload, but only the earlier
                // checks return early.
                if (outsideAdapter.getOutsideList().size() < 1) {
                    showMessage("门店图和店内图至少传一张");
                }else if (insideAdapter.getInsideList().size() < 1){
                    showMessage("门店图和店内图至少传一张");
                } else {

                    // Submitting runs in a fixed order: storefront images upload first, then
                    // inside images, then next() saves everything. When the outside grid has no
                    // local paths, every entry is already remote, so the prefix is stripped and
                    // the entries are joined with trailing commas.
                    // Each save builds the path lists afresh.
                    storePicImages = "";
                    shopPicImages = "";
                    // When the storefront grid has local paths, uploads sends them first, and the
                    // remote entries are added back in its callback.
                    if (getImages(outsideAdapter.getOutsideList()).isEmpty()) {
                        for (String s : outsideAdapter.getOutsideList()) {
                            this.storePicImages = this.storePicImages + s.replace("http://oss.shop.example/", "") + ",";
                        }
                        Log.d(TAG, "onViewClicked: 1111");
                        upload(storePicImages);
                    } else {
                        Log.d(TAG, "onViewClicked: 2222");
                        uploads(getImages(outsideAdapter.getOutsideList()));
                    }
                }
                break;
            // Child screens return with resultCode 10086 and the request code given here (10000 to
            // 10003), which onActivityResult uses to apply the value.
            case R.id.status_txt:
                startAct(this, ShopStatusActivity.class, detail, 10003);
                break;
            case R.id.tag_txt:
                startAct(this, ShopTagActivity.class);
                break;
            case R.id.time_txt:
                startAct(this, ShopTimeActivity.class, detail, 10001);
                break;
            case R.id.address_txt:
                startAct(this, ShopAddressActivity.class, detail, 10002);
                break;
            case R.id.type_txt:
                startAct(this, ShopCategoryActivity.class, "", 10000);
                break;
        }
    }

    /**
     * Opens the PictureSelector gallery with the camera enabled, compression on and a single pick.
     * The slot code passed in comes back as requestCode.
     */
    private void selectPicture(int resultMode) {
        PictureSelector.create(ResturantManagerActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxSelectNum(1)
                .isCamera(true)
                .forResult(resultMode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the first item is read because maxSelectNum is 1. The compressed file is used
            // when one was made, and otherwise the original path.
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            String photoPath = "";
            if (localMedia.get(0).isCompressed()) {
                photoPath = localMedia.get(0).getCompressPath();
            } else {
                photoPath = localMedia.get(0).getPath();
            }
            switch (requestCode) {
                case 1:
                    uplod(1, photoPath);
                    break;
                case 2:
                    uplod(2, photoPath);
                    break;
                case 3:
                    uplod(3, photoPath);
                    break;
                case 4:
                    uplod(4, photoPath);
                    break;
                // Replaces the last entry, which is the "-1" placeholder while the grid has room.
                // For example [url, "-1"] becomes [url] and then [url, path]. That makes two
                // entries, so no new placeholder is added. Only the list changes here; the upload
                // happens on save.
                case 5:
                    outside.remove(outside.size() - 1);
                    outside.add(photoPath);
                    if(outside.size()<2)
                        outside.add("-1");
                    outsideAdapter.setData(outside);
                    break;
                // Same replacement for the inside grid with its limit of three. For example [url,
                // "-1"] becomes [url, path, "-1"].
                case 6:
                    inside.remove(inside.size() - 1);
                    inside.add(photoPath);
                    if(inside.size()<3)
                        inside.add("-1");
                    insideAdapter.setData(inside);
                    break;
                // The decoded file is shown at once as the header, and uploadIcon then uploads it
                // and saves it on its own, separate from the main save.
                case 7:
                    Bitmap bmp = BitmapFactory.decodeFile(photoPath);
                    header.setImageBitmap(bmp);
                    uploadIcon(7, photoPath);
                    break;
            }
        }

        // Results from the child screens, which each put their value in extras. The category and
        // time values only update the text, while address and status also update detail.
        if (resultCode == 10086) {
            switch (requestCode) {
                case 10000://店铺分类
                    if (null != data.getStringExtra("typename")) {
                        typeTxt.setText(data.getStringExtra("typename"));
                    }
                    break;
                case 10002://店铺地址

                    if (null != data.getStringExtra("address")) {
                        addressTxt.setText(data.getStringExtra("address"));
                        detail.address = data.getStringExtra("address");
                        detail.area = data.getStringExtra("area");
                    }
                    break;
                case 10001://营业时间
                    if (null != data.getStringExtra("time")) {
                        timeTxt.setText(data.getStringExtra("time"));
                    }
                    break;
                case 10003://营业状态
                    // The state extra defaults to 1, so a missing extra reads as open. Any value
                    // other than 1 or 2 shows closed.
                    detail.isOpen = data.getIntExtra("state", 1);
                    if (data.getIntExtra("state", 1) == 1) {
                        statusTxt.setText("营业中");
                    } else if (data.getIntExtra("state", 1) == 2) {
                        statusTxt.setText("暂停营业");
                    } else {
                        statusTxt.setText("已关门");
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the local storefront paths in one multipart request. The returned server paths are
     * joined with trailing commas, and the call then moves on to the inside images.
     */
    private void uploads(List<String> list) {
        API upload = HttpFactory.creatHttp(API.class, "http://www.shop.example:80/fileupload/");

        upload.uploads(UploadUtils.getMultipartBodysForPath(list))
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(this) {
                    @Override
                    public void onNext(List<String> strings) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String string : strings) {
                            stringBuilder.append(string);
                            stringBuilder.append(",");
                        }

                        // When the inside grid has no local paths, shopPicImages is built from its
                        // remote entries. The storefront string becomes the new uploads followed
                        // by the remote storefront entries, with the prefix removed. For example
                        // new [s/1.jpg] plus remote [prefix/a.jpg] gives "s/1.jpg,a.jpg,".
                        if (getImages(insideAdapter.getInsideList()).isEmpty()) {
                            for (String s1 : insideAdapter.getInsideList()) {
                                shopPicImages = shopPicImages + s1.replace("http://oss.shop.example/", "") + ",";
                            }
                            Log.d(TAG, "onViewClicked: 3333");
                            String string = "";
                            for (String s1 : outsideAdapter.getOutsideList()) {
                                if (s1.contains("http://oss.shop.example/")) {
                                    string = string + (s1.replace("http://oss.shop.example/", "") + ",");
                                }
                            }
                            next(shopPicImages, stringBuilder + string);
                        } else {
                            Log.d(TAG, "onViewClicked: 4444");
                            // Otherwise the inside upload runs next and carries the finished
                            // storefront string along.
                            uploadinside(getImages(insideAdapter.getInsideList()), stringBuilder.toString());
                        }
                    }
                });
    }


    /**
     * Used when every storefront entry was already remote and sb already holds their comma-joined
     * server paths. It picks the inside step the same way uploads does.
     */
    private void upload(String sb) {
        if (getImages(insideAdapter.getInsideList()).isEmpty()) {
            for (String s1 : insideAdapter.getInsideList()) {
                this.shopPicImages = this.shopPicImages + s1.replace("http://oss.shop.example/", "") + ",";
            }
            Log.d(TAG, "onViewClicked: 5555");
            next(shopPicImages, sb);
        } else {
            Log.d(TAG, "onViewClicked: 6666");
            uploadinside(getImages(insideAdapter.getInsideList()), sb);
        }
    }

    /**
     * Uploads the local inside paths. The inside string is the returned paths followed by the
     * remote inside entries with the prefix removed, and s is passed through unchanged as the
     * storefront string.
     */
    private void uploadinside(List<String> list, String s) {
        API upload = HttpFactory.creatHttp(API.class, "http://www.shop.example:80/fileupload/");

        upload.uploads(UploadUtils.getMultipartBodysForPath(list))
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(this) {
                    @Override
                    public void onNext(List<String> strings) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String string : strings) {
                            stringBuilder.append(string);
                            stringBuilder.append(",");
                        }

                        String string = "";
                        for (String s1 : insideAdapter.getInsideList()) {
                            if (s1.contains("http://oss.shop.example/")) {
                                string = string + (s1.replace("http://oss.shop.example/", "") + ",");
                            }
                        }
                        next(stringBuilder + string, s);
                    }
                });

    }


    /**
     * Final save step. It expects both strings to end in a comma, and it takes the licence fields
     * and the edited name and phone from the screen's state.
     */
    private void next(String shopPicImages, String storePicImages) {
        Log.d(TAG, "shopPicImages: " + shopPicImages);
        Log.d(TAG, "storePicImages: " + storePicImages);
        // Removes "null," runs and then the final character. For example "a.png,null,b.png,"
        // becomes "a.png,b.png," and then "a.png,b.png".
        shopPicImages = shopPicImages.replace("null,", "");
        storePicImages = storePicImages.replace("null,", "");
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("bussName", edtName.getText().toString().trim());
        map.put("phone", edtPhone.getText().toString().trim());
        map.put("shopPic", shopPicImages.substring(0, shopPicImages.length() - 1));
        map.put("storePic", storePicImages.substring(0, storePicImages.length() - 1));
        map.put("otherLicenses", other1PicImages);
        map.put("otherLicensesTwo", other2PicImages);
        map.put("bussLicnese", yinyePicImages);
        map.put("serviceLince", fuwuPicImages);
        APIWrapperNew.getInstance()
                .updateBussDetails(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers(this))
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData alipayData) {
                        // On a "success" status the screen closes. Any other status only shows a
                        // failure message and keeps the edits.
                        if (alipayData.status.equals("success")) {
                            showMessage("保存成功");
                            finish();
                        } else {
                            showMessage("保存失败");
                        }
                    }
                }));
    }

    /**
     * Watermarks a picked licence image, shows it in the slot for type (1 to 4), writes it as a
     * PNG to the cache directory and uploads that file. The path field is set only when the upload
     * returns, so a save before then still sends the old value.
     */
    private void uplod(final int type, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A file that cannot be decoded is dropped silently, and the slot keeps its old image.
        if (bitmap == null) return;
        // The watermark text is drawn onto the image, so the uploaded file is the marked copy.
        Bitmap waterMaskBitmap = ImageUtil.createWaterMaskText(bitmap, "云途认证");
        switch (type) {
            case 1:
                yingyezhizhao.setImageBitmap(waterMaskBitmap);
                break;
            case 2:
                fuwu.setImageBitmap(waterMaskBitmap);
                break;
            case 3:
                qita.setImageBitmap(waterMaskBitmap);
                break;
            case 4:
                qita1.setImageBitmap(waterMaskBitmap);
                break;
        }

        try {
            // The timestamp makes each file name new, so createNewFile normally succeeds. If the
            // file already exists, the method returns without uploading.
            String head_img_name = "waterPhoto_" + System.currentTimeMillis() + ".png";
            File file = new File(getCacheDir(), head_img_name);
            boolean state = file.createNewFile();//true:文件创建成功  false:文件创建失败
            if (!state) return;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 0 has no effect on the output.
            waterMaskBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
            byte[] bitmapByte = baos.toByteArray();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bitmapByte);
                fos.flush();
            } finally {
                fos.close();
            }
            UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(file))
                    .compose(HttpSubscriber.<List<String>>applySchedulers())
                    .subscribe(new UploadSubscriber<List<String>>(getAty()) {
                        @Override
                        public void onNext(List<String> imgPath) {
                            // Only the first returned path is used, since one file was sent. The
                            // delete icon is shown only at this point, after the upload.
                            String path = imgPath.get(0);
                            switch (type) {
                                case 1:
                                    deleteYingye.setVisibility(View.VISIBLE);
                                    yinyePicImages = path;
                                    break;
                                case 2:
                                    deleteFuwu.setVisibility(View.VISIBLE);
                                    fuwuPicImages = path;
                                    break;
                                case 3:
                                    deleteQita.setVisibility(View.VISIBLE);
                                    other1PicImages = path;
                                    break;
                                case 4:
                                    deleteQita1.setVisibility(View.VISIBLE);
                                    other2PicImages = path;
                                    break;
                            }
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the header image and then, only for type 7, saves its returned path through
     * updateHeader.
     */
    public void uploadIcon(int type, String path) {
        UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(path))
                .compose(HttpSubscriber.<List<String>>applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(this) {
                    @Override
                    public void onNext(List<String> imgPath) {
                        String path = imgPath.get(0);

                        switch (type) {
                            case 7:
                                updateHeader(path);
                                break;
                        }
                    }
                });
    }


    /**
     * Saves the new header path on its own request. On success it closes the screen, so edits not
     * yet saved on this screen are dropped.
     */
    private void updateHeader(String path) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("headPic", path);
        APIWrapperNew.getInstance()
                .updateBussHeadPic(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers(this))
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData alipayData) {
                        if (alipayData.status.equals("success")) {
                            showMessage("保存成功");
                            finish();
                        }
                    }
                }));
    }


    /**
     * Keeps the entries without the remote prefix, meaning local paths not yet uploaded. The "-1"
     * placeholder has no prefix, so it counts here if the adapter's list still holds it.
     */
    private List<String> getImages(List<String> stringList) {
        List<String> list = new ArrayList<>();
        for (String s : stringList) {
            if (!s.contains("http://oss.shop.example/")) {
                list.add(s);
            }
        }
        return list;
    }

    @Override
    public void onItemOutClick(int position) {
        selectPicture(5);
    }

    @Override
    public void onItemInsideClick(int position) {
        selectPicture(6);
    }


}
