package com.nortafen.shop.friend.entity;

import com.google.gson.annotations.Expose;

/**
 * Reply of the chat backend to a group change; code 200 means it was done.
 */
public class ResultData {
    @Expose
    public int code;
}
