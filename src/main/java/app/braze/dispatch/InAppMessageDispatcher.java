/*
 * Keeps an in-app message and an id, and on each invoke passes the message to one Braze static
 * helper chosen by the id. Ids 0 to 2 go to the in-app message manager, and any other id goes to
 * the manager base class.
 */
package app.braze.dispatch;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.InAppMessageManagerBase;

import kotlin.jvm.functions.Function0;

// Runs one of several Braze callbacks taking an in-app message, chosen by id.
public final class InAppMessageDispatcher implements Function0 {
	public final int id;
	public final IInAppMessage message;
	public InAppMessageDispatcher(IInAppMessage message, int id) {this.id=id;this.message=message;}
	@Override
	public final Object invoke() { switch(id){
		case 0: return BrazeInAppMessageManager.W(message);
		case 1: return BrazeInAppMessageManager.l(message);
		case 2: return BrazeInAppMessageManager.D(message);
		default: return InAppMessageManagerBase.a(message);
	}}}
