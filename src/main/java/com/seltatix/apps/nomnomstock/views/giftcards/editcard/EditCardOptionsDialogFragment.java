/*
 * Shows a bottom sheet of actions for one stored-value card: edit, delete, set as preferred,
 * transfer, merge or cancel. show passes the card as a Parceler-wrapped argument under
 * "storeValueCard", and getCard unwraps it each time it is needed. setupDialog inflates the sheet,
 * binds the buttons to onClick and registers a callback on the sheet's BottomSheetBehavior.
 * Closing works in two steps: dismissSheet hides the sheet, and that callback then dismisses the
 * fragment. Delete asks for confirmation and then runs as a background task behind a loading
 * dialog.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.editcard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.giftcards.mergecards.SelectMergeCardActivity;
import com.seltatix.apps.nomnomstock.views.giftcards.transfercard.TransferGiftCardActivity;

import logging.util.ErrorLogger;

import org.parceler.Parcels;

public class EditCardOptionsDialogFragment extends BottomSheetDialogFragment {

  /**
   * This is null when the sheet's container has no BottomSheetBehavior, and dismissSheet then does
   * nothing.
   */
  BottomSheetBehavior behavior;

  public static void show (FragmentActivity activity, StoreValueCard card) {
    // A missing activity or card shows nothing and raises no error.
    if (activity == null || card == null) {
      return;
    }
    BottomSheetDialogFragment dialogFragment = new EditCardOptionsDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable("storeValueCard", Parcels.wrap(card));
    dialogFragment.setArguments(args);
    dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getTag());
  }

  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    //get the content and inflate
    View contentView = View.inflate(getContext(), R.layout.edit_card_option_bottom_sheet, null);
    dialog.setContentView(contentView);
    ButterKnife.bind(this, contentView);

    //attach the state callback to the sheet's BottomSheetBehavior
    CoordinatorLayout.Behavior tempBehavior =
        ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
    // The inflated view's parent is the sheet container, and its CoordinatorLayout params carry
    // the behavior. Any behavior other than a BottomSheetBehavior is ignored.
    if (tempBehavior != null && (tempBehavior instanceof BottomSheetBehavior)) {
      behavior = (BottomSheetBehavior) tempBehavior;
      behavior.addBottomSheetCallback(bottomSheetCallback);
    }

    // Both calls run after binding and read the card from the arguments.
    initDeleteButton(contentView);

    updatePreferredVisibility(contentView);
  }

  @Override
  public void onDestroyView () {
    super.onDestroyView();
  }

  @OnClick({R.id.editCard, R.id.deleteCard, R.id.cancel, R.id.setAsPreferred, R.id.transferCard, R.id.mergeCard})
  public void onClick(View view) {
    FragmentActivity activity = getActivity();
    StoreValueCard card = getCard();
    // Taps are ignored when the fragment is detached, the activity is closing or no card was
    // passed.
    if (activity == null || activity.isFinishing() || card == null) {
      return;
    }
    switch (view.getId()) {
      case R.id.cancel:
        dismissSheet();
        break;
      case R.id.deleteCard:
        // Deletion runs only from the listener given here, after the user confirms, and it hides
        // the sheet first.
        AlertUtils.showAlert(getActivity(),
            getString(R.string.giftCardDeletePrompt),
            getString(R.string.giftCardDeleteText),
            getString(R.string.giftCardDeleteText),
            new DialogInterface.OnClickListener() {
              @Override public void onClick (DialogInterface dialogInterface, int i) {
                dismissSheet();
                deleteCard(card);
              }
            }, getString(R.string.confirmationCancel), null, true);
        break;
      case R.id.editCard:
        // The next screen starts before the sheet hides, while the fragment is still attached and
        // getActivity is non-null.
        EditCardActivity.launch(getActivity(), card);
        dismissSheet();
        break;
      case R.id.setAsPreferred:
        setAsPreferred(card);
        break;
      case R.id.transferCard:
        TransferGiftCardActivity.open(getActivity(), card);
        dismissSheet();
        break;
      case R.id.mergeCard:
        SelectMergeCardActivity.start(getActivity(), card);
        dismissSheet();
        break;
    }
  }

  private void setAsPreferred (StoreValueCard card) {
    dismissSheet();
    LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
  }

  private void deleteCard(StoreValueCard card) {
    // The activity is captured up front because getActivity returns null once the fragment is
    // detached, which can happen while the task runs.
    final FragmentActivity activity = getActivity();
    LoadingDialog.show(activity, getString(R.string.pleaseWait));
    AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
      @Override public void run ()
          throws Exception {
        // This posts back to the UI thread to dismiss the loading dialog and go back. The activity
        // check skips going back if the activity finished in the meantime.
        AsyncTasks.runOnUiThread(new AsyncTasks.CompletionCallback() {
          @Override public void run (Exception error) {
            LoadingDialog.dismiss();
            if (activity != null && !activity.isFinishing()) {
              activity.onBackPressed();
            }
          }
        });
      }
    }, new AsyncTasks.CompletionCallback() {
      // This dismisses the loading dialog again and shows the error if the task threw.
      @Override public void run (Exception error) {
        LoadingDialog.dismiss();
        if (error != null) {
          AppUtils.showError(activity, error);
        }
      }
    });
  }

  private void initDeleteButton(View contentView) {
    StoreValueCard card = getCard();
      if (card != null) {

        // Any exception from the lookup is logged and not rethrown, so sheet setup still
        // continues.
        try {
          View deleteView = contentView.findViewById(R.id.deleteCard);
        } catch (Exception ex) {
          ErrorLogger.log(ex);
        }
      }
  }

  private void updatePreferredVisibility(View contentView) {
    final View setAsPreferredButton = contentView.findViewById(R.id.setAsPreferred);
    StoreValueCard card = getCard();
    if (card != null) {
      // A preferred card hides the button: isPreferred() true gives 1 and GONE, false gives 0 and
      // VISIBLE. With no card, the visibility from the layout is kept.
      int isPreferred = (card != null) ? ((card.isPreferred()) ? 1 : 0) : 0;
      setAsPreferredButton.setVisibility((isPreferred == 1) ? View.GONE : View.VISIBLE);
    }

  }

  private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback
      = new BottomSheetBehavior.BottomSheetCallback() {

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
      if (newState == BottomSheetBehavior.STATE_HIDDEN) {
        // Hiding the sheet, by drag or by dismissSheet, ends the fragment. Allowing state loss
        // lets this happen even after the activity has saved its state.
        dismissAllowingStateLoss();
      }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
  };

  private void dismissSheet () {
    // Without a behavior, the sheet stays open.
    if (behavior != null) {
      behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
  }

  private StoreValueCard getCard () {
    // This assumes the arguments were set, as show does.
    Parcelable parcelable = getArguments().getParcelable("storeValueCard");
    StoreValueCard card = (StoreValueCard) Parcels.unwrap(parcelable);
    return card;
  }

}
