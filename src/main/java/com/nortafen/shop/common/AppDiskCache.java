package com.nortafen.shop.common;

import com.google.gson.Gson;
import com.ixvatro.android.circle.utils.AMapLocationData;
import com.ixvatro.android.common.BCApplication;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.newAdminister.model.TogetherInfo;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;
import com.nortafen.shop.me.shop.add.entity.UpdateGoodsVideoBean;
import com.nortafen.shop.order.fragment.OrderFragmentBean;

/**
 * The app's values that outlive a launch, each under a fixed key of the shared ACache, so a later
 * set replaces the earlier value. Serializable objects are stored as they are; the location, the
 * red-packet duration and the goods update are stored as JSON. A getter returns null when nothing was stored or it was set to null.
 */
public class AppDiskCache {
    private static Gson mGson = new Gson();

    private static final String KEY_LOGIN = "cache_login";
    private static final String KEY_TOKEN = "cache_shop_token";
    private static final String KEY_FRAGMENT_TYPE = "cache_fragment_type";
    private static final String KEY_LOCATION = "cache_location";
    private static final String KEY_INTERACTION_ID = "cache_interaction_id";
    private static final String KEY_FIRST_OPEN = "cache_first_open";
    private static final String KEY_SELF_SEND = "cache_self_send";
    private static final String KEY_TOGETHER_INFO = "cache_together_info";
    private static final String KEY_APPLET_DATA = "cache_applet_data";
    private static final String KEY_RED_PACKET_TIME = "cache_red_packet_time";
    private static final String KEY_GOODS_DATA = "cache_goods_data";

    /**
     * The logged-in shop; null logs out.
     */
    public static void setLogin(LoginData loginData) {
        if (loginData == null) {
            BCApplication.aCache.remove(KEY_LOGIN);
        } else {
            BCApplication.aCache.put(KEY_LOGIN, loginData);
        }
    }

    public static LoginData getLogin() {
        return (LoginData) BCApplication.aCache.getAsObject(KEY_LOGIN);
    }

    public static void setToken(String token) {
        if (token == null) {
            BCApplication.aCache.remove(KEY_TOKEN);
        } else {
            BCApplication.aCache.put(KEY_TOKEN, token);
        }
    }

    public static String getToken() {
        return BCApplication.aCache.getAsString(KEY_TOKEN);
    }

    /**
     * Which order tab the order screen opens on.
     */
    public static void setFragmentType(OrderFragmentBean bean) {
        if (bean == null) {
            BCApplication.aCache.remove(KEY_FRAGMENT_TYPE);
        } else {
            BCApplication.aCache.put(KEY_FRAGMENT_TYPE, bean);
        }
    }

    public static OrderFragmentBean getFragmentType() {
        return (OrderFragmentBean) BCApplication.aCache.getAsObject(KEY_FRAGMENT_TYPE);
    }

    /**
     * The last place the device was located at.
     */
    public static void setLocation(AMapLocationData data) {
        if (data == null) {
            BCApplication.aCache.remove(KEY_LOCATION);
        } else {
            BCApplication.aCache.put(KEY_LOCATION, mGson.toJson(data));
        }
    }

    public static AMapLocationData getLocation() {
        String json = BCApplication.aCache.getAsString(KEY_LOCATION);
        if (json == null) {
            return null;
        }
        return mGson.fromJson(json, AMapLocationData.class);
    }

    /**
     * The newest circle trend id seen, used to ask for the trends after it.
     */
    public static void setInteractionId(String id) {
        if (id == null) {
            BCApplication.aCache.remove(KEY_INTERACTION_ID);
        } else {
            BCApplication.aCache.put(KEY_INTERACTION_ID, id);
        }
    }

    public static String getInteractionId() {
        return BCApplication.aCache.getAsString(KEY_INTERACTION_ID);
    }

    /**
     * Set to "1" once the first-open notice was shown.
     */
    public static void setFirstOpen(String firstOpen) {
        if (firstOpen == null) {
            BCApplication.aCache.remove(KEY_FIRST_OPEN);
        } else {
            BCApplication.aCache.put(KEY_FIRST_OPEN, firstOpen);
        }
    }

    public static String getFirstOpen() {
        return BCApplication.aCache.getAsString(KEY_FIRST_OPEN);
    }

    /**
     * Whether the shop delivers its orders itself. False until set.
     */
    public static void setIsSelfSend(boolean selfSend) {
        BCApplication.aCache.put(KEY_SELF_SEND, String.valueOf(selfSend));
    }

    public static boolean isSelfSend() {
        return Boolean.parseBoolean(BCApplication.aCache.getAsString(KEY_SELF_SEND));
    }

    /**
     * The group-buy offer waiting for its payment to finish.
     */
    public static void setTogetherInfo(TogetherInfo info) {
        if (info == null) {
            BCApplication.aCache.remove(KEY_TOGETHER_INFO);
        } else {
            BCApplication.aCache.put(KEY_TOGETHER_INFO, info);
        }
    }

    public static TogetherInfo getTogetherInfo() {
        return (TogetherInfo) BCApplication.aCache.getAsObject(KEY_TOGETHER_INFO);
    }

    /**
     * The mini-program plan being paid for.
     */
    public static void setAppletData(QueryPaymentTypeData data) {
        if (data == null) {
            BCApplication.aCache.remove(KEY_APPLET_DATA);
        } else {
            BCApplication.aCache.put(KEY_APPLET_DATA, data);
        }
    }

    public static QueryPaymentTypeData getAppletData() {
        return (QueryPaymentTypeData) BCApplication.aCache.getAsObject(KEY_APPLET_DATA);
    }

    /**
     * The red-packet duration being paid for.
     */
    public static void setRedPacketTime(RedPacketTime time) {
        if (time == null) {
            BCApplication.aCache.remove(KEY_RED_PACKET_TIME);
        } else {
            BCApplication.aCache.put(KEY_RED_PACKET_TIME, mGson.toJson(time));
        }
    }

    public static RedPacketTime getRedPacketTime() {
        String json = BCApplication.aCache.getAsString(KEY_RED_PACKET_TIME);
        if (json == null) {
            return null;
        }
        return mGson.fromJson(json, RedPacketTime.class);
    }

    /**
     * The goods update that is sent once its video payment finishes.
     */
    public static void setGoodsData(UpdateGoodsVideoBean bean) {
        if (bean == null) {
            BCApplication.aCache.remove(KEY_GOODS_DATA);
        } else {
            BCApplication.aCache.put(KEY_GOODS_DATA, mGson.toJson(bean));
        }
    }

    public static UpdateGoodsVideoBean getGoodsData() {
        String json = BCApplication.aCache.getAsString(KEY_GOODS_DATA);
        if (json == null) {
            return null;
        }
        return mGson.fromJson(json, UpdateGoodsVideoBean.class);
    }
}
