// Stands in for the shop app's backend: the wallet, withdrawals, bank cards, Alipay/WeChat
// accounts, the withdrawal password, deposits and payment orders. (The SMS codes of the
// forgotten-password and bank-card screens are AccountApi's.)
package shopstub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Money paths of both backends. A withdrawal takes its amount from the shop's wallet at once and
 * is listed as in progress (status 0) until paid out. A path both backends share answers the
 * restaurant's BaseData with an int and the general shop's Boolean with true.
 */
final class WalletApi {
    /** Withdrawal limits of the wallet balance (applyType 1) and of the invite money (2). */
    static final double CASH_MIN = 10, CASH_MAX = 1000, INVITE_MIN = 1, INVITE_MAX = 100;

    private final ShopServer server;
    private final Store store;

    WalletApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        for (String p : new String[]{"businessbalance/findBussinessWallet", "bussBanlance/findBussinessWallet",
                "businessbankcard/getBussDefaultBankCard"}) {
            server.route(p, this::wallet);
        }
        for (String base : new String[]{"businessbankcard/", "bussBankCard/"}) {
            server.route(base + "findBusinessBankCard", this::cards);
            server.route(base + "findBank", this::banks);
            server.route(base + "checkBundling", this::checkCard);
            server.route(base + "bussinessBundling", this::bindCard);
            server.route(base + "unBundling", this::unbindCard);
        }
        server.route("businesscash/cash", this::cashToCard);
        server.route("cash/cash", this::cashToCard);
        server.route("businesscash/getCashLimit", this::cashLimit);
        server.route("cash/getCashLimit", this::cashLimit);
        server.route("businesscash/queryBussCashHistory", this::cashHistory);
        server.route("cash/queryBussCashHistory", this::cashHistory);
        server.route("businesscash/cashToAliWx", this::cashToAccount);
        server.route("cash/cashToAliWx", this::cashToAccount);
        server.route("business/queryAliWxListByBussId", this::accounts);
        server.route("business/bindAliWxAccount", this::bindAccount);
        server.route("business/bindBussAliWx", this::bindAccount);
        server.route("business/setBussDefaultAliWx", this::defaultAccount);
        server.route("business/deleteBussAliWx", this::deleteAccount);
        server.route("business/deleteBussAliWxById", this::deleteAccount);
        server.route("business/addCashPwd", this::addCashPwd);
        server.route("business/setCashPwd", this::addCashPwd);
        server.route("business/updateCashPwd", this::setCashPwd);
        server.route("business/updateCashPwdForgectPwd", this::setCashPwd);
        server.route("deposit/queryTypeMoney", this::deposit);
        server.route("deposit/payDeposit", this::payDeposit);
        server.route("deposit/successPayDeposit", this::depositPaid);
        server.route("deposit/returnDepositMoney", this::returnDeposit);
        server.route("carousel/paymentMoney", this::payService);
        server.route("carousel/successPaymentMoney", this::servicePaid);
    }

    // ---------------------------------------------------------------- helpers

    /** The shop the request names (bussId, or busId as some paths spell it). */
    private Shop shop(Req req) throws ApiException {
        String id = req.str("bussId");
        return store.shop(id.isEmpty() ? req.need("busId") : id);
    }

    /** "Done" as the client of the request reads it: BaseData's int for the restaurant, else true. */
    private static Object done(Req req) {
        return req.backend() == 1 ? (Object) 1 : (Object) true;
    }

    private static double money(Req req) throws ApiException {
        try {
            double m = Util.cents(Double.parseDouble(req.need("money")));
            if (m <= 0) throw new ApiException("金额必须大于0");
            return m;
        } catch (NumberFormatException e) {
            throw new ApiException("金额格式不正确");
        }
    }

    private static int nextId(List<?> list) {
        int max = 0;
        for (Object o : list) {
            int id = o instanceof BankCard ? ((BankCard) o).id : o instanceof PayAccount ? ((PayAccount) o).id
                    : o instanceof CashRecord ? ((CashRecord) o).id : o instanceof Deposit ? ((Deposit) o).id
                    : o instanceof PayOrder ? ((PayOrder) o).id : ((Wallet.Bill) o).id;
            max = Math.max(max, id);
        }
        return max + 1;
    }

    private String bankName(String bankId) {
        for (BankCard.Bank b : store.banks) {
            if (b.id.equals(bankId)) return b.cardName;
        }
        return "";
    }

    private String bankLogo(String bankId) {
        for (BankCard.Bank b : store.banks) {
            if (b.id.equals(bankId)) return b.image;
        }
        return "";
    }

    private BankCard defaultCard(Shop shop) {
        BankCard first = null;
        for (BankCard c : store.bankCards) {
            if (c.bussId != shop.id) continue;
            if (c.isDefault) return c;
            if (first == null) first = c;
        }
        return first;
    }

    private static String lastFour(String number) {
        return number.length() <= 4 ? number : number.substring(number.length() - 4);
    }

    /** Takes money from the wallet and adds the bill line. */
    private void take(Shop shop, double money, String remark) {
        Wallet w = shop.wallet;
        w.balance = Util.cents(w.balance - money);
        Wallet.Bill bill = new Wallet.Bill();
        bill.id = nextId(allBills());
        bill.created = Util.now();
        bill.money = -money;
        bill.type = "cash";
        bill.remark = remark;
        w.bills.add(0, bill);
    }

    private List<Wallet.Bill> allBills() {
        List<Wallet.Bill> all = new ArrayList<>();
        for (Shop s : store.shops) all.addAll(s.wallet.bills);
        return all;
    }

    private CashRecord newRecord(Shop shop, int applyType, int payType, double money) {
        CashRecord r = new CashRecord();
        r.id = nextId(store.cashRecords);
        r.bussId = shop.id;
        r.applyType = applyType;
        r.payType = payType;
        r.amount = money;
        r.created = Util.now();
        r.outBizNo = "TX" + r.created.replaceAll("\\D", "") + r.id;
        store.cashRecords.add(r);
        return r;
    }

    // ---------------------------------------------------------------- wallet

    /** MeWalletData: the totals and the default bank card ({} when none). */
    private Object wallet(Req req) throws ApiException {
        Shop shop = shop(req);
        Wallet w = shop.wallet;
        BankCard card = defaultCard(shop);
        return new Obj()
                .with("allMoney", Util.money(w.allMoney))
                .with("balance", Util.money(w.balance))
                .with("freezeMoney", Util.money(w.freezeMoney))
                .with("cashTime", w.cashTime)
                .with("bankCard", card == null ? new Obj() : cardRow(card));
    }

    /** One card as both MeWalletData.BankCard and MeCardLvData read it. */
    private Obj cardRow(BankCard c) {
        return new Obj()
                .with("id", String.valueOf(c.id))
                .with("bankTypeName", bankName(c.cardTypeId))
                .with("bank_type", c.cardTypeId)
                .with("cardTypeId", c.cardTypeId)
                .with("bank_logo", bankLogo(c.cardTypeId))
                .with("cardNumber", c.cardNumber)
                .with("cardholder", c.cardholder)
                .with("userName", c.cardholder)
                .with("bussineId", String.valueOf(c.bussId))
                .with("state", c.isDefault ? "1" : "0")
                .with("created", c.created);
    }

    // ---------------------------------------------------------------- bank cards

    private Object cards(Req req) throws ApiException {
        Shop shop = shop(req);
        BankCard def = defaultCard(shop);
        List<Object> rows = new ArrayList<>();
        for (BankCard c : store.bankCards) {
            if (c.bussId != shop.id) continue;
            if (c == def) rows.add(0, cardRow(c));
            else rows.add(cardRow(c));
        }
        return rows;
    }

    private Object banks(Req req) {
        List<Object> rows = new ArrayList<>();
        for (BankCard.Bank b : store.banks) {
            rows.add(new Obj().with("id", b.id).with("cardName", b.cardName).with("image", b.image));
        }
        return rows;
    }

    /** The card number and bank as a new card needs them; refuses what can't be bound. */
    private String checkNewCard(Req req) throws ApiException {
        String number = req.need("cardNumber");
        if (!number.matches("\\d{16,19}")) throw new ApiException("银行卡号格式不正确");
        if (bankName(req.str("cardTypeId")).isEmpty()) throw new ApiException("请选择开户行");
        return number;
    }

    private boolean bound(String number) {
        for (BankCard c : store.bankCards) {
            if (c.cardNumber.equals(number)) return true;
        }
        return false;
    }

    /** True when the card may be bound; a card bound already: false (restaurant: refused). */
    private Object checkCard(Req req) throws ApiException {
        shop(req);
        String number = checkNewCard(req);
        if (bound(number)) {
            if (req.backend() == 1) throw new ApiException("此银行卡已经绑定");
            return false;
        }
        return done(req);
    }

    private Object bindCard(Req req) throws ApiException {
        Shop shop = shop(req);
        String number = checkNewCard(req);
        if (bound(number)) throw new ApiException("此银行卡已经绑定");
        BankCard c = new BankCard();
        c.id = nextId(store.bankCards);
        c.bussId = shop.id;
        c.cardTypeId = req.str("cardTypeId");
        c.cardNumber = number;
        c.cardholder = req.str("name").isEmpty() ? shop.legalPeople : req.str("name");
        c.isDefault = defaultCard(shop) == null;
        c.created = Util.now();
        store.bankCards.add(c);
        return done(req);
    }

    private Object unbindCard(Req req) throws ApiException {
        Shop shop = shop(req);
        String id = req.need("bankId");
        for (BankCard c : store.bankCards) {
            if (c.bussId == shop.id && String.valueOf(c.id).equals(id)) {
                store.bankCards.remove(c);
                return done(req);
            }
        }
        throw new ApiException("银行卡不存在");
    }

    // ---------------------------------------------------------------- withdrawals

    /** To a bank card of the shop, from the balance: bankCardId, money. */
    private Object cashToCard(Req req) throws ApiException {
        Shop shop = shop(req);
        String cardId = req.need("bankCardId");
        BankCard card = null;
        for (BankCard c : store.bankCards) {
            if (c.bussId == shop.id && String.valueOf(c.id).equals(cardId)) card = c;
        }
        if (card == null) throw new ApiException("请选择提现银行卡");
        double money = money(req);
        checkAmount(money, CASH_MIN, CASH_MAX, shop.wallet.balance);
        take(shop, money, "提现到银行卡");
        CashRecord r = newRecord(shop, 1, 0, money);
        r.bankCard = card.cardNumber;
        r.bankName = bankName(card.cardTypeId);
        r.payeeRealName = card.cardholder;
        return done(req);
    }

    private static void checkAmount(double money, double min, double max, double available) throws ApiException {
        if (money < min) throw new ApiException("提现金额不能小于" + Util.money(min).replace(".00", "") + "元");
        if (money > max) throw new ApiException("提现金额不能大于" + Util.money(max).replace(".00", "") + "元");
        if (money > available) throw new ApiException("可提现余额不足");
    }

    /** CashLimit: what the shop may withdraw now from the pot applyType names. */
    private Object cashLimit(Req req) throws ApiException {
        Shop shop = shop(req);
        double able = req.str("applyType").equals("2") ? inviteMoney(shop) : shop.wallet.balance;
        return new Obj().with("ableBalance", Util.money(able));
    }

    /** The invite money: the shop's invite rewards less its withdrawals of them not refused. */
    private double inviteMoney(Shop shop) {
        double money = 0;
        for (Invite.Reward r : store.inviteRewards) {
            if (r.companyId == shop.id) money += r.reward;
        }
        for (CashRecord r : store.cashRecords) {
            if (r.bussId == shop.id && r.applyType == 2 && r.status != 2) money -= r.amount;
        }
        return Util.cents(money);
    }

    /** To the Alipay/WeChat account bussAliWxId: money, applyType 1 balance or 2 invite money. */
    private Object cashToAccount(Req req) throws ApiException {
        Shop shop = shop(req);
        String id = req.need("bussAliWxId");
        PayAccount account = null;
        for (PayAccount a : store.payAccounts) {
            if (a.bussId == shop.id && String.valueOf(a.id).equals(id)) account = a;
        }
        if (account == null) throw new ApiException("请先绑定提现账号");
        double money = money(req);
        boolean invite = req.str("applyType").equals("2");
        String to = account.type == 2 ? "微信" : "支付宝";
        if (invite) {
            checkAmount(money, INVITE_MIN, INVITE_MAX, inviteMoney(shop));
        } else {
            checkAmount(money, CASH_MIN, CASH_MAX, shop.wallet.balance);
            take(shop, money, "提现到" + to);
        }
        CashRecord r = newRecord(shop, invite ? 2 : 1, account.type, money);
        r.payeeAccount = account.payAccount;
        r.payeeRealName = account.realName;
        return done(req);
    }

    /**
     * The shop's withdrawals of one applyType, newest first; status "0" those in progress, "1"
     * those done (paid out or refused). General shop: a page {rows, nowPage, pageNumber,
     * pageSize}; restaurant: the page's rows.
     */
    private Object cashHistory(Req req) throws ApiException {
        Shop shop = shop(req);
        int applyType = req.integer("applyType", 1);
        boolean done = req.str("status").equals("1");
        List<Object> rows = new ArrayList<>();
        for (int i = store.cashRecords.size() - 1; i >= 0; i--) {
            CashRecord r = store.cashRecords.get(i);
            if (r.bussId != shop.id || r.applyType != applyType || (r.status != 0) != done) continue;
            rows.add(new Obj()
                    .with("id", r.id)
                    .with("userId", String.valueOf(r.bussId))
                    .with("amount", Util.money(r.amount))
                    .with("payType", r.payType)
                    .with("bankCard", r.bankCard)
                    .with("bankName", r.bankName)
                    .with("status", r.status)
                    .with("dealCreated", r.dealCreated)
                    .with("created", r.created)
                    .with("orderId", r.outBizNo)
                    .with("remark", r.remark)
                    .with("outBizNo", r.outBizNo)
                    .with("payeeAccount", r.payeeAccount)
                    .with("payerShowName", shop.busName)
                    .with("payeeRealName", r.payeeRealName));
        }
        int page = req.page(), size = req.pageSize();
        List<Object> pageRows = Util.page(rows, page, size);
        if (req.backend() == 1) return pageRows;
        return new Obj().with("rows", pageRows).with("nowPage", page)
                .with("pageNumber", Util.pages(rows.size(), size)).with("pageSize", size).with("total", rows.size());
    }

    // ---------------------------------------------------------------- Alipay / WeChat accounts

    /** AliAccount rows of the shop, of one type when type is given. */
    private Object accounts(Req req) throws ApiException {
        Shop shop = shop(req);
        String type = req.str("type");
        List<Object> rows = new ArrayList<>();
        for (PayAccount a : store.payAccounts) {
            if (a.bussId != shop.id || (!type.isEmpty() && !type.equals(String.valueOf(a.type)))) continue;
            rows.add(new Obj().with("id", a.id).with("type", a.type).with("realName", a.realName)
                    .with("payAccount", a.payAccount).with("isDefault", a.isDefault ? 1 : 0));
        }
        return rows;
    }

    /** Binds an account (type 1 Alipay with realName, 2 WeChat openid); answers its id. */
    private Object bindAccount(Req req) throws ApiException {
        Shop shop = shop(req);
        int type = req.integer("type", 0);
        if (type != 1 && type != 2) throw new ApiException("参数错误: type");
        String payAccount = req.str("payAccount");
        if (type == 1 && req.str("realName").isEmpty()) throw new ApiException("请输入姓名");
        if (payAccount.isEmpty()) throw new ApiException(type == 1 ? "请输入支付宝账号" : "请绑定微信");
        for (PayAccount a : store.payAccounts) {
            if (a.bussId == shop.id && a.type == type && a.payAccount.equals(payAccount)) {
                throw new ApiException("该账号已绑定");
            }
        }
        PayAccount a = new PayAccount();
        a.id = nextId(store.payAccounts);
        a.bussId = shop.id;
        a.type = type;
        a.realName = req.str("realName");
        a.payAccount = payAccount;
        store.payAccounts.add(a);
        return a.id;
    }

    private PayAccount account(Req req) throws ApiException {
        String id = req.need("id");
        for (PayAccount a : store.payAccounts) {
            if (String.valueOf(a.id).equals(id)) return a;
        }
        throw new ApiException("账号不存在");
    }

    /** Makes account id the default of its shop and type. */
    private Object defaultAccount(Req req) throws ApiException {
        PayAccount chosen = account(req);
        for (PayAccount a : store.payAccounts) {
            if (a.bussId == chosen.bussId && a.type == chosen.type) a.isDefault = a == chosen;
        }
        return done(req);
    }

    /** Deletes account id; answers 1. */
    private Object deleteAccount(Req req) throws ApiException {
        store.payAccounts.remove(account(req));
        return 1;
    }

    // ---------------------------------------------------------------- withdrawal password

    private static String newCashPwd(Req req) throws ApiException {
        String pwd = req.need("cashPwd");
        if (!pwd.matches("\\d{6}")) throw new ApiException("提现密码须为6位数字");
        return pwd;
    }

    /** Sets the first withdrawal password; one set already is changed only through update. */
    private Object addCashPwd(Req req) throws ApiException {
        Shop shop = shop(req);
        String pwd = newCashPwd(req);
        if (!shop.cashPwd.isEmpty()) throw new ApiException("已设置提现密码，请使用修改提现密码");
        shop.cashPwd = pwd;
        return done(req);
    }

    /** Replaces the withdrawal password (after the old one or an SMS code was checked). */
    private Object setCashPwd(Req req) throws ApiException {
        Shop shop = shop(req);
        shop.cashPwd = newCashPwd(req);
        return done(req);
    }

    // ---------------------------------------------------------------- deposits

    private Deposit.Kind kind(String type) throws ApiException {
        for (Deposit.Kind k : store.depositKinds) {
            if (k.type.equals(type)) return k;
        }
        throw new ApiException("保证金类型不存在");
    }

    private Deposit depositOf(Shop shop, String type) {
        for (Deposit d : store.deposits) {
            if (d.bussId == shop.id && d.type.equals(type)) return d;
        }
        return null;
    }

    /**
     * MarginData of one kind (general shop: "is", restaurant: "type"): ifPayment "0" and the
     * price when unpaid, else the deposit's id, status and a note.
     */
    private Object deposit(Req req) throws ApiException {
        Shop shop = shop(req);
        String type = req.str("is").isEmpty() ? req.need("type") : req.str("is");
        Deposit.Kind kind = kind(type);
        Deposit d = depositOf(shop, type);
        if (d == null) {
            return new Obj().with("ifPayment", "0").with("money", Util.money(kind.money)).with("status", "0")
                    .with("id", "").with("value", "");
        }
        String note = d.status.equals("1")
                ? "您已于" + d.created.substring(0, 10) + "缴纳<font color='#ff5000'>" + kind.name + "</font>"
                + Util.money(d.money) + "元"
                : "您的<font color='#ff5000'>" + kind.name + "</font>退还申请正在审核中";
        return new Obj().with("ifPayment", "1").with("money", Util.money(d.money)).with("status", d.status)
                .with("id", String.valueOf(d.id)).with("value", note);
    }

    /** Opens a payment order for a deposit: payType 1 Alipay, 2 WeChat; money the kind's price. */
    private Object payDeposit(Req req) throws ApiException {
        Shop shop = shop(req);
        double money = money(req);
        String type = req.str("type");
        boolean priced = false;
        for (Deposit.Kind k : store.depositKinds) {
            if ((type.isEmpty() || k.type.equals(type)) && k.money == money && depositOf(shop, k.type) == null) {
                priced = true;
            }
        }
        if (!priced) throw new ApiException("保证金金额不正确");
        return payData(newOrder(shop, "deposit", type, "", money, req.str("payType")));
    }

    /** The pay channel's report that a deposit order was paid: records the deposit of that type. */
    private Object depositPaid(Req req) throws ApiException {
        Shop shop = shop(req);
        String type = req.need("type");
        PayOrder order = unpaid(shop, "deposit", money(req));
        if (depositOf(shop, type) != null) throw new ApiException("保证金已缴纳");
        order.paid = true;
        Deposit d = new Deposit();
        d.id = nextId(store.deposits);
        d.bussId = shop.id;
        d.type = type;
        d.money = order.money;
        d.created = Util.now();
        store.deposits.add(d);
        shop.isRecord = 1;
        return done(req);
    }

    /** Asks for a paid deposit (id) back; it is then under review. */
    private Object returnDeposit(Req req) throws ApiException {
        Shop shop = shop(req);
        String id = req.need("id");
        for (Deposit d : store.deposits) {
            if (d.bussId != shop.id || !String.valueOf(d.id).equals(id)) continue;
            if (!d.status.equals("1")) throw new ApiException("已申请退还保证金，正在审核中");
            d.status = "2";
            shop.isRecordReturn = "1";
            return done(req);
        }
        throw new ApiException("保证金不存在");
    }

    // ---------------------------------------------------------------- payment orders

    /**
     * Opens a payment order for a paid service: month (or a goods' days) of the service type the
     * app bought at price; payType 1 Alipay, 2 WeChat.
     */
    private Object payService(Req req) throws ApiException {
        Shop shop = shop(req);
        String price = req.str("price");
        double money;
        try {
            money = Util.cents(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            throw new ApiException("请选择申请时间");
        }
        if (money <= 0) throw new ApiException("金额必须大于0");
        return payData(newOrder(shop, "service", req.str("status"), req.str("month"), money, req.str("payType")));
    }

    /** The pay channel's report that a service order (id, money) was paid. */
    private Object servicePaid(Req req) throws ApiException {
        Shop shop = shop(req);
        unpaid(shop, "service", money(req)).paid = true;
        return done(req);
    }

    PayOrder newOrder(Shop shop, String kind, String type, String months, double money, String payMethod)
            throws ApiException {
        if (!payMethod.equals("1") && !payMethod.equals("2")) throw new ApiException("请选择支付方式");
        PayOrder o = new PayOrder();
        o.id = nextId(store.payOrders);
        o.bussId = shop.id;
        o.kind = kind;
        o.type = type;
        o.months = months;
        o.money = money;
        o.payMethod = payMethod;
        o.created = Util.now();
        o.outTradeNo = "PO" + o.created.replaceAll("\\D", "") + o.id;
        store.payOrders.add(o);
        server.log("payment order " + o.outTradeNo + ": " + kind + " " + Util.money(money) + " by "
                + (payMethod.equals("2") ? "WeChat Pay" : "Alipay"));
        return o;
    }

    /** The newest unpaid order of that kind and amount. */
    private PayOrder unpaid(Shop shop, String kind, double money) throws ApiException {
        for (int i = store.payOrders.size() - 1; i >= 0; i--) {
            PayOrder o = store.payOrders.get(i);
            if (o.bussId == shop.id && o.kind.equals(kind) && !o.paid && o.money == money) return o;
        }
        throw new ApiException("未找到待支付订单");
    }

    /**
     * PayData for the order: for Alipay the order string the SDK takes; for WeChat Pay the fields
     * of its PayReq. Signed with a digest of the fields, as no merchant key exists here.
     */
    static Obj payData(PayOrder o) {
        String amount = Util.money(o.money);
        Obj data = new Obj().with("out_trade_no", o.outTradeNo);
        if (o.payMethod.equals("1")) {
            // Unlike Alipay's app pay order string, which carries out_trade_no and total_amount
            // inside a biz_content JSON parameter and is signed with the merchant's RSA key, this
            // string puts them as top-level parameters and signs it with a plain SHA-256 hex
            // digest, so Alipay's servers would not accept it as a valid order.
            String order = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.outTradeNo
                    + "&total_amount=" + amount;
            return data.with("pay", order + "&sign=" + digest(order));
        }
        // The prepay id here is a random token rather than one issued by WeChat's unified-order
        // API. paySign is a SHA-256 digest of prepay id, nonce, timestamp and amount with no API
        // key. WeChat Pay instead signs the sorted appid, noncestr, package, partnerid, prepayid
        // and timestamp fields together with the merchant's API key, and the amount is not among
        // them. A real WeChat Pay client would therefore reject this request.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = Util.token(8);
        String prepay = "wx" + Util.token(12);
        return data.with("appid", "wx-stand-in").with("partnerid", "stand-in").with("prepayid", prepay)
                .with("noncestr", nonce).with("timestamp", timestamp).with("package", "Sign=WXPay")
                .with("paySign", digest(prepay + nonce + timestamp + amount));
    }

    private static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
