/*
 * List adapter that shows each TypeData's typeName in tv_name; it works like the area adapter,
 * with one shared view field that is re-pointed at the row being filled.
 */
package com.nortafen.shop.register.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.BCAdapterBase;
import com.nortafen.shop.R;
import com.nortafen.shop.register.entity.TypeData;

public class RegisterTypeAdapter extends BCAdapterBase<TypeData> {


    @BindView(R.id.tv_name)
    TextView tvName;


    public RegisterTypeAdapter(Context c, int layoutId) {
        super(c, layoutId);
    }


    @Override
    protected void setItemData(View convertView, TypeData item, int position) {
        // Binding on every call keeps tvName inside this convertView rather than an earlier row.
        ButterKnife.bind(this, convertView);
        tvName.setText(item.typeName);

    }
}
