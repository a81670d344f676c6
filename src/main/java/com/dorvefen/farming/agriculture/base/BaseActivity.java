/*
 * Builds every screen as a vertical LinearLayout with a TitleBar on top and the subclass layout
 * inflated below it. It then runs the subclass hooks in a fixed order: initParms with the intent
 * extras, view binding, initDate, then logic. Subclasses can use titleBar and bound views in
 * initDate and logic, but not in initParms. Helpers add a back arrow that closes the screen, start
 * activities with or without extras, and show short toasts.
 */
package com.dorvefen.farming.agriculture.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.widget.TitleBar;

/**
 * 所有界面的基类：标题栏 + bindLayout() 的布局
 * 1.initParms 接收传入的参数
 * 2.initDate 初始化数据
 * 3.logic 业务逻辑
 */
public abstract class BaseActivity extends Activity {
    protected String TAG = getClass().getSimpleName();
    protected TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so initParms may only read the extras. getExtras gives null
        // when the intent has none, which is why subclasses check for null.
        initParms(getIntent().getExtras());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        root.addView(titleBar);
        // Inflating with root as the parent attaches the layout's views below the title bar.
        getLayoutInflater().inflate(bindLayout(), root);
        setContentView(root);
        // Binding must come after setContentView so the annotated views can be found in the
        // finished hierarchy.
        ButterKnife.bind(this);
        initDate();
        logic();
    }

    public abstract void initParms(Bundle parms);

    public abstract int bindLayout();

    public abstract void initDate();

    public abstract void logic();

    //标题栏左侧返回键：关闭当前界面
    public void finishTitleBar() {
        titleBar.setLeftImageResource(R.drawable.return_left);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void baseStartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void baseStartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }
}
