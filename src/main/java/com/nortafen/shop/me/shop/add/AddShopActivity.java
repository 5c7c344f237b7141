/*
 * Drives a form for creating a new goods item or editing an existing one: text fields, four yes/no
 * option groups, a head picture, banner and detail image grids, an optional video, and spec and
 * attribute lists. initView reads the GoodsData handed in; with a GoodsId it fetches the goods
 * detail and fills the form and lists, otherwise it starts empty. Image and video pickers all
 * return to onActivityResult, and the shared type field records which picker was opened so that
 * the result reaches the right grid or field. The spec and attribute editors report back through
 * EventBus events. On submit, a new item goes to the presenter with the server keys collected
 * during each upload. An edit first uploads only the images still held as local paths, through
 * uploads, uploads2 and updateGoods, and then updateGoodsVideo sends the update or hands a new
 * video to the payment screen.
 */
package com.nortafen.shop.me.shop.add;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.ixvatro.android.widget.recycleView.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.GoodsSpecValuesData;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.add.adapter.AddGoodsSpecAdapter;
import com.nortafen.shop.me.shop.add.adapter.GoodsAttributeAdapter;
import com.nortafen.shop.me.shop.add.adapter.ShopPhotoAdapter;
import com.nortafen.shop.me.shop.add.adapter.ShopRvAdapter;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;
import com.nortafen.shop.me.shop.add.entity.GoodsSpecData;
import com.nortafen.shop.me.shop.add.entity.GoodsSpecValueData;
import com.nortafen.shop.me.shop.add.entity.ShopImageItem;
import com.nortafen.shop.me.shop.add.entity.UpAddGoodsSpecData;
import com.nortafen.shop.me.shop.add.entity.UpdateGoodsVideoBean;
import com.nortafen.shop.me.shop.add.present.AddShopPresent;
import com.nortafen.shop.me.shop.add.present.impl.AddShopPresentImpl;
import com.nortafen.shop.me.shop.add.view.AddShopView;
import com.nortafen.shop.me.shop.addAttribute.AddAttributeActivity;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeBean;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeTagBean;
import com.nortafen.shop.me.shop.addAttribute.entity.AttributeData;
import com.nortafen.shop.me.shop.addSpec.AddGoodsSpecActivity;
import com.nortafen.shop.me.shop.addSpec.entity.AddSpecBean;
import com.nortafen.shop.me.shop.addSpec.entity.SpecData;
import com.nortafen.shop.utils.BCPhotoUtils;
import com.nortafen.shop.utils.EditUtils;
import com.vincent.videocompressor.VideoCompress;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
 * Serves as the presenter's view, through AddShopView, and as the click listener of both image
 * grids: banner clicks arrive in onItemClick and onDeleteItemClick, and detail image clicks arrive
 * in onItemClick2 and onDeleteItemClick2.
 */
public class AddShopActivity extends CommonActivity implements AddShopView, ShopPhotoAdapter.OnRecyclerViewItemClickListener, ShopRvAdapter.OnRecyclerViewItemClickListener {

    private static final String TAG = AddShopActivity.class.getSimpleName();

    @BindView(R.id.addShop_tv_top)
    TextView addShopTvTop;
    @BindView(R.id.AddShop_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.AddShop_iv_headPic)
    ImageView AddShopIvHeadPic;
    @BindView(R.id.AddShop_iv_videoPic)
    ImageView AddShopIvVideoPic;
    @BindView(R.id.AddShop_tv_name)
    EditText AddShopTvName;
    @BindView(R.id.AddShop_tv_darenbi)
    EditText AddShopTvDarenbi;
    /**
     * The row holding the darenbi field is shown only when the logged-in id is 91 and typeId is
     * "1505"; initView decides this once.
     */
    @BindView(R.id.rl_darenbi)
    RelativeLayout rlDarenbi;
    @BindView(R.id.AddShop_tv_price)
    EditText AddShopTvPrice;
    @BindView(R.id.AddShop_tv_unit)
    EditText AddShopTvUnit;
    /**
     * Server keys of banner images uploaded during this screen, added in the same upload callback
     * that adds the local path to bannerList, so index i in both lists refers to the same image.
     * It stays null until the first banner upload succeeds and is passed as-is to addGoodsType.
     */
    private List<String> banners;
    /**
     * Rebuilt on every edit submit from the banner adapter's current paths; a path that lacks the
     * image host prefix is treated as local by getImages.
     */
    private List<String> bannerImages;
    /**
     * Detail image counterpart of banners: server keys added in the upload callbacks of
     * onActivityResult, kept in step with goodsList, and null until the first success.
     */
    private List<String> goodsImgs;
    /**
     * Stays null for a new goods item and is set from the intent when editing; on submit an empty
     * value selects the presenter's add path, and any other value selects the update chain.
     */
    private String goodsId;
    private ShopPhotoAdapter bannerAdapter;
    private ShopRvAdapter goodsAdapter;
    @BindView(R.id.add_goods_rl_add)
    RelativeLayout addGoodsRlAdd;
    @BindView(R.id.add_goods_rl_spec)
    RelativeLayout addGoodsRlSpec;
    @BindView(R.id.add_goods_spec_rv)
    RecyclerView addGoodsSpecRv;
    @BindView(R.id.add_goods_edit_spec)
    TextView addGoodsEditSpec;
    @BindView(R.id.add_goods_rl_attribute)
    RelativeLayout addGoodsRlAttribute;
    @BindView(R.id.add_attribute_rv)
    RecyclerView addAttributeRv;
    @BindView(R.id.AddShop_tv_yes)
    RadioButton rbWuYes;
    @BindView(R.id.AddShop_tv_no)
    RadioButton rbWuNo;
    @BindView(R.id.AddShop_radio)
    RadioGroup rgWu;
    @BindView(R.id.AddShop_tv_yes_yun)
    RadioButton rbPeiSongYes;
    @BindView(R.id.AddShop_tv_no_yun)
    RadioButton rbPeiSongNo;
    @BindView(R.id.AddShop_radio_yun)
    RadioGroup rgPeiSong;
    @BindView(R.id.AddShop_tv_no_an)
    RadioButton rbAnNo;
    @BindView(R.id.AddShop_tv_yes_an)
    RadioButton rbAnYes;
    @BindView(R.id.AddShop_radio_an)
    RadioGroup rgAn;
    @BindView(R.id.iv_img_del)
    ImageView ivImgDel;
    @BindView(R.id.iv_img_del_video)
    ImageView ivImgDelVideo;
    @BindView(R.id.et_shop_activity)
    EditText etShopActivity;
    @BindView(R.id.et_shop_content)
    EditText etShopContent;
    @BindView(R.id.Shop_rv)
    RecyclerView ShopRv;
    @BindView(R.id.iv_img_play_video)
    ImageView iv_img_play_video;
    @BindView(R.id.AddShop_tv_no_yu)
    RadioButton rbYuYueNo;
    @BindView(R.id.AddShop_tv_yes_yu)
    RadioButton rbYuYueYes;
    @BindView(R.id.AddShop_radio_yu)
    RadioGroup rgYuYue;

    /**
     * Items shown in the banner grid. Images loaded from the detail hold the full host-prefixed
     * URL, while freshly picked ones hold the local compressed path; that difference is what later
     * decides which images still need uploading.
     */
    private List<ShopImageItem> bannerList = new ArrayList<>();
    /**
     * Items shown in the detail image grid, mixing host-prefixed URLs and local paths in the same
     * way as bannerList.
     */
    private List<ShopImageItem> goodsList = new ArrayList<>();
    private AddShopPresent mPresent;
    /**
     * Limit handed to the detail adapter; the picker opened from onItemClick2 still computes its
     * remaining count from maxImgCount, which holds the same 6.
     */
    private int maxImgCount2 = 6;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * The four option flags hold "1" or "0" and are sent as-is to the server. Each one mirrors a
     * radio group and is changed only in that group's listener or when the detail is loaded.
     */
    private String noReasonReturn = "0";
    private String isFree = "0";
    private String isHomeInstallation = "0";
    private String isBespeak = "0";
    /**
     * Records which picker was opened last: "1" banner, "2" detail images, "3" head picture, "4"
     * video. onActivityResult reads it to route the result, and updateGoods and uploadVideo read
     * it to decide whether a video upload is needed.
     */
    private String type = "";
    private static final int maxImgCount = 6;
    /**
     * Set while the spec list is serialised on submit and left holding the flag of the last spec
     * row: "1" if that row had an image, "0" if not. Before any spec has been serialised it is
     * empty. The attribute entries take the inverse of it.
     */
    private String isImages = "";
    /**
     * list holds the priced spec rows and list2 the attribute groups. Both are replaced wholesale
     * by the editor events in event(), and the adapters' delete callbacks remove from them by
     * position.
     */
    private List<AddSpecBean> list = new ArrayList<>();
    private List<AddAttributeBean> list2 = new ArrayList<>();
    /**
     * Whether spec values (isSpecImage) and attribute values (isAttributeImage) carry images. The
     * two flags are passed crosswise: the spec editor receives isAttributeImage and the attribute
     * editor receives isSpecImage.
     */
    private boolean isSpecImage = false;
    private boolean isAttributeImage = false;
    private AddGoodsSpecAdapter goodsSpecAdapter;
    private GoodsAttributeAdapter goodsAttributeAdapter;
    /**
     * Starts true and becomes false only when the intent carries GoodsData without a GoodsId. When
     * it is false, the editors receive the other list's image flag only if that other list is
     * non-empty.
     */
    private boolean isEditGoods = true;
    GoodsData goodsData = new GoodsData();
    /**
     * Comma-joined server keys built during an edit submit; all three strings are reset to empty
     * at the start of each edit submit, before the upload chain appends to them.
     */
    String goodsImageString = "";
    String bannerImageString = "";
    String uploadImages = "";
    /**
     * Server keys of the video cover and the video, taken from the loaded detail or from upload
     * results. The delete button clears both, and they are sent as goodsVideoImg and goodsVideo.
     */
    String goodsVideoImg = "";
    String goodsVideo = "";
    String mGoodsMoney = "";
    /**
     * Server key of the head picture. It is empty when there is none, and the view shows it by
     * prefixing the image host. Submit refuses to continue while it is empty.
     */
    String mHeadPic = "";
    /**
     * The cover currently shown: the server key from the detail, or the local JPEG path of a
     * freshly extracted frame.
     */
    String mVideoPic = "";
    /**
     * Video fee shown in the notice; replaced by the category's videoMoney handed on for a new
     * goods item, or by videoMoney from the loaded detail.
     */
    String mVideoMoney = "6.6";
    /**
     * Replaced by the cached login in initView when one exists; its id, isRecord, cityId and
     * typeId steer several rules on this screen.
     */
    private LoginData mLoginData = new LoginData();
    int REQUEST_CODE_VIDEO_PATH = 104;
    /**
     * Local path of a newly chosen video. It first holds the picked file, then the compressed file
     * once compression succeeds, and is cleared when compression fails. A non-empty value is what
     * makes uploadVideo, updateGoods and startPay treat a new video as pending.
     */
    private String mVideoResultPath = "";
    /**
     * Local JPEG of the video's first frame, written by saveBitmapFile and uploaded as the video
     * cover.
     */
    private String videoResultPic = "";
    /**
     * "1" when the loaded goods already had a video, otherwise "0", which includes every new goods
     * item because only getGoodsDetail changes it. It selects the branches in startPay,
     * uploadVideo and updateGoodsVideo.
     */
    private String editType = "0";
    /**
     * Names frame files to the second, so two frames saved within the same second share one file
     * name and the later write replaces the earlier one.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * The video fee notice is shown before picking until the user confirms it once; after that,
     * tapping the video slot opens the picker directly.
     */
    private boolean isDialogShow = true;
    //限制输入表情
    InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The pattern is compiled on each call. A single match anywhere in the incoming text
            // rejects the whole insertion by returning an empty replacement, so pasting two
            // letters followed by one matched character inserts nothing; returning null keeps the
            // input unchanged.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {
                showMessage("禁止输入表情");
                return "";
            }

            return null;
        }
    };

    /**
     * Category id taken from the intent; it is sent with every submit, and the value "1505" makes
     * the darenbi field required on submit.
     */
    private String typeId = "";

    /**
     * Butter Knife must bind before initView touches the views. Registering with EventBus here
     * lets the spec and attribute editors' results reach event(), and onDestroy undoes the
     * registration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop);
        //注册
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs once after binding: it creates the presenter, applies input filters, reads the intent,
     * decides whether the detail must be loaded, and attaches the radio listeners that enforce the
     * option rules.
     */
    private void initView() {
        mPresent = new AddShopPresentImpl(this);
        // For self-delivering shops the delivery option is forced to yes and both buttons are
        // disabled; check() re-applies the yes state whenever reservation is off.
        if (AppDiskCache.isSelfSend()) {
            rbPeiSongYes.setChecked(true);
            rbPeiSongNo.setChecked(false);
            rbPeiSongYes.setEnabled(false);
            rbPeiSongNo.setEnabled(false);
        }
        // Price and darenbi use EditUtils filters. Unit is capped at 5 characters, and name and
        // activity text at 30, on top of the emoji filter.
        AddShopTvPrice.setFilters(new InputFilter[]{new EditUtils(this)});
        AddShopTvUnit.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(5)});
        AddShopTvName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(30)});
        etShopActivity.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(30)});
        AddShopTvDarenbi.setFilters(new InputFilter[]{emojiFilter, new EditUtils(this)});
        // Without intent data, goodsData stays the empty default and typeId keeps its initial
        // value, while isEditGoods stays true.
        if (getIntentData() != null) {
            goodsData = (GoodsData) getIntentData();
            typeId = goodsData.typeId;
            if (!TextUtils.isEmpty(goodsData.videoMoney)) mVideoMoney = goodsData.videoMoney;
            // A GoodsId means editing: the detail request is started here, and its success calls
            // initAdapter again once the lists are filled.
            if (!TextUtils.isEmpty(goodsData.GoodsId)) {
                goodsId = goodsData.GoodsId;
                getGoodsDetail();
                isEditGoods = true;
            } else {
                initAdapter();
                isEditGoods = false;
            }
        }
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // The darenbi row is visible only for this login id and category combination; submit still
        // requires darenbi for category "1505" whatever the row's visibility.
        if (mLoginData != null && mLoginData.id == 91 && typeId != null && typeId.equals("1505")) {
            rlDarenbi.setVisibility(View.VISIBLE);
        } else {
            rlDarenbi.setVisibility(View.GONE);
        }
        // 单选按钮回调
        rgWu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.AddShop_tv_yes:
                        Log.d(TAG, "onCheckedChanged: " + AppDiskCache.getLogin().isRecord);
                        // When no consumer deposit is recorded (isRecord 0), choosing yes is
                        // refused: checking rbWuNo fires this listener again with the no id, which
                        // sets noReasonReturn to "0" before returning.
                        if (mLoginData.isRecord == 0) {
                            showMessage("你尚未缴纳消费者保障金，暂不支持支持7天无理由退货");
                            rbWuNo.setChecked(true);
                            rbWuYes.setChecked(false);
                            return;
                        }
                        noReasonReturn = "1";
                        rbWuYes.setChecked(true);
                        break;
                    case R.id.AddShop_tv_no:
                        noReasonReturn = "0";
                        rbWuNo.setChecked(true);
                        break;
                }
                // Every option change runs check(), so the reservation rules are re-applied after
                // each click. A reset made inside check() fires the matching listener, which
                // updates its flag to "0".
                check();
            }
        });
        // The reservation group. Turning it on makes check() turn off no-reason return, self
        // delivery and home installation in turn.
        rgYuYue.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.AddShop_tv_yes_yu:
                        isBespeak = "1";
                        rbYuYueYes.setChecked(true);
                        break;
                    case R.id.AddShop_tv_no_yu:
                        isBespeak = "0";
                        rbYuYueNo.setChecked(true);
                        break;
                }
                check();
            }
        });
        rgPeiSong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.AddShop_tv_yes_yun:
                        isFree = "1";
                        rbPeiSongYes.setChecked(true);
                        break;
                    case R.id.AddShop_tv_no_yun:
                        isFree = "0";
                        rbPeiSongNo.setChecked(true);
                        break;
                }
                check();
            }
        });
        rgAn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.AddShop_tv_yes_an:
                        isHomeInstallation = "1";
                        rbAnYes.setChecked(true);
                        break;
                    case R.id.AddShop_tv_no_an:
                        isHomeInstallation = "0";
                        rbAnNo.setChecked(true);
                        break;
                }
                check();
            }
        });
        // Builds the adapters over the current lists. For a new item this runs a second time after
        // the call in the else branch above; for an edit it runs before the detail arrives and
        // again in its success callback.
        initAdapter();
    }

    /**
     * Reservation excludes three options. Each reset here fires that group's listener, which sets
     * its flag to "0" and calls check() again; that nested call finds nothing left to reset, so
     * the recursion ends after one level. When reservation is on, the self-delivery branch is
     * skipped, so delivery ends up set to no even for self-delivering shops.
     */
    private void check() {
        boolean isYu = rbYuYueYes.isChecked();
        if (isYu) {
            if (rbWuYes.isChecked()) {
                showMsg("\"预约进店消费\"不支持七天无理由退换货");
                rbWuYes.setChecked(false);
                rbWuNo.setChecked(true);
            }
            if (rbPeiSongYes.isChecked()) {
                showMsg("\"预约进店消费\"不支持商家自配送");
                rbPeiSongYes.setChecked(false);
                rbPeiSongNo.setChecked(true);
            }
            if (rbAnYes.isChecked()) {
                showMsg("\"预约进店消费\"不支持上门安装");
                rbAnYes.setChecked(false);
                rbAnNo.setChecked(true);
            }
        } else if (AppDiskCache.isSelfSend()) {
            rbPeiSongNo.setChecked(false);
            rbPeiSongYes.setChecked(true);
        }
    }

    /**
     * Loads one goods item by goodsId and copies it into the form. The callback arrives after
     * initView has attached the radio listeners, so every setChecked below runs those listeners
     * and check(). A loaded item with reservation on therefore ends with no-reason return,
     * delivery and installation turned off.
     */
    private void getGoodsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        APIWrapper.getInstance()
                .getGoodsDetails(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<GoodsDetailsData>() {
                    @Override
                    public void success(GoodsDetailsData goodsDetailsData) {
                        AddShopTvName.setText(goodsDetailsData.name);
                        mGoodsMoney = goodsDetailsData.goodsMoney;
                        AddShopTvPrice.setText(goodsDetailsData.price);
                        etShopContent.setText(goodsDetailsData.goodsDetail);
                        etShopActivity.setText(goodsDetailsData.commercialActivities);
                        AddShopTvUnit.setText(goodsDetailsData.unit);
                        AddShopTvDarenbi.setText(goodsDetailsData.darenbi);
                        mHeadPic = goodsDetailsData.headPic;
                        mVideoMoney = goodsDetailsData.videoMoney;
                        // editType is set from whether the loaded goods has a video; it stays
                        // fixed for the rest of the screen, even if the video is deleted later.
                        if (TextUtils.isEmpty(goodsDetailsData.goodsVideo)) {
                            editType = "0";
                            ivImgDelVideo.setVisibility(View.GONE);
                            iv_img_play_video.setVisibility(View.GONE);
                        } else {
                            ivImgDelVideo.setVisibility(View.VISIBLE);
                            iv_img_play_video.setVisibility(View.VISIBLE);
                            editType = "1";
                        }
                        goodsVideoImg = goodsDetailsData.goodsVideoImg;
                        mVideoPic = goodsDetailsData.goodsVideoImg;
                        goodsVideo = goodsDetailsData.goodsVideo;
                        // The head picture's delete icon is shown only when the detail has a head
                        // picture key.
                        if (goodsDetailsData.headPic != null && !goodsDetailsData.headPic.equals("")) {
                            ivImgDel.setVisibility(View.VISIBLE);
                        } else {
                            ivImgDel.setVisibility(View.GONE);
                        }
                        // Server keys are turned into URLs by prefixing the image host; a failed
                        // load shows the img_upload placeholder.
                        Glide.with(AddShopActivity.this).load("http://oss.store.example/" + goodsDetailsData.headPic)
                                .apply(new RequestOptions().error(R.mipmap.img_upload).centerCrop())
                                .into(AddShopIvHeadPic);
                        Glide.with(AddShopActivity.this).load("http://oss.store.example/" + goodsDetailsData.goodsVideoImg)
                                .apply(new RequestOptions().error(R.mipmap.img_upload).centerCrop())
                                .into(AddShopIvVideoPic);
                        // Each flag is set to "1" only for an exact "1" from the server, and any
                        // other value becomes "0".
                        if (goodsDetailsData.isNoReasonReturn.equals("1")) {
                            noReasonReturn = "1";
                            rbWuYes.setChecked(true);
                        } else {
                            noReasonReturn = "0";
                            rbWuNo.setChecked(true);
                        }
                        if (goodsDetailsData.isBespeak.equals("1")) {
                            isBespeak = "1";
                            rbYuYueYes.setChecked(true);
                        } else {
                            isBespeak = "0";
                            rbYuYueNo.setChecked(true);
                        }
                        if (goodsDetailsData.isFree.equals("1")) {
                            isFree = "1";
                            rbPeiSongYes.setChecked(true);
                        } else {
                            isFree = "0";
                            rbPeiSongNo.setChecked(true);
                        }
                        if (goodsDetailsData.isHomeInstallation.equals("1")) {
                            isHomeInstallation = "1";
                            rbAnYes.setChecked(true);
                        } else {
                            isHomeInstallation = "0";
                            rbAnNo.setChecked(true);
                        }
                        // A trailing comma is appended before splitting, and String.split drops
                        // trailing empty strings, so "a,b" becomes "a,b," and then ["a", "b"].
                        // Each key is prefixed with the image host and appended to bannerList,
                        // which marks it as already uploaded.
                        if (!TextUtils.isEmpty(goodsDetailsData.bannerImages)) {
                            String mImages = goodsDetailsData.bannerImages + ",";
                            String[] images = mImages.split(",");
                            int length = images.length;
                            if (length > 0) {
                                for (int i = 0; i < images.length; i++) {
                                    images[i] = "http://oss.store.example/" + images[i];
                                    bannerList.add(new ShopImageItem(images[i]));
                                }
                            }
                        }
                        // The same parsing as for banners, filling goodsList with host-prefixed
                        // URLs of the detail images.
                        if (!TextUtils.isEmpty(goodsDetailsData.images)) {
                            String mImages = goodsDetailsData.images + ",";
                            String[] images = mImages.split(",");
                            int length = images.length;
                            if (length > 0) {
                                for (int i = 0; i < images.length; i++) {
                                    images[i] = "http://oss.store.example/" + images[i];
                                    goodsList.add(new ShopImageItem(images[i]));
                                }
                            }
                        }
                        // Specs with isPrice "1" are flattened value by value into list as priced
                        // rows; every other spec becomes one attribute group in list2. Each image
                        // flag keeps the value of the last spec of its kind, where "0" means no
                        // images.
                        for (GoodsDetailsData.Spec spec : goodsDetailsData.spec) {
                            if (spec.isPrice.equals("1")) {
                                isSpecImage = !spec.isImages.equals("0");
                                for (GoodsSpecValuesData data : spec.values) {
                                    list.add(new AddSpecBean(data.specId, data.id, data.valueName, data.price, data.image));
                                }
                            } else {
                                isAttributeImage = !spec.isImages.equals("0");
                                AddAttributeBean bean = new AddAttributeBean();
                                bean.attributeName = spec.specName;
                                for (GoodsSpecValuesData data : spec.values) {
                                    // A tag is marked with true only when its value carries an
                                    // image path.
                                    if (TextUtils.isEmpty(data.image)) {
                                        bean.list.add(new AddAttributeTagBean(data.id, data.specId, data.valueName, data.image, false));
                                    } else {
                                        bean.list.add(new AddAttributeTagBean(data.id, data.specId, data.valueName, data.image, true));
                                    }
                                }
                                list2.add(bean);
                            }
                        }

                        // The adapters are rebuilt here so that they are bound to the now-filled
                        // bannerList and goodsList. The spec panel is shown and the add button
                        // hidden even when the loaded item has no priced specs.
                        initAdapter();
                        addGoodsRlSpec.setVisibility(View.VISIBLE);
                        addGoodsRlAdd.setVisibility(View.GONE);
                        goodsSpecAdapter.setData(list);
                        goodsAttributeAdapter.setData(list2);
                    }
                }));

    }

    /**
     * Creates fresh adapters each time it is called. Both image grids use three columns; the
     * banner grid is limited to maxImgCount and the detail grid to maxImgCount2.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // 设置adapter
        mRecyclerView.setHasFixedSize(true);
        bannerAdapter = new ShopPhotoAdapter(this, bannerList, maxImgCount);
        bannerAdapter.setOnItemDetailClickListener(this);
        mRecyclerView.setAdapter(bannerAdapter);
        ShopRv.setLayoutManager(new GridLayoutManager(this, 3));
        ShopRv.setHasFixedSize(true);
        goodsAdapter = new ShopRvAdapter(this, goodsList, maxImgCount2);
        goodsAdapter.setOnItemDetailClickListener(this);
        ShopRv.setAdapter(goodsAdapter);

        //规格 adapter
        goodsSpecAdapter = new AddGoodsSpecAdapter(this);
        addGoodsSpecRv.setAdapter(goodsSpecAdapter);
        // Opens the spec editor with this activity's list. When editing, it passes
        // isAttributeImage; for a new item it passes isAttributeImage only if attributes exist,
        // otherwise false. The add and edit buttons in onViewClicked repeat the same rule.
        goodsSpecAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void ItemOnClick(int position) {
                if (isEditGoods) {
                    SpecData specData = new SpecData();
                    specData.list = AddShopActivity.this.list;
                    specData.isImages = isAttributeImage;
                    startAct(getAty(), AddGoodsSpecActivity.class, specData);
                } else {
                    if (list2.size() > 0) {
                        SpecData specData = new SpecData();
                        specData.list = AddShopActivity.this.list;
                        specData.isImages = isAttributeImage;
                        startAct(getAty(), AddGoodsSpecActivity.class, specData);
                    } else {
                        SpecData specData = new SpecData();
                        specData.list = AddShopActivity.this.list;
                        specData.isImages = false;
                        startAct(getAty(), AddGoodsSpecActivity.class, specData);
                    }
                }
            }
        });

        // Deletes the spec row at the tapped position from the current list field and pushes the
        // list back to the adapter; the callback reads the field at call time, so a list replaced
        // by event() is still the one edited.
        goodsSpecAdapter.setDeleteCallBack(new GoodsAttributeAdapter.GoodsDeleteCallBack() {
            @Override
            public void onGoodsDeleteCallBack(int position) {
                list.remove(position);
                goodsSpecAdapter.setData(list);
            }
        });

        // 商品属性adapter
        goodsAttributeAdapter = new GoodsAttributeAdapter(this);
        addAttributeRv.setAdapter(goodsAttributeAdapter);
        // Opens the attribute editor with list2 and the spec image flag. For a new item, the flag
        // is passed only while spec rows exist, otherwise false.
        goodsAttributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void ItemOnClick(int position) {
                if (isEditGoods) {
                    AttributeData attributeData = new AttributeData();
                    attributeData.isImages = isSpecImage;
                    attributeData.list = AddShopActivity.this.list2;
                    startAct(getAty(), AddAttributeActivity.class, attributeData);
                } else {
                    if (list.size() > 0) {
                        AttributeData attributeData = new AttributeData();
                        attributeData.isImages = isSpecImage;
                        attributeData.list = AddShopActivity.this.list2;
                        startAct(getAty(), AddAttributeActivity.class, attributeData);
                    } else {
                        AttributeData attributeData = new AttributeData();
                        attributeData.isImages = false;
                        attributeData.list = AddShopActivity.this.list2;
                        startAct(getAty(), AddAttributeActivity.class, attributeData);
                    }
                }
            }
        });
        // Removes one attribute group by position and refreshes the adapter.
        goodsAttributeAdapter.setDeleteCallBack(new GoodsAttributeAdapter.GoodsDeleteCallBack() {
            @Override
            public void onGoodsDeleteCallBack(int position) {
                list2.remove(position);
                goodsAttributeAdapter.setData(list2);
            }
        });
    }

    /**
     * Runs on the main thread. ADD_GOODS_SPEC replaces list and isSpecImage with the editor's
     * result, and ADD_GOODS_ATTRIBUTE replaces list2 and isAttributeImage; the lists are swapped
     * for the received objects rather than merged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData evnet) {
        if (evnet.type == InteractionFlag.Event.ADD_GOODS_SPEC.ordinal()) {
            SpecData specData = (SpecData) evnet.value;
            goodsSpecAdapter.setData(specData.list);
            list = specData.list;
            isSpecImage = specData.isImages;
        }
        if (evnet.type == InteractionFlag.Event.ADD_GOODS_ATTRIBUTE.ordinal()) {
            AttributeData attributeData = (AttributeData) evnet.value;
            isAttributeImage = attributeData.isImages;
            list2 = attributeData.list;
            goodsAttributeAdapter.setData(list2);
        }
    }

    /**
     * These AddShopView accessors return the raw field text without trimming; only getDarenbi
     * trims and substitutes a default.
     */
    @Override
    public String getTypeId() {
        return typeId;
    }

    @Override
    public String getName() {
        return AddShopTvName.getText().toString();
    }

    @Override
    public String getEtActivity() {
        return etShopActivity.getText().toString();
    }

    @Override
    public String getEtContent() {
        return etShopContent.getText().toString();
    }

    @Override
    public String getPrice() {
        return AddShopTvPrice.getText().toString();
    }

    @Override
    public void setName(String name) {
        AddShopTvName.setText(name);
    }

    @Override
    public void setPrice(String price) {
        AddShopTvPrice.setText(price);
    }

    /**
     * Called after a new item has been added. A new item always has editType "0", so a chosen
     * video (non-empty mVideoResultPath) opens the payment screen with pay type "6", the returned
     * goodsId and the fee in status, and the form closes either way.
     */
    @Override
    public void startPay(GoodsDetailsData data) {
        if (editType.equals("0")) {
            if (TextUtils.isEmpty(mVideoResultPath)) {
                showMessage("添加成功");
                finish();
            } else {
                PayInfoData payInfoData = new PayInfoData();
                payInfoData.id = data.goodsId;
                payInfoData.type = "6";
                payInfoData.status = mVideoMoney;
                startAct(this, AdvertisingPayActivity.class, payInfoData);
                showMessage("添加成功");
                finish();
            }
        } else {
            showMessage("添加成功");
            finish();
        }
    }

    /**
     * Blank or whitespace-only input is sent as "0"; otherwise the trimmed text is returned, for
     * example " 12 " becomes "12".
     */
    @Override
    public String getDarenbi() {
        return TextUtils.isEmpty(AddShopTvDarenbi.getText().toString().trim()) ? "0" : AddShopTvDarenbi.getText().toString().trim();
    }

    @Override
    public void showProgressBar() {
        BCDialogUtil.showProgressDialog(this, "正在上传商品");
    }

    @Override
    public void hideProgressBar() {
        BCDialogUtil.dismissProgressDialog();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    /**
     * Banner grid tap. A position equal to the list size is the add cell: with 4 images, tapping
     * position 4 opens the crop picker allowing 6 - 4 = 2 more. Any other position opens the
     * gallery on that image, after bannerList is re-taken from the adapter.
     */
    @Override
    public void onItemClick(int position) {
        type = "1";
        if (position == bannerList.size() || (position == 2 && bannerList.get(position) == null)) {
            BCPhotoUtils.selectMultipleCropMode(this, maxImgCount - bannerList.size());
        } else {
            bannerList = bannerAdapter.getImages();
            PhotoGalleryData data = new PhotoGalleryData(true, 0, bannerList.get(position).getPath());
            Intent mIntent = new Intent(this, PhotoGalleryActivity.class);
            mIntent.putExtra("Data", data);
            startActivity(mIntent);
        }
    }

    /**
     * Removes the banner at this position. For a new item it also removes the server key at the
     * same index, which matches because both lists grow in the same upload callback.
     */
    @Override
    public void onDeleteItemClick(int position) {
        bannerList.remove(position);
        if (goodsId == null && banners != null)
            banners.remove(position);
        bannerAdapter.setImages(bannerList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code the pickers return with. type records which picker was
        // opened, and only "1" to "4" give an index, so any other value is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            int index = -1;
            switch (type) {
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
                case "4":
                    index = 3;
                    break;
            }
            // Each selected banner is uploaded in its own request, and on success the local path
            // and the returned key are appended together. Items therefore appear in completion
            // order, which need not be the selection order.
            switch (index) {
                case 0:
                    for (int i = 0; i < selectList.size(); i++) {
                        final String path = selectList.get(i).getCompressPath();
                        UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(path))
                                .compose(HttpSubscriber.<List<String>>applySchedulers())
                                .subscribe(new UploadSubscriber<List<String>>(this) {
                                    @Override
                                    public void onNext(List<String> strings) {
                                        if (banners == null)
                                            banners = new ArrayList<>();
                                        bannerList.add(new ShopImageItem(path));
                                        bannerAdapter.setImages(bannerList);
                                        banners.add(strings.get(0));
                                    }
                                });
                    }
                    break;
                // Detail images follow the banner flow, appending to goodsList and goodsImgs in
                // the same callback.
                case 1:
                    for (int i = 0; i < selectList.size(); i++) {
                        final String path = selectList.get(i).getCompressPath();
                        UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(path))
                                .compose(HttpSubscriber.<List<String>>applySchedulers())
                                .subscribe(new UploadSubscriber<List<String>>(this) {
                                    @Override
                                    public void onNext(List<String> strings) {
                                        if (goodsImgs == null)
                                            goodsImgs = new ArrayList<>();
                                        goodsList.add(new ShopImageItem(path));
                                        goodsAdapter.setImages(goodsList);
                                        goodsImgs.add(strings.get(0));
                                    }
                                });
                    }
                    break;
                // Head picture: the returned key replaces mHeadPic and is shown from the image
                // host. With several results, the last upload to complete wins.
                case 2:
                    for (int i = 0; i < selectList.size(); i++) {
                        final String path = selectList.get(i).getCompressPath();
                        UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(path))
                                .compose(HttpSubscriber.<List<String>>applySchedulers())
                                .subscribe(new UploadSubscriber<List<String>>(this) {
                                    @Override
                                    public void onNext(List<String> strings) {
                                        ivImgDel.setVisibility(View.VISIBLE);
                                        mHeadPic = strings.get(0);
                                        Glide.with(AddShopActivity.this).load("http://oss.store.example/" + mHeadPic)
                                                .apply(new RequestOptions().error(R.mipmap.img_upload).centerCrop())
                                                .into(AddShopIvHeadPic);
                                    }
                                });
                    }
                    break;
                // Only the first selected video is used; it is handed to compressVideoLow, which
                // extracts the cover and compresses before any upload.
                case 3:
                    final String mVideoPath = selectList.get(0).getPath();
                    compressVideoLow(mVideoPath);
                    break;
            }
        } else if (requestCode == REQUEST_CODE_VIDEO_PATH
                && resultCode == RESULT_OK) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(mVideoResultPath);
            Bitmap bitmap = media.getFrameAtTime();
            videoResultPic = saveBitmapFile(bitmap);
            mVideoPic = videoResultPic;
            ivImgDelVideo.setVisibility(View.VISIBLE);
            iv_img_play_video.setVisibility(View.VISIBLE);
            Glide.with(this).load(videoResultPic)
                    .apply(new RequestOptions().error(R.mipmap.img_upload).centerCrop())
                    .into(AddShopIvVideoPic);
            uploadVideo();
        }
    }

    /**
     * The original path is stored first so that the cover frame comes from the uncompressed file.
     * After compression, onSuccess points mVideoResultPath at the compressed copy and calls
     * uploadVideo.
     */
    private void compressVideoLow(String mVideoPath) {
        mVideoResultPath = mVideoPath;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(mVideoResultPath);
        Bitmap bitmap = media.getFrameAtTime();
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoResultPic = saveBitmapFile(bitmap);
        mVideoPic = videoResultPic;
        ivImgDelVideo.setVisibility(View.VISIBLE);
        iv_img_play_video.setVisibility(View.VISIBLE);
        Glide.with(this).load(videoResultPic)
                .apply(new RequestOptions().error(R.mipmap.img_upload).centerCrop())
                .into(AddShopIvVideoPic);
        // Compressed files go to a "clicp" folder under the public Downloads directory, created on
        // demand, and are named by date and time to the second with an .mp4 extension.
        String videoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "clicp" + File.separator;
        final String destPath = videoDir + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
        File file = new File(videoDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        VideoCompress.compressVideoLow(mVideoPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                showProgressBar();
                Log.e(TAG, "onStart: ============");
            }

            @Override
            public void onSuccess() {
                hideProgressBar();
                Log.e(TAG, "onSuccess: =========");
                mVideoResultPath = destPath;
                uploadVideo();
            }

            @Override
            public void onFail() {
                // On failure nothing is uploaded here, and mVideoResultPath is cleared.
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
     * Detail grid tap. The add cell opens a multiple picker without cropping, limited to 6 minus
     * the current count; other cells preview the tapped image.
     */
    @Override
    public void onItemClick2(int position) {
        type = "2";
        if (position == goodsList.size() || (position == 2 && goodsList.get(position) == null)) {
            BCPhotoUtils.selectMultipleMode(this, maxImgCount - goodsList.size());
        } else {
            goodsList = goodsAdapter.getImages();
            PhotoGalleryData data = new PhotoGalleryData(true, 0, goodsList.get(position).getPath());
            Intent mIntent = new Intent(this, PhotoGalleryActivity.class);
            mIntent.putExtra("Data", data);
            startActivity(mIntent);
        }

    }

    /**
     * Mirrors onDeleteItemClick for the detail grid, keeping goodsImgs aligned with goodsList for
     * a new item.
     */
    @Override
    public void onDeleteItemClick2(int position) {
        goodsList.remove(position);
        if (goodsId == null && goodsImgs != null)
            goodsImgs.remove(position);
        goodsAdapter.setImages(goodsList);
    }

    /**
     * JSON built on each submit; updateGoodsVideo reads it later, after the asynchronous uploads
     * finish.
     */
    private String spec;

    @OnClick({R.id.AddShop_iv_headPic, R.id.AddShop_iv_videoPic, R.id.addShop_tv_push, R.id.add_goods_edit_spec, R.id.add_goods_rl_add, R.id.add_goods_rl_attribute, R.id.add_goods_rl_spec, R.id.iv_img_del, R.id.iv_img_del_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in this order, and the first failure shows its message and stops. Detail
            // text is required only when there are no detail images, so either one satisfies that
            // check.
            case R.id.addShop_tv_push:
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
                // darenbi is required for category "1505" whatever the login id, even though the
                // field's row is visible only for login id 91.
                if (typeId != null && typeId.equals("1505") && TextUtils.isEmpty(AddShopTvDarenbi.getText().toString().trim())) {
                    showMessage("请输入达人币数量");
                    return;
                }
                if (mHeadPic == null || mHeadPic.equals("")) {
                    showMessage("商品展示图不能为空");
                    return;
                }
                if (bannerAdapter.getImages() == null || bannerAdapter.getImages().size() == 0) {
                    showMessage("商品轮播图不能为空");
                    return;
                }
                // Each spec row becomes its own entry holding one group named "规格" with exactly
                // one value. The second argument is "1" for spec entries, and the third is "1"
                // when the row has an image path.
                List<UpAddGoodsSpecData> goodsSpecList = new ArrayList<>();
                if (!list.isEmpty()) {
                    for (AddSpecBean bean : list) {
                        List<GoodsSpecValueData> valuesDatas = new ArrayList<>();
                        valuesDatas.add(new GoodsSpecValueData(bean.specId, bean.GoodsName, bean.GoodsPrice, bean.GoodsPath));
                        List<GoodsSpecData> goodsSpecDatas = new ArrayList<>();
                        goodsSpecDatas.add(new GoodsSpecData("规格", valuesDatas));
                        if (TextUtils.isEmpty(bean.GoodsPath)) {
                            isImages = "0";
                            goodsSpecList.add(
                                    new UpAddGoodsSpecData(
                                            "",
                                            "1",
                                            "0",
                                            goodsSpecDatas));
                        } else {
                            isImages = "1";
                            goodsSpecList.add(
                                    new UpAddGoodsSpecData(
                                            "",
                                            "1",
                                            "1",
                                            goodsSpecDatas));
                        }
                    }
                }
                // Each attribute group becomes one entry with its non-empty tags priced "0". Its
                // third argument is the inverse of isImages: if the last spec row had no image
                // ("0") it is "1", otherwise "0", which includes having no specs at all.
                if (!list2.isEmpty()) {
                    for (AddAttributeBean bean1 : list2) {
                        List<GoodsSpecValueData> valuesDatas = new ArrayList<>();
                        for (AddAttributeTagBean tagBean : bean1.list) {
                            if (!TextUtils.isEmpty(tagBean.attributeTagName)) {
                                if (!TextUtils.isEmpty(tagBean.attributePath)) {
                                    valuesDatas.add(new GoodsSpecValueData(tagBean.id, tagBean.attributeTagName, "0", tagBean.attributePath));
                                } else {
                                    valuesDatas.add(new GoodsSpecValueData(tagBean.id, tagBean.attributeTagName, "0", ""));
                                }
                            }
                        }
                        List<GoodsSpecData> goodsSpecDatas = new ArrayList<>();
                        goodsSpecDatas.add(new GoodsSpecData(bean1.attributeName, valuesDatas));
                        if (isImages.equals("0")) {
                            goodsSpecList.add(
                                    new UpAddGoodsSpecData(
                                            "", "0", "1",
                                            goodsSpecDatas
                                    ));
                        } else {
                            goodsSpecList.add(
                                    new UpAddGoodsSpecData(
                                            "", "0", "0",
                                            goodsSpecDatas
                                    ));
                        }
                    }
                }
                spec = new Gson().toJson(goodsSpecList);
                // A new item passes the key lists collected during upload; banners or goodsImgs
                // may still be null if nothing of that kind was uploaded.
                if (TextUtils.isEmpty(goodsId))
                    mPresent.addGoodsType(spec, typeId, noReasonReturn, banners, goodsImgs, isHomeInstallation, isFree, isBespeak, goodsVideo, goodsVideoImg, AddShopTvUnit.getText().toString(), mHeadPic);
                else {
                    // Edit path: paths are collected from both adapters, and getImages picks out
                    // the local ones that still need uploading.
                    List<String> newImgs = new ArrayList<>();
                    //创建集合
                    for (ShopImageItem image : goodsAdapter.getImages()) {
                        newImgs.add(image.getPath());
                    }//添加所有图片
                    bannerImages = new ArrayList<>();
                    for (ShopImageItem image : bannerAdapter.getImages()) {
                        bannerImages.add(image.getPath());
                    }//添加所有图片
                    goodsImageString = "";
                    bannerImageString = "";
                    uploadImages = "";
                    // There are three routes. With no local image anywhere, the keys are sent
                    // directly. With local banners only, the banners are uploaded through
                    // uploads2. With local detail images, uploads runs first and handles the
                    // banners afterwards.
                    if (getImages(newImgs).isEmpty()) {//没有本地图片
                        Log.d(TAG, "onViewClicked: 11111");
                        for (String newImg : newImgs) {
                            // Stripping the host prefix turns each URL back into its key; the
                            // trailing comma is kept, so [host+a, host+b] becomes "a,b,".
                            goodsImageString = goodsImageString + newImg.replace("http://oss.store.example/", "") + ",";
                        }
                        if (getImages(bannerImages).isEmpty()) {
                            Log.d(TAG, "onViewClicked: 2222");
                            for (String newImg : bannerImages) {
                                bannerImageString = bannerImageString + newImg.replace("http://oss.store.example/", "") + ",";
                            }
                            updateGoods(goodsImageString, bannerImageString);
                        } else {
                            Log.d(TAG, "onViewClicked: 33333");
                            uploads2(goodsImageString, getImages(bannerImages));
                        }
                    } else {
                        Log.d(TAG, "onViewClicked: 4444");
                        uploads(getImages(newImgs));

                    }

                }
                break;
            // Clears the video keys and hides the delete and play icons; editType is left
            // unchanged, so an item loaded with a video is then updated with an empty goodsVideo.
            case R.id.iv_img_del_video:
                mVideoPic = "";
                ivImgDelVideo.setVisibility(View.GONE);
                Glide.with(this).load("http://oss.store.example/")
                        .apply(new RequestOptions().error(R.mipmap.img_upload).centerCrop())
                        .into(AddShopIvVideoPic);
                goodsVideo = "";
                goodsVideoImg = "";
                iv_img_play_video.setVisibility(View.GONE);
                break;
            // Clears the head picture key, after which submit stops at the head picture check
            // until a new one is picked.
            case R.id.iv_img_del:
                mHeadPic = "";
                ivImgDel.setVisibility(View.GONE);
                Glide.with(this).load("aa")
                        .apply(new RequestOptions().error(R.mipmap.img_upload).centerCrop())
                        .into(AddShopIvHeadPic);
                break;
            // With no head picture, the single picker opens and type is set to "3"; the result
            // only arrives later, so setting type after launching still routes it correctly.
            // Otherwise the current picture opens in the gallery.
            case R.id.AddShop_iv_headPic:
                if (TextUtils.isEmpty(mHeadPic)) {
                    BCPhotoUtils.selectSingleMode(AddShopActivity.this);
                    type = "3";
                } else {
                    PhotoGalleryData data = new PhotoGalleryData(true, 0, "http://oss.store.example/" + mHeadPic);
                    Intent mIntent = new Intent(AddShopActivity.this, PhotoGalleryActivity.class);
                    mIntent.putExtra("Data", data);
                    startActivity(mIntent);
                }
                break;
            // With no video key, the picker opens, first behind a fee notice unless the login
            // typeId is "57"; once the notice is confirmed it is skipped. With a key, the video
            // plays from the image host.
            case R.id.AddShop_iv_videoPic:
                if (TextUtils.isEmpty(goodsVideo)) {
                    if (!isDialogShow) {
                        type = "4";
                        selectVideo();
                    } else {
                        if (!mLoginData.typeId.equals("57")) {
                            // 视频属于收费服务，先提示费用再选择
                            BCDialogUtil.showDialog(getAty(), R.color.main_color, "提示",
                                    "商品视频属于商家商品增值服务，上传视频可以提高店铺商品销量，示例商城与您共创美好未来，每条视频仅收取"
                                            + mVideoMoney + "元哦", new DialogInterface.OnClickListener() {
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
                    }
                } else {
                    Intent mIntent = new Intent(this, VideoActivity.class);
                    mIntent.putExtra("videoPath", "http://oss.store.example/" + goodsVideo);
                    startActivity(mIntent);
                }
                break;
            // The edit, add and panel buttons open the spec editor by the same rule as the spec
            // adapter's item click.
            case R.id.add_goods_edit_spec:
                if (isEditGoods) {
                    SpecData specData = new SpecData();
                    specData.list = list;
                    specData.isImages = isAttributeImage;
                    startAct(getAty(), AddGoodsSpecActivity.class, specData);
                } else {
                    if (list2.size() > 0) {
                        SpecData specData = new SpecData();
                        specData.list = list;
                        specData.isImages = isAttributeImage;
                        startAct(getAty(), AddGoodsSpecActivity.class, specData);
                    } else {
                        SpecData specData = new SpecData();
                        specData.list = list;
                        specData.isImages = false;
                        startAct(getAty(), AddGoodsSpecActivity.class, specData);
                    }
                }
                break;
            case R.id.add_goods_rl_add:
                if (isEditGoods) {
                    SpecData specData = new SpecData();
                    specData.list = list;
                    specData.isImages = isAttributeImage;
                    startAct(getAty(), AddGoodsSpecActivity.class, specData);
                } else {
                    if (list2.size() > 0) {
                        Log.d(TAG, "onViewClicked:    00");
                        SpecData specData = new SpecData();
                        specData.list = list;
                        specData.isImages = isAttributeImage;
                        startAct(getAty(), AddGoodsSpecActivity.class, specData);
                    } else {
                        Log.d(TAG, "onViewClicked:    111");
                        SpecData specData = new SpecData();
                        specData.list = list;
                        specData.isImages = false;
                        startAct(getAty(), AddGoodsSpecActivity.class, specData);
                    }
                }
                break;
            case R.id.add_goods_rl_spec:
                //编辑
                if (isEditGoods) {
                    SpecData specData = new SpecData();
                    specData.list = list;
                    specData.isImages = isAttributeImage;
                    startAct(getAty(), AddGoodsSpecActivity.class, specData);
                } else {
                    if (list2.size() > 0) {
                        SpecData specData = new SpecData();
                        specData.list = list;
                        specData.isImages = isAttributeImage;
                        startAct(getAty(), AddGoodsSpecActivity.class, specData);
                    } else {
                        SpecData specData = new SpecData();
                        specData.list = list;
                        specData.isImages = false;
                        startAct(getAty(), AddGoodsSpecActivity.class, specData);
                    }
                }
                break;
            // When editing with no spec rows, isSpecImage is reset to false before being passed,
            // so the attribute editor never receives a stale image flag.
            case R.id.add_goods_rl_attribute:
                if (isEditGoods) {
                    //带规格 传规格bool值 不带规格传bool=false
                    if (list == null || list.size() == 0) {
                        isSpecImage = false;
                    }
                    AttributeData attributeData = new AttributeData();
                    attributeData.isImages = isSpecImage;
                    attributeData.list = list2;
                    startAct(getAty(), AddAttributeActivity.class, attributeData);
                } else {
                    if (list.size() > 0) {
                        AttributeData attributeData = new AttributeData();
                        attributeData.isImages = isSpecImage;
                        attributeData.list = list2;
                        startAct(getAty(), AddAttributeActivity.class, attributeData);
                    } else {
                        AttributeData attributeData = new AttributeData();
                        attributeData.isImages = false;
                        attributeData.list = list2;
                        startAct(getAty(), AddAttributeActivity.class, attributeData);
                    }
                }
                break;
        }
    }

    /**
     * The local array named type shadows the field, so the field keeps the "4" set by the caller
     * for onActivityResult.
     */
    private void selectVideo() {
        String[] type = {"拍摄", "相册"};
        BCDialogUtil.getDialogItem(getAty(), R.color.main_color, "", type,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Records at most 20 seconds. The result returns with CHOOSE_REQUEST,
                                // and type "4" routes it to compressVideoLow.
                                PictureSelector.create(getAty())
                                        .openCamera(PictureMimeType.ofVideo())
                                        .minSelectNum(1)
                                        .recordVideoSecond(20)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                break;
                            case 1:
                                PictureSelector.create(getAty())
                                        .openGallery(PictureMimeType.ofVideo())
                                        .minSelectNum(1)
                                        .recordVideoSecond(20)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                break;
                        }
                    }
                });
    }

    /**
     * Uploads all local detail images in one multipart request and joins the returned keys with
     * commas. The remote keys are placed first, so a grid of [remote A, local b, remote C] is sent
     * as "A,C," followed by the new key for b.
     */
    private void uploads(List<String> list) {
        UploadClient.getInstance().create(API.class).uploads(UploadUtils.getMultipartBodysForPath(list))
                .compose(HttpSubscriber.<List<String>>applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(this) {
                    @Override
                    public void onNext(List<String> newImgs) {
                        StringBuilder builder = new StringBuilder();
                        for (String newImg : newImgs) {
                            builder = builder.append(newImg).append(",");
                        }

                        List<ShopImageItem> newImages2 = goodsAdapter.getImages();
                        for (ShopImageItem newImage : newImages2) {
                            if (newImage.getPath().contains("http://oss.store.example/")) {
                                uploadImages = uploadImages + newImage.getPath().replace("http://oss.store.example/", "") + ",";
                            }
                        }
                        //过滤出本地图片
                        if (getImages(bannerImages).isEmpty()) {
                            // 不存在非网络图片时直接上传
                            for (String newImage : bannerImages) {
                                bannerImageString = bannerImageString + newImage.replace("http://oss.store.example/", "") + ",";
                            }
                            updateGoods(uploadImages + builder, bannerImageString);
                        } else {
                            //存在时 上传 并传入网络图
                            uploads2(uploadImages + builder, getImages(bannerImages));
                        }
                    }
                });

    }

    /**
     * image is the finished detail string. The local banners are uploaded, and the banner string
     * is the remote keys in grid order followed by the new keys.
     */
    private void uploads2(String image, List<String> list) {
        UploadClient.getInstance().create(API.class).uploads(UploadUtils.getMultipartBodysForPath(list))
                .compose(HttpSubscriber.<List<String>>applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(this) {
                    @Override
                    public void onNext(List<String> newImgs) {
                        StringBuilder builder = new StringBuilder();
                        for (String newImg : newImgs) {
                            builder = builder.append(newImg).append(",");
                        }
                        List<ShopImageItem> newImages = bannerAdapter.getImages();
                        StringBuilder builder2 = new StringBuilder();
                        for (ShopImageItem newImage : newImages) {
                            if (newImage.getPath().contains("http://oss.store.example/")) {
                                builder2 = builder2.append(newImage.getPath().replace("http://oss.store.example/", "")).append(",");
                            }
                        }
                        updateGoods(image, builder2 + builder.toString());
                    }
                });

    }

    /**
     * When the last picker was the video and a local video is pending, the cover and then the
     * video are uploaded in sequence before updateGoodsVideo runs with the new keys. Opening any
     * other picker afterwards changes type and skips this step.
     */
    private void updateGoods(String images, String banners2) {
        if (type.equals("4") && !TextUtils.isEmpty(mVideoResultPath)) {
            UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(videoResultPic))
                    .compose(HttpSubscriber.<List<String>>applySchedulers())
                    .subscribe(new UploadSubscriber<List<String>>(this) {
                        @Override
                        public void onNext(List<String> strings) {
                            goodsVideoImg = strings.get(0);
                            UploadClient.getInstance().create(API.class).uploadVideo(UploadUtils.getMultipartBody(mVideoResultPath))
                                    .compose(HttpSubscriber.<List<InteractionVideoData>>applySchedulers(getAty()))
                                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<InteractionVideoData>>() {
                                        @Override
                                        public void success(List<InteractionVideoData> models) {
                                            goodsVideo = models.get(0).path;
                                            updateGoodsVideo(images, banners2);
                                        }
                                    }));
                        }
                    });
        } else {
            updateGoodsVideo(images, banners2);
        }
    }

    /**
     * Starts the cover and video uploads at once, independently; each result fills its key
     * whenever it arrives, and nothing here waits for them. The second branch covers an item
     * loaded with a video (editType "1") when a new video was picked.
     */
    private void uploadVideo() {
        if (editType.equals("0") && !TextUtils.isEmpty(mVideoResultPath)) {
            UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(videoResultPic))
                    .compose(HttpSubscriber.<List<String>>applySchedulers())
                    .subscribe(new UploadSubscriber<List<String>>(this) {
                        @Override
                        public void onNext(List<String> strings) {
                            goodsVideoImg = strings.get(0);
                        }
                    });
            UploadClient.getInstance().create(API.class).uploadVideo(UploadUtils.getMultipartBody(mVideoResultPath))
                    .compose(HttpSubscriber.<List<InteractionVideoData>>applySchedulers(this))
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<InteractionVideoData>>() {
                        @Override
                        public void success(List<InteractionVideoData> models) {
                            goodsVideo = models.get(0).path;
                        }
                    }));
        } else if (type.equals("4") && !TextUtils.isEmpty(mVideoResultPath)) {
            UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(videoResultPic))
                    .compose(HttpSubscriber.<List<String>>applySchedulers())
                    .subscribe(new UploadSubscriber<List<String>>(this) {
                        @Override
                        public void onNext(List<String> strings) {
                            goodsVideoImg = strings.get(0);
                        }
                    });
            UploadClient.getInstance().create(API.class).uploadVideo(UploadUtils.getMultipartBody(mVideoResultPath))
                    .compose(HttpSubscriber.<List<InteractionVideoData>>applySchedulers(getAty()))
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<InteractionVideoData>>() {
                        @Override
                        public void success(List<InteractionVideoData> models) {
                            goodsVideo = models.get(0).path;
                        }
                    }));
        }
    }

    /**
     * Sends the final edit or diverts to payment. The choice depends on editType and on whether
     * goodsVideo is set.
     */
    private void updateGoodsVideo(String images, String banner) {
        if (editType.equals("0")) {
            // Without a video this is a plain update, and its map carries darenbi.
            if (TextUtils.isEmpty(goodsVideo)) {
                Map<String, String> map = new HashMap<>();
                map.put("goodsVideo", goodsVideo);
                map.put("goodsVideoImg", goodsVideoImg);
                map.put("id", goodsId);
                map.put("bussId", String.valueOf(mLoginData.id));
                map.put("cityId", mLoginData.cityId);
                map.put("name", AddShopTvName.getText().toString());
                map.put("price", AddShopTvPrice.getText().toString());
                map.put("oldPrice", "");
                map.put("bagging", "");
                map.put("unit", AddShopTvUnit.getText().toString());
                map.put("headPic", mHeadPic);
                map.put("images", images);
                map.put("typeId", typeId);
                map.put("spec", spec);
                map.put("isFree", isFree);
                map.put("bannerImages", banner);
                map.put("isBespeak", isBespeak);
                map.put("goodsDetails", etShopContent.getText().toString());
                map.put("isHomeInstallation", isHomeInstallation);
                map.put("commercialActivities", etShopActivity.getText().toString());
                map.put("isNoReasonReturn", noReasonReturn);
                map.put("darenbi", getDarenbi());

                APIWrapper.getInstance()
                        .updateGoods(map)
                        .compose(HttpSubscriber.<GoodsDetailsData>applySchedulers())
                        .subscribe(new HttpSubscriber<GoodsDetailsData>(new HttpSuccessListener<GoodsDetailsData>() {
                            @Override
                            public void success(GoodsDetailsData model) {
                                showMessage("编辑成功");
                                finish();
                            }
                        }));
            } else {
                // A video was added to an item that had none. The form is cached through
                // AppDiskCache with the same fields as the map except darenbi, and the payment
                // screen opens with pay type "66" and the fee; no update request is sent from
                // here.
                UpdateGoodsVideoBean updateGoodsVideoBean = new UpdateGoodsVideoBean();
                updateGoodsVideoBean.goodsVideo = goodsVideo;
                updateGoodsVideoBean.goodsVideoImg = goodsVideoImg;
                updateGoodsVideoBean.id = goodsId;
                updateGoodsVideoBean.bussId = String.valueOf(mLoginData.id);
                updateGoodsVideoBean.cityId = mLoginData.cityId;
                updateGoodsVideoBean.name = AddShopTvName.getText().toString();
                updateGoodsVideoBean.price = AddShopTvPrice.getText().toString();
                updateGoodsVideoBean.oldPrice = "";
                updateGoodsVideoBean.bagging = "";
                updateGoodsVideoBean.unit = AddShopTvUnit.getText().toString();
                updateGoodsVideoBean.headPic = mHeadPic;
                updateGoodsVideoBean.images = images;
                updateGoodsVideoBean.typeId = typeId;
                updateGoodsVideoBean.spec = spec;
                updateGoodsVideoBean.isFree = isFree;
                updateGoodsVideoBean.bannerImages = banner;
                updateGoodsVideoBean.goodsDetails = etShopContent.getText().toString();
                updateGoodsVideoBean.isBespeak = isBespeak;
                updateGoodsVideoBean.isHomeInstallation = isHomeInstallation;
                updateGoodsVideoBean.commercialActivities = etShopActivity.getText().toString();
                updateGoodsVideoBean.isNoReasonReturn = noReasonReturn;
                AppDiskCache.setGoodsData(updateGoodsVideoBean);
                PayInfoData payInfoData = new PayInfoData();
                payInfoData.id = goodsId;
                payInfoData.type = "66";
                payInfoData.status = mVideoMoney;
                startAct(this, AdvertisingPayActivity.class, payInfoData);
                finish();
            }
        } else {
            // A video was present at load. The update is sent directly, with whatever goodsVideo
            // now holds (empty after deletion), and this map also carries darenbi.
            final Map<String, String> map = new HashMap<>();
            map.put("goodsVideo", goodsVideo);
            map.put("goodsVideoImg", goodsVideoImg);
            map.put("id", goodsId);
            map.put("bussId", String.valueOf(mLoginData.id));
            map.put("cityId", mLoginData.cityId);
            map.put("name", AddShopTvName.getText().toString());
            map.put("price", AddShopTvPrice.getText().toString());
            map.put("oldPrice", "");
            map.put("bagging", "");
            map.put("unit", AddShopTvUnit.getText().toString());
            map.put("headPic", mHeadPic);
            map.put("images", images);
            map.put("typeId", typeId);
            map.put("spec", spec);
            map.put("isFree", isFree);
            map.put("bannerImages", banner);
            map.put("isBespeak", isBespeak);
            map.put("goodsDetails", etShopContent.getText().toString());
            map.put("isHomeInstallation", isHomeInstallation);
            map.put("commercialActivities", etShopActivity.getText().toString());
            map.put("isNoReasonReturn", noReasonReturn);
            map.put("darenbi", getDarenbi());

            Log.d("提交", "getUp: >>>" + map.toString());
            APIWrapper.getInstance()
                    .updateGoods(map)
                    .compose(HttpSubscriber.<GoodsDetailsData>applySchedulers())
                    .subscribe(new HttpSubscriber<GoodsDetailsData>(new HttpSuccessListener<GoodsDetailsData>() {
                        @Override
                        public void success(GoodsDetailsData model) {
                            showMessage("编辑成功");
                            finish();
                        }
                    }));
        }

    }

    /**
     * Returns, in a new list, the paths without the image host prefix, meaning the local files; an
     * empty input gives an empty list.
     */
    private List<String> getImages(List<String> size) {
        List<String> images = new ArrayList<>();
        for (String s : size) {
            if (!s.contains("http://oss.store.example/"))
                images.add(s);
        }
        return images;
    }

    /**
     * Matches the registration in onCreate so that editor events stop reaching this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes the frame as a quality-100 JPEG under the app's chat files folder, named by formatter
     * plus "1.jpg". Only the immediate parent folder is created. IO errors are printed, and the
     * path is returned whether or not the write succeeded.
     */
    public String saveBitmapFile(Bitmap bitmap) {
        // 获取系统时间
        String date = formatter.format(new java.util.Date());
        String chatPath = "/data/user/0/com.nortafen.shop/files/chat/";
        File file = new File(chatPath + date + "1" + ".jpg");// 将要保存图片的路径
        if (!file.exists()) {
            File mediaStorageDir = file.getParentFile();
            mediaStorageDir.mkdir();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.d("file", "saveBitmapFile: " + file.toString());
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
        }
        return file.toString();
    }

    /**
     * Back shows a confirmation instead of leaving; super is skipped for it, and only the dialog's
     * confirm button finishes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // 点击返回之后弹出提示信息
            BCDialogUtil.showDialog(this, R.color.cm_wait_color,
                    "温馨提示", "您正在编辑商品，是否放弃当前编辑内容?",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            finish();
                        }
                    }, null);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gives the locale used to date the compressed video's file name: the first entry of the
     * locale list on N and later, the single legacy locale before that.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    /**
     * Reads the pre-N Configuration.locale field.
     */
    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    /**
     * Returns the top-priority locale from the configuration's locale list.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }
}
