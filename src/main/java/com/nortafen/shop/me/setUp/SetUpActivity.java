/*
 * Settings screen that reads the cached login once in onCreate and dispatches each tap by view id.
 * Link ids and agreement codes go as intent data to AboutUsActivity and AgreeActivity. The
 * certification entry checks the cached registerNumber and audit values, while the version and
 * phone entries call the server and act in the response callbacks. The image cache size shown
 * comes from Glide's disk cache directory and is refreshed after clearing. Logout and cache
 * clearing run only from a confirmation dialog.
 */
package com.nortafen.shop.me.setUp;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvatro.android.common.BCAppUpdateManager;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.base.ActivityUtil;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.setUp.entity.CheckVersionData;
import com.nortafen.shop.me.setUp.entity.PhoneData;
import com.nortafen.shop.me.setUp.feedBack.FeedbackActivity;
import com.nortafen.shop.register.AgreeActivity;
import com.nortafen.shop.register.RegisterStep2Activity;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 设置: feedback, pages by link id, certification, image cache, version check, customer service
 * phone, agreements and logout.
 */
public class SetUpActivity extends CommonActivity {

    /**
     * Link ids (link/getLinkUrlById) of the pages opened here.
     */
    private static final String LINK_ABOUT_US = "1";
    /**
     * These are strings, not ints, because AboutUsActivity casts its intent data to String before
     * sending it as the id.
     */
    private static final String LINK_PROBLEM = "2";
    private static final String LINK_ISSUE = "3";

    @BindView(R.id.setup_tv_clear)
    TextView setupTvClear;
    @BindView(R.id.setup_tv_version)
    TextView setupTvVersion;

    /**
     * Starts as an empty LoginData so the certification check reads default values instead of
     * dereferencing null when no login is cached.
     */
    private LoginData mLoginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
        // The login is read only here; later taps use the object stored in the field.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // getVersionName returns "" when the package lookup fails, which leaves the label as just
        // "V".
        setupTvVersion.setText("V" + getVersionName());
        showCacheSize();
    }

    @OnClick({R.id.setup_tv_feedback, R.id.setup_about_us, R.id.setup_tv_authentication, R.id.setup_tv_issue,
            R.id.setup_rl_clear, R.id.setup_rl_version, R.id.setup_tv_call, R.id.setup_btn_logout, R.id.setup_tv_problem,
            R.id.fuwu, R.id.yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setup_tv_feedback:
                startAct(this, FeedbackActivity.class);
                break;
            case R.id.setup_about_us:
                startAct(this, AboutUsActivity.class, LINK_ABOUT_US);
                break;
            case R.id.setup_tv_problem:
                startAct(this, AboutUsActivity.class, LINK_PROBLEM);
                break;
            case R.id.setup_tv_issue:
                startAct(this, AboutUsActivity.class, LINK_ISSUE);
                break;
            case R.id.fuwu:
                // "1" is the user agreement, anything else the privacy policy.
                startAct(this, AgreeActivity.class, "1");
                break;
            case R.id.yinsi:
                startAct(this, AgreeActivity.class, "2");
                break;
            case R.id.setup_tv_authentication:
                // Same states as the certification panels: 3/1 certified, 3/3 under review.
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    showMessage("已完成实名认证");
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    showMessage("请等待资质审核");
                } else {
                    // Every other pair lands here, e.g. registerNumber 3 with audit 2, or no
                    // cached login, where both are 0.
                    startAct(this, RegisterStep2Activity.class);
                }
                break;
            case R.id.setup_rl_clear:
                // clearCache runs only from the dialog's listener, after the user confirms.
                BCDialogUtil.showDialog(this, R.color.main_color, "提示", "确定清除图片缓存？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearCache();
                    }
                }, null);
                break;
            case R.id.setup_rl_version:
                checkVersion();
                break;
            case R.id.setup_tv_call:
                callService();
                break;
            case R.id.setup_btn_logout:
                BCDialogUtil.showDialog(this, R.color.main_color, "提示", "确定退出登录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any intent data makes the login screen drop the cached login.
                        ActivityUtil.getInstance().exitSystem();
                        startAct(SetUpActivity.this, LoginActivity.class, "logout");
                    }
                }, null);
                break;
        }
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The image cache is Glide's disk cache; the login and other cached data are kept.
     */
    private void showCacheSize() {
        File dir = Glide.getPhotoCacheDir(this);
        long size = dir == null ? 0 : folderSize(dir);
        // Bytes are shown as megabytes with two decimals, e.g. 5242880 bytes gives "5.00M".
        // Locale.US keeps the decimal point a dot in any device language.
        setupTvClear.setText(String.format(Locale.US, "%.2fM", size / 1024f / 1024f));
    }

    /**
     * Recursively adds up file lengths. Directories add nothing of their own, and a directory
     * whose listFiles returns null counts as 0.
     */
    private long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    private void clearCache() {
        // Glide requires the memory cache to be cleared on the main thread, so this runs here
        // before the worker starts.
        Glide.get(this).clearMemory();
        // The disk cache may only be cleared off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // clearDiskCache blocks until it is done, so the size read afterwards reflects the
                // emptied directory.
                Glide.get(SetUpActivity.this).clearDiskCache();
                // The size label and the toast are updated back on the UI thread, because views
                // may only be touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCacheSize();
                        showMessage("清除成功");
                    }
                });
            }
        }).start();
    }

    /**
     * The server answers with the newer version to install, or with no url when this one is
     * current.
     */
    private void checkVersion() {
        Map<String, String> map = new HashMap<>();
        // Sends a fixed platform value and the installed version code, not the versionName shown
        // on screen.
        map.put("platform", "3");
        map.put("version", BCToolsUtil.getVersionCode(this));
        APIWrapper.getInstance()
                .checkAppVersion(map)
                .compose(HttpSubscriber.<CheckVersionData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<CheckVersionData>() {
                    @Override
                    public void success(CheckVersionData data) {
                        // A null reply counts as up to date, the same as an empty url.
                        if (data == null || TextUtils.isEmpty(data.url)) {
                            showMessage("已是最新版本");
                        } else {
                            // The last argument is true only when isForce is exactly "1"; null or
                            // any other value gives false.
                            new BCAppUpdateManager(SetUpActivity.this, data.url, data.updateInfo, "1".equals(data.isForce)).update();
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Errors only show the throwable's message; nothing is retried.
                        showMessage(e.getMessage());
                    }
                }));
    }

    /**
     * Dials the customer service number the server gives (PhoneData.value).
     */
    private void callService() {
        // The phone request is sent with an empty parameter map.
        Map<String, String> map = new HashMap<>();
        APIWrapper.getInstance()
                .getMobiles(map)
                .compose(HttpSubscriber.<PhoneData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PhoneData>() {
                    @Override
                    public void success(final PhoneData data) {
                        // The number is shown as the dialog text and is dialed only from the
                        // dialog's listener, after the user confirms.
                        BCDialogUtil.showDialog(SetUpActivity.this, R.color.main_color, "联系客服", data.value, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BCToolsUtil.call(SetUpActivity.this, data.value);
                            }
                        }, null);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showMessage(e.getMessage());
                    }
                }));
    }
}
