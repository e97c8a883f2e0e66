/*
 * Binds each DeliveryAddress to an AddressRowView and routes taps to the listener. The single
 * selectionMode flag decides whether a plain tap is reported as a pick or as a tap in selection
 * mode, and it is also passed to each row's bind as its edit mode. The list is held as given, so
 * its owner changes it and notifies the adapter. A null list gives no rows.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.delivery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.apps.nomnomstock.views.profile.AddressRowView;

import java.util.List;

/**
 * Delivery addresses to order to. A tap picks the address (onAddressSelected), or in selection
 * mode deletes it (onAddressTap); a long press starts selection mode (onAddressLongPress).
 */
public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.AddressViewHolder> {

    public interface AddressClickListener {
        void onAddressSelected(View view, int position);

        void onAddressTap(View view, int position);

        void onAddressLongPress(View view, int position);
    }

    private final Activity activity;
    private final AddressClickListener listener;
    private final List<DeliveryAddress> addresses;
    /**
     * Read again at every tap, so a change applies to taps at once, while rows show it only after
     * the rebind that setSelectionMode requests.
     */
    private boolean selectionMode;

    public DeliveryAddressAdapter(Activity activity, AddressClickListener listener, List<DeliveryAddress> addresses) {
        this.activity = activity;
        this.listener = listener;
        this.addresses = addresses;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // A full data-set change is used because the edit state of every visible row depends on
        // this flag.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(new AddressRowView(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        holder.bind(addresses.get(position), selectionMode);
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        private final AddressRowView row;

        AddressViewHolder(AddressRowView row) {
            super(row);
            this.row = row;
            // The listeners are set once per holder and look up the current adapter position at
            // tap time, so a recycled row reports the address it now shows.
            row.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION means the row is being removed or the data changed before a new
                // layout; the tap is dropped rather than passing an invalid index.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (selectionMode) {
                    listener.onAddressTap(v, position);
                } else {
                    listener.onAddressSelected(v, position);
                }
            });
            row.setOnLongClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onAddressLongPress(v, position);
                }
                // The long press is always consumed, even when it is dropped, so no click follows
                // it.
                return true;
            });
        }

        void bind(DeliveryAddress address, boolean editMode) {
            row.bind(address, editMode);
        }
    }
}
