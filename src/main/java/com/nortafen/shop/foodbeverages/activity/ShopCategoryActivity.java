/*
 * Lets the business choose up to three subcategories for its shop and submit them. Categories load
 * from findBusinessType into the left list, the first category's children fill the right list, and
 * tapping a category swaps in its children. The child adapter's add and remove callbacks keep
 * selectedType in step with the adapter's marks, refusing a fourth add. Completing sends the
 * selection as JSON and, on a "success" status, returns the type names as the result.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.google.gson.Gson;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.ChildCategoryAdapter;
import com.nortafen.shop.foodbeverages.adapter.ShopCategoryAdapter;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.register.entity.TypeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCategoryActivity extends CommonActivity {

	@BindView(R.id.recycle)
	RecyclerView recycle;
	@BindView(R.id.child_recycle)
	RecyclerView childRecycle;

	private LoginData loginData;
	private ShopCategoryAdapter adapter;
	private ChildCategoryAdapter childAdapter;

	/**
	 * Created on the first add, so null means nothing was ever selected; the limit of three counts
	 * picks from all categories together.
	 */
	private List<TypeData.ChildCategory> selectedType;//所选的类目

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_category);
		ButterKnife.bind(this);
		if (AppDiskCache.getLogin() != null) {
			loginData = AppDiskCache.getLogin();
		}
		initView();
		initData();
	}

	private void initView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recycle.setLayoutManager(layoutManager);
		adapter = new ShopCategoryAdapter(this);
		childAdapter = new ChildCategoryAdapter(this);
		recycle.setAdapter(adapter);
		// Tapping a category only replaces the child list; picks made under other categories stay
		// in selectedType.
		adapter.setListener(new ShopCategoryAdapter.onClickListener() {
			@Override
			public void onClick(TypeData data, int position) {
				childAdapter.setDatas(data.children);
			}
		});
		LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
		childRecycle.setLayoutManager(layoutManager1);
		childRecycle.setAdapter(childAdapter);
		childAdapter.setListener(new ChildCategoryAdapter.onClickListener() {
			@Override
			public void add(TypeData.ChildCategory data,int postion) {
				if (selectedType == null) {
					selectedType = new ArrayList<>();
					selectedType.add(data);
					childAdapter.selectData(data,postion);
				} else {
					if (selectedType.size()>=3){
						showMessage("最多添加3个类目");
					}else {
						selectedType.add(data);
						childAdapter.selectData(data,postion);
					}
				}
			}

			@Override
			public void remove(TypeData.ChildCategory data, int position) {
				if (selectedType != null) {
					selectedType.remove(data);
					childAdapter.deleteData(data,position);
				}
			}
		});
	}

	private boolean isContaint(TypeData.ChildCategory data) {
		for (int i = 0; i < selectedType.size(); i++) {
			if (selectedType.get(i).id.equals(data.parentId)) {
				return true;
			}
		}
		return false;
	}

	private void initData() {
		APIWrapperNew.getInstance()
				.findBusinessType()
				.compose(HttpSubscriber.<List<TypeData>>applySchedulers(this))
				.subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<TypeData>>() {
					@Override
					public void success(List<TypeData> data) {
						adapter.setDatas(data);
						childAdapter.setDatas(data.get(0).children);
					}
				}));
	}

	@OnClick(R.id.complete)
	public void onViewClicked() {
		// Nothing is sent when no child is selected, including after every pick was removed again.
		if (selectedType == null || selectedType.size() == 0) {
			showMessage("请选择类目");
			return;
		}
		Gson gson = new Gson();
		Log.e("TAG", "onViewClicked: ==========" + gson.toJson(selectedType));
		Map<String, String> map = new HashMap<>();
		map.put("bussId", loginData.id + "");
		// The selected child objects are serialized whole with Gson as the bussTypes value.
		map.put("bussTypes", gson.toJson(selectedType));
		APIWrapperNew.getInstance().updateBussTypeId(map)
				.compose(HttpSubscriber.<BaseData>applySchedulers(this))
				.subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
					@Override
					public void success(BaseData data) {
						if (data.status.equals("success")) {
							showMessage("修改成功");
							Intent intent = new Intent();
							intent.putExtra("typename", getString());
							setResult(10086, intent);
							finish();
						} else {
							showMessage(data.msg);
						}
					}
				}));
	}

	/**
	 * Appends each selected typeName plus a space, so picks A and B give "A B " with a trailing
	 * space; returns "" when nothing is selected.
	 */
	private String getString() {
		String strings = "";
		if (selectedType != null && selectedType.size() > 0) {
			for (int i = 0; i < selectedType.size(); i++) {
				strings += selectedType.get(i).typeName + " ";
			}
		}
		return strings;
	}

}
