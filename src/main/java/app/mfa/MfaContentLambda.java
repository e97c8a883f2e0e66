/*
 * Composable callback for an MFA screen state whose kind selects one of four drawings: 0 a title
 * bar with a back action, 1 a snackbar host, 2 the scaffold, any other the body. Kinds 0 and 1
 * draw only when composer.O accepts the int argument's low bits and otherwise call composer.R;
 * kinds 2 and up delegate to MfaScreenKt without that check. Every branch returns Unit.
 */
package app.mfa;

import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MfaContentLambda implements Function2 {
    public final int kind;
    public final MfaScreenState owner;

    public MfaContentLambda(MfaScreenState mfaScreenState, int i, int i2) {
        this.kind = i2;
        this.owner = mfaScreenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        h3.s_2 composer = (h3.s_2) obj;

        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // O gets bit 0 and whether bits 0 and 1 differ from 2; for an int of 2 that is 0
                // and false.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    MfaScreenState mfaScreenState = this.owner;
                    AppBarComponents.titleBar(mfaScreenState.getToolbarHeader(), null, new AppBarAction(mfaScreenState.getBackIcon(), mfaScreenState.getBackContentDescription(), mfaScreenState.getOnBackPressed(), true), 0L, 0.0f, null, null, composer, f4.a_2.$stable << 6, 122);
                } else {
                    composer.R();
                }
                break;
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if (composer.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MfaScreenState mfaScreenState2 = this.owner;
                    // The host content is a ComposableRenderer on the same state with kind 1.
                    e3.r_2.t(mfaScreenState2.getSnackbarState().getSnackbarHostState(), null, p3.k_2.c(-1927619735, new ComposableRenderer(mfaScreenState2, 1), composer), composer, 384, 2);
                } else {
                    composer.R();
                }
                break;
            case 2:
                ((Number) obj2).intValue();
                MfaScreenKt.MfaScaffold(this.owner, composer, h3.j_2.o(1));
                break;
            default:
                ((Number) obj2).intValue();
                MfaScreenKt.MfaBody(this.owner, composer, h3.j_2.o(1));
                break;
        }
        return unit;
    }

    /**
     * Here kind is the second argument; the three-argument constructor takes it from the last.
     */
    public MfaContentLambda(MfaScreenState mfaScreenState, int i) {
        this.kind = i;
        this.owner = mfaScreenState;
    }
}
