/*
 * Shows a two-button dialog whose confirm button notifies the parent fragment through
 * StoreSelectListener and then closes. The cancel button only closes it.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Views.BaseDialogFragment;
import com.seltatix.apps.nomnomstock.R;

public class DealStoreSelectErrorDialog extends BaseDialogFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_deal_store_select_error_dialog, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getDialogWidth()
    {
        return -2;
    }

    @Override
    protected int getDialogHeight()
    {
        return -2;
    }

    @OnClick(R.id.filterLocation)
    public void onYesButtonClicked()
    {
        // The parent fragment is cast without a type check, so a parent that does not implement
        // StoreSelectListener throws ClassCastException. With no parent fragment, the notification
        // is skipped and the dialog still closes.
        StoreSelectListener listener = (StoreSelectListener) getParentFragment();
        if (listener != null)
        {
            listener.onStoreSelectConfirmed();
        }
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel)
    public void cancelButtonClicked()
    {
        dismissAllowingStateLoss();
    }

    public interface StoreSelectListener
    {
        void onStoreSelectConfirmed();
    }
}
