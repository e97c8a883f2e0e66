/*
 * Abstract base that only combines the d_2 and b_2 interfaces.
 */
package app.events;

import k9.b_2;

import v9.d_2;

public abstract class BaseEventListener implements d_2, b_2 {
}
