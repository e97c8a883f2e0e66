/*
 * Placement callback that receives a PlacementScope and positions its stored items in one of three
 * ways, chosen by variant. Variant 0 places each placeable at the origin, and the default variant
 * does the same with placeRelative. Variant 1 treats the items as MeasuredItem objects and places
 * each item's placeables at their recorded offsets, shifted by the item's visual offset. Every
 * variant returns Unit.
 */
package app.compat.util;

import java.util.ArrayList;
import java.util.List;

import checks.Errors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import layout.Placeable;
import layout.PlacementScope;
import pager.MeasuredItem;
import units.IntOffsets;

public final class PlacementAction implements Function1 {
    public final int variant;
    /**
     * Holds Placeable objects for variant 0 and the default variant, and MeasuredItem objects for
     * variant 1.
     */
    public final ArrayList items;

    public PlacementAction(int variant, ArrayList arrayList) {
        this.variant = variant;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    PlacementScope.place(scope, (Placeable) arrayList.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    MeasuredItem item = (MeasuredItem) arrayList.get(i);
                    List placeables = item.placeables;
                    boolean relative = item.relative;
                    // A position still at Integer.MIN_VALUE means the item was never positioned,
                    // which is reported through Errors.illegalState before placing.
                    if (item.position == Integer.MIN_VALUE) {
                        Errors.illegalState("position() should be called first");
                    }
                    int count = placeables.size();
                    for (int j = 0; j < count; j++) {
                        Placeable placeable = (Placeable) placeables.get(j);
                        // offsets holds x and y of each placeable as consecutive pairs
                        int[] offsets = item.offsets;
                        // Placeable j reads its x from offsets[2j] and its y from offsets[2j+1];
                        // for j = 1 these are offsets[2] and offsets[3].
                        int index = j * 2;
                        int x = offsets[index];
                        // Puts x in the high 32 bits and y in the low 32 bits, masking y so a
                        // negative y cannot spread sign bits into x. The packed point is then
                        // shifted by the item's visual offset.
                        long offset = IntOffsets.plus(offsets[index + 1] & 0xffffffffL | (long) x << 32, item.visualOffset);
                        // The item's relative flag chooses placeRelativeAt, the
                        // layout-direction-aware form, over plain placeAt.
                        if (relative) {
                            PlacementScope.placeRelativeAt(scope, placeable, offset);
                        } else {
                            PlacementScope.placeAt(scope, placeable, offset);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    PlacementScope.placeRelative(scope, (Placeable) arrayList.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
