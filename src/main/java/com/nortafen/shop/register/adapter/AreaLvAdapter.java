/*
 * List adapter that fills each row with the name of an AreaData item, shown in the row layout's
 * tv_name TextView.
 */
package com.nortafen.shop.register.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.BCAdapterBase;
import com.nortafen.shop.R;
import com.nortafen.shop.register.entity.AreaData;

public class AreaLvAdapter extends BCAdapterBase<AreaData> {


    @BindView(R.id.tv_name)
    TextView tvName;


    public AreaLvAdapter(Context c, int layoutId) {
        super(c, layoutId);
    }


    @Override
    protected void setItemData(View convertView, AreaData item, int position) {
        // All rows share the tvName field, so it is rebound to this convertView before use;
        // otherwise it could still point at another row's TextView.
        ButterKnife.bind(this, convertView);
        tvName.setText(item.name);

    }
}
