package com.nortafen.shop.invite.Bean;

import com.google.gson.annotations.Expose;

/**
 * The merchant's invite summary: bonus totals, how many users it invited, and the balance it can
 * withdraw.
 */
public class CompanyInfo {
    /**
     * Withdrawable balance; passed on to the withdraw screens as a Double.
     */
    @Expose
    public double cashMoney;
    @Expose
    public String allMoney;
    @Expose
    public String monthMoney;
    //分红奖金
    @Expose
    public String fenHongMoney;
    //邀请奖金
    @Expose
    public String yaoQingMoney;
    /**
     * Users invited so far; number is how many the upgrade needs.
     */
    @Expose
    public int userCount;
    @Expose
    public int number;
    /**
     * 0 until the upgrade is reached.
     */
    @Expose
    public int isSavior;
}
