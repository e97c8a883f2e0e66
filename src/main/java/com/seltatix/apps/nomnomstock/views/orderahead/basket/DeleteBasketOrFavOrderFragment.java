/*
 * Builds a bottom sheet in code with a fixed prompt, a subtitle naming the basket's favorite
 * order, and Delete and Cancel buttons. The sheet reads the basket from OrderManager once, when
 * its view is created.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Managers.OrderManager;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Utils.BroadcastHelper;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;

/**
 * Sheet shown when the basket was started from a favorite order. Deleting clears the basket only
 * (the favorite order stays saved) and broadcasts BasketDeleted, which closes the basket screen;
 * Cancel just closes the sheet.
 */
public class DeleteBasketOrFavOrderFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout sheet = new LinearLayout(getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dpToPx(16);
        sheet.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        Basket basket = OrderManager.getInstance().getBasket();
        // Falls back to an empty name when there is no basket or the basket has no favorite order,
        // so the subtitle still formats.
        String favoriteName = basket != null && basket.favoriteOrder != null ? basket.favoriteOrder.name : "";
        // The title is always the fixed delete prompt; the favorite's name appears only in the
        // subtitle.
        title.setText(getString(R.string.basketDeletePrompt));
        sheet.addView(title);

        TextView subtitle = new TextView(getContext());
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setText(getString(R.string.favorite_orders_delete_subtitle, favoriteName));
        sheet.addView(subtitle);

        Button delete = new Button(getContext());
        delete.setText(R.string.basketDeleteOrderText);
        delete.setOnClickListener(v -> {
            // The basket is deleted before the broadcast goes out, so receivers that then read
            // OrderManager already find it gone.
            OrderManager.getInstance().deleteBasket();
            BroadcastHelper.send(NomNomApplication.getInstance(), BroadcastEvent.BasketDeleted);
            dismiss();
        });
        sheet.addView(delete);

        Button cancel = new Button(getContext());
        cancel.setText(R.string.favorite_orders_cancel);
        // Dismisses the sheet without touching the basket or sending anything.
        cancel.setOnClickListener(v -> dismiss());
        sheet.addView(cancel);
        return sheet;
    }
}
