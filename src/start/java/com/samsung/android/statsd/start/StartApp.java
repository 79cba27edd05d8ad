/*
 * Runs the app as one Robolectric test driven by system properties: start prepares the
 * environment, applies settings and anomalies, launches the first activity, then alternates taps
 * with screen dumps. The activities deque is the back stack with the top first; launch pushes onto
 * it, and settle, run after every launch and tap, passes app time, chains activities of this
 * package that the app started and drops finished ones from the top. print and tap both look at
 * the showing dialog, then the top activity and its options menu.
 */
package com.samsung.android.statsd.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.statsd.provider.model.Anomaly;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start command (README): runs the app under Robolectric with the device stand-ins
 * registered, starts the launcher activity (or -Dactivity=...), lets it settle and prints what the
 * screen shows. The stand-in device has the apps of APPS; -Danomalies=N puts N anomalies into the
 * app's provider first, one per app in turn. -Dtap="text,text" taps, one after another, the view,
 * dialog button or menu item with that text (or content description) and prints the screen after
 * each tap; "Some text switch" taps the switch of the row showing that text.
 * -Dsettings="system.screen_off_timeout=600000,global.screen_resolution=2" puts system settings in
 * first. -Dverbose=true keeps the app's log output. The screen is tall enough to lay out the longest
 * screen whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class StartApp {
    /**
     * Once an activity has started, the deque never empties: settle pops finished activities only
     * while more than one remains.
     */
    private final Deque<Activity> activities = new ArrayDeque<>();

    /** The apps of the stand-in device. */
    public static final String[] APPS = {"com.example.mail", "com.example.camera", "com.example.maps",
            "com.example.music", "com.example.news", "com.example.game"};

    @Test
    public void start() throws Exception {
        // Unless verbose is set, standard error goes to a null stream, which hides the app's log
        // output for the rest of the run.
        if (!Boolean.getBoolean("verbose")) {
            System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        }
        Application app = RuntimeEnvironment.getApplication();
        DeviceStandIns.register(app);
        DeviceStandIns.installApps(app, APPS);
        // An empty property splits into one empty entry, which has no '=' and is skipped, as is an
        // entry whose value holds another '='; names starting with global. go to Settings.Global
        // without the prefix, and all other names, with any system. removed, go to
        // Settings.System.
        for (String setting : System.getProperty("settings", "").split(",")) {
            String[] nameValue = setting.trim().split("=");
            if (nameValue.length == 2 && nameValue[0].startsWith("global.")) {
                Settings.Global.putString(app.getContentResolver(), nameValue[0].substring(7), nameValue[1]);
            } else if (nameValue.length == 2) {
                Settings.System.putString(app.getContentResolver(), nameValue[0].replace("system.", ""), nameValue[1]);
            }
        }
        int anomalies = Integer.getInteger("anomalies", 0);
        for (int i = 0; i < anomalies; i++) {
            // Anomaly i goes to app i mod 6, with type i mod the type count, stamped i minutes
            // ago; with 8 anomalies, the seventh and eighth go to mail and camera again.
            DeviceStandIns.putAnomaly(app, APPS[i % APPS.length],
                    Anomaly.ANOMALY_TYPES.get(i % Anomaly.ANOMALY_TYPES.size()), System.currentTimeMillis() - i * 60_000L);
        }
        Intent intent = firstIntent(app, System.getProperty("activity", ""));
        if (intent == null) {
            System.out.println("No launcher activity is declared in the manifest.");
            return;
        }
        launch(intent);
        print();
        for (String tap : System.getProperty("tap", "").split(",")) {
            // Blank entries, such as an empty property or a trailing comma, are skipped; each tap
            // is echoed before the screen it leads to.
            if (!tap.trim().isEmpty()) {
                System.out.println("-- tap \"" + tap.trim() + "\"");
                tap(tap.trim());
                print();
            }
        }
    }

    private static Intent firstIntent(Application app, String activity) {
        // A fully qualified name is tried first; when no such class loads, the name is taken
        // relative to the app package, so ui.MainActivity becomes the package name plus
        // .ui.MainActivity.
        if (!activity.isEmpty()) {
            try {
                return new Intent().setClassName(app, Class.forName(activity).getName());
            } catch (ClassNotFoundException relative) {
                return new Intent().setClassName(app, app.getPackageName() + "." + activity);
            }
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            return new Intent(launcher).setClassName(app, info.activityInfo.name);
        }
        return null;
    }

    private void launch(Intent intent) {
        try {
            // Any failure while building or setting up the activity is printed with its stack
            // trace, and the run goes on to settle and print whatever is in front.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activities.push(Robolectric.buildActivity(cls, intent).setup().get());
        } catch (Throwable e) {
            System.out.println("The activity " + intent.getComponent().getClassName() + " did not start: " + e);
            e.printStackTrace(System.out);
        }
        settle();
    }

    /**
     * Lets ten seconds of app time pass (animations, posted work) while background work finishes,
     * then starts the activities the app asked for.
     */
    private void settle() {
        DeviceStandIns.settle(10_000);
        // getNextStartedActivity consumes the recorded start, so each request is handled once; an
        // activity of this package is launched, and that launch settles again, so chains of starts
        // are followed, while other starts are only reported.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            launch(next);
        } else if (next != null) {
            System.out.println("(asked the system to open " + next + ")");
        }
        // Finished activities come off the top so the one beneath is printed, but the last one
        // stays even when it is finishing, and print marks it finished.
        while (activities.size() > 1 && activities.peek().isFinishing()) {
            System.out.println("(" + activities.pop().getClass().getSimpleName() + " closed)");
        }
    }

    private void print() {
        Activity front = activities.peek();
        if (front == null) {
            System.out.println("No activity is in front.");
            return;
        }
        System.out.println("== " + front.getClass().getName() + (front.isFinishing() ? " (finished)" : ""));
        printViews(front.getWindow().getDecorView(), "  ");
        Menu menu = menu(front);
        if (menu != null) {
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
                // Only visible items are listed, joined by a vertical bar; a menu with none still
                // prints an empty menu line.
                if (menu.getItem(i).isVisible()) {
                    items.append(items.length() > 0 ? " | " : "").append(menu.getItem(i).getTitle());
                }
            }
            System.out.println("  menu: " + items);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            printViews(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private static void printViews(View view, String indent) {
        // A hidden view ends the walk for its whole subtree, so children of a hidden group never
        // print.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Switches and check boxes with text get [on] or [off] before it; (disabled) marks
            // only views that take clicks but are disabled, and a compound button without text
            // prints its state alone.
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[on] " : "[off] ") : "";
            state += view.isClickable() && !view.isEnabled() ? "(disabled) " : "";
            System.out.println(indent + state + ((TextView) view).getText());
        } else if (view instanceof CompoundButton) {
            System.out.println(indent + (((CompoundButton) view).isChecked() ? "[on]" : "[off]"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent);
            }
        }
    }

    private void tap(String text) {
        Activity front = activities.peek();
        // A showing dialog is searched first because it sits over the activity; then come the
        // activity's views, then the row-switch form, and last the options menu.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View target = null;
        if (dialog != null && dialog.isShowing()) {
            target = find(dialog.getWindow().getDecorView(), text);
        }
        if (target == null && front != null) {
            target = find(front.getWindow().getDecorView(), text);
        }
        // The suffix check ignores case, and the 7 characters cut off are the space and the word
        // switch: Wi-Fi switch looks for the tappable row showing Wi-Fi, then for the first
        // compound button in it, the row itself included.
        if (target == null && front != null && text.toLowerCase().endsWith(" switch")) {
            View row = find(front.getWindow().getDecorView(), text.substring(0, text.length() - 7));
            View onOff = row instanceof ViewGroup ? find(row, CompoundButton.class) : null;
            if (onOff != null && !onOff.isClickable()) {
                target = row; // a switch that takes no taps of its own leaves them to its row
            } else if (onOff != null) {
                // A switch that takes taps gets a real press and release, so its own touch
                // handling runs; settling here and returning skips the settle at the end.
                DeviceStandIns.touch(onOff);
                settle();
                return;
            }
        }
        if (target != null) {
            if (target.isEnabled()) {
                target.performClick();
            } else {
                System.out.println("(\"" + text + "\" is disabled)");
            }
        } else if (front != null && !clickMenuItem(front, text)) {
            System.out.println("(nothing shows \"" + text + "\")");
        }
        settle();
    }

    /** The options menu: the toolbar's when the screen has one. */
    private static Menu menu(Activity activity) {
        Toolbar toolbar = find(activity.getWindow().getDecorView(), Toolbar.class);
        // A toolbar anywhere in the window wins over the activity's options menu, so screens with
        // a toolbar report the toolbar's items.
        return toolbar != null ? toolbar.getMenu() : shadowOf(activity).getOptionsMenu();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first in child order, with the view itself checked before its
        // children; it gives null when no view of the type exists.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean clickMenuItem(Activity front, String text) {
        Menu menu = menu(front);
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && text.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                return front.onOptionsItemSelected(item);
            }
        }
        return false;
    }

    /** The first view showing the text that can be tapped (itself or a parent). */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // Text is compared ignoring case against a TextView's whole text or against any view's
        // content description.
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())
                || text.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) {
            // From the matching view the walk climbs to the first clickable ancestor; when none is
            // clickable, the search goes on into the children and later siblings.
            for (View target = view; target != null;
                 target = target.getParent() instanceof View ? (View) target.getParent() : null) {
                if (target.isClickable()) {
                    return target;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
