/*
 * Profile screen contract: setters for the name with its id, fans, praise and follows counts,
 * follow and business-visit state, avatar, background, photo path and id text, plus its activity
 * and fragment manager.
 */
package com.ixvatro.android.circle.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;

import com.ixvatro.android.common.IBaseView;

public interface InteractionMeView extends IBaseView {
    void setBusinessVisitState(boolean isBusiness);
    void setUserName(String name, final String id);

    void setFans(String fans);

    void setPraise(String praise);

    void setPhotoPath(String path);

    void setBackground(Drawable background);

    void getUserId(String userId);

    void setFollows(String follows);

    void setFollow(boolean isFollow);

    void setAvatar(Drawable avatar);

    Activity getContext();

    FragmentManager getManager();

    void setIdTxt(String id);
}
