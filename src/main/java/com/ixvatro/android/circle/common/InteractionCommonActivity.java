/*
 * Base activity that sets the system bar colour from InteractionConfig's top-bar colour, or a
 * transparent colour when none is set, and makes the back handler act like the system back key.
 */
package com.ixvatro.android.circle.common;

import android.os.Bundle;
import android.view.View;

import com.ixvatro.android.circle.R;
import com.ixvatro.android.common.BaseActivity;

public class InteractionCommonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int topColor = InteractionConfig.getInstance().getTopBarColor();
        // A value of -1 means no colour was configured.
        if (topColor != -1) {
            setSystemBarColor(topColor);
        } else {
            setSystemBarColor(R.color.cm_transparent);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void back(View v) {
        onBackPressed();
    }
}
