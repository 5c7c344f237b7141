/*
 * Declares asynchronous calls for submitting feedback to two endpoints and uploading photos. Each
 * call reports its outcome through a BaseListener callback instead of a return value.
 */
package com.nortafen.shop.me.setUp.feedBack.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;

import java.util.List;
import java.util.Map;

public interface FeedBackInteraction extends IBaseInteraction {

    void addfeedback(Map<String, String> params, Activity aty, BaseListener<Boolean> listener);
    void addfeedbackFood(Map<String, String> params, Activity aty, BaseListener<BaseData> listener);

    void uploadIcon(List<String> photos, Activity aty, BaseListener<List<String>> listener);
}
