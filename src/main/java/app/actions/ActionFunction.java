/*
 * Adapts a title, a subtitle and a q_2 value into a two-argument function that renders one of two
 * pieces of content, chosen by a variant fixed when the object is built. Instances from the
 * constructor taking title then subtitle get variant 1 and call
 * AddressResultsState.MessageContent. Instances from the constructor taking title, modifier,
 * subtitle get variant 0 and call CartResultError.Content. Every call returns Unit.
 */
package app.actions;

import app.location.search.AddressResultsState;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.CartResultError;

import w3.q_2;

public final class ActionFunction implements Function2 {
    public final int variant;
    public final q_2 modifier;
    public final int flags;
    public final String subtitle;
    public final String title;

    public ActionFunction(String title, String subtitle, q_2 modifier, int variant, int flags) {
        // Variant 1 sends every invoke call to the default branch,
        // AddressResultsState.MessageContent.
        this.variant = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i4;
        int i5 = this.variant;
        int i6 = this.flags;
        String str = this.title;
        String str2 = this.subtitle;
        q_2 modifier2 = this.modifier;
        // Both branches pass the same stored title, subtitle, modifier and flags; only the called
        // content function differs.
        switch (i5) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                i4 = j_2.o(1);
                CartResultError.Content(i4, i6, composer, str, str2, modifier2);
                break;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                i4 = j_2.o(1);
                AddressResultsState.MessageContent(i4, i6, composer2, str, str2, modifier2);
                break;
        }
        return Unit.INSTANCE;
    }

    public ActionFunction(String str, q_2 modifier2, String str2, int i4, int i5) {
        // Variant 0 sends invoke to CartResultError.Content; the fourth int argument is not kept.
        this.variant = 0;
        this.title = str;
        this.modifier = modifier2;
        this.subtitle = str2;
        this.flags = i5;
    }
}
