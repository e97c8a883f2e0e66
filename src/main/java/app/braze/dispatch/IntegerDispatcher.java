/*
 * Keeps a boxed Integer and an id, and on invoke passes the value to one Braze helper chosen by
 * the id. Id 0 goes to the in-app message manager, 1 to 3 go to notification utilities, and any
 * other id goes to g0_2.b.
 */
package app.braze.dispatch;

import com.braze.managers.g0_2;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

// Runs one of several Braze callbacks taking a boxed integer, chosen by id.
public final class IntegerDispatcher implements Function0 {
	public final int id;
	public final Integer value;
	public IntegerDispatcher(int id, Integer value) {this.id=id;this.value=value;}
	@Override
	public final Object invoke() { switch(id){
		case 0: return BrazeInAppMessageManager.Z(value);
		case 1: return BrazeNotificationUtils.x(value);
		case 2: return BrazeNotificationUtils.b(value);
		case 3: return BrazeNotificationUtils.k0(value);
		default: return g0_2.b(value);
	}}}
