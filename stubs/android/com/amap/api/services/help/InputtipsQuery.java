/*
 * Stand-in for the AMap search SDK's InputtipsQuery: the typed text and a city.
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword == null ? "" : keyword;
        this.city = city == null ? "" : city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    public void setCityLimit(boolean limit) {
        this.cityLimit = limit;
    }

    public boolean getCityLimit() {
        return cityLimit;
    }
}
