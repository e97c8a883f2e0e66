/*
 * Places a map marker during composition. Function a fills in defaults, presets change bits and
 * calls b. Function b completes one 3-bit change slot per argument, rebuilds a y0_2 factory when
 * anything marks it stale, and feeds each property to j_2.n. Each function then stores a z0_2 or
 * x0_2 built from its arguments on the object composer.r returns, when that object is non-null.
 */
package app.maps;

import app.coroutines.x_2;

import app.callbacks.a1_2;
import app.callbacks.d1_2;
import app.callbacks.r_2;
import app.callbacks.x0_2;
import app.callbacks.y0_2;
import app.callbacks.z0_2;

import app.experiment.i_2;

import com.google.android.gms.maps.model.LatLng;

import h3.j_2;
import h3.o_2;
import h3.q1_2;
import h3.q2_2;
import h3.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class MarkerKt {
    public static final void a(d1_2 markerState, String title, float alpha, long anchor, cm.b_2 icon, long infoWindowAnchor, boolean visible, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, s_2 composer, int changed) {
        composer.Z(122922304);
        // Slot k occupies bits 3k+1 to 3k+3, and bit 0 is separate. The constant 0x361b0 fills
        // slots 1, 2, 4 and 5, and 0x36c00000 fills slots 7, 8 and 9, so b finds those slots
        // nonzero and skips its checks. Only markerState (slot 0) and icon (slot 6) are tested
        // here, and anchor's slot 3 keeps whatever changed carried.
        int dirty = changed | (composer.f(markerState) ? 4 : 2) | 0x361b0 | (composer.f(icon) ? 1048576 : 524288) | 0x36c00000;
        // 0xdb0db6 fills slots 0-3 and 5-7 of dirty1, and only onClick in slot 4 is tested (16384
        // versus 8192).
        int dirty1 = (composer.h(onClick) ? 16384 : 8192) | 0xdb0db6;
        String currentTitle;
        Function1 currentOnInfoWindowClose;
        Function1 currentOnInfoWindowLongClick;
        Function1 currentOnInfoWindowClick;
        // The mask keeps bit 0 and the low bit of each slot. 306783378 equals 0x12492492, so the
        // second argument is false only when every slot has its 2-bit set and bit 0 is clear.
        // Example: a slot holding 4 makes it true.
        if (composer.O(dirty & 1, (0x12492493 & dirty) != 306783378 || (0x492493 & dirty1) != 4793490)) {
            composer.T();
            // Defaults apply unless bit 0 of changed is set and composer.y() returns false.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                currentTitle = title;
                currentOnInfoWindowClick = onInfoWindowClick;
                currentOnInfoWindowClose = onInfoWindowClose;
                currentOnInfoWindowLongClick = onInfoWindowLongClick;
            } else {
                // Default info window anchor (0.5, 0.0), packed as two float bit patterns.
                infoWindowAnchor = (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                Object rememberedValue = composer.L();
                h3.f_2 empty = o_2.a;
                // Each callback is created only when composer.L() returns o_2.a, and is then
                // handed to composer.i0. Otherwise the returned object is reused.
                if (rememberedValue == empty) {
                    rememberedValue = new a3.b_2(27);
                    composer.i0(rememberedValue);
                }
                currentOnInfoWindowClick = (Function1) rememberedValue;
                Object rememberedValue2 = composer.L();
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new a3.b_2(28);
                    composer.i0(rememberedValue2);
                }
                currentOnInfoWindowClose = (Function1) rememberedValue2;
                Object rememberedValue3 = composer.L();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new a3.b_2(29);
                    composer.i0(rememberedValue3);
                }
                currentOnInfoWindowLongClick = (Function1) rememberedValue3;
                // This branch replaces the caller's title, alpha, visible, infoWindowAnchor and
                // three info-window callbacks. markerState, anchor, icon and onClick are kept.
                currentTitle = "";
                alpha = 1.0F;
                visible = true;
            }
            composer.q();
            // Bit 0 and bit 31 are cleared from dirty. Bit 0 and bits 25-31 are cleared from
            // dirty1.
            b(markerState, currentTitle, alpha, anchor, icon, infoWindowAnchor, visible, onClick, currentOnInfoWindowClick, currentOnInfoWindowClose, currentOnInfoWindowLongClick, composer, dirty & 0x7ffffffe, dirty1 & 0x1fffffe);
        } else {
            composer.R();
            currentTitle = title;
            currentOnInfoWindowClick = onInfoWindowClick;
            currentOnInfoWindowClose = onInfoWindowClose;
            currentOnInfoWindowLongClick = onInfoWindowLongClick;
        }
        q1_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // z0_2 receives the possibly defaulted values but the original changed, not dirty.
            endRestartGroup.d = new z0_2(markerState, currentTitle, alpha, anchor, icon, infoWindowAnchor, visible, onClick, currentOnInfoWindowClick, currentOnInfoWindowClose, currentOnInfoWindowLongClick, changed);
        }
    }

    public static final void b(d1_2 markerState, String title, float alpha, long anchor, cm.b_2 icon, long infoWindowAnchor, boolean visible, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, s_2 composer, int changed, int changed1) {
        Boolean falseValue = false;
        Float zeroValue = 0.0F;
        composer.Z(1052021632);
        i_2 applier = composer.a;
        int notChanged0 = 2;
        int dirtyPart;
        // Each slot still zero is filled by a composer check: the higher value (4, 32, 256...)
        // when it returns true, otherwise the notChanged value. Example: title's slot is empty and
        // composer.f(title) is true, so 32 is added.
        if ((changed & 6) == 0) {
            dirtyPart = changed | (composer.f(markerState) ? 4 : 2);
        } else {
            dirtyPart = changed;
        }
        int notChanged1 = 16;
        if ((changed & 0x30) == 0) {
            dirtyPart |= composer.f(title) ? 32 : 16;
        }
        int notChanged2 = 128;
        if ((changed & 0x180) == 0) {
            dirtyPart |= composer.c(alpha) ? 256 : 128;
        }
        int notChanged3 = 1024;
        if ((changed & 0xc00) == 0) {
            dirtyPart |= composer.e(anchor) ? 2048 : 1024;
        }
        int notChanged4 = 8192;
        if ((changed & 0x6000) == 0) {
            // Slots 4, 5, 8 and 9 here, and slots 0, 1 and 3 of dirty1, test fixed values (false,
            // 0.0F, null) instead of parameters.
            dirtyPart |= composer.g(false) ? 16384 : 8192;
        }
        int notChanged5 = 65536;
        if ((changed & 0x30000) == 0) {
            dirtyPart |= composer.g(false) ? 131072 : 65536;
        }
        int notChanged6 = 524288;
        if ((changed & 0x180000) == 0) {
            dirtyPart |= composer.f(icon) ? 1048576 : 524288;
        }
        int notChanged7 = 4194304;
        if ((changed & 0xc00000) == 0) {
            dirtyPart |= composer.e(infoWindowAnchor) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyPart |= composer.c(0.0F) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? dirtyPart | (composer.f(null) ? 536870912 : 268435456) : dirtyPart;
        int dirty1Part;
        if ((changed1 & 6) == 0) {
            dirty1Part = changed1 | (composer.h(null) ? 4 : notChanged0);
        } else {
            dirty1Part = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1Part |= composer.f(null) ? 32 : notChanged1;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1Part |= composer.g(visible) ? 256 : notChanged2;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1Part |= composer.c(0.0F) ? 2048 : notChanged3;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1Part |= composer.h(onClick) ? 16384 : notChanged4;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1Part |= composer.h(onInfoWindowClick) ? 131072 : notChanged5;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1Part |= composer.h(onInfoWindowClose) ? 1048576 : notChanged6;
        }
        // 0x36000000 presets dirty1 slots 8 and 9, which no argument fills.
        int dirty1 = ((changed1 & 0xc00000) == 0 ? dirty1Part | (composer.h(onInfoWindowLongClick) ? 8388608 : notChanged7) : dirty1Part) | 0x36000000;
        // dirty1 is checked against the full ten-slot mask, unlike in a.
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            composer.T();
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
            }
            composer.q();
            r_2 currentListener;
            if (applier instanceof r_2) {
                currentListener = (r_2) applier;
            } else {
                currentListener = null;
            }
            androidx.compose.runtime.a_2 compositionContext = j_2.k(composer);
            // The flag is true when a slot holds its 4-pattern (for title, (dirty & 0x70) == 32)
            // or a composer.h check passes. Because | does not short-circuit, every composer.h
            // call runs each time. For the markerState slot, 0 defers to composer.f, 4 gives true,
            // and 2 or 6 give false (0^6=6 exceeds 4; 2^6=4 and 6^6=0 do not).
            boolean invalid = (0xe000000 & dirty) == 67108864 | (composer.h(currentListener) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256
                    | (dirty & 0x1c00) == 2048 | (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072
                    | (dirty & 0x380000) == 1048576 | (0x1c00000 & dirty) == 8388608
                    | ((dirty & 0xe ^ 6) > 4 && composer.f(markerState) || (dirty & 6) == 4)) | (0x70000000 & dirty) == 536870912
                    | (dirty1 & 0x70) == 32 | (dirty1 & 0x380) == 256 | (dirty1 & 0x1c00) == 2048 | composer.h(null) | composer.h(compositionContext)
                    | (dirty1 & 0xe000) == 16384 | (dirty1 & 0x70000) == 131072 | (dirty1 & 0x380000) == 1048576
                    | (0x1c00000 & dirty1) == 8388608 | (0xe000000 & dirty1) == 67108864 | (dirty1 & 0x70000000) == 536870912;
            Object rememberedValue = composer.L();
            // The y0_2 is built with currentListener before the applier check below, so it can
            // hold null.
            if (invalid || rememberedValue == o_2.a) {
                rememberedValue = new y0_2(currentListener, compositionContext, markerState, onClick, onInfoWindowClick, onInfoWindowClose, onInfoWindowLongClick, title, alpha, anchor, icon, infoWindowAnchor, visible);
                composer.i0(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // Markers can only be placed under a map applier.
            if (!(applier instanceof r_2)) {
                // If j_2.h() returns, throw null raises NullPointerException, so nothing below
                // runs for another applier type.
                j_2.h();
                throw null;
            }
            composer.S(null, 125, 1, null);
            composer.r = true;
            if (composer.S) {
                composer.k(function0);
            } else {
                composer.l0();
            }
            // Push each property to the marker node.
            j_2.n(composer, onClick, new x_2(20, (byte) 0));
            j_2.n(composer, onInfoWindowClick, new x_2(21, (byte) 0));
            j_2.n(composer, onInfoWindowClose, new x_2(22, (byte) 0));
            j_2.n(composer, onInfoWindowLongClick, new x_2(23, (byte) 0));
            j_2.n(composer, null, new x_2(25, (byte) 0));
            j_2.n(composer, null, new x_2(15, (byte) 0));
            j_2.n(composer, alpha, new x_2(24, (byte) 0));
            j_2.n(composer, new b4.b_2(anchor), new x_2(26, (byte) 0));
            j_2.n(composer, falseValue, new x_2(27, (byte) 0));
            j_2.n(composer, falseValue, new x_2(28, (byte) 0));
            j_2.n(composer, icon, new x_2(29, (byte) 0));
            j_2.n(composer, new b4.b_2(infoWindowAnchor), new a1_2(0, (byte) 0));
            j_2.n(composer, (LatLng) ((q2_2) markerState.a).getValue(), new a1_2(1, (byte) 0));
            j_2.n(composer, zeroValue, new a1_2(2, (byte) 0));
            j_2.n(composer, null, new a1_2(3, (byte) 0));
            j_2.n(composer, null, new x_2(16, (byte) 0));
            j_2.n(composer, null, new x_2(17, (byte) 0));
            j_2.n(composer, visible, new x_2(18, (byte) 0));
            j_2.n(composer, zeroValue, new x_2(19, (byte) 0));
            composer.p(true);
        } else {
            composer.R();
        }
        q1_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // x0_2 receives the original changed and changed1, not the computed masks.
            endRestartGroup.d = new x0_2(markerState, title, alpha, anchor, icon, infoWindowAnchor, visible, onClick, onInfoWindowClick, onInfoWindowClose, onInfoWindowLongClick, changed, changed1);
        }
    }

    /**
     * Maps 0-13 to the next integer (13 gives 14). 14 and above, and any negative input, give 0.
     */
    public static int shiftIndex(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }
}
