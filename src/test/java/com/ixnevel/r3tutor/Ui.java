package com.ixnevel.r3tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.ToIntFunction;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app in Robolectric as a user would, and reads what it shows. */
final class Ui {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("EdLR3TutorData", 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The front screen as the launcher starts it, with what it opened on its own set aside. */
    static MainActivity front() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Starts the screen that the activity asked for last, which must be of the given class. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Asserts that the activity asked for Info with this heading and file. */
    static void assertInfo(Activity from, String heading, String file) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Info.class.getName(), intent.getComponent().getClassName());
        assertEquals(heading, intent.getStringExtra("mHeading"));
        assertEquals(file, intent.getStringExtra("mFile"));
    }

    static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title() {
        return title(dialog());
    }

    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    static String snackbar(Activity activity) {
        idle();
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    /** Waits a little for the timer thread, at most two seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Starts a game with no stored difficulty and resumes it once more: it must still play at 1.
     * Then destroys it: the timer thread, which runs code whose class name starts so, must end.
     */
    static <T extends Activity> void assertResumeAndDestroy(Class<T> cls, String className,
            ToIntFunction<T> difficulty) throws InterruptedException {
        front();
        prefs().edit().remove("Difficulty").putInt("Speed", 20).commit();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        Thread timer = timer(before, className);
        controller.pause().resume();
        assertEquals(1, difficulty.applyAsInt(controller.get()));
        controller.pause().stop().destroy();
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    private static Thread timer(Set<Thread> before, String className) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (!before.contains(thread.getKey()) && frame.getClassName().startsWith(className)) {
                        return thread.getKey();
                    }
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no thread runs " + className);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
