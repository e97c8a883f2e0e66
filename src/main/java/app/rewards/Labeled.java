/*
 * Base type with a public, mutable label that stays null until assigned.
 */
package app.rewards;

public abstract class Labeled {
    public String label;
}
