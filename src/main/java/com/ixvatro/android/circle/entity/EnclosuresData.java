/*
 * Serializable pair of an attachment URL and its type string.
 */
package com.ixvatro.android.circle.entity;

import java.io.Serializable;

public class EnclosuresData implements Serializable {
    public String url;
    public String enclosureType;

    public EnclosuresData() {
    }

    /**
     * Arguments come type first and URL second, the reverse of the field order.
     */
    public EnclosuresData(String enclosureType, String url) {
        this.enclosureType = enclosureType;
        this.url = url;
    }
}
