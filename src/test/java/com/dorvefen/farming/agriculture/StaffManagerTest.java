/*
 * Checks the enterprise's staff screen. Its upper list shows the users already in the enterprise,
 * and its lower list shows the open requests to join, each with an accept and a refuse button.
 * Accepting keeps the request with its accepted flag set, and refusing deletes it. send_tv is
 * visible while requests are pending and gone once none are. Requests are saved with made-up
 * applicant ids, since only their nick and enterprise are shown.
 */
package com.dorvefen.farming.agriculture;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import com.dorvefen.farming.agriculture.entity.Apply;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.ui.StaffManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The enterprise's staff and the requests to join it. */
public class StaffManagerTest extends EnterpriseTest {
    private static Apply request(String enterprise, String nick, boolean accepted) {
        return save(new Apply(enterprise, "id-" + nick, nick, accepted));
    }

    private static List<Apply> requests() {
        return new Rows<Apply>() {}.of(new BmobQuery<Apply>());
    }

    @Test
    public void staffManagementListsTheStaffAndAcceptsOrRefusesRequests() {
        User farm = farm();
        signUp("worker", "13800000001", "员工", FARM);
        // Rows come back in the order they were saved, so index 1 is the worker saved after the
        // farm account; its updatedAt is the last-login time the staff row shows.
        User worker = new Rows<User>() {}.of(new BmobQuery<User>()).get(1);
        Apply zhang = request(FARM, "张三", false);
        request(FARM, "李四", false);
        StaffManagerActivity screen = start(StaffManagerActivity.class, farm);
        ListView staff = screen.findViewById(R.id.staffmanagerall_listview);
        ListView pending = screen.findViewById(R.id.staffmanager_listview);

        assertEquals(1, staff.getCount());
        assertEquals(asList("姓名：worker的姓名", "账号：worker", "联系方式：13800000001", "最后登录时间：" + worker.getUpdatedAt()), texts(staff, 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.send_tv).getVisibility());
        assertEquals(asList("张三", zhang.getUpdatedAt(), "同意", "拒绝"), texts(pending, 0));
        assertEquals("李四", texts(pending, 1).get(0));

        click(row(pending, 0).findViewById(R.id.enterprise_yes));
        assertEquals("操作成功", toast());
        assertEquals(1, pending.getCount());
        assertEquals("李四", texts(pending, 0).get(0));
        click(row(pending, 0).findViewById(R.id.enterprise_no));
        assertEquals(0, pending.getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.send_tv).getVisibility());

        List<Apply> left = requests();
        assertEquals(1, left.size());
        // Only 张三's request is left, now marked accepted; 李四's refused one was deleted.
        assertEquals(asList("张三", true), asList(left.get(0).getapplyNick(), left.get(0).getApply()));
    }

    @Test
    public void staffManagementShowsOnlyThisEnterprisesStaffAndOpenRequests() {
        User farm = farm();
        signUp("outsider", "13800000002", "员工", "蓝天农场");
        request("蓝天农场", "王五", false);
        request(FARM, "赵六", true);
        StaffManagerActivity screen = start(StaffManagerActivity.class, farm);

        assertEquals(0, ((ListView) screen.findViewById(R.id.staffmanagerall_listview)).getCount());
        // Neither the other enterprise's request nor FARM's already accepted one is open, so the
        // request list gets no adapter at all, and the outsider is not listed as staff.
        assertNull(((ListView) screen.findViewById(R.id.staffmanager_listview)).getAdapter());
        assertEquals(View.GONE, screen.findViewById(R.id.send_tv).getVisibility());
    }

    @Test
    public void staffManagementSaysWhenTheCloudFails() throws ReflectiveOperationException {
        User farm = farm();
        request(FARM, "张三", false);
        StaffManagerActivity screen = start(StaffManagerActivity.class, farm);
        ListView pending = screen.findViewById(R.id.staffmanager_listview);
        offline();
        for (int button : new int[]{R.id.enterprise_yes, R.id.enterprise_no}) {
            // Cleared before each click, so the toast read below is the one this click raised.
            ShadowToast.reset();
            click(row(pending, 0).findViewById(button));
            assertEquals("网络异常，操作失败", toast());
            assertEquals(1, pending.getCount());
        }

        ShadowToast.reset();
        start(StaffManagerActivity.class, farm);
        // Opening the screen offline raises two toasts, and the one read is 网络异常.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("网络异常", toast());
    }

    @Test
    public void requestsHandledBeforeTheCloudAnswersAreEachHandledAsClicked() {
        request(FARM, "张三", false);
        request(FARM, "李四", false);
        ListView pending = start(StaffManagerActivity.class, farm()).findViewById(R.id.staffmanager_listview);
        // Both buttons are pressed before idle lets any posted answer run, so the refusal on row 1
        // must still reach 李四 after 张三's acceptance has removed row 0 and left a single row.
        pending.getAdapter().getView(0, null, pending).findViewById(R.id.enterprise_yes).performClick();
        pending.getAdapter().getView(1, null, pending).findViewById(R.id.enterprise_no).performClick();
        idle();

        assertEquals(0, pending.getCount());
        List<Apply> left = requests();
        assertEquals(1, left.size());
        assertEquals(asList("张三", true), asList(left.get(0).getapplyNick(), left.get(0).getApply()));
    }
}
