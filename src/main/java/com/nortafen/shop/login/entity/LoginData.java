/*
 * Holds the account record that a login request returns. The presenter then sets phone, pwd and
 * loginType, stores the whole object through AppDiskCache, and uses hander as the session token.
 */
package com.nortafen.shop.login.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LoginData implements Serializable {
    @Expose
    public String token;

    @Expose
    public int id;
    @Expose
    public String headPic;
    @Expose
    public String busName;

    @Expose
    public String loginToken;

    public String busImg;
    @Expose
    public String storePic;
    @Expose
    public String RyId;
    @Expose
    public String RyToken = "";
    @Expose
    public String startTime;
    @Expose
    public String endTime;
    @Expose
    public String cashPwd;
    @Expose
    public int isRecord=0;
    @Expose
    public String trendsUserId = "";
    @Expose
    public String isRecordReturn="";

    @Expose
    public String typeId="";

    /**
     * Both presenter success paths pass this value to App.setToken and AppDiskCache.setToken.
     */
    @Expose
    public String hander;
    @Expose
    public String legalPeople;//法定代表人
    @Expose
    public String provincesId;//省市Id
    @Expose
    public String cityId;//城市id
    @Expose
    public String areaId;//地区Id
    @Expose
    public String minCityId;
    @Expose
    public String isOpen;
    public String phone, pwd;
    /**
     * Set to 0 after login() succeeds and to 1 after loginFoodBeverage() succeeds.
     */
    public int loginType;

    public int isAuthentication;

    public String shopPic;

    public int registerNumber;

    public int audit;
}
