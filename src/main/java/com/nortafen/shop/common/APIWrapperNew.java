/*
 * Routes every backend call of the shop app through one shared proxy of the Apis interface, built
 * for the base URL that is current when it is first needed. Callers first get the shared wrapper
 * from getInstance. That method works out the base URL again and rebuilds the whole wrapper
 * whenever the stored URL differs. Every other method hands its parameter map, or nothing,
 * straight to the same-named proxy method and returns that Observable unchanged. The static
 * instance and its two final fields are the only state, and they change together only by swapping
 * in a new wrapper.
 */
package com.nortafen.shop.common;

import com.ixvatro.android.request.HttpFactory;
import com.nortafen.shop.bean.AddTogetherData;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.DiscountData;
import com.nortafen.shop.bean.FoodsBean;
import com.nortafen.shop.bean.FoodsCategory;
import com.nortafen.shop.bean.GroupBean;
import com.nortafen.shop.bean.GroupCategory;
import com.nortafen.shop.bean.Holiday;
import com.nortafen.shop.bean.ResturantShopDetail;
import com.nortafen.shop.bean.SelectedGroupGoods;
import com.nortafen.shop.bean.ShopTag;
import com.nortafen.shop.bean.TakeOutCategory;
import com.nortafen.shop.bean.TakeOutPublished;
import com.nortafen.shop.bean.TogetherInfo;
import com.nortafen.shop.bean.UnuseOrderCount;
import com.nortafen.shop.foodbeverages.model.AllFoods;
import com.nortafen.shop.foodbeverages.model.ConfirmData;
import com.nortafen.shop.foodbeverages.model.DiscountFoods;
import com.nortafen.shop.foodbeverages.model.FoodsModel;
import com.nortafen.shop.foodbeverages.model.InviteRankModel;
import com.nortafen.shop.foodbeverages.model.OldFoodAdministerData;
import com.nortafen.shop.foodbeverages.model.OnLineGoods;
import com.nortafen.shop.foodbeverages.model.RedpacketRecord;
import com.nortafen.shop.foodbeverages.model.TakeAwayCommentModel;
import com.nortafen.shop.foodbeverages.model.TogetherGoodsDetail;
import com.nortafen.shop.foodbeverages.model.TogetherOrder;
import com.nortafen.shop.foodbeverages.model.TogetherOrderDetailData;
import com.nortafen.shop.foodbeverages.model.UserByCompanyModel;
import com.nortafen.shop.foodbeverages.model.UserRewardModel;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.home.orderDetail.entity.OrderDetailData;
import com.nortafen.shop.invite.Bean.CompanyInfo;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;
import com.nortafen.shop.me.advertising.oldAdvertising.OldApplyData;
import com.nortafen.shop.me.applet.AppletCode;
import com.nortafen.shop.me.bill.entity.MeBillData;
import com.nortafen.shop.me.card.entity.BankSelectData;
import com.nortafen.shop.me.card.entity.MeCardLvData;
import com.nortafen.shop.me.fragment.entity.MeFragmentData;
import com.nortafen.shop.me.info.entity.MeInfoData;
import com.nortafen.shop.me.margin.entity.MarginData;
import com.nortafen.shop.me.redPacket.entity.HotRedRedirect;
import com.nortafen.shop.me.redPacket.entity.RedPacketDetailData;
import com.nortafen.shop.me.setUp.entity.AboutUsData;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;
import com.nortafen.shop.me.wallet.entity.MeWalletData;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;
import com.nortafen.shop.register.entity.AreaData;
import com.nortafen.shop.register.entity.TypeData;
import com.nortafen.shop.withdraw.WithCashRecord;
import com.nortafen.shop.withdraw.bean.AliAccount;
import com.nortafen.shop.withdraw.bean.CashLimit;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The restaurant's backend (loginType 1). Each method sends the request of the Apis method of the
 * same name; the Observable is cold, so nothing goes out until it is subscribed.
 */
public class APIWrapperNew {
    /**
     * Base URL of the Apis service; it must end in "/".
     */
    public static final String BASE_URL = "https://www.mall.example/mallinter/";

    /**
     * Shared wrapper, read and replaced only inside the synchronized getInstance. It is null until
     * the first call and afterwards holds the wrapper built for the last URL that getInstance
     * computed.
     */
    private static APIWrapperNew instance;
    /**
     * Proxy built by HttpFactory for baseUrl, and every public method below is a one-line
     * delegation to it. A new endpoint therefore needs both a declaration in Apis and a matching
     * pass-through here with the same name and return type.
     */
    private final Apis api;
    /**
     * The base URL after the server setting, as the proxy was built with.
     */
    private final String baseUrl;

    /**
     * Private, so wrappers are made only by getInstance, which keeps the stored instance and its
     * URL in step.
     */
    private APIWrapperNew(String baseUrl) {
        // Stored before the proxy is built, because getInstance compares the newly computed URL
        // with this exact string to decide whether the proxy is still current.
        this.baseUrl = baseUrl;
        // Built once per wrapper. Both fields are final, so a wrapper can never hold a proxy for
        // one URL while reporting another.
        api = HttpFactory.creatHttp(Apis.class, baseUrl);
    }

    /**
     * A change of the "shop.server" setting (e.g. a new test server) builds a new proxy.
     */
    public static synchronized APIWrapperNew getInstance() {
        // Worked out again on every call rather than cached. A changed server setting therefore
        // takes effect at the next getInstance without restarting the app.
        String url = HttpFactory.baseUrl(BASE_URL);
        // The null test comes first, so the short-circuiting || never reads instance.baseUrl
        // before a wrapper exists. When the stored URL and the new one are different strings, for
        // example after the setting moves away from BASE_URL, the whole wrapper is replaced rather
        // than just its proxy.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new APIWrapperNew(url);
        }
        // A caller that keeps this reference across a setting change still talks to the old
        // wrapper and its old URL. Code that must follow the current server should call
        // getInstance for each request.
        return instance;
    }

    /**
     * Like every method below, the map is passed to the proxy untouched. This class adds no keys,
     * so every field the endpoint needs must already be in map when it is called.
     */
    public Observable<BaseData> Bundling(Map<String, String> map) {
        return api.Bundling(map);
    }

    public Observable<BaseData> addBussDiscountType(Map<String, String> map) {
        return api.addBussDiscountType(map);
    }

    public Observable<BaseData> addCoupon(Map<String, String> map) {
        return api.addCoupon(map);
    }

    public Observable<BaseData> addGoods(Map<String, String> map) {
        return api.addGoods(map);
    }

    public Observable<BaseData> addGoodsDiscount(Map<String, String> map) {
        return api.addGoodsDiscount(map);
    }

    public Observable<BaseData> addGoodsType(Map<String, String> map) {
        return api.addGoodsType(map);
    }

    public Observable<BaseData> addPromotion(Map<String, String> map) {
        return api.addPromotion(map);
    }

    /**
     * Unlike the add methods around it, this one answers with PayData, the same type that
     * openWxMiniProgram and the five pay methods return. One PayData handler can serve all seven.
     */
    public Observable<PayData> addRedPacket(Map<String, String> map) {
        return api.addRedPacket(map);
    }

    /**
     * Returns AddTogetherData, the type updateStepOne also returns. Creating and editing this
     * first step give the caller the same shape of answer.
     */
    public Observable<AddTogetherData> addStepOne(Map<String, String> map) {
        return api.addStepOne(map);
    }

    public Observable<BaseData> addTakeAway(Map<String, String> map) {
        return api.addTakeAway(map);
    }

    public Observable<BaseData> agreeBack(Map<String, String> map) {
        return api.agreeBack(map);
    }

    /**
     * Takes a map like agreeBack, but its answer is typed as a bare Boolean rather than BaseData,
     * so a subscriber gets no BaseData fields from it.
     */
    public Observable<Boolean> agreeBack2(Map<String, String> map) {
        return api.agreeBack2(map);
    }

    public Observable<BaseData> applyBussLove(Map<String, String> map) {
        return api.applyBussLove(map);
    }

    public Observable<BaseData> businessRefuseTaking(Map<String, String> map) {
        return api.businessRefuseTaking(map);
    }

    public Observable<BaseData> businessTaking(Map<String, String> map) {
        return api.businessTaking(map);
    }

    /**
     * The only method here whose result is ConfirmData.
     */
    public Observable<ConfirmData> bussConfirmConsumeOrder(Map<String, String> map) {
        return api.bussConfirmConsumeOrder(map);
    }

    public Observable<BaseData> cancelSuperGoods(Map<String, String> map) {
        return api.cancelSuperGoods(map);
    }

    /**
     * cash and cashRebate both answer with plain BaseData. Any result beyond what BaseData carries
     * must come from another call, such as queryBussCashHistory.
     */
    public Observable<BaseData> cash(Map<String, String> map) {
        return api.cash(map);
    }

    public Observable<BaseData> cashRebate(Map<String, String> map) {
        return api.cashRebate(map);
    }

    public Observable<BaseData> changeAllOrOne(Map<String, String> map) {
        return api.changeAllOrOne(map);
    }

    public Observable<BaseData> changePhone(Map<String, String> map) {
        return api.changePhone(map);
    }

    public Observable<BaseData> checkBankCard(Map<String, String> map) {
        return api.checkBankCard(map);
    }

    public Observable<BaseData> checkCodeMsg(Map<String, String> map) {
        return api.checkCodeMsg(map);
    }

    public Observable<BaseData> checkForeignPwdCode(Map<String, String> map) {
        return api.checkForeignPwdCode(map);
    }

    public Observable<BaseData> checkUserPwd(Map<String, String> map) {
        return api.checkUserPwd(map);
    }

    public Observable<BaseData> deleteBussDiscountType(Map<String, String> map) {
        return api.deleteBussDiscountType(map);
    }

    public Observable<BaseData> deleteGoods(Map<String, String> map) {
        return api.deleteGoods(map);
    }

    public Observable<BaseData> deleteGoodsDiscount(Map<String, String> map) {
        return api.deleteGoodsDiscount(map);
    }

    public Observable<BaseData> deleteGoodsSpecValue(Map<String, String> map) {
        return api.deleteGoodsSpecValue(map);
    }

    public Observable<BaseData> deleteGoodsType(Map<String, String> map) {
        return api.deleteGoodsType(map);
    }

    public Observable<BaseData> deleteTakeaway(Map<String, String> map) {
        return api.deleteTakeaway(map);
    }

    public Observable<BaseData> deleteUserAliWx(Map<String, String> map) {
        return api.deleteUserAliWx(map);
    }

    /**
     * The only method returning OnLineGoods.
     */
    public Observable<OnLineGoods> findAllGoodsList(Map<String, String> map) {
        return api.findAllGoodsList(map);
    }

    /**
     * Here and in the other List-typed results, each emitted item is a whole List, so the
     * subscriber receives the collection at once and iterates it itself.
     */
    public Observable<List<BankSelectData>> findBank(Map<String, String> map) {
        return api.findBank(map);
    }

    public Observable<OrderCount> findBusOrderCount(Map<String, String> map) {
        return api.findBusOrderCount(map);
    }

    public Observable<List<HomeAllData>> findBusinessOrderByState(Map<String, String> map) {
        return api.findBusinessOrderByState(map);
    }

    public Observable<List<TogetherOrder>> findBusinessTogetherOrderByState(Map<String, String> map) {
        return api.findBusinessTogetherOrderByState(map);
    }

    /**
     * One of two methods with no parameter, the other being getTogetherBuyTypeList. Nothing from
     * this layer goes into its request.
     */
    public Observable<List<TypeData>> findBusinessType() {
        return api.findBusinessType();
    }

    public Observable<List<ShopTag>> findBussTagByBussId(Map<String, String> map) {
        return api.findBussTagByBussId(map);
    }

    public Observable<MeWalletData> findBussinessWallet(Map<String, String> map) {
        return api.findBussinessWallet(map);
    }

    /**
     * Shares FoodsModel with querySuperGoodsPage, so both results can be shown by the same code.
     */
    public Observable<FoodsModel> findGoodsIsSuperList(Map<String, String> map) {
        return api.findGoodsIsSuperList(map);
    }

    public Observable<AllFoods> findGoodsOrderByState(Map<String, String> map) {
        return api.findGoodsOrderByState(map);
    }

    public Observable<List<FoodsCategory>> findGoodsTypeByBussId(Map<String, String> map) {
        return api.findGoodsTypeByBussId(map);
    }

    public Observable<List<Holiday>> findListByCurrentDate(Map<String, String> map) {
        return api.findListByCurrentDate(map);
    }

    public Observable<List<OldFoodAdministerData>> findPromotionByState(Map<String, String> map) {
        return api.findPromotionByState(map);
    }

    public Observable<RedpacketRecord> findReaPacketRecord(Map<String, String> map) {
        return api.findReaPacketRecord(map);
    }

    public Observable<UserByCompanyModel> findUsersByCompanyId(Map<String, String> map) {
        return api.findUsersByCompanyId(map);
    }

    public Observable<UserRewardModel> findUsersRewardByCompanyId(Map<String, String> map) {
        return api.findUsersRewardByCompanyId(map);
    }

    /**
     * Returns HotRedRedirect, as queryByBussId also does.
     */
    public Observable<HotRedRedirect> firstOpenHotRedirect(Map<String, String> map) {
        return api.firstOpenHotRedirect(map);
    }

    public Observable<AboutUsData> getAbout(Map<String, String> map) {
        return api.getAbout(map);
    }

    public Observable<BaseData> getBankCode(Map<String, String> map) {
        return api.getBankCode(map);
    }

    public Observable<TogetherInfo> getBaseInfoById(Map<String, String> map) {
        return api.getBaseInfoById(map);
    }

    /**
     * The only method returning ResturantShopDetail; the type name is spelled as it stands in its
     * import.
     */
    public Observable<ResturantShopDetail> getBussDetails(Map<String, String> map) {
        return api.getBussDetails(map);
    }

    public Observable<GroupBean> getByBussId(Map<String, String> map) {
        return api.getByBussId(map);
    }

    public Observable<BaseData> getChangeAccountNewMobileMsg(Map<String, String> map) {
        return api.getChangeAccountNewMobileMsg(map);
    }

    public Observable<BaseData> getCheckForeignPwdCode(Map<String, String> map) {
        return api.getCheckForeignPwdCode(map);
    }

    public Observable<List<AreaData>> getCityByParentId(Map<String, String> map) {
        return api.getCityByParentId(map);
    }

    public Observable<BaseData> getCodeByPhone(Map<String, String> map) {
        return api.getCodeByPhone(map);
    }

    public Observable<BaseData> getCodeForRegister(Map<String, String> map) {
        return api.getCodeForRegister(map);
    }

    public Observable<TogetherGoodsDetail> getDetailsById(Map<String, String> map) {
        return api.getDetailsById(map);
    }

    public Observable<SelectedGroupGoods> getDetailsByTogetherbuyId(Map<String, String> map) {
        return api.getDetailsByTogetherbuyId(map);
    }

    public Observable<BaseData> getFeedback(Map<String, String> map) {
        return api.getFeedback(map);
    }

    public Observable<BaseData> getForeignPwd(Map<String, String> map) {
        return api.getForeignPwd(map);
    }

    public Observable<BaseData> getForeignPwdCode(Map<String, String> map) {
        return api.getForeignPwdCode(map);
    }

    public Observable<FoodsBean> getGoodsByTypeId(Map<String, String> map) {
        return api.getGoodsByTypeId(map);
    }

    public Observable<GoodsDetailsData> getGoodsDetails(Map<String, String> map) {
        return api.getGoodsDetails(map);
    }

    public Observable<TakeOutPublished> getGoodsListByTypeId(Map<String, String> map) {
        return api.getGoodsListByTypeId(map);
    }

    public Observable<InviteRankModel> getInviteNumRankList(Map<String, String> map) {
        return api.getInviteNumRankList(map);
    }

    /**
     * MessageData is written with its full package name because no import names it. Keep the full
     * name, or add an import, if this signature is touched.
     */
    public Observable<com.nortafen.shop.me.message.system.entity.MessageData> getLinkUrlById(Map<String, String> map) {
        return api.getLinkUrlById(map);
    }

    /**
     * getLogin, mobileMsgLogin, registerFirstStep and registerSecondStep all return LoginData, so
     * one LoginData handler can take the result of any of these four.
     */
    public Observable<LoginData> getLogin(Map<String, String> map) {
        return api.getLogin(map);
    }

    public Observable<BaseData> getLoginMsg(Map<String, String> map) {
        return api.getLoginMsg(map);
    }

    public Observable<MeBillData> getMeBillLv(Map<String, String> map) {
        return api.getMeBillLv(map);
    }

    public Observable<List<MeCardLvData>> getMeCardLv(Map<String, String> map) {
        return api.getMeCardLv(map);
    }

    public Observable<OrderDetailData> getOrderDetailsByOrderNumber(Map<String, String> map) {
        return api.getOrderDetailsByOrderNumber(map);
    }

    public Observable<RedPacketDetailData> getRedPacketById(Map<String, String> map) {
        return api.getRedPacketById(map);
    }

    public Observable<CompanyInfo> getRewardInfo(Map<String, String> map) {
        return api.getRewardInfo(map);
    }

    public Observable<TakeAwayCommentModel> getTakeawayComments(Map<String, String> map) {
        return api.getTakeawayComments(map);
    }

    /**
     * Takes no map, so the proxy method is called with no arguments from this layer.
     */
    public Observable<GroupCategory> getTogetherBuyTypeList() {
        return api.getTogetherBuyTypeList();
    }

    public Observable<TogetherOrderDetailData> getTogetherbuyOrderDetail(Map<String, String> map) {
        return api.getTogetherbuyOrderDetail(map);
    }

    /**
     * CountData has no import and is not nested here, so it resolves to a type in this same
     * package.
     */
    public Observable<CountData> getTrendCountAndOrderCount(Map<String, String> map) {
        return api.getTrendCountAndOrderCount(map);
    }

    public Observable<TakeOutCategory> getTypeList(Map<String, String> map) {
        return api.getTypeList(map);
    }

    public Observable<UnuseOrderCount> getUnusedOrderCount(Map<String, String> map) {
        return api.getUnusedOrderCount(map);
    }

    public Observable<MeFragmentData> getUser(Map<String, String> map) {
        return api.getUser(map);
    }

    public Observable<MeInfoData> getUserInfo(Map<String, String> map) {
        return api.getUserInfo(map);
    }

    public Observable<BaseData> insertSingleGoodsIntoDetails(Map<String, String> map) {
        return api.insertSingleGoodsIntoDetails(map);
    }

    public Observable<BaseData> insertUserAliWx(Map<String, String> map) {
        return api.insertUserAliWx(map);
    }

    /**
     * The result is a list of AppletCode, not a single code, so a subscriber must expect zero, one
     * or several entries.
     */
    public Observable<List<AppletCode>> mergeQrcodeImage(Map<String, String> map) {
        return api.mergeQrcodeImage(map);
    }

    public Observable<LoginData> mobileMsgLogin(Map<String, String> map) {
        return api.mobileMsgLogin(map);
    }

    /**
     * Typed PayData like the pay methods that follow, even though its name does not start with
     * pay.
     */
    public Observable<PayData> openWxMiniProgram(Map<String, String> map) {
        return api.openWxMiniProgram(map);
    }

    /**
     * payAddCarousel through payGoodsVideo, five methods, all return PayData and differ only in
     * the Apis method they call.
     */
    public Observable<PayData> payAddCarousel(Map<String, String> map) {
        return api.payAddCarousel(map);
    }

    public Observable<PayData> payBussRecommend(Map<String, String> map) {
        return api.payBussRecommend(map);
    }

    public Observable<PayData> payDeposit(Map<String, String> map) {
        return api.payDeposit(map);
    }

    public Observable<PayData> payGoodsIsSuper(Map<String, String> map) {
        return api.payGoodsIsSuper(map);
    }

    public Observable<PayData> payGoodsVideo(Map<String, String> map) {
        return api.payGoodsVideo(map);
    }

    public Observable<List<AliAccount>> queryAliWxListByUserId(Map<String, String> map) {
        return api.queryAliWxListByUserId(map);
    }

    public Observable<List<OldApplyData>> queryAllHistory(Map<String, String> map) {
        return api.queryAllHistory(map);
    }

    /**
     * Shares QueryPaymentTypeData with queryRecommendBusDetails.
     */
    public Observable<QueryPaymentTypeData> queryBussCarouselDetails(Map<String, String> map) {
        return api.queryBussCarouselDetails(map);
    }

    /**
     * Each element is the nested type WithCashRecord.WithCash, not WithCashRecord itself.
     */
    public Observable<List<WithCashRecord.WithCash>> queryBussCashHistory(Map<String, String> map) {
        return api.queryBussCashHistory(map);
    }

    public Observable<List<DiscountData>> queryBussDiscountType(Map<String, String> map) {
        return api.queryBussDiscountType(map);
    }

    /**
     * Same HotRedRedirect result type as firstOpenHotRedirect.
     */
    public Observable<HotRedRedirect> queryByBussId(Map<String, String> map) {
        return api.queryByBussId(map);
    }

    /**
     * DiscountFoods is shared by this method, queryGoodsPageByTypeId and queryPageDiscountGoods,
     * so one page handler fits all three.
     */
    public Observable<DiscountFoods> queryDiscountGoodsPageByDiscount(Map<String, String> map) {
        return api.queryDiscountGoodsPageByDiscount(map);
    }

    public Observable<BaseData> queryGoodsCountByDiscount(Map<String, String> map) {
        return api.queryGoodsCountByDiscount(map);
    }

    public Observable<DiscountFoods> queryGoodsPageByTypeId(Map<String, String> map) {
        return api.queryGoodsPageByTypeId(map);
    }

    public Observable<DiscountFoods> queryPageDiscountGoods(Map<String, String> map) {
        return api.queryPageDiscountGoods(map);
    }

    public Observable<QueryPaymentTypeData> queryRecommendBusDetails(Map<String, String> map) {
        return api.queryRecommendBusDetails(map);
    }

    public Observable<FoodsModel> querySuperGoodsPage(Map<String, String> map) {
        return api.querySuperGoodsPage(map);
    }

    public Observable<MarginData> queryTypeMoney(Map<String, String> map) {
        return api.queryTypeMoney(map);
    }

    /**
     * The only method returning CashLimit.
     */
    public Observable<CashLimit> queryUserCashLimitMoney(Map<String, String> map) {
        return api.queryUserCashLimitMoney(map);
    }

    /**
     * First of three register steps; the first two answer with LoginData.
     */
    public Observable<LoginData> registerFirstStep(Map<String, String> map) {
        return api.registerFirstStep(map);
    }

    public Observable<LoginData> registerSecondStep(Map<String, String> map) {
        return api.registerSecondStep(map);
    }

    /**
     * The third register step answers with plain BaseData, not LoginData like the two before it.
     */
    public Observable<BaseData> registerThirdStep(Map<String, String> map) {
        return api.registerThirdStep(map);
    }

    public Observable<BaseData> removeGoodsByDetailsId(Map<String, String> map) {
        return api.removeGoodsByDetailsId(map);
    }

    public Observable<BaseData> removeOrderCompanyStatus(Map<String, String> map) {
        return api.removeOrderCompanyStatus(map);
    }

    public Observable<BaseData> returnDepositMoney(Map<String, String> map) {
        return api.returnDepositMoney(map);
    }

    /**
     * One of the plain BaseData updates; like the others, it puts no keys of its own into map.
     */
    public Observable<BaseData> saveTogetherbuyMoney(Map<String, String> map) {
        return api.saveTogetherbuyMoney(map);
    }

    public Observable<BaseData> setCashPwd(Map<String, String> map) {
        return api.setCashPwd(map);
    }

    public Observable<BaseData> setUserDefaultAliWx(Map<String, String> map) {
        return api.setUserDefaultAliWx(map);
    }

    /**
     * Counterpart of Bundling; both return BaseData and take the caller's map unchanged.
     */
    public Observable<BaseData> unBundling(Map<String, String> map) {
        return api.unBundling(map);
    }

    public Observable<BaseData> updateBusinessBackgroundPic(Map<String, String> map) {
        return api.updateBusinessBackgroundPic(map);
    }

    public Observable<BaseData> updateBussAdress(Map<String, String> map) {
        return api.updateBussAdress(map);
    }

    public Observable<BaseData> updateBussDetails(Map<String, String> map) {
        return api.updateBussDetails(map);
    }

    public Observable<BaseData> updateBussHeadPic(Map<String, String> map) {
        return api.updateBussHeadPic(map);
    }

    public Observable<BaseData> updateBussHours(Map<String, String> map) {
        return api.updateBussHours(map);
    }

    public Observable<BaseData> updateBussState(Map<String, String> map) {
        return api.updateBussState(map);
    }

    public Observable<BaseData> updateBussTags(Map<String, String> map) {
        return api.updateBussTags(map);
    }

    public Observable<BaseData> updateBussTypeId(Map<String, String> map) {
        return api.updateBussTypeId(map);
    }

    /**
     * Kept with the exact spelling of the Apis method it forwards to. Renaming it here alone would
     * break the same-name pairing that this class follows throughout.
     */
    public Observable<BaseData> updateCashPwdForgectPwd(Map<String, String> map) {
        return api.updateCashPwdForgectPwd(map);
    }

    public Observable<BaseData> updateDetailsCount(Map<String, String> map) {
        return api.updateDetailsCount(map);
    }

    public Observable<BaseData> updateGoods(Map<String, String> map) {
        return api.updateGoods(map);
    }

    public Observable<BaseData> updateGoodsSpecValue(Map<String, String> map) {
        return api.updateGoodsSpecValue(map);
    }

    public Observable<BaseData> updateGoodsType(Map<String, String> map) {
        return api.updateGoodsType(map);
    }

    public Observable<BaseData> updateGoodsTypeOrder(Map<String, String> map) {
        return api.updateGoodsTypeOrder(map);
    }

    public Observable<BaseData> updateStatus(Map<String, String> map) {
        return api.updateStatus(map);
    }

    /**
     * Returns AddTogetherData like addStepOne, so the screen that follows can read the same fields
     * after an edit as after a create.
     */
    public Observable<AddTogetherData> updateStepOne(Map<String, String> map) {
        return api.updateStepOne(map);
    }

    public Observable<BaseData> updateTakeawayStatus(Map<String, String> map) {
        return api.updateTakeawayStatus(map);
    }

    public Observable<BaseData> updateUserInfo(Map<String, String> map) {
        return api.updateUserInfo(map);
    }

    public Observable<BaseData> updateUserPwd(Map<String, String> map) {
        return api.updateUserPwd(map);
    }

    /**
     * Last pass-through. Like the rest, it returns the proxy's Observable without adding
     * operators, threading or error handling, which stay with the subscriber.
     */
    public Observable<BaseData> userApplyRedPacketCash(Map<String, String> map) {
        return api.userApplyRedPacketCash(map);
    }
}
