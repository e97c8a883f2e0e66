package androidx.compose.ui.platform;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import h3.ComposeBridge;

/**
 * InspectorValueInfo (with no inspector info) and the platform statics the shrinker merged into it:
 * w = rememberNestedScrollInteropConnection(), z = testTag(tag).
 */
public class o0_2 extends InspectorValueInfo {
    public o0_2() {
        super(InspectableValueKt.getNoInspectorInfo());
    }

    /** rememberNestedScrollInteropConnection() (the host view defaults to LocalView) */
    public static NestedScrollConnection w(Object composer) {
        return NestedScrollInteropConnectionKt.rememberNestedScrollInteropConnection(null, ComposeBridge.real(composer), 0, 1);
    }

    /** testTag */
    public static w3.q_2 z(Object modifier, String tag) {
        return w3.q_2.of(TestTagKt.testTag(w3.q_2.real(modifier), tag));
    }
}
