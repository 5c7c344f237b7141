/*
 * Stand-in for the Rong IM library's MessageContent: the body of a message, with the optional
 * mention and the sender's user info. Subclasses are Parcelable, as the SDK's.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    private MentionedInfo mentionedInfo;
    private UserInfo userInfo;

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    /** The sender's info, attached when RongIM.setMessageAttachedUserInfo(true) is set. Not parcelled. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
