/*
 * Inflates an item layout once and keeps its holder in the root view's tag, so a reused row view
 * yields the same holder. Child views found by id are cached per holder. Callers pass the
 * adapter's convertView to get, fill views with getView or setText, then return getConvertView.
 */
package com.dorvefen.farming.agriculture.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 通用 ViewHolder：缓存 Item Layout 中的控件
 */
public class CommonViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get reads this tag back to recover the holder when the view is reused.
        convertView.setTag(this);
    }

    /**
     * When convertView is non-null, context, parent and layoutId are ignored, so reused views must
     * come from the same layout.
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId);
        }
        return (CommonViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A null lookup result is stored as null, so a missing id is searched again on every call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so a mismatched V fails only at the caller's use.
        return (V) view;
    }

    public CommonViewHolder setText(int id, String text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }
}
