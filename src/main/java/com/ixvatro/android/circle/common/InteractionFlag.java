package com.ixvatro.android.circle.common;

/**
 * EventBus keys shared by the circle module and its host app. Events are posted either with the
 * constant itself (read back through BaseEventData.key) or with its ordinal (read back through
 * BaseEventData.type); producers and consumers of one event use the same form.
 */
public class InteractionFlag {

    public enum Event {
        // Ordinal 0 goes to an event nobody tests through type, so a type left at 0 matches nothing.
        CASHPWD,

        // circle module -> host
        INTERACTION_LOGIN,
        INTERACTION_FAIL,
        INTERACTION_SIZE_DATA,
        INTERACTION_DATA,
        INTERACTION_PAY_DATA,
        INTERACTION_ADD_GOODS,
        INTERACTION_RONGYUN_DETAIL,
        INTERACTION_GOODS_ID,
        INTERACTION_COMPANY_ID,
        INTERACTION_SHOP_ID,
        INTERACTION_DETAIL_REFRESH,
        INTERACTION_INFO_REFRESH,

        // payment and wallet
        PAY_NUMBER,
        WALLET_NUMBER,
        UPDATE_MONEY,
        CARDCODE_NUMBER,
        ME_ADDRESS_SELECT,

        // orders
        REFRESH,
        GET_NOTIFICATION,
        REGISTER_SELECT_ORDER,

        // goods
        ADD_GOODS_SPEC,
        UPDATE_GOODS_SPEC,
        ADD_GOODS_ATTRIBUTE,
        GOODS_SELECT,
        TYPE_LV_DES,

        // register and address pickers
        EVENT_SELECT_ADDRESS,
        REGISTER_SELECT_AREA,
        REGISTER_SELECT_AREA_ID,
        REGISTER_SELECT_TYPE,
        REGISTER_SELECT_TYPE_ID,
        REGISTER_SELECT_ADDRESS,
        REGISTER_SELECT_ADDRESS_ID,
        REGISTER_SELECT_ADDRESS_BEAN
    }
}
