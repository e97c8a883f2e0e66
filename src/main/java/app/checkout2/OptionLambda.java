/*
 * Packs the arguments of one of three calls into shared untyped slots and replays that call when
 * invoked with p1, cast to h3.s_2, and an Integer p2. Each constructor fixes kind, and invoke
 * casts first, second and third back to the types that constructor stored. The constructors and
 * branches must stay paired, or the casts throw ClassCastException.
 */
package app.checkout2;

import app.dialog.DialogContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionLambda implements Function2 {

    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int changedBits;
    public final int kind;

    /**
     * Here changedBits holds i, which kind 0 passes as renderStatusCard's first argument rather
     * than as a changed flag.
     */
    public OptionLambda(int i, int dummy, String type, String description, String imageUrl, boolean isPickup) {
        this.kind = 0;
        this.changedBits = i;
        this.flag = isPickup;
        this.first = type;
        this.second = description;
        this.third = imageUrl;
    }

    public OptionLambda(Function0 click, boolean enabled, w3.q_2 modifier, p3.f_2 content, int changed) {
        this.kind = 1;
        this.first = click;
        this.flag = enabled;
        this.second = modifier;
        this.third = content;
        this.changedBits = changed;
    }

    public OptionLambda(w3.q_2 modifier, p3.f_2 leading, p3.f_2 trailing, boolean selected, int changed) {
        this.kind = 2;
        this.first = modifier;
        this.second = leading;
        this.third = trailing;
        this.flag = selected;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                String type = (String)first;
                String description = (String)second;
                String imageUrl = (String)third;
                var composer = (h3.s_2)p1;
                ((Integer)p2).intValue();
                // Kind 0 passes h3.j_2.o(1) in this position. Kinds 1 and 2 instead set the lowest
                // bit of changedBits first.
                int changedFlag = h3.j_2.o(1);
                OrderStatusComposablesKt.renderStatusCard(changedBits, flag, type, description, imageUrl, composer, changedFlag);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 click = (Function0)first;
                w3.q_2 modifier = (w3.q_2)second;
                p3.f_2 content = (p3.f_2)third;
                var composer = (h3.s_2)p1;
                ((Integer)p2).intValue();
                int changedFlag = h3.j_2.o(changedBits | 1);
                e3.x3_2.o(click, flag, modifier, content, composer, changedFlag);
                return Unit.INSTANCE;
            }
            default: {
                w3.q_2 modifier = (w3.q_2)first;
                p3.f_2 content = (p3.f_2)second;
                // third holds the constructor's trailing value. The three slots reach
                // SheetContainer in constructor order: modifier, then leading, then trailing.
                p3.f_2 leading = (p3.f_2)third;
                var composer = (h3.s_2)p1;
                ((Integer)p2).intValue();
                int changedFlag = h3.j_2.o(changedBits | 1);
                DialogContent.SheetContainer(modifier, content, leading, flag, composer, changedFlag);
                return Unit.INSTANCE;
            }
        }
    }
}
