/*
 * Declares, as one Retrofit service interface, every POST request the merchant app makes to its
 * backend. These cover orders and group-buy orders, registration and login, goods, categories and
 * discounts, wallet, cards and withdrawal, takeaway listings, paid promotion and red packets. Each
 * method pairs a path relative to the Retrofit base URL with the type its response body is parsed
 * into. All but two methods take a single string-to-string map that becomes the request body.
 * Calls return RxJava 1 Observables, so nothing is sent until a caller subscribes. CountData is
 * used without an import, so it must sit in this same package.
 */
package com.nortafen.shop.common;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations, for example through
 * retrofit.create(Apis.class). Returning rx.Observable only works when the Retrofit builder has an
 * RxJava 1 call adapter registered, and the body map needs a converter that can serialize a Map.
 * Each subscription sends a fresh POST, so subscribing twice to a payment, cash or order call
 * posts it twice. Some paths are bound more than once with different result types, so a change to
 * one of those responses touches every type bound to it. business/getBussinessInfo feeds
 * MeFragmentData and MeInfoData, bussgoods/findAllGoodsList feeds OnLineGoods and AllFoods, and
 * businessmsg/checkCodeMsg backs three methods.
 */
public interface Apis {
    /* * 首页 * */

    //首页获取全部订单
    @POST("bussOrder/findBusinessOrderByState")
    Observable<List<HomeAllData>> findBusinessOrderByState(@Body Map<String, String> map);

    //获取订单详情
    @POST("bussOrder/getOrderDetail")
    Observable<OrderDetailData> getOrderDetailsByOrderNumber(@Body Map<String, String> map);

    //获取拼团全部订单
    @POST("bussOrder/findBusinessTogetherbuyOrderByState")
    Observable<List<TogetherOrder>> findBusinessTogetherOrderByState(@Body Map<String, String> map);

    /* * 拼团订单 * */

    //获取拼团订单详情
    @POST("bussOrder/getTogetherbuyOrderDetail")
    Observable<TogetherOrderDetailData> getTogetherbuyOrderDetail(@Body Map<String, String> map);

    /* * 注册-登录 * */

    //注册第一步
    @POST("business/registerFirstStep")
    Observable<LoginData> registerFirstStep(@Body Map<String, String> map);

    //注册第二步
    @POST("business/registerSecondStep")
    Observable<LoginData> registerSecondStep(@Body Map<String, String> map);

    //注册第三步
    @POST("business/registerThreeStep")
    Observable<BaseData> registerThirdStep(@Body Map<String, String> map);

    //获取地区
    @POST("city/getCityByParentId")
    Observable<List<AreaData>> getCityByParentId(@Body Map<String, String> map);

    //获取行业类别
    @POST("business/findBusinessType")
    Observable<List<TypeData>> findBusinessType();

    //获取注册短信验证码
    @POST("businessmsg/getRegisterMsg")
    Observable<BaseData> getCodeForRegister(@Body Map<String, String> map);

    //用户登录
    @POST("business/accountLogin")
    Observable<LoginData> getLogin(@Body Map<String, String> map);

    //短信验证码登录
    @POST("business/mobileMsgLogin")
    Observable<LoginData> mobileMsgLogin(@Body Map<String, String> map);

    //忘记密码
    @POST("business/updateForgetPwd")
    Observable<BaseData> getForeignPwd(@Body Map<String, String> map);

    //获取忘记密码短信验证码
    @POST("businessmsg/getForgetPwdMsg")
    Observable<BaseData> getForeignPwdCode(@Body Map<String, String> map);

    //获取登录短信验证码
    @POST("businessmsg/getLoginMsg")
    Observable<BaseData> getLoginMsg(@Body Map<String, String> map);

    //获取商家详情
    @POST("business/getBussDetails")
    Observable<ResturantShopDetail> getBussDetails(@Body Map<String, String> map);

    //修改商家详情
    @POST("business/updateBussDetails")
    Observable<BaseData> updateBussDetails(@Body Map<String, String> map);

    /* * 产品管理 * */

    //查询所有产品信息
    @POST("bussgoods/findAllGoodsList")
    Observable<OnLineGoods> findAllGoodsList(@Body Map<String, String> map);

    //查询分类
    @POST("goodstype/findGoodsTypeByBussId")
    Observable<List<FoodsCategory>> findGoodsTypeByBussId(@Body Map<String, String> map);

    //查询具体类型商品
    @POST("bussgoods/getGoodsByTypeId")
    Observable<FoodsBean> getGoodsByTypeId(@Body Map<String, String> map);

    //更新产品
    @POST("bussgoods/updateGoods")
    Observable<BaseData> updateGoods(@Body Map<String, String> map);

    //删除属性
    @POST("bussgoods/deleteGoodsSpecValue")
    Observable<BaseData> deleteGoodsSpecValue(@Body Map<String, String> map);

    //创建产品
    @POST("bussgoods/addGoods")
    Observable<BaseData> addGoods(@Body Map<String, String> map);

    //删除商品
    @POST("bussgoods/deleteGoods")
    Observable<BaseData> deleteGoods(@Body Map<String, String> map);

    //修改属性
    @POST("bussgoods/updateGoodsSpecValue")
    Observable<BaseData> updateGoodsSpecValue(@Body Map<String, String> map);

    //获取商品详情
    @POST("bussgoods/getGoodsDetails")
    Observable<GoodsDetailsData> getGoodsDetails(@Body Map<String, String> map);

    //支付商品视频
    @POST("bussgoods/payGoodsVideo")
    Observable<PayData> payGoodsVideo(@Body Map<String, String> map);

    /* * 分类管理 * */

    //创建分类
    @POST("goodstype/addGoodsType")
    Observable<BaseData> addGoodsType(@Body Map<String, String> map);

    //删除分类
    @POST("goodstype/deleteGoodsType")
    Observable<BaseData> deleteGoodsType(@Body Map<String, String> map);

    //修改分类
    @POST("goodstype/updateGoodsType")
    Observable<BaseData> updateGoodsType(@Body Map<String, String> map);

    //修改分类顺序
    @POST("goodstype/updateGoodsTypeOrder")
    Observable<BaseData> updateGoodsTypeOrder(@Body Map<String, String> map);

    /* * 时价售管理 * */

    //查询时价售商品
    @POST("business/findPromotionByState")
    Observable<List<OldFoodAdministerData>> findPromotionByState(@Body Map<String, String> map);

    //新增改价
    @POST("business/addPromotion")
    Observable<BaseData> addPromotion(@Body Map<String, String> map);

    /* * 优惠券 * */

    //创建优惠券
    @POST("business/addCoupon")
    Observable<BaseData> addCoupon(@Body Map<String, String> map);

    /* * 消息 * */

    //系统信息通知
    @POST("link/getLinkUrlById")
    Observable<com.nortafen.shop.me.message.system.entity.MessageData> getLinkUrlById(@Body Map<String, String> map);

    //关于我们
    @POST("link/getLinkUrlById")
    Observable<AboutUsData> getAbout(@Body Map<String, String> map);

    /* * 我的 * */

    //获取用户基本信息
    @POST("business/getBussinessInfo")
    Observable<MeFragmentData> getUser(@Body Map<String, String> map);

    //获取商家基本信息
    @POST("business/getBussinessInfo")
    Observable<MeInfoData> getUserInfo(@Body Map<String, String> map);

    //检测密码是否正确
    @POST("business/checkPwd")
    Observable<BaseData> checkUserPwd(@Body Map<String, String> map);

    //发送短信验证码
    @POST("business/getChangeAccountOldMobileMsg")
    Observable<BaseData> getCodeByPhone(@Body Map<String, String> map);

    //检验验证码是否正确
    @POST("businessmsg/checkCodeMsg")
    Observable<BaseData> checkCodeMsg(@Body Map<String, String> map);

    //更改账号
    @POST("business/changeAccount")
    Observable<BaseData> changePhone(@Body Map<String, String> map);

    //更改商家信息
    @POST("business/updateBussinessInfo")
    Observable<BaseData> updateUserInfo(@Body Map<String, String> map);

    //发送意见反馈
    @POST("business/feedBack")
    Observable<BaseData> getFeedback(@Body Map<String, String> map);

    //设置默认支付宝微信
    @POST("business/setBussDefaultAliWx")
    Observable<BaseData> setUserDefaultAliWx(@Body Map<String, String> map);

    //删除支付宝或者微信
    @POST("business/deleteBussAliWxById")
    Observable<BaseData> deleteUserAliWx(@Body Map<String, String> map);

    //绑定支付宝或者微信
    @POST("business/bindBussAliWx")
    Observable<BaseData> insertUserAliWx(@Body Map<String, String> map);

    //查询支付宝或者微信的列表信息
    @POST("business/queryAliWxListByBussId")
    Observable<List<AliAccount>> queryAliWxListByUserId(@Body Map<String, String> map);

    //修改密码
    @POST("business/updatePwd")
    Observable<BaseData> updateUserPwd(@Body Map<String, String> map);

    //更换账号的新手机号 发短信验证码
    @POST("business/getChangeAccountNewMobileMsg")
    Observable<BaseData> getChangeAccountNewMobileMsg(@Body Map<String, String> map);

    //校验验证码
    @POST("businessmsg/checkCodeMsg")
    Observable<BaseData> getCheckForeignPwdCode(@Body Map<String, String> map);

    //更改支付密码
    @POST("business/updateCashPwdForgectPwd")
    Observable<BaseData> updateCashPwdForgectPwd(@Body Map<String, String> map);

    //设置支付密码
    @POST("business/setCashPwd")
    Observable<BaseData> setCashPwd(@Body Map<String, String> map);

    //获取绑定银行卡的短信验证码
    @POST("businessmsg/getBindBankCardMsg")
    Observable<BaseData> getBankCode(@Body Map<String, String> map);

    //商家绑定银行卡
    @POST("bussBankCard/bussinessBundling")
    Observable<BaseData> Bundling(@Body Map<String, String> map);

    //校验银行卡绑定
    @POST("bussBankCard/checkBundling")
    Observable<BaseData> checkBankCard(@Body Map<String, String> map);

    //获取绑定的银行卡列表
    @POST("bussBankCard/findBusinessBankCard")
    Observable<List<MeCardLvData>> getMeCardLv(@Body Map<String, String> map);

    //查询银行信息
    @POST("bussBankCard/findBank")
    Observable<List<BankSelectData>> findBank(@Body Map<String, String> map);

    //账单
    @POST("bussBanlance/findBussinessBills")
    Observable<MeBillData> getMeBillLv(@Body Map<String, String> map);

    //钱包
    @POST("bussBanlance/findBussinessWallet")
    Observable<MeWalletData> findBussinessWallet(@Body Map<String, String> map);

    //获取订单数
    @POST("bussOrder/findBusOrderCount")
    Observable<OrderCount> findBusOrderCount(@Body Map<String, String> map);

    //获取提现记录
    @POST("cash/queryBussCashHistory")
    Observable<List<WithCashRecord.WithCash>> queryBussCashHistory(@Body Map<String, String> map);

    //查询提现限额
    @POST("cash/getCashLimit")
    Observable<CashLimit> queryUserCashLimitMoney(@Body Map<String, String> map);

    //判断短信验证码是否正确
    @POST("businessmsg/checkCodeMsg")
    Observable<BaseData> checkForeignPwdCode(@Body Map<String, String> map);

    //删除银行卡
    @POST("bussBankCard/unBundling")
    Observable<BaseData> unBundling(@Body Map<String, String> map);

    //申请爱心商家
    @POST("business/applyBussLove")
    Observable<BaseData> applyBussLove(@Body Map<String, String> map);

    /* * 升级广告 * */

    //查询历史变更记录升级广告
    @POST("carousel/queryAllHistory")
    Observable<List<OldApplyData>> queryAllHistory(@Body Map<String, String> map);

    /* * 拼团 * */

    //获取未使用订单数
    @POST("bussOrder/getUnusedOrderCount")
    Observable<UnuseOrderCount> getUnusedOrderCount(@Body Map<String, String> map);

    //确认消费订单
    @POST("bussOrder/bussConfirmConsumeOrder")
    Observable<ConfirmData> bussConfirmConsumeOrder(@Body Map<String, String> map);

    /* * 订单中心 * */

    // 获取总额、今日、昨日、本月营业额 获取订单总数、今日、昨日、本月订单数
    @POST("bussOrder/getTrendCountAndOrderCount")
    Observable<CountData> getTrendCountAndOrderCount(@Body Map<String, String> map);

    //移除订单
    @POST("bussOrder/removeOrderCompanyStatus")
    Observable<BaseData> removeOrderCompanyStatus(@Body Map<String, String> map);

    /* * 调接口 * */

    //同意退款
    @POST("bussOrder/businessAgreeBack")
    Observable<BaseData> agreeBack(@Body Map<String, String> map);

    //同意退款
    @POST("businessorder/businessAgreeBack2")
    Observable<Boolean> agreeBack2(@Body Map<String, String> map);

    //商家同意接单
    @POST("bussOrder/businessTaking")
    Observable<BaseData> businessTaking(@Body Map<String, String> map);

    //商家拒绝接单
    @POST("bussOrder/businessRefuseTaking")
    Observable<BaseData> businessRefuseTaking(@Body Map<String, String> map);

    //催一下
    @POST("bussOrder/remindLook")
    Observable<BaseData> remindLook(@Body Map<String, String> map);

    //修改订单金额
    @POST("bussOrder/updateOrderMoney")
    Observable<BaseData> updateOrderMoney(@Body Map<String, String> map);

    /* * 拼团添加编辑 * */

    //获取拼团分类
    @POST("goodsTogetherbuy/getTogetherBuyTypeList")
    Observable<GroupCategory> getTogetherBuyTypeList();

    //获取拼团详情
    @POST("goodsTogetherbuy/getDetailsById")
    Observable<TogetherGoodsDetail> getDetailsById(@Body Map<String, String> map);

    //插入单个拼团商品
    @POST("goodsTogetherbuy/insertSingleGoodsIntoDetails")
    Observable<BaseData> insertSingleGoodsIntoDetails(@Body Map<String, String> map);

    //删除拼团
    @POST("goodsTogetherbuy/deleteTogetherBuy")
    Observable<BaseData> deleteTogetherBuy(@Body Map<String, String> map);

    //获取商家拼团
    @POST("goodsTogetherbuy/getByBussId")
    Observable<GroupBean> getByBussId(@Body Map<String, String> map);

    //拼团保证金
    @POST("goodsTogetherbuy/saveTogetherbuyMoney")
    Observable<BaseData> saveTogetherbuyMoney(@Body Map<String, String> map);

    //获取拼团基本信息
    @POST("goodsTogetherbuy/getBaseInfoById")
    Observable<TogetherInfo> getBaseInfoById(@Body Map<String, String> map);

    //获取商品信息
    @POST("goodsTogetherbuy/getDetailsByTogetherbuyId")
    Observable<SelectedGroupGoods> getDetailsByTogetherbuyId(@Body Map<String, String> map);

    //修改拼团第一步
    @POST("goodsTogetherbuy/updateStepOne")
    Observable<AddTogetherData> updateStepOne(@Body Map<String, String> map);

    //添加拼团
    @POST("goodsTogetherbuy/addStepOne")
    Observable<AddTogetherData> addStepOne(@Body Map<String, String> map);

    //移除拼团商品
    @POST("goodsTogetherbuy/removeGoodsByDetailsId")
    Observable<BaseData> removeGoodsByDetailsId(@Body Map<String, String> map);

    //修改拼团商品数量
    @POST("goodsTogetherbuy/updateDetailsCount")
    Observable<BaseData> updateDetailsCount(@Body Map<String, String> map);

    //修改拼团状态
    @POST("goodsTogetherbuy/updateStatus")
    Observable<BaseData> updateStatus(@Body Map<String, String> map);

    //切换全部或单个
    @POST("goodsTogetherbuy/changeAllOrOne")
    Observable<BaseData> changeAllOrOne(@Body Map<String, String> map);

    /* * 商品评论 * */

    //商品评论 拼团部分
    @POST("goodsComment/getTogetherbuyComments")
    Observable<OrderCount> getTogetherbuyComments(@Body Map<String, String> map);

    //快送订单-查询评论
    @POST("goodsComment/getTakeawayComments")
    Observable<TakeAwayCommentModel> getTakeawayComments(@Body Map<String, String> map);

    /* * 钱包提现 * */

    //提现
    @POST("cash/cash")
    Observable<BaseData> cash(@Body Map<String, String> map);

    /* * 钱包划转 * */

    //划转
    @POST("cash/cashRebate")
    Observable<BaseData> cashRebate(@Body Map<String, String> map);

    /* * 快送添加修改 * */

    //获取配置数据
    @POST("goodsTakeaway/getTypeList")
    Observable<TakeOutCategory> getTypeList(@Body Map<String, String> map);

    //根据分类id获取菜品
    @POST("goodsTakeaway/getGoodsListByTypeId")
    Observable<TakeOutPublished> getGoodsListByTypeId(@Body Map<String, String> map);

    //添加快送
    @POST("goodsTakeaway/addTakeAway")
    Observable<BaseData> addTakeAway(@Body Map<String, String> map);

    //修改快送状态
    @POST("goodsTakeaway/updateTakeawayStatus")
    Observable<BaseData> updateTakeawayStatus(@Body Map<String, String> map);

    //删除快送
    @POST("goodsTakeaway/deleteTakeaway")
    Observable<BaseData> deleteTakeaway(@Body Map<String, String> map);

    //取消超级推荐
    @POST("goodsTakeaway/cancelSuperGoods")
    Observable<BaseData> cancelSuperGoods(@Body Map<String, String> map);

    //快送超级推荐
    @POST("goodsTakeaway/payGoodsIsSuper")
    Observable<PayData> payGoodsIsSuper(@Body Map<String, String> map);

    //查询商家标签
    @POST("busstag/findBussTagByBussId")
    Observable<List<ShopTag>> findBussTagByBussId(@Body Map<String, String> map);

    //修改商家标签
    @POST("business/updateBussTags")
    Observable<BaseData> updateBussTags(@Body Map<String, String> map);

    //查询轮播广告详情
    @POST("carousel/queryBussCarouselDetails")
    Observable<QueryPaymentTypeData> queryBussCarouselDetails(@Body Map<String, String> map);

    //支付轮播广告
    @POST("carousel/payAddCarousel")
    Observable<PayData> payAddCarousel(@Body Map<String, String> map);

    //支付商家推荐
    @POST("business/payBussRecommend")
    Observable<PayData> payBussRecommend(@Body Map<String, String> map);

    //查询商家推荐详情
    @POST("business/queryRecommendBusDetails")
    Observable<QueryPaymentTypeData> queryRecommendBusDetails(@Body Map<String, String> map);

    //开通微信小程序
    @POST("business/openWxMiniProgram")
    Observable<PayData> openWxMiniProgram(@Body Map<String, String> map);

    //修改商家营业时间
    @POST("business/updateBussHours")
    Observable<BaseData> updateBussHours(@Body Map<String, String> map);

    //商家更新营业状态
    @POST("business/updateBussState")
    Observable<BaseData> updateBussState(@Body Map<String, String> map);

    //修改商家地址
    @POST("business/updateBussAdress")
    Observable<BaseData> updateBussAdress(@Body Map<String, String> map);

    //分页查询全部产品
    @POST("bussgoods/findAllGoodsList")
    Observable<AllFoods> findGoodsOrderByState(@Body Map<String, String> map);

    //修改商家类型
    @POST("business/updateBussTypeRecord")
    Observable<BaseData> updateBussTypeId(@Body Map<String, String> map);

    //修改商家图片
    @POST("business/updateBussHeadPic")
    Observable<BaseData> updateBussHeadPic(@Body Map<String, String> map);

    //修改商家背景图片
    @POST("business/updateBussinessBackgroundPic")
    Observable<BaseData> updateBusinessBackgroundPic(@Body Map<String, String> map);

    //支付保证金
    @POST("deposit/payDeposit")
    Observable<PayData> payDeposit(@Body Map<String, String> map);

    //退还保证金
    @POST("deposit/returnDepositMoney")
    Observable<BaseData> returnDepositMoney(@Body Map<String, String> map);

    //获取用户奖励
    @POST("reward/findUsersRewardByCompanyId")
    Observable<UserRewardModel> findUsersRewardByCompanyId(@Body Map<String, String> map);

    //发布拼团查看是否有节日
    @POST("goodsTogetherbuy/findListByCurrentDate")
    Observable<List<Holiday>> findListByCurrentDate(@Body Map<String, String> map);

    //查看商品是否是超级推荐
    @POST("goodsTakeaway/findGoodsIsSuperList")
    Observable<FoodsModel> findGoodsIsSuperList(@Body Map<String, String> map);

    //分页查询超级推荐商品
    @POST("goodsTakeaway/querySuperGoodsPage")
    Observable<FoodsModel> querySuperGoodsPage(@Body Map<String, String> map);

    //查询保证金金额
    @POST("deposit/queryTypeMoney")
    Observable<MarginData> queryTypeMoney(@Body Map<String, String> map);

    //发红包
    @POST("redPacket/addRedPacket")
    Observable<PayData> addRedPacket(@Body Map<String, String> map);

    /**
     * Reads reward/getRewardInfo and parses the reply as the CompanyInfo bean from the invite
     * package. Like its neighbours, it sends the caller's map as the body, so every value, ids and
     * numbers included, must already be a string before the call. Retrofit refuses a null body
     * argument rather than posting an empty request, so callers pass an empty map when the
     * endpoint needs no fields.
     */
    @POST("reward/getRewardInfo")
    Observable<CompanyInfo> getRewardInfo(@Body Map<String, String> map);

    /**
     * Fetches users for a company from reward/findUsersByCompanyId as a UserByCompanyModel. It
     * shares the reward prefix with findUsersRewardByCompanyId, getRewardInfo and
     * getInviteNumRankList, yet each is parsed into its own model. Since the body is a plain map
     * with no typed fields, the compiler cannot catch a missing or misspelled key. Which keys the
     * request needs is decided only by the server, and a wrong key surfaces as a server reply or
     * an error delivered through the Observable.
     */
    @POST("reward/findUsersByCompanyId")
    Observable<UserByCompanyModel> findUsersByCompanyId(@Body Map<String, String> map);

    //邀请人数排行
    @POST("reward/getInviteNumRankList")
    Observable<InviteRankModel> getInviteNumRankList(@Body Map<String, String> map);

    //新增外卖方案
    @POST("bussgoods/addGoodsDiscount")
    Observable<BaseData> addGoodsDiscount(@Body Map<String, String> map);

    //删除外卖方案
    @POST("bussgoods/deleteGoodsDiscount")
    Observable<BaseData> deleteGoodsDiscount(@Body Map<String, String> map);

    //新增优惠类型
    @POST("bussgoods/addBussDiscountType")
    Observable<BaseData> addBussDiscountType(@Body Map<String, String> map);

    //删除优惠类型
    @POST("bussgoods/deleteBussDiscountType")
    Observable<BaseData> deleteBussDiscountType(@Body Map<String, String> map);

    //查询优惠类型
    @POST("bussgoods/queryBussDiscountType")
    Observable<List<DiscountData>> queryBussDiscountType(@Body Map<String, String> map);

    //查询方案商品数量
    @POST("bussgoods/queryGoodsCountByDiscount")
    Observable<BaseData> queryGoodsCountByDiscount(@Body Map<String, String> map);

    //查询外卖分页
    @POST("bussgoods/queryPageDiscountGoods")
    Observable<DiscountFoods> queryPageDiscountGoods(@Body Map<String, String> map);

    //根据方案分页查询商品
    @POST("bussgoods/queryDiscountGoodsPageByDiscount")
    Observable<DiscountFoods> queryDiscountGoodsPageByDiscount(@Body Map<String, String> map);

    /**
     * Pages goods by category through bussgoods/queryGoodsPageByTypeId. It returns the same
     * DiscountFoods type as queryPageDiscountGoods and queryDiscountGoodsPageByDiscount just
     * above, so one result handler can consume any of the three paged queries. Any paging or
     * filter values travel in the map as strings, like every other field in this interface.
     */
    @POST("bussgoods/queryGoodsPageByTypeId")
    Observable<DiscountFoods> queryGoodsPageByTypeId(@Body Map<String, String> map);

    /**
     * 获取红包记录
     */
    @POST("redPacket/findRedPacketHistory")
    Observable<RedpacketRecord> findReaPacketRecord(@Body Map<String, String> map);

    /**
     * 获取红包详情
     */
    @POST("redPacket/getRedPacketById")
    Observable<RedPacketDetailData> getRedPacketById(@Body Map<String, String> map);

    /**
     * 首次开启热点跳转
     */
    @POST("hotRedirect/firstOpenHotRedirect")
    Observable<HotRedRedirect> firstOpenHotRedirect(@Body Map<String, String> map);

    /*
     *获取跳转热点
     */
    @POST("hotRedirect/queryByBussId")
    Observable<HotRedRedirect> queryByBussId(@Body Map<String, String> map);

    /**
     * 获取小程序码
     */
    @POST("business/mergeQrcodeImage")
    Observable<List<AppletCode>> mergeQrcodeImage(@Body Map<String, String> map);

    //红包余额提现
    @POST("cash/cashToAliWx")
    Observable<BaseData> userApplyRedPacketCash(@Body Map<String, String> map);
}
