/*
 * Drives the first registration step. It checks the phone and code fields, requests SMS codes and
 * submits the first step through RegisterInteraction, with separate shop and restaurant calls. A
 * successful code send starts a countdown, whose ticks and finish are passed to the view. showArea
 * walks the area tree one level per tap through getAreaData, building a space-joined name, and
 * posts the final choice on EventBus. getType needs a city picked in that walk and posts the
 * chosen category the same way. Both popups are stored in mPop, and the walk's city fields are
 * reset when the area popup closes.
 */
package com.nortafen.shop.register.present.impl;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCTimeCount;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.register.adapter.AreaLvAdapter;
import com.nortafen.shop.register.adapter.RegisterTypeAdapter;
import com.nortafen.shop.register.entity.AreaData;
import com.nortafen.shop.register.entity.TypeData;
import com.nortafen.shop.register.model.RegisterInteraction;
import com.nortafen.shop.register.model.impl.RegisterInteractionImpl;
import com.nortafen.shop.register.present.RegisterPresent;
import com.nortafen.shop.register.view.RegisterStep1View;
import com.nortafen.shop.utils.BCPopUpWindowsUtils;
import com.nortafen.shop.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the countdown listener and as the listener for both first-step submit calls, which
 * report a LoginData.
 */
public class RegisterPresentImpl implements RegisterPresent, BCTimeCount.TimeCountListener,
        IBaseInteraction.BaseListener<LoginData> {
    private RegisterStep1View mView;
    private BCTimeCount bcTimeCount;
    private RegisterInteraction mInteraction;
    private PopupWindow mPop;
    private AreaLvAdapter areaLvAdapter;
    private CommonPopupWindow popupWindow;
    private RegisterTypeAdapter mTypeAdapter;
    /**
     * Parent id for the next getAreaData query. It starts at "1", returns to "1" when the area
     * popup closes, and otherwise holds the id of the last tapped area.
     */
    private String cityId = "1";
    /**
     * Space-joined names of the tapped areas; for example, tapping "A" and then "B" gives "A B".
     */
    private String cityName = "";
    /**
     * The id and name of the tapped area whose deptPath is "3". getType refuses to open until the
     * id is non-empty and uses it to query categories.
     */
    private String cityUpId = "";
    /**
     * Backups of cityUpId and cityUpName, taken when showArea opens over a filled area field. The
     * id is restored on dismiss if no new city was tapped.
     */
    private String cityUpId2 = "";
    private String cityUpName = "";
    private String cityUpName2 = "";
    private String provinceId  = ""; //省id
    private String areaId  = "";//区id
    /**
     * Holds the latest non-empty child list; only its first entry's deptPath is examined.
     */
    private List<AreaData> areaDatas = new ArrayList<>();
    /**
     * Assigned only when a cached login exists; getTyeData reads its loginType to choose the shop
     * or restaurant category call.
     */
    private LoginData loginData;

    public RegisterPresentImpl(RegisterStep1View view) {
        mView = view;
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        mInteraction = new RegisterInteractionImpl();
        // This class receives onTick and onFinish; the counter runs only after a code send
        // succeeds.
        bcTimeCount = BCTimeCount.create(59000, 1000).setListener(this);
    }


    @Override
    public void onStart() {
        
    }

    @Override
    public void onDestroy() {
        if (bcTimeCount != null) {
            // Releases the countdown with the presenter, so the view no longer receives ticks
            // after the screen is destroyed.
            bcTimeCount.destroy();
        }
    }

    @Override
    public void getCode() {
        // An empty phone shows a prompt and returns before any request is made.
        if (TextUtils.isEmpty(mView.getRegisterPhone())) {
            mView.showMsg(mView.getString(R.string.tips_please_input_phone));
            return;
        }

        // The reply goes to the getCode listener, which starts the countdown only when the reply
        // is true.
        mInteraction.getCodeForRegister(mView.getRegisterPhone(), mView.getCurrentActivity(), getCode);
    }

    @Override
    public void getResturantCode() {
        if (TextUtils.isEmpty(mView.getRegisterPhone())) {
            mView.showMsg(mView.getString(R.string.tips_please_input_phone));
            return;
        }

        // The reply goes to getResturantCode, which starts the countdown only on a status of
        // exactly "success".
        mInteraction.getCodeForResturantRegister(mView.getRegisterPhone(), mView.getCurrentActivity(), getResturantCode);
    }

    @Override
    public void checkCode() {
        if (TextUtils.isEmpty(mView.getRegisterPhone())) {
            mView.showMsg(mView.getString(R.string.str_login_name));
            return;
        }

        // Both the phone and the code must be non-empty. The password is passed as given, without
        // any check here.
        if (TextUtils.isEmpty(mView.getRegisterCode())) {
            mView.showMsg(mView.getString(R.string.tips_please_input_short_sms));
            return;
        }

        // This class is the listener, so a successful first step ends in showPop with the returned
        // LoginData.
        mInteraction.registerFirstStep(mView.getRegisterPhone(), mView.getRegisterCode(), mView.getPwd(), mView.getCurrentActivity(), this);
    }

    @Override
    public void checkResturantCode() {
        if (TextUtils.isEmpty(mView.getRegisterPhone())) {
            mView.showMsg(mView.getString(R.string.str_login_name));
            return;
        }

        if (TextUtils.isEmpty(mView.getRegisterCode())) {
            mView.showMsg(mView.getString(R.string.tips_please_input_short_sms));
            return;
        }

        // Uses the same listener as the shop path, so both flows end in the same success popup.
        mInteraction.registerResturantFirstStep(mView.getRegisterPhone(), mView.getRegisterCode(), mView.getPwd(), mView.getCurrentActivity(), this);
    }

    @Override
    public void showArea(TextView tvArea,View view) {
        // If the field already shows an area, the current city is moved into the backup fields and
        // cleared. The new walk then starts with no city, and onDismiss restores the backup if
        // none is tapped.
        if(!TextUtils.isEmpty(tvArea.getText().toString())){
            cityUpId2 = cityUpId;
            cityUpName2 = cityUpName;
            cityUpId =  "";
            cityUpName = "";
        }
        View contentView = LayoutInflater.from(mView.getCurrentActivity()).inflate(R.layout.dialog_area, null);
        // The popup dims the window to 0.3f and is centred on the given view. It is stored in
        // mPop, the same field getType uses.
        mPop = BCPopUpWindowsUtils.getIstnace().getPopUpWindows(contentView, 0, 0, mView.getCurrentActivity(), 0.3f, true, R.style.register_popp_anim).
                showCenterOfView(view);
        ImageView btnClose = contentView.findViewById(R.id.btn_close);
        View view2 = contentView.findViewById(R.id.view);
        ListView mListview = contentView.findViewById(R.id.lv_area);
        // Both the close button and the view with id view only dismiss the popup; the state reset
        // happens in onDismiss.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.dismiss();
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.dismiss();
            }
        });
        areaLvAdapter = new AreaLvAdapter(mView.getCurrentActivity(), R.layout.item_select_area);
        mListview.setAdapter(areaLvAdapter);
        // The first load uses cityId, which is "1" at the start of a fresh walk.
        getAreaData();
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each tap extends the name and moves cityId down one level. For example, tapping
                // province P (deptPath "2") and then city C (deptPath "3") leaves cityName "P C",
                // provinceId as P's id, and both cityUpId and cityId as C's id.
                AreaData entity = (AreaData) adapterView.getItemAtPosition(i);
                if (TextUtils.isEmpty(cityName)) {
                    cityName = entity.name;
                } else {
                    cityName = cityName + " " + entity.name;
                }
                cityId = entity.id;
                if(entity.deptPath.equals("2")){
                    provinceId = entity.id;
                    mView.setProvinceId(provinceId);
                }
                if(entity.deptPath.equals("3")){
                    cityUpId = entity.id;
                    cityUpName = entity.name;
                    mView.setCityId(cityUpId);
                }
                // Loads the tapped area's children; getAreaData closes the popup instead of
                // listing them when there are none or they are at deptPath "5".
                getAreaData();


            }
        });
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undo the 0.3f dimming set when the popup opened, and reset the path so a
                // reopened popup starts from the root. Closed without a new city, the shown
                // city's id comes back, so its categories can still be picked.
                BCPopUpWindowsUtils.setBackgroundAlpha(mView.getCurrentActivity(), 1.0f);
                if (TextUtils.isEmpty(cityUpId)) {
                    cityUpId = cityUpId2;
                }
                // provinceId, areaId and cityUpId are not cleared here, so the chosen city stays
                // available to getType after the popup closes.
                cityId = "1";
                cityName = "";
                cityUpId2 = "";
                cityUpName = "";
                cityUpName2 = "";
            }
        });

    }

    @Override
    public void getType(View view) {
        // A city must already have been picked in the area walk, since categories are queried by
        // its id.
        if(TextUtils.isEmpty(cityUpId)){
            mView.showMsg("请先选择地区");
            return;
        }
        // Reuses the area dialog layout and only changes its title to the category heading.
        View contentView = LayoutInflater.from(mView.getCurrentActivity()).inflate(R.layout.dialog_area, null);
        mPop = BCPopUpWindowsUtils.getIstnace().getPopUpWindows(contentView, 0, 0, mView.getCurrentActivity(), 0.3f, true, R.style.register_popp_anim).
                showCenterOfView(view);
        ImageView btnClose = contentView.findViewById(R.id.btn_close);
        View view2 = contentView.findViewById(R.id.view);
        // This dismiss only restores the window alpha and leaves the area walk fields untouched.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BCPopUpWindowsUtils.setBackgroundAlpha(mView.getCurrentActivity(), 1.0f);
            }
        });
        TextView tvTitle = contentView.findViewById(R.id.tv_name);
        tvTitle.setText("选择分类");
        ListView mListview = contentView.findViewById(R.id.lv_area);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.dismiss();
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.dismiss();
            }
        });
        mTypeAdapter = new RegisterTypeAdapter(mView.getCurrentActivity(), R.layout.item_select_area);
        mListview.setAdapter(mTypeAdapter);
        // mTypeAdapter has just been replaced, so the reply fills the list in this popup.
        getTyeData(cityUpId);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TypeData entity = (TypeData) adapterView.getItemAtPosition(i);
                // The category name and its id are posted as two separate events, name first,
                // before the popup closes.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.REGISTER_SELECT_TYPE.ordinal(), entity.typeName));
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.REGISTER_SELECT_TYPE_ID.ordinal(), entity.id));
                mPop.dismiss();
            }
        });
    }

    private void getTyeData(String cityId) {
        // loginType 0 selects the shop category call and any other value the restaurant call; both
        // replies go to BusinessTypeListener.
        if(loginData.loginType == 0){
            mInteraction.findBusinessType(cityId,mView.getCurrentActivity(),BusinessTypeListener);
        }else{
            mInteraction.findResturantBusinessType(cityId,mView.getCurrentActivity(),BusinessTypeListener);
        }

    }

    private IBaseInteraction.BaseListener<List<TypeData>> BusinessTypeListener = new IBaseInteraction.BaseListener<List<TypeData>>() {
        @Override
        public void success(List<TypeData> list) {
            // Fills the adapter created by the most recent getType call.
            mTypeAdapter.setData(list);
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };

    private IBaseInteraction.BaseListener<Boolean> getCode = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean isSent) {
            // A false reply shows an error, and the countdown is not started, so the send can be
            // retried at once.
            if (isSent) {
                mView.showMsg(mView.getString(R.string.tips_success_code));
                bcTimeCount.start();
            } else {
                mView.showMsg(mView.getString(R.string.error_register_code));
            }
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };
    private IBaseInteraction.BaseListener<BaseData> getResturantCode = new IBaseInteraction.BaseListener<BaseData>() {
        @Override
        public void success(BaseData entity) {
            if (entity.status.equals("success")) {
                mView.showMsg(mView.getString(R.string.tips_success_code));
                bcTimeCount.start();
            } else {
                mView.showMsg(mView.getString(R.string.error_register_code));
            }
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };

    /**
     * The loginData parameter is the first step's response and hides the field of the same name.
     */
    private void showPop(LoginData loginData) {
        DisplayMetrics metric = mView.getCurrentActivity().getResources().getDisplayMetrics();
        int screenwidth = metric.widthPixels;
        popupWindow = new CommonPopupWindow.Builder(mView.getCurrentActivity())
                .setView(R.layout.popup_register_success)
                .setWidthAndHeight(screenwidth * 5 / 6, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                //设置子View点击
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView submit = view.findViewById(R.id.login);
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup is closed before navigating, and the response's
                                // LoginData is passed on rather than the cached login.
                                popupWindow.dismiss();
                                mView.gotoMainActivity(loginData);
                            }
                        });
                    }
                }).setOutsideTouchable(true).create();
        // Anchored to the activity's decor view, so the popup is centred on the whole window.
        popupWindow.showAtLocation(mView.getCurrentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Forwards the remaining milliseconds, which the view turns into its countdown display.
        mView.timeChange(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        mView.timeBtnSelect();
    }

    @Override
    public void success(LoginData loginData) {
        showPop(loginData);
    }

    @Override
    public void error(String message) {
        mView.showMsg(message);
    }

    private void getAreaData() {
        // Queries the children of the current cityId; the reply decides whether the walk continues
        // or ends.
        Map<String, String> params = new HashMap<>();
        params.put("parentId", cityId);
        mInteraction.getCityByPid(params, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<List<AreaData>>() {
            @Override
            public void success(List<AreaData> list) {
                // There are three outcomes: no children ends the walk, children at deptPath "5"
                // end it as well, and any other children are listed for the next tap. Only the
                // first entry's deptPath is checked.
                if (list.size() > 0) {
                    areaDatas = list;
                    if (areaDatas.get(0).deptPath.equals("5")) {
                        // The posts come before mPop.dismiss, so they carry the accumulated name
                        // and id before onDismiss resets them. For example, a walk P, C, D ending
                        // here posts "P C D" and D's id.
                        EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.REGISTER_SELECT_AREA.ordinal(), cityName));
                        EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.REGISTER_SELECT_AREA_ID.ordinal(), cityId));
                        mPop.dismiss();
                    } else {
                        areaLvAdapter.setData(list);
                    }
                } else {
                    // An empty list means the tapped area has no children, so it becomes the final
                    // choice.
                    EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.REGISTER_SELECT_AREA.ordinal(), cityName));
                    EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.REGISTER_SELECT_AREA_ID.ordinal(), cityId));
                    mPop.dismiss();
                }
            }

            // On an error the message is shown and the popup closes, which resets the walk state.
            @Override
            public void error(String message) {
                mView.showMsg(message);
                mPop.dismiss();
            }
        });
    }

}
