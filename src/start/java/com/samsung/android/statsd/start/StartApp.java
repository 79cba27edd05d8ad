package com.samsung.android.statsd.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start command (README): runs the app under Robolectric with the device stand-ins
 * registered, starts the launcher activity (or -Dactivity=...), lets it settle and prints what the
 * screen shows. -Dtap="text,text" taps, one after another, the view, dialog button or menu item
 * with that text and prints the screen after each tap.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final Deque<Activity> activities = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceStandIns.register(app);
        Intent intent = firstIntent(app, System.getProperty("activity", ""));
        if (intent == null) {
            System.out.println("No launcher activity is declared in the manifest.");
            return;
        }
        launch(intent);
        print();
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                System.out.println("-- tap \"" + tap.trim() + "\"");
                tap(tap.trim());
                print();
            }
        }
    }

    private static Intent firstIntent(Application app, String activity) {
        if (!activity.isEmpty()) {
            String name = activity.contains(".") ? activity : app.getPackageName() + "." + activity;
            return new Intent().setClassName(app, name);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            return new Intent(launcher).setClassName(app, info.activityInfo.name);
        }
        return null;
    }

    private void launch(Intent intent) {
        try {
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
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            launch(next);
        } else if (next != null) {
            System.out.println("(asked the system to open " + next + ")");
        }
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
        Menu menu = shadowOf(front).getOptionsMenu();
        if (menu != null) {
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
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
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[on] " : "[off] ") : "";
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        View target = null;
        if (dialog != null && dialog.isShowing()) {
            target = find(dialog.getWindow().getDecorView(), text);
        }
        if (target == null && front != null) {
            target = find(front.getWindow().getDecorView(), text);
        }
        if (target != null) {
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
        } else if (front != null && !clickMenuItem(front, text)) {
            System.out.println("(nothing shows \"" + text + "\")");
        }
        settle();
    }

    private static boolean clickMenuItem(Activity front, String text) {
        Menu menu = shadowOf(front).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && text.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                return front.onOptionsItemSelected(item);
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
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
