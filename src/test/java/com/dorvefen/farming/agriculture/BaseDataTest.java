package com.dorvefen.farming.agriculture;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.bmob.v3.BmobQuery;

import com.dorvefen.farming.agriculture.entity.CropFarmland;
import com.dorvefen.farming.agriculture.entity.CropFertilizer;
import com.dorvefen.farming.agriculture.entity.CropPesticide;
import com.dorvefen.farming.agriculture.entity.CropSeed;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.ui.AddFarmlandActivity;
import com.dorvefen.farming.agriculture.ui.AddFertilizerActivity;
import com.dorvefen.farming.agriculture.ui.AddPesticideActivity;
import com.dorvefen.farming.agriculture.ui.AddSeedActivity;
import com.dorvefen.farming.agriculture.ui.FarmlandDataActivity;
import com.dorvefen.farming.agriculture.ui.FertilizerDataActivity;
import com.dorvefen.farming.agriculture.ui.PesticideDataActivity;
import com.dorvefen.farming.agriculture.ui.SeedDataActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The enterprise's farmland, fertilizer, pesticide and seed lists and forms. */
public class BaseDataTest extends EnterpriseTest {
    private static final int[] FARMLAND = {R.id.addfarmland_name, R.id.addfarmland_area, R.id.addfarmland_type};
    private static final int[] FERTILIZER = {R.id.addfertilizer_name, R.id.addfertilizer_type, R.id.addfertilizer_unit, R.id.addfertilizer_method};
    private static final int[] PESTICIDE = {R.id.addpesticide_name, R.id.addpesticide_unit, R.id.addpesticide_type, R.id.addpesticide_method};
    private static final int[] SEED = {R.id.addseed_name, R.id.addseed_unit, R.id.addseed_method, R.id.addseed_type};

    private static <T> List<T> all(Rows<T> rows) {
        return rows.of(new BmobQuery<T>());
    }

    /** Opens the form of row position of the list on screen with its 编辑 button. */
    private static <A extends Activity> A edit(Activity screen, ListView list, int position, Class<A> form) {
        click(row(list, position).findViewById(R.id.item_data_update));
        return next(screen, form);
    }

    /** Deletes row position of the list with its 删除 button, answering the dialog with which. */
    private static void delete(ListView list, int position, int which) {
        click(row(list, position).findViewById(R.id.item_data_delete));
        answer(which);
    }

    /** The rows of the pop-up list shown last. */
    private static List<String> popRows() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.popupwindowlist);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(list.getItemAtPosition(i).toString());
        }
        return rows;
    }

    @Test
    public void farmlandIsAddedWithTheStaffInChargeThenEditedAndDeleted() {
        User farm = farm();
        User worker = signUp("worker", "13800000001", "员工", FARM);
        FarmlandDataActivity screen = start(FarmlandDataActivity.class, farm);
        ListView list = screen.findViewById(R.id.farmlanddata_listview);

        click(screen.findViewById(R.id.addfarmland_btn));
        AddFarmlandActivity add = next(screen, AddFarmlandActivity.class);
        fill(add, FARMLAND, "一号田", "20", "水田");
        click(add.findViewById(R.id.addfarmland_people));
        pick(0);
        click(add.findViewById(R.id.addfarmland_btn));
        assertTrue(add.isFinishing());
        resume(screen);
        assertEquals(asList("土地名称：一号田", "土地类型：水田", "土地面积：20", "负责人：worker的姓名", "编辑", "删除"), texts(list, 0));

        AddFarmlandActivity form = edit(screen, list, 0, AddFarmlandActivity.class);
        assertEquals(asList("一号田", "20", "水田", "worker的姓名"), shown(form, R.id.addfarmland_name, R.id.addfarmland_area, R.id.addfarmland_type, R.id.addfarmland_people));
        type(form.findViewById(R.id.addfarmland_name), "二号田");
        click(form.findViewById(R.id.addfarmland_btn));
        resume(screen);
        assertEquals("土地名称：二号田", texts(list, 0).get(0));
        CropFarmland land = all(new Rows<CropFarmland>() {}).get(0);
        assertEquals(asList("水田", "20", worker.getObjectId(), FARM),
                asList(land.getfarmlandType(), land.getfarmlandArea(), land.getfarmlandId(), land.getEnterpriseName()));

        delete(list, 0, BUTTON_NEGATIVE);
        assertEquals("删除成功", toast());
        assertEquals(0, list.getCount());
        assertEquals(0, all(new Rows<CropFarmland>() {}).size());
    }

    @Test
    public void farmlandFormOffersOnlyTheEnterprisesStaffAndRefusesMissingFields() {
        User farm = farm();
        signUp("worker", "13800000001", "员工", FARM);
        signUp("outsider", "13800000002", "员工", "蓝天农场");
        signUp("newcomer", "13800000003", "员工", null);
        AddFarmlandActivity add = start(AddFarmlandActivity.class, farm);

        assertEquals("查询成功：共1条数据。", toast());
        click(add.findViewById(R.id.addfarmland_people));
        assertEquals(asList("worker的姓名"), popRows());
        fill(add, FARMLAND, "一号田", "", "水田");
        click(add.findViewById(R.id.addfarmland_btn));
        assertEquals("请将信息填写完整", toast());
        assertFalse(add.isFinishing());
        assertEquals(0, all(new Rows<CropFarmland>() {}).size());
    }

    @Test
    public void farmlandWithoutStaffIsSavedAndRefusingTheDeleteKeepsIt() {
        User farm = farm();
        AddFarmlandActivity add = start(AddFarmlandActivity.class, farm);
        click(add.findViewById(R.id.addfarmland_people));
        assertEquals("没有员工信息", toast());
        fill(add, FARMLAND, "一号田", "20", "水田");
        click(add.findViewById(R.id.addfarmland_btn));
        assertNull(all(new Rows<CropFarmland>() {}).get(0).getfarmlandId());

        FarmlandDataActivity screen = start(FarmlandDataActivity.class, farm);
        ListView list = screen.findViewById(R.id.farmlanddata_listview);
        delete(list, 0, BUTTON_NEUTRAL);
        assertEquals(1, list.getCount());
        assertEquals(1, all(new Rows<CropFarmland>() {}).size());
    }

    @Test
    public void fertilizerIsAddedEditedAndDeleted() {
        FertilizerDataActivity screen = start(FertilizerDataActivity.class, farm());
        ListView list = screen.findViewById(R.id.fertilizerdata_listview);

        click(screen.findViewById(R.id.addfertilezer_btn));
        AddFertilizerActivity add = next(screen, AddFertilizerActivity.class);
        fill(add, FERTILIZER, "尿素", "氮肥", "50kg/袋", "撒施");
        click(add.findViewById(R.id.addfertilezer_btn));
        assertTrue(add.isFinishing());
        resume(screen);
        assertEquals(asList("化肥名称：尿素", "化肥类型：氮肥", "化肥规格：50kg/袋", "使用方法：撒施", "编辑", "删除"), texts(list, 0));

        AddFertilizerActivity form = edit(screen, list, 0, AddFertilizerActivity.class);
        assertEquals(asList("尿素", "氮肥", "50kg/袋", "撒施"), shown(form, FERTILIZER));
        type(form.findViewById(R.id.addfertilizer_unit), "25kg/袋");
        click(form.findViewById(R.id.addfertilezer_btn));
        resume(screen);
        assertEquals("化肥规格：25kg/袋", texts(list, 0).get(2));
        assertEquals(FARM, all(new Rows<CropFertilizer>() {}).get(0).getEnterpriseName());

        delete(list, 0, BUTTON_NEGATIVE);
        assertEquals(0, list.getCount());
        assertEquals(0, all(new Rows<CropFertilizer>() {}).size());
    }

    @Test
    public void pesticideIsAddedEditedAndDeleted() {
        PesticideDataActivity screen = start(PesticideDataActivity.class, farm());
        ListView list = screen.findViewById(R.id.pesticidedata_listview);

        click(screen.findViewById(R.id.addpesticide_btn));
        AddPesticideActivity add = next(screen, AddPesticideActivity.class);
        fill(add, PESTICIDE, "多菌灵", "500g/瓶", "蔬菜", "喷雾");
        click(add.findViewById(R.id.addpesticide_btn));
        assertTrue(add.isFinishing());
        resume(screen);
        assertEquals(asList("农药名称：多菌灵", "农药规格：500g/瓶", "使用范围：蔬菜", "施药方式：喷雾", "编辑", "删除"), texts(list, 0));

        AddPesticideActivity form = edit(screen, list, 0, AddPesticideActivity.class);
        assertEquals(asList("多菌灵", "500g/瓶", "蔬菜", "喷雾"), shown(form, PESTICIDE));
        type(form.findViewById(R.id.addpesticide_type), "果树");
        click(form.findViewById(R.id.addpesticide_btn));
        resume(screen);
        assertEquals("使用范围：果树", texts(list, 0).get(2));
        assertEquals(FARM, all(new Rows<CropPesticide>() {}).get(0).getEnterpriseName());

        delete(list, 0, BUTTON_NEGATIVE);
        assertEquals("删除成功", toast());
        assertEquals(0, list.getCount());
        assertEquals(0, all(new Rows<CropPesticide>() {}).size());
    }

    @Test
    public void seedIsAddedEditedAndDeleted() {
        SeedDataActivity screen = start(SeedDataActivity.class, farm());
        ListView list = screen.findViewById(R.id.fertilizerdata_listview);

        click(screen.findViewById(R.id.addfertilezer_btn));
        AddSeedActivity add = next(screen, AddSeedActivity.class);
        fill(add, SEED, "番茄", "茄果类", "50g/袋", "90天");
        click(add.findViewById(R.id.addseed_btn));
        assertTrue(add.isFinishing());
        resume(screen);
        assertEquals(asList("品种：番茄", "品类：茄果类", "规格：50g/袋", "生长周期：90天", "编辑", "删除"), texts(list, 0));

        AddSeedActivity form = edit(screen, list, 0, AddSeedActivity.class);
        assertEquals(asList("番茄", "茄果类", "50g/袋", "90天"), shown(form, SEED));
        type(form.findViewById(R.id.addseed_type), "100天");
        click(form.findViewById(R.id.addseed_btn));
        resume(screen);
        assertEquals("生长周期：100天", texts(list, 0).get(3));
        assertEquals(FARM, all(new Rows<CropSeed>() {}).get(0).getEnterpriseName());

        delete(list, 0, BUTTON_NEGATIVE);
        assertEquals("删除成功", toast());
        assertEquals(0, list.getCount());
        assertEquals(0, all(new Rows<CropSeed>() {}).size());
    }

    @Test
    public void fertilizerPesticideAndSeedFormsRefuseMissingFields() {
        User farm = farm();
        Activity[] forms = {start(AddFertilizerActivity.class, farm), start(AddPesticideActivity.class, farm), start(AddSeedActivity.class, farm)};
        int[][] fields = {FERTILIZER, PESTICIDE, SEED};
        int[] buttons = {R.id.addfertilezer_btn, R.id.addpesticide_btn, R.id.addseed_btn};
        for (int i = 0; i < forms.length; i++) {
            fill(forms[i], fields[i], "甲", "乙", "丙", "");
            click(forms[i].findViewById(buttons[i]));
            assertEquals("请将信息填写完整", toast());
            assertFalse(forms[i].isFinishing());
        }
        assertEquals(0, all(new Rows<CropFertilizer>() {}).size() + all(new Rows<CropPesticide>() {}).size() + all(new Rows<CropSeed>() {}).size());
    }

    @Test
    public void listsShowOnlyTheEnterprisesOwnData() {
        User farm = farm();
        for (String enterprise : asList(FARM, "蓝天农场")) {
            save(new CropFarmland(enterprise + "的田", "水田", "20", null, enterprise));
            save(new CropFertilizer(enterprise + "的肥", "氮肥", "50kg/袋", "撒施", enterprise));
            save(new CropPesticide(enterprise + "的药", "500g/瓶", "蔬菜", "喷雾", enterprise));
            save(new CropSeed(enterprise + "的种", "茄果类", "50g/袋", "90天", enterprise));
        }
        ListView lands = start(FarmlandDataActivity.class, farm).findViewById(R.id.farmlanddata_listview);
        ListView fertilizers = start(FertilizerDataActivity.class, farm).findViewById(R.id.fertilizerdata_listview);
        ListView pesticides = start(PesticideDataActivity.class, farm).findViewById(R.id.pesticidedata_listview);
        ListView seeds = start(SeedDataActivity.class, farm).findViewById(R.id.fertilizerdata_listview);

        assertEquals(asList(1, 1, 1, 1), asList(lands.getCount(), fertilizers.getCount(), pesticides.getCount(), seeds.getCount()));
        assertEquals("土地名称：绿野农场的田", texts(lands, 0).get(0));
        assertEquals("化肥名称：绿野农场的肥", texts(fertilizers, 0).get(0));
        assertEquals("农药名称：绿野农场的药", texts(pesticides, 0).get(0));
        assertEquals("品种：绿野农场的种", texts(seeds, 0).get(0));
    }

    @Test
    public void aFarmlandRowTakenForAnotherShowsNoOtherLandsStaff() {
        User farm = farm();
        User worker = signUp("worker", "13800000001", "员工", FARM);
        save(new CropFarmland("一号田", "水田", "20", worker.getObjectId(), FARM));
        save(new CropFarmland("二号田", "旱地", "10", null, FARM));
        ListView list = start(FarmlandDataActivity.class, farm).findViewById(R.id.farmlanddata_listview);
        ListAdapter adapter = list.getAdapter();

        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        idle();
        assertFalse(TestViews.texts(row).contains("负责人：worker的姓名"));
        row = adapter.getView(0, row, list);
        idle();
        assertTrue(TestViews.texts(row).contains("负责人：worker的姓名"));
        row = adapter.getView(1, row, list);
        idle();
        assertFalse(TestViews.texts(row).contains("负责人：worker的姓名"));
    }

    @Test
    public void listsAndFormsSayWhenTheCloudFails() throws ReflectiveOperationException {
        User farm = farm();
        save(new CropFarmland("一号田", "水田", "20", null, FARM));
        save(new CropFertilizer("尿素", "氮肥", "50kg/袋", "撒施", FARM));
        save(new CropPesticide("多菌灵", "500g/瓶", "蔬菜", "喷雾", FARM));
        save(new CropSeed("番茄", "茄果类", "50g/袋", "90天", FARM));
        List<Class<? extends Activity>> screens = asList(FarmlandDataActivity.class, FertilizerDataActivity.class,
                PesticideDataActivity.class, SeedDataActivity.class);
        List<Class<? extends Activity>> forms = asList(AddFarmlandActivity.class, AddFertilizerActivity.class,
                AddPesticideActivity.class, AddSeedActivity.class);
        int[] lists = {R.id.farmlanddata_listview, R.id.fertilizerdata_listview, R.id.pesticidedata_listview, R.id.fertilizerdata_listview};
        int[][] fields = {FARMLAND, FERTILIZER, PESTICIDE, SEED};
        int[] buttons = {R.id.addfarmland_btn, R.id.addfertilezer_btn, R.id.addpesticide_btn, R.id.addseed_btn};
        for (int i = 0; i < screens.size(); i++) {
            Activity screen = start(screens.get(i), farm);
            Activity add = start(forms.get(i), farm);
            fill(add, fields[i], "甲", "乙", "丙", "丁");
            List<Activity> both = asList(add, edit(screen, screen.findViewById(lists[i]), 0, forms.get(i)));
            offline();
            for (Activity form : both) {
                ShadowToast.reset();
                click(form.findViewById(buttons[i]));
                assertEquals("网络异常", toast());
                assertFalse(form.isFinishing());
            }
            ShadowToast.reset();
            start(screens.get(i), farm);
            assertEquals("网络异常", toast());
            online();
        }

        ListView fertilizers = start(FertilizerDataActivity.class, farm).findViewById(R.id.fertilizerdata_listview);
        offline();
        delete(fertilizers, 0, BUTTON_NEGATIVE);
        assertEquals("网络异常，操作失败", toast());
        assertEquals(1, fertilizers.getCount());
    }
}
