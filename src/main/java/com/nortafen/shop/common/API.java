/*
 * Declares the merchant app's backend calls as a Retrofit service. Each method carries an HTTP
 * annotation and a path, and Retrofit builds the working object from those annotations at runtime.
 * Every call except the file download is a POST. Most send a String-to-String map as the request
 * body; the uploads send multipart parts instead. Each call returns an RxJava Observable that
 * emits the declared bean once the configured converter has read the response. Callers hold one
 * generated instance and subscribe, and the interface keeps no state of its own: ids, paging
 * values and flags all travel inside each call's map. Some server paths are declared more than
 * once with different result types, so the same response can be read as whichever bean a screen
 * needs.
 */
package com.nortafen.shop.common;

import com.ixvatro.android.circle.entity.InteractionVideoData;
import com.nortafen.shop.bean.DiscountData;
import com.nortafen.shop.bean.DiscountGoods;
import com.nortafen.shop.bean.NoticeInfo;
import com.nortafen.shop.friend.addFriend.AddFriendData;
import com.nortafen.shop.friend.book.entity.BookData;
import com.nortafen.shop.friend.entity.GroupCreateData;
import com.nortafen.shop.friend.entity.GroupData;
import com.nortafen.shop.friend.entity.GroupMemberData;
import com.nortafen.shop.friend.entity.IsFriendData;
import com.nortafen.shop.friend.entity.ResultData;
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
import com.nortafen.shop.me.administer.newAdminister.model.CommentPrice;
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
import com.nortafen.shop.order.fragment.subscribe.fragment.entity.SubscribeData;
import com.nortafen.shop.order.orderKid.entity.OrderKidData;
import com.nortafen.shop.register.entity.AreaData;
import com.nortafen.shop.register.entity.TypeData;
import com.nortafen.shop.register.entity.UserAgreementData;
import com.nortafen.shop.withdraw.WithCashRecord;
import com.nortafen.shop.withdraw.bean.AliAccount;
import com.nortafen.shop.withdraw.bean.CashLimit;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface API {

    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 通用 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //下载文件
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);

    //上传图片
    @POST("newFile/uploadImages")
    @Multipart
    Observable<List<String>> upload(@Part MultipartBody.Part file);

    //上传语音
    @POST("file/uploadVoice")
    @Multipart
    Observable<List<InteractionVideoData>> uploadVideo(@Part MultipartBody.Part part);

    //上传多张图片
    @POST("newFile/uploadImages")
    @Multipart
    Observable<List<String>> uploads(@Part List<MultipartBody.Part> parts);

    //获取专属二维码
    @POST("business/mergeQrcodeImage")
    Observable<List<AppletCode>> mergeQrcodeImage(@Body Map<String, String> map);

    //获取关于我们信息
    @POST("link/getLinkUrlById")
    Observable<AboutUsData> getAbout(@Body Map<String, String> map);

    //检测新版本
    @POST("businessappversion/checkAppVersion ")
    Observable<CheckVersionData> checkAppVersion(@Body Map<String, String> map);

    //联系客服电话
    @POST("business/contactService")
    Observable<PhoneData> getMobiles(@Body Map<String, String> map);

    //获取聊聊小店注册协议
    @POST("linkurl/userAgreement")
    Observable<UserAgreementData> userAgreement(@Body Map<String, String> stringMap);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 商户信息 * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //获取商户信息
    @POST("business/getBussinessInfo")
    Observable<MeFragmentData> getUser(@Body Map<String, String> map);

    //获取商户信息
    @POST("business/getBussinessInfo")
    Observable<MeInfoData> getUserInfo(@Body Map<String, String> map);

    //密码 / 验证码登录
    @POST("business/accountLogin")
    Observable<LoginData> getLogin(@Body Map<String, String> map);

    //手机号验证码登录
    @POST("business/mobileMsgLogin")
    Observable<LoginData> mobileMsgLogin(@Body Map<String, String> map);

    //更新商家信息
    @POST("business/updateBussinessInfo")
    Observable<Boolean> updateUserInfo(@Body Map<String, String> map);

    //商家的基本信息商家昵称，商家头像等信息
    @POST("business/getBussDetails")
    Observable<MeAddressData> getBussDetails(@Body Map<String, String> map);

    //地址修改
    @POST("business/updateBussDetails")
    Observable<Boolean> updateBussDetails(@Body Map<String, String> map);

    //验证原手机号
    @POST("businessmsg/checkCodeMsg")
    Observable<Boolean> checkCodeMsg(@Body Map<String, String> map);

    //发送修改手机号码新手机号短信并且更改手机号
    @POST("business/changeAccount")
    Observable<Boolean> changePhone(@Body Map<String, String> map);

    //修改密码/忘记密码
    @POST("business/updatePwd")
    Observable<Boolean> updateUserPwd(@Body Map<String, String> map);

    //修改背景图片
    @POST("business/updateBussinessBackgroundPic")
    Observable<Boolean> updateBusinessBackgroundPic(@Body Map<String, String> map);

    //获取历史申请记录
    @POST("redCarousel/queryAllHistory")
    Observable<List<OldApplyData>> getOldApply(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 商品 * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //商品上下架
    @POST("businessgoods/goodsUp")
    Observable<Boolean> goodsUp(@Body Map<String, String> map);

    //新增商品
    @POST("businessgoods/addGoods")
    Observable<GoodsDetailsData> addGoods(@Body Map<String, String> map);

    //商品管理
    @POST("businessgoods/findGoodsList")
    Observable<List<MeShopDetailData>> getMeShopDetailList(@Body Map<String, String> map);

    //查询当前商品详情
    @POST("businessgoods/getGoodsDetails")
    Observable<GoodsDetailsData> getGoodsDetails(@Body Map<String, String> map);

    //编辑商品
    @POST("businessgoods/updateGoods")
    Observable<GoodsDetailsData> updateGoods(@Body Map<String, String> map);

    //删除商品
    @POST("businessgoods/deleteGoods")
    Observable<Boolean> deleteGoods(@Body Map<String, String> map);

    //是否设置推荐
    @POST("businessgoods/isRecommend")
    Observable<Boolean> setRecommend(@Body Map<String, String> map);

    //商品上下架
    @POST("businessgoods/goodsDown")
    Observable<Boolean> goodsDown(@Body Map<String, String> map);

    //获取当前商户的所有商品
    @POST("businessgoods/findAllGoodsList")
    Observable<List<ShopFragmentData>> getNowAdvertisingList(@Body Map<String, String> map);

    //获取当前商户除拼团商品外的所有商品
    @POST("businessgoods/findAllGoodsListExceptTogetherBuyGoods")
    Observable<List<ShopFragmentData>> findAllGoodsList(@Body Map<String, String> map);

    //获取所有商品
    @POST("businessgoods/findAllGoodsList")
    Observable<List<ShopFragmentData>> findGoodsOrderByState(@Body Map<String, String> map);

    //支付成功回调
    @POST("carousel/successPaymentMoney")
    Observable<Boolean> successPaymentMoney(@Body Map<String, String> map);

    //查询拼团商品列表
    @POST("businessgoods/findTogetherBuyGoodsList")
    Observable<List<ShopFragmentData>> findTogetherBuyGoodsList(@Body Map<String, String> map);

    //获取当前商家的评论列表
    @POST("businessgoods/getCommentByBussId")
    Observable<EvaluateData> getCommentByBussId(@Body Map<String, String> map);

    //商品是否推广
    @POST("businessgoods/applySpecial")
    Observable<Boolean> applySpecial(@Body Map<String, String> map);

    //新商品详情
    @POST("newBusinessgoods/queryTogetherBuyGoodDetails")
    Observable<TogetherGoodsDetail> queryTogetherBuyGoodDetails(@Body Map<String, String> map);

    //商品规格类型
    @POST("businessgoods/queryTogetherBuyType")
    Observable<List<CommentType>> queryTogetherBuyType(@Body Map<String, String> map);

    //商品规格人数
    @POST("businessgoods/queryTogetherBuyPeopleCount")
    Observable<List<CommentPeople>> queryTogetherBuyPeopleCount(@Body Map<String, String> map);

    //商品规格价格
    @POST("businessgoods/queryTogetherBuyPayManagerMent")
    Observable<List<CommentPrice>> queryTogetherBuyPayManagerMent(@Body Map<String, String> map);

    //新增一道拼购商品的支付金额
    @POST("newBusinessgoods/newInsertTogetherBuy")
    Observable<Boolean> newInsertTogetherBuy(@Body Map<String, String> map);

    //新增支付多个拼团商品
    @POST("newBusinessgoods/applyTogetherBuyPay")
    Observable<PayData> applyTogetherBuyPay(@Body Map<String, String> map);

    //拼团商品支付
    @POST("businessgoods/togetherBuyPay")
    Observable<PayData> togetherBuyPay(@Body Map<String, String> map);

    //新支付成功回调
    @POST("businessgoods/togetherBuyPaySuccess")
    Observable<Boolean> togetherBuyPaySuccess(@Body Map<String, String> map);

    //拼团商品热门支付
    @POST("newBusinessgoods/applyTogetherBuyGoodsHotPay")
    Observable<PayData> applyTogetherBuyGoodsHotPay(@Body Map<String, String> map);

    //删除拼团商品
    @POST("businessgoods/deleteTogetherBuyById")
    Observable<MessageData> deleteTogetherBuyById(@Body Map<String, String> map);

    //删除拼团商品
    @POST("businessgoods/deleteTogetherBuyById")
    Observable<MessageData> newDeleteTogetherBuyById(@Body Map<String, String> map);

    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 钱包 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/

    //后台商户信息
    @POST("businessbalance/findBussinessWallet")
    Observable<MeWalletData> findBussinessWallet(@Body Map<String, String> map);

    //后台的历史账单
    @POST("businessbalance/findBussinessBills")
    Observable<MeBillData> getMeBillLv(@Body Map<String, String> map);

    //后台返现记录
    @POST("businesscash/findCashList")
    Observable<List<WalletLvData>> findCashList(@Body Map<String, String> map);

    //返现
    @POST("businesscash/cash")
    Observable<Boolean> cash(@Body Map<String, String> map);

    /**
     * Posts the caller's map to company/cashRebate and emits a Boolean read from the response. A
     * false emission and an onError emission are separate outcomes: the first is a response the
     * converter turned into false, the second is a network or conversion failure. Callers that
     * only handle onNext never see failed requests. The company endpoints grouped here share the
     * wallet section but use their own company/ path prefix.
     */
    @POST("company/cashRebate")
    Observable<Boolean> cashRebate(@Body Map<String, String> map);

    /**
     * Returns a list of UserByCompany beans for the company chosen by the map's contents. The key
     * names and values the server expects are decided by the caller; this interface does not check
     * them. An empty company yields whatever the converter produces for an empty response list,
     * normally an empty List rather than null, when the server sends an empty array.
     */
    @POST("company/findUsersByCompanyId")
    Observable<List<UserByCompany>> findUsersByCompanyId(@Body Map<String, String> map);

    /**
     * Fetches one CompanyInfo object rather than a list. Screens that show company details
     * subscribe here and get at most one onNext before completing, because Retrofit's RxJava
     * adapter emits a single converted body per request. A failed request produces onError and no
     * CompanyInfo at all, so views should keep their previous state on error.
     */
    @POST("company/getCompanyInfo")
    Observable<CompanyInfo> getCompanyInfo(@Body Map<String, String> map);

    /**
     * Although the path ends in RankList, the declared result is a single InviteRank object, not a
     * List. Whatever ranking entries the server returns must therefore be modelled inside that
     * bean. Changing this to a List type would change how the converter parses the response, and
     * every caller would need updating.
     */
    @POST("company/getInviteNumRankList")
    Observable<InviteRank> getInviteNumRankList(@Body Map<String, String> map);

    /**
     * Returns the reward records for a company as a list of UserReward beans. It pairs with
     * findUsersByCompanyId: both key their query by whatever the map holds, so a screen can load
     * members and their rewards with two independent subscriptions. The interface imposes no
     * ordering or joining between the two results; any merging happens in the caller.
     */
    @POST("company/findUsersRewardByCompanyId")
    Observable<List<UserReward>> findUsersRewardByCompanyId(@Body Map<String, String> map);

    /**
     * Rebate records are parsed into WalletLvData, the same element type that findCashList returns
     * for ordinary cash records. One list adapter or view model built for WalletLvData can
     * therefore render both histories without conversion. If either endpoint's response shape
     * diverges, that shared bean must cover both shapes, or one of the two lists will lose fields.
     */
    @POST("company/findCashRebateList")
    Observable<List<WalletLvData>> findCashRebateList(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 银行卡 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //解绑定商户银行卡
    @POST("businessbankcard/unBundling")
    Observable<Boolean> unBundling(@Body Map<String, String> map);

    //获取当前商户的银行卡
    @POST("businessbankcard/findBusinessBankCard")
    Observable<List<MeCardLvData>> getMeCardLv(@Body Map<String, String> map);

    //获取绑定商户银行卡短信
    @POST("businessmsg/getBindBankCardMsg")
    Observable<Boolean> getBankCode(@Body Map<String, String> map);

    //获取绑定商户银行卡短信
    @POST("businessmsg/getBindBankCardMsg")
    Observable<Boolean> getBindBankCardMsg(@Body Map<String, String> map);

    //绑定银行卡
    @POST("businessbankcard/bussinessBundling")
    Observable<Boolean> bindBank(@Body Map<String, String> map);

    //检查银行卡绑定
    @POST("businessbankcard/checkBundling")
    Observable<Boolean> checkBankCard(@Body Map<String, String> map);

    //查询所有银行
    @POST("businessbankcard/findBank")
    Observable<List<BankSelectData>> findAllBank(@Body Map<String, String> map);

    //获取当前商户的默认银行卡
    @POST("businessbankcard/getBussDefaultBankCard")
    Observable<MeWalletData> getBussDefaultBankCard(@Body Map<String, String> map);

    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 规格 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/


    //添加商品规格类型
    @POST("businessgoodstype/addGoodsType")
    Observable<Boolean> addGoodsType(@Body Map<String, String> map);

    //查询当前商户的商品规格
    @POST("businessgoodstype/findGoodsTypeByBussinessId")
    Observable<List<MeShopLvData>> findGoodsTypeByBussinessId(@Body Map<String, String> map);

    //商品规格类型编辑
    @POST("businessgoodstype/updateGoodsType")
    Observable<Boolean> updateSpec(@Body Map<String, String> map);

    //删除商品规格
    @POST("businessgoodstype/deleteGoodsType")
    Observable<Boolean> deleteGoodsType(@Body Map<String, String> map);

    //更新商品规格顺序
    @POST("businessgoodstype/updateGoodsTypeOrder")
    Observable<Boolean> updateGoodsTypeOrder(@Body Map<String, String> map);

    //添加商品规格项目
    @POST("spec/addSpec")
    Observable<Boolean> addSpec(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 地址 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //根据商家的父id 获取商家的区域
    @POST("city/getCityByParentId")
    Observable<List<AreaData>> getCityByPid(@Body Map<String, String> map);

    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 登录 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //修改支付密码
    @POST("business/updateCashPwd")
    Observable<Boolean> updateCashPwd(@Body Map<String, String> map);

    //支付密码验证
    @POST("business/checkPwd")
    Observable<Boolean> checkUserPwd(@Body Map<String, String> map);

    //创建支付密码
    @POST("business/addCashPwd")
    Observable<Boolean> addCashPwd(@Body Map<String, String> map);

    //查询支付密码
    @POST("business/getCashPwd")
    Observable<Boolean> getCashPwd(@Body Map<String, String> map);


    //获取忘记支付密码验证码
    @POST("businessmsg/getForgetPwdMsg")
    Observable<Boolean> getForeignPwdCode(@Body Map<String, String> map);

    //验证忘记支付密码手机验证码并且返回 或者刷新code
    @POST("businessmsg/checkCodeMsg")
    Observable<Boolean> getCheckForeignPwdCode(@Body Map<String, String> map);

    //验证忘记支付密码手机验证码
    @POST("businessmsg/checkCodeMsg")
    Observable<Boolean> checkForeignPwdCode(@Body Map<String, String> map);

    //重新设置密码
    @POST("business/updateForgetPwd")
    Observable<Boolean> getForeignPwd(@Body Map<String, String> map);

    //发送商户提现验证码
    @POST("businessmsg/getCashMsg")
    Observable<Boolean> getCashMsg(@Body Map<String, String> map);

    //查询商户提现
    @POST("businesscash/queryBussCashHistory")
    Observable<WithCashRecord> queryUserRedPacketCashHistory(@Body Map<String, String> map);

    //验证提现上限
    @POST("businesscash/getCashLimit")
    Observable<CashLimit> queryUserCashLimitMoney(@Body Map<String, String> map);

    //用户添加提现支付宝微信信息
    @POST("business/bindAliWxAccount")
    Observable<Integer> insertUserAliWx(@Body Map<String, String> map);

    //用户申请提现
    @POST("businesscash/cashToAliWx")
    Observable<Boolean> userApplyRedPacketCash(@Body Map<String, String> map);

    //查询当前商户提现支付宝微信账号
    @POST("business/queryAliWxListByBussId")
    Observable<List<AliAccount>> queryAliWxListByUserId(@Body Map<String, String> map);

    //设置默认支付宝微信账号
    @POST("business/setBussDefaultAliWx")
    Observable<Boolean> setUserDefaultAliWx(@Body Map<String, String> map);

    //删除商户提现账号
    @POST("business/deleteBussAliWx")
    Observable<Integer> deleteUserAliWx(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 拼友圈 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //查询当前登录人的联系人
    @POST("friendship/findFriendsByAccount")
    Observable<List<AddFriendData>> findFriendsByAccount(@Body Map<String, String> map);

    /**
     * Returns an IsFriendData bean. getUserInfoByUserId and invite return the same type, so all
     * three responses go through one model. A caller can reuse a single rendering or branching
     * routine after checking friendship, loading a user's profile or sending an invitation, as
     * long as the server fills that bean consistently for all three paths.
     */
    @POST("friendship/checkIsFriend")
    Observable<IsFriendData> checkIsFriend(@Body Map<String, String> map);

    /**
     * Posts to friendship/inviteAllList but reads the result as a List of BookData. findLldFriend,
     * which posts to friendship/findFriend, returns the same element type, so both lists can feed
     * the same contacts adapter. Empty results arrive as whatever list the converter builds from
     * the response, and a failed request arrives only through onError.
     */
    @POST("friendship/inviteAllList")
    Observable<List<BookData>> getFriendList(@Body Map<String, String> map);

    /**
     * Looks up a single user by the id placed in the map and returns IsFriendData rather than a
     * dedicated profile bean. The same object type therefore carries both profile fields and
     * friendship state. Callers that only need one of them still receive the whole bean on each
     * subscription.
     */
    @POST("friendship/getUserInfoByUserId")
    Observable<IsFriendData> getUserInfoByUserId(@Body Map<String, String> map);

    /**
     * Sends a friend invitation and returns IsFriendData, the same bean as checkIsFriend, so the
     * caller can refresh its friendship display straight from this response instead of issuing a
     * second check. As with every method here, resubscribing to the returned Observable sends the
     * invitation again. Callers must subscribe once per user action to avoid duplicate invites.
     */
    @POST("friendship/invite")
    Observable<IsFriendData> invite(@Body Map<String, String> map);

    //发送群活消息
    @POST("groupchat/groupNotice")
    Observable<ResultData> publishNotice(@Body Map<String, String> map);

    //更新群名称修改群名称
    @POST("groupchat/groupName")
    Observable<ResultData> modifyGroupName(@Body Map<String, String> map);

    //退出群聊
    @POST("groupchat/quit")
    Observable<ResultData> exitGroup(@Body Map<String, String> map);

    //更新群图像
    @POST("groupchat/groupImage")
    Observable<ResultData> modifyGroupImage(@Body Map<String, String> map);

    //插入群成员
    @POST("groupchat/join")
    Observable<ResultData> join(@Body Map<String, String> map);

    //  获取通讯列表
    @POST("friendship/all")
    Observable<List<NewFriendData>> getNewFriendList(@Body Map<String, String> map);

    //添加朋友
    @POST("friendship/agree")
    Observable<Boolean> agree(@Body Map<String, String> map);

    //忽略新的好友
    @POST("friendship/ignore")
    Observable<Boolean> ignore(@Body Map<String, String> map);


    //设置备注名
    @POST("friendship/setDisplayName")
    Observable<Boolean> modifyDisplayName(@Body Map<String, String> map);

    //    删除朋友
    @POST("friendship/delete")
    Observable<Boolean> delete(@Body Map<String, String> map);

    //删除历史记录
    @POST("friendship/deleteHistory")
    Observable<Boolean> deleteHistory(@Body Map<String, String> map);

    //    创建群聊
    @POST("groupchat/create")
    Observable<GroupCreateData> createGroup(@Body Map<String, String> map);

    //查询群聊
    @POST("groupchat/queryGroups")
    Observable<GroupData> getGroupList(@Body Map<String, String> map);

    //获取群主信息
    @POST("groupchat/getGroupChat")
    Observable<GroupData.Group> getGroupInfo(@Body Map<String, String> map);

    //获取群成员
    @POST("groupchat/queryUsers")
    Observable<GroupMemberData> getGroupMember(@Body Map<String, String> map);

    //解散群
    @POST("groupchat/dismiss")
    Observable<ResultData> dismiss(@Body Map<String, String> map);

    //查询各种状态订单数量
    @POST("businessorder/findBusOrderCount")
    Observable<OrderCount> findOrderCountByType(@Body Map<String, String> map);

    //查询各种状态订单详情
    @POST("businessorder/findBusinessOrderByState")
    Observable<List<OrderData>> findBusinessOrderByState(@Body Map<String, String> map);

    //查询订单详情
    @POST("businessorder/getOrderDetail")
    Observable<OrderDetailData> getOrderDetailsByOrderNumber(@Body Map<String, String> map);

    //查询订单详情
    @POST("businessorder/findOrderStateDetail")
    Observable<List<OrderKidData>> getOrderStateDetail(@Body Map<String, String> map);

    //商户同意退货
    @POST("businessorder/businessAgreeBack")
    Observable<Boolean> agreeBack(@Body Map<String, String> map);

    //同意退货订单
    @POST("businessorder/agreeBackGoodsOrder")
    Observable<Boolean> agreeBackGoodsOrder(@Body Map<String, String> map);

    //查询同意退货原因
    @POST("businessorder/findReasonByDetailsId")
    Observable<List<OrderBackReasonData>> getReasonList(@Body Map<String, String> map);

    //拒绝退货
    @POST("businessorder/refuseBackGoodsOrder")
    Observable<Boolean> refuseBackGoodsOrder(@Body Map<String, String> map);

    //同意换货
    @POST("businessorder/agreeBarter")
    Observable<Boolean> agreeBarterGoodsOrder(@Body Map<String, String> map);

    //拒绝换货
    @POST("businessorder/refuseBarter")
    Observable<Boolean> refuseBarterGoodsOrder(@Body Map<String, String> map);

    //修改订单金额
    @POST("businessorder/updateOrderMoney")
    Observable<Boolean> updateOrderMoney(@Body Map<String, String> map);

    //拒绝次数2次拒绝
    @POST("businessorder/businessAgreeBack2")
    Observable<Boolean> agreeBack2(@Body Map<String, String> map);

    //商户拒绝退货货单
    @POST("businessorder/businessRefuseBack")
    Observable<Boolean> agreeRefuseBack(@Body Map<String, String> map);

    //商户拒绝接受外卖
    @POST("businessorder/businessRefuseTaking")
    Observable<Boolean> businessRefuseTaking(@Body Map<String, String> map);

    //商户接外卖
    @POST("businessorder/businessTaking")
    Observable<Boolean> businessTaking(@Body Map<String, String> map);

    //商户提醒派送
    @POST("businessorder/remindLook")
    Observable<Boolean> remindLook(@Body Map<String, String> map);

    //商户发货
    @POST("businessorder/deliveredOrder")
    Observable<Boolean> deliveredOrder(@Body Map<String, String> map);

    //商户发货
    @POST("businessorder/updateWuLiuNo")
    Observable<Boolean> updateWuLiuNo(@Body Map<String, String> map);

    //完成配送
    @POST("businessorder/companySure")
    Observable<Boolean> deliverySure(@Body Map<String, String> map);

    //商户退货确认
    @POST("businessorder/sureRetunGoods")
    Observable<Boolean> sureRetunGoods(@Body Map<String, String> map);

    //查询详情数量
    @POST("mobile/hasNewMessage")
    Observable<Boolean> getTrendCount(@Body Map<String, String> map);

    /**
     * Posts to businessorder/companyConsumeOrder and emits a Boolean. It sits beside deliverySure
     * and removeOrderCompanyStatus, which also use the companySure / company-status wording, and
     * all three return only a Boolean. A screen driving an order through these steps gets no
     * updated order object back, so it must reload order data itself after each call if it needs
     * fresh state.
     */
    @POST("businessorder/companyConsumeOrder")
    Observable<Boolean> companyConsumeOrder(@Body Map<String, String> map);

    /**
     * Posts to businessorder/removeOrderCompanyStatus and emits a Boolean. Like the neighbouring
     * order actions, it returns no order state, so any list showing the order must be refreshed
     * separately. Retrying by resubscribing repeats the request, so a retry on a timeout may send
     * the removal twice.
     */
    @POST("businessorder/removeOrderCompanyStatus")
    Observable<Boolean> removeOrderCompanyStatus(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 拼朋友 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //注册
    @POST("business/register")
    Observable<LoginData> register(@Body Map<String, String> map);

    //  获取短信接口
    @POST("businessmsg/getRegisterMsg")
    Observable<Boolean> getCodeForRegister(@Body Map<String, String> map);

    //  获取通讯录好友列表
    @POST("friendship/findFriend")
    Observable<List<BookData>> findLldFriend(@Body Map<String, String> map);

    //微信小程序 商户认证
    @POST("business/authentication")
    Observable<LoginData> auth(@Body Map<String, String> map);

    //微信注册第一步
    @POST("business/registerFirstStep")
    Observable<LoginData> registerFirstStep(@Body Map<String, String> map);

    //微信注册第二步
    @POST("business/registerSecondStep")
    Observable<LoginData> registerSecondStep(@Body Map<String, String> map);

    //微信注册第三步
    @POST("business/registerThreeStep")
    Observable<Boolean> registerThirdStep(@Body Map<String, String> map);


    //获取更换手机号原手机短信验证码
    @POST("business/getChangeAccountOldMobileMsg")
    Observable<Boolean> getCodeByPhone(@Body Map<String, String> map);

    /**
     * Requests the code for the new phone number when the account number changes. getCodeByPhone
     * requests the code for the old number, checkCodeMsg verifies a code, and changePhone posts to
     * business/changeAccount. The interface imposes no order among these four calls, so any
     * required sequence is enforced only by the callers and the server. Each returns a Boolean and
     * never carries the code itself.
     */
    @POST("business/getChangeAccountNewMobileMsg")
    Observable<Boolean> getChangeAccountNewMobileMsg(@Body Map<String, String> map);


    //获取入驻行业
    @POST("business/findBusinessType")
    Observable<List<TypeData>> findBusinessType(@Body Map<String, String> map);

    //关闭商家的经营状态
    @POST("business/closeShop")
    Observable<Boolean> closeShop(@Body Map<String, String> map);

    //开启商家的经营状态
    @POST("business/openShop")
    Observable<Boolean> openShop(@Body Map<String, String> map);

    //提交意见和建议
    @POST("businessfeedback/feedBack")
    Observable<Boolean> getFeedback(@Body Map<String, String> map);

    //手机号绑定微信
    @POST("business/openWxMiniProgram")
    Observable<PayData> openWxMiniProgram(@Body Map<String, String> map);

    //获取最近注册时长 /  支持竞价
    @POST("carousel/queryPaymentType")
    Observable<List<RedPacketTime>> queryPaymentTypePacket(@Body Map<String, String> map);

    //获取最近注册时长 /  支持竞价
    @POST("carousel/queryPaymentType")
    Observable<List<QueryPaymentTypeData>> queryPaymentType(@Body Map<String, String> map);

    //查看推荐保证分金额
    @POST("recommend/queryRecommendBusDetails")
    Observable<QueryPaymentTypeData> queryRecommendBusDetails(@Body Map<String, String> map);


    //查询保证金下限
    @POST("carousel/queryBusCarouselDetails")
    Observable<QueryPaymentTypeData> queryBusCarouselDetails(@Body Map<String, String> map);

    //新增商户支付费用
    @POST("carousel/addCarousel")
    Observable<QueryPaymentTypeData> addCarousel(@Body Map<String, String> map);

    //新增红包广告位申请
    @POST("redCarousel/addRedCarousel")
    Observable<QueryPaymentTypeData> addRedCarousel(@Body Map<String, String> map);

    //广告位支付
    @POST("carousel/paymentMoney")
    Observable<PayData> paymentMoney(@Body Map<String, String> map);

    //获取热门重定向设置次数
    @POST("hotRedirect/openHotRedirect")
    Observable<HotRedRedirect> openHotRedirect(@Body Map<String, String> map);

    //热门重定向成功回调
    @POST("hotRedirect/successHotRedirect")
    Observable<HotRedRedirect> successHotRedirect(@Body Map<String, String> map);

    //按商家查询热门重定向
    @POST("hotRedirect/queryByBussId")
    Observable<HotRedRedirect> queryByBussId(@Body Map<String, String> map);

    //查询热门商家位置
    @POST("hotRedirect/firstOpenHotRedirect")
    Observable<HotRedRedirect> firstOpenHotRedirect(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 红包 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //获取背景图片列表
    @POST("backgroundImage/findBackGroundImageList")
    Observable<List<BackgroundData>> findBackGroundImageList(@Body Map<String, String> map);

    //设置背景图片
    @POST("backgroundImage/installBackGroundImage")
    Observable<Boolean> installBackGroundImage(@Body Map<String, String> map);


    //支付后生成红包
    @POST("redPacket/addRedPacket")
    Observable<PayData> addRedPacket(@Body Map<String, String> map);

    //微信小程序红包支付
    @POST("redPacket/newAddRedPacket")
    Observable<PayData> newAddRedPacket(@Body Map<String, String> map);

    //红包记录列表
    @POST("redPacket/findRedPacketHistory")
    Observable<List<ReaPacketRecordAData>> findReaPacketRecord(@Body Map<String, String> map);

    //获取红包详情
    @POST("redPacket/getRedPacketById")
    Observable<RedPacketDetailData> getRedPacketById(@Body Map<String, String> map);

    //过期红包
    @POST("redPacket/updateRedPacketStatus")
    Observable<Boolean> updateRedPacketStatus(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 消息 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //获取系统消息
    @POST("business/getNotice")
    Observable<NoticeInfo> getNotice(@Body Map<String, String> map);

    //获取消息列表
    @POST("businesspush/findPushList")
    Observable<List<com.nortafen.shop.me.message.system.entity.MessageData>> getMessageList(@Body Map<String, String> map);

    //获取跳转地址URL
    @POST("link/getLinkUrlById")
    Observable<com.nortafen.shop.me.message.system.entity.MessageData> getLinkUrlById(@Body Map<String, String> map);

    //获取消息列表
    @POST("comment/findCommentList")
    Observable<List<UserMessageData>> getUserMessageList(@Body Map<String, String> map);

    //返回商家动态数量和 接单数量
    @POST("businessorder/getTrendCountAndOrderCount")
    Observable<CountData> getTrendCountAndOrderCount(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 保证金 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/

    //查询保证金
    @POST("deposit/queryTypeMoney")
    Observable<MarginData> queryTypeMoney(@Body Map<String, String> map);

    //商户保证金缴费
    @POST("deposit/payDeposit")
    Observable<PayData> payDeposit(@Body Map<String, String> map);

    //修改保证金支付状态
    @POST("deposit/successPayDeposit")
    Observable<Boolean> successPayDeposit(@Body Map<String, String> map);

    //返回保证金
    @POST("deposit/returnDepositMoney")
    Observable<Boolean> returnDepositMoney(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 优惠券 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //新增优惠券
    @POST("business/addCoupon")
    Observable<Boolean> addCoupon(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 热门活动 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //获取当前注册商家是否设置推广,设置推广次数
    @POST("business/applyBussLove")
    Observable<Boolean> applyBussLove(@Body Map<String, String> map);

    /**
     * Posts a new promotion built from the map and emits only a Boolean. The created record is not
     * returned, so a screen that shows promotions must call findPromotionByState afterwards to see
     * it. Resubscribing to a stored Observable would post the promotion again.
     */
    @POST("business/addPromotion")
    Observable<Boolean> addPromotion(@Body Map<String, String> map);

    /**
     * Returns promotions as a list of OldAdministerData, filtered by whatever state value the
     * caller puts in the map. The same bean type is used across promotion states, so one adapter
     * can show each filtered list. A state value the server does not recognise results in whatever
     * list the server returns for it; this method does no checking.
     */
    @POST("business/findPromotionByState")
    Observable<List<OldAdministerData>> findPromotionByState(@Body Map<String, String> map);

    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 扫码点餐 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    @POST("incidental/addIncidental")
    Observable<Boolean> addIncidental(@Body Map<String, String> map);

    /**
     * Returns a PayData bean, the type also produced by paymentMoney, payDeposit, addRedPacket,
     * togetherBuyPay and the other pay calls. That lets scan-to-order payments reuse the same
     * payment-launch code as advertising, deposit and group-buy payments. addIncidental, just
     * above, returns only a Boolean, so the two calls are made separately by the caller.
     */
    @POST("incidental/payInfo")
    Observable<PayData> payInfo(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 订阅 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/

    @POST("businessorder/getReservationOrderList")
    Observable<List<SubscribeData>> getReservationOrderList(@Body Map<String, String> map);

    /**
     * Reservation orders are read here as a list of SubscribeAllData, a different element type
     * from the SubscribeData list that getReservationOrderList returns. The two paths are not
     * interchangeable. A screen moving from the older list call to this one must switch its
     * adapter to the new bean, because the converter parses each response into its declared type
     * only.
     */
    @POST("newBusinessOrder/newGetReservationOrderList")
    Observable<List<SubscribeAllData>> newGetReservationOrderList(@Body Map<String, String> map);

    /**
     * Returns one SubscribeOrderDetailData for the reservation identified by the map. Its id comes
     * from an item taken from either reservation list, so both list beans must expose the
     * identifier the caller puts into this request. A missing or unknown id surfaces as whatever
     * the server and converter produce, often an onError from a failed conversion.
     */
    @POST("businessorder/getReservationOrderDetails")
    Observable<SubscribeOrderDetailData> getReservationOrderDetails(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 首页 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    @POST("businessorder/findBusinessHomeOrderByState")
    Observable<List<HomeAllData>> findBusinessHomeOrderByState(@Body Map<String, String> map);

    /**
     * Returns the same List<HomeAllData> element type as findBusinessHomeOrderByState, so the home
     * screen can switch between the two paths without changing its adapter.
     * findBusinessOrderByState in the order section posts to a related path but returns
     * List<OrderData>, so home and order screens cannot share list data directly.
     */
    @POST("businessorder/findBusinessOrderByStateNew")
    Observable<List<HomeAllData>> findBusinessOrderByStateNew(@Body Map<String, String> map);


    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 打折商品 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //商品折扣
    @POST("businessgoods/deleteGoodsDiscount")
    Observable<Boolean> deleteGoodsDiscount(@Body Map<String, String> map);

    /**
     * Adds a discount to goods and emits only a Boolean. It pairs with deleteGoodsDiscount, which
     * posts to the matching delete path. Neither returns the updated goods, so discount pages such
     * as queryPageDiscountGoods must be reloaded to show the change.
     */
    @POST("businessgoods/addGoodsDiscount")
    Observable<Boolean> addGoodsDiscount(@Body Map<String, String> map);

    /**
     * Returns the merchant's discount types as a list of DiscountData. The entries from this list
     * supply the type ids that the paged goods queries and deleteBussDiscountType expect in their
     * maps. The exact key names are set by the callers, not here.
     */
    @POST("businessgoods/queryBussDiscountType")
    Observable<List<DiscountData>> queryBussDiscountType(@Body Map<String, String> map);

    /**
     * Deletes a discount type and emits a Boolean. Goods already linked to that type are not
     * reported back, so callers that cache DiscountData or DiscountGoods pages must drop or reload
     * them after a true result to stay in step with the server.
     */
    @POST("businessgoods/deleteBussDiscountType")
    Observable<Boolean> deleteBussDiscountType(@Body Map<String, String> map);

    /**
     * Adds a discount type from the map's fields and emits a Boolean, not the created
     * DiscountData. The new type's id is known only after reloading with queryBussDiscountType.
     * Code that needs to attach goods to a just-created type must fetch the list again first.
     */
    @POST("businessgoods/addBussDiscountType")
    Observable<Boolean> addBussDiscountType(@Body Map<String, String> map);

    /**
     * Returns one DiscountGoods object per request rather than a List, so paging details and the
     * goods on the current page must both live inside that bean. The page number and size, if any,
     * travel as strings in the map. Each further page is a separate subscription and request.
     */
    @POST("businessgoods/queryPageDiscountGoods")
    Observable<DiscountGoods> queryPageDiscountGoods(@Body Map<String, String> map);

    /**
     * Returns a DiscountGoods page of goods filtered by a type id in the map. It shares its result
     * bean with queryPageDiscountGoods and queryDiscountGoodsPageByDiscount, so a single paged
     * list view can be fed by any of the three queries just by swapping which method it subscribes
     * to.
     */
    @POST("businessgoods/queryGoodsPageByTypeId")
    Observable<DiscountGoods> queryGoodsPageByTypeId(@Body Map<String, String> map);

    /**
     * Pages goods by a discount value carried in the map and parses the response into the shared
     * DiscountGoods bean. queryGoodsCountByDiscount, below, returns only the matching count as an
     * Integer, so a screen can show a total without loading a page by calling that instead.
     */
    @POST("businessgoods/queryDiscountGoodsPageByDiscount")
    Observable<DiscountGoods> queryDiscountGoodsPageByDiscount(@Body Map<String, String> map);

    /**
     * Records a goods payment history entry and emits a Boolean. No history object is returned. A
     * false emission means the server reported failure, while transport or parsing problems arrive
     * only as onError, so both paths need handling if the record must not be lost.
     */
    @POST("businessgoods/addGoodsPayHistory")
    Observable<Boolean> addGoodsPayHistory(@Body Map<String, String> map);

    /**
     * Emits an Integer count of goods for the discount given in the map. The value is whatever
     * number the converter reads from the response. It is a plain count, not a page, so it pairs
     * with queryDiscountGoodsPageByDiscount when a screen needs both a total and the items.
     */
    @POST("businessgoods/queryGoodsCountByDiscount")
    Observable<Integer> queryGoodsCountByDiscount(@Body Map<String, String> map);

    /***********************************************************************************************
     * * * * * * * * * * * * * * * * * 返现 * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //查询返现分类
    @POST("earnCategory/queryEarnCategory")
    Observable<List<EarnCategory>> queryEarnCategory();

    /**
     * Adds goods to a cash-back category and emits an Integer rather than a Boolean. Callers must
     * read the number the server returns to judge the outcome. queryEarnCategory, just above,
     * takes no body at all, so the category list is requested without any map and returns the same
     * categories to every caller.
     */
    @POST("earnCategory/addEarnCategoryGoods")
    Observable<Integer> addEarnCategoryGoods(@Body Map<String, String> map);

    /**
     * Edits cash-back category goods and, like the add and delete calls, emits an Integer status
     * instead of a Boolean. All three share this convention, so one result check can serve them.
     * The meaning of particular integer values is defined by the server, not by this interface.
     */
    @POST("earnCategory/editEarnCategoryGoods")
    Observable<Integer> editEarnCategoryGoods(@Body Map<String, String> map);

    /**
     * Deletes cash-back category goods and emits an Integer. After a deletion, the CashBackBean
     * lists from queryEarnCategoryGoodsByBussId and findGoodsNotBussId are out of date until
     * reloaded, because this call returns no list of its own.
     */
    @POST("earnCategory/deleteEarnCategoryGoods")
    Observable<Integer> deleteEarnCategoryGoods(@Body Map<String, String> map);

    /**
     * Returns one CashBackBean holding the merchant's cash-back goods, selected by the id placed
     * in the map. findGoodsNotBussId returns the same bean type for the complementary query, so
     * both can bind to the same view code when the screen moves items between the two lists.
     */
    @POST("earnCategory/queryEarnCategoryGoodsByBussId")
    Observable<CashBackBean> queryEarnCategoryGoodsByBussId(@Body Map<String, String> map);

    /**
     * Returns a CashBackBean from earnCategory/findGoodsNotBussId, sharing its result type with
     * queryEarnCategoryGoodsByBussId. After addEarnCategoryGoods or deleteEarnCategoryGoods
     * succeeds, both queries must be refreshed for the two lists to stay consistent, because no
     * call here returns both sets together.
     */
    @POST("earnCategory/findGoodsNotBussId")
    Observable<CashBackBean> findGoodsNotBussId(@Body Map<String, String> map);

    /***********************************************************************************************
     * * * * * * * * * * * * * * * * 拼团主页 * * * * * * * * * * * * * * * * * * * * * * * * * * *
     **********************************************************************************************/
    //apk可见的拼团列表
    @POST("newBusinessgoods/queryTogetherBuyGoods")
    Observable<List<ShopFragmentData>> queryTogetherBuyGoods(@Body Map<String, String> map);

    //商家是否开启拼个较好
    @POST("newBusinessgoods/queryIsOpenTogetherBuy")
    Observable<HotRedRedirect> queryIsOpenTogetherBuy(@Body Map<String, String> map);

}
