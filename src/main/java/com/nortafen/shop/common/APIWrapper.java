/*
 * Holds one shared proxy for the backend's API interface and hands out requests through it.
 * getInstance resolves the base URL through HttpFactory on every call, and it builds a new
 * APIWrapper with a new proxy whenever that URL differs from the one the current instance was
 * built with. Every other method takes its request parameters as a string map, except
 * queryEarnCategory, which takes none. Each returns the proxy's Observable unchanged: nothing here
 * retries, caches, filters or switches threads, so callers choose schedulers and handle errors
 * when they subscribe.
 */
package com.nortafen.shop.common;

import com.ixvatro.android.request.HttpFactory;
import com.nortafen.shop.bean.DiscountData;
import com.nortafen.shop.bean.DiscountGoods;
import com.nortafen.shop.bean.NoticeInfo;
import com.nortafen.shop.friend.addFriend.AddFriendData;
import com.nortafen.shop.friend.book.entity.BookData;
import com.nortafen.shop.friend.entity.IsFriendData;
import com.nortafen.shop.friend.newFriend.entity.NewFriendData;
import com.nortafen.shop.home.OrderBackReasonData;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.home.orderDetail.entity.OrderDetailData;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.home.shop.shopDetail.entity.EvaluateData;
import com.nortafen.shop.invite.Bean.CompanyInfo;
import com.nortafen.shop.invite.Bean.InviteRank;
import com.nortafen.shop.invite.Bean.UserByCompany;
import com.nortafen.shop.invite.Bean.UserReward;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.address.entity.MeAddressData;
import com.nortafen.shop.me.administer.TogetherGoodsDetail;
import com.nortafen.shop.me.administer.newAdminister.model.CommentPeople;
import com.nortafen.shop.me.administer.newAdminister.model.CommentType;
import com.nortafen.shop.me.administer.oldAdminister.entity.OldAdministerData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;
import com.nortafen.shop.me.advertising.oldAdvertising.OldApplyData;
import com.nortafen.shop.me.applet.AppletCode;
import com.nortafen.shop.me.background.BackgroundData;
import com.nortafen.shop.me.bill.entity.MeBillData;
import com.nortafen.shop.me.card.entity.BankSelectData;
import com.nortafen.shop.me.card.entity.MeCardLvData;
import com.nortafen.shop.me.cashBack.CashBackBean;
import com.nortafen.shop.me.cashBack.EarnCategory;
import com.nortafen.shop.me.fragment.entity.MeFragmentData;
import com.nortafen.shop.me.info.entity.MeInfoData;
import com.nortafen.shop.me.margin.entity.MarginData;
import com.nortafen.shop.me.message.user.entity.UserMessageData;
import com.nortafen.shop.me.redPacket.entity.HotRedRedirect;
import com.nortafen.shop.me.redPacket.entity.ReaPacketRecordAData;
import com.nortafen.shop.me.redPacket.entity.RedPacketDetailData;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;
import com.nortafen.shop.me.setUp.entity.AboutUsData;
import com.nortafen.shop.me.setUp.entity.CheckVersionData;
import com.nortafen.shop.me.setUp.entity.PhoneData;
import com.nortafen.shop.me.shop.activity.entity.MeShopDetailData;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;
import com.nortafen.shop.me.shop.lv.entity.MeShopLvData;
import com.nortafen.shop.me.wallet.entity.MeWalletData;
import com.nortafen.shop.me.wallet.walletLv.entity.WalletLvData;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderData;
import com.nortafen.shop.order.fragment.subscribe.detail.entity.SubscribeOrderDetailData;
import com.nortafen.shop.order.fragment.subscribe.fragment.entity.SubscribeAllData;
import com.nortafen.shop.order.orderKid.entity.OrderKidData;
import com.nortafen.shop.register.entity.AreaData;
import com.nortafen.shop.register.entity.TypeData;
import com.nortafen.shop.register.entity.UserAgreementData;
import com.nortafen.shop.withdraw.WithCashRecord;
import com.nortafen.shop.withdraw.bean.AliAccount;
import com.nortafen.shop.withdraw.bean.CashLimit;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The general shop's backend (loginType 0). Each method sends the request of the API method of the
 * same name; the Observable is cold, so nothing goes out until it is subscribed.
 */
public class APIWrapper {
    /**
     * Base URL of the API service; it must end in "/".
     */
    public static final String BASE_URL = "https://www.shop.example/shopinter/";

    /**
     * The shared instance is replaced, not updated, when the base URL changes. A reference a
     * caller kept from before the change still sends to the old server.
     */
    private static APIWrapper instance;
    /**
     * The proxy of the API interface, built by HttpFactory for baseUrl; every public request
     * method delegates to the method of the same name on it.
     */
    private final API api;
    /**
     * The base URL after the server setting, as the proxy was built with.
     */
    private final String baseUrl;

    /**
     * Private, so getInstance is the only place that decides when a new proxy is needed.
     */
    private APIWrapper(String baseUrl) {
        this.baseUrl = baseUrl;
        // The proxy stays bound to this URL for the instance's whole life, which is why a new URL
        // needs a new APIWrapper rather than a changed field.
        api = HttpFactory.creatHttp(API.class, baseUrl);
    }

    /**
     * A change of the "shop.server" setting (e.g. a new test server) builds a new proxy.
     */
    public static synchronized APIWrapper getInstance() {
        // Resolved again on every call rather than cached, so the comparison below always sees the
        // value HttpFactory currently returns for BASE_URL.
        String url = HttpFactory.baseUrl(BASE_URL);
        // String equality decides reuse. While the resolved URL stays the same, the existing
        // instance comes back. Once it resolves to some other host's /shopinter/ path, the first
        // call after that builds a fresh instance and proxy. The method is synchronized so two
        // threads cannot each build one at the same moment.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new APIWrapper(url);
        }
        return instance;
    }

    /**
     * From here on, each method passes the caller's own map object to the proxy and adds no
     * entries of its own, so every parameter it sends has to be put in the map by the caller.
     */
    public Observable<Boolean> addBussDiscountType(Map<String, String> map) {
        return api.addBussDiscountType(map);
    }

    /**
     * Emits QueryPaymentTypeData, the same type that addRedCarousel, queryBusCarouselDetails and
     * queryRecommendBusDetails emit.
     */
    public Observable<QueryPaymentTypeData> addCarousel(Map<String, String> map) {
        return api.addCarousel(map);
    }

    public Observable<Boolean> addCashPwd(Map<String, String> map) {
        return api.addCashPwd(map);
    }

    /**
     * Adding a coupon and adding a promotion are separate endpoints here, though both emit a
     * Boolean.
     */
    public Observable<Boolean> addCoupon(Map<String, String> map) {
        return api.addCoupon(map);
    }

    /**
     * Emits an Integer, as editEarnCategoryGoods and deleteEarnCategoryGoods do; this class never
     * reads what the number holds.
     */
    public Observable<Integer> addEarnCategoryGoods(Map<String, String> map) {
        return api.addEarnCategoryGoods(map);
    }

    /**
     * Emits GoodsDetailsData, the same type that updateGoods and getGoodsDetails emit.
     */
    public Observable<GoodsDetailsData> addGoods(Map<String, String> map) {
        return api.addGoods(map);
    }

    public Observable<Boolean> addGoodsDiscount(Map<String, String> map) {
        return api.addGoodsDiscount(map);
    }

    /**
     * Only sends the record; it does not check that a payment took place.
     */
    public Observable<Boolean> addGoodsPayHistory(Map<String, String> map) {
        return api.addGoodsPayHistory(map);
    }

    public Observable<Boolean> addGoodsType(Map<String, String> map) {
        return api.addGoodsType(map);
    }

    public Observable<Boolean> addIncidental(Map<String, String> map) {
        return api.addIncidental(map);
    }

    public Observable<Boolean> addPromotion(Map<String, String> map) {
        return api.addPromotion(map);
    }

    public Observable<QueryPaymentTypeData> addRedCarousel(Map<String, String> map) {
        return api.addRedCarousel(map);
    }

    /**
     * agree, agreeBack, agreeBack2 and agreeRefuseBack are four distinct endpoints with the same
     * Boolean result. Nothing here chooses between them, so the caller must pick the one its flow
     * needs.
     */
    public Observable<Boolean> agree(Map<String, String> map) {
        return api.agree(map);
    }

    public Observable<Boolean> agreeBack(Map<String, String> map) {
        return api.agreeBack(map);
    }

    public Observable<Boolean> agreeBack2(Map<String, String> map) {
        return api.agreeBack2(map);
    }

    /**
     * The back-goods and barter-goods orders each have their own agree and refuse endpoints
     * further down; the result type does not tell them apart.
     */
    public Observable<Boolean> agreeBackGoodsOrder(Map<String, String> map) {
        return api.agreeBackGoodsOrder(map);
    }

    public Observable<Boolean> agreeBarterGoodsOrder(Map<String, String> map) {
        return api.agreeBarterGoodsOrder(map);
    }

    public Observable<Boolean> agreeRefuseBack(Map<String, String> map) {
        return api.agreeRefuseBack(map);
    }

    public Observable<Boolean> applyBussLove(Map<String, String> map) {
        return api.applyBussLove(map);
    }

    public Observable<Boolean> applySpecial(Map<String, String> map) {
        return api.applySpecial(map);
    }

    /**
     * One of several requests that emit PayData. Nothing here links a pay request to its later
     * success call, so any pairing is kept by the caller.
     */
    public Observable<PayData> applyTogetherBuyGoodsHotPay(Map<String, String> map) {
        return api.applyTogetherBuyGoodsHotPay(map);
    }

    public Observable<PayData> applyTogetherBuyPay(Map<String, String> map) {
        return api.applyTogetherBuyPay(map);
    }

    /**
     * auth, getLogin, mobileMsgLogin and the first two registration steps all emit LoginData. This
     * class stores none of it, so saving any session is up to the subscriber.
     */
    public Observable<LoginData> auth(Map<String, String> map) {
        return api.auth(map);
    }

    public Observable<Boolean> bindBank(Map<String, String> map) {
        return api.bindBank(map);
    }

    public Observable<Boolean> businessRefuseTaking(Map<String, String> map) {
        return api.businessRefuseTaking(map);
    }

    public Observable<Boolean> businessTaking(Map<String, String> map) {
        return api.businessTaking(map);
    }

    /**
     * cash and cashRebate are separate endpoints, and their records come from findCashList and
     * findCashRebateList respectively.
     */
    public Observable<Boolean> cash(Map<String, String> map) {
        return api.cash(map);
    }

    public Observable<Boolean> cashRebate(Map<String, String> map) {
        return api.cashRebate(map);
    }

    public Observable<Boolean> changePhone(Map<String, String> map) {
        return api.changePhone(map);
    }

    /**
     * Only asks the server; comparing versions or offering an update is not done here.
     */
    public Observable<CheckVersionData> checkAppVersion(Map<String, String> map) {
        return api.checkAppVersion(map);
    }

    public Observable<Boolean> checkBankCard(Map<String, String> map) {
        return api.checkBankCard(map);
    }

    public Observable<Boolean> checkCodeMsg(Map<String, String> map) {
        return api.checkCodeMsg(map);
    }

    public Observable<Boolean> checkForeignPwdCode(Map<String, String> map) {
        return api.checkForeignPwdCode(map);
    }

    /**
     * checkIsFriend, getUserInfoByUserId and invite all emit IsFriendData, so one handler type can
     * read any of the three.
     */
    public Observable<IsFriendData> checkIsFriend(Map<String, String> map) {
        return api.checkIsFriend(map);
    }

    public Observable<Boolean> checkUserPwd(Map<String, String> map) {
        return api.checkUserPwd(map);
    }

    public Observable<Boolean> closeShop(Map<String, String> map) {
        return api.closeShop(map);
    }

    public Observable<Boolean> companyConsumeOrder(Map<String, String> map) {
        return api.companyConsumeOrder(map);
    }

    /**
     * Which record it removes is decided by the map contents and the server, not by anything in
     * this method.
     */
    public Observable<Boolean> delete(Map<String, String> map) {
        return api.delete(map);
    }

    public Observable<Boolean> deleteBussDiscountType(Map<String, String> map) {
        return api.deleteBussDiscountType(map);
    }

    public Observable<Integer> deleteEarnCategoryGoods(Map<String, String> map) {
        return api.deleteEarnCategoryGoods(map);
    }

    public Observable<Boolean> deleteGoods(Map<String, String> map) {
        return api.deleteGoods(map);
    }

    public Observable<Boolean> deleteGoodsDiscount(Map<String, String> map) {
        return api.deleteGoodsDiscount(map);
    }

    public Observable<Boolean> deleteGoodsType(Map<String, String> map) {
        return api.deleteGoodsType(map);
    }

    public Observable<Boolean> deleteHistory(Map<String, String> map) {
        return api.deleteHistory(map);
    }

    /**
     * deleteUserAliWx and insertUserAliWx emit an Integer, while setUserDefaultAliWx emits a
     * Boolean.
     */
    public Observable<Integer> deleteUserAliWx(Map<String, String> map) {
        return api.deleteUserAliWx(map);
    }

    public Observable<Boolean> deliveredOrder(Map<String, String> map) {
        return api.deliveredOrder(map);
    }

    public Observable<Integer> editEarnCategoryGoods(Map<String, String> map) {
        return api.editEarnCategoryGoods(map);
    }

    /**
     * List-returning methods like this one pass on the proxy's lists as they are; no sorting,
     * filtering or merging of pages happens here.
     */
    public Observable<List<BankSelectData>> findAllBank(Map<String, String> map) {
        return api.findAllBank(map);
    }

    public Observable<List<ShopFragmentData>> findAllGoodsList(Map<String, String> map) {
        return api.findAllGoodsList(map);
    }

    public Observable<List<BackgroundData>> findBackGroundImageList(Map<String, String> map) {
        return api.findBackGroundImageList(map);
    }

    /**
     * findBusinessHomeOrderByState and findBusinessOrderByStateNew emit List<HomeAllData>, while
     * findBusinessOrderByState emits List<OrderData>. Code that switches between them must change
     * its item type too.
     */
    public Observable<List<HomeAllData>> findBusinessHomeOrderByState(Map<String, String> map) {
        return api.findBusinessHomeOrderByState(map);
    }

    public Observable<List<OrderData>> findBusinessOrderByState(Map<String, String> map) {
        return api.findBusinessOrderByState(map);
    }

    public Observable<List<HomeAllData>> findBusinessOrderByStateNew(Map<String, String> map) {
        return api.findBusinessOrderByStateNew(map);
    }

    public Observable<List<TypeData>> findBusinessType(Map<String, String> map) {
        return api.findBusinessType(map);
    }

    /**
     * findBussinessWallet and getBussDefaultBankCard both emit MeWalletData.
     */
    public Observable<MeWalletData> findBussinessWallet(Map<String, String> map) {
        return api.findBussinessWallet(map);
    }

    public Observable<List<WalletLvData>> findCashList(Map<String, String> map) {
        return api.findCashList(map);
    }

    public Observable<List<WalletLvData>> findCashRebateList(Map<String, String> map) {
        return api.findCashRebateList(map);
    }

    public Observable<List<AddFriendData>> findFriendsByAccount(Map<String, String> map) {
        return api.findFriendsByAccount(map);
    }

    /**
     * Emits CashBackBean, the type queryEarnCategoryGoodsByBussId also emits.
     */
    public Observable<CashBackBean> findGoodsNotBussId(Map<String, String> map) {
        return api.findGoodsNotBussId(map);
    }

    public Observable<List<ShopFragmentData>> findGoodsOrderByState(Map<String, String> map) {
        return api.findGoodsOrderByState(map);
    }

    public Observable<List<MeShopLvData>> findGoodsTypeByBussinessId(Map<String, String> map) {
        return api.findGoodsTypeByBussinessId(map);
    }

    /**
     * findLldFriend and getFriendList both emit List<BookData>.
     */
    public Observable<List<BookData>> findLldFriend(Map<String, String> map) {
        return api.findLldFriend(map);
    }

    public Observable<OrderCount> findOrderCountByType(Map<String, String> map) {
        return api.findOrderCountByType(map);
    }

    public Observable<List<OldAdministerData>> findPromotionByState(Map<String, String> map) {
        return api.findPromotionByState(map);
    }

    public Observable<List<ReaPacketRecordAData>> findReaPacketRecord(Map<String, String> map) {
        return api.findReaPacketRecord(map);
    }

    public Observable<List<UserByCompany>> findUsersByCompanyId(Map<String, String> map) {
        return api.findUsersByCompanyId(map);
    }

    public Observable<List<UserReward>> findUsersRewardByCompanyId(Map<String, String> map) {
        return api.findUsersRewardByCompanyId(map);
    }

    /**
     * firstOpenHotRedirect, queryByBussId and successHotRedirect all emit HotRedRedirect.
     */
    public Observable<HotRedRedirect> firstOpenHotRedirect(Map<String, String> map) {
        return api.firstOpenHotRedirect(map);
    }

    public Observable<AboutUsData> getAbout(Map<String, String> map) {
        return api.getAbout(map);
    }

    public Observable<Boolean> getBankCode(Map<String, String> map) {
        return api.getBankCode(map);
    }

    public Observable<MeWalletData> getBussDefaultBankCard(Map<String, String> map) {
        return api.getBussDefaultBankCard(map);
    }

    public Observable<MeAddressData> getBussDetails(Map<String, String> map) {
        return api.getBussDetails(map);
    }

    /**
     * Like the other code-request methods (getBankCode, getCodeByPhone, getCodeForRegister,
     * getForeignPwdCode, getCheckForeignPwdCode), it only emits a Boolean. Any code is checked
     * through separate calls such as checkCodeMsg or checkForeignPwdCode.
     */
    public Observable<Boolean> getChangeAccountNewMobileMsg(Map<String, String> map) {
        return api.getChangeAccountNewMobileMsg(map);
    }

    public Observable<Boolean> getCheckForeignPwdCode(Map<String, String> map) {
        return api.getCheckForeignPwdCode(map);
    }

    public Observable<List<AreaData>> getCityByPid(Map<String, String> map) {
        return api.getCityByPid(map);
    }

    public Observable<Boolean> getCodeByPhone(Map<String, String> map) {
        return api.getCodeByPhone(map);
    }

    public Observable<Boolean> getCodeForRegister(Map<String, String> map) {
        return api.getCodeForRegister(map);
    }

    public Observable<EvaluateData> getCommentByBussId(Map<String, String> map) {
        return api.getCommentByBussId(map);
    }

    public Observable<CompanyInfo> getCompanyInfo(Map<String, String> map) {
        return api.getCompanyInfo(map);
    }

    public Observable<Boolean> getFeedback(Map<String, String> map) {
        return api.getFeedback(map);
    }

    public Observable<Boolean> getForeignPwd(Map<String, String> map) {
        return api.getForeignPwd(map);
    }

    public Observable<Boolean> getForeignPwdCode(Map<String, String> map) {
        return api.getForeignPwdCode(map);
    }

    public Observable<List<BookData>> getFriendList(Map<String, String> map) {
        return api.getFriendList(map);
    }

    public Observable<GoodsDetailsData> getGoodsDetails(Map<String, String> map) {
        return api.getGoodsDetails(map);
    }

    public Observable<InviteRank> getInviteNumRankList(Map<String, String> map) {
        return api.getInviteNumRankList(map);
    }

    /**
     * Written with the fully qualified system.entity MessageData, as getMessageList is. In this
     * file the simple name MessageData is not imported, so it would mean
     * com.nortafen.shop.common.MessageData instead.
     */
    public Observable<com.nortafen.shop.me.message.system.entity.MessageData> getLinkUrlById(Map<String, String> map) {
        return api.getLinkUrlById(map);
    }

    public Observable<LoginData> getLogin(Map<String, String> map) {
        return api.getLogin(map);
    }

    public Observable<MeBillData> getMeBillLv(Map<String, String> map) {
        return api.getMeBillLv(map);
    }

    /**
     * getMeCardLv emits a list of cards, and findAllBank emits the list of banks to pick from.
     */
    public Observable<List<MeCardLvData>> getMeCardLv(Map<String, String> map) {
        return api.getMeCardLv(map);
    }

    public Observable<List<MeShopDetailData>> getMeShopDetailList(Map<String, String> map) {
        return api.getMeShopDetailList(map);
    }

    public Observable<List<com.nortafen.shop.me.message.system.entity.MessageData>> getMessageList(Map<String, String> map) {
        return api.getMessageList(map);
    }

    public Observable<PhoneData> getMobiles(Map<String, String> map) {
        return api.getMobiles(map);
    }

    public Observable<List<NewFriendData>> getNewFriendList(Map<String, String> map) {
        return api.getNewFriendList(map);
    }

    public Observable<NoticeInfo> getNotice(Map<String, String> map) {
        return api.getNotice(map);
    }

    public Observable<List<ShopFragmentData>> getNowAdvertisingList(Map<String, String> map) {
        return api.getNowAdvertisingList(map);
    }

    public Observable<List<OldApplyData>> getOldApply(Map<String, String> map) {
        return api.getOldApply(map);
    }

    /**
     * Looked up by order number, so the map must carry the order's number.
     */
    public Observable<OrderDetailData> getOrderDetailsByOrderNumber(Map<String, String> map) {
        return api.getOrderDetailsByOrderNumber(map);
    }

    public Observable<List<OrderKidData>> getOrderStateDetail(Map<String, String> map) {
        return api.getOrderStateDetail(map);
    }

    public Observable<List<OrderBackReasonData>> getReasonList(Map<String, String> map) {
        return api.getReasonList(map);
    }

    public Observable<RedPacketDetailData> getRedPacketById(Map<String, String> map) {
        return api.getRedPacketById(map);
    }

    public Observable<SubscribeOrderDetailData> getReservationOrderDetails(Map<String, String> map) {
        return api.getReservationOrderDetails(map);
    }

    /**
     * CountData is not imported, so under Java's name rules it is the type
     * com.nortafen.shop.common.CountData from this package.
     */
    public Observable<CountData> getTrendCountAndOrderCount(Map<String, String> map) {
        return api.getTrendCountAndOrderCount(map);
    }

    public Observable<MeFragmentData> getUser(Map<String, String> map) {
        return api.getUser(map);
    }

    public Observable<MeInfoData> getUserInfo(Map<String, String> map) {
        return api.getUserInfo(map);
    }

    public Observable<IsFriendData> getUserInfoByUserId(Map<String, String> map) {
        return api.getUserInfoByUserId(map);
    }

    public Observable<List<UserMessageData>> getUserMessageList(Map<String, String> map) {
        return api.getUserMessageList(map);
    }

    /**
     * goodsDown and goodsUp are two endpoints, not one call with a flag.
     */
    public Observable<Boolean> goodsDown(Map<String, String> map) {
        return api.goodsDown(map);
    }

    public Observable<Boolean> goodsUp(Map<String, String> map) {
        return api.goodsUp(map);
    }

    public Observable<Boolean> ignore(Map<String, String> map) {
        return api.ignore(map);
    }

    public Observable<Integer> insertUserAliWx(Map<String, String> map) {
        return api.insertUserAliWx(map);
    }

    public Observable<IsFriendData> invite(Map<String, String> map) {
        return api.invite(map);
    }

    /**
     * Emits a List of AppletCode values.
     */
    public Observable<List<AppletCode>> mergeQrcodeImage(Map<String, String> map) {
        return api.mergeQrcodeImage(map);
    }

    public Observable<LoginData> mobileMsgLogin(Map<String, String> map) {
        return api.mobileMsgLogin(map);
    }

    public Observable<Boolean> modifyDisplayName(Map<String, String> map) {
        return api.modifyDisplayName(map);
    }

    /**
     * Creating a red packet emits PayData, like the other pay requests, rather than a Boolean.
     */
    public Observable<PayData> newAddRedPacket(Map<String, String> map) {
        return api.newAddRedPacket(map);
    }

    /**
     * This MessageData is the unimported simple name, so it is
     * com.nortafen.shop.common.MessageData, a different type from the one getLinkUrlById and
     * getMessageList emit.
     */
    public Observable<MessageData> newDeleteTogetherBuyById(Map<String, String> map) {
        return api.newDeleteTogetherBuyById(map);
    }

    public Observable<List<SubscribeAllData>> newGetReservationOrderList(Map<String, String> map) {
        return api.newGetReservationOrderList(map);
    }

    /**
     * Creating a together-buy emits only a Boolean, while deleting one through
     * newDeleteTogetherBuyById emits MessageData.
     */
    public Observable<Boolean> newInsertTogetherBuy(Map<String, String> map) {
        return api.newInsertTogetherBuy(map);
    }

    public Observable<Boolean> openShop(Map<String, String> map) {
        return api.openShop(map);
    }

    public Observable<PayData> openWxMiniProgram(Map<String, String> map) {
        return api.openWxMiniProgram(map);
    }

    /**
     * payDeposit and successPayDeposit are separate requests; a deposit is not marked paid here
     * unless the caller also sends successPayDeposit.
     */
    public Observable<PayData> payDeposit(Map<String, String> map) {
        return api.payDeposit(map);
    }

    public Observable<PayData> payInfo(Map<String, String> map) {
        return api.payInfo(map);
    }

    /**
     * Like payDeposit, this is paired with its own success call, successPaymentMoney, which the
     * caller sends separately.
     */
    public Observable<PayData> paymentMoney(Map<String, String> map) {
        return api.paymentMoney(map);
    }

    public Observable<List<AliAccount>> queryAliWxListByUserId(Map<String, String> map) {
        return api.queryAliWxListByUserId(map);
    }

    public Observable<QueryPaymentTypeData> queryBusCarouselDetails(Map<String, String> map) {
        return api.queryBusCarouselDetails(map);
    }

    /**
     * Discount types come back as List<DiscountData>; addBussDiscountType and
     * deleteBussDiscountType change them.
     */
    public Observable<List<DiscountData>> queryBussDiscountType(Map<String, String> map) {
        return api.queryBussDiscountType(map);
    }

    public Observable<HotRedRedirect> queryByBussId(Map<String, String> map) {
        return api.queryByBussId(map);
    }

    /**
     * The only request method without parameters; the proxy call carries no map at all.
     */
    public Observable<List<EarnCategory>> queryEarnCategory() {
        return api.queryEarnCategory();
    }

    public Observable<CashBackBean> queryEarnCategoryGoodsByBussId(Map<String, String> map) {
        return api.queryEarnCategoryGoodsByBussId(map);
    }

    /**
     * Emits an Integer count, unlike the two DiscountGoods page queries below.
     */
    public Observable<Integer> queryGoodsCountByDiscount(Map<String, String> map) {
        return api.queryGoodsCountByDiscount(map);
    }

    /**
     * queryGoodsPageByTypeId and queryPageDiscountGoods both emit DiscountGoods.
     */
    public Observable<DiscountGoods> queryGoodsPageByTypeId(Map<String, String> map) {
        return api.queryGoodsPageByTypeId(map);
    }

    public Observable<DiscountGoods> queryPageDiscountGoods(Map<String, String> map) {
        return api.queryPageDiscountGoods(map);
    }

    public Observable<List<QueryPaymentTypeData>> queryPaymentType(Map<String, String> map) {
        return api.queryPaymentType(map);
    }

    /**
     * Emits List<RedPacketTime>, while queryPaymentType emits List<QueryPaymentTypeData>.
     */
    public Observable<List<RedPacketTime>> queryPaymentTypePacket(Map<String, String> map) {
        return api.queryPaymentTypePacket(map);
    }

    public Observable<QueryPaymentTypeData> queryRecommendBusDetails(Map<String, String> map) {
        return api.queryRecommendBusDetails(map);
    }

    public Observable<TogetherGoodsDetail> queryTogetherBuyGoodDetails(Map<String, String> map) {
        return api.queryTogetherBuyGoodDetails(map);
    }

    public Observable<List<ShopFragmentData>> queryTogetherBuyGoods(Map<String, String> map) {
        return api.queryTogetherBuyGoods(map);
    }

    /**
     * The together-buy queries each emit their own model: goods lists, detail, people count and
     * type.
     */
    public Observable<List<CommentPeople>> queryTogetherBuyPeopleCount(Map<String, String> map) {
        return api.queryTogetherBuyPeopleCount(map);
    }

    public Observable<List<CommentType>> queryTogetherBuyType(Map<String, String> map) {
        return api.queryTogetherBuyType(map);
    }

    public Observable<MarginData> queryTypeMoney(Map<String, String> map) {
        return api.queryTypeMoney(map);
    }

    /**
     * Emits CashLimit.
     */
    public Observable<CashLimit> queryUserCashLimitMoney(Map<String, String> map) {
        return api.queryUserCashLimitMoney(map);
    }

    /**
     * The red-packet cash history comes back as a single WithCashRecord, not a list.
     */
    public Observable<WithCashRecord> queryUserRedPacketCashHistory(Map<String, String> map) {
        return api.queryUserRedPacketCashHistory(map);
    }

    public Observable<Boolean> refuseBackGoodsOrder(Map<String, String> map) {
        return api.refuseBackGoodsOrder(map);
    }

    public Observable<Boolean> refuseBarterGoodsOrder(Map<String, String> map) {
        return api.refuseBarterGoodsOrder(map);
    }

    /**
     * The three registration steps are separate requests, and this class keeps no state between
     * them. Anything one step returns that a later step needs has to be carried in the caller's
     * next map.
     */
    public Observable<LoginData> registerFirstStep(Map<String, String> map) {
        return api.registerFirstStep(map);
    }

    public Observable<LoginData> registerSecondStep(Map<String, String> map) {
        return api.registerSecondStep(map);
    }

    /**
     * The last step emits only a Boolean, unlike the first two, which emit LoginData.
     */
    public Observable<Boolean> registerThirdStep(Map<String, String> map) {
        return api.registerThirdStep(map);
    }

    public Observable<Boolean> removeOrderCompanyStatus(Map<String, String> map) {
        return api.removeOrderCompanyStatus(map);
    }

    /**
     * Returning a deposit is its own endpoint, apart from payDeposit and successPayDeposit.
     */
    public Observable<Boolean> returnDepositMoney(Map<String, String> map) {
        return api.returnDepositMoney(map);
    }

    public Observable<Boolean> setRecommend(Map<String, String> map) {
        return api.setRecommend(map);
    }

    public Observable<Boolean> setUserDefaultAliWx(Map<String, String> map) {
        return api.setUserDefaultAliWx(map);
    }

    /**
     * successHotRedirect emits HotRedRedirect, while successPayDeposit and successPaymentMoney
     * below emit only a Boolean.
     */
    public Observable<HotRedRedirect> successHotRedirect(Map<String, String> map) {
        return api.successHotRedirect(map);
    }

    public Observable<Boolean> successPayDeposit(Map<String, String> map) {
        return api.successPayDeposit(map);
    }

    public Observable<Boolean> successPaymentMoney(Map<String, String> map) {
        return api.successPaymentMoney(map);
    }

    public Observable<Boolean> sureRetunGoods(Map<String, String> map) {
        return api.sureRetunGoods(map);
    }

    /**
     * togetherBuyPay emits PayData, and togetherBuyPaySuccess below is the separate report sent
     * after payment.
     */
    public Observable<PayData> togetherBuyPay(Map<String, String> map) {
        return api.togetherBuyPay(map);
    }

    public Observable<Boolean> togetherBuyPaySuccess(Map<String, String> map) {
        return api.togetherBuyPaySuccess(map);
    }

    /**
     * Emits a Boolean like bindBank.
     */
    public Observable<Boolean> unBundling(Map<String, String> map) {
        return api.unBundling(map);
    }

    public Observable<Boolean> updateBusinessBackgroundPic(Map<String, String> map) {
        return api.updateBusinessBackgroundPic(map);
    }

    /**
     * updateBussDetails changes what getBussDetails returns, but nothing here refreshes that data
     * afterwards.
     */
    public Observable<Boolean> updateBussDetails(Map<String, String> map) {
        return api.updateBussDetails(map);
    }

    public Observable<Boolean> updateCashPwd(Map<String, String> map) {
        return api.updateCashPwd(map);
    }

    /**
     * updateGoods emits the same GoodsDetailsData as addGoods, so the result can update a goods
     * screen directly.
     */
    public Observable<GoodsDetailsData> updateGoods(Map<String, String> map) {
        return api.updateGoods(map);
    }

    /**
     * Emits only a Boolean.
     */
    public Observable<Boolean> updateGoodsTypeOrder(Map<String, String> map) {
        return api.updateGoodsTypeOrder(map);
    }

    public Observable<Boolean> updateOrderMoney(Map<String, String> map) {
        return api.updateOrderMoney(map);
    }

    /**
     * Emits only a Boolean.
     */
    public Observable<Boolean> updateSpec(Map<String, String> map) {
        return api.updateSpec(map);
    }

    /**
     * Emits only a Boolean, so fresh user data means a new getUserInfo call.
     */
    public Observable<Boolean> updateUserInfo(Map<String, String> map) {
        return api.updateUserInfo(map);
    }

    /**
     * updateUserPwd and updateCashPwd are separate endpoints; checkUserPwd checks the first.
     */
    public Observable<Boolean> updateUserPwd(Map<String, String> map) {
        return api.updateUserPwd(map);
    }

    /**
     * Only sends what is in the map and emits a Boolean.
     */
    public Observable<Boolean> updateWuLiuNo(Map<String, String> map) {
        return api.updateWuLiuNo(map);
    }

    /**
     * The parameter is named stringMap but is passed on exactly like map in the other methods.
     */
    public Observable<UserAgreementData> userAgreement(Map<String, String> stringMap) {
        return api.userAgreement(stringMap);
    }

    /**
     * A cash request that emits only a Boolean; queryUserCashLimitMoney and
     * queryUserRedPacketCashHistory read the related figures.
     */
    public Observable<Boolean> userApplyRedPacketCash(Map<String, String> map) {
        return api.userApplyRedPacketCash(map);
    }
}
