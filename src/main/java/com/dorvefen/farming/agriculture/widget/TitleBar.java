package com.dorvefen.farming.agriculture.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回图片 + 标题
 */
public class TitleBar extends LinearLayout {
    protected ImageView left_img;
    protected TextView title_tv;

    public TitleBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        left_img = new ImageView(context);
        addView(left_img);
        title_tv = new TextView(context);
        title_tv.setTextSize(18);
        title_tv.setPadding(padding, 0, 0, 0);
        addView(title_tv);
    }

    public void setTitle(String title) {
        title_tv.setText(title);
    }

    public void setLeftImageResource(int resId) {
        left_img.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        left_img.setOnClickListener(listener);
    }
}
