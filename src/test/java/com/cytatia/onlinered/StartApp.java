/*
 * Runs the app under Robolectric as a scripted session. start builds the launcher screen and
 * prints it, then replays each semicolon-separated step from the steps property. After each step,
 * settle lets the queued work finish and follows any screen the app opened, and show prints
 * whatever screen is now in front. print walks the view tree depth-first and only reports visible
 * text views.
 */
package com.cytatia.onlinered;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatia.onlinered.activity.LoginInfoActivity;
import com.cytatia.onlinered.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the backend stand-in, then MyApplication and the launcher LoginInfoActivity under
 * Robolectric, the host. It prints what the screen shows. -Dsteps="type ID TEXT; code ID PHONE;
 * click ID; ..." plays a person's taps ("code" types the last SMS code the server made for PHONE).
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dsteps="..."]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStub server = BackendStub.shared();
        Activity activity = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        show(activity);
        for (String step : System.getProperty("steps", "").split(";")) {
            // The split limit of 3 keeps spaces inside the text: "type et_name 小 店" gives ["type",
            // "et_name", "小 店"]. A trailing semicolon or the empty default leaves an empty step,
            // whose words[0] is "".
            String[] words = step.trim().split("\\s+", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            // words[1] is a resource entry name, in the same form print shows between brackets,
            // and it is resolved to an id at run time.
            View view = activity.findViewById(activity.getResources().getIdentifier(words[1], "id", activity.getPackageName()));
            // Any verb other than click types text; "code" swaps the phone in words[2] for the
            // stub's last code sent to that phone.
            if ("click".equals(words[0])) {
                view.performClick();
            } else {
                ((EditText) view).setText("code".equals(words[0]) ? server.lastCode(words[2]) : words[2]);
            }
            System.out.println("> " + step.trim());
            // The tracked activity is replaced when the step opened a new screen.
            activity = settle(activity);
            show(activity);
        }
    }

    /** Lets the app's work and the server's answers arrive, and follows a screen the app opened. */
    private static Activity settle(Activity activity) throws Exception {
        // Thirty rounds of idling and sleeping, about 1.5 s in total, let work from other threads
        // post back to the main looper. Idling alone would only run what is already queued.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // An intent without a component is reported and not followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            if (next != null) {
                System.out.println("  (the app asks the system: " + next + ")");
            }
            return activity;
        }
        // The next screen is built with the same intent, so its extras reach it. The recursion at
        // the end follows chains of screens that open one another.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        Activity opened = controller.setup().get();
        return settle(opened);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), activity);
    }

    private static void print(View view, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views without an id print "-"; a line such as "  [et_name] 小店 (hint)" appears only
            // when there is text or a hint.
            String id = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : "-";
            String hint = text.getHint() == null ? "" : " (" + text.getHint() + ")";
            if (text.getText().length() > 0 || hint.length() > 0) {
                System.out.println("  [" + id + "] " + text.getText() + hint);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
