/*
 * Lists food items in a RecyclerView. Each row shows the name, a two-decimal price with its unit,
 * monthly sales and a centre-cropped picture loaded through Glide. The owner sets the list with
 * setDatas, appends with addDatas and removes a row with removeDatas, all acting on the same list
 * object it passed in. Row taps and the edit control both call the listener's detailOnClick. The
 * delete button calls deleteOnClick with the position captured at bind time.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.FoodsBean;

import java.text.DecimalFormat;
import java.util.List;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.ViewHolder> {

	private List<FoodsBean.Foods> datas;

	private LayoutInflater layoutInflater;
	private Context context;

	public FoodAdapter(Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	public void setDatas(List<FoodsBean.Foods> datas) {
		// The caller's list is kept, not copied. Null shows zero rows.
		this.datas = datas;
		notifyDataSetChanged();
	}

	public void addDatas(List<FoodsBean.Foods> datas) {
		// Does nothing until setDatas has supplied a non-null list, so items passed earlier are
		// ignored. The inserted range starts at the old size: 20 rows plus 10 new ones reports
		// positions 20 to 29.
		if (this.datas != null) {
			notifyItemRangeInserted(this.datas.size(), datas.size());
			this.datas.addAll(datas);
		}
	}

	/**
	 * position must be a valid index into the current list, otherwise remove throws
	 * IndexOutOfBoundsException. The later rows are rebound, so their delete buttons carry their
	 * shifted positions.
	 */
	public void removeDatas(int position) {
		datas.remove(position);
		notifyItemRemoved(position);
		notifyItemRangeChanged(position, datas.size() - position);
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(layoutInflater.inflate(R.layout.item_foods, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
		final FoodsBean.Foods data = datas.get(position);
		holder.itemShopDetailLvTvName.setText(data.name);
		// The "0.00" pattern always gives two decimals, so a price of 12.5 becomes "12.50".
		String format = new DecimalFormat("0.00").format(Double.valueOf(data.price));
		// The view named ...Distance receives the price text, for example ¥12.50 followed by "/"
		// and the unit. The view named ...Price receives the monthly sales below.
		holder.itemShopDetailLvTvDistance.setText("¥" + format + "/" + data
				.unit);
		holder.itemShopDetailLvTvPrice.setText("月售" + data.monthSales + "单");
		RequestOptions options = new RequestOptions();
		// The placeholder shows while the image loads. No error image is set, so a failed load
		// leaves the placeholder.
		options.placeholder(R.mipmap.head_portrait_default);
		options.centerCrop();
		// The query string asks the storage service for a picture resized to fit within 600 by
		// 600.
		Glide.with(context)
				.load("http://oss.shop.example/" + data.headPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(options).
				into(holder.itemShopDetailLvIvIcon);
		holder.itemShopDetailLvBtnEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Requires a listener to have been set, because this handler has no null check.
				listener.detailOnClick(data);
			}
		});

		holder.itemShopDetailLvBtnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passes the position captured at bind time, which can be handed back to
				// removeDatas.
				if (listener != null) listener.deleteOnClick(data, position);
			}
		});

		holder.itemShopDetaiAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same target as the edit control, and it also requires a listener to have been
				// set.
				listener.detailOnClick(data);
			}
		});
	}

	@Override
	public int getItemCount() {
		return datas == null ? 0 : datas.size();
	}

	/**
	 * Shared by all three click handlers, and null until setOnItemDetailClickListener runs.
	 */
	private onItemDetailClickListener listener;

	public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
		this.listener = listener;
	}

	/**
	 * detailOnClick serves both the edit control and the whole-row container.
	 */
	public interface onItemDetailClickListener {
		void detailOnClick(FoodsBean.Foods data);
		void deleteOnClick(FoodsBean.Foods data, int position);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.item_shop_detail_lv_iv_icon)
		RoundedImageView itemShopDetailLvIvIcon;
		@BindView(R.id.item_shop_detail_lv_tv_name)
		TextView itemShopDetailLvTvName;
		@BindView(R.id.item_shop_detail_lv_tv_price)
		TextView itemShopDetailLvTvPrice;
		@BindView(R.id.item_shop_detail_lv_tv_distance)
		TextView itemShopDetailLvTvDistance;
		@BindView(R.id.item_shop_detail_lv_btn_edit)
		TextView itemShopDetailLvBtnEdit;
		@BindView(R.id.item_shop_detail_lv_btnDelete)
		Button itemShopDetailLvBtnDelete;
		@BindView(R.id.item_shop_lv_all)
		LinearLayout itemShopDetaiAll;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
