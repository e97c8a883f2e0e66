// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.helpers;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Opens a fragment by class name in the activity's content. */
public class FragmentRouter {
    public static void openFragment(Activity activity, String className) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fa = (FragmentActivity) activity;
            Fragment f = fa.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), className);
            fa.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).addToBackStack(className).commit();
        }
    }
}
