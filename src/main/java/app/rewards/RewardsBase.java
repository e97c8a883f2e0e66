/*
 * Empty abstract base; it declares no members for subclasses to inherit.
 */
package app.rewards;

public abstract class RewardsBase {
}
