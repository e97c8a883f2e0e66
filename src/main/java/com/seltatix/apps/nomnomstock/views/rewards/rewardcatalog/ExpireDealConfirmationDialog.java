/*
 * Asks the user to confirm expiring a deal and reports the answer to the host activity through
 * ExpireConfirmListener. show stores a boolean close flag in the arguments, and the yes handler
 * passes that flag back unchanged. The not-now button only dismisses the dialog.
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

public class ExpireDealConfirmationDialog extends BaseDialogFragment
{
    public static void show(androidx.fragment.app.FragmentActivity activity, boolean close)
    {
        ExpireDealConfirmationDialog dialog = new ExpireDealConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("close",close);
        dialog.setArguments(bundle);
        // The simple class name is used as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), ExpireDealConfirmationDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_exp_deal_confirmation, container);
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

    @OnClick(R.id.yesButton)
    public void onYesButtonClicked()
    {
        // The host activity must implement ExpireConfirmListener, or the cast throws
        // ClassCastException. If getActivity() is null nothing is reported and the dialog stays
        // open, because dismissal happens only inside this check.
        ExpireConfirmListener listener = (ExpireConfirmListener) getActivity();
        if (listener != null)
        {
            listener.onExpireConfirmed(hasCloseFlag());
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.notNowButton)
    public void notNowButtonClicked()
    {
        dismissAllowingStateLoss();
    }

    private boolean hasCloseFlag()
    {
        Bundle args = getArguments();
        // Returns false when there are no arguments or the key is absent, for example when the
        // dialog was not created through show.
        return args != null && args.getBoolean("close");
    }

    public interface ExpireConfirmListener
    {
        void onExpireConfirmed(boolean clsoeDetail);
    }
}
