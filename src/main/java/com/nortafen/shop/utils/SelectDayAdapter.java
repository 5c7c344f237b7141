/*
 * Renders one day cell of a day-picker grid from a SelectMoreDayData. A date of -1 hides the cell
 * as a blank; any other date shows the number, styled by the two flags. The base adapter calls
 * setItemData once per item, and ButterKnife first rebinds tvDay to the item layout passed in.
 */
package com.nortafen.shop.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.BCAdapterBase;
import com.nortafen.shop.R;

public class SelectDayAdapter extends BCAdapterBase<SelectMoreDayData> {

    @BindView(R.id.tv_select_more_day)
    TextView tvDay;

    public SelectDayAdapter(Context context, int adapterLayoutId) {
        super(context, adapterLayoutId);
    }

    @Override
    protected void setItemData(View itemLayout, SelectMoreDayData data, final int position) {
        // Binding on every call is needed because tvDay is one adapter-wide field, not a per-view
        // holder; skipping it would style whichever view was bound last.
        ButterKnife.bind(this, itemLayout);
        if (data.date == -1) {
            tvDay.setVisibility(View.GONE);
        } else {
            tvDay.setVisibility(View.VISIBLE);
            tvDay.setText(data.date + "");
            if (data.isNowDateChecked) {
                tvDay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_stroke_gray_size40));
                tvDay.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
            }
            // A click selection wins over today: with both flags set, the solid main-color circle
            // and white text replace the gray ring set just above.
            if (data.isClickChecked) {
                tvDay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_solid_main_color_size40));
                tvDay.setTextColor(Color.WHITE);
            } else {
                // Only plain days get a transparent background here, so today keeps its gray ring
                // when it is not clicked.
                if (!data.isNowDateChecked) {
                    tvDay.setBackgroundColor(Color.TRANSPARENT);
                    tvDay.setTextColor(mContext.getResources().getColor(R.color.cm_tv_black3));
                }
            }
        }

    }
}
