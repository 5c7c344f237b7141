/*
 * Base activity that the app's screens extend, so every subclass gets the same setup in onCreate.
 * onCreate hides the action bar and makes the status bar translucent, adding the navigation bar
 * only when the device has no soft keys. It then reports the start to the push SDK, registers the
 * activity with ActivityUtil, makes it the static netEvent and reads the serialized "Data" extra
 * once. onResume makes the activity current again and pins the font scale, and onDestroy undoes
 * the registrations. Subclasses also get permission helpers that forward results to an overridable
 * hook, a toast helper, and wrappers that start activities through BCAppManager.
 */
package com.nortafen.shop.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixvatro.android.common.BCAppManager;
import com.nortafen.shop.base.ActivityUtil;
import com.nortafen.shop.base.NetBroadcastReceiver;
import com.nortafen.shop.utils.CommonUtils;
import com.umeng.message.PushAgent;

/**
 * Activity基类
 */
public abstract class CommonActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {
    
    /**
     * Holds the most recently created or resumed CommonActivity. An instance's onDestroy sets it
     * back to null only while it still holds that instance.
     */
    public static NetBroadcastReceiver.NetChangeListener netEvent;       // 网络监听事件
    /**
     * Read only in onCreate, so a later setIntent does not change it; null when the intent has no
     * "Data" extra.
     */
    private Object mIntentData; // Intent data

    /**
     * 监听网络变化
     *
     * @param isNetConnect true为网络连接正常，false为网络异常
     */
    @Override
    public void onNetChange(boolean isNetConnect) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar is looked up twice; the null check covers themes that have no action
        // bar.
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        //沉浸式状态栏
        if (CommonUtils.hasSoftKeys(getWindowManager())) { //有虚拟键盘，则只透明状态栏
            // Translucent window flags are applied only on API 19 and above.
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Replaces the decor view's visibility flags with just the light-status-bar flag,
                // which asks for dark status bar icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {//无虚拟键盘，则透明状态栏+导航栏
            // Same as the soft-key branch, except the navigation bar is also made translucent.
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        PushAgent.getInstance(this).onAppStart();
        // The entry added here is removed both on the back key and in onDestroy.
        ActivityUtil.getInstance().addActivity(this);
        // Makes this activity the current network-change listener; onResume repeats this when the
        // user returns to it.
        netEvent = this;
        initIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        netEvent = this;
        // 不被系统字体影响
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // Setting fontScale to 1 on every resume keeps the system font-size setting from scaling
        // this app's text.
        configuration.fontScale = (float) 1;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    @Override
    protected void onDestroy() {
        // Clears the listener only if it still points here; otherwise destroying an older activity
        // would drop the listener set by a newer one.
        if (netEvent == this) netEvent = null;
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key removes and finishes the activity, then still passes the event to
            // super.
            ActivityUtil.getInstance().removeActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击返回按钮。
     */
    public void back(View v) {
        finish();
    }

    /**
     * 判断是否拥有权限。
     */
    public boolean hasPermission(String... perms) {
        // Stops at the first permission that is not granted; an empty array returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限。
     */
    public void requestPermission(int requestCode, String... perms) {
        // The result comes back through onRequestPermissionsResult below.
        ActivityCompat.requestPermissions(this, perms, requestCode);
    }

    /**
     * 接收权限请求回调。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are forwarded, so subclasses override
        // doRequestPermissionsResult rather than this method.
        doRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Hook that does nothing by default.
     */
    public void doRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
    }

    public void showMessage(Object msg) {
        // A String is shown as is; any other value is cast to Integer and read as a string
        // resource id.
        if (msg instanceof String) {
            Toast.makeText(this, (String) msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, this.getString((Integer) msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化intent传过来的值
     */
    private void initIntentData() {
        mIntentData = getIntent().getSerializableExtra(MLBaseConstants.TAG_INTENT_DATA);
    }

    public Object getIntentData() {
        return mIntentData;
    }

    /**
     * These overloads pass no data and -1 as flags to the four-argument form.
     */
    protected void startAct(Activity target, Class c) {
        startAct(target, c, null, -1);
    }

    protected void startAct(Activity target, Class c, Object dataData) {
        startAct(target, c, dataData, -1);
    }

    protected void startAct(Activity target, Class c, Object dataData, int flags) {
        BCAppManager.startActivity(target, c, dataData, flags);
    }

    /**
     * Despite the name, these also pass -1 as flags, but route through startActivity2.
     */
    protected void startActNoFlags(Activity target, Class c) {
        startAct2(target, c, null, -1);
    }


    protected void startActNoFlags(Activity target, Class c, Object dataData) {
        startAct2(target, c, dataData, -1);
    }

    protected void startAct2(Activity target, Class c, Object dataData, int flags) {
        BCAppManager.startActivity2(target, c, dataData, flags);
    }

    /**
     * Gives anonymous inner classes the activity, where "this" would refer to the inner object.
     */
    protected Activity getAty() {
        return this;
    }
}
