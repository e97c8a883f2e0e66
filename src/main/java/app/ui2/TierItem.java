package app.ui2;

/**
 * A rewards tier row of the rewards list: an unlocked tier (rewards the points allow) or a locked
 * one (rewards still out of reach).
 */
public abstract class TierItem {
}
