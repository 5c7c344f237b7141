/*
 * Loads the merchant's goods into a MeShopDetailAdapter and handles the taps that open, pick or
 * promote items. onStart fires two independent requests: one for the merchant's audit status, kept
 * in recommendData, and one for the first list page, which arrives at this object's own success
 * and error callbacks. An item tap either opens a detail screen or, in selection mode, broadcasts
 * the item over EventBus and closes the activity. A promotion tap is gated on the audit status and
 * goes through a price popup or a confirm dialog before setRecommend, then updates the row in
 * place.
 */
package com.nortafen.shop.me.shop.activity.present.impl;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.common.IBaseInteraction.BaseListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;
import com.nortafen.shop.me.shop.activity.adapter.MeShopDetailAdapter;
import com.nortafen.shop.me.shop.activity.entity.MeShopDetailData;
import com.nortafen.shop.me.shop.activity.model.MeShopDetailInteraction;
import com.nortafen.shop.me.shop.activity.model.MeShopDetailInteractionImpl;
import com.nortafen.shop.me.shop.activity.present.MeShopDetailPresent;
import com.nortafen.shop.me.shop.activity.view.MeShopDetailView;
import com.nortafen.shop.widget.CommonPopupWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeShopDetailPresentImpl implements MeShopDetailPresent, IBaseInteraction.BaseListener<List<MeShopDetailData>>, MeShopDetailAdapter.onItemDetailClickListener {

    private MeShopDetailView mView;
    private MeShopDetailInteraction mInteraction;
    private MeShopDetailAdapter mAdapter;
    /**
     * Page sent with list requests; both reload paths reset it to 1.
     */
    private int nowPage = 1;
    /**
     * Decides in success whether a response replaces the adapter's rows or is appended to them.
     */
    private boolean isRefresh = true;
    /**
     * Non-null default, so mLoginData.id can be read even when no login is cached.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Stays null until the audit status query succeeds; while it is null, extentOnClick treats the
     * merchant as not yet applied.
     */
    private QueryPaymentTypeData recommendData = null;
    /**
     * Mode given by the caller: "unSelect" opens item details, and any other value makes a tap
     * pick the item.
     */
    private String flagNow;

    /**
     * The view must already return its activity, because the adapter is built from it here.
     */
    public MeShopDetailPresentImpl(MeShopDetailView view , String nowFlag) {
        mView = view;
        flagNow = nowFlag;
        mInteraction = new MeShopDetailInteractionImpl();
        mAdapter = new MeShopDetailAdapter(mView.getCurrentActivity());
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // Registering this object routes the adapter's item taps to detailOnClick and
        // extentOnClick.
        mAdapter.setOnItemDetailClickListener(this);
    }


    @Override
    public void onStart() {

        // Only the list callbacks hide the progress bar; the status query leaves it alone.
        mView.showProgressBar();
        // Runs alongside the list request, so a promotion tap made before it answers sees a null
        // recommendData.
        mInteraction.queryRecommendBusDetails(String.valueOf(mLoginData.id), new BaseListener<QueryPaymentTypeData>() {
            @Override
            public void success(QueryPaymentTypeData data) {
                recommendData = data;
            }

            @Override
            public void error(String message) {
                // A failed status query only shows the message and leaves recommendData null.
                mView.showMsg(message);
            }
        });
        mInteraction.getMeShopDetailList(mView.getShopTypeId(), String.valueOf(mLoginData.id), nowPage, this);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Receives each list page; because both reload paths set isRefresh to true, the new list
     * replaces the old rows rather than being appended.
     */
    @Override
    public void success(List<MeShopDetailData> listenerData) {

        mView.hideProgressBar();
        if (isRefresh){
            mAdapter.setData(listenerData);
        }else{
            mAdapter.addData(listenerData);
        }
    }

    @Override
    public void error(String message) {

        mView.hideProgressBar();
        mView.showMsg(message);
    }

    @Override
    public void attachRecyclerView(RecyclerView view) {

        view.setAdapter(mAdapter);
    }

    @Override
    public void refresh() {
        // Same reload as refreshView: back to page 1 in replace mode, with the same type id and
        // merchant id.
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteraction.getMeShopDetailList(mView.getShopTypeId(), String.valueOf(mLoginData.id), nowPage, this);
    }

    @Override
    public void detailOnClick(MeShopDetailData data) {

        // flagNow must be non-null, since equals is called on it.
        if (flagNow.equals("unSelect")) {
            mView.startAty(data);
        } else {
            // Posts TYPE_LV_DES first, then GOODS_SELECT carrying the tapped item, and only then
            // finishes the activity.
            EventBus.getDefault().post(new BaseEventData(InteractionFlag.Event.TYPE_LV_DES.ordinal()));
            EventBus.getDefault().post(new BaseEventData(InteractionFlag.Event.GOODS_SELECT.ordinal(), data));

            mView.getCurrentActivity().finish();
        }
    }

    @Override
    public void refreshView() {
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteraction.getMeShopDetailList(mView.getShopTypeId(), String.valueOf(mLoginData.id), nowPage, this);
    }

    @Override
    public void extentOnClick(final MeShopDetailData data) {

        // Only status "2" leads to promotion. Statuses "1", "3" and "4" each show a toast, and any
        // other non-"0" value does nothing. A null recommendData, a null status or "0" falls to
        // the final toast.
        if (recommendData != null && recommendData.auditingStatus != null && !recommendData.auditingStatus.equals("0")) {
            if (recommendData.auditingStatus.equals("1")) {
                Toast.makeText(mView.getCurrentActivity(), "诚信商家审核中,请耐心等待", Toast.LENGTH_SHORT).show();
            } else if (recommendData.auditingStatus.equals("3")) {//审核失败
                Toast.makeText(mView.getCurrentActivity(), "诚信商家审核失败", Toast.LENGTH_SHORT).show();
            } else if (recommendData.auditingStatus.equals("4")) {//未支付
                Toast.makeText(mView.getCurrentActivity(), "诚信商家还未支付", Toast.LENGTH_SHORT).show();
            } else if (recommendData.auditingStatus.equals("2")) {//审核成功

                // isRecommend 0 asks for a new price to promote, 1 asks whether to cancel, and any
                // other value does nothing.
                if (data.isRecommend == 0) {
                    showPopWindow(data);
                } else if (data.isRecommend == 1) {

                    BCDialogUtil.showDialog(mView.getCurrentActivity(), "温馨提示", "是否取消首页推广?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling sends the price "0" and isRecommend "0".
                            mInteraction.setRecommend(data.id, "0", "0", new BaseListener<Boolean>() {
                                @Override
                                public void success(Boolean result) {
                                    mView.showMsg("取消成功");
                                    // Changes the shared item in place and asks the adapter to
                                    // redraw it, without reloading the list.
                                    data.isRecommend = 0;
                                    mAdapter.update(data);
                                }

                                @Override
                                public void error(String message) {
                                    mView.showMsg(message);
                                }
                            });
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                }
            }
        } else {
            Toast.makeText(mView.getCurrentActivity(), "请先申请成为诚信商家", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kept in a field so the popup's own close and ensure handlers can dismiss it.
     */
    CommonPopupWindow popupWindow;

    /**
     * Builds a centered popup that shows the item's current price and a field for the promoted
     * price.
     */
    private void showPopWindow(final MeShopDetailData data) {
        DisplayMetrics metric = mView.getCurrentActivity().getResources().getDisplayMetrics();
        int width = metric.widthPixels;

        // The popup is five sixths of the screen width; for example, 1080 * 5 / 6 = 900 pixels,
        // and integer division rounds down.
        popupWindow = new CommonPopupWindow.Builder(mView.getCurrentActivity())
                .setView(R.layout.popup_set_price)
                .setWidthAndHeight(width * 5 / 6, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView origin_price = (TextView) view.findViewById(R.id.origin_price);
                        ImageView close = (ImageView) view.findViewById(R.id.close);
                        origin_price.setText(data.price);
                        final EditText now = (EditText) view.findViewById(R.id.now_price);
                        TextView ensure = (TextView) view.findViewById(R.id.ensure);

                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });

                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String nowPrice = now.getText().toString().trim();
                                if (nowPrice == null || nowPrice.equals("")) {
                                    mView.showMsg("请输入商品现价");
                                    return;
                                }
                                // The popup closes before the request, so after a failure only a
                                // message appears and the user must reopen the popup to retry.
                                popupWindow.dismiss();
                                // The entered text is sent unparsed as the promoted price, with
                                // isRecommend "1".
                                mInteraction.setRecommend(data.id, nowPrice, "1", new BaseListener<Boolean>() {
                                    @Override
                                    public void success(Boolean result) {
                                        mView.showMsg("推广成功");
                                        data.isRecommend = 1;
                                        mAdapter.update(data);

                                    }

                                    @Override
                                    public void error(String message) {
                                        mView.showMsg(message);
                                    }
                                });
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();

        //显示PopupWindow
        popupWindow.showAtLocation(mView.getCurrentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
