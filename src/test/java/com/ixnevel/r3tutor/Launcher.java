/*
 * Starts the app the way a launcher would and prints the front screen's visible texts and buttons.
 * The activity is found by resolving a MAIN/LAUNCHER intent for this package, so it follows the
 * manifest rather than naming a class. The activity is taken through its setup under Robolectric,
 * its title is printed, and print walks the content view tree depth first, writing one line for
 * each visible TextView that holds text. Run on its own with the command in the class comment.
 */
package com.ixnevel.r3tutor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user would, from the manifest's launcher activity, and prints what the front
 * screen shows. Left out of the test run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving the launcher intent returns the activity the manifest marks as the entry
        // point; the name is then loaded and checked to be an Activity before Robolectric builds
        // it.
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        System.out.println("Started " + cls.getSimpleName() + ": " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with all its children, so hidden sections print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so they are told apart here to label each line; a TextView with
        // no text prints nothing and, having no children, ends the walk on that branch.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            String kind = view instanceof Button ? "Button" : "Text";
            System.out.println(kind + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
