/*
 * Receives edit and delete requests, each carrying the TwoButtonBottomSheet it came from.
 */
package app.compose3;

public interface ItemListener {
    void onDelete(TwoButtonBottomSheet twoButtonBottomSheet);

    void onEdit(TwoButtonBottomSheet twoButtonBottomSheet);
}
