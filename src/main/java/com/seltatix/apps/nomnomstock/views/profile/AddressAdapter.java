/*
 * Shows each saved delivery address in an AddressRowView and passes row gestures to the listener
 * given at construction. The edit-mode flag drives two things: binding, which shows or hides each
 * row's delete icon, and the tap handler, which reports taps only while the flag is set. Long
 * presses are reported in either mode. The list is held as passed in, so whoever changes it must
 * notify this adapter.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

import java.util.List;

/**
 * The member's saved delivery addresses. In edit mode a tap deletes (onItemClick); a long press
 * starts editing (onItemLongClick).
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    public interface AddressClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final Activity activity;
    private final AddressClickListener listener;
    private final List<DeliveryAddress> addresses;
    private boolean editMode;

    public AddressAdapter(Activity activity, AddressClickListener listener, List<DeliveryAddress> addresses) {
        this.activity = activity;
        this.listener = listener;
        this.addresses = addresses;
    }

    /**
     * Rebinds every row so each delete icon follows the new mode at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(new AddressRowView(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        holder.row.bind(addresses.get(position), editMode);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty, so no row is ever bound from it.
        return addresses == null ? 0 : addresses.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        final AddressRowView row;

        AddressViewHolder(AddressRowView row) {
            super(row);
            this.row = row;
            row.setOnClickListener(v -> {
                // NO_POSITION comes back while the row's place is pending, for example right after
                // an item is removed and before the next layout; such gestures are dropped.
                int position = getAdapterPosition();
                if (editMode && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position);
                }
            });
            row.setOnLongClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemLongClick(v, position);
                }
                // Returning true consumes the long press, so the same gesture does not also fire
                // the tap handler.
                return true;
            });
        }
    }
}
