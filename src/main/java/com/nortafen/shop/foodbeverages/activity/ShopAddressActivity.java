/*
 * Lets the logged-in business edit its shop address. The region text and street address are
 * prefilled from the ResturantShopDetail passed in the intent. A popup walks the user down the
 * region tree one level at a time, and a map screen can post back coordinates and an address text
 * over EventBus. Each tap in the picker adds to the space-joined cityName and records an id by
 * level, and getAreaData keeps loading levels until the picker ends. Pushing submits the name,
 * street text, ids and coordinates; on a "success" status the edited texts are returned as the
 * activity result and the screen finishes.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.ResturantShopDetail;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.map.AddressEventData;
import com.nortafen.shop.map.SelectMapActivity;
import com.nortafen.shop.register.adapter.AreaLvAdapter;
import com.nortafen.shop.register.entity.AreaData;
import com.nortafen.shop.utils.BCPopUpWindowsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopAddressActivity extends CommonActivity {

	@BindView(R.id.address_tv_area)
	TextView addressTvArea;
	@BindView(R.id.address_et_address)
	EditText addressEtAddress;

	/**
	 * Region picker popup, built anew on each getArea call and closed by the close button, the
	 * backdrop view or getAreaData once no deeper level is offered.
	 */
	private PopupWindow mPop;
	/**
	 * Left null when AppDiskCache holds no login.
	 */
	private LoginData loginData;
	private AreaLvAdapter areaLvAdapter;
	private String mProvinceId = "";//省的id
	private String mAreaId="";//区域id
	private String cityId="";//市的id
	/**
	 * Coordinates from the last EVENT_SELECT_ADDRESS event; null until the map screen posts one,
	 * and sent as they are with the push.
	 */
	private String mUlat, mUlng;
	private List<AreaData> areaDatas = new ArrayList<>();
	/**
	 * Names tapped in the current picker session joined by spaces, e.g. tapping A then B gives "A
	 * B"; reset to null when the picker opens.
	 */
	private String cityName;
	/**
	 * Shop detail from the intent; initView reads its area and address.
	 */
	private ResturantShopDetail detail;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_address);
		ButterKnife.bind(this);
		if (AppDiskCache.getLogin() != null) {
			loginData = AppDiskCache.getLogin();
		}
		// Registered before any event can arrive; onDestroy unregisters so the bus stops
		// referencing this activity.
		EventBus.getDefault().register(this);
		// The cast has no check, so the caller must pass a ResturantShopDetail.
		detail = (ResturantShopDetail) getIntentData();
		initView();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void initView() {
		if (detail.area != null) {
			addressTvArea.setText(detail.area);
		}
		if (detail.address != null){
			addressEtAddress.setText(detail.address);
		}
	}

	/**
	 * Runs on the main thread because it writes into the EditText. Only EVENT_SELECT_ADDRESS is
	 * handled, and its value must be an AddressEventData: its text replaces the street address and
	 * its lat/lng are kept for the push.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(BaseEventData e) {
		if (e.key == InteractionFlag.Event.EVENT_SELECT_ADDRESS) {
			AddressEventData data = (AddressEventData) e.value;
			mUlat = data.lat;
			mUlng = data.lng;
			String content = data.content;
			addressEtAddress.setText(content);
		}
	}

	/**
	 * One handler for the three bound views, dispatched on view id.
	 */
	@OnClick({R.id.address_tv_area, R.id.address_tv_push, R.id.nav_icon_city_location})
	public void onViewClicked(View view){
		switch (view.getId()) {
			case R.id.nav_icon_city_location:
				startAct(this, SelectMapActivity.class);
				break;
			case R.id.address_tv_area:
				getArea();
				break;
			case R.id.address_tv_push:
				// Ids never picked go out as empty strings; opening the picker again resets
				// cityName but not the ids from an earlier session.
				Map<String, String> map = new HashMap<>();
				map.put("area", cityName);
				map.put("adress", addressEtAddress.getText().toString().trim());
				map.put("bussId", loginData.id+"");
				map.put("provincesId",mProvinceId);
				map.put("cityId",cityId);
				map.put("areaId",mAreaId);
				map.put("lat", mUlat);
				map.put("lng", mUlng);
				APIWrapperNew.getInstance()
						.updateBussAdress(map)
						.compose(HttpSubscriber.<BaseData>applySchedulers(this))
						.subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
							@Override
							public void success(BaseData data) {
								// Any other status leaves the screen open with nothing returned.
								if (data.status.equals("success")) {
									Intent intent = new Intent();
									intent.putExtra("address", addressEtAddress.getText().toString());
									intent.putExtra("area", addressTvArea.getText().toString());
									setResult(10086, intent);
									finish();
								}
							}
						}));
				break;
		}
	}

	/**
	 * Resets cityName so the path is rebuilt from the top, then loads the top level by passing an
	 * empty parent id.
	 */
	public void getArea() {
		View menuView = LayoutInflater.from(this).inflate(R.layout.dialog_area, null);
		mPop = BCPopUpWindowsUtils.getIstnace().getPopUpWindows(menuView, 0, 0, this,
				0.3f, true, R.style.register_popp_anim)
				.showCenterOfView(addressTvArea);
		final ImageView btnClose = (ImageView) menuView.findViewById(R.id.btn_close);
		final View view = menuView.findViewById(R.id.view);
		final ListView lv = (ListView) menuView.findViewById(R.id.lv_area);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPop.dismiss();
			}
		});
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPop.dismiss();
			}
		});
		areaLvAdapter = new AreaLvAdapter(this, R.layout.item_select_area);
		lv.setAdapter(areaLvAdapter);
		cityName = null;
		getAreaData("");
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each tap appends the region name and records its id by deptPath: "2" sets
				// mProvinceId, "3" cityId, "4" mAreaId, other levels only add to the name. The
				// tapped region's children are then requested.
				final AreaData area = (AreaData) parent.getItemAtPosition(position);
				if (TextUtils.isEmpty(cityName)) {
					cityName = area.name;
				} else {
					cityName = cityName + " " + area.name;
				}
				if (area.deptPath.equals("2")){
					mProvinceId = area.id;
				}
				if (area.deptPath.equals("3")){
					cityId = area.id;
				}
				if (area.deptPath.equals("4")){
					mAreaId = area.id;
				}
				getAreaData(area.id);
			}
		});

		// Sets the background alpha back to 1.0f on every dismiss, whichever path closed the
		// popup.
		mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				BCPopUpWindowsUtils.setBackgroundAlpha(ShopAddressActivity.this, 1.0f);
			}
		});
	}

	/**
	 * Loads the children of the given parent id. A non-empty list is shown unless its first entry
	 * has deptPath "5"; that case and an empty list both end the picker with the accumulated name.
	 */
	private void getAreaData(final String id) {
		Map<String, String> map = new HashMap<>();
		map.put("parentId", id);
		APIWrapperNew.getInstance().getCityByParentId(map).compose(HttpSubscriber.<List<AreaData>>applySchedulers(this))
				.subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<AreaData>>() {
					@Override
					public void success(List<AreaData> areaList) {
						if (areaList.size() > 0) {
							areaDatas = areaList;
							if (areaDatas.get(0).deptPath.equals("5")){
								addressTvArea.setText(cityName);
								mPop.dismiss();
							}else {
								areaLvAdapter.setData(areaList);
							}
						} else {
							addressTvArea.setText(cityName);
							// An empty list means the tapped region is a leaf. Tapping a "3" entry
							// C sets cityId to C, gets no children, and since C is not mAreaId,
							// mAreaId becomes C; a "4" leaf D already set mAreaId to D, so it is
							// kept.
							if (!id.equals(mAreaId)) {
								mAreaId = cityId;
							}
							mPop.dismiss();
						}
					}
				}));
	}

}
