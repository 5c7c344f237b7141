package com.nortafen.shop.common;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ixvatro.android.circle.InteractionFragment;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionPayData;
import com.ixvatro.android.circle.entity.InteractionUserData;
import com.ixvatro.android.circle.utils.AMapLocationData;
import com.ixvatro.android.circle.utils.AmapLocationUils;
import com.ixvatro.android.common.BCAppUpdateManager;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDensityUtil;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.taobao.sophix.SophixManager;
import com.nortafen.shop.R;
import com.nortafen.shop.base.ActivityUtil;
import com.nortafen.shop.bean.NoticeInfo;
import com.nortafen.shop.friend.FriendFragment;
import com.nortafen.shop.friend.book.BookDetailActivity;
import com.nortafen.shop.friend.chat.MyConversationListBehaviorListener;
import com.nortafen.shop.friend.entity.GroupData;
import com.nortafen.shop.friend.entity.GroupMemberData;
import com.nortafen.shop.friend.entity.IsFriendData;
import com.nortafen.shop.home.SelectGoodsActivity;
import com.nortafen.shop.home.fragment.HomeFragment;
import com.nortafen.shop.home.upgrade.UpgradeActivity;
import com.nortafen.shop.keep.PlayerMusicService;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.map.ToastUtil;
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;
import com.nortafen.shop.me.fragment.MeFragment;
import com.nortafen.shop.me.setUp.entity.CheckVersionData;
import com.nortafen.shop.order.fragment.FoodOrderFragment;
import com.nortafen.shop.order.fragment.OrderFragment;
import com.nortafen.shop.utils.BCTimeUtil;
import com.nortafen.shop.utils.CommonUtils;
import com.nortafen.shop.utils.PlaySoundPool;
import com.nortafen.shop.utils.SpeechUtil;
import com.nortafen.shop.web.WebActivity;
import com.nortafen.shop.widget.CommonPopupWindow;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.umeng.share.BCUmUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FragmentActivity {
    /**
     * Set in onCreate to the most recently created instance.
     */
    public static MainActivity instance;
    public FragmentTabHost mTabHost;
    PlaySoundPool playSoundPool;

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Entry i here, in mImageViewArray and in mDataTv describe the same tab. initView loops over
     * mDataTv.length and indexes the other arrays with it, so all three must keep the same length
     * and order.
     */
    private Class mViewFrags[] = {HomeFragment.class, OrderFragment.class, InteractionFragment.class, FriendFragment.class, MeFragment.class};
    private Class mViewFrags1[] = {HomeFragment.class, FoodOrderFragment.class, InteractionFragment.class, FriendFragment.class, MeFragment.class};
    //底部栏图片
    private int mImageViewArray[] = {R.drawable.home_tab_1, R.drawable.home_tab_2, R.drawable
            .home_tab_3, R.drawable.home_tab_4, R.drawable.home_tab_5};
    /**
     * The labels also serve as tab ids. onTabChanged compares against "首页" and "订单", so renaming a
     * label means updating those checks too.
     */
    private String mDataTv[] = {"首页", "订单", "发现", "好友", "我的"};
    //红点
    private TextView tvFriendTabNum, tvConversationTabNum, tvUnRead, tvOrderRead;

    private int width;

    //点击两次退出程序信息提示时间统计
    private long exitTime = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        // The status bar is always translucent with dark icons. The navigation bar is made
        // translucent only on devices without soft keys.
        if (CommonUtils.hasSoftKeys(getWindowManager())) {
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);

            }
        }
        //第一次启动弹窗展示
        if (TextUtils.isEmpty(AppDiskCache.getFirstOpen())) {
            // Message 2 shows the first-open notice. The delay lets onCreate finish, so the decor
            // view used as the popup anchor is attached before showAtLocation runs.
            handler.sendEmptyMessageDelayed(2, 500);
        }
        SophixManager.getInstance().queryAndLoadNewPatch();
        //语音播放
        playSoundPool = PlaySoundPool.getInstance(getApplicationContext());
        // This cached width is used by showNoticePop.
        width = getResources().getDisplayMetrics().widthPixels;
        initRyProvider();
        connectChartService();
        checkAppVersion();
        checkPermission();
        checkDialog();

        //腾讯更新
        initBugly();
        initView();
        //获取定位信息
        initLocation();
        //注册eventBus
        EventBus.getDefault().register(this);
        if (!CommonUtils.isNotificationEnabled(this)) {
            BCDialogUtil.showDialog(this, "提示", "是否开启通知?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    gotoSet();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
    }

    private void initBugly() {
        /***** Beta高级设置	*****/
        /**
         * true表示app启动自动初始化升级模块；
         * false不好自动初始化
         * 开发者如果担心sdk初始化影响app启动速度，可以设置为false，
         * 在后面某个时刻手动调用
         */
        Beta.autoCheckUpgrade = true;
        // Upgrade dialogs may appear only over this activity.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        /**
         * sdk默认升级SDK初始化延时2000
         */
        Beta.initDelay = 2000;
        Beta.enableNotification = true;
        Beta.showInterruptedStrategy = true;

        // Any non-null strategy opens UpgradeActivity. A null strategy means no upgrade and
        // nothing is shown.
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
                if (strategy != null) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), UpgradeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        };

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealVoice(VoiceResource entity) {
        // getPushType must not be null, because a switch on a null String throws
        // NullPointerException. Unknown push types are ignored.
        switch (entity.getPushType()) {
            case "order":
                playSoundPool.playMp3(entity.getResouce());
                break;
            case "completedOrder":
            case "selfOrder":
                SpeechUtil.playVoice(this, entity.getToken(), entity.getContent());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData entity) {
        // type holds an enum ordinal. Reordering InteractionFlag.Event constants changes which
        // branch an event reaches. The checks are separate ifs, not else-ifs.
        if (entity.type == InteractionFlag.Event.INTERACTION_RONGYUN_DETAIL.ordinal()) {
            String value = (String) entity.value;
            Intent intent = new Intent(this, BookDetailActivity.class);
            intent.putExtra("userId", value);
            startActivity(intent);
        }
        if (entity.type == InteractionFlag.Event.INTERACTION_PAY_DATA.ordinal()) {
            InteractionPayData value = (InteractionPayData) entity.value;
            PayInfoData data = new PayInfoData();
            data.type = "7";
            data.id = value.typeId;
            data.status = String.valueOf(value.money);
            Intent intent = new Intent(this, AdvertisingPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if (entity.type == InteractionFlag.Event.INTERACTION_ADD_GOODS.ordinal()) {
            // This assumes a logged-in user, because getLogin() is dereferenced without a null
            // check. loginType 1 is refused.
            if (AppDiskCache.getLogin().loginType == 1) {
                showMessage("本功能暂未开放,请耐心等候");
            } else {
                startActivity(new Intent(this, SelectGoodsActivity.class));
            }
        }
        if (entity.type == InteractionFlag.Event.INTERACTION_SIZE_DATA.ordinal()) {
            String value = (String) entity.value;
            // trendids gathers every distinct id received while this activity lives. Duplicates
            // are skipped.
            if (trendids == null) {
                trendids = new ArrayList<>();
            }
            if (!trendids.contains(value)) {
                trendids.add(value);
            }
            // The loop keeps the latest entry by compare_date. For example, with A, B and C
            // collected and B the latest, value ends as B, whichever one just arrived. Both
            // branches then request with that value.
            if (trendids.size() > 1) {
                for (int i = 0; i < trendids.size(); i++) {
                    //1：date1>date2，-1：date1<date2
                    if (BCTimeUtil.compare_date(value, trendids.get(i)) == -1) {
                        value = trendids.get(i);
                    }
                }
                getTrendCount(value);
            } else {
                getTrendCount(value);
            }
            // This is persisted so initView resumes from the newest id on the next launch.
            AppDiskCache.setInteractionId(String.valueOf(value));
        }
        // This check reads entity.key rather than entity.type, so it can fire together with one of
        // the type checks above.
        if (entity.key == InteractionFlag.Event.INTERACTION_DATA) {
            getTrendCountAndOrderCount();
        }
        if (entity.type == InteractionFlag.Event.INTERACTION_FAIL.ordinal()) {
            initInteraction();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUnreadCount(ConversationData data) {
        // Counts are capped at 99. For example, 150 shows "99", and 0 or less hides the badge.
        if (data.getCount() > 0) {
            tvConversationTabNum.setVisibility(View.VISIBLE);
            if (data.getCount() < 99) {
                tvConversationTabNum.setText(data.getCount() + "");
            } else {
                tvConversationTabNum.setText("99");
            }
        } else {
            tvConversationTabNum.setVisibility(View.GONE);
        }
    }

    /**
     * This runs from onResume, so login changes are picked up each time the screen returns. Logged
     * out, or with an empty trendsUserId, the id becomes "0".
     */
    private void initInteraction() {
        InteractionUserData user = new InteractionUserData();
        if (AppDiskCache.getLogin() == null) {
            user.id = "0";
            user.name = "";
        } else {
            user.id = TextUtils.isEmpty(AppDiskCache.getLogin().trendsUserId) ? "0" : AppDiskCache.getLogin().trendsUserId;
            user.name = AppDiskCache.getLogin().busName;
            user.avatar = AppDiskCache.getLogin().headPic;
        }
        //设置UI自定义项
        InteractionConfig.getInstance()
                .setUser(user)
                //需要和主项目顶部颜色一致，默认为系统顶部颜色
                .setTopBarColor(R.color.cm_white)
                //传空不显示标题，不传默认显示为“朋友圈”
                .setTitleText("")
                //该项目可能需要显示更随意一些，不是单纯的微信样式，默认达到九宫格最大限度
                .setIsNeedWeChatCircleDisplayMax6(true)
                .setDisplayWidth(BCDensityUtil.getWindowWidth(this))
                .setPraiseDrawableRes(R.drawable.img_praise)
                .setBackDrawableRes(R.drawable.img_back)
                .setCollectDrawableRes(R.drawable.img_collect)
                .setShareDrawableRes(R.drawable.img_share)
                .setTitleColor(R.color.cm_tv_black1)
                .setIsNeedBusinessStore(false)
                .setIsNeedSetTitleHeight(true)
                //点击回调，如以下所有参数
                .setListener(new InteractionConfig.InteractionListener() {
                    @Override
                    public void share(Activity context, String title, String desc, String img, String url) {
                        Log.d("分享", "share: " + title + "   " + desc + "    " + url);
                        BCUmUtil.setShareMedia(new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE});
                        // img must be non-null. An empty img shares with the launcher icon.
                        // Otherwise img is a relative path appended to the storage host.
                        if (img.isEmpty()) {
                            BCUmUtil.share(context, TextUtils.isEmpty(title) ? "好友圈分享" : title, desc,
                                    url, R.mipmap.ic_launcher);
                        } else {
                            BCUmUtil.share(context, TextUtils.isEmpty(title) ? "好友圈分享" : title, desc,
                                    url, R.mipmap.ic_launcher, "http://oss.shop-app.example/" + img);
                        }
                    }

                    @Override
                    public void businessClick(String id) {
                    }
                });
    }

    private void checkAppVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "3");
        map.put("version", BCToolsUtil.getVersionCode(this));
        APIWrapper.getInstance()
                .checkAppVersion(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<CheckVersionData>(new HttpSuccessListener<CheckVersionData>() {
                    @Override
                    public void success(CheckVersionData checkVersionData) {
                        // isForce "1" makes the update mandatory and any other value makes it
                        // optional. A null isForce throws. Request errors are ignored.
                        if (checkVersionData.isForce.equals("1")) {
                            new BCAppUpdateManager(MainActivity.this, checkVersionData.url, checkVersionData.updateInfo, true).update();
                        } else {
                            new BCAppUpdateManager(MainActivity.this, checkVersionData.url, checkVersionData.updateInfo, false).update();
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                    }
                }));
    }

    /**
     * When logged out, no notice is fetched and no coupon popup can appear.
     */
    private void checkDialog() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(AppDiskCache.getLogin().id));
        APIWrapper.getInstance()
                .getNotice(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<NoticeInfo>(new HttpSuccessListener<NoticeInfo>() {
                    @Override
                    public void success(NoticeInfo noticeInfo) {
                        if (noticeInfo.isShow == 1) {
                            // The notice is stored before message 1 is sent, because showCouponPop
                            // reads this field when it builds its view.
                            MainActivity.this.noticeInfo = noticeInfo;
                            handler.sendEmptyMessageDelayed(1, 800);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                    }
                }));
    }

    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // This requests only when no rationale is due. After one refusal that makes the
                // rationale apply, no new request is made here. Storage is asked for only when
                // location is missing.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // 申请权限
                    ActivityCompat.requestPermissions(
                            MainActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            100);
                }
            }
        }
    }

    private void initLocation() {
        AmapLocationUils.initLocation(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null fix is ignored. The first non-null fix is cached and updates stop, so
                // this is a one-shot lookup.
                if (aMapLocation == null) {
                    return;
                }
                Log.d(TAG, "onLocationChanged: Country\u00a0:\u00a0" + aMapLocation.getCountry() + "\n\u00a0province\u00a0:\u00a0" + aMapLocation.getProvince() + "\n\u00a0City\u00a0:\u00a0" + aMapLocation
                        .getCity
                                () + "\n\u00a0District\u00a0:\u00a0" + aMapLocation.getDistrict() + "\nstreet:  " + aMapLocation.getStreet() + "\n地    址    : " + aMapLocation
                        .getAddress() +
                        "\n兴趣点    :" + aMapLocation.getAoiName() + "\n精    度    : " + aMapLocation.getAccuracy() + "米定位类型: " + aMapLocation
                        .getLocationType() + "\n");
                Log.d(TAG, "onReceiveLocation: >>>" + aMapLocation.getLatitude());
                Log.d(TAG, "onReceiveLocation: >>>" + aMapLocation.getLongitude());
                Log.d(TAG, "onReceiveLocation: >>>" + aMapLocation.getCity());
                Log.d(TAG, "onReceiveLocation: >>>" + aMapLocation.getDistrict());
                Log.d(TAG, "onReceiveLocation: >>>" + aMapLocation.getStreet());
                Log.d(TAG, "onReceiveLocation: >>>" + aMapLocation.getAoiName());
                AMapLocationData data = new AMapLocationData();
                data.district = aMapLocation.getAoiName();
                data.street = aMapLocation.getStreet();
                data.address = String.valueOf(aMapLocation.getAddress());
                data.lat = String.valueOf(aMapLocation.getLatitude());
                data.log = String.valueOf(aMapLocation.getLongitude());
                data.province = aMapLocation.getProvince();
                // An empty city falls back to the fixed default name.
                data.cityName = TextUtils.isEmpty(aMapLocation.getCity()) ? "德州市" : aMapLocation
                        .getCity();
                AppDiskCache.setLocation(data);
                AmapLocationUils.stopLocation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initInteraction();
    }

    private void initView() {
        // 实例化TabHost对象，得到TabHost
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        //绑定
        mTabHost.setup(this, getSupportFragmentManager(), R.id.home_fl_content);

        for (int i = 0, l = mDataTv.length; i < l; i++) {
            String mText = mDataTv[i];
            String tab = mText;
            // 为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tab).setIndicator(getTabItemView(i));
            // 将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, mViewFrags[i], null);
        }
        // This removes the default divider between tab indicators.
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                Log.d("TAG", "onTabChanged: " + tabId);
                // Only the home and order tabs refresh the counts, and only when logged in.
                if (TextUtils.equals("首页", tabId)) {
                    if (AppDiskCache.getLogin() == null) {
                        return;
                    }
                    getTrendCountAndOrderCount();

                }
                if (TextUtils.equals("订单", tabId)) {
                    if (AppDiskCache.getLogin() == null) {
                        return;
                    }
                    getTrendCountAndOrderCount();
                }
            }
        });
        initUnreadCountListener();
        getTrendCountAndOrderCount();
        if (AppDiskCache.getLogin() != null) {
            // With no stored id, "0" is sent. Otherwise the request continues from the last id
            // saved by the trend event.
            if (AppDiskCache.getInteractionId() == null) {
                getTrendCount("0");
            } else {
                getTrendCount(AppDiskCache.getInteractionId());
            }
        }
        startAllServices();
    }

    //启动所有Service
    private void startAllServices() {
        Intent playerintent = new Intent(this, PlayerMusicService.class);
        startService(playerintent);
    }

    private View getTabItemView(int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_home_tab, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        if (textView != null) {
            textView.setText(mDataTv[index]);
        }
        // Badge views are chosen by offset from the end of mDataTv. With five tabs, index 3 gets
        // the friend badge, index 2 the trend dot, index 1 the order dot and index 4 the
        // conversation badge. Adding or removing a tab shifts every one of these.
        if (index == mDataTv.length - 2) {
            tvFriendTabNum = (TextView) view.findViewById(R.id.tv_tab_msg_num);
        }
        if (index == mDataTv.length - 3) {
            // Indexes 2 and 1 both look up tv_tab_order_num, but each in its own inflated item
            // view, so tvUnRead and tvOrderRead are separate widgets.
            tvUnRead = (TextView) view.findViewById(R.id.tv_tab_order_num);
        }
        if (index == mDataTv.length - 4) {
            tvOrderRead = (TextView) view.findViewById(R.id.tv_tab_order_num);
        }
        if (index == mDataTv.length - 1) {
            tvConversationTabNum = (TextView) view.findViewById(R.id.tv_tab_conversation_num);
        }
        return view;
    }

    private void getTrendCountAndOrderCount() {
        Map<String, String> map = new HashMap<>();
        // The three branches differ only in the client used and the parameters. loginType 1 goes
        // through APIWrapperNew, other logged-in users through APIWrapper with their id, and
        // logged-out calls send only trendsId. The success handlers are identical and no error
        // listener is attached.
        if (AppDiskCache.getLogin() != null && AppDiskCache.getLogin().loginType == 1) {
            map.put("userId", String.valueOf(AppDiskCache.getLogin().id));
            map.put("trendsId", "0");
            APIWrapperNew.getInstance()
                    .getTrendCountAndOrderCount(map)
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber<CountData>(new HttpSuccessListener<CountData>() {
                        @Override
                        public void success(CountData data) {
                            // The launcher badge shows the order count. It is cleared only when
                            // the friend badge is also hidden, so clearing orders does not wipe a
                            // pending chat count.
                            if (data.orderCount > 0) {
                                tvOrderRead.setVisibility(View.VISIBLE);
                                //气泡数目
                                ShortcutBadger.applyCount(MainActivity.this, data.orderCount);
                            } else {
                                tvOrderRead.setVisibility(View.GONE);
                                if (tvFriendTabNum.getVisibility() == View.GONE) {
                                    ShortcutBadger.removeCount(MainActivity.this);
                                }
                            }
                        }
                    }));
        } else if (AppDiskCache.getLogin() != null) {
            map.put("userId", String.valueOf(AppDiskCache.getLogin().id));
            map.put("trendsId", "0");
            APIWrapper.getInstance()
                    .getTrendCountAndOrderCount(map)
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber<CountData>(new HttpSuccessListener<CountData>() {
                        @Override
                        public void success(CountData data) {
                            if (data.orderCount > 0) {
                                tvOrderRead.setVisibility(View.VISIBLE);
                                //气泡数目
                                ShortcutBadger.applyCount(MainActivity.this, data.orderCount);
                            } else {
                                tvOrderRead.setVisibility(View.GONE);
                                if (tvFriendTabNum.getVisibility() == View.GONE) {
                                    ShortcutBadger.removeCount(MainActivity.this);
                                }
                            }
                        }
                    }));
        } else {
            map.put("trendsId", "0");
            APIWrapper.getInstance()
                    .getTrendCountAndOrderCount(map)
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber<CountData>(new HttpSuccessListener<CountData>() {
                        @Override
                        public void success(CountData data) {
                            if (data.orderCount > 0) {
                                tvOrderRead.setVisibility(View.VISIBLE);
                                //气泡数目
                                ShortcutBadger.applyCount(MainActivity.this, data.orderCount);
                            } else {
                                tvOrderRead.setVisibility(View.GONE);
                                if (tvFriendTabNum.getVisibility() == View.GONE) {
                                    ShortcutBadger.removeCount(MainActivity.this);
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Created during construction on the main thread, so messages are handled there. 1 shows the
     * coupon popup and 2 shows the first-open notice.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showCouponPop();
                    break;
                case 2:
                    //第一次打开app弹窗
                    showNoticePop();
                    break;
                default:
                    break;
            }
        }
    };

    private NoticeInfo noticeInfo;

    private void getTrendCount(String trendId) {
        Map<String, String> map = new HashMap<>();
        map.put("lateTime", trendId);
        API api = HttpFactory.creatHttp(API.class, "https://www.shop-app.example/api/interact/");
        api.getTrendCount(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean trendsData) {
                        // The server answers whether newer trends exist. The answer only toggles
                        // the dot on the discovery tab.
                        if (trendsData) {
                            tvUnRead.setVisibility(View.VISIBLE);
                        } else {
                            tvUnRead.setVisibility(View.GONE);
                        }
                    }
                }));

    }

    private List<String> trendids;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit. For example, a press at t+1500 exits, while
            // one at t+2500 shows the toast again and restarts the window. Because exitTime starts
            // at 0, the first press always shows the toast. The key is consumed either way.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtil.getInstance().exitSystem();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register in onCreate. The sound pool is released and the picture cache
        // directory is deleted here.
        EventBus.getDefault().unregister(this);
        PlaySoundPool.getInstance(this).release();
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * 0 hides the friend badge. 1 to 99 shows the number. Anything else, including 100 or more and
     * negative counts, shows "···". The launcher badge takes the chat count only while the order
     * dot is hidden, so the order count wins when both exist.
     */
    public IUnReadMessageObserver mCountListener = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {

            Log.e(TAG, "count:" + count);
            if (count == 0) {
                tvFriendTabNum.setVisibility(View.GONE);
                if (tvOrderRead.getVisibility() == View.GONE)
                    ShortcutBadger.removeCount(MainActivity.this);
            } else if (count > 0 && count < 100) {
                tvFriendTabNum.setVisibility(View.VISIBLE);
                tvFriendTabNum.setText(String.valueOf(count));
                if (tvOrderRead.getVisibility() == View.GONE)
                    ShortcutBadger.applyCount(MainActivity.this, count);
            } else {
                tvFriendTabNum.setVisibility(View.VISIBLE);
                tvFriendTabNum.setText("···");
                if (tvOrderRead.getVisibility() == View.GONE)
                    ShortcutBadger.applyCount(MainActivity.this, count);
            }
        }
    };

    private void initUnreadCountListener() {
        final Conversation.ConversationType[] conversationTypes = {
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.DISCUSSION,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM,
                Conversation.ConversationType.PUBLIC_SERVICE
        };
        // The observer is added 5 s later on the main thread. By then initView has created
        // tvFriendTabNum and tvOrderRead, which mCountListener uses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RongIM.getInstance().addUnReadMessageCountChangedObserver(mCountListener, conversationTypes);
            }
        }, 5000);
    }

    /**
     * 融云聊天服务连接
     */
    private void connectChartService() {
        //聊天接口聊天服务登录
        LoginData loginData = AppDiskCache.getLogin();
        // With no login or an empty token, the method returns before
        // setConversationListBehaviorListener, so the listener is not set either.
        if (loginData == null) {
            return;
        }
        Log.d(TAG, "connectChartService");
        String token = loginData.RyToken;
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "onTokenIncorrect>>>Token 过期");
            }

            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "融云服务器连接成功。");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "融云服务器连接失败：" + errorCode);
            }
        });
        RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());
    }

    /**
     * 初始化融云用户信息提供者接口
     */
    private void initRyProvider() {
        // Each provider returns null at once and fetches in the background. The names appear
        // later, when the success callbacks refresh the RongIM cache. The true argument keeps the
        // fetched info cached.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                getRyUserInfo(userId);
                return null;
            }
        }, true);
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                getRyGroupInfo(groupId);
                return null;
            }
        }, true);
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
                getRyGroupUserInfo(groupId, userId);
                return null;
            }
        }, true);
    }

    /**
     * 获取用户信息并刷新缓存
     */
    private void getRyUserInfo(final String userId) {
        LoginData loginData = AppDiskCache.getLogin();
        if (loginData == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("selfUserId", loginData.RyId);
        APIWrapper.getInstance()
                .getUserInfoByUserId(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<IsFriendData>(new HttpSuccessListener<IsFriendData>() {
                    @Override
                    public void success(IsFriendData data) {
                        RongIM rongIMInstance = RongIM.getInstance();
                        String displayName = data.displayName;
                        String userName = data.userName;
                        // An empty display name falls back to userName. The portrait path is
                        // relative and is appended to the storage host.
                        String name = TextUtils.isEmpty(displayName) ? userName : displayName;
                        String imageUrl = "http://oss.shop-app.example/" + data.userPortrait;
                        rongIMInstance.refreshUserInfoCache(new UserInfo(userId, name, Uri.parse(imageUrl)));
                    }
                }));
    }

    /**
     * 获取群信息并刷新缓存
     */
    private void getRyGroupInfo(final String groupId) {
        LoginData loginData = AppDiskCache.getLogin();
        if (loginData == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", loginData.RyId);
        API api = HttpFactory.creatHttp(API.class, "https://www.shop-app.example/api/chat/");
        api.getGroupInfo(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<GroupData.Group>(new HttpSuccessListener<GroupData.Group>() {
                    @Override
                    public void success(GroupData.Group groupData) {
                        String imageUrl = groupData.groupImage;
                        String groupName = groupData.groupName;
                        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, groupName, Uri.parse("http://oss.shop-app.example/" + imageUrl)));
                    }
                }));
    }

    /**
     * 获取群成员信息并刷新缓存
     */
    private void getRyGroupUserInfo(final String groupId, final String userId) {
        // Unlike the other two lookups, this one does not check for a login. A failure is shown as
        // a toast. userList must be non-null for the loop.
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", userId);
        API api = HttpFactory.creatHttp(API.class, "https://www.shop-app.example/api/chat/");
        api.getGroupMember(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<GroupMemberData>(new HttpSuccessListener<GroupMemberData>() {
                    @Override
                    public void success(GroupMemberData groupMemberData) {
                        for (GroupMemberData.Member member : groupMemberData.userList) {
                            String displayName = member.displayName;
                            String nickName = member.nickName;
                            String name = TextUtils.isEmpty(displayName) ? nickName : displayName;
                            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId, member.id, name));
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showMessage(e.getMessage());
                    }
                }));
    }

    private void gotoSet() {
        Intent intent = new Intent();
        // O and later take EXTRA_APP_PACKAGE. Lollipop up to N reads the "app_package" and
        // "app_uid" extras. Older versions open the app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", this.getPackageName());
            intent.putExtra("app_uid", this.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        }
        // NEW_TASK lets the settings screen open in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private CommonPopupWindow popupWindow;
    // The notice has its own field: it can be open together with the coupon popup.
    private CommonPopupWindow noticePopupWindow;

    private void showCouponPop() {
        // Width is read fresh here instead of from the field. For example, 1080 px gives a popup
        // 810 px wide.
        int width = getResources().getDisplayMetrics().widthPixels;

        popupWindow = new CommonPopupWindow.Builder(this).setView(R.layout.popup_show_coupon)
                .setWidthAndHeight(3 * width / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        LinearLayout linearClose = (LinearLayout) view.findViewById(R.id.close);
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id
                                .invite);
                        TextView content = (TextView) view.findViewById(R.id.content);
                        TextView money = (TextView) view.findViewById(R.id.money);
                        content.setText(noticeInfo.value1);
                        money.setText(noticeInfo.value2 + "元");
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                launchAppDetail("com.nortafen.user", "");
                                popupWindow.dismiss();
                            }
                        });
                        linearClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void showMessage(String message) {
        ToastUtil.show(this, message);
    }

    /**
     * An empty marketPkg lets the system pick the store. If no app can open market links, the
     * exception is caught and only printed.
     */
    private void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // 打开应用商店失败 可能是没有手机没有安装应用市场
            e.printStackTrace();
        }
    }

    private void showNoticePop() {
        noticePopupWindow = new CommonPopupWindow.Builder(this).setView(R.layout.popup_notice_info)
                .setWidthAndHeight(3 * width / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // The first-open flag is stored as soon as the popup view is built, not
                        // when a button is pressed. Closing it either way counts as seen. If the
                        // app exits within the 500 ms delay, the popup shows again on the next
                        // launch.
                        AppDiskCache.setFirstOpen("1");
                        LinearLayout linearClose = (LinearLayout) view.findViewById(R.id.close);
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id
                                .invite);
                        TextView contractTxt = (TextView) view.findViewById(R.id.contract_txt);
                        // The span offsets depend on this exact text. 4 to 10 covers the first
                        // bracketed title and 11 to 17 covers the second, with the end exclusive.
                        // Any change to the wording means recounting both ranges.
                        SpannableString msp = new SpannableString("您可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
                        msp.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                startActivity(new Intent(MainActivity.this, WebActivity.class)
                                        .putExtra("Data", "https://www.shop-app.example/webView/protectUserInfoAgreement"));
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                //设置颜色
                                ds.setColor(ds.linkColor);
                                //删除下划线
                                ds.setUnderlineText(false);

                            }
                        }, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msp.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                startActivity(new Intent(MainActivity.this, WebActivity.class)
                                        .putExtra("Data", "https://www.shop-app.example/webView/privatePrivacy"));
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                //设置颜色
                                ds.setColor(ds.linkColor);
                                //删除下划线
                                ds.setUnderlineText(false);

                            }
                        }, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contractTxt.setText(msp);
                        // ClickableSpan.onClick fires only when the TextView has a
                        // LinkMovementMethod.
                        contractTxt.setMovementMethod(LinkMovementMethod.getInstance());
                        contractTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticePopupWindow.dismiss();
                            }
                        });
                        linearClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticePopupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(false)
                .create();
        noticePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
