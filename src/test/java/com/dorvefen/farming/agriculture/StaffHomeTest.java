/*
 * Checks the staff home screen: a staff user signs up, join requests are saved, the screen starts
 * for that user, and then the banner, the toasts and the stored rows are checked. Outcomes are
 * read back from the store, not from the User object in hand. One test swaps RxJava's computation
 * scheduler for a TestScheduler, and realClock restores the default after every test.
 */
package com.dorvefen.farming.agriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.bmob.v3.BmobQuery;

import com.dorvefen.farming.agriculture.entity.Apply;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.ui.StaffActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The staff home, its banner and the joining of an enterprise that accepted the staff. */
public class StaffHomeTest extends AppTest {
    /**
     * Reads the user's stored row again by objectId, so a change the screen saved, such as the
     * enterprise name, shows up even though the User passed in was never changed.
     */
    static User row(User user) {
        BmobQuery<User> query = new BmobQuery<>();
        query.addWhereEqualTo("objectId", user.getObjectId());
        return new Rows<User>() {}.of(query).get(0);
    }

    /**
     * An empty query matches every row, so this counts all join requests, whoever made them.
     */
    static int applies() {
        return new Rows<Apply>() {}.of(new BmobQuery<Apply>()).size();
    }

    @Test
    public void theHomeShowsTheBannerAndJoinsTheEnterpriseThatAccepted() {
        User staff = signUp("worker", "13800000001", "员工", null);
        save(new Apply("绿野农场", staff.getObjectId(), staff.getUserNick(), true));

        StaffActivity home = start(StaffActivity.class, staff);
        ViewPager banner = (ViewPager) home.findViewById(R.id.vp);
        assertEquals(5, banner.getAdapter().getCount());
        assertEquals(1, banner.getCurrentItem());
        ImageView page = (ImageView) banner.getAdapter().instantiateItem(banner, banner.getCurrentItem());
        assertEquals(R.mipmap.banner1, shadowOf(page.getDrawable()).getCreatedFromResId());

        assertEquals("已成功加入企业绿野农场", toast());
        assertEquals("绿野农场", row(staff).getUserEnterpriseName());
        assertEquals(0, applies());
        click(home.findViewById(R.id.textView));
        assertEquals("你已经加入企业了", toast());
    }

    @After
    public void realClock() {
        RxJavaHooks.reset();
    }

    @Test
    public void theBannerTurnsEveryFiveSecondsUntilTheHomeCloses() {
        TestScheduler clock = new TestScheduler();
        // Computation work now runs on this scheduler, whose clock moves only when advanceTimeBy
        // is called.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        User staff = signUp("worker", "13800000001", "员工", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaffActivity.class).putExtra("user", staff);
        // Built by hand instead of with start, so the controller stays at hand to pause, stop and
        // destroy the screen later.
        ActivityController<StaffActivity> home = Robolectric.buildActivity(StaffActivity.class, intent).setup();
        idle();
        ViewPager banner = (ViewPager) home.get().findViewById(R.id.vp);

        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertEquals(2, banner.getCurrentItem());

        // After the screen is destroyed, ten more seconds on the clock leave the page at 2, so the
        // ticking ends with the screen.
        home.pause().stop().destroy();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertEquals(2, banner.getCurrentItem());
    }

    @Test
    public void onlyTheStaffsOwnAcceptedRequestJoins() {
        User other = signUp("other", "13800000002", "员工", null);
        User staff = signUp("worker", "13800000001", "员工", null);
        save(new Apply("绿野农场", staff.getObjectId(), staff.getUserNick(), false));
        save(new Apply("金穗农场", other.getObjectId(), other.getUserNick(), true));

        start(StaffActivity.class, staff);

        // The staff's own request was not accepted, and the accepted one belongs to another user,
        // so nobody joins, no toast shows and both requests stay.
        assertNull(toast());
        assertNull(row(staff).getUserEnterpriseName());
        assertNull(row(other).getUserEnterpriseName());
        assertEquals(2, applies());
    }
}
