/*
 * Shows the evaluation detail screen by setting its layout on create; no data is loaded or bound
 * here.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;

/**
 * 评价详情页
 */
public class EvaluteDetailActivity extends CommonActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalute_detail);
    }
}
