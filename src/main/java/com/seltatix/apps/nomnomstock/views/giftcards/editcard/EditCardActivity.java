/*
 * Lets the user rename a stored-value card and choose a new design for it, then saves both. The
 * card comes in as a Parceler-wrapped extra under "card", and getCard unwraps it again on each
 * call. The design adapter is a CardDesignEditor, which also holds the edited name.
 * updateDoneButton enables the done button only when hasChanges finds a new name or design.
 * Tapping the button sends the update behind a loading dialog.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.editcard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.BaseSelectCardDesignActivity;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.CardDesignChooser;

import org.parceler.Parcels;

public class EditCardActivity extends BaseSelectCardDesignActivity
    implements CardDesignChooser.OnCardDesignSelectedListener {

  @BindView(R.id.background) ImageView background;
  @BindView(R.id.doneBtn) Button doneBtn;

  /**
   * The card is stored under the key "card", which must match the key getCard reads.
   */
  public static void launch (Activity activity, StoreValueCard card) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("card", Parcels.wrap(card));
    ActivityNavigator.start(activity, EditCardActivity.class, bundle);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_card);
    setToolbarTitle(getString(R.string.giftCardEditTitle));
    // This binds doneBtn, so it must run before the button is used below. afterSetup comes last
    // because it uses cardAdapter.
    ButterKnife.bind(this);
    setupRecyclerView();
    doneBtn.setActivated(true);
    afterSetup();
  }

  /**
   * getEditor casts cardAdapter back to CardDesignEditor, so any other adapter type here would
   * make that cast throw.
   */
  @Override protected void createAdapter () {
    cardAdapter = new CardDesignEditor(this, cardDesigns);
    cardAdapter.setOnCardDesignSelectedListener(this);
  }

  /**
   * After the views and adapters are set up, shows the card's name and refreshes the design list.
   */
  private void afterSetup () {
    StoreValueCard card = getCard();
    // With no card there is nothing to edit, so the screen closes before any view is filled in.
    if (card == null) {
      finish();
      return;
    }

    // set name
    final String cardString =
        (card.getCardName() != null && !card.getCardName().isEmpty()) ? card.getCardName()
            : getString(R.string.giftCardDefault);
    // A null or empty stored name shows the giftCardDefault text instead, so the editor never
    // starts blank.
    getEditor().setCardName(cardString);

    int selectedDesign = card.getDesignId();
    cardAdapter.notifyDataSetChanged();
  }

  @Override public void updateDoneButton (boolean changed) {
    // The caller's flag counts only when hasChanges agrees. If changed=true but the name and
    // design match the stored ones, it becomes false and disables the button.
    changed = hasChanges() ? changed : false;
    doneBtn.setClickable(changed);
    doneBtn.setEnabled(changed);
  }

  /**
   * The name counts as changed when it differs from the stored name or, with no stored name, when
   * the editor holds a non-empty name other than the default. A null selected design never counts
   * as a design change.
   */
  private boolean hasChanges () {
    StoreValueCard card = getCard();
    // A different name counts here only when both the stored name and the edited name are
    // non-null.
    boolean nameChanged = (card.getCardName() != null) && (getEditor().getCardName() != null) && (!card
        .getCardName()
        .equals(getEditor().getCardName()));
    // This handles a card with no stored name. Stored null with "Lunch" in the editor counts as a
    // change, but the default text that afterSetup puts in does not.
    boolean contentChanged = (card.getCardName() == null || card.getCardName().isEmpty())
        && (getEditor().getCardName() != null && !getEditor().getCardName().isEmpty())
        && !getEditor().getCardName().equals(getString(R.string.giftCardDefault));
    nameChanged = (nameChanged || contentChanged);
    // Designs are compared by id, so reselecting the stored design is not a change.
    boolean designChanged = (cardAdapter.getSelectedDesign() != null && card.getDesignId() != cardAdapter.getSelectedDesign().getDesignId());
    return (nameChanged || designChanged);
  }

  private StoreValueCard getCard () {
    Parcelable parcelable = ActivityNavigator.getExtras(this).getParcelable("card");
    StoreValueCard card = (StoreValueCard) Parcels.unwrap(parcelable);
    return card;
  }

  @OnClick(R.id.doneBtn) public void onClick () {
    final StoreValueCard card = getCard();

    LoadingDialog.show(this, getString(R.string.pleaseWait));
    AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
      @Override public void run ()
          throws Exception {
        cardAdapter.getSelectedDesign();
        // The name and the design as the editor holds them; an unchosen design keeps the card's.
        StoreValueCardDesign design = cardAdapter.getSelectedDesign();
        OrderManager.getInstance().updateCard(card.getCardNumber(), getEditor().getCardName(),
            design == null ? card.getDesignId() : design.getDesignId());
      }
    }, new AsyncTasks.CompletionCallback() {
      // The loading dialog closes on both outcomes. A non-null exception keeps the screen open and
      // shows the error; otherwise the screen goes back.
      @Override public void run (Exception ex) {
        LoadingDialog.dismiss();
        if (ex != null) {
          AppUtils.showError(EditCardActivity.this, ex);
        }
        else {
          onBackPressed();
        }
      }
    });
  }

  private CardDesignEditor getEditor () {
    // This cast holds because createAdapter always assigns a CardDesignEditor.
    return (CardDesignEditor) cardAdapter;
  }
}
