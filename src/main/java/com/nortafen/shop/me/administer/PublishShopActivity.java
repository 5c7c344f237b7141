/*
 * Lets a logged-in user publish the item passed in the intent as a group-buy offer, optionally
 * with a paid promotion, or reopen an existing offer in edit mode to add a promotion only.
 * onCreate binds the views, reads the login and screen size, and lets initView wire the three
 * switches; in edit mode initData fills and locks the form from the server. Category, group-size
 * and promotion tier lists load in the background into fields that the picker popups read when
 * opened. Each pick writes back into shared fields such as typeId, peoples, days, timeId and
 * extendDays. The two submit buttons validate those fields, then call submitWithOutPay, which only
 * saves, or submitWithPay, which saves and hands the returned order to the WeChat or Alipay
 * helper.
 */
package com.nortafen.shop.me.administer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.newAdminister.adapter.RecommentPeopleAdapter;
import com.nortafen.shop.me.administer.newAdminister.adapter.RecommentTimeAdapter;
import com.nortafen.shop.me.administer.newAdminister.adapter.RecommentTypeAdapter;
import com.nortafen.shop.me.administer.newAdminister.adapter.TimeAdapter;
import com.nortafen.shop.me.administer.newAdminister.model.CommentPeople;
import com.nortafen.shop.me.administer.newAdminister.model.CommentType;
import com.nortafen.shop.me.administer.newAdminister.model.TogetherInfo;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayData;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;
import com.nortafen.shop.utils.BCPayUtils;
import com.nortafen.shop.utils.DateDifferentExample;
import com.nortafen.shop.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishShopActivity extends CommonActivity {

    /**
     * Category field: tapping it opens the category popup, and edit mode disables it.
     */
    @BindView(R.id.type)
    EditText type;
    @BindView(R.id.origin_price)
    TextView originPrice;
    /**
     * Group-buy price, prefilled with the item price in initView; publish rejects a value above
     * that price.
     */
    @BindView(R.id.new_price)
    EditText newPrice;
    /**
     * Shows the chosen group size; the value sent comes from the peoples field, not from this
     * text.
     */
    @BindView(R.id.people_count)
    EditText peopleCount;
    /**
     * Ranking promotion switch, sent as isHot 2; turning it on turns the recommend switch off.
     */
    @BindView(R.id.ranking_option)
    SwitchView rankingOption;
    @BindView(R.id.ranking_days)
    TextView rankingDays;
    /**
     * Recommend promotion switch, sent as isHot 1; it is the counterpart of rankingOption.
     */
    @BindView(R.id.recomment_option)
    SwitchView recommentOption;
    @BindView(R.id.recomment_days)
    TextView recommentDays;
    /**
     * Checked Alipay or WeChat boxes set payMethod to "1" or "2" just before a paid submit.
     */
    @BindView(R.id.ali_img)
    CheckBox aliImg;
    @BindView(R.id.wechat_img)
    CheckBox wechatImg;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    /**
     * Publish button; edit mode hides it and shows recommentBtn instead.
     */
    @BindView(R.id.pay)
    Button pay;
    /**
     * Price of the chosen promotion tier; submitWithPay sends this label's text as price.
     */
    @BindView(R.id.money)
    TextView money;
    /**
     * Group-buy section, visible only while tuanOption is on.
     */
    @BindView(R.id.ll_tuan)
    LinearLayout llTuan;
    @BindView(R.id.rl_remen)
    RelativeLayout rlRemen;
    @BindView(R.id.rl_remai)
    RelativeLayout rlRemai;
    @BindView(R.id.tuan_option)
    SwitchView tuanOption;
    @BindView(R.id.demo)
    EditText demoEdt;
    @BindView(R.id.express_fee)
    EditText expressFee;
    @BindView(R.id.end_time)
    TextView endTime;
    /**
     * Group-buy duration label; publish only checks that it is non-empty, and the number itself
     * travels in days.
     */
    @BindView(R.id.time)
    EditText time;
    @BindView(R.id.recomment_btn)
    Button recommentBtn;

    /**
     * Holds the popup most recently built; item callbacks dismiss through this field, and each
     * show method replaces it.
     */
    private CommonPopupWindow popupWindow;
    /**
     * "1" for Alipay, "2" for WeChat; it keeps its last value when neither checkbox is checked.
     */
    private String payMethod = "1";
    private String price;
    /**
     * Id of the chosen promotion tier, sent as payMentManagerId.
     */
    private String timeId;
    /**
     * Category id; publish stops with a message while it is null.
     */
    private String typeId;
    /**
     * Only tested for null by the publish checks; the count itself is held in peoples.
     */
    private String peopleId;
    private LoginData mLoginData;
    /**
     * Item taken from the intent in initView; its isEdit flag switches the screen into edit mode.
     */
    private ShopFragmentData data;
    private int width;
    private int height;
    /**
     * Promotion tiers from the latest getCommentPrice reply, shown by showTimePop.
     */
    private List<RedPacketTime> priceData;
    private List<CommentType> datas;
    private List<CommentPeople> peopleData;
    /**
     * Group-buy duration in days, set by showTimeNoPayPop or derived in initData, sent as days.
     */
    private String days;
    /**
     * Group size, set by showPeoplePop or initData, sent as peopleCount.
     */
    private String peoples;
    private String isRecomment;
    /**
     * Goods id sent by every request that names goodsId; initView sets it from data.id and edit
     * mode replaces it.
     */
    private String goodsId;
    /**
     * Duration of the chosen promotion tier, sent as extendDays.
     */
    private String extendDays;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_shop);
        // Binding must come before initView, which reads the bound views and sets listeners on
        // them.
        ButterKnife.bind(this);

        // mLoginData stays null without a stored login, while submitWithOutPay, submitWithPay,
        // gotoPay and paySuccess all read mLoginData.id.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }

        // Screen width in pixels sizes the popups: one third of it for the duration list and two
        // thirds for the others.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        // initView must run before the edit check because it is what loads data from the intent.
        initView();
        if (data != null){
            // Edit mode locks the group-buy fields, swaps the publish button for the promote-only
            // button and loads the current values from the server.
            if (data.isEdit) {
                type.setEnabled(false);
                expressFee.setEnabled(false);
                tuanOption.setEnabled(false);
                newPrice.setEnabled(false);
                peopleCount.setEnabled(false);
                time.setEnabled(false);
                recommentBtn.setVisibility(View.VISIBLE);
                pay.setVisibility(View.GONE);
                // Replaces the goodsId that initView took from data.id, while initData still looks
                // up details by data.id.
                goodsId = data.goodsId;
                initData();
            }
        }

        // Category and group-size lists load in the background; a popup opened before its reply
        // arrives is given a null list.
        getCommentType();
        getCommentPeople();


    }

    /**
     * Fetches the existing offer by data.id and restores the form from it: texts, category, group
     * settings, the active promotion with its tiers, and any promotion end time.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id",data.id);
        APIWrapper.getInstance().queryTogetherBuyGoodDetails(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<TogetherGoodsDetail>() {
                    @Override
                    public void success(TogetherGoodsDetail togetherGoodsDetail) {
                        // typeId and peoples are restored so that a later submit sends the stored
                        // values rather than null.
                        typeId = togetherGoodsDetail.typeId;
                        peoples = togetherGoodsDetail.peopleCount;
                        type.setText(togetherGoodsDetail.typeName);
                        originPrice.setText(togetherGoodsDetail.moneyOld);
                        expressFee.setText(togetherGoodsDetail.dispatching);
                        // days comes from created and endtime through
                        // DateDifferentExample.compareTime and is what the submit methods send as
                        // days.
                        days = DateDifferentExample.compareTime(togetherGoodsDetail.created,togetherGoodsDetail.endtime);
                        demoEdt.setText(togetherGoodsDetail.bussExplain);
                        // A null or "0" group size means the offer has no group-buy and the
                        // section is left as it is; otherwise the section is shown, filled and
                        // locked on.
                        if(togetherGoodsDetail.peopleCount == null||togetherGoodsDetail.peopleCount.equals("0")){

                        }else {
                            tuanOption.setOpened(true);
                            tuanOption.setEnabled(false);
                            llTuan.setVisibility(View.VISIBLE);
                            newPrice.setText(togetherGoodsDetail.moneyNew);
                            peopleCount.setText(togetherGoodsDetail.peopleCount+"人");
                            time.setHint("于"+togetherGoodsDetail.endtime+"结束");
                        }
                        // isHot "1" restores the recommend promotion and hides the ranking row,
                        // and "2" restores ranking and hides the recommend row; both load that
                        // promotion's tiers and show the payment rows, matching the isHot values
                        // submitWithPay sends.
                        if (!togetherGoodsDetail.isHot.equals("0")){
                            if(togetherGoodsDetail.isHot.equals("1")){
                                rlRemai.setVisibility(View.GONE);
                                recommentOption.setOpened(true);
                                recommentDays.setVisibility(View.VISIBLE);
                                rankingDays.setVisibility(View.GONE);
                                getCommentPrice("6");
                                llPayment.setVisibility(View.VISIBLE);
                            }else if (togetherGoodsDetail.isHot.equals("2")){
                                rlRemen.setVisibility(View.GONE);
                                rankingOption.setOpened(true);
                                recommentDays.setVisibility(View.GONE);
                                rankingDays.setVisibility(View.VISIBLE);
                                getCommentPrice("8");
                                llPayment.setVisibility(View.VISIBLE);
                            }
                        }
                        // Only a non-empty extendEndTime is shown.
                        if (togetherGoodsDetail.extendEndTime != null&&!togetherGoodsDetail.extendEndTime.equals("")){
                            endTime.setText("已申请推广活动于"+togetherGoodsDetail.extendEndTime+"结束");
                        }
                    }
                }));
    }

    /**
     * Reads the item from the intent and installs the switch listeners; the two promotion
     * listeners keep their switches exclusive and keep the payment rows visible while either is
     * on.
     */
    private void initView() {

        data = (ShopFragmentData) getIntentData();
        goodsId = data.id;
        originPrice.setText(data.price + "元");
        newPrice.setText(data.price + "");
        // Turning recommend on forces ranking off and requests tiers for type "6"; turning it off
        // hides the payment rows only if ranking is also off.
        recommentOption.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                recommentOption.setOpened(true);
                recommentDays.setVisibility(View.VISIBLE);
                rankingDays.setVisibility(View.GONE);
                rankingOption.setOpened(false);
                llPayment.setVisibility(View.VISIBLE);
                getCommentPrice("6");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                recommentOption.setOpened(false);
                recommentDays.setVisibility(View.GONE);
                if(!rankingOption.isOpened()){
                    llPayment.setVisibility(View.GONE);
                }

            }
        });


        // In edit mode both callbacks do nothing, so the group-buy switch cannot be changed once
        // the offer is published.
        tuanOption.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                if (data.isEdit){

                }else {
                    tuanOption.setOpened(true);
                    llTuan.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void toggleToOff(SwitchView view) {
                if (data.isEdit){

                }else {
                    tuanOption.setOpened(false);
                    llTuan.setVisibility(View.GONE);
                }

            }
        });

        // Mirror of the recommend listener: ranking on forces recommend off and requests tiers for
        // type "8".
        rankingOption.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                rankingOption.setOpened(true);
                rankingDays.setVisibility(View.VISIBLE);
                recommentOption.setOpened(false);
                recommentDays.setVisibility(View.GONE);
                llPayment.setVisibility(View.VISIBLE);
                getCommentPrice("8");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                rankingOption.setOpened(false);
                rankingDays.setVisibility(View.GONE);
                if(!recommentOption.isOpened()){
                    llPayment.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Routes taps on the day labels, payment rows, the three pickers and the two submit buttons.
     */
    @OnClick({R.id.ranking_days, R.id.recomment_days, R.id.pay, R.id.ll_ali, R.id.ll_wechat, R.id.type, R.id.people_count, R.id.time
    ,R.id.recomment_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both day labels open the same tier popup, and the pick is written to whichever
            // promotion is on.
            case R.id.recomment_days:
                showTimePop();
                break;
            case R.id.ranking_days:
                showTimePop();
                break;
            case R.id.pay:
                // Publish checks run in order and stop at the first failure with a message:
                // category, then for group-buy the price is present, not above the item price, a
                // group size is picked and a duration is picked.
                if (typeId == null){
                    showMessage("请选择商品类别");
                    return;
                }
                if(tuanOption.isOpened()){
                    if (newPrice.getText().toString().trim() == null||newPrice.getText().toString().trim().equals("")){
                        showMessage("请设置拼团价格");
                        return;
                    }
                    if (Double.valueOf(newPrice.getText().toString().trim()) > data.price){
                        showMessage("团购价格不能高于商品价格");
                        return;
                    }
                   if (peopleId == null){
                        showMessage("请选择拼团人数");
                        return;
                   }
                   if (time.getText().toString().trim() == null||time.getText().toString().trim().equals("")){
                        showMessage("请选择一起购时间");
                        return;
                   }
                }
                // With no promotion the offer is saved directly; otherwise payMethod is read from
                // the checkboxes and the open promotion must have a duration chosen.
                if(!recommentOption.isOpened()&&!rankingOption.isOpened()){
                    submitWithOutPay();
                }else{
                    if(aliImg.isChecked()){
                        payMethod = "1";
                    }else if(wechatImg.isChecked()){
                        payMethod = "2";
                    }
                    if (recommentOption.isOpened()){
                        if(recommentDays.getText().toString().equals("")){
                            showMessage("请选择推广时间");
                            return;
                        }

                        // 1 marks recommend and 2 marks ranking; because the listeners keep only
                        // one switch on, one of these two calls runs.
                        submitWithPay(1);
                    }

                    if (rankingOption.isOpened()){
                        if(rankingDays.getText().toString().equals("")){
                            showMessage("请选择推广时间");
                            return;
                        }
                        submitWithPay(2);
                    }
                }



                break;
            // The two payment rows act as a radio pair over the checkboxes.
            case R.id.ll_ali:
                aliImg.setChecked(true);
                wechatImg.setChecked(false);
                break;
            case R.id.ll_wechat:
                aliImg.setChecked(false);
                wechatImg.setChecked(true);
                break;
            case R.id.type:
                showTypePop();
                break;
            case R.id.people_count:
                showPeoplePop();
                break;
                case R.id.time:
                showTimeNoPayPop();
                break;
            // Promote-only path shown in edit mode: it needs a promotion, skips the group-buy
            // checks and then submits the same way as the publish path.
            case R.id.recomment_btn:
                if(!recommentOption.isOpened()&&!rankingOption.isOpened()){
                    showMessage("请选择推广方式");
                    return;
                }else{
                    if(aliImg.isChecked()){
                        payMethod = "1";
                    }else if(wechatImg.isChecked()){
                        payMethod = "2";
                    }
                    if (recommentOption.isOpened()){
                        if(recommentDays.getText().toString().equals("")){
                            showMessage("请选择推广时间");
                            return;
                        }

                        submitWithPay(1);
                    }

                    if (rankingOption.isOpened()){
                        if(rankingDays.getText().toString().equals("")){
                            showMessage("请选择推广时间");
                            return;
                        }
                        submitWithPay(2);
                    }
                }
                break;

        }
    }

    /**
     * Offers group-buy durations of 3, 5, 7, 9 and 15 days in a popup one third of the screen
     * wide, e.g. 360 px on a 1080 px screen.
     */
    private void showTimeNoPayPop() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_time_item)
                .setWidthAndHeight(width * 1 / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_pop_up_show)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView textView = (TextView) view.findViewById(R.id.title);
                        textView.setText("选择时间");

                        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recycle);
                        recyclerview.setLayoutManager(new LinearLayoutManager(PublishShopActivity.this));
                        List<String> list = new ArrayList<>();
                        list.add("3");
                        list.add("5");
                        list.add("7");
                        list.add("9");
                        list.add("15");

                        TimeAdapter adapter = new TimeAdapter(PublishShopActivity.this);
                        recyclerview.setAdapter(adapter);
                        adapter.setDatas(list);
                        adapter.setOnItemClickListener(new TimeAdapter.onItemClickListener() {
                            @Override
                            public void OnClick(String data) {
                                // Picking "7" shows "7天" in the time field and stores "7" in days
                                // for the submit request.
                                time.setText(data + "天");
                                days = data;
                                // Dismisses through the popupWindow field, which still refers to
                                // this popup unless another one has been built since.
                                popupWindow.dismiss();
                            }
                        });


                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Saves the offer without a promotion; days and peoples carry whatever the pickers or initData
     * last set, and payType is sent with its current value.
     */
    private void submitWithOutPay() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("payType", payMethod);
        map.put("goodsId", goodsId);
        map.put("typeId",typeId);
        map.put("moneyOld",data.price+"");
        map.put("moneyNew",newPrice.getText().toString().trim());
        map.put("peopleCount",peoples);
        map.put("bussExplain",demoEdt.getText().toString().trim());
        map.put("dispatching",expressFee.getText().toString().trim());
        map.put("days",days);
        APIWrapper.getInstance()
                .newInsertTogetherBuy(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // On true the activity closes; on false it stays open with the form intact
                        // so the user can try again.
                        if (data){
                            showMessage("发布成功");
                            PublishShopActivity.this.finish();
                        }else {
                            showMessage("发布失败");
                        }


                    }

                }));
    }


    /**
     * Saves the offer together with a promotion order; isHot is 1 for recommend and 2 for ranking,
     * and the tier fields come from the last pick in showTimePop.
     */
    private void submitWithPay(int isHot) {
        App.payType = "102";
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("payType", payMethod);
        // Captured now so that the SDK chosen on the reply matches what was sent, even if the
        // checkboxes change while the request is in flight.
        final String requestPayMethod = payMethod;
        map.put("goodsId", goodsId);
        map.put("typeId",typeId);
        map.put("moneyOld",data.price+"");
        map.put("moneyNew",newPrice.getText().toString().trim());
        map.put("peopleCount",peoples);
        map.put("bussExplain",demoEdt.getText().toString().trim());
        map.put("dispatching",expressFee.getText().toString().trim());
        map.put("days",days);
        map.put("payMentManagerId",timeId);
        map.put("extendDays",extendDays);
        map.put("isHot",String.valueOf(isHot));
        // account 91 is charged a nominal amount
        if (mLoginData.id != 91){
            map.put("price", money.getText().toString().trim());
        }else{
            map.put("price", "0.01");
        }
        APIWrapper.getInstance()
                .applyTogetherBuyGoodsHotPay(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        // payMethod "2" launches WeChat with the signed prepay fields; any other
                        // value hands the data.pay order string to Alipay.
                        if (requestPayMethod.equals("2")) {
                            BCPayUtils.payForWeiXin(PublishShopActivity.this, data.appid, data.partnerid, data.prepayid, data.noncestr, data.timestamp, data.packageValue, data.sign);
                        } else {
                            BCPayUtils.payForALiPay(PublishShopActivity.this, data.pay);
                        }

                    }

                }));
    }

    /**
     * Category picker two thirds of the screen wide; integer division floors, so both 1080 px and
     * 1081 px give 720 px.
     */
    private void showTypePop() {

            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.pop_time_item)
                    .setAnimationStyle(R.style.anim_pop_up_show)
                    .setWidthAndHeight((width * 2 / 3), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.5f)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            TextView textView = (TextView) view.findViewById(R.id.title);
                            textView.setText("选择类别");

                            RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recycle);
                            recyclerview.setLayoutManager(new LinearLayoutManager(PublishShopActivity.this));

                            RecommentTypeAdapter adapter = new RecommentTypeAdapter(PublishShopActivity.this);
                            recyclerview.setAdapter(adapter);
                            adapter.setDatas(datas);
                            adapter.setOnItemClickListener(new RecommentTypeAdapter.onItemClickListener() {
                                @Override
                                public void OnClick(CommentType data) {
                                    // Sets both the visible name and typeId, which the publish
                                    // checks require.
                                    type.setText(data.name);
                                    typeId = data.id;

                                    popupWindow.dismiss();
                                }
                            });

                        }
                    })
                    .setOutsideTouchable(true)
                    .create();
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }



    /**
     * Group-size picker over peopleData, the list getCommentPeople stored.
     */
    private void showPeoplePop() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_time_item)
                .setWidthAndHeight(width * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_pop_up_show)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView textView = (TextView) view.findViewById(R.id.title);
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle);
                        recyclerView.setLayoutManager(new LinearLayoutManager(PublishShopActivity.this));

                        RecommentPeopleAdapter adapter = new RecommentPeopleAdapter(PublishShopActivity.this);
                        recyclerView.setAdapter(adapter);

                        textView.setText("选择拼团人数");
                        adapter.setDatas(peopleData);
                        adapter.setOnItemClickListener(new RecommentPeopleAdapter.onItemClickListener() {
                            @Override
                            public void OnClick(CommentPeople data) {
                                // peoples carries the count sent as peopleCount, peopleId only
                                // gates the publish check, and a count of 5 shows as "5人团".
                                peoples = data.count;
                                peopleCount.setText(data.count + "人团");
                                peopleId = data.id;
                                popupWindow.dismiss();
                            }
                        });

                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Promotion tier picker over priceData, which each getCommentPrice reply replaces, so the list
     * shown is the one from the last reply received.
     */
    private void showTimePop() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_time_item)
                .setWidthAndHeight(width * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.anim_pop_up_show)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView textView = (TextView) view.findViewById(R.id.title);
                        textView.setText("选择时间");

                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle);
                        recyclerView.setLayoutManager(new LinearLayoutManager(PublishShopActivity.this));

                        RecommentTimeAdapter adapter = new RecommentTimeAdapter(PublishShopActivity.this);
                        recyclerView.setAdapter(adapter);
                        adapter.setDatas(priceData);
                        adapter.setOnItemClickListener(new RecommentTimeAdapter.onItemClickListener() {
                            @Override
                            public void OnClick(RedPacketTime data) {
                                // Only the label of the promotion that is on receives the
                                // duration.
                                if (recommentOption.isOpened()){
                                    recommentDays.setText(data.months + "天");
                                }
                                if (rankingOption.isOpened()){
                                    rankingDays.setText(data.months + "天");
                                }
                                // These values feed submitWithPay: the money text as price,
                                // extendDays, and timeId as payMentManagerId.
                                money.setText(data.money);
                                price = data.money;
                                extendDays = data.months;
                                timeId = data.id;
                                popupWindow.dismiss();
                            }
                        });

                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Loads categories into datas for showTypePop, sending no parameters.
     */
    private void getCommentType() {
        HashMap<String, String> map = new HashMap<>();
        APIWrapper.getInstance()
                .queryTogetherBuyType(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<List<CommentType>>(new HttpSuccessListener<List<CommentType>>() {
                    @Override
                    public void success(List<CommentType> commentTypes) {
                        // Replaces the list as a whole; showTypePop reads it only when the popup
                        // is opened.
                        datas = commentTypes;
                    }
                }));
    }


    /**
     * Loads promotion tiers for the given type code, "6" from the recommend path and "8" from the
     * ranking path, into priceData.
     */
    private void getCommentPrice(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        APIWrapper.getInstance()
                .queryPaymentTypePacket(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<List<RedPacketTime>>(new HttpSuccessListener<List<RedPacketTime>>() {
                    @Override
                    public void success(List<RedPacketTime> redPacketTimes) {
                        priceData = redPacketTimes;
                    }
                }));
    }

    /**
     * Loads group-size options into peopleData for showPeoplePop.
     */
    private void getCommentPeople() {
        HashMap<String, String> map = new HashMap<>();
        APIWrapper.getInstance()
                .queryTogetherBuyPeopleCount(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<List<CommentPeople>>(new HttpSuccessListener<List<CommentPeople>>() {
                    @Override
                    public void success(List<CommentPeople> commentPeoples) {
                        peopleData = commentPeoples;
                    }
                }));
    }

    /**
     * Order record that gotoPay updates with the trade number on the WeChat path.
     */
    TogetherInfo info;
    /**
     * Requests a group-buy payment order for goodsId at the money-label price, first copying the
     * price, the method and a payType of "10" into App's static fields, then launching WeChat or
     * Alipay in the same way as submitWithPay.
     */
    private void gotoPay() {
        App.price = money.getText().toString().trim();
        App.payMethod = payMethod;
        App.payType = "10";
        Map<String,String> map = new HashMap<>();
        map.put("busId",String.valueOf(mLoginData.id));
        map.put("payType",payMethod);
        final String requestPayMethod = payMethod;
        map.put("goodsId",goodsId);
        map.put("price",money.getText().toString().trim());
        APIWrapper.getInstance()
                .togetherBuyPay(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        if (requestPayMethod.equals("2")) {
                            // On WeChat the trade number is written into info and saved through
                            // AppDiskCache before the SDK opens.
                            info.payOrderNumber = data.out_trade_no;
                            AppDiskCache.setTogetherInfo(info);
                            BCPayUtils.payForWeiXin(PublishShopActivity.this,data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                        } else {
                            BCPayUtils.payForALiPay(PublishShopActivity.this, data.pay);
                        }


                    }
                }));
    }

    /**
     * Sends the same togetherBuyPay request as gotoPay and launches the same SDK, but leaves App's
     * fields and the cached order record untouched.
     */
    private void paySuccess() {
        Map<String,String> map = new HashMap<>();
        map.put("busId",String.valueOf(mLoginData.id));
        map.put("payType",payMethod);
        final String requestPayMethod = payMethod;
        map.put("goodsId",goodsId);
        map.put("price",money.getText().toString().trim());
        APIWrapper.getInstance()
                .togetherBuyPay(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        if (requestPayMethod.equals("2")) {
                            BCPayUtils.payForWeiXin(PublishShopActivity.this,data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                        } else {
                            BCPayUtils.payForALiPay(PublishShopActivity.this, data.pay);
                        }


                    }
                }));
    }
}
