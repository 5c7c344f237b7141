/*
 * Fills list rows with point-of-interest results and marks one row as the current selection.
 * setItemData binds the row's views into this adapter's own fields, then sets the title, the
 * address text and the selection icon. setCurrentPosition moves the mark and redraws, and
 * getCurrentData reads the marked item back.
 */
package com.nortafen.shop.map.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.ixvatro.android.common.BCAdapterBase;
import com.nortafen.shop.R;

public class GaoDeSearchResultAdapter extends BCAdapterBase<PoiItem> {
    @BindView(R.id.tv_map_title)
    TextView tvTitle;
    @BindView(R.id.tv_map_content)
    TextView tvContent;
    @BindView(R.id.selected_icon)
    ImageView selectedIcon;
    private int currentPosition = 0;

    public GaoDeSearchResultAdapter(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
    }

    @Override
    protected void setItemData(View convertView, PoiItem data, int position) {
        // The view fields belong to the adapter, not to a holder, so they are rebound to each
        // row's views before that row is filled.
        ButterKnife.bind(this, convertView);

        tvTitle.setText(data.getTitle());
        tvContent.setText(data.getCityName() + data.getAdName() + data.getSnippet());
        // The address line is hidden only for a first row whose POI id is "regeo".
        tvContent.setVisibility(position == 0 && data.getPoiId().equals("regeo") ? View.GONE : View.VISIBLE);
        if (position == currentPosition) {
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            selectedIcon.setVisibility(View.GONE);
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    /**
     * currentPosition starts at 0 and is not range-checked here, so it must index an item in the
     * list.
     */
    public PoiItem getCurrentData() {
        return getList().get(currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
