/*
 * Click listener that keeps a target, a JSON-capable model and an extra object, and on click hands
 * all three plus the clicked view to a static Braze handler picked by id. Id 0 reads them as a
 * view wrapper, a message button and an immersive message. Every other id reads them as a content
 * card view, a card and a URI action.
 */
package app.braze.dispatch;

import android.view.View;

import com.braze.models.IPutIntoJson;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.IInAppMessageImmersive;
import com.braze.models.inappmessage.MessageButton;
import com.braze.ui.actions.UriAction;
import com.braze.ui.contentcards.view.BaseContentCardView;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

// Forwards clicks to a Braze view handler, chosen by id.
public final class ClickDispatcher2 implements View.OnClickListener {
	public final int id;
	public final Object target;
	public final IPutIntoJson json;
	public final Object extra;
	/**
	 * Casts run only inside onClick, so objects of the wrong type for the chosen id fail with
	 * ClassCastException at click time.
	 */
	public ClickDispatcher2(Object target, IPutIntoJson json, Object extra, int id) {this.id=id;this.target=target;this.json=json;this.extra=extra;}
	@Override
	public final void onClick(View view) { switch(id){
		case 0: DefaultInAppMessageViewWrapper.e((DefaultInAppMessageViewWrapper)target, (MessageButton)json, (IInAppMessageImmersive)extra, view); return;
		default: BaseContentCardView.f((BaseContentCardView)target, (Card)json, (UriAction)extra, view); return;
	}}}
