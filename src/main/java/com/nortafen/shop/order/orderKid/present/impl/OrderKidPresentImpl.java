/*
 * Loads the state history of the sub-order named by the view's getOrderKid into an
 * OrderKidAdapter. From the first entry's orderState it picks which bottom buttons show and what
 * they say. Each action either asks for a reason in an input dialog or asks for a plain
 * confirmation. It then calls the matching OrderDetailInteraction method with the sub-order
 * number, the order id or the shop id. The shop id comes from the login cached on disk when the
 * presenter is made.
 */
package com.nortafen.shop.order.orderKid.present.impl;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.home.orderDetail.model.OrderDetailInteraction;
import com.nortafen.shop.home.orderDetail.model.impl.OrderDetailInteractionImpl;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.order.orderKid.adapter.OrderKidAdapter;
import com.nortafen.shop.order.orderKid.entity.OrderKidData;
import com.nortafen.shop.order.orderKid.present.OrderKidPresent;
import com.nortafen.shop.order.orderKid.view.OrderKidView;
import com.nortafen.shop.utils.EditUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the state history of the sub-order (newest first) and sets the bottom buttons from the
 * newest state. The order actions are the ones of the order detail screen (OrderDetailInteraction);
 * each reloads the history when it succeeds.
 */
public class OrderKidPresentImpl implements OrderKidPresent {

    private OrderKidView mView;
    private OrderDetailInteraction mInteraction;
    private OrderKidAdapter mAdapter;
    /**
     * Stays an empty LoginData when nothing is cached, so String.valueOf(mLoginData.id) can always
     * be built for the actions that send a shop id.
     */
    private LoginData mLoginData = new LoginData();

    public OrderKidPresentImpl(OrderKidView view) {
        this.mView = view;
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        mInteraction = new OrderDetailInteractionImpl();
        // The adapter is made once here and shown by attachRecyclerView, while onStart only swaps
        // its data. The view must already return its activity when the presenter is constructed.
        mAdapter = new OrderKidAdapter(mView.getCurrentActivity());
    }

    /**
     * This is also the reload path. Each successful action calls it again, which fetches the whole
     * history anew and resets the buttons.
     */
    @Override
    public void onStart() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", mView.getOrderKid());
        APIWrapper.getInstance()
                .getOrderStateDetail(map)
                .compose(HttpSubscriber.<List<OrderKidData>>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<OrderKidData>>() {
                    @Override
                    public void success(List<OrderKidData> list) {
                        mAdapter.setData(list);
                        // An empty history passes "", which matches no case, so after the reset in
                        // setButtons every action stays hidden.
                        setButtons(list.isEmpty() ? "" : list.get(0).orderState);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // On failure the adapter keeps its previous rows and the buttons are left
                        // as they were.
                        mView.showMsg(e.getMessage());
                    }
                }));
    }

    /**
     * 2/999 wait for the shop to accept, 7 is a refund request, 13 a return request; after an
     * agreed return (14) the shop confirms the goods came back. Other states offer no action.
     */
    private void setButtons(String state) {
        // Everything is reset first, so a reload after a state change cannot leave buttons from
        // the earlier state. More and Comment are set visible here, but itemAll stays GONE unless
        // a case below shows it.
        mView.itemAll(View.GONE);
        mView.itemOrderFragmentBtn(View.GONE);
        mView.itemOrderFragmentBtnMore(View.VISIBLE);
        mView.itemOrderFragmentBtnComment(View.VISIBLE);
        // For example, a newest state of "7" shows itemAll with 拒绝退款 and 同意退款. A state of "14"
        // keeps itemAll hidden and shows only itemOrderFragmentBtn.
        switch (state) {
            case "2":
            case "999":
                mView.itemAll(View.VISIBLE);
                mView.itemOrderFragmentBtnMore("拒单");
                mView.itemOrderFragmentBtnComment("接单");
                break;
            case "7":
                mView.itemAll(View.VISIBLE);
                mView.itemOrderFragmentBtnMore("拒绝退款");
                mView.itemOrderFragmentBtnComment("同意退款");
                break;
            case "13":
                mView.itemAll(View.VISIBLE);
                mView.itemOrderFragmentBtnMore("拒绝退货");
                mView.itemOrderFragmentBtnComment("同意退货");
                break;
            case "14":
                mView.itemOrderFragmentBtn(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        // A vertical linear list in the view's activity. The history only appears once this has
        // been called with the screen's RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(mView.getCurrentActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Reports an action's result and reloads the history on success.
     */
    private IBaseInteraction.BaseListener<Boolean> reloadListener(final String ok, final String fail) {
        // The Boolean from the interaction chooses between the ok and fail messages, and only true
        // calls onStart. An error just shows its text, and the history is left unchanged.
        return new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean data) {
                if (data) {
                    mView.showMsg(ok);
                    onStart();
                } else {
                    mView.showMsg(fail);
                }
            }

            @Override
            public void error(String msg) {
                mView.showMsg(msg);
            }
        };
    }

    /**
     * Asks for a reason and hands it to send; an empty reason sends nothing.
     */
    private void askReason(String title, String hint, final String emptyMsg, final ReasonAction send) {
        View item = LayoutInflater.from(mView.getCurrentActivity()).inflate(R.layout.item_refuse_order_layout, null);
        final EditText etReason = item.findViewById(R.id.et_refuse);
        etReason.setHint(hint);
        // The length and character rules for the reason come only from the EditUtils filter set
        // here.
        etReason.setFilters(new InputFilter[]{new EditUtils(mView.getCurrentActivity())});
        TextView tvTitle = item.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        BCDialogUtil.getInputDialog(mView.getCurrentActivity(), R.color.main_color, item, "提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The reason is not trimmed, so one of only spaces passes the empty check and is
                // sent.
                String reason = etReason.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    mView.showMsg(emptyMsg);
                } else {
                    send.send(reason);
                }
            }
        }, null);
    }

    /**
     * Lets each action supply only its own request, while askReason owns the dialog and the
     * empty-reason check.
     */
    private interface ReasonAction {
        void send(String reason);
    }

    @Override
    public void businessRefuseTaking() {
        askReason("确认拒单？", "请填写拒单原因", "拒单原因不能为空", new ReasonAction() {
            @Override
            public void send(String reason) {
                // Refusing the order sends the sub-order number, the reason and the shop id, and
                // reloads on success.
                mInteraction.businessRefuseTaking(mView.getOrderKid(), reason, String.valueOf(mLoginData.id),
                        mView.getCurrentActivity(), reloadListener("拒绝订单成功", "拒绝订单失败"));
            }
        });
    }

    @Override
    public void refuseBackGoodsOrder() {
        askReason("确认拒绝退货？", "请填写拒绝原因", "拒绝原因不能为空", new ReasonAction() {
            @Override
            public void send(String reason) {
                // Refusing a return sends both the parent order id and the sub-order number, but
                // no shop id.
                mInteraction.refuseBackGoodsOrder(mView.getOrderId(), mView.getOrderKid(), reason,
                        mView.getCurrentActivity(), reloadListener("拒绝退货成功", "拒绝退货失败"));
            }
        });
    }

    @Override
    public void agreeRefuseBack() {
        askReason("确认拒绝退款？", "请填写拒绝原因", "拒绝原因不能为空", new ReasonAction() {
            @Override
            public void send(String reason) {
                // Wired to the 拒绝退款 texts, this refuses the refund. It sends the sub-order number,
                // the reason and the shop id.
                mInteraction.agreeRefuseBack(mView.getOrderKid(), reason, String.valueOf(mLoginData.id),
                        mView.getCurrentActivity(), reloadListener("拒绝退款成功", "拒绝退款失败"));
            }
        });
    }

    @Override
    public void businessTaking() {
        // Accepting needs neither a reason nor a confirmation dialog; the request goes out as soon
        // as the button calls this.
        mInteraction.businessTaking(mView.getOrderKid(), String.valueOf(mLoginData.id),
                mView.getCurrentActivity(), reloadListener("接单成功", "接单失败"));
    }

    @Override
    public void agreeBackGoodsOrder() {
        // The agree and confirm actions only ask for a yes. The null second listener means the
        // other button just closes the dialog and sends nothing.
        BCDialogUtil.showDialog(mView.getCurrentActivity(), R.color.main_color, "提示", "确认同意退货？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mInteraction.agreeBackGoodsOrder(mView.getOrderId(), mView.getOrderKid(),
                                mView.getCurrentActivity(), reloadListener("同意退货成功", "同意退货失败"));
                    }
                }, null);
    }

    @Override
    public void agreeBack() {
        BCDialogUtil.showDialog(mView.getCurrentActivity(), R.color.main_color, "提示", "确认同意退款？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Agreeing to the refund sends the sub-order number and the shop id, with
                        // no reason.
                        mInteraction.agreeBack(mView.getOrderKid(), String.valueOf(mLoginData.id),
                                mView.getCurrentActivity(), reloadListener("同意退款成功", "同意退款失败"));
                    }
                }, null);
    }

    @Override
    public void sureRetunGoods() {
        BCDialogUtil.showDialog(mView.getCurrentActivity(), R.color.main_color, "提示", "确认货物已归还？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming that the goods came back sends only the parent order id, not
                        // the sub-order number.
                        mInteraction.sureRetunGoods(mView.getOrderId(), mView.getCurrentActivity(),
                                reloadListener("确认成功", "确认失败"));
                    }
                }, null);
    }
}
