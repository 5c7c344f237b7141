/*
 * Fills one list row from an OldAdministerData. The state code picks a status label, and the type
 * code picks which of two type markers is visible and which name label is shown. Three timestamps
 * are shown with their last eight characters cut off. On every call, setItemData rebinds the
 * adapter's own fields to the current row through ButterKnife, so the fields point at the row
 * being filled.
 */
package com.nortafen.shop.me.administer.oldAdminister.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.BCAdapterBase;
import com.nortafen.shop.R;
import com.nortafen.shop.me.administer.oldAdminister.entity.OldAdministerData;

public class OldAdministerAdapter extends BCAdapterBase<OldAdministerData> {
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
    public OldAdministerAdapter(Context context, int resLayout) {
        super(context, resLayout);
    }

    @Override
    protected void setItemData(View view, OldAdministerData data, int position) {
        ButterKnife.bind(this, view);
        // States "0" and "1" get their own labels, and any other value shows the ended label;
        // state must be non-null or equals throws NullPointerException.
        if (data.state.equals("0")) {
            itemOldAdministerTvState.setText("待生效");
        } else if(data.state.equals("1")){
            itemOldAdministerTvState.setText("已生效");
        }else {
            itemOldAdministerTvState.setText("已结束");
        }
        // Only type "1" shows the first marker and the name "满减"; every other value shows the
        // second marker and "活动". Each branch sets both markers, so a reused row never keeps the
        // previous row's visibility.
        if (data.type.equals("1")){
            itemOldAdministerTvType1.setVisibility(View.VISIBLE);
            itemOldAdministerTvType2.setVisibility(View.GONE);
            itemOldAdministerTvName.setText("满减");
        }else {
            itemOldAdministerTvType2.setVisibility(View.VISIBLE);
            itemOldAdministerTvType1.setVisibility(View.GONE);
            itemOldAdministerTvName.setText("活动");
        }
        itemOldAdministerTvContent.setText(data.name);
        String startTime=data.startTime;
        // Drops the last eight characters, so a 19-character value keeps its first 11. startTime,
        // endTime and created must each be non-null and at least eight characters long, or
        // substring throws.
        startTime=startTime.substring(0,startTime.length()-8);
        itemOldAdministerTvStart.setText(startTime);
        String endTime=data.endTime;
        endTime=endTime.substring(0,endTime.length()-8);
        itemOldAdministerTvEnd.setText(endTime);
        String createdTime=data.created;
        createdTime=createdTime.substring(0,createdTime.length()-8);
        itemOldAdministerTvCreate.setText(createdTime);
    }
}
