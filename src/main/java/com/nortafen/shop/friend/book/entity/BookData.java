/*
 * Holds one contact-book entry. The three constructors each fill a different subset of fields, and
 * the other public fields are set directly by callers. Entries sort by their index string.
 */
package com.nortafen.shop.friend.book.entity;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class BookData implements Serializable,Comparable<BookData>{

    /**
     * No constructor sets this, so it stays false unless a caller assigns it.
     */
    public boolean isGroup=false;

    public String trendsUserId;


    public BookData(String id, String name, String head, String sex, String remark){
        this.friendId=id;
        this.nickName=name;
        this.headPic=head;
        this.sex=sex;
        this.trendsUserId=remark;

    }

    // the int parameter only tells this overload apart from the one taking trendsUserId
    public BookData(String friendId, String nickName, String headPic, String sex, int tag){
        this.friendId=friendId;
        this.nickName=nickName;
        this.headPic=headPic;
        this.sex=sex;
    }

    public BookData(String friendId, String nickName, String index,String headPic){
        this.friendId=friendId;
        this.nickName=nickName;
        this.headPic=headPic;
        this.index=index;
    }


    public String friendId;
    public String nickName;
    public String headPic;
    public String sex;
    public String area;
    public String message;
    public String displayName;
    public String status;
    public String user;
    public String userId;
    public String index;

    @Override
    public int compareTo(@NonNull BookData bookData) {
        return index.compareTo(bookData.index);
    }
}
