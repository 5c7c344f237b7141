// Stands in for the shop app's backend: logging in, SMS codes and the shop's own data.
package shopstub;

/**
 * Log-in paths of both backends: password, login token (the cached log-in of the splash screen)
 * and SMS code. A log-in through a backend's base path (/shopinter/ general shop, /mallinter/
 * restaurant) only admits that kind of account. Also the account's own data: resetting and
 * changing the password, changing the bound phone, the profile, feedback and the service phone.
 */
final class AccountApi {
    /** How long a phone whose code was checked may finish a password reset or a phone change. */
    static final long VERIFIED_MS = 10 * 60 * 1000;

    private final ShopServer server;
    private final Store store;
    /** Phones whose SMS code businessmsg/checkCodeMsg accepted, with the time it did. */
    private final java.util.Map<String, Long> verified = new java.util.HashMap<>();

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
        server.route("business/updateBussinessInfo", this::updateBussinessInfo);
        server.route("businessmsg/getForgetPwdMsg", this::sendForgetCode);
        server.route("businessmsg/checkCodeMsg", this::checkCodeMsg);
        server.route("business/updateForgetPwd", this::updateForgetPwd);
        server.route("business/checkPwd", this::checkPwd);
        server.route("business/updatePwd", this::updatePwd);
        server.route("business/getChangeAccountOldMobileMsg", this::sendOldPhoneCode);
        server.route("business/getChangeAccountNewMobileMsg", this::sendNewPhoneCode);
        server.route("business/changeAccount", this::changeAccount);
        server.route("businessfeedback/feedBack", this::feedBack);
        server.route("business/feedBack", this::feedBack);
        server.route("business/contactService", this::contactService);
    }

    /**
     * The data of a plain success: the general shop's methods read it as a Boolean, the
     * restaurant's (BaseData) as an int.
     */
    static Object ok(Req req) {
        return req.backend() == 1 ? (Object) 1 : Boolean.TRUE;
    }

    /** A log-in password: 6 to 20 characters. */
    static void checkPwdRule(String pwd) throws ApiException {
        if (pwd.length() < 6) throw new ApiException("密码不能小于6位");
        if (pwd.length() > 20) throw new ApiException("密码不能大于20位");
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
    static Object logIn(Shop shop) {
        shop.loginToken = Util.token(16);
        shop.hander = Util.token(16);
        return loginData(shop);
    }

    /** The shop's LoginData with the tokens it holds. */
    static Object loginData(Shop shop) {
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
                .with("account", shop.phone)
                .with("servicePhone", shop.servicePhone)
                .with("sex", shop.sex)
                .with("todayOrderNumber", todayOrders)
                .with("allOrderNumber", allOrders)
                .with("todayMoney", Util.cents(todayMoney))
                .with("isOpenApplet", shop.isOpenApplet)
                .with("isLove", shop.isLove)
                .with("qrcodeEndTime", shop.qrcodeEndTime);
    }

    /** bussId, name (1 to 15 characters), headPic and sex (男/女): the profile of the "me" page. */
    private Object updateBussinessInfo(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String name = req.str("name");
        String sex = req.str("sex");
        if (name.isEmpty()) throw new ApiException("修改名称不能为空");
        if (name.length() > 15) throw new ApiException("名称不能大于15个字，包括标点符号等");
        if (!sex.isEmpty() && !sex.equals("男") && !sex.equals("女")) throw new ApiException("性别错误");
        shop.busName = name;
        if (!sex.isEmpty()) shop.sex = sex;
        shop.headPic = req.str("headPic");
        // The shop's own identity in chat and the circle shows the same name and picture.
        User u = store.userOrNull(shop.userId);
        if (u != null) {
            u.nickName = shop.busName;
            u.headPic = shop.headPic;
        }
        return ok(req);
    }

    /** Sends a code to a registered mobile for resetting a password. */
    private Object sendForgetCode(Req req) throws ApiException {
        String mobile = req.need("mobile");
        if (Util.isPhone(mobile) && store.shopByPhone(mobile) == null) throw new ApiException("该手机号未注册");
        send(mobile);
        return ok(req);
    }

    /** phone with the code sent to it: uses the code up and lets the phone finish its change. */
    private Object checkCodeMsg(Req req) throws ApiException {
        String phone = req.need("phone");
        store.checkSmsCode(phone, req.need("code"), true);
        verified.put(phone, System.currentTimeMillis());
        return ok(req);
    }

    /** Takes back the phone's leave from checkCodeMsg; refuses when it has none. */
    private void useVerified(String phone) throws ApiException {
        Long at = verified.remove(phone);
        if (at == null || System.currentTimeMillis() - at > VERIFIED_MS) throw new ApiException("请先验证手机号");
    }

    /** account (its code checked before) and newPwd: sets the log-in password. */
    private Object updateForgetPwd(Req req) throws ApiException {
        String account = req.need("account");
        String pwd = req.str("newPwd");
        Shop shop = store.shopByPhone(account);
        if (shop == null) throw new ApiException("该手机号未注册");
        if (pwd.isEmpty()) throw new ApiException("密码不能为空");
        checkPwdRule(pwd);
        useVerified(account);
        shop.pwd = pwd;
        shop.loginToken = null;
        return ok(req);
    }

    /** bussId and pwd: whether pwd is the shop's log-in password. */
    private Object checkPwd(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        if (!req.str("pwd").equals(shop.pwd)) throw new ApiException("原密码错误");
        return ok(req);
    }

    /** bussId, pwd and surePwd: sets a new log-in password; the shop logs in again with it. */
    private Object updatePwd(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String pwd = req.str("pwd");
        if (pwd.isEmpty()) throw new ApiException("密码不能为空");
        if (!pwd.equals(req.str("surePwd"))) throw new ApiException("两次输入的密码不一致");
        checkPwdRule(pwd);
        shop.pwd = pwd;
        shop.loginToken = null;
        return ok(req);
    }

    /** bussId: sends a code to the shop's bound phone. */
    private Object sendOldPhoneCode(Req req) throws ApiException {
        send(store.shop(req.need("bussId")).phone);
        return ok(req);
    }

    /** mobile: sends a code to a phone no account uses yet. */
    private Object sendNewPhoneCode(Req req) throws ApiException {
        String mobile = req.need("mobile");
        if (store.shopByPhone(mobile) != null) throw new ApiException("该手机号已注册");
        send(mobile);
        return ok(req);
    }

    /** newAccount and bussId: binds the new phone once the codes of both phones were checked. */
    private Object changeAccount(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String phone = req.need("newAccount");
        if (!Util.isPhone(phone)) throw new ApiException("请输入正确的手机号");
        if (store.shopByPhone(phone) != null) throw new ApiException("该手机号已注册");
        useVerified(shop.phone);
        useVerified(phone);
        shop.phone = phone;
        shop.loginToken = null;
        User u = store.userOrNull(shop.userId);
        if (u != null) u.phone = phone;
        return ok(req);
    }

    /** bussId, content and (unused by the app) picPath: keeps the shop's feedback. */
    private Object feedBack(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String content = req.str("content");
        if (content.isEmpty()) throw new ApiException("反馈内容不能为空");
        Feedback f = new Feedback();
        f.id = store.feedbacks.size() + 1;
        f.bussId = shop.id;
        f.content = content;
        f.picPath = req.str("picPath");
        f.created = Util.now();
        store.feedbacks.add(f);
        server.log("feedback from shop " + shop.id + ": " + content);
        return ok(req);
    }

    /** The customer-service contact: PhoneData. */
    private Object contactService(Req req) throws ApiException {
        if (store.contacts.isEmpty()) throw new ApiException("暂无客服电话");
        Contact c = store.contacts.get(0);
        return new Obj()
                .with("id", c.id)
                .with("name", c.name)
                .with("value", c.value)
                .with("typeId", c.typeId)
                .with("link", c.link)
                .with("created", c.created);
    }
}
