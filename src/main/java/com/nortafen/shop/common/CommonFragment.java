package com.nortafen.shop.common;

import com.ixvatro.android.common.BaseFragment;

/**
 * Fragment基类
 */
public class CommonFragment extends BaseFragment {
}
