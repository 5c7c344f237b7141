// Stands in for the shop app's backend: app versions, notices, the circle's new-post check, the
// red-packet offers the "me" page reads, the general shop's business state and the 爱心商家
// application.
package shopstub;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class MiscApi {
    private final ShopServer server;
    private final Store store;

    MiscApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("businessappversion/checkAppVersion", this::checkAppVersion);
        server.route("business/getNotice", this::getNotice);
        server.route("mobile/hasNewMessage", this::hasNewMessage);
        server.route("hotRedirect/queryByBussId", this::hotRedirectState);
        server.route("carousel/queryPaymentType", this::queryPaymentType);
        server.route("business/openShop", req -> setOpen(req, "1"));
        server.route("business/closeShop", req -> setOpen(req, "2"));
        server.route("business/applyBussLove", this::applyBussLove);
    }

    /** Opens or closes a general shop: Boolean. */
    private Object setOpen(Req req, String isOpen) throws ApiException {
        Shop shop = certified(req.need("bussId"));
        shop.isOpen = isOpen;
        return true;
    }

    /** Only a shop whose certification passed can do business. */
    private Shop certified(String bussId) throws ApiException {
        Shop shop = store.shop(bussId);
        if (shop.registerNumber != 3) throw new ApiException("请先实名认证");
        if (shop.audit != 1) throw new ApiException("请等待资质审核");
        return shop;
    }

    /**
     * Applies to be a 爱心商家: isLove becomes 2 (under review). A shop that is one already or
     * waits for review is refused. Boolean for the general shop, BaseData for the restaurant.
     */
    private Object applyBussLove(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        if (shop.isLove == 1) throw new ApiException("您已经是爱心商家了");
        if (shop.isLove == 2) throw new ApiException("您的申请正在审核中");
        shop.isLove = 2;
        return req.backend() == 1 ? new Reply(1, "申请成功") : true;
    }

    /**
     * The newest release of the platform when it is newer than version (the app's version code):
     * CheckVersionData. Without a newer one the reply is an error, which the app ignores.
     */
    private Object checkAppVersion(Req req) throws ApiException {
        String platform = req.str("platform");
        int version = (int) OrderApi.parseLong(req.str("version"));
        AppVersion newest = null;
        for (AppVersion v : store.appVersions) {
            if (v.devPlatform.equals(platform) && (newest == null || v.tagVersion > newest.tagVersion)) newest = v;
        }
        if (newest == null || newest.tagVersion <= version) throw new ApiException("已是最新版本");
        return new Obj()
                .with("id", newest.id)
                .with("devPlatform", newest.devPlatform)
                .with("tagVersion", String.valueOf(newest.tagVersion))
                .with("updateInfo", newest.updateInfo)
                .with("url", newest.url)
                .with("updated", newest.updated)
                .with("isForce", newest.isForce);
    }

    /** A waiting notice of the shop, shown once (isShow 1), else isShow 2: NoticeInfo. */
    private Object getNotice(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        for (Notice n : store.notices) {
            if (n.bussId == shop.id && !n.shown) {
                n.shown = true;
                return new Obj().with("value1", n.value1).with("value2", n.value2).with("isShow", 1);
            }
        }
        return new Obj().with("value1", "").with("value2", "").with("isShow", 2);
    }

    /**
     * Whether the circle has a post newer than lateTime, the createTime of the newest trend the app
     * has seen ("yyyy-MM-dd HH:mm:ss"; "0" when it has seen none): Boolean.
     */
    private Object hasNewMessage(Req req) throws ApiException {
        String lateTime = req.need("lateTime");
        if (lateTime.equals("0")) return !store.posts.isEmpty();
        LocalDateTime seen;
        try {
            seen = LocalDateTime.parse(lateTime, Util.TIME);
        } catch (DateTimeParseException e) {
            throw new ApiException("参数错误: lateTime");
        }
        for (Post p : store.posts) {
            if (LocalDateTime.parse(p.createTime, Util.TIME).isAfter(seen)) return true;
        }
        return false;
    }

    /**
     * HotRedRedirect: rs_code 0 not opened yet, 1 opened with uses left, 2 opened and used up.
     */
    private Object hotRedirectState(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        if (!shop.hotRedirectOpened) return new Obj().with("rs_code", "0").with("rs_msg", "未开通爆款红包");
        if (shop.hotRedirectTimes > 0) {
            return new Obj().with("rs_code", "1").with("rs_msg", "剩余" + shop.hotRedirectTimes + "次");
        }
        return new Obj().with("rs_code", "2").with("rs_msg", "次数已用完，请购买");
    }

    /** The durations on sale for one service type: List of RedPacketTime / QueryPaymentTypeData. */
    private Object queryPaymentType(Req req) throws ApiException {
        String type = req.need("type");
        List<Object> rows = new ArrayList<>();
        for (PaymentType p : store.paymentTypes) {
            if (!p.type.equals(type)) continue;
            rows.add(new Obj()
                    .with("id", p.id)
                    .with("type", p.type)
                    .with("months", p.months)
                    .with("unit", p.unit)
                    .with("money", p.money)
                    .with("oldMoney", p.oldMoney));
        }
        return rows;
    }
}
