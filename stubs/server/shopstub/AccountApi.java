// Stands in for the shop app's backend: logging in, SMS codes and the shop's own data.
package shopstub;

/**
 * Log-in paths of both backends: password, login token (the cached log-in of the splash screen)
 * and SMS code. A log-in through a backend's base path (/shopinter/ general shop, /mallinter/
 * restaurant) only admits that kind of account.
 */
final class AccountApi {
    private final ShopServer server;
    private final Store store;

    AccountApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("business/accountLogin", this::accountLogin);
        server.route("business/mobileMsgLogin", this::mobileMsgLogin);
        // The general shop's SMS log-in asks for its code through the bank-card SMS path.
        server.route("businessmsg/getBindBankCardMsg", this::sendCode);
        server.route("businessmsg/getLoginMsg", this::sendLoginCode);
        server.route("business/getBussinessInfo", this::getBussinessInfo);
    }

    /** account with pwd, or account with loginToken. */
    private Object accountLogin(Req req) throws ApiException {
        String account = req.need("account");
        Shop shop = store.shopByPhone(account);
        if (shop == null) throw new ApiException("该账号未注册");
        String loginToken = req.str("loginToken");
        if (!loginToken.isEmpty()) {
            if (!loginToken.equals(shop.loginToken)) throw new ApiException("登录已失效，请重新登录");
        } else {
            String pwd = req.str("pwd");
            if (pwd.isEmpty()) throw new ApiException("请输入密码");
            if (!pwd.equals(shop.pwd)) throw new ApiException("账号或密码错误");
        }
        checkBackend(req, shop);
        return logIn(shop);
    }

    /** mobile with the code sent to it. */
    private Object mobileMsgLogin(Req req) throws ApiException {
        String mobile = req.need("mobile");
        String code = req.need("code");
        Shop shop = store.shopByPhone(mobile);
        if (shop == null) throw new ApiException("该手机号未注册");
        store.checkSmsCode(mobile, code, false);
        checkBackend(req, shop);
        store.checkSmsCode(mobile, code, true);
        return logIn(shop);
    }

    private static void checkBackend(Req req, Shop shop) throws ApiException {
        int backend = req.backend();
        if (backend == 0 && shop.loginType != 0) throw new ApiException("该账号为餐饮商家，请选择餐饮登录");
        if (backend == 1 && shop.loginType != 1) throw new ApiException("该账号为普通商家，请选择普通登录");
    }

    /** Issues new tokens and answers LoginData. */
    private Object logIn(Shop shop) {
        shop.loginToken = Util.token(16);
        shop.hander = Util.token(16);
        return new Obj()
                .with("id", shop.id)
                .with("token", shop.hander)
                .with("hander", shop.hander)
                .with("loginToken", shop.loginToken)
                .with("headPic", shop.headPic)
                .with("busName", shop.busName)
                .with("storePic", shop.storePic)
                .with("shopPic", shop.shopPic)
                .with("RyId", shop.userId)
                .with("RyToken", "rytoken-" + shop.userId)
                .with("trendsUserId", shop.userId)
                .with("startTime", shop.startTime)
                .with("endTime", shop.endTime)
                .with("cashPwd", shop.cashPwd)
                .with("isRecord", shop.isRecord)
                .with("isRecordReturn", shop.isRecordReturn)
                .with("typeId", shop.typeId)
                .with("legalPeople", shop.legalPeople)
                .with("provincesId", shop.provincesId)
                .with("cityId", shop.cityId)
                .with("areaId", shop.areaId)
                .with("minCityId", shop.minCityId)
                .with("isOpen", shop.isOpen)
                .with("loginType", shop.loginType)
                .with("registerNumber", shop.registerNumber)
                .with("audit", shop.audit)
                .with("isAuthentication", shop.isAuthentication);
    }

    /** Sends a code to any valid mobile number; answers true. */
    private Object sendCode(Req req) throws ApiException {
        send(req.need("mobile"));
        return true;
    }

    /** Sends a log-in code to a registered mobile number; answers BaseData. */
    private Object sendLoginCode(Req req) throws ApiException {
        String mobile = req.need("mobile");
        if (Util.isPhone(mobile) && store.shopByPhone(mobile) == null) throw new ApiException("该手机号未注册");
        send(mobile);
        return new Reply(1, "验证码已发送");
    }

    private void send(String mobile) throws ApiException {
        if (!Util.isPhone(mobile)) throw new ApiException("请输入正确的手机号");
        server.log("SMS to " + mobile + ": " + store.newSmsCode(mobile));
    }

    /** The shop's header data and today's figures (MeFragmentData, MeInfoData). */
    private Object getBussinessInfo(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String today = Util.today();
        int todayOrders = 0, allOrders = 0;
        double todayMoney = 0;
        for (Order o : store.ordersOf(shop.id)) {
            if (!o.paid()) continue;
            allOrders++;
            if (o.created.startsWith(today)) {
                todayOrders++;
                if (o.earning()) todayMoney += o.bussGetMoney();
            }
        }
        return new Obj()
                .with("busName", shop.busName)
                .with("headPic", shop.headPic)
                .with("backgroundImg", shop.backgroundImg)
                .with("shopPic", shop.shopPic)
                .with("address", shop.address)
                .with("lat", shop.lat)
                .with("lng", shop.lng)
                .with("isOpen", shop.isOpen)
                .with("isRecord", shop.isRecord)
                .with("phone", shop.phone)
                .with("account", shop.account)
                .with("servicePhone", shop.servicePhone)
                .with("sex", shop.sex)
                .with("todayOrderNumber", todayOrders)
                .with("allOrderNumber", allOrders)
                .with("todayMoney", Util.cents(todayMoney))
                .with("isOpenApplet", shop.isOpenApplet)
                .with("isLove", shop.isLove)
                .with("qrcodeEndTime", shop.qrcodeEndTime);
    }
}
