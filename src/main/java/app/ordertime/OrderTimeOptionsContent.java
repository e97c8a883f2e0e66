/*
 * Composable content lambdas that list a Scheduled state's options as tappable themed surfaces.
 * caseIndex 0 walks selectedTimeOptions and passes the string time_option; any other index walks
 * selectedDateOptions and passes date_option. Each option pairs an OptionTextContent label with an
 * OptionSelectAction callback, whose index routes the tap to the state's time or date selector. An
 * empty list emits no surfaces.
 */
package app.ordertime;

import androidx.compose.ui.graphics.r0_2;
import androidx.compose.ui.platform.o0_2;

import app.compose2.SurfaceContent;
import app.network.ComposableLambda;
import app.network.StateUtils;

import modifier.ModifierCompanion;

import runtime.Composer;
import runtime.ComposerCompanion;

import theme.AppColorScheme;
import theme.AppThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderTimeOptionsContent implements Function2 {
    public final int caseIndex;
    public final Scheduled state;

    public OrderTimeOptionsContent(Scheduled scheduled, int i) {
        this.caseIndex = i;
        this.state = scheduled;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.caseIndex) {
            case 0: {
                Composer obj = (Composer) o1;
                int intValue = (Integer) o2;
                if (obj.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Scheduled state = this.state;
                    // One surface per entry, in list order; the cast is unchecked, so an element
                    // that is not a ValueLabel fails with ClassCastException when read.
                    for (ValueLabel valueLabel : (List<ValueLabel>) state.selectedTimeOptions) {
                        // The label lambda goes through StateUtils.remember under a fixed key;
                        // index 2 only picks one of OptionTextContent's identical branches.
                        ComposableLambda text = StateUtils.remember(738595869, new OptionTextContent(valueLabel, 2), obj);
                        // The non-short-circuit | makes both changed calls run on every pass, even
                        // when the first already reports a change.
                        boolean changed = obj.changed(state) | obj.changed(valueLabel);
                        Object rememberedValue = obj.rememberedValue();
                        // The callback is rebuilt only when the state or this option changed or
                        // nothing has been stored yet (Empty); otherwise the stored instance is
                        // reused. Index 1 routes taps to selectTime.
                        if (changed || rememberedValue == ComposerCompanion.Empty) {
                            rememberedValue = new OptionSelectAction(state, valueLabel, 1);
                            obj.updateRememberedValue(rememberedValue);
                        }
                        // The background color is read from the current theme's color scheme for
                        // each option and goes into the modifier together with the rectangle
                        // shape.
                        long backNeutralPrimaryBase = ((AppColorScheme) obj.consume(AppThemeKt.LocalColorScheme)).backNeutralPrimaryBase;
                        r0_2 rectangleShape = androidx.compose.ui.graphics.d0_2.b;
                        SurfaceContent.ThemedSurface(text, (Function0) rememberedValue,
                                o0_2.z(androidx.compose.foundation.q_2.g(ModifierCompanion.Default, backNeutralPrimaryBase, rectangleShape), "time_option"), false,
                                null, null, obj, 6);
                    }
                } else {
                    obj.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Scheduled state = this.state;
                    // Same flow as case 0 over the date options; OptionSelectAction index 0 routes
                    // taps to selectDate.
                    for (ValueLabel valueLabel2 : (List<ValueLabel>) state.selectedDateOptions) {
                        ComposableLambda text2 = StateUtils.remember(-611638234, new OptionTextContent(valueLabel2, 1), composer);
                        boolean changed2 = composer.changed(state) | composer.changed(valueLabel2);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == ComposerCompanion.Empty) {
                            rememberedValue2 = new OptionSelectAction(state, valueLabel2, 0);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        long backNeutralPrimaryBase2 = ((AppColorScheme) composer.consume(AppThemeKt.LocalColorScheme)).backNeutralPrimaryBase;
                        r0_2 rectangleShape2 = androidx.compose.ui.graphics.d0_2.b;
                        SurfaceContent.ThemedSurface(text2, (Function0) rememberedValue2,
                                o0_2.z(androidx.compose.foundation.q_2.g(ModifierCompanion.Default, backNeutralPrimaryBase2, rectangleShape2), "date_option"), false,
                                null, null, composer, 6);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
