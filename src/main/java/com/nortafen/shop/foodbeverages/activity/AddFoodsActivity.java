/*
 * Collects a food item's name, price, box price, unit, texts, images, priced specs, attribute
 * groups, service flags and an optional video, then creates or updates the item on the server.
 * When the launching GoodsData carries a goods id, the form is filled from the details request;
 * otherwise it starts empty. Picked images are uploaded as soon as they are chosen in add mode, or
 * at submit in edit mode. Spec and attribute editors run as separate screens and report back
 * through EventBus. A submission that carries a video goes to a payment screen instead of straight
 * to the add or edit endpoint.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionVideoData;
import com.ixvatro.android.circle.ijkplayer.VideoActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.recycleView.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.GoodsSpecValuesData;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.AddFoodsSpecAdapter;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.add.adapter.GoodsAttributeAdapter;
import com.nortafen.shop.me.shop.add.adapter.ShopPhotoAdapter;
import com.nortafen.shop.me.shop.add.adapter.ShopRvAdapter;
import com.nortafen.shop.me.shop.add.entity.FoodsSpecData;
import com.nortafen.shop.me.shop.add.entity.FoodsSpecValueData;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;
import com.nortafen.shop.me.shop.add.entity.ShopImageItem;
import com.nortafen.shop.me.shop.add.entity.UpAddFoodsSpecData;
import com.nortafen.shop.me.shop.addAttribute.AddAttributeActivity;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeBean;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeTagBean;
import com.nortafen.shop.me.shop.addAttribute.entity.AttributeData;
import com.nortafen.shop.me.shop.addSpec.entity.AddSpecBean;
import com.nortafen.shop.me.shop.addSpec.entity.SpecData;
import com.nortafen.shop.utils.BCPhotoUtils;
import com.nortafen.shop.utils.EditUtils;
import com.vincent.videocompressor.VideoCompress;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加餐饮菜品
 */

public class AddFoodsActivity extends CommonActivity implements ShopPhotoAdapter.OnRecyclerViewItemClickListener, ShopRvAdapter.OnRecyclerViewItemClickListener {

    private static final String TAG = AddFoodsActivity.class.getSimpleName();


    /**
     * Shows the display image. In edit mode it is loaded from the stored key; after a pick it
     * shows the local file. Tapping it opens the picker only while mHeadPic is empty.
     */
    @BindView(R.id.AddShop_iv_headPic)
    ImageView AddShopIvHeadPic;
    @BindView(R.id.AddShop_tv_name)
    EditText AddShopTvName;
    @BindView(R.id.AddShop_tv_price)
    EditText AddShopTvPrice;
    @BindView(R.id.AddShop_tv_unit)
    EditText AddShopTvUnit;
    @BindView(R.id.AddShop_rv)
    RecyclerView mRecyclerView;
    private static final int maxImgCount = 6;               //允许选择图片最大数
    /**
     * Adapter for the banner grid. It is created in initAdapter, and a details refresh creates it
     * again.
     */
    private ShopPhotoAdapter bannerAdapter;
    private String typeId = "";
    /**
     * Items shown in the banner and detail grids. Edit mode fills them with full remote URLs,
     * while fresh picks hold local file paths; later code tells the two apart by the storage
     * prefix.
     */
    private List<ShopImageItem> bannerList = new ArrayList<>();
    private List<ShopImageItem> goodsList = new ArrayList<>();
    /**
     * Filled at submit in edit mode with the banner adapter's paths. uploads() reads it again
     * after the detail upload finishes, so it must be set first.
     */
    private List<String> bannerImages;
    private List<String> goodsImgs;
    private String bannerImagesStr;
    private int maxImgCount2 = 6;
    /**
     * Service flags sent to the server as "0" or "1". The switch listeners and check() keep them
     * in step with the switches.
     */
    private String noReasonReturn = "0";
    private String isFree = "0";
    private String isHomeInstallation = "0";
    private String isBespeak = "0";

    private GoodsAttributeAdapter goodsAttributeAdapter;
    private AddFoodsSpecAdapter goodsSpecAdapter;
    private String mCarpath;
    /**
     * Null or empty when adding a new item. This decides add versus edit at submit time, and
     * whether deletions also drop uploaded keys.
     */
    private String goodsId;
    /**
     * JSON of the spec and attribute groups, built at submit and read by getUp, updateGoodsVideo
     * and editGoods.
     */
    private String spec;
    /**
     * Uploaded banner keys, used only in add mode. It is created lazily by the first finished
     * upload, so it stays null until then.
     */
    private List<String> banners;
    /**
     * Maps a banner's local path to its uploaded key, so deleting a banner removes the matching
     * key from banners. Without it, the list position and the upload order would need to agree.
     */
    private Map<String, String> bannerKeys = new HashMap<>();
    private ShopRvAdapter goodsAdapter;
    private GoodsDetailsData detailsData;

    @BindView(R.id.zipeisong_switch)
    SwitchView ziPeiSongSwitch;
    @BindView(R.id.tuihuo_switch)
    SwitchView tuiHuoSwitch;
    @BindView(R.id.yuyue_switch)
    SwitchView yuYueSwitch;
    @BindView(R.id.add_goods_rl_add)
    RelativeLayout addGoodsRlAdd;
    @BindView(R.id.spec_recycle)
    RecyclerView specRecycle;

    @BindView(R.id.add_attribute_rv)
    RecyclerView addAttributeRv;
    @BindView(R.id.add_goods_rl_attribute)
    RelativeLayout addGoodsRlAttribute;
    @BindView(R.id.et_shop_content)
    EditText etShopContent;

    @BindView(R.id.et_shop_activity)
    EditText etShopActivity;
    @BindView(R.id.add_goods_rl_spec)
    RelativeLayout addGoodsRlSpec;
    @BindView(R.id.add_goods_edit_spec)
    TextView addGoodsEditSpec;
    @BindView(R.id.iv_img_del)
    ImageView ivImgDel;
    @BindView(R.id.sync_switch)
    SwitchView syncSwitch;
    @BindView(R.id.AddShop_tv_box)
    EditText addShopTvBox;
    @BindView(R.id.addShop_tv_top)
    TextView addShopTvTop;

    /**
     * Records which picker was opened last, so onActivityResult knows where the result belongs:
     * "1" banner, "2" detail images, "3" display image, "4" video.
     */
    private String type = "";
    private String isImages = "";
    /**
     * list holds priced spec values as flat rows. list2 holds the attribute groups, each with its
     * own tag list.
     */
    private List<AddSpecBean> list = new ArrayList<>();
    private List<AddAttributeBean> list2 = new ArrayList<>();
    /**
     * Whether any priced spec or attribute group uses images. Each editor screen receives the flag
     * of the other kind.
     */
    private boolean isSpecImage = false;
    private boolean isAttributeImage = false;
    /**
     * Switches the editor launches between carrying the server spec ids and the add-mode choice of
     * image flag. initView sets it to false when no goods id was passed.
     */
    private boolean isEditGoods = true;
    GoodsData goodsData = new GoodsData();
    String goodsImageString = "";
    String bannerImageString = "";
    String uploadImages = "";
    String goodsVideoImg = "";
    String goodsVideo = "";
    String mGoodsMoney = "";
    /**
     * Uploaded key of the display image; empty means none. It is set only when the upload
     * completes, and submission refuses to proceed while it is empty.
     */
    String mHeadPic = "";
    String mVideoPic = "";
    String mVideoMoney = "6.6";
    private LoginData mLoginData = new LoginData();
    /**
     * Local file of the chosen video: first the source, then the compressed output. Empty means no
     * video is waiting to be uploaded.
     */
    private String mVideoResultPath = "";
    /**
     * Local file of the cover frame taken from the chosen video. It is uploaded together with the
     * video.
     */
    private String videoResultPic = "";
    private String editType = "0";

    /**
     * Names saved cover frames to the second. Two frames saved within the same second therefore
     * map to the same file.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    private boolean isDialogShow = true;
    /**
     * Takeaway flag, on by default. Only the sync switch changes it, and unlike the other switches
     * it does not run check().
     */
    private String isTakeawayGoods = "1";

    /**
     * Views must be bound before initView touches them. The EventBus registration here is paired
     * with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_foods);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Applies input filters, then chooses add or edit mode from the intent, then wires the
     * switches. The self-delivery default is applied first, so the details response can later
     * override it in edit mode.
     */
    private void initView() {
        if (AppDiskCache.isSelfSend()) {
            isFree = "1";
            ziPeiSongSwitch.setOpened(true);
        }
        // setFilters replaces any filters already on the field. The unit is capped at 5
        // characters, and the name and activity text at 30. All three also reject emoji through
        // emojiFilter.
        AddShopTvPrice.setFilters(new InputFilter[]{new EditUtils(this)});
        AddShopTvUnit.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(5)});
        AddShopTvName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(30)});
        etShopActivity.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(30)});
        // In edit mode the adapters are created only after the details arrive, because
        // getGoodsDetail calls initAdapter in its callback. Add mode creates them at once.
        if (getIntentData()!=null){
            goodsData = (GoodsData) getIntentData();
            mVideoMoney = goodsData.videoMoney;
            typeId = goodsData.typeId;
            if (!TextUtils.isEmpty(goodsData.GoodsId)) {
                goodsId = goodsData.GoodsId;
                getGoodsDetail();
                isEditGoods = true;
            } else {
                initAdapter();
                isEditGoods = false;
            }
        }

        // The login data supplies bussId on submission and the companyId passed to the spec
        // editor.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        syncSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                isTakeawayGoods = "1";
                syncSwitch.setOpened(true);

            }

            @Override
            public void toggleToOff(SwitchView view) {
                isTakeawayGoods = "0";
                syncSwitch.setOpened(false);
            }
        });
        // Booking, self-delivery and return switches each run check() after changing, so the rule
        // that booking excludes the other two is enforced whichever one is toggled.
        yuYueSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                isBespeak = "1";
                yuYueSwitch.setOpened(true);
                check();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                isBespeak = "0";
                yuYueSwitch.setOpened(false);
                check();
            }
        });

        ziPeiSongSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                isFree = "1";
                ziPeiSongSwitch.setOpened(true);
                check();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                isFree = "0";
                ziPeiSongSwitch.setOpened(false);
                check();
            }
        });

        tuiHuoSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                noReasonReturn = "1";
                tuiHuoSwitch.setOpened(true);
                check();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                noReasonReturn = "0";
                tuiHuoSwitch.setOpened(false);
                check();
            }
        });
    }

    /**
     * 检测yuYueSwitch,ziPeiSongSwitch,tuiHuoSwitch是否选中,如果yuYueSwitch选中,则另外俩个关闭
     */
    private void check() {
        boolean yuYueSwitch1 = yuYueSwitch.isOpened();
        boolean tuiHuoSwitch1 = tuiHuoSwitch.isOpened();
        boolean ziPeiSongSwitch1 = ziPeiSongSwitch.isOpened();

        // Each conflicting switch is closed and its flag reset to "0", with a message telling the
        // user why.
        if (yuYueSwitch1) {
            if (tuiHuoSwitch1) {
                showMsg("\"预约进店消费\"不支持七天无理由退换货");
                noReasonReturn = "0";
                tuiHuoSwitch.setOpened(false);

            }
            if (ziPeiSongSwitch1) {
                showMsg("\"预约进店消费\"不支持商家自配送");
                isFree = "0";
                ziPeiSongSwitch.setOpened(false);
            }

        } else {
            if (AppDiskCache.isSelfSend()) {
                isFree = "1";
                ziPeiSongSwitch.setOpened(true);
            }
        }

    }


    /**
     * 获取商品详情
     */
    private void getGoodsDetail() {
        // Runs when the screen opens in edit mode, and again after an UPDATE_GOODS_SPEC event.
        // Each run overwrites the form fields, both image lists and both spec lists from the
        // server, then rebuilds the adapters.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        APIWrapperNew.getInstance().getGoodsDetails(map).compose(HttpSubscriber.<GoodsDetailsData>applySchedulers(this))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<GoodsDetailsData>() {
                    @Override
                    public void success(GoodsDetailsData data) {
                        detailsData = data;
                        AddShopTvName.setText(data.name);
                        mGoodsMoney = data.goodsMoney;
                        AddShopTvPrice.setText(data.price);
                        etShopContent.setText(data.goodsDetail);
                        etShopActivity.setText(data.commercialActivities);
                        addShopTvBox.setText(data.boxPrice);
                        AddShopTvUnit.setText(data.unit);
                        mHeadPic = data.headPic;
                        mVideoMoney = data.videoMoney;
                        goodsVideoImg = data.goodsVideoImg;
                        mVideoPic = data.goodsVideoImg;
                        goodsVideo = data.goodsVideo;
                        // The delete icon is shown only when a display image key exists, matching
                        // the iv_img_del handler that clears it.
                        if (data.headPic != null && !data.headPic.equals("")) {
                            ivImgDel.setVisibility(View.VISIBLE);
                        } else {
                            ivImgDel.setVisibility(View.GONE);
                        }
                        // The stored key is relative, so the storage prefix is added. When the key
                        // is missing, the error placeholder shows the upload image instead.
                        Glide.with(AddFoodsActivity.this)
                                .load("http://oss.shop.example/" + data.headPic)
                                .apply(new RequestOptions().error(R.mipmap.img_upload).centerCrop())
                                .into(AddShopIvHeadPic);


                        // The flags and the switch states are set together so they start out
                        // consistent with the server.
                        if (data.isNoReasonReturn.equals("1")) {
                            noReasonReturn = "1";
                            tuiHuoSwitch.setOpened(true);
                        } else {
                            noReasonReturn = "0";
                            tuiHuoSwitch.setOpened(false);
                        }
                        if (data.isBespeak.equals("1")) {
                            isBespeak = "1";
                            yuYueSwitch.setOpened(true);
                        } else {
                            isBespeak = "0";
                            yuYueSwitch.setOpened(false);
                        }
                        if (data.isFree.equals("1")) {
                            isFree = "1";
                            ziPeiSongSwitch.setOpened(true);
                        } else {
                            isFree = "0";
                            ziPeiSongSwitch.setOpened(false);
                        }
                        // Appending "," does not add an entry, because String.split drops trailing
                        // empty strings. For example, "a,b" gives two entries, and each is stored
                        // as a full URL.
                        if (!TextUtils.isEmpty(data.bannerImages)) {
                            bannerList.clear();
                            String[] ss = (data.bannerImages + ",").split(",");
                            if (ss.length > 0) {
                                for (int i = 0; i < ss.length; i++) {
                                    ss[i] = "http://oss.shop.example/" + ss[i];
                                    bannerList.add(new ShopImageItem(ss[i]));
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(data.images)) {
                            goodsList.clear();
                            String[] ss = (data.images + ",").split(",");
                            if (ss.length > 0) {
                                for (int i = 0; i < ss.length; i++) {
                                    ss[i] = "http://oss.shop.example/" + ss[i];
                                    goodsList.add(new ShopImageItem(ss[i]));
                                }
                            }
                        }
                        // Specs with isPrice "1" become flat priced rows in list. The rest become
                        // attribute groups in list2. The image flags end up holding the value from
                        // the last spec of each kind.
                        list.clear();
                        list2.clear();
                        for (GoodsDetailsData.Spec spec : data.spec) {
                            if (spec.isPrice.equals("1")) {
                                isSpecImage = !spec.isImages.equals("0");
                                for (GoodsSpecValuesData value : spec.values) {
                                    list.add(new AddSpecBean(value.specId, value.id, value.valueName, value.price, value.image));
                                }
                            } else {
                                isAttributeImage = !spec.isImages.equals("0");
                                AddAttributeBean bean = new AddAttributeBean();
                                bean.attributeName = spec.specName;
                                for (GoodsSpecValuesData value : spec.values) {
                                    // The final constructor flag is true exactly when the value
                                    // has an image.
                                    if (TextUtils.isEmpty(value.image)) {
                                        bean.list.add(new AddAttributeTagBean(value.id, value.specId, value.valueName, value.image, false));

                                    } else {
                                        bean.list.add(new AddAttributeTagBean(value.id, value.specId, value.valueName, value.image, true));
                                    }
                                }
                                list2.add(bean);
                            }
                        }

                        // Must run before the setDatas and setData calls below, because it creates
                        // goodsSpecAdapter and goodsAttributeAdapter.
                        initAdapter();

                        // Once specs are loaded, the spec section is shown in place of the add
                        // button.
                        addGoodsRlSpec.setVisibility(View.VISIBLE);
                        addGoodsRlAdd.setVisibility(View.GONE);
                        goodsSpecAdapter.setDatas(list);

                        goodsAttributeAdapter.setData(list2);

                    }

                }));
    }



    /**
     * Builds the three-column banner grid, the detail image adapter, the spec list and the
     * attribute list, and installs their click and delete callbacks. Calling it again replaces
     * every adapter.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The banner adapter shares bannerList and is capped at maxImgCount items.
        bannerAdapter = new ShopPhotoAdapter(this, bannerList, maxImgCount);
        bannerAdapter.setOnItemDetailClickListener(this);                       //图片items点击事件监听器
        mRecyclerView.setAdapter(bannerAdapter);

        goodsAdapter = new ShopRvAdapter(this, goodsList, maxImgCount2);
        goodsAdapter.setOnItemDetailClickListener(this);                       //图片items点击事件监听器

        goodsSpecAdapter = new AddFoodsSpecAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        specRecycle.setLayoutManager(manager);
        specRecycle.setAdapter(goodsSpecAdapter);
        specRecycle.setNestedScrollingEnabled(false);
        addAttributeRv.setNestedScrollingEnabled(false);
        // Deleting a spec row goes through the server in deleteSpec. Deleting an attribute group,
        // below, only changes the local list.
        goodsSpecAdapter.setOnClickListener(new AddFoodsSpecAdapter.GoodsDeleteCallBack() {
            @Override
            public void onGoodsDeleteCallBack(int position) {
                deleteSpec(position);

            }

            @Override
            public void onDetailClick() {
                // In edit mode the spec editor gets the id, goods id, company id and name of the
                // priced spec from detailsData. The last isPrice "1" spec wins, and detailsData
                // must already be loaded.
                if (isEditGoods) {
                    SpecData data = new SpecData();
                    data.list = list;
                    data.isImages = isAttributeImage;

                    for (GoodsDetailsData.Spec spec : detailsData.spec) {
                        if (spec.isPrice.equals("1")) {
                            data.goodsId = spec.goodsId;
                            data.isPrice = "1";
                            data.specName = spec.specName;
                            data.companyId = spec.companyId;
                            data.id = spec.id;
                        }
                    }
                    startAct(getAty(), AddFoodsSpecActivity.class, data);
                } else {
                    // In add mode the editor gets the attribute image flag only when attribute
                    // groups exist; otherwise it gets false.
                    if (list2.size() > 0) {

                        SpecData data = new SpecData();
                        data.list = list;
                        data.isImages = isAttributeImage;
                        startAct(getAty(), AddFoodsSpecActivity.class, data);

                    } else {
                        SpecData data = new SpecData();
                        data.list = list;
                        data.isImages = false;
                        startAct(getAty(), AddFoodsSpecActivity.class, data);

                    }
                }

            }

        });

        goodsAttributeAdapter = new GoodsAttributeAdapter(this);
        addAttributeRv.setAdapter(goodsAttributeAdapter);
        goodsAttributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void ItemOnClick(int position) {
                if (isEditGoods) {
                    AttributeData data = new AttributeData();
                    data.isImages = isSpecImage;
                    data.list = list2;
                    startAct(getAty(), AddAttributeActivity.class, data);
                } else {
                    // Mirrors the spec case: in add mode the attribute editor gets the spec image
                    // flag only when priced specs exist.
                    if (list.size() > 0) {
                        AttributeData data = new AttributeData();
                        data.isImages = isSpecImage;
                        data.list = list2;
                        startAct(getAty(), AddAttributeActivity.class, data);
                    } else {
                        AttributeData data = new AttributeData();
                        data.isImages = false;
                        data.list = list2;
                        startAct(getAty(), AddAttributeActivity.class, data);
                    }
                }


            }
        });
        goodsAttributeAdapter.setDeleteCallBack(new GoodsAttributeAdapter.GoodsDeleteCallBack() {
            @Override
            public void onGoodsDeleteCallBack(int position) {
                // Only the local list changes. The removal reaches the server through the spec
                // JSON at submit.
                list2.remove(position);
                goodsAttributeAdapter.setData(list2);

            }
        });
    }

    /**
     * Asks the server to delete one spec value by its id and spec id. The row leaves the local
     * list only after the server reports success, so a failed request leaves the list as it was.
     */
    private void deleteSpec(int position) {
        Map map = new HashMap();
        map.put("id", list.get(position).id);
        map.put("specId", list.get(position).specId);
        Log.d("提交", "getUp: >>>" + map.toString());
        APIWrapperNew.getInstance().deleteGoodsSpecValue(map).compose(HttpSubscriber.<BaseData>applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
            @Override
            public void success(BaseData data) {
                showMessage("删除成功");
                list.remove(position);
                goodsSpecAdapter.setDatas(list);
            }

        }));


    }

    /**
     * Results from the spec and attribute editors arrive here on the main thread. The returned
     * list replaces the local one, so later edits and submission use the editor's version.
     * UPDATE_GOODS_SPEC reloads everything from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        if (data.type == InteractionFlag.Event.ADD_GOODS_SPEC.ordinal()) {
            SpecData value = (SpecData) data.value;
            goodsSpecAdapter.setDatas(value.list);
            list = value.list;
            isSpecImage = value.isImages;

        }
        if (data.type == InteractionFlag.Event.ADD_GOODS_ATTRIBUTE.ordinal()) {
            AttributeData value = (AttributeData) data.value;
            isAttributeImage = value.isImages;
            list2 = value.list;
            goodsAttributeAdapter.setData(value.list);
        }
        if (data.type == InteractionFlag.Event.UPDATE_GOODS_SPEC.ordinal()) {
            getGoodsDetail();
        }
    }


    /**
     * 提交完成后做支付
     */
    public void startPay(GoodsDetailsData data) {
        if (editType.equals("0") && !TextUtils.isEmpty(mVideoResultPath)) {
            PayInfoData payInfoData = new PayInfoData();
            payInfoData.id = data.goodsId;
            payInfoData.type = "6";
            payInfoData.status = mVideoMoney;
            startAct(AddFoodsActivity.this, AdvertisingPayActivity.class, payInfoData);
            showMessage("添加成功");
            finish();
        } else {
            showMessage("添加成功");
            finish();

        }

    }

    public void showProgressBar() {
        BCDialogUtil.showProgressDialog(AddFoodsActivity.this, "正在上传...");
    }

    public void hideProgressBar() {
        BCDialogUtil.dismissProgressDialog();
    }

    public void showMsg(String s) {
        showMessage(s);
    }

    /**
     * Index equal to bannerList.size() is the trailing '+' cell. The picker may return only the
     * remaining slots, for example 6 - 2 = 4 when two banners exist. Any other index opens the
     * full-size viewer on that image.
     */
    @Override
    public void onItemClick(int position) {

        //将type设置为1-----商品轮播图
        type = "1";
        if (position == bannerList.size() || (position == 2 && bannerList.get(position) == null)) {     //点击‘+’进入图片选择器
            BCPhotoUtils.selectMultipleCropMode(this, maxImgCount - bannerList.size());

        } else {                                                                //选择图片
            //提交图片组先获得mAdapter数据集
            bannerList = bannerAdapter.getImages();
            //包装为Activity通信类
            PhotoGalleryData photoGalleryData = new PhotoGalleryData(true, 0, bannerList.get(position).getPath());
            //打开大图浏览并传值
            Intent intent = new Intent(this, PhotoGalleryActivity.class);
            intent.putExtra("Data", photoGalleryData);
            startActivity(intent);
        }

    }

    @Override
    public void onDeleteItemClick(int position) {

        // The path is read before removal so its uploaded key can be found in bannerKeys.
        String deletedPath = bannerList.get(position).getPath();
        bannerList.remove(position);
        // In add mode the uploaded key of the removed image is dropped. In edit
        // mode, submission rebuilds paths from the adapter instead.
        if (goodsId == null) {
            if (banners != null) {
                // bannerKeys.remove returns the key for that path, or null if its upload has not
                // finished. banners.remove then drops the first equal key; with null, nothing is
                // removed.
                banners.remove(bannerKeys.remove(deletedPath));
            }
        }
        bannerAdapter.setImages(bannerList);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results are handled. type chooses the target through k; an unknown type
        // leaves k at -1 and the selection is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);        //获取相册所选图片集合
                int k = -1;

                switch (type) {
                    case "1":                          //type=1----商品轮播图片
                        k = 0;
                        break;
                    case "2":                           //2-----商品详情
                        k = 1;
                        break;
                    case "3":                           //3-----商品展示图
                        k = 2;
                        break;
                    case "4":                           //4-----商品视频
                        k = 3;
                        break;
                }

                switch (k) {
                    case 0:                                             //商品轮播图片
                        // Each picked banner is shown immediately and uploaded on its own, so the
                        // grid does not wait for the network.
                        for (int i = 0; i < selectList.size(); i++) {
                            final String path = selectList.get(i).getCompressPath();
                            bannerList.add(new ShopImageItem(path));
                            bannerAdapter.setImages(bannerList);
                            UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(path))
                                    .compose(HttpSubscriber.<List<String>>applySchedulers())
                                    .subscribe(new UploadSubscriber<List<String>>(this) {
                                        @Override
                                        public void onNext(List<String> url) {
                                            // Skips keys for banners deleted before their upload
                                            // finished, so banners holds only images still in the
                                            // grid.
                                            if (!hasBannerPath(path)) {
                                                return;
                                            }
                                            if (banners == null) {
                                                banners = new ArrayList<String>();
                                            }
                                            // Only the first returned key is used for each
                                            // single-file upload.
                                            banners.add(url.get(0));
                                            bannerKeys.put(path, url.get(0));
                                        }
                                    });

                        }
                        break;
                    case 1:
                        // Detail images are appended and uploaded one by one. Their keys collect
                        // in goodsImgs, which addGoodsType joins at submit.
                        for (int i = 0; i < selectList.size(); i++) {           //循环遍历集合中所有图片
                            String path = selectList.get(i).getCompressPath();
                            goodsList.add(new ShopImageItem(path));        //得到选择图片放入adapter中
                            goodsAdapter.setImages(goodsList);                    //adapter更新
                            UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(path))
                                    .compose(HttpSubscriber.<List<String>>applySchedulers())
                                    .subscribe(new UploadSubscriber<List<String>>(this) {
                                        @Override
                                        public void onNext(List<String> url) {
                                            if (goodsImgs == null) {
                                                goodsImgs = new ArrayList<String>();
                                            }
                                            goodsImgs.add(url.get(0));

                                        }
                                    });
                        }

                        break;
                    case 2:
                        // The preview appears immediately, but mHeadPic is set only when the
                        // upload returns. Submitting before then stops with the empty display
                        // image message.
                        for (int j = 0; j < selectList.size(); j++) {
                            final String path = selectList.get(j).getCompressPath();

                            AddShopIvHeadPic.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(this).load(path).apply(new RequestOptions().centerCrop()).into(AddShopIvHeadPic);
                            ivImgDel.setVisibility(View.VISIBLE);
                            UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(path))
                                    .compose(HttpSubscriber.<List<String>>applySchedulers())
                                    .subscribe(new UploadSubscriber<List<String>>(this) {
                                        @Override
                                        public void onNext(List<String> url) {
                                            mHeadPic = url.get(0);

                                        }
                                    });
                        }


                        break;
                    case 3:
                        // Uses the compressed path when the picker produced one, and the original
                        // path otherwise.
                        if (selectList.get(0).getCompressPath() == null || selectList.get(0).getCompressPath().equals("")) {
                            compressVideoLow(selectList.get(0).getPath());
                        } else {
                            compressVideoLow(selectList.get(0).getCompressPath());
                        }
                        break;
                }
            }

        }
    }

    /**
     * 视频压缩
     *
     * @param path
     */
    private void compressVideoLow(String path) {
        // The field points at the source first, so the cover frame is taken from the uncompressed
        // video. It is replaced by the output path only when compression succeeds, and cleared
        // when it fails.
        mVideoResultPath = path;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        // The cover frame comes from the source file, before compression starts.
        retriever.setDataSource(mVideoResultPath);
        Bitmap bitmap = retriever.getFrameAtTime();
        try {
            // release is wrapped because it is declared to throw IOException.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        videoResultPic = saveBitmapFile(bitmap);
        mVideoPic = videoResultPic;
        if (TextUtils.isEmpty(videoResultPic)) {
            mVideoResultPath = "";
            showMsg("视频封面保存失败");
            return;
        }

        // Output goes to a "clicp" folder under public Downloads. The name is VID_ plus a
        // timestamp formatted in the system locale, with extension mp4.
        String destPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator
                + "clicp"
                + File.separator;

        //压缩后视频保存路径
        final String outputPath = destPath + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss",
                getLocale()).format(new Date()) + ".mp4";

        File into = new File(destPath);
        if (!into.exists()) {
            into.mkdirs();
        }

        // Compression runs asynchronously. Success swaps mVideoResultPath to the output and starts
        // the uploads; failure clears it, so later steps treat the item as having no video.
        VideoCompress.compressVideoLow(path, outputPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                showProgressBar();
                Log.e(TAG, "onStart: ============");
            }

            @Override
            public void onSuccess() {
                hideProgressBar();
                Log.e(TAG, "onSuccess: =========");
                mVideoResultPath = outputPath;
                uploadVideo();
            }

            @Override
            public void onFail() {
                mVideoResultPath = "";
                hideProgressBar();
                Log.e(TAG, "onFail: ==============");
            }

            @Override
            public void onProgress(float percent) {
                Log.e(TAG, "onProgress: ==================" + percent);
            }
        });

    }

    /**
     * Same as onItemClick but for the detail images, with type "2" and the non-crop multi-picker.
     */
    @Override
    public void onItemClick2(int position) {
        type = "2";
        if (position == goodsList.size() || (position == 2 && goodsList.get(position) == null)) {     //点击‘+’进入图片选择器
            BCPhotoUtils.selectMultipleMode(this, maxImgCount - goodsList.size());

        } else {                                                                //选择图片
            //提交图片组先获得mAdapter数据集
            goodsList = goodsAdapter.getImages();
            //包装为Activity通信类
            PhotoGalleryData photoGalleryData = new PhotoGalleryData(true, 0, goodsList.get(position).getPath());
            //打开大图浏览并传值
            Intent intent = new Intent(this, PhotoGalleryActivity.class);
            intent.putExtra("Data", photoGalleryData);
            startActivity(intent);
        }

    }

    @Override
    public void onDeleteItemClick2(int position) {
        // In add mode the key at the same index in goodsImgs is dropped as well.
        goodsList.remove(position);
        if (goodsId == null) {
            if (goodsImgs != null) {
                goodsImgs.remove(position);
            }
        }
        goodsAdapter.setImages(goodsList);

    }

    /**
     * Handles the spec, attribute, display image, delete image and submit buttons.
     */
    @OnClick({R.id.addShop_tv_push, R.id.add_goods_rl_add, R.id.add_goods_rl_spec, R.id.add_goods_edit_spec, R.id.add_goods_rl_attribute, R.id.AddShop_iv_headPic, R.id.iv_img_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In edit mode the spec editor gets the ids of the last priced spec from detailsData,
            // with the goods id taken from goodsId. In add mode only the list and the image flag
            // are passed.
            case R.id.add_goods_rl_add:
                if (isEditGoods) {
                    SpecData data = new SpecData();
                    data.list = list;
                    data.isImages = isAttributeImage;
                    for (GoodsDetailsData.Spec spec : detailsData.spec) {
                        if (spec.isPrice.equals("1")) {
                            data.goodsId = goodsId;
                            data.isPrice = "1";
                            data.specName = spec.specName;
                            data.companyId = spec.companyId;
                            data.id = spec.id;
                        }
                    }
                    startAct(getAty(), AddFoodsSpecActivity.class, data);
                } else {
                    if (list2.size() > 0) {
                        Log.d(TAG, "onViewClicked:    00");
                        SpecData data = new SpecData();
                        data.list = list;
                        data.isImages = isAttributeImage;
                        startAct(getAty(), AddFoodsSpecActivity.class, data);
                    } else {
                        Log.d(TAG, "onViewClicked:    111");
                        SpecData data = new SpecData();
                        data.list = list;
                        data.isImages = false;
                        startAct(getAty(), AddFoodsSpecActivity.class, data);
                    }
                }
                break;

            // Unlike the add button, edit mode here passes only the list and the attribute image
            // flag, without spec ids.
            case R.id.add_goods_rl_spec:

                if (isEditGoods) {
                    SpecData data = new SpecData();
                    data.list = list;
                    data.isImages = isAttributeImage;
                    startAct(getAty(), AddFoodsSpecActivity.class, data);
                } else {
                    if (list2.size() > 0) {

                        SpecData data = new SpecData();
                        data.list = list;
                        data.isImages = isAttributeImage;
                        startAct(getAty(), AddFoodsSpecActivity.class, data);

                    } else {
                        SpecData data = new SpecData();
                        data.list = list;
                        data.isImages = false;
                        startAct(getAty(), AddFoodsSpecActivity.class, data);
                    }
                }
                break;

            // Edit mode fills in the goods id, a fixed spec name and the shop's id as companyId.
            // It takes only the spec id from the last priced spec in detailsData.
            case R.id.add_goods_edit_spec:
                if (isEditGoods) {
                    SpecData data = new SpecData();
                    data.list = list;
                    data.isImages = isAttributeImage;
                    data.goodsId = goodsId;
                    data.isPrice = "1";
                    data.specName = "规格";
                    data.companyId = mLoginData.id + "";


                    for (GoodsDetailsData.Spec spec : detailsData.spec) {
                        if (spec.isPrice.equals("1")) {

                            data.id = spec.id;

                        }
                    }
                    startAct(getAty(), AddFoodsSpecActivity.class, data);
                } else {
                    if (list2.size() > 0) {
                        SpecData data = new SpecData();
                        data.list = list;
                        data.isImages = isAttributeImage;
                        startAct(getAty(), AddFoodsSpecActivity.class, data);
                    } else {
                        SpecData data = new SpecData();
                        data.list = list;
                        data.isImages = false;
                        startAct(getAty(), AddFoodsSpecActivity.class, data);
                    }
                }
                break;

            case R.id.add_goods_rl_attribute:
                if (isEditGoods) {
                    // With no priced specs left, the attribute editor is told the specs use no
                    // images.
                    if (list == null || list.size() == 0) {
                        isSpecImage = false;
                    }
                    AttributeData data = new AttributeData();
                    data.isImages = isSpecImage;
                    data.list = list2;
                    startAct(getAty(), AddAttributeActivity.class, data);

                } else {
                    if (list.size() > 0) {
                        AttributeData data = new AttributeData();
                        data.isImages = isSpecImage;
                        data.list = list2;
                        startAct(getAty(), AddAttributeActivity.class, data);
                    } else {
                        AttributeData data = new AttributeData();
                        data.isImages = false;
                        data.list = list2;
                        startAct(getAty(), AddAttributeActivity.class, data);
                    }
                }
                break;
            case R.id.AddShop_iv_videoPic:
                if (TextUtils.isEmpty(goodsVideo)) {
                    if (isDialogShow) {
                        if (!mLoginData.typeId.equals("57")) {
                            BCDialogUtil.showDialog(getAty(), R.color.main_color, "提示", "商品视频属于商家商品增值服务，上传视频可以提高店铺商品销量，好邻商城与您共创美好未来，每条视频仅收取" + mVideoMoney + "元哦", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    type = "4";
                                    isDialogShow = false;
                                    selectVideo();
                                }
                            }, null);
                        } else {
                            type = "4";
                            isDialogShow = false;
                            selectVideo();
                        }
                    } else {
                        type = "4";
                        selectVideo();
                    }
                } else {
                    Intent intent = new Intent(this, VideoActivity.class);
                    intent.putExtra("videoPath", "http://oss.shop.example/" + goodsVideo);
                    startActivity(intent);
                }
                break;
            case R.id.AddShop_iv_headPic:
                // The keyboard is hidden first so the picker or the viewer is not covered.
                BCToolsUtil.hideKeyboard(this);

                if (TextUtils.isEmpty(mHeadPic)) {

                    BCPhotoUtils.selectSingleMode(this);
                    type = "3";
                } else {
                    PhotoGalleryData photoGalleryData = new PhotoGalleryData(true, 0,
                            "http://oss.shop.example/" + mHeadPic);
                    Intent intent = new Intent(this, PhotoGalleryActivity.class);
                    intent.putExtra("Data", photoGalleryData);
                    startActivity(intent);
                }

                break;
            case R.id.iv_img_del:
                mHeadPic = "";
                ivImgDel.setVisibility(View.GONE);
                //加载无效地址以显示默认上传图
                Glide.with(this).load("aa").apply(new RequestOptions().error(R.mipmap.img_upload).centerCrop())
                        .into(AddShopIvHeadPic);
                break;
            //判断添加商品是否完成
            case R.id.addShop_tv_push:

                // Required fields are checked in order, and the first missing one stops submission
                // with its message. The detail check passes when either the text or at least one
                // detail image is present.
                if (TextUtils.isEmpty(AddShopTvName.getText().toString())) {
                    showMessage("请输入商品名称");
                    return;
                }
                if (TextUtils.isEmpty(AddShopTvPrice.getText().toString())) {
                    showMessage("请输入商品价格");
                    return;
                }
                if (TextUtils.isEmpty(AddShopTvUnit.getText().toString())) {
                    showMessage("请输入商品单位");
                    return;
                }
                if (TextUtils.isEmpty(etShopContent.getText().toString()) && goodsList.size() < 1) {
                    showMessage("请输入商品详情");

                    return;
                }
                if (TextUtils.isEmpty(noReasonReturn)) {
                    showMessage("请选择是否支持7天无理由退货");
                    return;
                }
                if (TextUtils.isEmpty(isBespeak)) {
                    showMessage("请选择是否支持预约");
                    return;
                }
                if (TextUtils.isEmpty(isFree)) {
                    showMessage("请选择是否免运费");
                    return;
                }

                if (TextUtils.isEmpty(isHomeInstallation)) {
                    showMessage("请选择是否支持上门安装");
                    return;
                }
                if (mHeadPic == null || mHeadPic.equals("")) {
                    showMessage("商品展示图不能为空");
                    return;
                }
                // The banner check reads the adapter, so it counts local and remote images alike.
                if (bannerAdapter.getImages() == null || bannerAdapter.getImages().size() == 0) {
                    showMessage("商品轮播图不能为空");
                    return;
                }
                List<UpAddFoodsSpecData> upSpecs = new ArrayList<>();

                // Priced spec rows are serialized only in add mode. Each row becomes its own group
                // named "规格" holding one value, and its image flag is "1" when the row has an
                // image path.
                if (TextUtils.isEmpty(goodsId)) {
                    if (!list.isEmpty()) {
                        for (AddSpecBean data : list) {
                            List<FoodsSpecValueData> values = new ArrayList<>();
                            values.add(new FoodsSpecValueData(data.id, data.specId, data.GoodsName, data.GoodsPrice, data.GoodsPath));
                            List<FoodsSpecData> spec = new ArrayList<>();
                            spec.add(new FoodsSpecData("规格", values));
                            // isImages keeps the image state of the last spec row, and the
                            // attribute groups below read it.
                            if (TextUtils.isEmpty(data.GoodsPath)) {
                                isImages = "0";
                                upSpecs.add(new UpAddFoodsSpecData("", "1", "0", spec));
                            } else {
                                isImages = "1";
                                upSpecs.add(new UpAddFoodsSpecData("", "1", "1", spec));

                            }
                        }
                    }

                }
                // Attribute tags with empty names are skipped, and every attribute value is sent
                // with price "0".
                if (!list2.isEmpty()) {
                    for (AddAttributeBean data : list2) {
                        List<FoodsSpecValueData> values = new ArrayList<>();
                        for (AddAttributeTagBean bean : data.list) {
                            if (!TextUtils.isEmpty(bean.attributeTagName)) {
                                if (!TextUtils.isEmpty(bean.attributePath)) {


                                    values.add(new FoodsSpecValueData(bean.id, bean.specId, bean.attributeTagName, "0", bean.attributePath));
                                } else {
                                    values.add(new FoodsSpecValueData(bean.id, bean.specId, bean.attributeTagName, "0", ""));
                                }

                            }

                        }
                        List<FoodsSpecData> spec = new ArrayList<>();
                        spec.add(new FoodsSpecData(data.attributeName, values));
                        // Each attribute group's image field is "1" when isImages is "0", and "0"
                        // otherwise.
                        if (isImages.equals("0")) {
                            upSpecs.add(new UpAddFoodsSpecData("", "0", "1", spec));

                        } else {
                            upSpecs.add(new UpAddFoodsSpecData("", "0", "0", spec));
                        }

                    }
                }

                // Stored in the spec field, so the edit path's later callbacks send the same JSON.
                spec = new Gson().toJson(upSpecs);

                if (TextUtils.isEmpty(goodsId)) {
                    // Add mode sends the banner keys uploaded at pick time. The detail image keys
                    // are read from goodsImgs inside addGoodsType.
                    addGoodsType(spec, typeId, noReasonReturn, banners, isFree,
                            isBespeak, goodsVideo, goodsVideoImg, AddShopTvUnit.getText().toString(), mHeadPic);
                } else {
                    // Edit mode rebuilds both path lists from the adapters, so deletions made in
                    // the grids are respected without tracking keys.
                    List<String> images = new ArrayList<>();
                    List<ShopImageItem> list = goodsAdapter.getImages();
                    for (ShopImageItem item : list) {
                        images.add(item.path);
                    }
                    bannerImages = new ArrayList<>();
                    List<ShopImageItem> bannerItem = bannerAdapter.getImages();
                    for (ShopImageItem item : bannerItem) {
                        bannerImages.add(item.path);
                    }

                    // The accumulators are reset so a repeated submit does not append to the
                    // previous attempt.
                    goodsImageString = "";
                    bannerImageString = "";
                    uploadImages = "";
                    // getImages keeps only local files, which still need uploading. No new detail
                    // or banner images goes straight to updateGoods. New banners only goes to
                    // uploads2. New detail images goes to uploads, which then also handles the
                    // banners.
                    if (getImages(images).isEmpty()) {
                        //直接编辑，不用上传图片
                        Log.d(TAG, "onViewClicked: 11111");
                        for (String path : images) {
                            // Stripping the storage prefix turns a URL back into its stored key.
                            // Each key is followed by a comma, including the last, for example
                            // "a.jpg,b.jpg,".
                            goodsImageString = goodsImageString + path.replace("http://oss.shop.example/", "") + ",";
                        }
                        if (getImages(bannerImages).isEmpty()) {
                            Log.d(TAG, "onViewClicked: 2222");
                            for (String path : bannerImages) {
                                bannerImageString = bannerImageString + path.replace("http://oss.shop.example/", "") + ",";
                            }


                            updateGoods(goodsImageString, bannerImageString);
                        } else {
                            Log.d(TAG, "onViewClicked: 33333");
                            uploads2(goodsImageString, getImages(bannerImages));
                        }
                    } else {
                        Log.d(TAG, "onViewClicked: 4444");
                        uploads(getImages(images));

                    }


                }

                break;
        }
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        // This allows at most 20 s of recording and a single selection. It returns under request
        // code CHOOSE_REQUEST, the only code onActivityResult handles.
        PictureSelector.create(getAty())
                .openGallery(PictureMimeType.ofVideo())
                .minSelectNum(1)
                .recordVideoSecond(20)// 秒
                .compress(true)
                .videoQuality(0)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Uploads the new detail images in one request. It then puts the existing remote keys first
     * and the new keys after, for example "a.jpg," + "n1,n2," gives "a.jpg,n1,n2,". It continues
     * with the banners the same way as the submit handler.
     */
    private void uploads(List<String> list) {
        UploadClient.getInstance().create(API.class).uploads(UploadUtils.getMultipartBodysForPath(list)).compose(HttpSubscriber.<List<String>>applySchedulers()).subscribe(new UploadSubscriber<List<String>>(AddFoodsActivity.this) {
            @Override
            public void onNext(List<String> strings) {

                StringBuilder sb = new StringBuilder();
                for (String path : strings) {
                    sb.append(path);
                    sb.append(",");

                }
                for (ShopImageItem item : goodsAdapter.getImages()) {
                    if (item.getPath().contains("http://oss.shop.example/")) {
                        uploadImages = uploadImages + item.getPath().replace("http://oss.shop.example/", "") + ",";
                    }
                }
                if (getImages(bannerImages).isEmpty()) {
                    for (String path : bannerImages) {
                        bannerImageString = bannerImageString + path.replace("http://oss.shop.example/", "") + ",";
                    }
                    updateGoods(uploadImages + sb, bannerImageString);
                } else {
                    uploads2(uploadImages + sb, getImages(bannerImages));
                }

            }
        });
    }

    /**
     * Uploads the new banner images and appends their keys after the existing remote banner keys.
     * The detail string is passed through unchanged to updateGoods.
     */
    private void uploads2(String images, List<String> list) {
        UploadClient.getInstance().create(API.class).uploads(UploadUtils.getMultipartBodysForPath(list)).compose(HttpSubscriber.<List<String>>applySchedulers()).subscribe(new UploadSubscriber<List<String>>(AddFoodsActivity.this) {
            @Override
            public void onNext(List<String> strings) {

                StringBuilder sb = new StringBuilder();
                for (String path : strings) {
                    sb.append(path);
                    sb.append(",");

                }
                List<ShopImageItem> list = bannerAdapter.getImages();
                StringBuilder sb2 = new StringBuilder();
                for (ShopImageItem item : list) {
                    if (item.getPath().contains("http://oss.shop.example/")) {
                        sb2.append(item.getPath().replace("http://oss.shop.example/", ""));
                        sb2.append(",");
                    }
                }
                updateGoods(images, sb2.toString() + sb);
            }
        });
    }

    private void updateGoods(String images, String bannerImages) {
        // type is "4" only when the last picker opened was the video picker. In that case the
        // cover is uploaded first, then the video, and only then does the update continue with the
        // new keys.
        if (type.equals("4") && !TextUtils.isEmpty(mVideoResultPath)) {
            UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(videoResultPic)).compose(HttpSubscriber.<List<String>>applySchedulers())
                    .subscribe(new UploadSubscriber<List<String>>(AddFoodsActivity.this) {
                        @Override
                        public void onNext(List<String> path) {
                            goodsVideoImg = path.get(0);
                            UploadClient.getInstance().create(API.class).uploadVideo(UploadUtils.getMultipartBody(mVideoResultPath))
                                    .compose(HttpSubscriber.<List<InteractionVideoData>>applySchedulers(getAty()))
                                    .subscribe(new HttpSubscriber(new HttpSuccessListener<List<InteractionVideoData>>() {
                                        @Override
                                        public void success(List<InteractionVideoData> data) {
                                            goodsVideo = data.get(0).path;
                                            updateGoodsVideo(images, bannerImages);
                                        }
                                    }));
                        }
                    });
        } else {
            updateGoodsVideo(images, bannerImages);
        }

    }

    /**
     * Runs after compression succeeds. It starts the cover and video uploads independently, and
     * each callback stores its key when it returns, so goodsVideo and goodsVideoImg may be set at
     * different times.
     */
    private void uploadVideo() {
        if (editType.equals("0") && !TextUtils.isEmpty(mVideoResultPath)) {
            UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(videoResultPic)).compose(HttpSubscriber.<List<String>>applySchedulers())
                    .subscribe(new UploadSubscriber<List<String>>(AddFoodsActivity.this) {
                        @Override
                        public void onNext(List<String> path) {
                            goodsVideoImg = path.get(0);


                        }
                    });
            UploadClient.getInstance().create(API.class).uploadVideo(UploadUtils.getMultipartBody(mVideoResultPath))
                    .compose(HttpSubscriber.<List<InteractionVideoData>>applySchedulers(AddFoodsActivity.this))
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<List<InteractionVideoData>>() {
                        @Override
                        public void success(List<InteractionVideoData> data) {
                            goodsVideo = data.get(0).path;

                        }
                    }));
        } else if (type.equals("4") && !TextUtils.isEmpty(mVideoResultPath)) {
            UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(videoResultPic)).compose(HttpSubscriber.<List<String>>applySchedulers())
                    .subscribe(new UploadSubscriber<List<String>>(AddFoodsActivity.this) {
                        @Override
                        public void onNext(List<String> path) {
                            goodsVideoImg = path.get(0);


                        }
                    });
            UploadClient.getInstance().create(API.class).uploadVideo(UploadUtils.getMultipartBody(mVideoResultPath))
                    .compose(HttpSubscriber.<List<InteractionVideoData>>applySchedulers(getAty()))
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<List<InteractionVideoData>>() {
                        @Override
                        public void success(List<InteractionVideoData> data) {
                            goodsVideo = data.get(0).path;

                        }
                    }));
        }


    }

    /**
     * With editType "0" and a video key present, saving is handed to the payment screen as type 2,
     * with the full field map plus the video price. Without a video, or with another editType, the
     * item is updated directly.
     */
    private void updateGoodsVideo(String images, String bannerImages) {
        if (editType.equals("0")) {
            if (TextUtils.isEmpty(goodsVideo)) {
                editGoods(images, bannerImages);
            } else {
                Map map = new HashMap();
                map.put("goodsVideo", goodsVideo);
                map.put("goodsVideoImg", goodsVideoImg);
                map.put("id", goodsId);
                map.put("bussId", String.valueOf(mLoginData.id));
                map.put("name", AddShopTvName.getText().toString());
                map.put("price", AddShopTvPrice.getText().toString());
                map.put("oldPrice", "");
                map.put("boxPrice", addShopTvBox.getText().toString().trim());
                map.put("unit", AddShopTvUnit.getText().toString());
                map.put("headPic", mHeadPic);
                map.put("images", images);
                map.put("typeId", typeId);
                map.put("spec", spec);
                map.put("isFree", isFree);
                map.put("bannerImages", bannerImages);
                map.put("isBespeak", isBespeak);
                map.put("goodsDetails", etShopContent.getText().toString());
                map.put("commercialActivities", etShopActivity.getText().toString());
                map.put("isNoReasonReturn", noReasonReturn);
                map.put("videoMoney", mVideoMoney);
                map.put("isTakeawayGoods", isTakeawayGoods);
                Intent intent = new Intent(this, FoodsPaymentActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("data", (Serializable) map);
                startActivity(intent);
            }
        } else {
            editGoods(images, bannerImages);
        }
    }

    /**
     * Sends the edited item to the update endpoint. The screen closes only when the status is
     * "success"; otherwise the server's message is shown and the form stays open.
     */
    private void editGoods(String images, String bannerImages) {
        Map map = new HashMap();
        map.put("goodsVideo", goodsVideo);
        map.put("goodsVideoImg", goodsVideoImg);
        map.put("id", goodsId);
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("name", AddShopTvName.getText().toString());
        map.put("price", AddShopTvPrice.getText().toString());
        map.put("oldPrice", "");
        map.put("boxPrice", addShopTvBox.getText().toString().trim());
        map.put("unit", AddShopTvUnit.getText().toString());
        map.put("headPic", mHeadPic);
        map.put("images", images);
        map.put("typeId", typeId);
        map.put("spec", spec);
        map.put("isFree", isFree);
        map.put("bannerImages", bannerImages);
        map.put("isBespeak", isBespeak);
        map.put("goodsDetails", etShopContent.getText().toString());
        map.put("commercialActivities", etShopActivity.getText().toString());
        map.put("isNoReasonReturn", noReasonReturn);
        map.put("isTakeawayGoods", isTakeawayGoods);

        Log.d("提交", "getUp: >>>" + map.toString());
        APIWrapperNew.getInstance().updateGoods(map).compose(HttpSubscriber.<BaseData>applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
            @Override
            public void success(BaseData data) {
                if (!"success".equals(data.status)) {
                    showMessage(data.msg);
                    return;
                }
                showMessage("编辑成功");
                finish();
            }

        }));
    }

    /**
     * Returns true when some banner in bannerList still has this local path. Upload callbacks use
     * it to ignore images the user has already removed.
     */
    private boolean hasBannerPath(String path) {
        for (ShopImageItem item : bannerList) {
            if (path.equals(item.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps entries without the storage prefix, which are local files not yet uploaded. An empty
     * result means everything is already on the server.
     */
    private List<String> getImages(List<String> list) {
        List<String> newList = new ArrayList<>();
        for (String item : list) {
            if (!item.contains("http://oss.shop.example/")) {
                newList.add(item);
            }
        }
        return newList;
    }

    /**
     * 发布商品
     *
     * @param spec
     * @param typeId
     * @param noReasonReturn
     * @param banners
     * @param isFree
     * @param isBespeak
     * @param goodsVideo
     * @param goodsVideoImg
     * @param unit
     * @param headPic
     */
    public void addGoodsType(String spec, String typeId, String noReasonReturn, List<String> banners, String isFree, String isBespeak, String goodsVideo, String goodsVideoImg, String unit, String headPic) {
        // The banner key list is checked again because banners fills only as uploads finish.
        // Banners that are shown but still uploading therefore do not count.
        if (banners == null || banners.size() < 1) {
            showMsg("商品轮播图不能为空");
        } else {
            // Keys are joined with commas and the trailing comma is removed, for example
            // ["k1","k2"] gives "k1,k2".
            StringBuilder sb = new StringBuilder();   // 多个文件地址

            if (banners != null) {
                for (int i = 0; i < banners.size(); i++) {
                    sb.append(banners.get(i)).append(",");
                }
                if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            }
            bannerImagesStr = sb.toString();


            StringBuilder sbgoodsImgs = new StringBuilder();  // 图片地址
            if (goodsImgs != null) {
                for (int i = 0; i < goodsImgs.size(); i++) {
                    sbgoodsImgs.append(goodsImgs.get(i)).append(",");
                }
            }
            // The uploaded detail image keys are joined as the banners are; none gives "".
            mCarpath = "";
            if (sbgoodsImgs.length() > 0) {
                sbgoodsImgs.deleteCharAt(sbgoodsImgs.length() - 1);
                mCarpath = sbgoodsImgs.toString();
            }
            getUp(mCarpath, typeId, noReasonReturn, isBespeak, isFree, spec, bannerImagesStr, goodsVideo, goodsVideoImg, unit, headPic);

        }

    }

    /**
     * Builds the add request. Without a video the item is created directly behind a progress
     * dialog. With a video, the field map and video price go to the payment screen as type 1, and
     * no request is sent from here.
     */
    private void getUp(String image, String typeId, String isNoReasonReturn, String isBespeak, String isFree, String spec, String bannerImages, String goodsVideo, String goodsVideoImg, String unit, String headPic) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", mLoginData.id + "");
        map.put("name", AddShopTvName.getText().toString());
        map.put("price", AddShopTvPrice.getText().toString());
        map.put("boxPrice", addShopTvBox.getText().toString().trim());
        map.put("headPic", headPic);
        map.put("unit", unit);
        map.put("goodsVideo", goodsVideo);
        map.put("goodsVideoImg", goodsVideoImg);
        map.put("images", image);
        map.put("typeId", typeId);
        map.put("spec", spec);
        map.put("isInvoice", "0");
        map.put("isFree", isFree);
        map.put("bannerImages", bannerImages);
        map.put("isBespeak", isBespeak);
        map.put("goodsDetails", etShopContent.getText().toString());
        map.put("commercialActivities", etShopActivity.getText().toString());
        map.put("isNoReasonReturn", isNoReasonReturn);
        map.put("isTakeawayGoods", isTakeawayGoods);
        // isInvoice is always sent as "0". A null or empty video key means no video was attached.
        if (goodsVideo == null || TextUtils.isEmpty(goodsVideo)) {
            showProgressBar();
            APIWrapperNew.getInstance().addGoods(map).compose(HttpSubscriber.<BaseData>applySchedulers(this))
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                        @Override
                        public void success(BaseData data) {
                            hideProgressBar();
                            if (!"success".equals(data.status)) {
                                showMsg(data.msg);
                                return;
                            }
                            showMsg("添加成功");
                            finish();
                        }
                    }));
        } else {
            map.put("videoMoney", mVideoMoney);
            Intent intent = new Intent(this, FoodsPaymentActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("data", (Serializable) map);
            startActivity(intent);
        }

    }

    /**
     * Unregistering matches the registration in onCreate, so events stop reaching a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 保存Bitmap到本地文件
     */
    public String saveBitmapFile(Bitmap bitmap) {
        // The file name is the second-level timestamp plus "1.jpg". mkdir creates only the last
        // directory level, so the path's parents must already exist.
        String data = formatter.format(new Date());
        File file = new File("//data/user/0/com.nortafen.shop/files/chat/" + data + "1.jpg");//将要保存图片的路径
        if (!file.exists()) {
            file.getParentFile().mkdir();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.d("file", "saveBitmapFile: " + file.toString());
        // Write failures are printed and an empty path is returned.
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // The returned path is what videoResultPic holds and what gets uploaded as the cover.
        return file.toString();

    }

    /**
     * Returns the first locale on API 24 and above, or the single legacy locale field on older
     * versions. It is used only to format the compressed video's file name.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a confirmation dialog, and only its confirm button finishes the screen. The
        // default back handling in super is skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BCDialogUtil.showDialog(this, R.color.cm_wait_color, "温馨提示", "您正在编辑商品，是否放弃当前编辑内容?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    },
                    null);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returning "" rejects the whole inserted text when any character falls in the listed symbol
     * and surrogate-pair ranges, with a message to the user. Returning null accepts the input
     * unchanged. The pattern is compiled again on every keystroke.
     */
    InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showMessage("禁止输入表情");
                return "";
            }
            return null;
        }
    };
}
