/*
 * Shared instance exposed to ResourceResolver implementers as its Companion field.
 */
package app.tasks2;

public final class Factory {
    public static final Factory INSTANCE = new Factory();

    public Factory() {
    }
}
