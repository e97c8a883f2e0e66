/*
 * Event subscriber bound to one in-app message manager. Each trigger casts the event to the type
 * that the id's handler expects, then passes the manager and the event to that static handler. Id
 * 0 takes data-wipe events, id 1 takes user-change events, and any other id takes in-app message
 * events. An event of the wrong type throws ClassCastException.
 */
package app.braze.dispatch;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

// Forwards Braze events to the in-app message manager, handler chosen by id.
public final class ManagerEventDispatcher implements IEventSubscriber {
	public final int id;
	public final BrazeInAppMessageManager manager;
	public ManagerEventDispatcher(BrazeInAppMessageManager manager, int id) {this.id=id;this.manager=manager;}
	@Override
	public final void trigger(Object event) { switch(id){
		case 0: BrazeInAppMessageManager.c0(manager, (SdkDataWipeEvent)event); return;
		case 1: BrazeInAppMessageManager.V(manager, (BrazeUserChangeEvent)event); return;
		default: BrazeInAppMessageManager.U(manager, (InAppMessageEvent)event); return;
	}}}
