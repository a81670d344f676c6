/*
 * Staff home screen: it shows an auto-advancing image banner and, on load, looks on the server for
 * an approved join request for the passed-in user. If one is found, it writes that request's
 * enterprise name onto the logged-in user, deletes the request, and copies the name onto the local
 * user. The timer callback and the page-change listener share mCurrentPage and mIsTouch to decide
 * when and where the banner moves. initDate and the click handlers all dereference userinfo, so
 * initParms must have received a bundle carrying "user" first. Each button opens another screen
 * and passes the same user under the "user" key.
 */
package com.dorvefen.farming.agriculture.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.Apply;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.utils.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class StaffActivity extends BaseActivity {
    /**
     * User handed in by the caller, kept as the local copy that addOnClick checks and that every
     * started screen receives; it stays null when initParms gets no bundle.
     */
    User userinfo;

    @Bind(R.id.vp)
    ViewPager mViewPaper;    //轮播图
    MyAdapter adapter = new MyAdapter();
    private LinkedList<Integer> images;
    /**
     * Five pages for three real images: index 0 repeats the last real image (banner3) and index 4
     * repeats the first (banner1), so the idle handler can jump from a copy to its real page and
     * the banner appears to loop.
     */
    private int[] imageIds = new int[]{
            R.mipmap.banner3,
            R.mipmap.banner1,
            R.mipmap.banner2,
            R.mipmap.banner3,
            R.mipmap.banner1,

    };
    /**
     * Starts at 0; the timer increments it and the idle handler resyncs it to the page actually
     * shown.
     */
    int mCurrentPage; // 用户滑动后最终停留的页面
    /**
     * While true, timer ticks are skipped so the banner does not move under the user's finger.
     */
    boolean mIsTouch; // 标记, 表示当前是不是按下状态, 默认不是
    /**
     * Assigned only inside setViewPager, which initDate calls.
     */
    Subscription mTimer; // 轮播定时器, 界面销毁时取消

    @Override
    public void initParms(Bundle parms) {
        if(parms!=null) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_staff;
    }

    @Override
    public void initDate() {
        // The banner is set up before the network query, so it runs whatever the query returns.
        setViewPager();


        // Matches Apply rows whose applyId is this user's objectId and whose isApply is true; the
        // two conditions are combined with and() and capped at 50 results.
        BmobQuery<Apply> query1 = new BmobQuery<Apply>();
        query1.addWhereEqualTo("applyId", userinfo.getObjectId());

        BmobQuery<Apply> query2 = new BmobQuery<Apply>();
        query2.addWhereEqualTo("isApply",true);
        List<BmobQuery<Apply>> andQuerys = new ArrayList<BmobQuery<Apply>>();
        andQuerys.add(query1);
        andQuerys.add(query2);
        BmobQuery<Apply> query4 = new BmobQuery<Apply>();
        query4.and(andQuerys);
        query4.setLimit(50);
        query4.findObjects(new FindListener<Apply>() {
            @Override
            public void done(final List<Apply> object, BmobException e) {
                if(e==null){
                    if (object.size()>0){
                        Log.i("staff",object.toString());
                        // Only the first match is used; any further matching rows are left on the
                        // server.
                        final Apply apply = object.get(0);

                        // A fresh User with only the enterprise name set, so that is the only
                        // field this update sends.
                        User newUser = new User();
                        newUser.setUserEnterpriseName(apply.getapplyEnterName());

                        // The update targets the currently logged-in user's objectId, not the
                        // objectId of userinfo.
                        BmobUser bmobUser = BmobUser.getCurrentUser();

                        newUser.update(bmobUser.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if(e==null){
                                    // The request is deleted only after the user update succeeds,
                                    // so a failed update leaves it in place to be found on the
                                    // next load.
                                    Apply deleteApply = new Apply();
                                    deleteApply.setObjectId(apply.getObjectId());
                                    deleteApply.delete(new UpdateListener() {
                                        @Override
                                        public void done(BmobException e) {
                                            if(e==null){
                                                showToast("已成功加入企业"+apply.getapplyEnterName());
                                                // Updating the local copy makes addOnClick treat the
                                                // user as already joined without another fetch.
                                                userinfo.setUserEnterpriseName(apply.getapplyEnterName());
                                            }else{
                                                Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                                            }
                                        }
                                    });
                                }else{
                                    Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                                }
                            }
                        });
                    }
                }else{
                    Log.e(TAG,e.getErrorCode()+"-->"+e.toString());
                }
            }
        });
    }

    @Override
    public void logic() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 5-second ticks so they no longer drive the ViewPager after the screen is gone.
        mTimer.unsubscribe();
    }

    public void setViewPager() {
        // 添加新列表, 第一个位置放最后一张图片, 最后添加第一张图片
        images = new LinkedList<Integer>();
        // The adapter reads pages from images, not from imageIds, so this copy must be filled
        // before setAdapter.
        for (int i = 0; i < imageIds.length; i++) {
            images.add(imageIds[i]);
        }
        adapter = new MyAdapter();
        //设置广告条的滚动速度
        try {
            // Replaces ViewPager's private mScroller through reflection with a FixedSpeedScroller
            // set to 500 ms and an accelerating interpolator; if the field is missing or
            // inaccessible, the exception is printed and the default scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPaper.getContext(), new AccelerateInterpolator());
            field.set(mViewPaper, scroller);
            scroller.setmDuration(500);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        mViewPaper.setAdapter(adapter);
        // Starts on index 1, the first real image, so a swipe back first reaches the copy at index
        // 0.
        mViewPaper.setCurrentItem(1);

        //轮播定时器
        mTimer = Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Ticks every 5 seconds on the main thread; a tick moves one page forward
                        // with the slowed scroller animation.
                        if (!mIsTouch) {
                            mCurrentPage += 1;
                            mViewPaper.setCurrentItem(mCurrentPage);
                        }
                    }
                });
        // 轮播条切页的监听:
        mViewPaper.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            /*
             * 三个状态: 0: 静止状态 1: 拖动状态 2: 滑动状态 * */
            @Override
            public void onPageScrollStateChanged(int state) {
                // The values follow ViewPager's scroll states; state 2 (settling) falls to default
                // and changes nothing.
                switch (state) {
                    case 0: // 静止状态
                        // With 5 pages: settling on 0 jumps to 3 (size - 2, real banner3), and
                        // settling on 4 jumps to 1 (real banner1); passing false skips the
                        // animation.
                        if (mViewPaper.getCurrentItem() == 0) {
                            // 当滑动到第一个时, 无动画的跳转到倒数第二个页面(给人的感觉是导轨的原理)
                            mViewPaper.setCurrentItem(images.size() - 2, false);
                        } else if (mViewPaper.getCurrentItem() == images.size() - 1) {
                            // 当滑动到最后一个时, 无动画的跳转到第二个页面(给人的感觉是导轨的原理)
                            mViewPaper.setCurrentItem(1, false);
                        }
                        // Resyncing here makes the next tick advance from the page actually shown.
                        // For example, a tick from 3 goes to 4, and the next idle jumps it back to
                        // 1.
                        mCurrentPage = mViewPaper.getCurrentItem(); // 记录页面位置(page的索引)
                        mIsTouch = false;
                        break;
                    case 1: // 拖动状态
                        mIsTouch = true;
                        break;
                    default:
                        break;
                }
            }
        });
    }


    // 设置适配器
    private class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Five, counting the two wrap-around copies.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is the
            // match test and destroyItem can remove the key directly.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for every page request; none are reused.
            ImageView view = new ImageView(StaffActivity.this);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageResource(images.get(position));
            view.setScaleType(ImageView.ScaleType.FIT_XY); // 充满
            container.addView(view);
            return view;
        }
    }


    @OnClick(R.id.textView)
    public void addOnClick(){

        // A non-empty enterprise name means the user has already joined; otherwise the join screen
        // opens with the user.
        if(userinfo.getUserEnterpriseName()!=null&&userinfo.getUserEnterpriseName().length()>0){
            showToast("你已经加入企业了");
        }else{
            Bundle b = new Bundle();
            b.putSerializable("user",userinfo);
            baseStartActivity(IntoEnterpriseActivity.class,b);
        }
    }

    @OnClick(R.id.textView3)
    public void plantOnClick(){
        // Each record screen gets the same user under "user", and none of these handlers checks
        // enterprise membership.
        Bundle b = new Bundle();
        b.putSerializable("user",userinfo);
        baseStartActivity(PlantRecordActivity.class,b);

    }
    @OnClick(R.id.textView4)
    public void pesticideOnClick(){
        Bundle b = new Bundle();
        b.putSerializable("user",userinfo);
        baseStartActivity(PesticideRecordActivity.class,b);

    }
    @OnClick(R.id.textView5)
    public void fertilizerOnClick(){
        Bundle b = new Bundle();
        b.putSerializable("user",userinfo);
        baseStartActivity(FertilizerRecordActivity.class,b);

    }
    @OnClick(R.id.textView6)
    public void stockOnClick(){
        Bundle b = new Bundle();
        b.putSerializable("user",userinfo);
        baseStartActivity(PickingRecordActivity.class,b);

    }
    @OnClick(R.id.textView7)
    public void otherOnClick(){

        Bundle b = new Bundle();
        b.putSerializable("user",userinfo);
        baseStartActivity(OtherRecordActivity.class,b);

    }
}
