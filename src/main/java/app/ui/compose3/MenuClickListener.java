/*
 * Handles a menu item click in one of two ways, chosen by kind. Kind 0 passes the id of a
 * FanReferralShareScreenState to an ImageSource callback; any other kind uses the owner as a
 * Context and applies a TextClassification through TextClassifierActions.
 */
package app.ui.compose3;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import app.callbacks.ImageSource;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public MenuClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (kind) {
            case 0:
                ImageSource source = (ImageSource) owner;
                FanReferralShareScreenState screenState = (FanReferralShareScreenState) payload;
                source.callback.invoke(screenState.id);
                break;
            default:
                Context context = (Context) owner;
                TextClassification classification = (TextClassification) payload;
                TextClassifierActions.applyTextClassification(context, classification);
                break;
        }
        // Returning true consumes the click for every kind, so no other handling of the item runs.
        return true;
    }
}
