/*
 * Dialog callbacks whose confirm action depends on an int fixed at construction. Both actions
 * first set the boolean holder to false. On confirm, the object passed third is then cast by type
 * and either navigated with or told that the dialog was confirmed, so that object must match the
 * type.
 */
package signup;

import app.compose3.DialogCallbacks;
import app.navigation4.AccountNavigator;
import app.ui.compose2.BooleanStateHolder;

public final class SignUpActionHandler implements DialogCallbacks {
    public final int type;
    public final BooleanStateHolder controller;
    public final Object fallbackAppleConfig;

    public SignUpActionHandler(BooleanStateHolder controller, Object fallbackAppleConfig, int type) {
        this.type = type;
        this.controller = controller;
        this.fallbackAppleConfig = fallbackAppleConfig;
    }

    @Override
    public final void onConfirm() {
        switch (type) {
            // Type 0 expects an AccountNavigator in fallbackAppleConfig, and any other type
            // expects a SignUpViewModel. A mismatch throws ClassCastException after the holder has
            // already been set to false.
            case 0:
                controller.setValue(false);
                AccountNavigator.navigate((AccountNavigator) fallbackAppleConfig, null, null, false, 7);
                return;
            default:
                controller.setValue(false);
                ((SignUpViewModel) fallbackAppleConfig).onDialogConfirmed();
                return;
        }
    }

    @Override
    public final void onCancel() {
        // Cancel acts the same for every type: it only clears the holder.
        switch (type) {
            case 0:
                controller.setValue(false);
                return;
            default:
                controller.setValue(false);
                return;
        }
    }
}
