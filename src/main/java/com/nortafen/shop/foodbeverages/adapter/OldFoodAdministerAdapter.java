/*
 * Fills a row view with one OldFoodAdministerData record. Each call binds the eight text views
 * onto the adapter's own fields, then sets a state label from state. It shows one of two type
 * views with a matching title and prints the name and the first ten characters of the start, end
 * and created times.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.BCAdapterBase;
import com.nortafen.shop.R;
import com.nortafen.shop.foodbeverages.model.OldFoodAdministerData;

public class OldFoodAdministerAdapter extends BCAdapterBase<OldFoodAdministerData> {
    @BindView(R.id.item_old_administer_tv_name)
    TextView itemOldAdministerTvName;
    @BindView(R.id.item_old_administer_tv_content)
    TextView itemOldAdministerTvContent;
    @BindView(R.id.item_old_administer_tv_start)
    TextView itemOldAdministerTvStart;
    @BindView(R.id.item_old_administer_tv_end)
    TextView itemOldAdministerTvEnd;
    @BindView(R.id.item_old_administer_tv_create)
    TextView itemOldAdministerTvCreate;
    @BindView(R.id.item_old_administer_tv_state)
    TextView itemOldAdministerTvState;
    @BindView(R.id.item_old_administer_tv_type1)
    TextView itemOldAdministerTvType1;
    @BindView(R.id.item_old_administer_tv_type2)
    TextView itemOldAdministerTvType2;

    public OldFoodAdministerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    protected void setItemData(View view, OldFoodAdministerData oldFoodAdministerData, int position) {
        // The fields are shared by all rows and rebound here on each call, so they only point at
        // the row currently being filled.
        ButterKnife.bind(this, view);
        // State "0" and "1" get their own labels. Any other value falls to the third label, and a
        // null state throws.
        if (oldFoodAdministerData.state.equals("0")) {
            itemOldAdministerTvState.setText("待生效");
        } else if (oldFoodAdministerData.state.equals("1")) {
            itemOldAdministerTvState.setText("已生效");
        } else {
            itemOldAdministerTvState.setText("已结束");
        }
        // Type "1" shows the first type view and any other type shows the second. Both branches
        // set both visibilities, so exactly one is visible.
        if (oldFoodAdministerData.type.equals("1")) {
            itemOldAdministerTvType1.setVisibility(View.VISIBLE);
            itemOldAdministerTvType2.setVisibility(View.GONE);
            itemOldAdministerTvName.setText("满减");
        } else {
            itemOldAdministerTvType2.setVisibility(View.VISIBLE);
            itemOldAdministerTvType1.setVisibility(View.GONE);
            itemOldAdministerTvName.setText("活动");
        }
        itemOldAdministerTvContent.setText(oldFoodAdministerData.name);
        // Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd". A shorter
        // string throws.
        String strStart = oldFoodAdministerData.startTime.substring(0,10);
        itemOldAdministerTvStart.setText(strStart);
        String strEnd = oldFoodAdministerData.endTime.substring(0,10);
        itemOldAdministerTvEnd.setText(strEnd);
        String strCreate = oldFoodAdministerData.created.substring(0,10);
        itemOldAdministerTvCreate.setText(strCreate);
    }
}
