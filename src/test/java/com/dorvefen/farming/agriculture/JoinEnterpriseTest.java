/*
 * Follows a join request from the staff side to the enterprise side. A staff user with no
 * enterprise types an enterprise name in the join form, and an Apply row is stored. The enterprise
 * accepts it from its staff manager list, and the staff's next start of the home screen reports
 * the join. A second test checks that a blank name and an already joined user are refused.
 */
package com.dorvefen.farming.agriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import cn.bmob.v3.BmobQuery;

import com.dorvefen.farming.agriculture.entity.Apply;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.ui.IntoEnterpriseActivity;
import com.dorvefen.farming.agriculture.ui.StaffActivity;
import com.dorvefen.farming.agriculture.ui.StaffManagerActivity;

import org.junit.Test;

/** The staff asks to join an enterprise; the enterprise sees the request. */
public class JoinEnterpriseTest extends AppTest {
    /**
     * Opens the join form from the staff home's textView and submits name; the form is returned so
     * that callers can check whether it finished.
     */
    private static IntoEnterpriseActivity ask(User staff, String name) {
        StaffActivity home = start(StaffActivity.class, staff);
        click(home.findViewById(R.id.textView));
        IntoEnterpriseActivity into = next(home, IntoEnterpriseActivity.class);
        type(into.findViewById(R.id.into_enterprise_name), name);
        click(into.findViewById(R.id.into_enterprise_btn));
        return into;
    }

    @Test
    public void theRequestReachesTheEnterpriseAndItsAcceptanceJoinsTheStaff() {
        User farm = signUp("farm", "13800000000", "企业", "绿野农场");
        User staff = signUp("worker", "13800000001", "员工", null);

        IntoEnterpriseActivity into = ask(staff, "绿野农场");
        assertEquals("申请已发送，等待企业同意", toast());
        assertTrue(into.isFinishing());
        Apply apply = new Rows<Apply>() {}.of(new BmobQuery<Apply>()).get(0);
        assertEquals("绿野农场", apply.getapplyEnterName());
        // The request records the applicant's objectId, the applicant's nick and the target name,
        // and starts unaccepted, with apply false.
        assertEquals(staff.getObjectId(), apply.getapplyId());
        assertEquals("worker的姓名", apply.getapplyNick());
        assertEquals(false, apply.getApply());

        StaffManagerActivity manager = start(StaffManagerActivity.class, farm);
        ViewGroup requests = (ViewGroup) manager.findViewById(R.id.staffmanager_listview);
        // The first child of the manager's list is this request; the nick shown in it identifies
        // the applicant, and tapping its enterprise_yes view accepts it.
        View request = requests.getChildAt(0);
        assertTrue(TestViews.texts(request).contains("worker的姓名"));
        click(request.findViewById(R.id.enterprise_yes));

        // The acceptance shows only on the staff's next start of the home screen, which toasts the
        // join; the stored user then carries the enterprise name.
        start(StaffActivity.class, staff);
        assertEquals("已成功加入企业绿野农场", toast());
        assertEquals("绿野农场", StaffHomeTest.row(staff).getUserEnterpriseName());
    }

    @Test
    public void aBlankNameOrAnEnterpriseAlreadyJoinedIsRefused() {
        User staff = signUp("worker", "13800000001", "员工", null);
        // A name of only spaces counts as blank: the form toasts, stays open and stores no Apply
        // row.
        IntoEnterpriseActivity into = ask(staff, "  ");
        assertEquals("请将信息填写完整", toast());
        assertFalse(into.isFinishing());
        assertEquals(0, StaffHomeTest.applies());

        User joined = signUp("joined", "13800000002", "员工", "绿野农场");
        // A staff user who already has an enterprise is stopped at the home screen: tapping the
        // join entry toasts and starts no screen.
        StaffActivity home = start(StaffActivity.class, joined);
        click(home.findViewById(R.id.textView));
        assertEquals("你已经加入企业了", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
