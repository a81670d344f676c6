/*
 * Checks the enterprise's record screens, one per kind of record, each started for the enterprise
 * account and listing what its staff saved. records saves a worker of a given enterprise, a seed
 * and a field of that enterprise, then one planting and one record of each other kind on that
 * planting, keeping the last saved ones in fields. The tests check the drawn row texts, the delete
 * that asks for confirmation first, that another enterprise's records stay hidden, and the toast
 * shown when the cloud fails.
 */
package com.dorvefen.farming.agriculture;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import com.dorvefen.farming.agriculture.entity.CropFarmland;
import com.dorvefen.farming.agriculture.entity.CropFertilizer;
import com.dorvefen.farming.agriculture.entity.CropPesticide;
import com.dorvefen.farming.agriculture.entity.CropSeed;
import com.dorvefen.farming.agriculture.entity.FertilizerRecord;
import com.dorvefen.farming.agriculture.entity.OtherRecord;
import com.dorvefen.farming.agriculture.entity.PesticideRecord;
import com.dorvefen.farming.agriculture.entity.PickRecord;
import com.dorvefen.farming.agriculture.entity.PlantRecord;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.ui.EFertilizerActivity;
import com.dorvefen.farming.agriculture.ui.EOtherActivity;
import com.dorvefen.farming.agriculture.ui.EPesticideActivity;
import com.dorvefen.farming.agriculture.ui.EPickingActivity;
import com.dorvefen.farming.agriculture.ui.EPlantActivity;
import com.dorvefen.farming.agriculture.ui.RecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The enterprise reads, and deletes, the production records of its staff. */
public class RecordViewTest extends EnterpriseTest {
    /**
     * Set by records; each call overwrites them with that call's rows, so after several calls they
     * hold the last worker's.
     */
    private PlantRecord plant;
    private FertilizerRecord fertilizer;
    private PesticideRecord pesticide;
    private PickRecord pick;
    private OtherRecord other;

    /** A planting by a worker of enterprise and, on it, a record of every other kind. */
    private void records(String enterprise, String worker, String phone) {
        User user = signUp(worker, phone, "员工", enterprise);
        CropSeed seed = save(new CropSeed("番茄", "茄果类", "50g/袋", "90天", enterprise));
        // The field name is prefixed with the enterprise name, so for FARM it reads "绿野农场一号田", the
        // land value expected in the rows.
        CropFarmland land = save(new CropFarmland(enterprise + "一号田", "水田", "20", user.getObjectId(), enterprise));
        plant = save(new PlantRecord(seed, land, user, "10亩", "300株", "蔬菜", enterprise));
        fertilizer = save(new FertilizerRecord(save(new CropFertilizer("尿素", "氮肥", "50kg/袋", "撒施", enterprise)), "8亩", "2袋", plant, enterprise));
        pesticide = save(new PesticideRecord(save(new CropPesticide("多菌灵", "500g/瓶", "蔬菜", "喷雾", enterprise)), "3瓶", plant, "5亩", enterprise));
        pick = save(new PickRecord("6亩", "200斤", plant, enterprise));
        other = save(new OtherRecord("冰雹", "加盖大棚", plant, enterprise));
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.listview);
    }

    @Test
    public void recordsOfEveryKindAreReadFromTheRecordMenu() {
        User farm = farm();
        records(FARM, "worker", "13800000001");
        RecordActivity menu = start(RecordActivity.class, farm);
        ListView items = menu.findViewById(R.id.record_listview);
        String land = "绿野农场一号田";

        // Menu rows 0 to 4 open the planting, pesticide, fertilizer, picking and other-event
        // lists, in that order.
        open(items, 0);
        // Each row reads as label-and-value texts. The planting row has no delete button, while
        // the other four end with "删除".
        assertEquals(asList("种植土地：" + land, "种植日期：" + plant.getCreatedAt(), "种植品种：番茄", "种植面积：10亩",
                "负责人：worker的姓名", "种植数量：300株", "产品类型：蔬菜"), texts(list(next(menu, EPlantActivity.class)), 0));
        open(items, 1);
        assertEquals(asList("施药土地：" + land, "施药日期：" + pesticide.getCreatedAt(), "药品名称：多菌灵", "施药面积：5亩",
                "负责人：worker的姓名", "药品数量：3瓶", "产品类型：蔬菜", "删除"), texts(list(next(menu, EPesticideActivity.class)), 0));
        open(items, 2);
        // The expected texts are copied exactly as each row draws them, labels and spacing
        // included.
        assertEquals(asList("施肥土地：" + land, "施肥日期：" + fertilizer.getCreatedAt(), "肥料名称：尿素", "施药面积：8亩",
                "负责人：worker的姓名", "肥料数量：2袋", "产品类型：蔬菜", "删除"), texts(list(next(menu, EFertilizerActivity.class)), 0));
        open(items, 3);
        assertEquals(asList("施药土地：" + land, "采摘日期：" + pick.getCreatedAt(), "采摘数量：200斤", "采摘面积：6亩",
                "负责人：worker的姓名", "  产品类型：蔬菜", "删除"), texts(list(next(menu, EPickingActivity.class)), 0));
        open(items, 4);
        EOtherActivity others = next(menu, EOtherActivity.class);
        assertEquals(asList("种植土地：" + land, "种植日期：" + plant.getCreatedAt(), "发生情况：冰雹", "处理办法：加盖大棚",
                "负责人：worker的姓名", "记录日期：" + other.getCreatedAt(), "删除"), texts(list(others), 0));

        // The delete button asks first; the negative button confirms, so the row leaves both the
        // list and the table.
        click(row(list(others), 0).findViewById(R.id.btn_delete));
        answer(BUTTON_NEGATIVE);
        assertEquals(0, list(others).getCount());
        assertEquals(0, new Rows<OtherRecord>() {}.of(new BmobQuery<OtherRecord>()).size());
    }

    @Test
    public void deletingARecordAsksFirstAndCancelKeepsIt() {
        User farm = farm();
        records(FARM, "worker", "13800000001");
        List<Activity> screens = asList(start(EPesticideActivity.class, farm), start(EFertilizerActivity.class, farm),
                start(EPickingActivity.class, farm));
        for (Activity screen : screens) {
            click(row(list(screen), 0).findViewById(R.id.btn_delete));
            // The positive button cancels and the row stays; the negative button then removes it.
            answer(BUTTON_POSITIVE);
            assertEquals(1, list(screen).getCount());
            click(row(list(screen), 0).findViewById(R.id.btn_delete));
            answer(BUTTON_NEGATIVE);
            assertEquals(0, list(screen).getCount());
        }
        assertEquals(asList(0, 0, 0), asList(new Rows<PesticideRecord>() {}.of(new BmobQuery<PesticideRecord>()).size(),
                new Rows<FertilizerRecord>() {}.of(new BmobQuery<FertilizerRecord>()).size(),
                new Rows<PickRecord>() {}.of(new BmobQuery<PickRecord>()).size()));
    }

    @Test
    public void recordsOfOtherEnterprisesAreNotShown() {
        User farm = farm();
        records("蓝天农场", "outsider", "13800000002");
        List<Activity> screens = asList(start(EPlantActivity.class, farm), start(EPesticideActivity.class, farm),
                start(EFertilizerActivity.class, farm), start(EPickingActivity.class, farm), start(EOtherActivity.class, farm));
        for (Activity screen : screens) {
            // With only another enterprise's records saved, each list is left with no adapter at
            // all rather than an empty one.
            assertNull(list(screen).getAdapter());
        }
    }

    @Test
    public void twoDeletesConfirmedBeforeTheCloudAnswersTakeAwayTheirOwnRows() {
        User farm = farm();
        // Three workers give three records of each kind; deleting positions 0 and 1 must leave the
        // third, which belongs to w3.
        records(FARM, "w1", "13800000001");
        records(FARM, "w2", "13800000002");
        records(FARM, "w3", "13800000003");
        for (Activity screen : asList(start(EPesticideActivity.class, farm), start(EFertilizerActivity.class, farm),
                start(EPickingActivity.class, farm), start(EOtherActivity.class, farm))) {
            ListView list = list(screen);
            for (int position = 0; position < 2; position++) {
                // Calling performClick directly, with idle only after the loop, confirms both
                // deletes before any answer is handled; each answer must then remove its own
                // record's row. The planting list is skipped because it has no delete button.
                list.getAdapter().getView(position, null, list).findViewById(R.id.btn_delete).performClick();
                dialog().getButton(BUTTON_NEGATIVE).performClick();
            }
            idle();
            assertEquals(1, list.getCount());
            assertTrue(texts(list, 0).contains("负责人：w3的姓名"));
        }
    }

    @Test
    public void recordListsSayWhenTheCloudFails() throws ReflectiveOperationException {
        User farm = farm();
        // offline makes the cloud calls fail. Resetting ShadowToast before each start ensures that
        // toast() reads the message from this screen and not from the one before.
        offline();
        for (Class<? extends Activity> screen : asList(EPlantActivity.class, EPesticideActivity.class,
                EFertilizerActivity.class, EPickingActivity.class, EOtherActivity.class)) {
            ShadowToast.reset();
            start(screen, farm);
            assertEquals("网络异常", toast());
        }
    }
}
