/*
 * Checks that the enterprise's home screen and its base-data screen list their menu rows in a
 * fixed order, and that tapping each row opens the matching screen. Both tests start a screen for
 * the account from farm(). They then walk the menu with go, which checks a row's label, taps the
 * row, takes the screen it started and checks that the enterprise user travelled along.
 */
package com.dorvefen.farming.agriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.ui.DataBaseActivity;
import com.dorvefen.farming.agriculture.ui.EntertpriseActivity;
import com.dorvefen.farming.agriculture.ui.FarmlandDataActivity;
import com.dorvefen.farming.agriculture.ui.FertilizerDataActivity;
import com.dorvefen.farming.agriculture.ui.PesticideDataActivity;
import com.dorvefen.farming.agriculture.ui.RecordActivity;
import com.dorvefen.farming.agriculture.ui.SeedDataActivity;
import com.dorvefen.farming.agriculture.ui.StaffManagerActivity;

import org.junit.Test;

/** The enterprise home and its base data menu. */
public class EnterpriseHomeTest extends EnterpriseTest {
    /** Taps row position of the menu on from and returns the screen it opened, checking it got the user. */
    private static <A extends Activity> A go(Activity from, ListView menu, int position, String name, Class<A> screen) {
        // The first text of a row is its label, so checking it before the tap ties each position
        // to its screen; a reordered menu fails here instead of opening an unexpected class.
        assertEquals(name, texts(menu, position).get(0));
        open(menu, position);
        A next = next(from, screen);
        // "farm" is the username that farm() signs up, so this proves that the opened screen's
        // intent carries the same user under the "user" extra that userOf reads.
        assertEquals("farm", userOf(next).getUsername());
        return next;
    }

    @Test
    public void homeOpensBaseDataRecordsAndStaffManagement() {
        User farm = farm();
        EntertpriseActivity home = start(EntertpriseActivity.class, farm);
        ListView menu = home.findViewById(R.id.entertprise_listview);

        assertTrue(TestViews.texts(home.getWindow().getDecorView()).contains(FARM));
        // Exactly three rows are allowed, so an added fourth row, which the calls below would not
        // visit, fails the test.
        assertEquals(3, menu.getCount());
        go(home, menu, 0, "基础信息", DataBaseActivity.class);
        go(home, menu, 1, "生产记录", RecordActivity.class);
        go(home, menu, 2, "员工管理", StaffManagerActivity.class);
    }

    @Test
    public void baseDataMenuOpensFarmlandFertilizerPesticideAndSeed() {
        DataBaseActivity base = start(DataBaseActivity.class, farm());
        ListView menu = base.findViewById(R.id.enterprise_base_listview);

        assertEquals(4, menu.getCount());
        // Each opened screen is kept so that, after all four taps, its window can be searched for
        // its own add label.
        Activity lands = go(base, menu, 0, "土地信息", FarmlandDataActivity.class);
        Activity fertilizers = go(base, menu, 1, "化肥信息", FertilizerDataActivity.class);
        Activity pesticides = go(base, menu, 2, "农药信息", PesticideDataActivity.class);
        Activity seeds = go(base, menu, 3, "种苗信息", SeedDataActivity.class);
        assertTrue(TestViews.texts(lands.getWindow().getDecorView()).contains("添加土地信息"));
        assertTrue(TestViews.texts(fertilizers.getWindow().getDecorView()).contains("添加化肥信息"));
        assertTrue(TestViews.texts(pesticides.getWindow().getDecorView()).contains("添加农药信息"));
        assertTrue(TestViews.texts(seeds.getWindow().getDecorView()).contains("添加种苗信息"));
    }
}
