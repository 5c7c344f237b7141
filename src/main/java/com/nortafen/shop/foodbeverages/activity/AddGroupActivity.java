/*
 * Runs the first step of creating or editing a group-buy offer. It collects a theme image,
 * category, name, sale period, consumption time, party size, days when the offer cannot be used,
 * and purchase notes, then sends them to the backend as one string-to-string map. The intent
 * payload picks the mode: a non-empty id shows the save button and fills the form from the server,
 * while an empty one shows the confirm button for a new entry. Popups, the picker and child
 * activities each write a visible label and a matching String field, and the submit methods read
 * mostly those fields, so each label and its field must change together. Category choices arrive
 * through EventBus, and a successful create passes the new id on to the step-two screen.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.AddTogetherData;
import com.nortafen.shop.bean.GroupCategory;
import com.nortafen.shop.bean.Holiday;
import com.nortafen.shop.bean.TogetherInfo;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.CutOffTimeAdapter;
import com.nortafen.shop.foodbeverages.adapter.HolidayAdapter;
import com.nortafen.shop.foodbeverages.adapter.WeekAdapter;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.BCPhotoUtils;
import com.nortafen.shop.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the whole form state in plain fields next to the ButterKnife-bound views. Nothing is
 * written to the server until confirm or save runs its checks and builds the request map.
 */
public class AddGroupActivity extends CommonActivity {
    @BindView(R.id.cagegory_txt)
    TextView cagegoryTxt;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.endtime_txt)
    TextView endtimeTxt;
    @BindView(R.id.consume_time_txt)
    TextView consumeTimeTxt;
    @BindView(R.id.bukeyong)
    SwitchView bukeyong;
    @BindView(R.id.ll_unuse)
    LinearLayout llUnuse;
    @BindView(R.id.customize_select_img)
    ImageView customizeSelectImg;
    @BindView(R.id.customize)
    RelativeLayout customize;
    @BindView(R.id.ll_add_photo)
    LinearLayout llAddPhoto;
    @BindView(R.id.theme_img)
    ImageView themeImg;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.week_unuse)
    TextView weekUnuse;
    @BindView(R.id.holiday_unuse)
    TextView holidayUnuse;
    @BindView(R.id.date_unuse)
    TextView dateUnuse;
    @BindView(R.id.single_select_img)
    ImageView singleSelectImg;
    @BindView(R.id.single)
    RelativeLayout single;
    @BindView(R.id.twice_select_img)
    ImageView twiceSelectImg;
    @BindView(R.id.twice)
    RelativeLayout twice;
    @BindView(R.id.third_select_img)
    ImageView thirdSelectImg;
    @BindView(R.id.third)
    RelativeLayout third;
    @BindView(R.id.isSpeedRefund)
    TextView isSpeedRefund;
    @BindView(R.id.isWifi)
    TextView isWifi;
    @BindView(R.id.isInvoice)
    TextView isInvoice;
    @BindView(R.id.isFreePack)
    TextView isFreePack;
    @BindView(R.id.isTakeAway)
    TextView isTakeAway;
    @BindView(R.id.isPrivateRoom)
    TextView isPrivateRoom;
    @BindView(R.id.isOtherActivity)
    TextView isOtherActivity;
    @BindView(R.id.isBespeak)
    TextView isBespeak;
    @BindView(R.id.totalNum)
    TextView totalNum;
    @BindView(R.id.buysNumLimit)
    TextView buysNumLimit;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.notes_txt)
    TextView notesTxt;
    @BindView(R.id.ll_notes)
    LinearLayout llNotes;
    @BindView(R.id.count_txt)
    TextView countTxt;
    @BindView(R.id.add_theme)
    TextView addTheme;
    /**
     * Rows for the holiday popup. The field stays null until getHolidayList succeeds, and after
     * that index 0 is always the added "all" entry with empty dates.
     */
    private List<Holiday> holidays;
    /**
     * Read once from the disk cache in onCreate. Its id becomes the bussId value in both addStep1
     * and updateStep1.
     */
    private LoginData loginData;
    /**
     * Shared by the holiday, week and cut-off popups. Each open replaces it, so the cancel and
     * ensure listeners always dismiss the popup most recently created.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Option values for the start and end wheels of the custom party-size picker. They are cleared
     * and rebuilt as "1" to "14" each time the picker opens.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> list1 = new ArrayList<>();
    /**
     * Party-size label sent as userNum. The default is the single-person preset, which matches the
     * default startNum and endNum of "1".
     */
    private String userNum = "单人餐";
    private String total_Num;
    private String is_Bespeak;
    private String beapeakContent;
    private String isRecommend;
    /**
     * Each is_* flag holds a number as a decimal string, such as "0" or "1", or 0, 1 or 2 for the
     * other-offers flag, because the request map only takes strings. They are filled either by
     * initData from server data or by the purchase-notes result.
     */
    private String is_OtherActivity;
    private String is_PrivateRoom;
    private String is_TakeAway;
    private String is_FreePack;
    private String is_Invoice;
    private String is_Wifi;
    private String is_SpeedRefund;
    private String monthSales;
    /**
     * Per-buyer purchase limit as a string; "0" is shown as unlimited. Like total_Num, it stays
     * null on a new entry until the purchase-notes screen returns.
     */
    private String buyNumLimit;
    /**
     * weekLimit, holidayLimit and dateLimit together decide useLimit: if all three are null or
     * empty, no restriction is sent. holidayLimit holds ids, while its label shows holiday names.
     */
    private String weekLimit;
    private String holidayLimit;
    private String dateLimit;
    /**
     * Recomputed at the start of every submit, so any value it held earlier never matters.
     */
    private String useLimit;
    /**
     * Category id. It comes from the edit data or from a GroupType event, and submit is blocked
     * while it is empty.
     */
    private String typeId;
    /**
     * startNum and endNum give the inclusive party-size range. The presets fix them (1-1, 2-2,
     * 3-4), and the custom picker sets them from its two wheels.
     */
    private String startNum = "1";
    private String endNum = "1";
    /**
     * Read from the intent in initView. A non-empty value switches the screen into edit mode and
     * is sent back as togetherbuyId on update.
     */
    private String togetherBuyId;
    /**
     * Sale period as a count string equal to the chosen cut-off row index plus one. It is only set
     * by initCutOffTimePop and is sent under the key "months".
     */
    private String endTime;
    private String headPic;
    private String isSuper;
    private String name;
    /**
     * Image path returned by the upload service, or by the server in edit mode. It is shown by
     * prefixing a fixed base address, and submit is refused while it is empty.
     */
    private String theme;
    /**
     * End time as the server returned it in edit mode. Picking a new period clears it to "", so
     * the update sends the new months value with an empty endTime.
     */
    private String endTimeStr;

    /**
     * The order of steps matters. ButterKnife must bind before initView touches the views,
     * initView must set togetherBuyId before initData reads it, and registration must happen
     * before any GroupType event can be delivered.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group);
        // Needed for selectCategory to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        initView();
        initData();
        // The holiday list is fetched in both modes so the holiday popup has rows to show.
        getHolidayList();
    }

    /**
     * Does work only in edit mode. It fetches the saved base info and copies every value into both
     * the views and the backing fields, so pressing save without changes sends the server's own
     * values back.
     */
    private void initData() {
        // TextUtils.isEmpty already returns true for null, so the explicit null test adds nothing
        // to the condition.
        if (togetherBuyId != null&&!TextUtils.isEmpty(togetherBuyId)) {
            Map<String, String> map = new HashMap<>();
            map.put("togetherBuyId", togetherBuyId);
            APIWrapperNew
                    .getInstance()
                    .getBaseInfoById(map)
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<TogetherInfo>() {
                        @Override
                        public void success(TogetherInfo togetherInfo) {

                            // The theme is only replaced when the server has a picture. Otherwise
                            // the add-photo placeholder stays visible and theme stays null, which
                            // makes save ask for an image.
                            if (togetherInfo.headPic!=null&&!TextUtils.isEmpty(togetherInfo.headPic)){
                                theme=togetherInfo.headPic;
                                themeImg.setVisibility(View.VISIBLE);
                                llAddPhoto.setVisibility(View.GONE);
                                Glide.with(AddGroupActivity.this).load("http://oss.example/" + theme).into(themeImg);
                            }
                            // The stored label is compared with the three preset labels. Any other
                            // text is treated as a custom size and takes its range from the
                            // server; for example, a label "5-8人餐" with startNum 5 and endNum 8
                            // highlights the custom tile.
                            userNum=togetherInfo.userNum;
                            countTxt.setText(userNum);
                            if (userNum.equals("单人餐")){
                                singleSelectImg.setVisibility(View.VISIBLE);
                                twiceSelectImg.setVisibility(View.GONE);
                                thirdSelectImg.setVisibility(View.GONE);
                                customizeSelectImg.setVisibility(View.GONE);
                                startNum="1";
                                endNum="1";
                                // The same highlighting pattern is used throughout: draw_talk_biz4
                                // marks the selected tile, draw_talk_biz5 the other three, and
                                // only the selected tile's check image is visible.
                                single.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz4));
                                twice.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                                third.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                                customize.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                            }else if (userNum.equals("双人餐")){
                                singleSelectImg.setVisibility(View.GONE);
                                twiceSelectImg.setVisibility(View.VISIBLE);
                                thirdSelectImg.setVisibility(View.GONE);
                                customizeSelectImg.setVisibility(View.GONE);
                                startNum="2";
                                endNum="2";
                                single.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                                twice.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz4));
                                third.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                                customize.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                            }else if (userNum.equals("3-4人餐")){
                                singleSelectImg.setVisibility(View.GONE);
                                twiceSelectImg.setVisibility(View.GONE);
                                thirdSelectImg.setVisibility(View.VISIBLE);
                                startNum="3";
                                endNum="4";
                                customizeSelectImg.setVisibility(View.GONE);
                                single.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                                twice.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                                third.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz4));
                                customize.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                            }else {
                                singleSelectImg.setVisibility(View.GONE);
                                twiceSelectImg.setVisibility(View.GONE);
                                thirdSelectImg.setVisibility(View.GONE);
                                customizeSelectImg.setVisibility(View.VISIBLE);
                                startNum=togetherInfo.startNum;
                                endNum=togetherInfo.endNum;
                                single.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                                twice.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                                third.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                                customize.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz4));
                            }
                            typeId=togetherInfo.togetherbuyType;
                            cagegoryTxt.setText(togetherInfo.typeName);
                            nameEdt.setText(togetherInfo.name);
                            // The label shows only the first ten characters of the server end
                            // time, while the full string is kept in endTimeStr for the update
                            // request.
                            endtimeTxt.setText("自上线之日起至"+togetherInfo.endTime.substring(0,10));
                            endTimeStr=togetherInfo.endTime;
                            consumeTimeTxt.setText(togetherInfo.ableUseTime);
                            // Each restriction type that is present opens the switch and reveals
                            // the restriction panel; if none is present, both stay closed. The
                            // holiday label uses holidayStr, while holidayLimit keeps the id list
                            // the server expects.
                            if (togetherInfo.weekLimit!=null&&!TextUtils.isEmpty(togetherInfo.weekLimit)){
                                weekUnuse.setText(togetherInfo.weekLimit);
                                weekLimit=togetherInfo.weekLimit;
                                llUnuse.setVisibility(View.VISIBLE);
                                bukeyong.setOpened(true);
                            }
                            if (togetherInfo.holidayLimit!=null&&!TextUtils.isEmpty(togetherInfo.holidayLimit)){
                                holidayUnuse.setText(togetherInfo.holidayStr);
                                holidayLimit=togetherInfo.holidayLimit;
                                llUnuse.setVisibility(View.VISIBLE);
                                bukeyong.setOpened(true);
                            }
                            if (togetherInfo.dateLimit!=null&&!TextUtils.isEmpty(togetherInfo.dateLimit)){
                                dateUnuse.setText(togetherInfo.dateLimit);
                                dateLimit=togetherInfo.dateLimit;
                                llUnuse.setVisibility(View.VISIBLE);
                                bukeyong.setOpened(true);
                            }
                            // Each yes/no flag shows yes only for the value 1, and any set flag
                            // also reveals the notes panel. The raw integer is then kept as a
                            // string for the next submit.
                            if (togetherInfo.isSpeedRefund==1){
                                isSpeedRefund.setText("是");
                                llNotes.setVisibility(View.VISIBLE);
                            }else {
                                isSpeedRefund.setText("否");
                            }
                            is_SpeedRefund=togetherInfo.isSpeedRefund+"";
                            if (togetherInfo.isWifi==1){
                                isWifi.setText("是");
                                llNotes.setVisibility(View.VISIBLE);
                            }else {
                                isWifi.setText("否");
                            }
                            is_Wifi=togetherInfo.isWifi+"";
                            if (togetherInfo.isInvoice==1){
                                isInvoice.setText("是");
                                llNotes.setVisibility(View.VISIBLE);
                            }else {
                                isInvoice.setText("否");
                            }
                            is_Invoice=togetherInfo.isInvoice+"";
                            if (togetherInfo.isFreePack==1){
                                isFreePack.setText("是");
                                llNotes.setVisibility(View.VISIBLE);
                            }else {
                                isFreePack.setText("否");
                            }
                            is_FreePack=togetherInfo.isFreePack+"";
                            if (togetherInfo.isTakeAway==1){
                                isTakeAway.setText("是");
                                llNotes.setVisibility(View.VISIBLE);
                            }else {
                                isTakeAway.setText("否");
                            }
                            is_TakeAway=togetherInfo.isTakeAway+"";
                            if (togetherInfo.isPrivateRoom==1){
                                isPrivateRoom.setText("是");
                                llNotes.setVisibility(View.VISIBLE);
                            }else {
                                isPrivateRoom.setText("否");
                            }
                            is_PrivateRoom=togetherInfo.isPrivateRoom+"";
                            // Three-way mapping: 1 means the offer cannot be combined, 2 means all
                            // other offers apply, and any other value means partial offers. Only 1
                            // and 2 reveal the notes panel.
                            if (togetherInfo.isOtherActivity==1){
                                isOtherActivity.setText("不可以同时享有");
                                llNotes.setVisibility(View.VISIBLE);
                            }else if (togetherInfo.isOtherActivity==2){
                                isOtherActivity.setText("可以享受其他所有优惠");
                                llNotes.setVisibility(View.VISIBLE);
                            }else {
                                isOtherActivity.setText("可以享受部分优惠,详询商家");
                            }
                            is_OtherActivity=togetherInfo.isOtherActivity+"";
                            // When booking is required, the label shows the booking text itself
                            // instead of yes, and that text is kept for submit.
                            if (togetherInfo.isBespeak==1){
                                isBespeak.setText(togetherInfo.beapeakContent);
                                beapeakContent=togetherInfo.beapeakContent;
                                llNotes.setVisibility(View.VISIBLE);
                            }else {
                                isBespeak.setText("否");
                            }
                            is_Bespeak=togetherInfo.isBespeak+"";
                            // A total of 0 or less is shown as unlimited but still stored as its
                            // number; for example, 0 becomes total_Num "0". The per-buyer limit
                            // below follows the same rule.
                            if (togetherInfo.totalNum>0){
                                totalNum.setText(togetherInfo.totalNum+"");
                                llNotes.setVisibility(View.VISIBLE);
                            }else {
                                totalNum.setText("不限制");
                            }
                            total_Num=togetherInfo.totalNum+"";
                            if (togetherInfo.buyNumLimit>0){
                                buysNumLimit.setText(togetherInfo.buyNumLimit+"");
                                llNotes.setVisibility(View.VISIBLE);
                            }else {
                                buysNumLimit.setText("不限制");
                            }
                            buyNumLimit=togetherInfo.buyNumLimit+"";
                        }
                    }));
        }

    }

    /**
     * Chooses the mode from the intent payload and shows exactly one of save or confirm. It also
     * wires the restriction switch, and it must run before initData.
     */
    private void initView() {
        togetherBuyId = (String) getIntentData();
        if (!TextUtils.isEmpty(togetherBuyId)) {
            save.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.GONE);
        } else {
            save.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
        }
        // Switching on only reveals the panel. Switching off also clears all three limits and
        // their labels, so the next submit computes useLimit as "0".
        bukeyong.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                bukeyong.setOpened(true);
                llUnuse.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                bukeyong.setOpened(false);
                llUnuse.setVisibility(View.GONE);
                weekLimit = "";
                holidayLimit = "";
                dateLimit = "";
                weekUnuse.setText(weekLimit);
                holidayUnuse.setText(holidayLimit);
                dateUnuse.setText(dateLimit);
            }
        });
    }

    /**
     * 回显项目 类别
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCategory(GroupCategory.GroupType groupType) {
        cagegoryTxt.setText(groupType.name);
        typeId = groupType.id;
    }

    @OnClick({R.id.customize, R.id.twice, R.id.third, R.id.single, R.id.cagegory_txt, R.id.endtime_txt, R.id.consume_time_txt, R.id.week_unuse, R.id.holiday_unuse, R.id.date_unuse, R.id.notes_txt, R.id.ll_add_photo, R.id.theme_img, R.id.confirm, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cagegory_txt:
                // No request code is used here, because the category comes back through the
                // EventBus subscriber instead of onActivityResult.
                startAct(this, GroupCategoryActivity.class);
                break;
            case R.id.endtime_txt:
                initCutOffTimePop();
                break;
            case R.id.consume_time_txt:
                startAct(this, ConsumeTimeActivity.class, "", 10000);
                break;
            // The theme image and the placeholder both open the same single-picture selection. Its
            // result is handled under PictureConfig.CHOOSE_REQUEST.
            case R.id.theme_img:
            case R.id.ll_add_photo:
                BCPhotoUtils.selectSingleMode(this);
                break;
            case R.id.week_unuse:
                initWeek();
                break;
            case R.id.holiday_unuse:
                initHolidayPop();
                break;
            case R.id.date_unuse:
                startAct(this, ConsumeDateActivity.class, "", 10001);
                break;
            // Each preset sets the label, userNum, the start/end range and the highlight in one
            // step, so these four always agree after a preset tap.
            case R.id.single:
                userNum = "单人餐";
                countTxt.setText("单人餐");
                startNum="1";
                endNum="1";
                singleSelectImg.setVisibility(View.VISIBLE);
                twiceSelectImg.setVisibility(View.GONE);
                thirdSelectImg.setVisibility(View.GONE);
                customizeSelectImg.setVisibility(View.GONE);
                single.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz4));
                twice.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                third.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                customize.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                break;
            case R.id.twice:
                userNum = "双人餐";
                countTxt.setText("双人餐");
                startNum="2";
                endNum="2";
                singleSelectImg.setVisibility(View.GONE);
                twiceSelectImg.setVisibility(View.VISIBLE);
                thirdSelectImg.setVisibility(View.GONE);
                customizeSelectImg.setVisibility(View.GONE);
                single.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                twice.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz4));
                third.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                customize.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                break;
            case R.id.third:
                userNum = "3-4人餐";
                countTxt.setText("3-4人餐");
                startNum="3";
                endNum="4";
                singleSelectImg.setVisibility(View.GONE);
                twiceSelectImg.setVisibility(View.GONE);
                thirdSelectImg.setVisibility(View.VISIBLE);
                customizeSelectImg.setVisibility(View.GONE);
                single.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                twice.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                third.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz4));
                customize.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                break;
            // Only the highlight changes here. userNum, startNum and endNum keep their earlier
            // values until a picker option is confirmed, so dismissing the picker leaves the
            // custom tile highlighted while the data still holds the previous size.
            case R.id.customize:
                singleSelectImg.setVisibility(View.GONE);
                twiceSelectImg.setVisibility(View.GONE);
                thirdSelectImg.setVisibility(View.GONE);
                customizeSelectImg.setVisibility(View.VISIBLE);
                single.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                twice.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                third.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz5));
                customize.setBackground(getResources().getDrawable(R.drawable.draw_talk_biz4));
                initPeoplePop();
                break;
            case R.id.notes_txt:
                startAct(this, PurchaseNotesActivity.class, "", 10002);
                break;
            // The checks run in a fixed order, and the first one that fails shows its message and
            // stops. The deadline check reads the label text, not endTime, and in edit mode that
            // label is already filled from the server.
            case R.id.confirm:
                if (theme==null||TextUtils.isEmpty(theme)){
                    showMessage("请上传主题图片");
                    return;
                }
                if (typeId==null||TextUtils.isEmpty(typeId)){
                    showMessage("请选择团购品类");
                    return;
                }
                if (TextUtils.isEmpty(nameEdt.getText().toString().trim())){
                    showMessage("请填写团购名称");
                    return;
                }
                if (TextUtils.isEmpty(endtimeTxt.getText().toString().trim())){
                    showMessage("请选择截止日期");
                    return;
                }
                if (TextUtils.isEmpty(consumeTimeTxt.getText().toString().trim())){
                    showMessage("请选择消费时间");
                    return;
                }
                //步骤一添加
                addStep1();
                break;
            // Runs the same checks as confirm and differs only in sending the update request.
            case R.id.save:
                if (theme==null||TextUtils.isEmpty(theme)){
                    showMessage("请上传主题图片");
                    return;
                }
                if (typeId==null||TextUtils.isEmpty(typeId)){
                    showMessage("请选择团购品类");
                    return;
                }
                if (TextUtils.isEmpty(nameEdt.getText().toString().trim())){
                    showMessage("请填写团购名称");
                    return;
                }
                if (TextUtils.isEmpty(endtimeTxt.getText().toString().trim())){
                    showMessage("请选择截止日期");
                    return;
                }
                if (TextUtils.isEmpty(consumeTimeTxt.getText().toString().trim())){
                    showMessage("请选择消费时间");
                    return;
                }
                //步骤一编辑
                updateStep1();
                break;
        }
    }

    /**
     * 步骤一添加
     */
    private void addStep1() {
        // useLimit is "1" when at least one restriction exists. For example, a week limit with the
        // holiday and date limits empty gives "1"; all three null or empty gives "0".
        if (TextUtils.isEmpty(weekLimit) && TextUtils.isEmpty(holidayLimit) && TextUtils.isEmpty(dateLimit)) {
            useLimit = "0";
        } else {
            useLimit = "1";
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", "" + loginData.id);
        map.put("togetherbuyType", typeId);
        // The consumption time is read from its label because the time result is only stored
        // there.
        map.put("ableUseTime", consumeTimeTxt.getText().toString());
        map.put("beapeakContent", beapeakContent);
        map.put("buyNumLimit", buyNumLimit);
        map.put("dateLimit", dateLimit);
        map.put("endNum", endNum);
        // The chosen period count goes out as "months"; endTime holds the picker's row index plus
        // one.
        map.put("months", endTime);
        map.put("headPic", theme);
        map.put("holidayLimit", holidayLimit);
        map.put("isBespeak", is_Bespeak);
        map.put("isFreePack", is_FreePack);
        map.put("isInvoice", is_Invoice);
        map.put("isOtherActivity", is_OtherActivity);
        map.put("isPrivateRoom", is_PrivateRoom);
        map.put("isRecommend", isRecommend);
        map.put("isSpeedRefund", is_SpeedRefund);
        map.put("isTakeAway", is_TakeAway);
        map.put("isWifi", is_Wifi);
        map.put("name", nameEdt.getText().toString().trim());
        map.put("startNum", startNum);
        map.put("totalNum", total_Num);
        map.put("useLimit", useLimit);
        map.put("userNum", userNum);
        map.put("weekLimit", weekLimit);
        APIWrapperNew
                .getInstance()
                .addStepOne(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<AddTogetherData>() {
                    @Override
                    public void success(AddTogetherData addTogetherData) {
                        startAct(AddGroupActivity.this, EditGroupStep2Activity.class, addTogetherData.goodsTogetherbuyId);
                        finish();
                    }
                }));
    }

    /**
     * 步骤一编辑
     */
    private void updateStep1() {
        if (TextUtils.isEmpty(weekLimit) && TextUtils.isEmpty(holidayLimit) && TextUtils.isEmpty(dateLimit)) {
            useLimit = "0";
        } else {
            useLimit = "1";
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", "" + loginData.id);
        map.put("togetherbuyId", togetherBuyId);
        map.put("togetherbuyType", typeId);
        map.put("ableUseTime", consumeTimeTxt.getText().toString());
        map.put("beapeakContent", beapeakContent);
        map.put("buyNumLimit", buyNumLimit);
        map.put("dateLimit", dateLimit);
        map.put("months", endTime);
        // Holds the server end time unless a new period was picked, in which case it is "" and
        // months carries the new choice.
        map.put("endTime", endTimeStr);
        map.put("headPic", theme);
        map.put("holidayLimit", holidayLimit);
        map.put("isBespeak", is_Bespeak);
        map.put("isFreePack", is_FreePack);
        map.put("isInvoice", is_Invoice);
        map.put("isOtherActivity", is_OtherActivity);
        map.put("isPrivateRoom", is_PrivateRoom);
        map.put("isRecommend", isRecommend);
        map.put("isSpeedRefund", is_SpeedRefund);
        map.put("isTakeAway", is_TakeAway);
        map.put("isWifi", is_Wifi);
        map.put("name", nameEdt.getText().toString().trim());
        map.put("startNum", startNum);
        map.put("endNum", endNum);
        map.put("totalNum", total_Num);
        map.put("useLimit", useLimit);
        map.put("userNum", userNum);
        map.put("weekLimit", weekLimit);
        APIWrapperNew
                .getInstance()
                .updateStepOne(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<AddTogetherData>() {
                    @Override
                    public void success(AddTogetherData addTogetherData) {
                        finish();
                    }
                }));
    }
    /**
     * 选择 单团购人数
     */
    private void initPeoplePop() {
        // The lists are fields, so without clearing them each opening would append another
        // fourteen entries.
        list.clear();
        list1.clear();
        for (int a = 1; a < 15; a++){
            list.add(""+a);
            list1.add(""+a);
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                countTxt.setText(list.get(options1) + "-" + list1.get(option2) + "人餐");
                startNum=list.get(options1);
                endNum=list1.get(option2);
                userNum=list.get(options1) + "-" + list1.get(option2) + "人餐";
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(5, 7)
                .isCenterLabel(false)
                .setLabels("人", "人", "人")
                .build();
        // No third wheel is passed, so only two wheels are shown; the third label is unused.
        pickerView.setNPicker(list, list1, null);
        pickerView.show();
    }
    /**
     * 选择 不可以用日期
     */
    private void initHolidayPop() {
        popupWindow = new CommonPopupWindow.Builder(this)
                //设置PopupWindow布局
                .setView(R.layout.popup_nosubscribe_date)
                //设置宽高
                .setWidthAndHeight(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimDown)
                //设置背景变暗程度
                .setBackGroundLevel(0.5f)
                //设置PopupWindow内部控件点击事件
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView cancle = view.findViewById(R.id.cancle);
                        TextView ensure = view.findViewById(R.id.ensure);
                        RecyclerView recyclerView = view.findViewById(R.id.recycle);
                        recyclerView.setLayoutManager(new LinearLayoutManager(AddGroupActivity.this));
                        final HolidayAdapter adapter = new HolidayAdapter(AddGroupActivity.this);
                        recyclerView.setAdapter(adapter);
                        // Uses whatever getHolidayList has stored, whose first row is the added
                        // "all" entry.
                        adapter.setDatas(holidays);
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holidayUnuse.setText(adapter.getSelectData());
                                holidayLimit = adapter.getSelectDataIDs();
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                //设置外部是否可以点击
                .setOutsideTouchable(true)
                //开始构建
                .create();
        //弹出PopupWindow
        popupWindow.showAtLocation(AddGroupActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * 选择 不可以用星期
     */
    private void initWeek() {
        popupWindow = new CommonPopupWindow.Builder(this)
                //设置PopupWindow布局
                .setView(R.layout.popup_nosubscribe_date)
                //设置宽高
                .setWidthAndHeight(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimDown)
                //设置背景变暗程度
                .setBackGroundLevel(0.5f)
                //设置PopupWindow内部控件点击事件
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView cancle = view.findViewById(R.id.cancle);
                        TextView ensure = view.findViewById(R.id.ensure);
                        RecyclerView recyclerView = view.findViewById(R.id.recycle);
                        recyclerView.setLayoutManager(new LinearLayoutManager(AddGroupActivity.this));
                        final WeekAdapter adapter = new WeekAdapter(AddGroupActivity.this);
                        recyclerView.setAdapter(adapter);
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                weekUnuse.setText(adapter.getSelectData());
                                weekLimit = adapter.getSelectData();
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                //设置外部是否可以点击
                .setOutsideTouchable(true)
                //开始构建
                .create();
        //弹出PopupWindow
        popupWindow.showAtLocation(AddGroupActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * 选择 截止日期
     */
    private void initCutOffTimePop() {
        popupWindow = new CommonPopupWindow.Builder(this)
                //设置PopupWindow布局
                .setView(R.layout.popup_nosubscribe_date)
                //设置宽高
                .setWidthAndHeight(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimDown)
                //设置背景变暗程度
                .setBackGroundLevel(0.5f)
                //设置PopupWindow内部控件点击事件
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView cancle = view.findViewById(R.id.cancle);
                        TextView ensure = view.findViewById(R.id.ensure);
                        RecyclerView recyclerView = view.findViewById(R.id.recycle);
                        recyclerView.setLayoutManager(new LinearLayoutManager(AddGroupActivity.this));
                        ensure.setVisibility(View.GONE);
                        final CutOffTimeAdapter adapter = new CutOffTimeAdapter(AddGroupActivity.this, 1);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnClickListener(new CutOffTimeAdapter.onClickListener() {
                            @Override
                            public void onClick(String time, int position) {
                                // The row text is shown after a fixed prefix, and it is this label
                                // that the confirm check reads.
                                endtimeTxt.setText("自上线之日起" + time);
                                popupWindow.dismiss();
                                // The row index becomes a count: row 0 gives "1" and row 2 gives
                                // "3". endTimeStr is cleared so an update sends the new count
                                // instead of the old server end time.
                                endTime = String.valueOf(position + 1);
                                endTimeStr = "";
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                })
                //设置外部是否可以点击
                .setOutsideTouchable(true)
                //开始构建
                .create();
        //弹出PopupWindow
        popupWindow.showAtLocation(AddGroupActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10000:
                    // Only the label is set, because addStep1 and updateStep1 read the consumption
                    // time back from this label.
                    consumeTimeTxt.setText(data.getStringExtra("time"));
                    break;
                // 主题图片选择结果
                case PictureConfig.CHOOSE_REQUEST:
                    // Uploads each selected picture from its compressed path. Each response sets
                    // theme to the first returned path and swaps the placeholder for the image, so
                    // if several pictures were returned, the last upload to finish wins.
                    List<LocalMedia> list2 = PictureSelector.obtainMultipleResult(data);
                    for (int a = 0; a < list2.size(); a++) {
                        String imageUrl = list2.get(a).getCompressPath();
                        API api = UploadClient.getInstance().create(API.class);
                        api.upload(UploadUtils.getMultipartBody(imageUrl))
                                .compose(HttpSubscriber.applySchedulers())
                                .subscribe(new UploadSubscriber<List<String>>(this) {
                                    @Override
                                    public void onNext(List<String> urls) {
                                        theme = urls.get(0);
                                        themeImg.setVisibility(View.VISIBLE);
                                        llAddPhoto.setVisibility(View.GONE);
                                        Glide.with(AddGroupActivity.this).load("http://oss.example/" + theme).into(themeImg);
                                    }
                                });
                    }
                    break;
                case 10001:
                    // The date restriction is stored as the same string that is displayed.
                    dateUnuse.setText(data.getStringExtra("time"));
                    dateLimit = data.getStringExtra("time");
                    break;
                case 10002:
                    // A purchase-notes result always reveals the notes panel. Each flag extra
                    // shows no for 0 and yes for anything else, and is stored as a decimal string,
                    // defaulting to 0 when absent.
                    llNotes.setVisibility(View.VISIBLE);
                    if (data.getIntExtra("isSpeedRefund", 0) == 0) {
                        isSpeedRefund.setText("否");
                    } else {
                        isSpeedRefund.setText("是");
                    }
                    is_SpeedRefund = data.getIntExtra("isSpeedRefund", 0) + "";
                    if (data.getIntExtra("isWifi", 0) == 0) {
                        isWifi.setText("否");
                    } else {
                        isWifi.setText("是");
                    }
                    is_Wifi = data.getIntExtra("isWifi", 0) + "";
                    if (data.getIntExtra("isInvoice", 0) == 0) {
                        isInvoice.setText("否");
                    } else {
                        isInvoice.setText("是");
                    }
                    is_Invoice = data.getIntExtra("isInvoice", 0) + "";
                    if (data.getIntExtra("isFreePack", 0) == 0) {
                        isFreePack.setText("否");
                    } else {
                        isFreePack.setText("是");
                    }
                    is_FreePack = data.getIntExtra("isFreePack", 0) + "";
                    if (data.getIntExtra("isTakeAway", 0) == 0) {
                        isTakeAway.setText("否");
                    } else {
                        isTakeAway.setText("是");
                    }
                    is_TakeAway = data.getIntExtra("isTakeAway", 0) + "";
                    if (data.getIntExtra("isPrivateRoom", 0) == 0) {
                        isPrivateRoom.setText("否");
                    } else {
                        isPrivateRoom.setText("是");
                    }
                    is_PrivateRoom = data.getIntExtra("isPrivateRoom", 0) + "";
                    // Uses the same three-way mapping for the other-offers flag as initData.
                    if (data.getIntExtra("isOtherActivity", 0) == 1) {
                        isOtherActivity.setText("不可以同时享有");
                    } else if (data.getIntExtra("isOtherActivity", 0) == 2) {
                        isOtherActivity.setText("可以享受其他所有优惠");
                    } else {
                        isOtherActivity.setText("可以享受部分优惠,详询商家");
                    }
                    is_OtherActivity = data.getIntExtra("isOtherActivity", 0) + "";
                    // The booking text is stored only when the flag is non-zero. When it is zero,
                    // beapeakContent keeps whatever value it had before.
                    if (data.getIntExtra("isBespeak", 0) == 0) {
                        isBespeak.setText("否");
                    } else {
                        beapeakContent = data.getStringExtra("beapeakContent");
                        isBespeak.setText(data.getStringExtra("beapeakContent"));
                    }
                    is_Bespeak = data.getIntExtra("isBespeak", 0) + "";
                    // Both limits arrive as strings, and "0" is shown as unlimited. Whatever
                    // string arrived is stored as-is for submit.
                    if (data.getStringExtra("totalNum").equals("0")) {
                        totalNum.setText("不限制");
                    } else {
                        totalNum.setText(data.getStringExtra("totalNum"));
                    }
                    total_Num = data.getStringExtra("totalNum");
                    if (data.getStringExtra("buysNumLimit").equals("0")) {
                        buysNumLimit.setText("不限制");
                    } else {
                        buysNumLimit.setText(data.getStringExtra("buysNumLimit"));
                    }
                    buyNumLimit = data.getStringExtra("buysNumLimit");
                    break;
            }
        }
    }

    /**
     * 获取节假日
     */
    private void getHolidayList() {
        HashMap<String, String> map = new HashMap<>();
        APIWrapperNew
                .getInstance()
                .findListByCurrentDate(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<Holiday>>() {
                    @Override
                    public void success(List<Holiday> holidayData) {
                        Holiday holiday = new Holiday();
                        holiday.name = "全部";
                        holiday.startDate = "";
                        holiday.endDate = "";
                        holidayData.add(0, holiday);
                        holidays = holidayData;
                    }
                }));
    }
    /**
     * Pairs with the registration in onCreate so the bus stops delivering events to this destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
