/*
 * Has no assertions; every result goes to standard out for inspection. start reads the label and
 * one library id's resource name, then inflates a layout. print walks the inflated tree
 * depth-first, one line per view.
 */
package com.soldetia.jzg;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app on its host and prints what Android reads from its resources. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("label: " + app.getApplicationInfo().loadLabel(app.getPackageManager()));
        System.out.println("com.unity3d.ads.R.layout.mobvista_reward_activity_mvrewardvideo: "
                + app.getResources().getResourceName(com.unity3d.ads.R.layout.mobvista_reward_activity_mvrewardvideo));
        // With a null root, the inflated view is returned unattached and its root layout params
        // are dropped.
        View screen = LayoutInflater.from(app).inflate(R.layout.mobvista_reward_activity_ad_vast_end, null);
        System.out.println("views of layout/mobvista_reward_activity_ad_vast_end:");
        print(screen, "  ");
    }

    private static void print(View view, String indent) {
        // The id prints as eight hex digits. getResourceEntryName throws NotFoundException for an
        // id that names no resource, so every view in this layout needs such an id.
        System.out.printf("%s0x%08x %s (%s)%n", indent, view.getId(),
                view.getResources().getResourceEntryName(view.getId()), view.getClass().getSimpleName());
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children print in index order, each level indented two more spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
