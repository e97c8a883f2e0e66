/*
 * Function2 that holds an EditProfileState and, by $r8$classId, calls one part of the edit-profile
 * screen. 0 builds the title bar with a close action, 1 the scaffold, 2 the form fields, 3 an
 * image from the state's icon resource, and any other value the header. Both constructors only
 * store the state and the id; the second ignores its middle argument.
 */
package profile;

import com.selnonex.dairyqueen.production.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;
import app.ui.deals.IconKt;
import app.ui.deals.StringLoader;

public final class ToolbarContentLambda implements Function2 {
    public final int $r8$classId;
    public final EditProfileState $screenState;

    public ToolbarContentLambda(EditProfileState editProfileState, int i) {
        this.$r8$classId = i;
        this.$screenState = editProfileState;
    }

    public ToolbarContentLambda(EditProfileState editProfileState, int i, int i2) {
        this.$r8$classId = i2;
        this.$screenState = editProfileState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int i = this.$r8$classId;
        h3.s_2 composer = (h3.s_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The branch depends on composer.O called with bit 0 of intValue and with whether
                // its low two bits differ from 2. For example, intValue 2 passes 0 and false, and
                // intValue 3 passes 1 and true.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The close action carries the state's onShowConfirmationModal callback, and
                    // the bar's title comes from the state's title.
                    AppBarComponents.titleBar(this.$screenState.title, null, new AppBarAction(IconKt.loadPainter(R.drawable.ic_close, 0, composer), StringLoader.loadString(R.string.toolbar_close, composer), this.$screenState.onShowConfirmationModal, true), 0L, 0.0f, null, null, composer, f4.a_2.$stable << 6, 122);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                // Cases 1, 2 and the default pass the fixed flags from h3.j_2.o(1), not flags from
                // the caller.
                EditProfileScreenKt2.EditProfileScaffold(this.$screenState, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                EditProfileScreenKt2.ProfileFormFields(this.$screenState, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 3:
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    androidx.compose.foundation.q_2.c(IconKt.loadPainter(this.$screenState.iconResource, 0, composer), null, null, null, null, 0.0f, null, composer, f4.a_2.$stable | 48, 124);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                EditProfileScreenKt2.ProfileHeader(this.$screenState, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
        }
    }
}
