/*
 * Abstract base whose only state is a public, mutable title string.
 */
package app.dinein;

public abstract class DineInBaseModel {
    public String title;
}
