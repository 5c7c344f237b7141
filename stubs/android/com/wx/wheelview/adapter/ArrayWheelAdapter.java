// Stand-in for venshine WheelView's ArrayWheelAdapter (no registry serves the library): shows each
// item's text in a fixed-height row, the wheel's current item darker and larger. A wheel that does
// not loop gets a blank row at each end, so its first and last items can reach the middle.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> extends BaseAdapter {

    /** Copies of the data a looping wheel lists, so it can turn past either end. */
    public static final int LOOP_COPIES = 3;

    private final Context context;
    private List<T> data = new ArrayList<>();
    private boolean loop;
    private int currentPosition = -1;
    private int rowHeight;
    private int textColor = 0xFF999999;
    private int selectedTextColor = 0xFF333333;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    /** Called by the wheel: its data, loop mode, row height and colours. */
    public void setup(List<T> data, boolean loop, int rowHeight, int textColor, int selectedTextColor) {
        this.data = data == null ? new ArrayList<T>() : data;
        this.loop = loop;
        this.rowHeight = rowHeight;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        notifyDataSetChanged();
    }

    /** Called by the wheel: the data index drawn as the current item. */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    /** The data index a row shows, or -1 for a blank end row. */
    public int dataIndex(int position) {
        if (loop) {
            return position % data.size();
        }
        return position >= 1 && position <= data.size() ? position - 1 : -1;
    }

    /** The row showing data index: in the middle copy when looping. */
    public int rowOf(int index) {
        return loop ? data.size() + index : index + 1;
    }

    @Override
    public int getCount() {
        if (data.isEmpty()) {
            return 0;
        }
        return loop ? data.size() * LOOP_COPIES : data.size() + 2;
    }

    @Override
    public T getItem(int position) {
        int index = dataIndex(position);
        return index < 0 ? null : data.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        int index = dataIndex(position);
        boolean current = index >= 0 && index == currentPosition;
        tv.setText(index < 0 ? "" : String.valueOf(data.get(index)));
        tv.setTextColor(current ? selectedTextColor : textColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, current ? 18 : 15);
        return tv;
    }
}
