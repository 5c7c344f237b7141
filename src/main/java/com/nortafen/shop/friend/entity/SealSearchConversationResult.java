/*
 * Holds a conversation together with the id, title and portrait chosen for it. It writes these to
 * a Parcel and reads them back in one fixed order, so the search screen can take them from an
 * intent.
 */
package com.nortafen.shop.friend.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Conversation;

/**
 * The conversation whose messages are searched, with the id, title and portrait to show for it.
 * Parcelable so it can travel as an intent extra.
 */
public class SealSearchConversationResult implements Parcelable {
    private Conversation conversation;
    private String id;
    private String title;
    private String portraitUri;

    public SealSearchConversationResult() {
    }

    protected SealSearchConversationResult(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; changing one order
        // without the other mixes up the strings. The Conversation class loader is needed to
        // rebuild that Parcelable.
        conversation = in.readParcelable(Conversation.class.getClassLoader());
        id = in.readString();
        title = in.readString();
        portraitUri = in.readString();
    }

    public static final Creator<SealSearchConversationResult> CREATOR = new Creator<SealSearchConversationResult>() {
        @Override
        public SealSearchConversationResult createFromParcel(Parcel in) {
            return new SealSearchConversationResult(in);
        }

        @Override
        public SealSearchConversationResult[] newArray(int size) {
            return new SealSearchConversationResult[size];
        }
    };

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null conversation is written too and comes back as null;
        // SealSearchChattingDetailActivity then finishes at once.
        dest.writeParcelable(conversation, flags);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(portraitUri);
    }
}
