/*
 * Stand-in for the Rong IM library's TextMessage: a text message body.
 */
package io.rong.message;

import android.os.Parcel;

import java.util.ArrayList;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;

/**
 * Holds a text body and optional mention details, sent through a Parcel as the text, then the
 * mention type's ordinal (or -1 when there is no mention), then user ids and mention text.
 */
public class TextMessage extends MessageContent {

    private String content;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    private TextMessage() {
    }

    protected TextMessage(Parcel in) {
        content = in.readString();
        int type = in.readInt();
        if (type >= 0) {
            ArrayList<String> users = in.createStringArrayList();
            String mentioned = in.readString();
            setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.values()[type], users, mentioned));
        }
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel in) {
            return new TextMessage(in);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        MentionedInfo info = getMentionedInfo();
        if (info == null || info.getType() == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(info.getType().ordinal());
            dest.writeStringList(info.getMentionedUserIdList());
            dest.writeString(info.getMentionedContent());
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
