// Stand-in for venshine WheelView (no registry serves the library): a ListView showing three rows
// with the current item in the middle. Tapping a row, or a scroll coming to rest, makes the row in
// the middle current and tells the listeners; setSelection moves it without telling them.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin {
        /** White wheel, grey rows, the current row dark. */
        Common
    }

    public interface OnWheelItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private static final int WHEEL_SIZE = 3;

    private final int rowHeight;
    private ArrayWheelAdapter<T> wheelAdapter;
    private List<T> data;
    private boolean loop;
    private Skin skin;
    private int selection;
    private OnWheelItemClickListener<T> clickListener;
    private OnWheelItemSelectedListener<T> selectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = Math.round(40 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        setDividerHeight(0);
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = wheelAdapter.dataIndex(position);
                if (index < 0) {
                    return;
                }
                moveTo(index);
                if (clickListener != null) {
                    clickListener.onItemClick(index, data.get(index));
                }
                notifySelected();
            }
        });
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE || data == null || data.isEmpty() || getChildCount() == 0) {
                    return;
                }
                // The row below the top one (or below that, when the top one is mostly scrolled
                // out) is in the middle.
                int position = getFirstVisiblePosition() + (getChildAt(0).getBottom() < rowHeight / 2 ? 2 : 1);
                int index = wheelAdapter.dataIndex(position);
                if (index < 0) {
                    return;
                }
                boolean changed = index != selection;
                moveTo(index);
                if (changed) {
                    notifySelected();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * WHEEL_SIZE, MeasureSpec.EXACTLY));
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        setAdapter(adapter);
        refresh();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        if (skin == Skin.Common) {
            setBackgroundColor(0xFFFFFFFF);
        }
        refresh();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        refresh();
    }

    public void setWheelData(List<T> data) {
        this.data = data;
        refresh();
    }

    /** Makes the item at index current without telling the listeners; an index outside the data is ignored. */
    @Override
    public void setSelection(int index) {
        if (index < 0 || (data != null && index >= data.size())) {
            return;
        }
        selection = index;
        refresh();
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener<T> listener) {
        clickListener = listener;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        selectedListener = listener;
    }

    private void refresh() {
        if (wheelAdapter == null) {
            return;
        }
        boolean common = skin == Skin.Common;
        wheelAdapter.setup(data, loop, rowHeight, common ? 0xFF999999 : 0xFF666666, common ? 0xFF333333 : 0xFF000000);
        if (data != null && !data.isEmpty()) {
            moveTo(Math.min(selection, data.size() - 1));
        }
    }

    /** Makes index current and scrolls its row to the middle. */
    private void moveTo(int index) {
        selection = index;
        wheelAdapter.setCurrentPosition(index);
        super.setSelectionFromTop(wheelAdapter.rowOf(index) - 1, 0);
    }

    private void notifySelected() {
        if (selectedListener != null) {
            selectedListener.onItemSelected(selection, data.get(selection));
        }
    }
}
