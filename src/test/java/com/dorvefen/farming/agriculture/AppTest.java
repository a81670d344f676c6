package com.dorvefen.farming.agriculture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobCloud;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.dorvefen.farming.agriculture.config.Constants;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.EaseText;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

/** Each test runs on a cloud store of its own; the screens are started and driven as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void openCloud() {
        Constants.Bmob_APPID = "test-" + UUID.randomUUID();
        online();
    }

    /** The cloud can't be reached: each request fails, as when the network is down, until online(). */
    public static void offline() throws ReflectiveOperationException {
        Field current = BmobCloud.class.getDeclaredField("current");
        current.setAccessible(true);
        current.set(null, null);
    }

    public static void online() {
        Bmob.initialize(RuntimeEnvironment.getApplication(), Constants.Bmob_APPID);
    }

    /** Runs what waits on the main thread: the cloud's callbacks among it. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <A extends Activity> A start(Class<A> screen, User user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (user != null) {
            intent.putExtra("user", user);
        }
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen that from opened last, started as the app would start it. */
    public static <A extends Activity> A next(Activity from, Class<A> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(EaseText field, String text) {
        ((EditText) field.findViewById(R.id.easetext_content_et)).setText(text);
    }

    /** Picks the row at position in the pop-up list shown last. */
    public static void pick(int position) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) pop.getContentView().findViewById(R.id.popupwindowlist);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Signs a user up in the cloud; the user is then the current one. */
    public static User signUp(String username, String phone, String type, String enterprise) {
        User user = new User();
        user.setUsername(username);
        user.setPassword("123456");
        user.setMobilePhoneNumber(phone);
        user.setUserNick(username + "的姓名");
        user.setUserType(type);
        user.setUserEnterpriseName(enterprise);
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User user, BmobException e) {
                assertEquals(null, e);
            }
        });
        idle();
        return user;
    }

    public static <T extends BmobObject> T save(T row) {
        row.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                assertEquals(null, e);
            }
        });
        idle();
        return row;
    }

    /** Reads rows: new Rows&lt;CropSeed&gt;() {}.of(query) holds the rows the query found. */
    public abstract static class Rows<T> extends FindListener<T> {
        public List<T> list;

        public List<T> of(cn.bmob.v3.BmobQuery<T> query) {
            query.setLimit(50);
            query.findObjects(this);
            idle();
            return list;
        }

        @Override
        public void done(List<T> list, BmobException e) {
            assertEquals(null, e);
            this.list = list;
        }
    }
}
