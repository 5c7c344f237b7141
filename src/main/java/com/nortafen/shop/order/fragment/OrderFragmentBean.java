/*
 * Serializable holder for a date range plus two type strings, posted with order-filter events.
 */
package com.nortafen.shop.order.fragment;

import java.io.Serializable;

public class OrderFragmentBean implements Serializable {
    public String startTime;
    public String endTime;
    public String fragmentType;
    public String apiType;
}
