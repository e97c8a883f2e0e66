/*
 * Draws one of three kinds of content, chosen by mode. Modes 0 and 1 take a TooltipContentScope,
 * the composer and an int of flags, and draw a TooltipDefaults.TooltipPopup whose body is a
 * Consumer2 built from the stored text with tag 1 or 2. Any other mode takes a row scope and draws
 * the text with SearchBarContent.TextLabel. Every branch returns Unit.INSTANCE.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentSlotLambda implements Function3 {
    /**
     * Selects the branch in invoke: 0 and 1 pick the two tooltip variants, and every other value
     * picks the search-bar label.
     */
    public final int mode;
    public final String text;

    public ContentSlotLambda(String str, int mode) {
        this.mode = mode;
        this.text = str;
    }

    @Override
    public final Object invoke(final Object variable, final Object variable2, final Object variable3) {
        switch (this.mode) {
            case 0:
                TooltipContentScope db = (TooltipContentScope) variable;
                h3.s_2 composer = (h3.s_2) variable2;
                int intValue = ((Number) variable3).intValue();
                // When bits 1 and 2 (mask 6) are both clear, the scope bits are filled in here.
                // Bit 3 (value 8) chooses between composer.f and composer.h. A true result ORs in
                // 4 and a false result ORs in 2, so flags of 0 with a true result become 4.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.f(db) : composer.h(db)) ?
                            4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4. The second argument is false only when the masked
                // value is 18, meaning bits 1 and 4 are set and bit 0 is clear. When O returns
                // false, the branch calls R and draws no popup.
                if (composer.O(intValue & 1, (intValue & 19) != 18)) {
                    String str = this.text;
                    // Only bits 1 to 3 (mask 14) of the flags are forwarded, ORed with the
                    // constant 805306368. The popup body goes through p3.k_2.c with a fixed
                    // integer key that differs from the one mode 1 uses.
                    TooltipDefaults.TooltipPopup(db, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, p3.k_2.c(1905952188, new Consumer2(str, 1), composer), composer, (intValue & 14) | 805306368);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                TooltipContentScope db2 = (TooltipContentScope) variable;
                h3.s_2 composer2 = (h3.s_2) variable2;
                int intValue2 = ((Number) variable3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composer2.f(db2) : composer2.h(db2)) ?
                            4 : 2;
                }
                if (composer2.O(intValue2 & 1, (intValue2 & 19) != 18)) {
                    String str2 = this.text;
                    // Identical to mode 0 except for the key given to p3.k_2.c and the Consumer2
                    // tag, which is 2 here.
                    TooltipDefaults.TooltipPopup(db2, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, p3.k_2.c(-999924215, new Consumer2(str2, 2), composer2), composer2, (intValue2 & 14) | 805306368);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.e2_2 rowScope = (androidx.compose.foundation.layout.e2_2) variable;
                h3.s_2 composer3 = (h3.s_2) variable2;
                int intValue3 = ((Number) variable3).intValue();
                // Mask 17 keeps bits 0 and 4, and the second argument is false only for a masked
                // value of 16. Unlike the tooltip branches, this one has no preceding step that
                // fills in scope bits.
                if (composer3.O(intValue3 & 1, (intValue3 & 17) != 16)) {
                    String str3 = this.text;
                    SearchBarContent.TextLabel(str3, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.R();
                }
                // Breaking here reaches the shared return of Unit.INSTANCE below the switch.
                break;
        }
        return Unit.INSTANCE;
    }
}
