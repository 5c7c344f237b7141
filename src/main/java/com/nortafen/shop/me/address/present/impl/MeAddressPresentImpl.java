/*
 * Drives a popup that walks an area hierarchy one level per tap and reports the chosen area
 * through EventBus. getArea inflates the popup and wires its list, and the list starts at parent
 * id "1". Each tap appends the item's name to cityName and makes its id the next parent. It
 * records the id in provinceId at deptPath "2" and in cityUpId at deptPath "3", then calls
 * getAreaData to load the children. The walk ends when a load returns no children or children at
 * deptPath "5": the accumulated name and last id are posted, and dismissing the popup resets the
 * walk state for the next opening.
 */
package com.nortafen.shop.me.address.present.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.R;
import com.nortafen.shop.me.address.entity.MeAddressData;
import com.nortafen.shop.me.address.model.MeAddressInteraction;
import com.nortafen.shop.me.address.model.impl.MeAddressInteractionImpl;
import com.nortafen.shop.me.address.present.MeAddressPresent;
import com.nortafen.shop.me.address.view.MeAddressView;
import com.nortafen.shop.register.adapter.AreaLvAdapter;
import com.nortafen.shop.register.entity.AreaData;
import com.nortafen.shop.utils.BCPopUpWindowsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * As a listener for MeAddressData, error shows the message through the view, and success takes no
 * action.
 */
public class MeAddressPresentImpl implements MeAddressPresent, IBaseInteraction.BaseListener<MeAddressData> {
    private MeAddressView mView;//地址编辑页面数据展示接口
    private MeAddressInteraction mInteraction;//地址编辑业务接口
    private PopupWindow mPop;

    /**
     * Parent id for the next getAreaData load; it is "1" at the top level, becomes the tapped id
     * on each tap, and goes back to "1" when the popup is dismissed.
     */
    private String cityId = "1";//地区弹窗用
    /**
     * Names tapped so far, joined by single spaces: tapping "A", then "B", then "C" gives "A B C",
     * which is posted as the selected address.
     */
    private String cityName = "";

    /**
     * cityUpId and cityUpName hold the last tapped deptPath "3" item; getArea moves them into the
     * "2" fields when the text view already shows an area.
     */
    private String cityUpId = "";//地区选择，上级id，上上级id，上级地区名，上上级地区名
    private String cityUpId2 = "";
    private String cityUpName = "";
    private String cityUpName2 = "";

    /**
     * Id of the last tapped deptPath "2" item, also handed to the view through setProvinceId.
     */
    private String provinceId = "";//省id
    private String areaId = "";//地区id

    private AreaLvAdapter areaLvAdapter;
    /**
     * Replaced by each non-empty child list that getAreaData receives.
     */
    private List<AreaData> areaDatas = new ArrayList<>();

    private String oldProvinceId = "";
    private String oldCityId = "";

    public MeAddressPresentImpl(MeAddressView view) {
        this.mView = view;
        mInteraction = new MeAddressInteractionImpl();
    }


    @Override
    public void onStart() {

    }

    @Override
    public void push() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
    }

    @Override
    public void success(MeAddressData data) {

    }

    @Override
    public void getArea(final TextView tvArea, View view) {
        // With an area already shown, the previous level-3 choice moves to cityUpId2/cityUpName2
        // and is cleared, so a new walk does not carry it over.
        if (!TextUtils.isEmpty(tvArea.getText().toString())) {
            cityUpId2 = cityUpId;
            cityUpName2 = cityUpName;
            cityUpId = "";
            cityUpName = "";
        }
        View contentView = LayoutInflater.from(mView.getCurrentActivity()).inflate(R.layout.dialog_area, null);
        // mPop must be assigned before the listeners below and getAreaData run, because they
        // dismiss it.
        mPop = BCPopUpWindowsUtils.getIstnace().getPopUpWindows(contentView, 0, 0, mView.getCurrentActivity(), 0.3f, true, R.style.register_popp_anim).showCenterOfView(view);
        ImageView btn_close = (ImageView) contentView.findViewById(R.id.btn_close);
        View tv_view = contentView.findViewById(R.id.view);
        ListView lv_area = (ListView) contentView.findViewById(R.id.lv_area);
        // Closing by this button or by the view below triggers the dismiss listener, which resets
        // the walk.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        // A fresh adapter per opening; it stays empty until getAreaData delivers the first list.
        areaLvAdapter = new AreaLvAdapter(mView.getCurrentActivity(), R.layout.item_select_area);
        lv_area.setAdapter(areaLvAdapter);
        // First load uses cityId, which is "1" on a fresh opening, so the top level is listed.
        getAreaData();
        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AreaData areaData = (AreaData) parent.getItemAtPosition(position);

                // The first tap sets the name, and later taps append it after a space.
                if (!TextUtils.isEmpty(cityName))
                    cityName += " " + areaData.name;
                else
                    cityName = areaData.name;

                // Makes the tapped item the parent for the load at the end of this handler.
                cityId = areaData.id;

                if (areaData.deptPath.equals("2")) {
                    provinceId = areaData.id;
                    mView.setProvinceId(provinceId);
                }

                if (areaData.deptPath.equals("3")) {
                    cityUpId = areaData.id;
                    cityUpName = areaData.name;
                    mView.setCityId(cityUpId);
                }

                // Either shows the next level or, at the end of the hierarchy, posts the result
                // and closes the popup.
                getAreaData();
            }
        });

        // Restores full background alpha and clears the walk; cityUpId and provinceId keep their
        // values here.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BCPopUpWindowsUtils.setBackgroundAlpha(mView.getCurrentActivity(), 1.0f);
                cityId = "1";
                cityName = "";
                cityUpId2 = "";
                cityUpName = "";
                cityUpName2 = "";
            }
        });
    }

    /**
     * Loads the children of cityId. Selection ends when there are no children or the children are
     * at deptPath "5". In both cases the name is posted first, then the id, and the popup closes.
     * On an error the message is shown and the popup closes, which resets the walk state.
     */
    private void getAreaData() {
        // The request asks for the children of the current cityId under the key "parentId".
        Map<String, String> areaMap = new HashMap<>();
        areaMap.put("parentId", cityId);
        mInteraction.getCityByPid(areaMap, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<List<AreaData>>() {
            @Override
            public void success(List<AreaData> data) {
                // Only the first child's deptPath is checked: if a tapped item's children start at
                // "5", that item's id and the name so far, e.g. "P C D", are posted.
                if (data.size() > 0) {
                    areaDatas = data;
                    //假如下一个地区数据是5，也就是说明已经到街道了，无需在显示
                    if (areaDatas.get(0).deptPath.equals("5")) {
                        EventBus.getDefault().post(new BaseEventData<String>(InteractionFlag.Event.REGISTER_SELECT_ADDRESS.ordinal(), cityName));
                        EventBus.getDefault().post(new BaseEventData<String>(InteractionFlag.Event.REGISTER_SELECT_ADDRESS_ID.ordinal(), cityId));
                        mPop.dismiss();
                    } else
                        areaLvAdapter.setData(data);
                } else {
                    //地区到头，返回数据
                    EventBus.getDefault().post(new BaseEventData<String>(InteractionFlag.Event.REGISTER_SELECT_ADDRESS.ordinal(), cityName));
                    EventBus.getDefault().post(new BaseEventData<String>(InteractionFlag.Event.REGISTER_SELECT_ADDRESS_ID.ordinal(), cityId));
                    mPop.dismiss();
                }
            }

            @Override
            public void error(String msg) {
                // Closing on error also runs the dismiss reset, so a retry starts again from the
                // top level.
                mView.showMsg(msg);
                mPop.dismiss();
            }
        });
    }


}
