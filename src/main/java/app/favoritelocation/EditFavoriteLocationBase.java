/*
 * Abstract base whose only state is a public, mutable title string.
 */
package app.favoritelocation;

public abstract class EditFavoriteLocationBase {
    public String title;
}
