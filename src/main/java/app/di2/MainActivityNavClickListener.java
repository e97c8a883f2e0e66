/*
 * Click listener for MainActivity that sends the activity's nav controller to one of two global
 * actions, picked by destination on each click.
 */
package app.di2;

import android.view.View;

import app.ui2.NavControllerUtils;
import app.ui2.NavigationHelper;

import com.selnonex.dairyqueen.MainActivity;
import com.selnonex.dairyqueen.production.R;

public final class MainActivityNavClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final int destination;

    public MainActivityNavClickListener(MainActivity activity, int destination) {
        this.destination = destination;
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        int i = this.destination;
        MainActivity mainActivity = this.activity;
        // Only 0 goes to the cart action. Any other value, not just 1, goes to the find-location
        // navigation action. The controller is looked up on every click and never stored.
        switch (i) {
            case 0: {
                int stability = MainActivity.stability;
                NavigationHelper.navigate(NavControllerUtils.findNavController(mainActivity),
                        R.id.action_global_cartFragment);
                break;
            }
            default: {
                int stability = MainActivity.stability;
                NavigationHelper.navigate(NavControllerUtils.findNavController(mainActivity),
                        R.id.action_global_findLocationNavigation);
                break;
            }
        }
    }
}
