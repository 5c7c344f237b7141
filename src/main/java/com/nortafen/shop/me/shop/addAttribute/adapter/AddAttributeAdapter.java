/*
 * Shows an editable list of attribute rows. Each row has a name field and a three-column grid of
 * tags, drawn by its own AddAttributeTagAdapter. getView builds every row from its
 * AddAttributeBean in mList. Typing writes the name back into that bean. Deleting a tag or a row
 * edits mList and redraws. Tapping the grid's add cell reports the row position through
 * detailOnClick, and the caller is expected to answer with setTagData for that same position.
 * getList then returns only the rows that are complete.
 */
package com.nortafen.shop.me.shop.addAttribute.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nortafen.shop.R;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeBean;
import com.nortafen.shop.me.shop.addAttribute.entity.AddAttributeTagBean;
import com.nortafen.shop.utils.ScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddAttributeAdapter extends BaseAdapter {
    private List<AddAttributeBean> mList = new ArrayList<>();
    private Context mContext;
    private AddAttributeTagAdapter mAdapter;
    private static final String TAG = "AddAttributeAdapter>>>";

    public AddAttributeAdapter(Context context) {
        super();
        mContext = context;
    }

    public void addItem(AddAttributeBean bean) {
        mList.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Builds a filtered result and leaves mList itself untouched. A row is kept only when it has
     * at least one tag and a non-empty name. For example, rows ("Color",[red]), ("",[x]) and
     * ("Size",[]) give one bean, for Color.
     */
    public List<AddAttributeBean> getList() {
        List<AddAttributeBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            List<AddAttributeTagBean> addAttributeTagBeans = mList.get(i).list;
            if (!addAttributeTagBeans.isEmpty() && !TextUtils.isEmpty(mList.get(i).attributeName)) {
                list.add(new AddAttributeBean(mList.get(i).attributeName, addAttributeTagBeans));
            }
        }
        Log.d(TAG, "getList: " + list.size());
        return list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AddAttributeBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ViewHolder", "ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new view is inflated on every call and the recycled view is ignored. Because of this,
        // listeners attached below never pile up on a reused row.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_attribute_layout, parent, false);
        final AddAttributeBean addAttributeBean = mList.get(position);
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.etName = view.findViewById(R.id.add_goods_attribute_et_name);
        // Two filters are applied: the pattern filter in inputFilter and a limit of 15 characters.
        viewHolder.etName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)});
        TextView mTvDel = view.findViewById(R.id.add_goods_attribute_tv_del);
        TextView mTvNumber = view.findViewById(R.id.add_goods_attribute_tv_number);
        RecyclerView mRv = view.findViewById(R.id.add_goods_attribute_rv);
        // Sets up a three-column grid, with scrolling switched off through the manager's own flag.
        ScrollGridLayoutManager mLayoutManager = new ScrollGridLayoutManager(mContext, 3);
        mLayoutManager.setScrollEnabled(false);
        mRv.setLayoutManager(mLayoutManager);
        // The tag adapter copies the bean's tag list into its own list. After any change to
        // addAttributeBean.list, the row has to be redrawn for the grid to show it.
        mAdapter = new AddAttributeTagAdapter(mContext);
        mAdapter.setData(addAttributeBean.list);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemDetailClickListener(new AddAttributeTagAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int TagPosition) {
                // Forwards the row position, not the tag position, so the caller knows which
                // attribute the new tag belongs to.
                listener.detailOnClick(position);
            }

            @Override
            public void onDeleteItemClick(int TagPosition) {
                // The tag is removed from the outer bean's list, which is the data getList and the
                // next getView read. notifyDataSetChanged then rebuilds the row with a fresh tag
                // adapter.
                mList.get(position).list.remove(TagPosition);
                notifyDataSetChanged();
            }

            @Override
            public void onPhotoItemClick(int TagPosition) {

            }
        });
        viewHolder.etName.setText(addAttributeBean.attributeName);
        // The label is 1-based: position 0 shows the prefix followed by 1.
        mTvNumber.setText("属性" + (position + 1));
        mTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows after the removed one shift down by one, and on redraw their labels are
                // renumbered from their new positions.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        viewHolder.etName.clearFocus();
        // Focus is requested only on ACTION_UP. Returning false lets the EditText still handle the
        // touch itself, such as placing the cursor.
        viewHolder.etName.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    viewHolder.etName.requestFocus();
                }
                return false;
            }
        });
        viewHolder.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit is stored at once in the shared bean, so getList sees the latest name
                // without any save step.
                addAttributeBean.attributeName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    private InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };
    /**
     * The pattern is compiled once per adapter. If any character of the inserted text matches, the
     * whole insertion is dropped and a short toast is shown. Returning null keeps the input
     * unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            } else {
                return null;
            }
        }
    };

    private class ViewHolder {
        public EditText etName;
    }

    /**
     * Keeps the caller's list itself rather than a copy. Later removals, name edits and tag
     * additions therefore change that list directly.
     */
    public void setData(List<AddAttributeBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Appends one tag to the row at position, which must be a valid index or get throws
     * IndexOutOfBoundsException. The set call writes the same bean back, and the redraw makes the
     * row's grid show the new tag.
     */
    public void setTagData(String name, String tag, String path, String tagId, boolean isHead, int position) {
        Log.d("AddAttributeAdapter", "setTagData: >>>" + position);
        AddAttributeBean addAttributeBean = mList.get(position);
        addAttributeBean.list.add(new AddAttributeTagBean(name, tag, path, tagId, isHead));
        mList.set(position, addAttributeBean);
        notifyDataSetChanged();
    }

    //回调
    private onItemDetailClickListener listener;

    /**
     * The caller implements this to learn which row's add cell was tapped.
     */
    public interface onItemDetailClickListener {
        void detailOnClick(int position);
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }
}
