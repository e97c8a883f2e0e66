/*
 * Puts several unrelated two-argument callbacks into one class, each keyed by a kind number and
 * each working on the same captured MutableState. Kinds 0 and 1 treat the arguments as two
 * IntRects. They wrap the result of PositionCalculator.calculate in an a1_2 and write it into the
 * state. The other kinds treat the arguments as a Composer and a changed mask and emit UI. Kind 2
 * returns a painter, while kinds 3 and up draw buttons whose remembered click actions act on the
 * same state.
 */
package app.compose2;

import app.checkout5.PasswordFieldUi;
import app.rewards.ui2.ToggleStateAction;
import app.schedule.ScheduleDefaults;
import app.ui.deals.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import painter.PainterResource;
import runtime.BooleanState;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.MutableState;
import ui.Modifier2;
import ui.ModifierCompanion;
import unit.IntRect;

// Function2 lambdas over one captured state, selected by kind:
//   0, 1:  stores the value computed from two IntRects
//   2:     dropdown icon painter, expanded or collapsed depending on the state
//   3:     calendar icon button whose click toggles the state
//   other: PasswordFieldUi.renderTextButton bound to the state
public final class IconStateLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final MutableState state;

    public IconStateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                // The position is computed from the two rectangles in argument order. Kind 1 below
                // runs exactly the same steps.
                long position = PositionCalculator.calculate((IntRect) a, (IntRect) b);
                androidx.compose.ui.graphics.a1_2 value = new androidx.compose.ui.graphics.a1_2(position);
                MutableState cell = state;
                cell.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                long position = PositionCalculator.calculate((IntRect) a, (IntRect) b);
                androidx.compose.ui.graphics.a1_2 value = new androidx.compose.ui.graphics.a1_2(position);
                MutableState cell = state;
                cell.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c = (Composer) a;
                ((Integer) b).getClass();

                // Wraps both branches in an outer group, and gives each branch its own group with
                // a distinct key. This keeps the composer's slot layout different for the expanded
                // and collapsed paths.
                c.startGroup(727841280);

                // The state must be a BooleanState holding a Boolean here. A null value fails on
                // unboxing.
                boolean expanded = ((Boolean) ((BooleanState) state).getValue()).booleanValue();

                PainterResource result;
                if (expanded) {
                    c.startGroup(2124712029);
                    // Returns the painter for the expanded dropdown drawable. The other branch
                    // returns the collapsed one.
                    result = IconKt.iconResource(com.selnonex.dairyqueen.production.R.drawable.ic_dropdown_expanded, 0, c);
                    c.endGroup(false);
                } else {
                    c.startGroup(2124817894);
                    result = IconKt.iconResource(com.selnonex.dairyqueen.production.R.drawable.ic_dropdown, 0, c);
                    c.endGroup(false);
                }

                c.endGroup(false);
                return result;
            }
            case 3: {
                Composer c = (Composer) a;

                {
                    int mask = ((Integer) b).intValue();
                    // Runs the body when bit 0 of the mask is set, or when the low two bits are
                    // anything but 0b10. A mask of 2 therefore skips to the group end, while 0, 1
                    // or 3 render.
                    if (c.shouldExecute(mask & 1, (mask & 3) != 2)) {
                        MutableState cell = state;
                        boolean changed = c.changed(cell);
                        Object rv = c.rememberedValue();
                        // The click action is rebuilt whenever the composer sees the state object
                        // as changed, so it never keeps a stale state reference.
                        if (changed || rv == ComposerCompanion.EMPTY) {
                            rv = new ToggleStateAction(cell, 6);
                            c.updateRememberedValue(rv);
                        }
                        Function0 onClick = (Function0) rv;

                        Modifier2 mod = ModifierCompanion.DEFAULT;
                        // The constant mask and defaults integers are passed through to iconButton
                        // unchanged. The modifier is DEFAULT, extended with the "calendar_icon"
                        // string.
                        ComposeContentKt.iconButton(onClick,
                                androidx.compose.ui.platform.o0_2.z(mod, "calendar_icon"),
                                false, null, null,
                                ScheduleDefaults.calendarIconColors,
                                c, 1572912, 60);

                        return Unit.INSTANCE;
                    }

                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) a;
                {
                    int mask = ((Integer) b).intValue();
                    if (c.shouldExecute(mask & 1, (mask & 3) != 2)) {
                        MutableState cell = state;
                        // The current Boolean is read on every execution. It is passed to
                        // renderTextButton as its last argument.
                        boolean passed = ((Boolean) cell.getValue()).booleanValue();
                        Object rv = c.rememberedValue();
                        // Unlike kind 3, the action is created only once per slot, when the slot
                        // is still EMPTY, and is not rebuilt if the state object changes later.
                        if (rv == ComposerCompanion.EMPTY) {
                            rv = new ToggleStateAction(cell, 10);
                            c.updateRememberedValue(rv);
                        }
                        PasswordFieldUi.renderTextButton(48, c, (Function0) rv, passed);

                        return Unit.INSTANCE;
                    }

                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
