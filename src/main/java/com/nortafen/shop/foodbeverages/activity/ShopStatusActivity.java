/*
 * Edits the shop's open state. initView maps detail.isOpen to a state of 1, 2 or 3 and checks the
 * matching radio button, then a group listener keeps state in step with later checks. Pushing
 * sends state with the business id; on a "success" status it is returned as the int extra "state"
 * and the screen finishes, otherwise the server's message is shown.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.ResturantShopDetail;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.Map;

public class ShopStatusActivity extends CommonActivity {

	@BindView(R.id.yingyezhong)
	RadioButton yingyezhong;
	@BindView(R.id.zanting)
	RadioButton zanting;
	@BindView(R.id.close)
	RadioButton close;
	@BindView(R.id.groups)
	RadioGroup groups;

	private LoginData loginData;
	private ResturantShopDetail detail;
	/**
	 * 1, 2 or 3 for yingyezhong, zanting and close; this value is what gets sent.
	 */
	private int state;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_status);
		ButterKnife.bind(this);
		if (AppDiskCache.getLogin() != null) {
			loginData = AppDiskCache.getLogin();
		}
		detail = (ResturantShopDetail) getIntentData();
		initView();
	}

	private void initView() {
		// the initial state follows the checked button, as the listener is not attached yet
		if (detail.isOpen == 1) {
			state = 1;
			yingyezhong.setChecked(true);
			zanting.setChecked(false);
			close.setChecked(false);
		} else if (detail.isOpen == 2) {
			state = 2;
			yingyezhong.setChecked(false);
			zanting.setChecked(true);
			close.setChecked(false);
		} else {
			state = 3;
			yingyezhong.setChecked(false);
			zanting.setChecked(false);
			close.setChecked(true);
		}
		groups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// An id outside the three buttons leaves state unchanged.
				switch (checkedId) {
					case R.id.yingyezhong:
						state = 1;
						break;
					case R.id.zanting:
						state = 2;
						break;
					case R.id.close:
						state = 3;
						break;
				}
			}
		});
	}

	@OnClick(R.id.address_tv_push)
	public void onViewClicked() {
		// Without a cached login nothing is sent.
		if (loginData == null) {
			showMessage("请先登录");
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("bussId", loginData.id + "");
		map.put("isOpen", state + "");
		APIWrapperNew.getInstance().updateBussState(map)
				.compose(HttpSubscriber.<BaseData>applySchedulers(this))
				.subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
					@Override
					public void success(BaseData data) {
						if (data.status.equals("success")){
							showMessage("提交成功");
							Intent intent = new Intent();
							// The caller receives the int under result code 10086.
							intent.putExtra("state",state);
							setResult(10086,intent);
							finish();
						}else {
							showMessage(data.msg);
						}
					}
				}));
	}

}
