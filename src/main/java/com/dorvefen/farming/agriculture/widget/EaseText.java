/*
 * A compound row view that inflates a layout with a title, a content area and a right-hand area.
 * The content area shows either a read-only label or an edit field, and the right-hand area shows
 * either a text or an image. Construction inflates the layout, caches the child views and then
 * applies the XML attributes. The public setters then change text and swap which child of each
 * pair is visible by setting the other one to GONE. Clicks go to the inner layout rather than to
 * this view.
 */
package com.dorvefen.farming.agriculture.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvefen.farming.agriculture.R;

/**
 * <li>类描述:
 * 多功能组合输入框，可以支持标题，左侧，右侧的，文本显示和编辑，一个view里里面支持一个文本显示和一个编辑，默认显示左侧文本，
 * 不需要编辑框就不需要设置编辑框的background.
 * </li>
 */
public class EaseText extends LinearLayout {
    /**
     * Inner root of the inflated layout; it receives both the background attribute and the click
     * listener.
     */
    protected LinearLayout textLayout;
    protected RelativeLayout right_rl;
    protected ImageView right_img;
    protected TextView title_tv;
    protected TextView content_tv;
    protected EditText content_edit;
    protected TextView right_tv;

    public EaseText(Context context) {
        super(context);
        init(context, null);
    }

    public EaseText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EaseText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    
    /**
     * Inflating with this as parent attaches the layout as children, so the findViewById lookups
     * resolve against it. parseStyle must run after the lookups because it writes through these
     * fields.
     */
    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.easetext, this);
        right_rl = (RelativeLayout) findViewById(R.id.easetext_img_rl);
        right_img = (ImageView) findViewById(R.id.easetext_img);
        title_tv = (TextView) findViewById(R.id.easetext_title_tv);
        content_tv = (TextView) findViewById(R.id.easetext_content_tv);
        content_edit = (EditText) findViewById(R.id.easetext_content_et);
        right_tv = (TextView) findViewById(R.id.easetext_right_tv);
        textLayout = (LinearLayout)findViewById(R.id.easetext);
        parseStyle(context, attrs);
    }

    private void parseStyle(Context context, AttributeSet attrs) {
        // attrs is null only from the one-argument constructor, which leaves the layout's own
        // defaults untouched.
        if(attrs != null){
            TypedArray ta =context.obtainStyledAttributes(attrs, R.styleable.EaseText);
            String title = ta.getString(R.styleable.EaseText_easeTitle); // 标题

            // Runs even when the attribute is absent; getString then returns null, and setText
            // treats null as empty.
            title_tv.setText(title);

            String right = ta.getString(R.styleable.EaseText_easeRight);
            // An empty string is treated the same as an absent attribute.
            if(right != null && right.length() > 0){
                right_rl.setVisibility(View.GONE);
                right_tv.setText(right);
            }
            
            String content = ta.getString(R.styleable.EaseText_easeContent);
            if (content != null && content.length() > 0) {
                content_edit.setVisibility(View.GONE);
                content_tv.setVisibility(View.VISIBLE);
                content_tv.setText(content);
            }
            
            // Read after the content attribute, so the edit field wins when both are set. For
            // example, easeContent "A" with easeHint "B" shows the edit field with hint "B" and
            // hides label "A".
            String contentEdit = ta.getString(R.styleable.EaseText_easeHint);
            if(contentEdit != null && contentEdit.length() > 0){
                content_edit.setVisibility(View.VISIBLE);
                content_tv.setVisibility(View.GONE);
                content_edit.setHint(contentEdit);
            }

            // Applied after the right-text attribute, so an image hides the right text when both
            // are given.
            Drawable rightDrawable = ta.getDrawable(R.styleable.EaseText_easeRightImage);
            if (rightDrawable != null) { // 最右侧图片。
                right_img.setImageDrawable(rightDrawable);
                right_rl.setVisibility(VISIBLE);
                right_tv.setVisibility(GONE);
            }
            
            Drawable background = ta.getDrawable(R.styleable.EaseText_easeBackground);
            if (background != null) { // 整体背景。
                textLayout.setBackgroundDrawable(background);
            }
          
            // Returns the TypedArray for reuse, so it must come after every read above.
            ta.recycle();
        }
    }

    /**
     * 设置 EaseText 内部的事件
     */
    public void setEaseTextOnClickListener(OnClickListener listener){
        // A null listener is ignored, so this method cannot clear a listener that is already set.
        if(listener != null)
            textLayout.setOnClickListener(listener);
    }


    /**
     * 设置 标题.
     */
    public void setTitle(String titletv){
        title_tv.setText(titletv);
    }

    /**
     * 设置 内容文本框的显示内容
     */
    public void setContent(String content){

        // Always switches to label mode, so any edit field that was showing is hidden.
        content_tv.setText(content);
        content_edit.setVisibility(GONE);
        content_tv.setVisibility(VISIBLE);
    }

    /**
     * 获取 内容文本
     */
    public String getContent(){
        // Reads the label, not the edit field; text the user typed is returned by getEaseEditText.
        return content_tv.getText().toString();
    }


    public void setContentHint(String content){
        content_edit.setHint(content);
        content_edit.setVisibility(VISIBLE);
        content_tv.setVisibility(GONE);
    }

    
    public void setContentEt(String content){
        content_edit.setText(content);
        content_edit.setVisibility(VISIBLE);
        content_tv.setVisibility(GONE);
    }



    /**
     * Only switches to edit mode and leaves the current hint and text as they are.
     */
    public void setContentHint(){
        content_edit.setVisibility(VISIBLE);
        content_tv.setVisibility(GONE);
    }
    
    /**
     * 设置纯数字无空格，长度为5的数字输入
     */
    public void setNumContentHint(String content){
        // The key listener accepts only the ten digits. setFilters replaces any earlier filters,
        // so the length limit of 5 becomes the only filter; typing 123456 stops at 12345.
        content_edit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        InputFilter[] filters = {new InputFilter.LengthFilter(5)};
        content_edit.setFilters(filters);
        content_edit.setHint(content);
        content_edit.setVisibility(VISIBLE);
        content_tv.setVisibility(GONE);
    }
    
    /**
     * 设置纯数字无空格，长度为5的数字输入
     */
    public void setNumContentHintEt(String content){
        content_edit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        InputFilter[] filters = {new InputFilter.LengthFilter(5)};
        content_edit.setFilters(filters);
        // TextView applies its filters in setText too, so a preset value such as 123456 is shown
        // as 12345.
        content_edit.setText(content);
        content_edit.setVisibility(VISIBLE);
        content_tv.setVisibility(GONE);
    }

    /**
     * 设置 最右侧显示内容.
     */
    public void setRight(String right){
        right_tv.setText(right);
        right_tv.setVisibility(VISIBLE);
        right_rl.setVisibility(GONE);
    }

    /**
     * 设置最右侧的按钮显示.
     */
    public void setRightImg(int img){
        // img is a drawable resource id; showing the image hides the right text.
        right_img.setImageResource(img);
        right_rl.setVisibility(VISIBLE);
        right_tv.setVisibility(GONE);
    }
    
    /**
     * Returns the edit field's current text whether or not the field is visible.
     */
    public String getEaseEditText(){
        return content_edit.getText().toString();
    }
}
