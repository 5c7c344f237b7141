/*
 * ListView adapter over the adapter's own list of AddSpecBean rows. Each getView inflates a new
 * row, fills in the label, name and price, and attaches text watchers that write edits straight
 * back into the bean. Because of this, hasEmptyData and getList see typed values without any save
 * step. Taps on a row's picture go to the onItemDetailClickListener. A delete tap removes a row
 * without an id directly and passes a row with an id to the listener. The activity drives the list
 * through setData, addItem, setPhotoPath and removeItem.
 */
package com.nortafen.shop.me.shop.addSpec.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.me.shop.addSpec.entity.AddSpecBean;
import com.nortafen.shop.utils.EditUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddGoodsSpecAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * setData copies entries into this list, so adding or removing rows does not change the
     * caller's list, while the bean objects themselves are shared and text edits reach the
     * caller's beans too.
     */
    private List<AddSpecBean> mList = new ArrayList<>();
    private onItemDetailClickListener listener;
    /**
     * Fixed at construction; getView uses it to choose whether the picture view and its label are
     * shown.
     */
    private boolean mIsImages;
    public AddGoodsSpecAdapter(Context context,boolean isImages) {
        this.mContext = context;
        mIsImages=isImages;
    }
    public void addItem(AddSpecBean bean) {
        mList.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Checks rows in order and stops at the first problem, checking the name before the price, so
     * a row missing both shows only the name message. An empty list returns true.
     */
    public boolean hasEmptyData() {
        for (final AddSpecBean bean : mList) {
            if (TextUtils.isEmpty(bean.GoodsName)) {
                Toast.makeText(mContext, "请输入规格名称", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(bean.GoodsPrice)) {
                Toast.makeText(mContext, "请输入商品价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
    /**
     * Keeps only rows with both name and price; a name made of spaces is stored trimmed as empty
     * and is left out.
     */
    public List<AddSpecBean> getList() {
        List<AddSpecBean> beans = new ArrayList<>();
        for (final AddSpecBean bean : mList) {
            if (!TextUtils.isEmpty(bean.GoodsName) && !TextUtils.isEmpty(bean.GoodsPrice)) {
                beans.add(bean);
            }
            Log.d("AddGoodsSpecAdapter", bean.GoodsName + "-" + bean.GoodsPrice);
        }
        return beans;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever a row above is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.d("AddGoodsSpecAdapter", "getView()-position:" + position);
        final AddSpecBean bean = mList.get(position);
        Log.d("AddGoodsSpecAdapter", "getView()-" + bean.GoodsName + "-" + bean.GoodsPrice);
        // A new view is inflated every time and convertView is ignored. Each call adds text
        // watchers bound to this position's bean, so a reused view would keep old watchers writing
        // into another bean.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_spec_layout, parent, false);
//   设置View的属性
        TextView mTvNumber = (TextView) view.findViewById(R.id.add_goods_spec_tv_number);
        TextView mCarTv = (TextView) view.findViewById(R.id.add_goods_spec_et_goods_tv);
        EditText mEtName = (EditText) view.findViewById(R.id.add_goods_spec_et_name);
        // Name input passes the emoji filter first and is then capped at 15 characters.
        mEtName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(15)});
        EditText mEtPrice = (EditText) view.findViewById(R.id.add_goods_spec_et_goods_price);
        mEtPrice.setFilters(new InputFilter[]{new EditUtils(mContext)});
        TextView mDelTv = (TextView) view.findViewById(R.id.add_goods_spec_et_del);
        ImageView mCarIv = (ImageView) view.findViewById(R.id.add_goods_spec_et_goods_iv);
        if (mIsImages){
            mCarIv.setVisibility(View.GONE);
            mCarTv.setVisibility(View.GONE);
        }else {
            Glide.with(mContext)
                    .load("http://images.example/" + bean.GoodsPath)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.img_default))
                    .into(mCarIv);
            mCarIv.setVisibility(View.VISIBLE);
            mCarTv.setVisibility(View.VISIBLE);
        }

        // Text is set before the watchers are added, so filling the row does not fire them or
        // rewrite the bean.
        mEtName.setText(bean.GoodsName);
        mEtPrice.setText(bean.GoodsPrice);
        // The label is one-based: position 0 shows 规格1.
        mTvNumber.setText("规格" + (position + 1));
        mDelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a delete tap does nothing, even for rows without an id.
                if (listener != null) {
                    if (bean.id == null || TextUtils.isEmpty(bean.id)) {
                        // The position was captured when this row was built; notifyDataSetChanged
                        // rebuilds all rows, so the remaining rows get fresh positions.
                        mList.remove(position);
                        notifyDataSetChanged();
                    } else {
                        listener.delete(bean, position);
                    }
                }
            }
        });
        mCarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(position);
            }
        });
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The stored name is trimmed, so input of only spaces counts as empty for
                // hasEmptyData and getList.
                bean.GoodsName = s.toString().trim();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bean.GoodsPrice = s.toString().trim();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }
    /**
     * Rejects a whole insertion if any part of it matches the pattern: returning "" drops the
     * typed or pasted text, while null keeps it unchanged. For example, a pasted word with one
     * matching character inside is dropped in full.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Removes by index; an index outside the list throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    public interface onItemDetailClickListener {
        void detailOnClick(int position);

        void delete(AddSpecBean bean, int position);
    }

    public void setData(List<AddSpecBean> list) {
// 不给外界修改数据
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * The stored path is appended to the image base URL when getView reloads the picture after the
     * refresh.
     */
    public void setPhotoPath(int mPosition, String path) {
        mList.get(mPosition).GoodsPath = path;
        notifyDataSetChanged();
    }

}
