/*
 * Shows a list of five enterprise record categories and opens the screen for the entry that is
 * tapped, passing on the user received at launch. The user comes in through initParms, initDate
 * creates the adapter, and logic fills the adapter from baseList and sets up clicks, so logic
 * depends on initDate having run first. Each click looks up the tapped item's target and starts it
 * with a new Bundle that holds the same user.
 */
package com.dorvefen.farming.agriculture.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.adapter.EnterPriseAdapter;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.GridItem;
import com.dorvefen.farming.agriculture.entity.User;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity {
    @Bind(R.id.record_listview)
    ListView listView;
    EnterPriseAdapter adapter;
    /**
     * Stays null when no launch Bundle is given, and the click handler then puts null under
     * "user".
     */
    User userinfo;
    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_record;
    }

    @Override
    public void initDate() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        adapter=new EnterPriseAdapter(this);
    }

    @Override
    public void logic() {
        adapter.setList(baseList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b=new Bundle();
                b.putSerializable("user",userinfo);
                // The target comes from the adapter's list at the tapped position, not from a
                // fresh call to baseList.
                baseStartActivity(adapter.getList().get(position).getpath(),b);
            }
        });
    }

    /**
     * Builds a new list on each call. Each GridItem holds an icon, a description, a title and the
     * activity class to open, and the order of the list sets the order of the rows.
     */
    public List<GridItem> baseList(){
        List<GridItem> list=new ArrayList<GridItem>();
        list.add(new GridItem(R.drawable.zhongmiao,"查看企业种植记录信息、种植日期、种植品种等","种植记录",EPlantActivity.class));
        list.add(new GridItem(R.drawable.nongyao,"查看企业防治记录信息、防治使用药品、数量等","防治记录",EPesticideActivity.class));
        list.add(new GridItem(R.drawable.huafei,"查看企业施肥记录信息、及使用化肥名称、种类、单位等","施肥记录",EFertilizerActivity.class));
        list.add(new GridItem(R.drawable.tudi,"查看企业田地采摘记录、及采摘土地面积、采摘数量等","采摘记录",EPickingActivity.class));
        list.add(new GridItem(R.drawable.other,"查看企业生产中遇到的特殊情况、汇报记录等","其他记录",EOtherActivity.class));
        return list;
    }
}
