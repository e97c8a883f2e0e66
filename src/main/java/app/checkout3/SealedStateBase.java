/*
 * Empty abstract base; ContactStateOption's seating constants extend it.
 */
package app.checkout3;

public abstract class SealedStateBase {
}
