/*
 * Common reply shape: a status string, an integer data value and a message.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

public class BaseData {

    @Expose public String status;
    @Expose public int data;
    @Expose public String msg;
}
