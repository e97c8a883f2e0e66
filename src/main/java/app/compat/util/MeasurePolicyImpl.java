/*
 * Stateless measure policy, shared through INSTANCE, that stacks its children. Each child is
 * measured with the incoming constraints unchanged. The layout then takes the largest child width
 * and the largest child height, and a PlacementAction places every child at 0,0. Intrinsic size
 * queries are delegated to the ComposeUtils defaults with this policy passed in.
 */
package app.compat.util;

import java.util.ArrayList;
import java.util.List;

import compose.ComposeUtils;
import layout.IntrinsicScope;
import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureRules;
import layout.MeasureScope;
import layout.Placeable;
import maps.EmptyMap;

public final class MeasurePolicyImpl implements MeasureRules {
    public static final MeasurePolicyImpl INSTANCE = new MeasurePolicyImpl();

    @Override
    public final int minIntrinsicWidth(IntrinsicScope receiver, List measurables, int i) {
        return ComposeUtils.defaultMinIntrinsicWidth(this, receiver, measurables, i);
    }

    @Override
    public final MeasureResult measure(MeasureScope receiver, List measurables, long j) {
        // The list is presized to the child count. With no children, both maxima stay 0 and the
        // layout is 0 by 0.
        ArrayList arrayList = new ArrayList<>(measurables.size());
        int size = measurables.size();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            Placeable p = ((Measurable) measurables.get(i3)).measure(j);
            // Width and height are maximised independently: for example, children of 40x10 and
            // 20x30 give a 40x30 layout.
            i = Math.max(i, p.width);
            i2 = Math.max(i2, p.height);
            arrayList.add(p);
        }
        // Variant 0 places each stored placeable at the origin, in list order.
        PlacementAction action = new PlacementAction(0, arrayList);
        return receiver.layout(i, i2, EmptyMap.INSTANCE, action);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope receiver, List measurables, int i) {
        return ComposeUtils.defaultMinIntrinsicHeight(this, receiver, measurables, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope receiver, List measurables, int i) {
        return ComposeUtils.defaultMaxIntrinsicWidth(this, receiver, measurables, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope receiver, List measurables, int i) {
        return ComposeUtils.defaultMaxIntrinsicHeight(this, receiver, measurables, i);
    }
}
