/*
 * Drives a staff member's record forms (planting, pesticide, fertilizer, picking and other events)
 * from the staff home, and checks what each form offers, which submits it refuses and what row it
 * stores. Before each test, a staff user of FARM is signed up, and one farmland owned by that user
 * and one seed of the enterprise are saved, so every form has one field and one seed to choose. A
 * form is reached through open. Pop-up choices are read by offered and made by choose. Stored rows
 * are fetched with Rows queries and narrowed by only, which fails unless exactly one row came
 * back.
 */
package com.dorvefen.farming.agriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListAdapter;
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
import com.dorvefen.farming.agriculture.ui.FertilizerRecordActivity;
import com.dorvefen.farming.agriculture.ui.OtherRecordActivity;
import com.dorvefen.farming.agriculture.ui.PesticideRecordActivity;
import com.dorvefen.farming.agriculture.ui.PickingRecordActivity;
import com.dorvefen.farming.agriculture.ui.PlantRecordActivity;
import com.dorvefen.farming.agriculture.ui.StaffActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The records a staff member keeps of the fields, from the staff home. */
public class FieldRecordTest extends AppTest {
    /**
     * The enterprise name shared by the staff user, the saved data and the userEnterpriseName
     * expected on every stored record; rows saved under "金穗农场" are the ones the forms must leave
     * out.
     */
    private static final String FARM = "绿野农场";
    private User staff;
    private CropFarmland farmland;
    private CropSeed seed;

    /**
     * Runs before each test, so every test begins with the same worker, the same field and the
     * same seed, and nothing else saved.
     */
    @Before
    public void farm() {
        staff = signUp("worker", "13800000001", "员工", FARM);
        // The farmland's owner id is the staff's objectId, and the planting form offers this field
        // because of that link; a field saved with another owner id is not offered.
        farmland = save(new CropFarmland("一号田", "水田", "10", staff.getObjectId(), FARM));
        seed = save(new CropSeed("稻花香", "水稻", "袋", "120天", FARM));
    }

    /**
     * Starts a fresh staff home on each call, so one test can open several forms in turn without
     * returning; item is the id of the home view that leads to screen.
     */
    private <A extends Activity> A open(int item, Class<A> screen) {
        StaffActivity home = start(StaffActivity.class, staff);
        click(home.findViewById(item));
        return next(home, screen);
    }

    private PlantRecord planting(CropFarmland land, User user, boolean closed) {
        PlantRecord record = new PlantRecord(seed, land, user, "3", "200", "绿色农产品", FARM);
        record.setClose(closed);
        return save(record);
    }

    /**
     * Every text in the screen's window, used to check that choosing an entry filled in its
     * details.
     */
    private static List<String> shown(Activity screen) {
        return TestViews.texts(screen.getWindow().getDecorView());
    }

    /** The rows of the pop-up list that clicking the field shows. */
    private static List<String> offered(Activity screen, int field) {
        // The click must open a popup window; the latest one that the shadow application recorded
        // is read, so this sees the list from the click just made.
        click(screen.findViewById(field));
        ListAdapter rows = ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popupwindowlist)).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row's toString is taken as its text, so for plantings this is the combined
            // field-and-seed line, not an object id.
            texts.add(rows.getItem(i).toString());
        }
        return texts;
    }

    /**
     * Taps the field, then pick chooses row position, counted from 0 in the order that offered
     * reports.
     */
    private static void choose(Activity screen, int field, int position) {
        click(screen.findViewById(field));
        pick(position);
    }

    /** Submits the form and answers the "录入错误" dialog it must show with message. */
    private static void refused(Activity screen, int button, String message) {
        // The submit must show a dialog titled "录入错误" with the given message. Its negative button
        // closes the dialog, so the form can be changed and submitted again.
        click(screen.findViewById(button));
        assertEquals("录入错误", shadowOf(dialog()).getTitle().toString());
        assertEquals(message, shadowOf(dialog()).getMessage().toString());
        click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    private static <T> T only(List<T> rows) {
        // A duplicate save, or no save at all, fails here instead of passing on the wrong row.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static <T> BmobQuery<T> including(String pointers) {
        BmobQuery<T> query = new BmobQuery<>();
        // Names such as "seed,farmland,user" ask for the pointed-to rows to come back with the
        // record, so that their fields, such as the seed name, can be read.
        query.include(pointers);
        return query;
    }

    private PlantRecord plantingRow() {
        // Read without include, because callers check only the planting's own fields, such as
        // close.
        return only(new Rows<PlantRecord>() {}.of(new BmobQuery<PlantRecord>()));
    }

    @Test
    public void plantingIsRecordedOnTheStaffsFarmlandWithTheEnterprisesSeed() {
        // textView3 on the staff home leads to the planting form.
        PlantRecordActivity plant = open(R.id.textView3, PlantRecordActivity.class);
        choose(plant, R.id.plant_framland, 0);
        choose(plant, R.id.plant_seed, 0);
        // Index 2 of the fixed four-item quality list is "绿色农产品", the value later expected as
        // plantType.
        choose(plant, R.id.plant_sanpinyibiao, 2);
        type(plant.findViewById(R.id.plant_erea_et), "3");
        type(plant.findViewById(R.id.plant_num), "200");
        // Choosing the field fills in its name "一号田" and area "10"; choosing the seed fills in
        // "稻花香", "袋" and "120天".
        assertTrue(shown(plant).containsAll(Arrays.asList("一号田", "10", "稻花香", "袋", "120天", "绿色农产品")));
        click(plant.findViewById(R.id.plant_btn));

        // A successful submit toasts "提交成功" and finishes the form.
        assertEquals("提交成功", toast());
        assertTrue(plant.isFinishing());
        PlantRecord row = only(new Rows<PlantRecord>() {}.of(including("seed,farmland,user")));
        assertEquals("稻花香", row.getSeed().getseedName());
        assertEquals("一号田", row.getFarmland().getfarmlandName());
        assertEquals(staff.getObjectId(), row.getUser().getObjectId());
        // A new planting is stored open, which is what later makes it offerable to the other
        // forms.
        assertEquals(false, row.getClose());
        // The typed area and count, the chosen quality and the enterprise name are stored
        // unchanged, as strings.
        assertEquals(Arrays.asList("3", "200", "绿色农产品", FARM),
                Arrays.asList(row.getPlantArea(), row.getPlantNum(), row.getPlantType(), row.getUserEnterpriseName()));
    }

    @Test
    public void plantingOffersOnlyTheStaffsFarmlandAndTheEnterprisesSeeds() {
        // Two decoys: a field of the same enterprise but with another owner id, and a seed of
        // another enterprise; neither may be offered.
        save(new CropFarmland("邻家田", "旱地", "8", "someoneElse", FARM));
        save(new CropSeed("金穗", "小麦", "袋", "90天", "金穗农场"));
        PlantRecordActivity plant = open(R.id.textView3, PlantRecordActivity.class);

        assertEquals(Collections.singletonList("一号田"), offered(plant, R.id.plant_framland));
        assertEquals(Collections.singletonList("稻花香"), offered(plant, R.id.plant_seed));
        // The quality choices are a fixed list that does not depend on stored data.
        assertEquals(Arrays.asList("普通农产品", "无公害农产品", "绿色农产品", "有机农产品"),
                offered(plant, R.id.plant_sanpinyibiao));
    }

    @Test
    public void anIncompletePlantingFormSaysWhatIsMissing() {
        PlantRecordActivity plant = open(R.id.textView3, PlantRecordActivity.class);
        // The form reports only the first missing field, checking in the order land, seed,
        // quality, count and then area, so each step fills one field and expects the next message.
        refused(plant, R.id.plant_btn, "没有录入土地信息");
        choose(plant, R.id.plant_framland, 0);
        refused(plant, R.id.plant_btn, "没有录入品种信息");
        choose(plant, R.id.plant_seed, 0);
        refused(plant, R.id.plant_btn, "没有录入三品一标");
        choose(plant, R.id.plant_sanpinyibiao, 0);
        refused(plant, R.id.plant_btn, "没有录入种植数量");
        type(plant.findViewById(R.id.plant_num), "200");
        refused(plant, R.id.plant_btn, "没有录入种植面积");
        // None of the refused submits may have saved a planting.
        assertEquals(0, new Rows<PlantRecord>() {}.of(new BmobQuery<PlantRecord>()).size());
    }

    @Test
    public void pesticideUseIsRecordedOnAnOpenPlanting() {
        // An open planting on the staff's own field is the one row that the pesticide form's
        // planting list offers.
        PlantRecord planting = planting(farmland, staff, false);
        save(new CropPesticide("吡虫啉", "瓶", "蚜虫", "喷雾", FARM));
        PesticideRecordActivity form = open(R.id.textView4, PesticideRecordActivity.class);
        choose(form, R.id.pesticide_framland, 0);
        choose(form, R.id.pesticide_name, 0);
        type(form.findViewById(R.id.pesticide_area_et), "2");
        type(form.findViewById(R.id.pesticide_num_et), "5");
        // Choosing the planting shows its field, the field's area, the seed, the planted area "3"
        // and the planting's creation time; choosing the pesticide shows its name and its target
        // "蚜虫".
        assertTrue(shown(form).containsAll(Arrays.asList("一号田", "10", "稻花香", "3", planting.getCreatedAt(), "吡虫啉", "蚜虫")));
        click(form.findViewById(R.id.pesticide_btn));

        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
        PesticideRecord row = only(new Rows<PesticideRecord>() {}.of(including("pesticide")));
        assertEquals("吡虫啉", row.getPesticide().getpesticideName());
        // The record points at the planting, through which its field and seed are reached.
        assertEquals(planting.getObjectId(), row.getPlantRecord().getObjectId());
        assertEquals(Arrays.asList("2", "5", FARM),
                Arrays.asList(row.getPesticideArea(), row.getPesticideNum(), row.getUserEnterpriseName()));
    }

    @Test
    public void fertilizingIsRecordedOnAnOpenPlanting() {
        PlantRecord planting = planting(farmland, staff, false);
        save(new CropFertilizer("复合肥", "化肥", "袋", "撒施", FARM));
        FertilizerRecordActivity form = open(R.id.textView5, FertilizerRecordActivity.class);
        choose(form, R.id.fertilizer_framland, 0);
        choose(form, R.id.fertilizer_name, 0);
        type(form.findViewById(R.id.fertilizer_area_et), "2");
        type(form.findViewById(R.id.fertilizer_num_et), "5");
        // As with pesticide, except that the product's type "化肥" is shown in place of a target.
        assertTrue(shown(form).containsAll(Arrays.asList("一号田", "10", "稻花香", "3", planting.getCreatedAt(), "复合肥", "化肥")));
        click(form.findViewById(R.id.fertilizer_btn));

        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
        FertilizerRecord row = only(new Rows<FertilizerRecord>() {}.of(including("fertilizer")));
        assertEquals("复合肥", row.getFertilizer().getfertilizerName());
        assertEquals(planting.getObjectId(), row.getPlantRecord().getObjectId());
        assertEquals(Arrays.asList("2", "5", FARM),
                Arrays.asList(row.getFertilizerArea(), row.getFertilizerNum(), row.getUserEnterpriseName()));
    }

    @Test
    public void pesticideAndFertilizerOfferOnlyOpenPlantingsOfTheStaffAndTheEnterprisesProducts() {
        User other = save(new User());
        planting(farmland, staff, false);
        // Three plantings: one open on the staff's field, one closed on the staff's second field,
        // and one open on another user's field. Only the first may be offered.
        planting(save(new CropFarmland("二号田", "水田", "6", staff.getObjectId(), FARM)), staff, true);
        planting(save(new CropFarmland("三号田", "水田", "7", other.getObjectId(), FARM)), other, false);
        save(new CropPesticide("吡虫啉", "瓶", "蚜虫", "喷雾", FARM));
        save(new CropPesticide("多菌灵", "瓶", "霉病", "喷雾", "金穗农场"));
        save(new CropFertilizer("复合肥", "化肥", "袋", "撒施", FARM));
        save(new CropFertilizer("尿素", "氮肥", "袋", "撒施", "金穗农场"));
        // Plantings are offered as one line naming the field and the seed, so the single expected
        // row names 一号田 and 稻花香.
        List<String> open = Collections.singletonList("地块： 一号田   品种： 稻花香");

        PesticideRecordActivity pesticide = open(R.id.textView4, PesticideRecordActivity.class);
        assertEquals(open, offered(pesticide, R.id.pesticide_framland));
        // Of two pesticides and two fertilizers, only the one saved under FARM appears in each
        // list.
        assertEquals(Collections.singletonList("吡虫啉"), offered(pesticide, R.id.pesticide_name));
        FertilizerRecordActivity fertilizer = open(R.id.textView5, FertilizerRecordActivity.class);
        assertEquals(open, offered(fertilizer, R.id.fertilizer_framland));
        assertEquals(Collections.singletonList("复合肥"), offered(fertilizer, R.id.fertilizer_name));
    }

    /** The pesticide and fertilizer forms check their fields alike (with the fertilizer's words). */
    private static void productForm(Activity form, int button, int planting, int product, int number) {
        // Both forms are expected to use the same messages, including the fertilizer wording, so
        // one helper serves both. The order is planting, product, amount, then area.
        refused(form, button, "没有录入土地信息");
        choose(form, planting, 0);
        refused(form, button, "没有录入化肥信息");
        choose(form, product, 0);
        refused(form, button, "没有录入施肥数量");
        type(form.findViewById(number), "5");
        refused(form, button, "没有录入施肥面积");
    }

    @Test
    public void incompleteRecordFormsSayWhatIsMissing() {
        // The saved planting and products give each form a row 0 to choose, so the later messages
        // can be reached.
        planting(farmland, staff, false);
        save(new CropPesticide("吡虫啉", "瓶", "蚜虫", "喷雾", FARM));
        save(new CropFertilizer("复合肥", "化肥", "袋", "撒施", FARM));
        productForm(open(R.id.textView4, PesticideRecordActivity.class),
                R.id.pesticide_btn, R.id.pesticide_framland, R.id.pesticide_name, R.id.pesticide_num_et);
        productForm(open(R.id.textView5, FertilizerRecordActivity.class),
                R.id.fertilizer_btn, R.id.fertilizer_framland, R.id.fertilizer_name, R.id.fertilizer_num_et);

        PickingRecordActivity picking = open(R.id.textView6, PickingRecordActivity.class);
        // The picking form has no product field: after the planting it checks the amount, then the
        // area.
        refused(picking, R.id.picking_btn, "没有录入土地信息");
        choose(picking, R.id.pick_framland, 0);
        refused(picking, R.id.picking_btn, "没有录入采摘数量");
        type(picking.findViewById(R.id.pick_num_et), "500");
        refused(picking, R.id.picking_btn, "没有录入采摘面积");

        OtherRecordActivity other = open(R.id.textView7, OtherRecordActivity.class);
        refused(other, R.id.other_btn, "没有录入土地信息");
        choose(other, R.id.other_framland, 0);
        refused(other, R.id.other_btn, "没有录入发生情况");
        ((EditText) other.findViewById(R.id.other_circumstances_et)).setText("发现蚜虫");
        // The other-event form needs the situation first, then how it was handled.
        refused(other, R.id.other_btn, "没有处理办法");

        // The counts of the four tables are summed, so a row stored by any refused form makes the
        // total non-zero.
        assertEquals(0, new Rows<PesticideRecord>() {}.of(new BmobQuery<PesticideRecord>()).size()
                + new Rows<FertilizerRecord>() {}.of(new BmobQuery<FertilizerRecord>()).size()
                + new Rows<PickRecord>() {}.of(new BmobQuery<PickRecord>()).size()
                + new Rows<OtherRecord>() {}.of(new BmobQuery<OtherRecord>()).size());
    }

    /**
     * Picks from the one open planting and submits. answer answers the question of whether to end
     * picking on the whole plot: the tests pass BUTTON_NEGATIVE to end it and BUTTON_NEUTRAL to go
     * on. Either way a picking row is stored with the typed area "3" and amount "500".
     */
    private PickingRecordActivity pick(PlantRecord planting, int answer) {
        PickingRecordActivity form = open(R.id.textView6, PickingRecordActivity.class);
        choose(form, R.id.pick_framland, 0);
        assertTrue(shown(form).containsAll(Arrays.asList("一号田", "10", "稻花香", "3")));
        type(form.findViewById(R.id.pick_area_et), "3");
        type(form.findViewById(R.id.pick_num_et), "500");
        click(form.findViewById(R.id.picking_btn));
        // The submit must ask this question, and the success toast is checked only after it has
        // been answered.
        assertEquals("是否结束整个地块的采摘工作", shadowOf(dialog()).getMessage().toString());
        click(dialog().getButton(answer));

        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
        PickRecord row = only(new Rows<PickRecord>() {}.of(new BmobQuery<PickRecord>()));
        assertEquals(planting.getObjectId(), row.getPlantRecord().getObjectId());
        assertEquals(Arrays.asList("3", "500", FARM),
                Arrays.asList(row.getPickRecordArea(), row.getPickRecordNumber(), row.getUserEnterpriseName()));
        return form;
    }

    @Test
    public void pickingThatEndsClosesThePlanting() {
        PlantRecord planting = planting(farmland, staff, false);
        pick(planting, DialogInterface.BUTTON_NEGATIVE);

        // The negative answer closes the planting but keeps its count "200".
        PlantRecord row = plantingRow();
        assertEquals(true, row.getClose());
        assertEquals("200", row.getPlantNum());
        PesticideRecordActivity pesticide = open(R.id.textView4, PesticideRecordActivity.class);
        // Once its only planting is closed, the pesticide, picking and other-event forms all offer
        // empty lists.
        assertEquals(Collections.emptyList(), offered(pesticide, R.id.pesticide_framland));
        assertEquals(Collections.emptyList(), offered(open(R.id.textView6, PickingRecordActivity.class), R.id.pick_framland));
        assertEquals(Collections.emptyList(), offered(open(R.id.textView7, OtherRecordActivity.class), R.id.other_framland));
    }

    @Test
    public void pickingThatGoesOnLeavesThePlantingOpen() {
        PlantRecord planting = planting(farmland, staff, false);
        pick(planting, DialogInterface.BUTTON_NEUTRAL);

        // The neutral answer leaves the planting open.
        assertEquals(false, plantingRow().getClose());
    }

    @Test
    public void anotherEventIsRecordedOnTheChosenPlanting() {
        PlantRecord planting = planting(farmland, staff, false);
        OtherRecordActivity form = open(R.id.textView7, OtherRecordActivity.class);
        choose(form, R.id.other_framland, 0);
        assertTrue(shown(form).containsAll(Arrays.asList("一号田", "稻花香")));
        ((EditText) form.findViewById(R.id.other_circumstances_et)).setText("发现蚜虫");
        ((EditText) form.findViewById(R.id.other_deal_et)).setText("喷施吡虫啉");
        click(form.findViewById(R.id.other_btn));

        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
        OtherRecord row = only(new Rows<OtherRecord>() {}.of(new BmobQuery<OtherRecord>()));
        assertEquals(planting.getObjectId(), row.getPlantRecord().getObjectId());
        // The situation typed in other_circumstances_et is stored as otherPlace, and the handling
        // as otherSituation.
        assertEquals(Arrays.asList("发现蚜虫", "喷施吡虫啉", FARM),
                Arrays.asList(row.getOtherPlace(), row.getOtherSituation(), row.getUserEnterpriseName()));
    }
}
