/*
 * Empty final class with only a public no-argument constructor.
 */
package app.tasks2;

public final class Placeholder {
    public Placeholder() {
    }
}
