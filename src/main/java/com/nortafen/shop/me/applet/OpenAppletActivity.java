/*
 * Fetches the applet payment plans, shows the first two as selectable rows with current and
 * struck-through original prices, and opens AppletPayActivity with the chosen plan. The selection
 * lives in selectIndex, which the row taps set and the open button reads against the stored list.
 * The screen listens on the EventBus and closes on PAY_NUMBER, so it leaves together with the pay
 * screen.
 */
package com.nortafen.shop.me.applet;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenAppletActivity extends CommonActivity {

    @BindView(R.id.date1)
    TextView date1;
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.old_money1)
    TextView oldMoney1;
    @BindView(R.id.date2)
    TextView date2;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.old_money2)
    TextView oldMoney2;
    /**
     * Plans from the latest response. Null until the response arrives, and the open button does
     * nothing while it is null.
     */
    private List<QueryPaymentTypeData> datas;
    /**
     * Index of the chosen plan in datas. Because it starts at 0, tapping open without choosing a
     * row uses the first plan.
     */
    private int selectIndex =0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_applet);
        ButterKnife.bind(this);
        // Must be paired with the unregister in onDestroy, or PAY_NUMBER is not received here.
        EventBus.getDefault().register(this);
        getMoneyInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData baseEventData) {
        switch (baseEventData.key) {
            case InteractionFlag.Event.PAY_NUMBER:
                finish();
                break;
        }
    }
    private void getMoneyInfo(){
        Map<String, String> param=new HashMap<>();
        // The query is fixed to type "10". The whole returned list is kept, but only its first two
        // entries are displayed.
        param.put("type","10");
        APIWrapper.getInstance().queryPaymentType(param)
                .compose(HttpSubscriber.<List<QueryPaymentTypeData>>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<QueryPaymentTypeData>>() {
                    @Override
                    public void success(List<QueryPaymentTypeData> o) {
                        // Stored before the size check, so a one-plan response is not displayed
                        // but can still be opened with selectIndex 0.
                        datas=o;
                        // Both rows are filled only when at least two plans arrive. With zero or
                        // one plan the row texts stay as the layout sets them.
                        if(o!=null&&o.size()>1){
                            // Same formatting as the pay screen: months "6" with unit "月" gives
                            // "6个月". Any other unit follows the number directly.
                            if(o.get(0).unit.equals("月")){
                                date1.setText(o.get(0).months+"个"+o.get(0).unit);
                            }else {
                                date1.setText(o.get(0).months+o.get(0).unit);
                            }
                            money1.setText("¥"+o.get(0).money);
                            oldMoney1.setText("原价:"+o.get(0).oldMoney);
                            // Strike-through is added to the paint's existing flags rather than
                            // replacing them.
                            oldMoney1.setPaintFlags(oldMoney1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            if(o.get(1).unit.equals("月")){
                                date2.setText(o.get(1).months+"个"+o.get(1).unit);
                            }else {
                                date2.setText(o.get(1).months+o.get(1).unit);
                            }
                            money2.setText("¥"+o.get(1).money);
                            oldMoney2.setText("原价:"+o.get(1).oldMoney);
                            oldMoney2.setPaintFlags(oldMoney2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                }));
    }

    @OnClick({R.id.ll_date1, R.id.ll_date2, R.id.open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date1:
                selectIndex=0;
                // Selection is shown only by colour. The chosen row's date and price use
                // main_color and the other row uses black.
                date1.setTextColor(getResources().getColor(R.color.main_color));
                money1.setTextColor(getResources().getColor(R.color.main_color));
                date2.setTextColor(getResources().getColor(R.color.black));
                money2.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.ll_date2:
                selectIndex=1;
                date1.setTextColor(getResources().getColor(R.color.black));
                money1.setTextColor(getResources().getColor(R.color.black));
                date2.setTextColor(getResources().getColor(R.color.main_color));
                money2.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.open:
                // Guards a short list. With one plan and selectIndex 1, the check 1 > 1 fails and
                // nothing opens. With selectIndex 0 it passes.
                if(null!=datas&&datas.size()>selectIndex)
                    startAct(OpenAppletActivity.this,AppletPayActivity.class,datas.get(selectIndex));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
