/*
 * Serializable pair of a type id and a money amount kept as a string.
 */
package com.ixvatro.android.circle.entity;

import java.io.Serializable;

public class InteractionPayData implements Serializable {

    public String typeId;
    public String money;


}
