package com.nortafen.shop.me.card.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * @packname: com.nortafen.shop.me.card.entity
 * @description: 银行卡列表数据
 */

public class MeCardLvData implements Serializable {

    @Expose
    public String cardNumber;//银行卡号
    @Expose
    public String bank_type;//银行 id 唯一标识
    @Expose
    public String cardholder;//持卡人姓名
    /**
     * This id is what the list page sends as bankId when unbinding the card.
     */
    @Expose
    public String id;//银行卡id
    @Expose
    public String bankTypeName;//银行名字
    @Expose
    public String bank_logo;//银行logo图标
}
