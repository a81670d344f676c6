/*
 * A full-screen popup that shows a title over a list of strings. Tapping a row dismisses the popup
 * and then passes the row index to the registered listener. Tapping the popupwindow_view area only
 * dismisses it. The adapter is built over the field list, so changeData refills that same list in
 * place and notifies the adapter. The constructor runs initView, so the adapter and title view
 * exist before any setter is called.
 */
package com.dorvefen.farming.agriculture.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class Pop extends PopupWindow {

    private Context mContext;
    /**
     * The adapter keeps this exact list instance, so it must be changed in place and never
     * reassigned.
     */
    private List<String> list = new ArrayList<>();
    private OnPopupWindowClickListener listener;

    private View view;
    private TextView textView;

    public Pop(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow, null);
        this.setContentView(view);

        textView = (TextView) view.findViewById(R.id.pop_title);
        // Stores the tappable area in the field; the local view shadows it and refers to the whole
        // inflated content.
        this.view = view.findViewById(R.id.popupwindow_view);

        //设置Popupwindow的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置Popupwindow的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置Popupwindow动画
        this.setAnimationStyle(R.style.popupwindow_animation);

        //设置Popupwindow获取焦点
        this.setFocusable(true);

        //去掉Popupwindow背景
        this.setBackgroundDrawable(new BitmapDrawable());

        //设置Popupwindow在屏幕外可以点击
        this.setOutsideTouchable(true);
        
        ListView pop_listview = (ListView) view.findViewById(R.id.popupwindowlist);
        Tools.setListViewHeightBasedOnChildren(pop_listview);
        
        adapter = new ArrayAdapter(mContext, R.layout.popwindow_item, R.id.pop_item_tv, list);
        pop_listview.setAdapter(adapter);
        pop_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the callback runs; with no listener registered, a
                // tap only closes it.
                dismiss();
                if(listener != null)
                    listener.onPopupWindowItemClick(position);
            }
        });
        
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private ArrayAdapter adapter;
    public void setOnPopupWindowClickListener(OnPopupWindowClickListener listener){
        this.listener = listener;
    }

    /**
     * Copies the items into the shared list, so later changes to mList are not shown; a null mList
     * makes addAll throw.
     */
    public void changeData(List<String> mList){
        list.clear();
        list.addAll(mList);
        adapter.notifyDataSetChanged();
    }

    public void changeTitle(String title){
        textView.setText(title);
    }


    /**
     * Receives the zero-based position of the tapped row in the current list.
     */
    public interface OnPopupWindowClickListener{
        void onPopupWindowItemClick(int index);
    }
}
