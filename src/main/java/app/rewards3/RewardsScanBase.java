/*
 * Empty abstract class that declares no members and no constructor.
 */
package app.rewards3;

public abstract class RewardsScanBase {
}
