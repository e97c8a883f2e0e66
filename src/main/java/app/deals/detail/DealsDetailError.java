/*
 * Abstract cart event for deal-detail errors, carrying a mutable system error message.
 */
package app.deals.detail;

public abstract class DealsDetailError extends CartEvent {
    public String sysErrMsg;
}
