/*
 * Drives the merchant "me" screen. It reads the cached login when constructed and chooses its
 * requests by loginType: 0 uses the APIWrapper calls, and any other value uses the variants that
 * go through APIWrapperNew. Each response is pushed into MeFragmentView. The presenter is itself
 * the listener for the profile request. It keeps the last profile in mData and mirrors selected
 * fields into the cached LoginData through AppDiskCache.setLogin. A successful open or close
 * updates mData, the cache and the view together. A successful image upload starts a second
 * request that saves the uploaded image as the background.
 */
package com.nortafen.shop.me.fragment.present.impl;

import android.view.View;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.fragment.entity.MeFragmentData;
import com.nortafen.shop.me.fragment.model.MeFragmentInteraction;
import com.nortafen.shop.me.fragment.model.impl.MeFragmentInteractionImpl;
import com.nortafen.shop.me.fragment.present.MeFragmentPresent;
import com.nortafen.shop.me.fragment.view.MeFragmentView;
import com.nortafen.shop.me.redPacket.entity.HotRedRedirect;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;

import java.util.List;

public class MeFragmentPresentImpl implements MeFragmentPresent, IBaseInteraction.BaseListener<MeFragmentData> {
    private static final String TAG = "MeFragmentPresentImpl";
    private MeFragmentView mView;
    private MeFragmentInteraction mInteraction;
    private MeFragmentData mData;
    /**
     * Starts as an empty LoginData, so it is never null even when no login is cached; the
     * constructor replaces it with the cached login when one exists.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * The action last sent for loginType 0, which ShopListener shows on success.
     */
    private boolean mOpening;

    public MeFragmentPresentImpl(MeFragmentView view) {
        mView = view;
        mInteraction = new MeFragmentInteractionImpl();
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onStart() {
        // loginType 0 selects the APIWrapper profile and red-packet state requests, and any other
        // value selects the APIWrapperNew variants. The red-packet time request is sent in both
        // cases, so each onStart starts three requests, each reporting to its own listener.
        if (mLoginData.loginType == 0) {
            mInteraction.getUser(String.valueOf(mLoginData.id), mView.getCurrentActivity(), this);
            mInteraction.getRedPacketState(String.valueOf(mLoginData.id), mView.getCurrentActivity(), redpacketStateListener);
        }else {
            mInteraction.getResturantUser(String.valueOf(mLoginData.id), mView.getCurrentActivity(), this);
            mInteraction.getRedPacketStateFood(String.valueOf(mLoginData.id), mView.getCurrentActivity(), redpacketStateListener);
        }
        mInteraction.getRedPacketTime("7", mView.getCurrentActivity(), redpacketTimeListener);
    }

    @Override
    public void success(MeFragmentData data) {
        // mData keeps this profile so later open or close results can update its isOpen field.
        mData = data;
        mView.setMeInfo(data);
        mView.setImage(data.headPic);
        // The head image, shop picture and isRecord are copied into the cached login and saved
        // before the rest of the view is filled.
        mLoginData.busImg = data.headPic;
        mLoginData.shopPic = data.shopPic;
        mLoginData.isRecord = data.isRecord;
        AppDiskCache.setLogin(mLoginData);
        mView.setPrice(data.todayMoney);
        mView.setRoundedImageView(data.backgroundImg);
        mView.setName(data.busName);
        mView.setNumber(data.todayOrderNumber);
        mView.setAllNumber(data.allOrderNumber);
        // Only the exact string "1" shows the shop as open; every other value, such as "2", shows
        // it closed.
        if (data.isOpen.equals("1")) {
            mView.setState(true);
        } else {
            mView.setState(false);
        }
        // The love image is shown only for isLove values other than 0, 2 and 3, for example 1;
        // those three values hide it.
        if (data.isLove == 0||data.isLove == 2||data.isLove == 3) {
            mView.setLoveImage(View.GONE);

        } else {
            mView.setLoveImage(View.VISIBLE);

        }

        // Sex goes to the view only when it is one of the two accepted values; anything else,
        // including null, leaves the view unchanged.
        if ("男".equals(data.sex) || "女".equals(data.sex)) {
            mView.setSex(data.sex);
        }


    }

    @Override
    public void error(String message) {

        mView.showMsg(message);
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void uploadIcon(String filePath) {
        mInteraction.uploadIcon(filePath, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<List<String>>() {
            @Override
            public void success(List<String> list) {

                // The first returned string is both shown at once and saved as the merchant
                // background through updateBusinessBackgroundPic, so the display does not wait for
                // the save to succeed.
                mView.setRoundedImageView(list.get(0));
                updateBusinessBackgroundPic(list.get(0));
            }

            @Override
            public void error(String message) {

            }
        });
    }

    /**
     * Shared by openShop and closeShop for loginType 0. The new state is the requested one
     * (mOpening), whatever mData.isOpen read before.
     * mData and the cached login are updated together so they stay in step.
     */
    private IBaseInteraction.BaseListener<Boolean> ShopListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean result) {
            if (result) {
                if (mOpening) {
                    if (mData != null) {
                        mData.isOpen = "1";
                    }
                    mLoginData.isOpen = "1";
                    AppDiskCache.setLogin(mLoginData);
                    mView.showMsg("开始营业成功");
                    mView.setState(true);
                } else {
                    if (mData != null) {
                        mData.isOpen = "2";
                    }
                    mView.showMsg("停止营业成功");
                    mLoginData.isOpen = "2";
                    AppDiskCache.setLogin(mLoginData);
                    mView.setState(false);

                }
            }
        }

        @Override
        public void error(String message) {

        }
    };

    /**
     * Reports the background save: a true result shows a confirmation message, and false shows
     * nothing.
     */
    private IBaseInteraction.BaseListener<Boolean> updateListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean result) {
            if (result) {
                mView.showMsg("修改成功");
            }
        }

        @Override
        public void error(String message) {

        }
    };

    /**
     * Passes the red-packet state from either getRedPacketState variant to the view, and shows the
     * error text on failure.
     */
    private IBaseInteraction.BaseListener<HotRedRedirect> redpacketStateListener = new IBaseInteraction.BaseListener<HotRedRedirect>() {
        @Override
        public void success(HotRedRedirect redirect) {
            mView.setHotRedRedirect(redirect);
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };

    /**
     * Delivers the list from getRedPacketTime("7") to the view unchanged.
     */
    private IBaseInteraction.BaseListener<List<RedPacketTime>> redpacketTimeListener = new IBaseInteraction.BaseListener<List<RedPacketTime>>() {
        @Override
        public void success(List<RedPacketTime> list) {
            mView.setRedPacketTime(list);
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };

    @Override
    public void closeShop() {
        // The flag must be written before the request starts, because ShopListener is shared with
        // openShop and reads it to tell which state was requested.
        if (mLoginData.loginType == 0) {
            mOpening = false;
            mInteraction.closeShop(String.valueOf(mLoginData.id), mView.getCurrentActivity(), ShopListener);
        }else {
            // "2" is the closed state. On a "success" status the requested state is set on mData
            // and on the cached login, as in ShopListener.
            final String isOpen = "2";
            mInteraction.openShopFood(String.valueOf(mLoginData.id),isOpen, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<BaseData>() {
                @Override
                public void success(BaseData data) {
                    // Only a status of exactly "success" changes anything; because isOpen is fixed
                    // at "2" here, the closing branch is the one taken.
                    if (data.status.equals("success")) {
                        if (isOpen.equals("1")) {
                            mData.isOpen = "1";
                            mLoginData.isOpen = "1";
                            AppDiskCache.setLogin(mLoginData);
                            mView.showMsg("开始营业成功");
                            mView.setState(true);
                        } else {
                            if (mData != null) {
                                mData.isOpen = "2";
                            }
                            mView.showMsg("停止营业成功");
                            mLoginData.isOpen = "2";
                            AppDiskCache.setLogin(mLoginData);
                            mView.setState(false);

                        }
                    }
                }

                @Override
                public void error(String message) {
                }
            });
        }
    }

    @Override
    public void openShop() {
        if (mLoginData.loginType == 0) {
            // Written before the request starts, so it already holds true when ShopListener
            // handles the result.
            mOpening = true;
            mInteraction.openShop(String.valueOf(mLoginData.id), mView.getCurrentActivity(), ShopListener);
        }else {
            // "1" is the open state. On a "success" status the requested state is shown, as in
            // ShopListener.
            final String isOpen = "1";
            mInteraction.openShopFood(String.valueOf(mLoginData.id),isOpen, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<BaseData>() {
                @Override
                public void success(BaseData data) {
                    // With isOpen fixed at "1", a "success" status takes the opening branch.
                    if (data.status.equals("success")) {
                        if (isOpen.equals("1")) {
                            if (mData != null) {
                                mData.isOpen = "1";
                            }
                            mLoginData.isOpen = "1";
                            AppDiskCache.setLogin(mLoginData);
                            mView.showMsg("开始营业成功");
                            mView.setState(true);
                        } else {
                            mData.isOpen = "2";
                            mView.showMsg("停止营业成功");
                            mLoginData.isOpen = "2";
                            AppDiskCache.setLogin(mLoginData);
                            mView.setState(false);

                        }
                    }
                }

                @Override
                public void error(String message) {
                }
            });
        }
    }

    /**
     * Sends the merchant id from the cached login together with the picture, and the result goes
     * to updateListener.
     */
    private void updateBusinessBackgroundPic(String backgroundPic) {
        mInteraction.updateBusinessBackgroundPic(backgroundPic, String.valueOf(mLoginData.id), mView.getCurrentActivity(), updateListener);
    }
}
