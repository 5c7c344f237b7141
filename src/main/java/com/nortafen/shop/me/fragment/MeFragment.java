package com.nortafen.shop.me.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIConstants;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.common.ConversationData;
import com.nortafen.shop.foodbeverages.activity.FoodsManagerActivity;
import com.nortafen.shop.foodbeverages.activity.GroupManagerActivity;
import com.nortafen.shop.foodbeverages.activity.ResturantManagerActivity;
import com.nortafen.shop.foodbeverages.activity.TakeOutActivity;
import com.nortafen.shop.foodbeverages.activity.me.AdministerFoodActivity;
import com.nortafen.shop.foodbeverages.activity.me.InviteUserFoodActivity;
import com.nortafen.shop.foodbeverages.activity.me.MeAdvertisingFoodActivity;
import com.nortafen.shop.foodbeverages.activity.me.MeBackgroundFoodActivity;
import com.nortafen.shop.foodbeverages.activity.me.MeCardLvFoodActivity;
import com.nortafen.shop.foodbeverages.activity.me.MeReaPacketFoodActivity;
import com.nortafen.shop.foodbeverages.activity.me.MeWalletFoodActivity;
import com.nortafen.shop.foodbeverages.activity.me.SelectRedpacketFoodsActivity;
import com.nortafen.shop.invite.InviteUserActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.map.ToastUtil;
import com.nortafen.shop.me.address.MeShopAddressActivity;
import com.nortafen.shop.me.administer.AdministerActivity;
import com.nortafen.shop.me.advertising.MeAdvertisingActivity;
import com.nortafen.shop.me.aixin.ApplyAixinActivity;
import com.nortafen.shop.me.applet.AppletCodeActivity;
import com.nortafen.shop.me.applet.OpenAppletActivity;
import com.nortafen.shop.me.background.MeBackgroundActivity;
import com.nortafen.shop.me.bill.MeBillActivity;
import com.nortafen.shop.me.card.MeCardLvActivity;
import com.nortafen.shop.me.fragment.entity.MeFragmentData;
import com.nortafen.shop.me.fragment.present.MeFragmentPresent;
import com.nortafen.shop.me.fragment.present.impl.MeFragmentPresentImpl;
import com.nortafen.shop.me.fragment.view.MeFragmentView;
import com.nortafen.shop.me.info.MeInfoActivity;
import com.nortafen.shop.me.margin.MeMarginActivity;
import com.nortafen.shop.me.message.MeMessageActivity;
import com.nortafen.shop.me.redPacket.MeReaPacketActivity;
import com.nortafen.shop.me.redPacket.PayRedpacketApplyActivity;
import com.nortafen.shop.me.redPacket.SelectRedpacketGoodsActivity;
import com.nortafen.shop.me.redPacket.adapter.RedPacketTimeAdapter;
import com.nortafen.shop.me.redPacket.entity.HotRedRedirect;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;
import com.nortafen.shop.me.setUp.SetUpActivity;
import com.nortafen.shop.me.shop.lv.MeShopLvActivity;
import com.nortafen.shop.me.wallet.MeWalletActivity;
import com.nortafen.shop.widget.CommonPopupWindow;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
public class MeFragment extends CommonFragment implements MeFragmentView {
    /**
     * These fields are bound once in initView. Because the view is cached, the bindings stay valid
     * across view recreations.
     */
    @BindView(R.id.me_iv_image)
    RoundedImageView meIvImage;
    @BindView(R.id.me_iv_sex)
    ImageView ivMeSex;
    @BindView(R.id.me_tv_name)
    TextView meTvName;
    @BindView(R.id.me_rl_bg)
    ImageView meRlBg;
    @BindView(R.id.me_tv_price)
    TextView meTvPrice;
    @BindView(R.id.me_tv_number)
    TextView meTvNumber;
    @BindView(R.id.old_tv_number)
    TextView old_tv_number;
    @BindView(R.id.tv_me_state)
    TextView tvMeState;
    @BindView(R.id.sw_me_state_btn)
    SwitchView swMeStateBtn;
    @BindView(R.id.tv_me_content)
    TextView tvMeContent;
    @BindView(R.id.img_aixin)
    ImageView iconAixin;
    @BindView(R.id.applet_img)
    ImageView appletImg;
    @BindView(R.id.invite_img)
    ImageView inviteImg;

    private String meRlBgPath;


    @BindView(R.id.count)
    TextView count;
    private View view;


    private MeFragmentData meFragmentData;
    private LoginData mLoginData;

    private MeFragmentPresent mPresent;


    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused whenever the fragment's view is
        // recreated. A view can have only one parent, so the cached view is detached from its old
        // container first; returning it while still attached makes the framework throw when it
        // adds the view again.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can run more than once for one fragment instance, and EventBus throws
        // if the same subscriber registers twice, so registration is guarded. The only unregister
        // is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, the last ConversationData posted before registration is
     * delivered right away, so the badge is correct on first show. MAIN mode is required because
     * the handler touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUnreadCount(ConversationData conversationData) {
        int ccount = conversationData.getCount();
        if (ccount > 0) {
            count.setVisibility(View.VISIBLE);
            // Counts from 1 to 98 are shown as they are, and anything from 99 up shows "99". For
            // example, 150 unread shows "99". Zero or a negative count hides the badge.
            if (ccount < 99) {
                count.setText(ccount + "");
            } else {
                count.setText("99");
            }
        } else {
            count.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater layoutInflater) {
        // With a null root the layout's own root LayoutParams are dropped and the view is not
        // attached here. The framework attaches it after onCreateView returns it.
        view = layoutInflater.inflate(R.layout.fragment_me, null);
        ButterKnife.bind(this, view);

        // The presenter is created together with the cached view, so onStart and onResume depend
        // on onCreateView having run first.
        mPresent = new MeFragmentPresentImpl(this);
        Glide.with(getCurrentActivity()).asGif().load(R.mipmap.oppen_applet).into(appletImg);
        Glide.with(getCurrentActivity()).asGif().load(R.mipmap.invite_gif).into(inviteImg);
        //营业状态开关监听
        swMeStateBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The label, icon and hint are set right after openShop is called, and they must
                // match setState(true) so that the local toggle and a server refresh look the
                // same.
                swMeStateBtn.setOpened(true);
                mPresent.openShop();
                tvMeState.setText("营业中");
                Drawable drawable = getResources().getDrawable(R.mipmap.mine_list_icon_yingye);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMeState.setCompoundDrawables(drawable, null, null, null);
                tvMeState.setTextColor(getResources().getColor(R.color.cm_green));
                tvMeContent.setText("当前处于营业状态，点击开关进入休息状态");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // This must stay in step with the closed branch of setState.
                swMeStateBtn.setOpened(false);
                mPresent.closeShop();
                tvMeState.setText("休息中");
                Drawable drawable = getResources().getDrawable(R.mipmap.mine_list_icon_xiuxi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMeState.setCompoundDrawables(drawable, null, null, null);
                tvMeState.setTextColor(getResources().getColor(R.color.rad));
                tvMeContent.setText("当前处于休息状态，点击开关进入营业状态");
            }
        });
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    /**
     * Most entries share one gate. registerNumber 3 with audit 1 opens the page, registerNumber 3
     * with audit 3 asks the user to wait for review, and every other combination asks for
     * real-name verification first. These branches read mLoginData without a null check, so they
     * rely on onResume having loaded a login.
     */
    @OnClick({R.id.me_tv_person, R.id.me_iv_invite, R.id.me_iv_image, R.id.me_tv_set, R.id.me_rl_bg, R.id.me_tv_wallet,
            R.id.me_tv_card, R.id.me_tv_aixin, R.id.me_tv_advertising, R.id.me_tv_shop, R.id.me_tv_administer, R.id.me_tv_margin,
            R.id.me_tv_waimai, R.id.me_lin_price, R.id.me_lin_number, R.id.me_tv_name, R.id.me_tv_applet, R.id.send_packet, R.id.old_lin_number,
            R.id.me_tv_foods, R.id.me_tv_advertising_food, R.id.me_tv_card_food, R.id.me_iv_invite_food, R.id.me_tv_wallet_food,
            R.id.me_tv_aixin_food, R.id.me_tv_margin_food, R.id.send_baokuan, R.id.me_tv_goods, R.id.me_tv_message, R.id.me_tv_administer_food,
            R.id.me_tv_tuangou, R.id.me_tv_shop_resturant, R.id.me_tv_applet_food})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_tv_person://联系客服
                CSCustomServiceInfo csCustomServiceInfo = new CSCustomServiceInfo.Builder().nickName("188").build();
                RongIM.getInstance().startCustomerServiceChat(getCurrentActivity(), APIConstants.RONGYUN_ROBOT_ID, "客服", csCustomServiceInfo);
                break;
            // The balance entry and the order-count entries open the same bill screen. The title
            // extra ("账单" or "订单") selects which view is shown.
            case R.id.me_lin_price: //账户余额
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), MeBillActivity.class, "账单");
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.old_lin_number:
            case R.id.me_lin_number: //货款数字
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), MeBillActivity.class, "订单");
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_rl_bg: //点击背景设置
                // With no login loaded, or a loginType other than 0 or 1, this tap does nothing.
                if (mLoginData != null && mLoginData.loginType == 0) {
                    startAct(MeFragment.this.getFragment(), MeBackgroundActivity.class);
                } else if (mLoginData != null && mLoginData.loginType == 1) {
                    startAct(MeFragment.this.getFragment(), MeBackgroundFoodActivity.class);
                }
                break;
            case R.id.me_tv_set:   //设置
                startAct(MeFragment.this.getFragment(), SetUpActivity.class);
                break;
            case R.id.me_tv_wallet: //我的钱包
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), MeWalletActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_wallet_food: //我的钱包
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), MeWalletFoodActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_card:      //会员等级
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), MeCardLvActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_card_food:      //会员等级
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), MeCardLvFoodActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_aixin:     //爱心企业
            case R.id.me_tv_aixin_food: //爱心基金
                // meFragmentData is set only by setMeInfo, so this tap assumes the presenter has
                // already delivered the profile.
                startAct(MeFragment.this.getFragment(), ApplyAixinActivity.class, meFragmentData.isLove);
                break;
            case R.id.me_tv_advertising:   //广告投放
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {  // 3 实名认证，1 审核通过
                    startAct(MeFragment.this.getFragment(), MeAdvertisingActivity.class, false);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_advertising_food:   //广告投放  外卖
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), MeAdvertisingFoodActivity.class, false);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_shop_resturant:   //多门店管理
                startAct(MeFragment.this.getFragment(), ResturantManagerActivity.class);
                break;
            case R.id.me_tv_shop:    //门店地址
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), MeShopAddressActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_waimai: //外卖管理
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), TakeOutActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_foods: //菜品管理
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), FoodsManagerActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_goods: //商品管理
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), MeShopLvActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_administer_food: //部门管理 外卖
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {  // 3 实名认证，1 审核通过
                    startAct(MeFragment.this.getFragment(), AdministerFoodActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_administer:  //部门管理
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {  // 3 实名认证，1 审核通过
                    startAct(MeFragment.this.getFragment(), AdministerActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_tuangou: //团购券管理
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), GroupManagerActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.me_tv_margin_food:  //保证金 外卖
            case R.id.me_tv_margin: //保证金
                if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                    startAct(MeFragment.this.getFragment(), MeMarginActivity.class);
                } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            // Only loginType 0 can open this. isOpenApplet 1 or 2 shows the code page with the
            // profile data, and any other value starts the opening flow. Other login types do
            // nothing here.
            case R.id.me_tv_applet://开通小程序
                if (mLoginData.loginType == 0) {
                    if (meFragmentData.isOpenApplet == 1 || meFragmentData.isOpenApplet == 2) {
                        startAct(MeFragment.this.getFragment(), AppletCodeActivity.class, meFragmentData);
                    } else {
                        startAct(MeFragment.this.getFragment(), OpenAppletActivity.class);
                    }
                }
                break;
            case R.id.me_tv_applet_food://开通小程序 外卖
               // The food variant only shows a notice.
               showMsg("本功能暂未开放,请耐心等候");
                break;
            case R.id.me_iv_invite://邀请用户
                startAct(MeFragment.this.getFragment(), InviteUserActivity.class);
                break;
            case R.id.me_iv_invite_food://邀请用户 外卖
                startAct(MeFragment.this.getFragment(), InviteUserFoodActivity.class);
                break;
            case R.id.me_iv_image://编辑信息
            case R.id.me_tv_name: //编辑信息
                startAct(MeFragment.this.getFragment(), MeInfoActivity.class);
                break;
            case R.id.send_packet:     //发红包
                // loginType 1 gets a notice. All other types open the page without the
                // verification gate.
                if (mLoginData.loginType == 1) {
                    showMsg("本功能暂未开放,请耐心等候");
                } else {
                    startAct(MeFragment.this.getFragment(), MeReaPacketActivity.class);
                }
                break;
            // Routing depends on the last HotRedRedirect from the presenter. rs_code "0" offers
            // the opening popup, "1" goes to goods selection, and "2" shows the time-slot popup. A
            // null response or any other code falls back to the red packet page.
            case R.id.send_baokuan:     //爆款赠送

                if (mLoginData.loginType == 1) {
                    showMsg("本功能暂未开放,请耐心等候");
                } else {
                    if (mLoginData.registerNumber == 3 && mLoginData.audit == 1) {
                        if (hotRedRedirect != null && hotRedRedirect.rs_code.equals("0")) {
                            showPop();
                        } else if (hotRedRedirect != null && hotRedRedirect.rs_code.equals("1")) {
                            if (mLoginData.loginType == 1) {
                                startAct(MeFragment.this.getFragment(), SelectRedpacketFoodsActivity.class);
                            } else {
                                startAct(MeFragment.this.getFragment(), SelectRedpacketGoodsActivity.class);
                            }
                        } else if (hotRedRedirect != null && hotRedRedirect.rs_code.equals("2")) {
                            showPopNew();
                        } else {
                            if (mLoginData.loginType == 1) {
                                startAct(MeFragment.this.getFragment(), MeReaPacketFoodActivity.class);
                            } else {
                                startAct(MeFragment.this.getFragment(), MeReaPacketActivity.class);
                            }
                        }
                    } else if (mLoginData.registerNumber == 3 && mLoginData.audit == 3) {
                        ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                    } else {
                        ToastUtil.show(getCurrentActivity(), "请先实名认证");
                    }
                }
                break;
            case R.id.me_tv_message:     //消息
                startAct(MeFragment.this.getFragment(), MeMessageActivity.class);
                break;
            default:

                break;
        }
    }

    private void showPop() {
        final int width = getResources().getDisplayMetrics().widthPixels;//屏幕的宽度

        // Each call replaces the popupWindow field, and the button listeners dismiss through that
        // field, so they always close the window shown last.
        popupWindow = new CommonPopupWindow.Builder(getContext())//弹出窗体的设置
                .setView(R.layout.popup_red_packet)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//高宽
                .setAnimationStyle(R.style.AnimDown)//设置动画
                .setBackGroundLevel(0.5f)  //背景阴影
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        view.findViewById(R.id.bukaitong).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        view.findViewById(R.id.kaitong).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // loginType 0 opens through APIWrapper and any other login type
                                // through APIWrapperNew. Both calls send the same bussId
                                // parameter.
                                if (mLoginData.loginType == 0) {//商家版
                                    openRedPacket();
                                } else {
                                    openRedPacketFood();
                                }
                                popupWindow.dismiss();
                            }
                        });
                    }
                }).setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(getCurrentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);//弹出的位置
    }


    private void showPopNew() {
        final int width = getResources().getDisplayMetrics().widthPixels;//屏幕的宽度
        popupWindow = new CommonPopupWindow.Builder(getContext())//弹出窗体的设置
                .setView(R.layout.popup_red_packet_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//高宽
                .setAnimationStyle(R.style.AnimDown)//设置动画
                .setBackGroundLevel(0.5f)  //背景阴影
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycle);
                        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
                        final RedPacketTimeAdapter adapter = new RedPacketTimeAdapter(getActivity());
                        recycleView.setAdapter(adapter);
                        // The list comes from the last setRedPacketTime call, delivered by the
                        // presenter before this popup can be opened.
                        adapter.setDatas(datas);
                        view.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        view.findViewById(R.id.no_commit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                // Dismisses first, then falls back to the ordinary red packet
                                // page.
                                startAct(MeFragment.this.getFragment(), MeReaPacketActivity.class);
                            }
                        });
                        view.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The selected slots are passed before the window is dismissed.
                                startAct(getFragment(), PayRedpacketApplyActivity.class, adapter.getSelectData());
                                popupWindow.dismiss();
                            }
                        });
                    }
                }).setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(getCurrentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);//弹出的位置
    }


    private void openRedPacket() {
        if (mLoginData != null) {
            Map map = new HashMap();
            // The shop id is sent as a decimal string, for example 42 becomes "42".
            map.put("bussId", mLoginData.id + "");
            APIWrapper.getInstance().firstOpenHotRedirect(map)
                    .compose(HttpSubscriber.<HotRedRedirect>applySchedulers())
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<HotRedRedirect>() {
                        @Override
                        public void success(HotRedRedirect response) {
                            // rs_code "1" means the feature was opened. Any other code shows the
                            // server's rs_msg as it stands.
                            if (response.rs_code.equals("1")) {
                                showMsg("开通成功");
                                startAct(MeFragment.this.getFragment(), SelectRedpacketGoodsActivity.class);
                            } else {
                                showMsg(response.rs_msg);
                            }
                        }
                    }));
        }
    }


    private void openRedPacketFood() {
        if (mLoginData != null) {
            Map map = new HashMap();
            map.put("bussId", mLoginData.id + "");
            APIWrapperNew.getInstance().firstOpenHotRedirect(map)
                    .compose(HttpSubscriber.<HotRedRedirect>applySchedulers())
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<HotRedRedirect>() {
                        @Override
                        public void success(HotRedRedirect response) {
                            if (response.rs_code.equals("1")) {
                                showMsg("开通成功");
                                startAct(MeFragment.this.getFragment(), SelectRedpacketGoodsActivity.class);
                            } else {
                                showMsg(response.rs_msg);
                            }

                        }
                    }));
        }
    }

    @Override
    public void setImage(String content) {
        RequestOptions mRequestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.head_portrait_default).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The query string asks the image service for a copy resized to fit 600x600, so the full
        // original is not downloaded. A missing image shows the default head placeholder.
        Glide.with(this).load("http://oss.shop.example/" + content + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(mRequestOptions).into(meIvImage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded register. Since the view is reused, the badge view stays
        // bound until this point.
        EventBus.getDefault().unregister(this);

    }

    /**
     * 获取我的信息
     */
    @Override
    public void onStart() {
        super.onStart();
        mPresent.onStart();
    }

    @Override
    public void setName(String content) {
        meTvName.setText(content);
    }

    @Override
    public void setSex(String content) {
        // Only "男" and "女" change the icon. Any other text leaves the previous icon in place, and
        // content must not be null.
        if (content.equals("男")) {
            ivMeSex.setImageResource(R.mipmap.icon_boy);
        } else if (content.equals("女")) {
            ivMeSex.setImageResource(R.mipmap.icon_girl);
        }

    }

    @Override
    public void setPrice(double price) {
        //账单
        if (price > 0) {
            // A positive price is shown with two decimals, for example 12.5 as "12.50". Zero or a
            // negative value shows "0.00".
            meTvPrice.setText(new DecimalFormat("0.00").format(price));
        } else {
            meTvPrice.setText("0.00");
        }

    }

    @Override
    public void setNumber(double number) {
        //订单
        meTvNumber.setText(new DecimalFormat("0").format(number));
    }

    @Override
    public void setState(boolean isOpen) {
        if (isOpen) {

            swMeStateBtn.setOpened(true);
            tvMeState.setText("营业中");
            Drawable drawable = getResources().getDrawable(R.mipmap.mine_list_icon_yingye);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMeState.setCompoundDrawables(drawable, null, null, null);
            tvMeState.setTextColor(getResources().getColor(R.color.cm_green));
            tvMeContent.setText("当前处于营业状态，点击开关进入休息状态");

        } else {

            swMeStateBtn.setOpened(false);
            tvMeState.setText("休息中");
            Drawable drawable = getResources().getDrawable(R.mipmap.mine_list_icon_xiuxi);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMeState.setCompoundDrawables(drawable, null, null, null);
            tvMeState.setTextColor(getResources().getColor(R.color.rad));
            tvMeContent.setText("当前处于休息状态，点击开关进入营业状态");

        }
    }

    @Override
    public void setLoveImage(int isLove) {
        // The value goes straight to setVisibility, so it must be one of View.VISIBLE, INVISIBLE
        // or GONE.
        iconAixin.setVisibility(isLove);
    }

    @Override
    public void setMeInfo(MeFragmentData meFragmentData) {
        this.meFragmentData = meFragmentData;
    }


    @Override
    public void setRoundedImageView(String url) {
        // The key is kept so the same background can be requested again. The URL uses the same
        // resize query as the avatar.
        this.meRlBgPath = url;
        meRlBg.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(R.mipmap.bg).centerCrop();
        Glide.with(this).
                load("http://oss.shop.example/" + meRlBgPath + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(mRequestOptions).into(meRlBg);
    }

    @Override
    public void setAllNumber(double allNumber) {
        // Rounds the same way as setNumber, for example 7.5 shows "8".
        old_tv_number.setText(new DecimalFormat("0").format(allNumber));
    }

    private HotRedRedirect hotRedRedirect;

    private CommonPopupWindow popupWindow;

    private List<RedPacketTime> datas;

    @Override
    public void setHotRedRedirect(final HotRedRedirect hotRedRedirect) {
        // Stored only here. The send_baokuan branch reads it on the next tap.
        this.hotRedRedirect = hotRedRedirect;

    }

    @Override
    public void setRedPacketTime(List<RedPacketTime> datas) {
        this.datas = datas;
    }

    @Override
    public void showMsg(String s) {
        showMessage(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null cache result keeps the previous mLoginData. On the very first resume a login must
        // already be cached, or the loginType read below has nothing to read.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // The presenter's onStart runs here and also in onStart(), so every return to the
        // foreground calls it twice.
        mPresent.onStart();
        // loginType 0 shows the common_info block and any other value shows resturant_info. The
        // click handler makes the same split between the plain pages and the *_food pages.
        if (mLoginData.loginType == 0) {
            commonInfo.setVisibility(View.VISIBLE);
            resturantInfo.setVisibility(View.GONE);
        } else {
            commonInfo.setVisibility(View.GONE);
            resturantInfo.setVisibility(View.VISIBLE);
        }
    }

    private static final int REQUEST_SELECT_IMAGES_CODE = 1;

    /**
     * These are bound in the same ButterKnife pass as the fields at the top, even though they are
     * declared down here.
     */
    @BindView(R.id.common_info)
    LinearLayout commonInfo;
    @BindView(R.id.resturant_info)
    LinearLayout resturantInfo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code CHOOSE_REQUEST are handled. The list must hold at
        // least one item, because only the first is read.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            List<LocalMedia> result=PictureSelector.obtainMultipleResult(data);
            String path;
            // The compressed file is preferred when the picker produced one, otherwise the
            // original path is used.
            if (result.get(0).isCompressed()) {
                path = result.get(0).getCompressPath();
            } else {
                path = result.get(0).getPath();
            }
            Log.d("", "AAAAAAAAAAAAAAAAA"+result.get(0).getPath());
            meRlBg.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions mRequestOptions = new RequestOptions();
            mRequestOptions.placeholder(R.mipmap.img_default).centerCrop();
            Glide.with(this).load(path).apply(mRequestOptions).into(meRlBg);
            // The same local path that is shown is handed to the presenter for upload, so the
            // preview appears before the upload finishes.
            mPresent.uploadIcon(path);
        }
    }
}
