/*
 * Connects the two view fields of DeliverSelectStoreActivity to their layout views and later
 * releases them. The constructor looks up each view by id under the given root and casts it,
 * failing when a view is missing or of the wrong type. unbind nulls both fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.delivery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class DeliverSelectStoreActivity_ViewBinding implements Unbinder
{
    private DeliverSelectStoreActivity target;

    public DeliverSelectStoreActivity_ViewBinding(DeliverSelectStoreActivity target, View source)
    {
        this.target = target;

        target.storesFoundMessage = Utils.findRequiredViewAsType(source, R.id.storesFoundMessage, "field 'storesFoundMessage'", NomNomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }


    @Override
    public void unbind()
    {
        DeliverSelectStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storesFoundMessage = null;
        target.recyclerView = null;
    }
}
