/*
 * Builds a horizontal bar in code: a back TextView, then a larger title TextView, both vertically
 * centred. Setters fill the title, put the back icon with its label in the left view, and attach a
 * click listener to that view.
 */
package com.dorvefen.farming.agriculture.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回键（图片 + “返回”） + 标题
 */
public class TitleBar extends LinearLayout {
    protected TextView left_tv;
    protected TextView title_tv;

    public TitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12dp to pixels; at density 2.0 this gives 24 px padding and an 8 px
        // icon-to-text gap.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        left_tv = new TextView(context);
        left_tv.setGravity(Gravity.CENTER_VERTICAL);
        left_tv.setCompoundDrawablePadding(padding / 3);
        addView(left_tv);
        title_tv = new TextView(context);
        title_tv.setTextSize(18);
        title_tv.setPadding(padding, 0, 0, 0);
        addView(title_tv);
    }

    public void setTitle(String title) {
        title_tv.setText(title);
    }

    public void setLeftImageResource(int resId) {
        // Zeros leave the top, right and bottom drawables empty.
        left_tv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        left_tv.setText("返回");
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        left_tv.setOnClickListener(listener);
    }
}
