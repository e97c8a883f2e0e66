/*
 * Keeps an activity and an id from construction, and on each invoke passes that activity to one
 * Braze static method picked by the id, returning its result. Ids 0 to 2 go to the in-app message
 * manager, and 3 to 6 go to the lifecycle callback listener.
 */
package app.braze.dispatch;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

// Runs one of several Braze callbacks taking an activity, chosen by id.
public final class ActivityDispatcher implements Function0 {
	public final int id;
	public final Activity activity;
	public ActivityDispatcher(int id, Activity activity) {this.id=id;this.activity=activity;}
	@Override
	public final Object invoke() { switch(id){
		case 0: return BrazeInAppMessageManager.b0(activity);
		case 1: return BrazeInAppMessageManager.H(activity);
		case 2: return BrazeInAppMessageManager.O(activity);
		case 3: return BrazeActivityLifecycleCallbackListener.b(activity);
		case 4: return BrazeActivityLifecycleCallbackListener.e(activity);
		case 5: return BrazeActivityLifecycleCallbackListener.d(activity);
		case 6: return BrazeActivityLifecycleCallbackListener.j(activity);
		// Ids above 6 and negative ids all land here.
		default: return BrazeActivityLifecycleCallbackListener.f(activity);
	}}}
