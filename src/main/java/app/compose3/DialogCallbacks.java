/*
 * Two no-argument callbacks, one for cancelling and one for confirming.
 */
package app.compose3;

public interface DialogCallbacks {
    void onCancel();

    void onConfirm();
}
