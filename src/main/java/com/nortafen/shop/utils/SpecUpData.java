/*
 * Carries one product spec entry (price, values, name, image) as parsed from JSON by
 * SpecJsonParserUtil, and it is Serializable.
 */
package com.nortafen.shop.utils;

import java.io.Serializable;

public class SpecUpData implements Serializable{
    public String price;
    public String specValues;
    public String specName;
    public String specImage;

    public SpecUpData() {}

    public SpecUpData(String price, String specValues, String specName,String specImage) {
        this.price = price;
        this.specValues = specValues;
        this.specName = specName;
        this.specImage=specImage;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares only specName, so entries that differ in price or values but share a
        // name are equal; a null argument or a null specName throws NullPointerException.
        SpecUpData specUpData = (SpecUpData) obj;
        return specName.equals(specUpData.specName);
    }

    @Override
    public String toString() {
        return "price: " + price + " specValues: " + specValues + " specName:" + specName;
    }
}
