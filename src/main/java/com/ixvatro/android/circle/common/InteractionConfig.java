package com.ixvatro.android.circle.common;

import android.app.Activity;

import com.ixvatro.android.circle.entity.InteractionUserData;

/**
 * Host-supplied user and UI settings of the circle module. Setters chain; colour and drawable
 * values are resource ids, and -1 means "not set" for the colours.
 */
public class InteractionConfig {
    private static InteractionConfig mInstance;

    /**
     * Never null: without a host user it holds the default user, whose id "0" means not logged in.
     */
    private InteractionUserData mUser = new InteractionUserData();
    private int mTopBarColor = -1;
    private int mTitleColor = -1;
    private int mTextFontColor = -1;
    /**
     * null means the default title "朋友圈"; an empty string hides the title.
     */
    private String mTitleText;
    private String mBackgroundImg;
    private boolean isNeedWeChatCircleDisplayMax6;
    private boolean isNeedBusinessStore;
    private boolean isNeedSetTitleHeight;
    private int mDisplayWidth;
    private int mPraiseDrawableRes = -1;
    private int mBackDrawableRes = -1;
    private int mCollectDrawableRes = -1;
    private int mShareDrawableRes = -1;
    private InteractionListener mListener;

    public static synchronized InteractionConfig getInstance() {
        if (mInstance == null) {
            mInstance = new InteractionConfig();
        }
        return mInstance;
    }

    private InteractionConfig() {
    }

    public InteractionConfig setUser(InteractionUserData user) {
        this.mUser = user == null ? new InteractionUserData() : user;
        return this;
    }

    public InteractionUserData getUser() {
        return mUser;
    }

    public InteractionConfig setTopBarColor(int colorRes) {
        this.mTopBarColor = colorRes;
        return this;
    }

    public int getTopBarColor() {
        return mTopBarColor;
    }

    public InteractionConfig setTitleText(String titleText) {
        this.mTitleText = titleText;
        return this;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public InteractionConfig setTitleColor(int colorRes) {
        this.mTitleColor = colorRes;
        return this;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public InteractionConfig setTextFontColor(int colorRes) {
        this.mTextFontColor = colorRes;
        return this;
    }

    public int getTextFontColor() {
        return mTextFontColor;
    }

    public InteractionConfig setBackgroundImg(String backgroundImg) {
        this.mBackgroundImg = backgroundImg;
        return this;
    }

    public String getBackgroundImg() {
        return mBackgroundImg;
    }

    public InteractionConfig setIsNeedWeChatCircleDisplayMax6(boolean isNeed) {
        this.isNeedWeChatCircleDisplayMax6 = isNeed;
        return this;
    }

    public boolean isNeedWeChatCircleDisplayMax6() {
        return isNeedWeChatCircleDisplayMax6;
    }

    /**
     * Screen width in px, used to work out how much text a folded post shows; 0 means unknown.
     */
    public InteractionConfig setDisplayWidth(int px) {
        this.mDisplayWidth = px;
        return this;
    }

    public int getDisplayDisplay() {
        return mDisplayWidth;
    }

    public InteractionConfig setPraiseDrawableRes(int res) {
        this.mPraiseDrawableRes = res;
        return this;
    }

    public int getPraiseDrawableRes() {
        return mPraiseDrawableRes;
    }

    public InteractionConfig setBackDrawableRes(int res) {
        this.mBackDrawableRes = res;
        return this;
    }

    public int getBackDrawableRes() {
        return mBackDrawableRes;
    }

    public InteractionConfig setCollectDrawableRes(int res) {
        this.mCollectDrawableRes = res;
        return this;
    }

    public int getCollectDrawableRes() {
        return mCollectDrawableRes;
    }

    public InteractionConfig setShareDrawableRes(int res) {
        this.mShareDrawableRes = res;
        return this;
    }

    public int getShareDrawableRes() {
        return mShareDrawableRes;
    }

    public InteractionConfig setIsNeedBusinessStore(boolean isNeed) {
        this.isNeedBusinessStore = isNeed;
        return this;
    }

    public boolean isNeedBusinessStore() {
        return isNeedBusinessStore;
    }

    /**
     * True pads the module's own title bars by the status bar height, for a host that draws under
     * the status bar.
     */
    public InteractionConfig setIsNeedSetTitleHeight(boolean isNeed) {
        this.isNeedSetTitleHeight = isNeed;
        return this;
    }

    public boolean isNeedSetTitleHeight() {
        return isNeedSetTitleHeight;
    }

    public InteractionConfig setListener(InteractionListener listener) {
        this.mListener = listener;
        return this;
    }

    public InteractionListener getListener() {
        return mListener;
    }

    /**
     * Callbacks into the host app.
     */
    public interface InteractionListener {
        /**
         * img is a relative path or "", url a web link.
         */
        void share(Activity context, String title, String desc, String img, String url);

        void businessClick(String id);
    }
}
