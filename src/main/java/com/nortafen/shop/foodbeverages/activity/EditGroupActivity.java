/*
 * onCreate only sets the layout; no views are bound, no listeners set and no data loaded.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;

/**
 * 编辑团购
 */
public class EditGroupActivity extends CommonActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
    }
}
