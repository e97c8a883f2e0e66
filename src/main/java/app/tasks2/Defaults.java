/*
 * Two int constants, both zero; as compile-time constants they are inlined into their callers.
 */
package app.tasks2;

public abstract class Defaults {
    public static final int DEFAULT_RETRY_COUNT = 0;
    public static final int DEFAULT_TIMEOUT = 0;
}
