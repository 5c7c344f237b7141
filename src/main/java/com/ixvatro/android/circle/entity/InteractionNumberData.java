/*
 * Gson-mapped counters for follows, fans, trends, replies and collections; unlike most entities
 * here it is not Serializable.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;

public class InteractionNumberData {
    @Expose
    public int followNumber;
    @Expose
    public int fansNumber;
    @Expose
    public int trendsNum;
    @Expose
    public int replayNum;
    @Expose
    public int collectionNum;
}
