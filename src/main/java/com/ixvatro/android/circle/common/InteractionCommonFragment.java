/*
 * Empty fragment subclass of BaseFragment that adds no members.
 */
package com.ixvatro.android.circle.common;

import com.ixvatro.android.common.BaseFragment;

public class InteractionCommonFragment extends BaseFragment {
}
