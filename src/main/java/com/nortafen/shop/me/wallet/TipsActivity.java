/*
 * Displays the fixed activity_tips layout, opened from the xuzhi row on the wallet screen; it has
 * no state or logic of its own.
 */
package com.nortafen.shop.me.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;

public class TipsActivity extends CommonActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
    }
}
