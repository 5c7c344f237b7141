/*
 * Holds one application record parsed from JSON; @Expose marks every field for Gson when exposure
 * filtering is enabled.
 */
package com.nortafen.shop.me.advertising.oldAdvertising;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OldApplyData implements Serializable {

    @Expose
    public String status;
    @Expose
    public int auditingStatus;
    @Expose
    public String picPath;
    @Expose
    public String endTime;

}
