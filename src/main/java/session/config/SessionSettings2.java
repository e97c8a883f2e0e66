/*
 * Settings contract with boxed, possibly null enabled, timeout and scale getters. load takes a
 * Continuation, like a Kotlin suspend function seen from Java.
 */
package session.config;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface SessionSettings2 {
    
    Boolean isEnabled();
    
    Duration getTimeout();
    
    Double getScale();
    
    Object load(Continuation continuation);
}
