/*
 * Abstract direct Throwable subtype, so it is checked and escapes catch (Exception).
 */
package app.tasks2;

public abstract class AnalyticsException extends Throwable {
}
