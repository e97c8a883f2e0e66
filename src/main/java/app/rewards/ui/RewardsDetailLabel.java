/*
 * Abstract holder of one mutable title string, null until assigned.
 */
package app.rewards.ui;

public abstract class RewardsDetailLabel {
    public String title;
}
