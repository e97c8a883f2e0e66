/*
 * Click listener that turns a view click into a call to dispatch(3) on its ClickTarget.
 */
package app.support;

import android.view.View;

import interaction.ClickTarget;

public final class ClickHandler implements View.OnClickListener
{
    public final int kind;
    public final ClickTarget target;

    @Override
    public final void onClick(View view) {
        // Both branches call dispatch(3), so kind 0 and every other kind behave the same, and the
        // clicked view is never read.
        switch (this.kind) {
            default: {
                this.target.dispatch(3);
                break;
            }
            case 0: {
                this.target.dispatch(3);
                break;
            }
        }
    }

    public ClickHandler(ClickTarget targetArg, int intArg) {
        this.kind = intArg;
        this.target = targetArg;
    }
}
