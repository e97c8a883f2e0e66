/*
 * Click listener whose only state is its id. Id 0 hands the clicked view to the default in-app
 * message view wrapper, and every other id ignores the view.
 */
package app.braze.dispatch;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import io.radar.sdk.RadarInAppMessageView;

// Forwards clicks by id; the second case only touches RadarInAppMessageView.
public final class ViewClickDispatcher implements View.OnClickListener {
	public final int id;
	public ViewClickDispatcher(int id) {this.id=id;}
	@Override
	public final void onClick(View view) { switch(id){
		case 0: DefaultInAppMessageViewWrapper.l(view); return;
		default: {
			int value = RadarInAppMessageView.c;
			return;
		}
	}}}
