/*
 * Serializable event kinds; reordering the constants changes their ordinals. PUBLICATION mode lets
 * concurrent first reads each run the factory, but all of them see one published value.
 */
package app.tasks2;

import com.segment.analytics.kotlin.core.EventType$Companion;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum EventType {
    Track,
    Screen,
    Alias,
    Identify,
    Group;

    public static final EventType$Companion Companion;
    public static final Object lazyValue;

    static {
        Companion = new EventType$Companion();
        lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AnimationListener.SERIALIZER_FACTORY);
    }
}
