/*
 * Gson-mapped item of the trend list, plus a local isShowAll flag and a check on whether the
 * content text is longer than a folded view can show. isMax6 compares the content length with
 * getDisplayNumber, which turns the display width stored in InteractionConfig into a character
 * budget.
 */
package com.ixvatro.android.circle.entity;

import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.config.ConfigurationImpl;
import com.ixvatro.android.utils.BCDensityUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InteractionListData implements Serializable {
    /**
     * Carries no annotation, defaults to true, and nothing in this class changes it.
     */
    public boolean isShowAll = true;
    @Expose
    @SerializedName("trendId")
    public String id;
    @Expose
    public String shareSource;

    @Expose
    public String shareTypeEnum;
    @Expose
    @SerializedName("userId")
    public String hostUserId;

    @Expose
    public String headPicture;
    @Expose
    public String shareLink;
    @Expose
    public String synopsis;
    @Expose
    public String nickName;
    @Expose
    public String isFollow;
    @Expose
    public String fansNumber;
    @Expose
    public String nowPrice;
    @Expose
    public String oldPrice;
    @Expose
    public String address;
    @Expose
    public int remarkCount;
    @Expose
    public int praiseCount;


    @Expose
    public String content;
    @Expose
    public String location;
    @Expose
    public List<EnclosuresData> enclosures;
    @Expose
    public String createTime;
    /**
     * The JSON key like maps to this praise flag.
     */
    @Expose
    @SerializedName("like")
    public boolean isPraise;


    /**
     * Precondition: content must be non-null, since length() is called on it directly.
     */
    public boolean isMax6() {
        return content.length() > getDisplayNumber();
    }

    /**
     * 计算折叠时可显示的字数（每行字数 × 7）
     */
    private int getDisplayNumber() {
        int displayWidth = InteractionConfig.getInstance().getDisplayDisplay();
        // When the stored width is 0, a fixed budget of 150 characters is returned instead of
        // computing one.
        if (displayWidth == 0) {
            return 150;
        } else {
            // Takes 10dp, converted to pixels, off each of the two sides of the display width.
            int width = displayWidth - BCDensityUtil.dip2px(ConfigurationImpl.get().getAppContext(), 10.0F) * 2;
            int textSize = BCDensityUtil.sp2px(ConfigurationImpl.get().getAppContext(), 15.0F);
            // Integer division gives whole characters per line. For example, a 1060px width and a
            // 45px text size give 23 per line, and 23 × 7 = 161.
            return width / textSize * 7;
        }
    }
}
