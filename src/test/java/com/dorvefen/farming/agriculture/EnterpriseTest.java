package com.dorvefen.farming.agriculture;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvefen.farming.agriculture.entity.User;

import java.util.ArrayList;
import java.util.List;

/** What the enterprise's screens share: the enterprise account, its lists, forms and dialogs. */
public abstract class EnterpriseTest extends AppTest {
    /**
     * This must equal the enterprise name farm() signs up with, because screen text is compared
     * against it.
     */
    static final String FARM = "绿野农场";

    static User farm() {
        return signUp("farm", "13800000000", "企业", FARM);
    }

    /** Taps the row at position of a list. */
    static void open(ListView list, int position) {
        // A fresh row is built with no view to reuse, and its position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** The row at position as the list draws it, once the cloud has answered what the row asks. */
    static View row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        // Building the row may ask the cloud for its content. Idling lets that answer arrive
        // before the texts are read.
        idle();
        return row;
    }

    static List<String> texts(ListView list, int position) {
        return TestViews.texts(row(list, position));
    }

    /** Comes back to a screen when the screen it opened has closed. */
    static void resume(Activity screen) {
        // The screen's onResume is called directly, so whatever it reloads there has run before
        // the test reads it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idle();
    }

    /** Answers the dialog shown last with its button which (DialogInterface.BUTTON_...). */
    static void answer(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    /**
     * Fields and values pair by index. Fewer values than fields throws
     * ArrayIndexOutOfBoundsException, and extra values are ignored.
     */
    static void fill(Activity form, int[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            type(form.findViewById(fields[i]), values[i]);
        }
    }

    /** What the form's fields hold. */
    static List<String> shown(Activity form, int... fields) {
        List<String> texts = new ArrayList<>();
        for (int field : fields) {
            // Each field is a compound view whose text sits in its inner easetext_content_et.
            texts.add(((EditText) form.findViewById(field).findViewById(R.id.easetext_content_et)).getText().toString());
        }
        return texts;
    }

    static User userOf(Activity screen) {
        // The account travels in the intent extra "user". This returns null for a screen started
        // without it.
        return (User) screen.getIntent().getSerializableExtra("user");
    }
}
