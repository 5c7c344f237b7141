package com.ixvatro.android.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Activity base of the framework: status bar colour, the "Data" intent extra, toasts and
 * navigation helpers.
 */
public class BaseActivity extends AppCompatActivity {

    private int mSystemBarColor = -1;   // colour resource id, -1 = leave the status bar alone
    private Object mIntentData;

    /**
     * Sets the colour resource for the status bar. Call it before super.onCreate, which applies it.
     */
    public void setSystemBarColor(int colorRes) {
        mSystemBarColor = colorRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        if (mSystemBarColor != -1 && Build.VERSION.SDK_INT >= 21) {
            int color = ContextCompat.getColor(this, mSystemBarColor);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
            boolean transparent = Color.alpha(color) < 0x80;
            int flags = 0;
            // a transparent bar lets the content run under it (immersive)
            if (transparent) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            // a light or transparent bar gets dark icons
            if (Build.VERSION.SDK_INT >= 23 && (transparent || isLight(color))) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        mIntentData = getIntent().getSerializableExtra(BCAppManager.TAG_INTENT_DATA);
    }

    private static boolean isLight(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 186;
    }

    /**
     * Target of android:onClick="back" in layouts.
     */
    public void back(View v) {
        finish();
    }

    /**
     * The "Data" extra this activity was started with, or null.
     */
    public Object getIntentData() {
        return mIntentData;
    }

    /**
     * Lets anonymous inner classes reach the activity.
     */
    public Activity getAty() {
        return this;
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void startAct(Activity target, Class c) {
        startAct(target, c, null, -1);
    }

    protected void startAct(Activity target, Class c, Object data) {
        startAct(target, c, data, -1);
    }

    /**
     * requestCode -1 starts plainly, any other value starts for a result.
     */
    protected void startAct(Activity target, Class c, Object data, int requestCode) {
        BCAppManager.startActivity(target, c, data, requestCode);
    }
}
