/*
 * Robolectric tests drive the legacy app's loyalty screens against local stub servers: the
 * check-in list, buying and transferring gift cards, the receipt scanner's hand-entry path and
 * reward detail. The servers start once for the class and are shared by every test. Before each
 * test the session is reset and a new member is signed up through LegacyTestSupport, and after
 * each one LoadingDialog.dismiss is called. Screens are built with Robolectric activity
 * controllers and driven with tap and waitUntil, which run the main looper. A move between screens
 * is followed by reading the intent Robolectric recorded and building the next activity from it.
 */
package legacy

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.NomNomCoreSDK.managers.OrderManager
import com.seltatix.NomNomCoreSDK.managers.SessionManager
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.R
import com.seltatix.apps.nomnomstock.views.checkin.CheckInHomeFragment
import com.seltatix.apps.nomnomstock.views.checkin.scan.EnterCodeManuallyActivity
import com.seltatix.apps.nomnomstock.views.checkin.scan.ScanReceiptActivity
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity
import com.seltatix.apps.nomnomstock.views.rewards.RewardDetailActivity
import android.widget.RadioButton
import com.seltatix.apps.nomnomstock.views.giftcards.reload.SelectLoadAmountActivity
import com.seltatix.apps.nomnomstock.views.giftcards.transfercard.GiftCardPurchaseSuccessActivity
import com.seltatix.apps.nomnomstock.views.giftcards.transfercard.SelectGiftCardDesignActivity
import com.seltatix.apps.nomnomstock.views.giftcards.transfercard.SelectTransferCardActivity
import com.seltatix.apps.nomnomstock.views.giftcards.transfercard.SendGiftCardActivity
import com.seltatix.apps.nomnomstock.views.giftcards.transfercard.TransferGiftCardActivity
import legacy.LegacyTestSupport.tap
import legacy.LegacyTestSupport.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The legacy app's loyalty jobs: see the points and the rewards they buy, check in with the
 * member's code, add a gift card and rename it; through its own screens against the legacy servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NomNomApplication::class)
class LegacyLoyaltyJobsTest {

    /**
     * The servers are kept in the companion so one set serves all tests in the class; the field is
     * lateinit because it is assigned only in startServers.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // startServers also sets the system properties that point the SDK at these servers, so
            // it has to run before any screen is built.
            servers = LegacyTestSupport.startServers()
        }

        /**
         * Runs once after the last test and closes the servers the class opened.
         */
        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    /**
     * Each test gets its own member, whose email holds a random UUID.
     */
    @Before
    fun signedIn() {
        // Runs first so that Firebase and Picasso are set up and any earlier session is logged out
        // before newMember signs up.
        LegacyTestSupport.signedOut()
        LegacyTestSupport.newMember("Robin")
    }

    /**
     * Runs after every test, including failed ones.
     */
    @After
    fun noLoadingDialogLeft() = LoadingDialog.dismiss()

    /** A screen of the dashboard, shown in a plain activity of the app. */
    private fun show(fragment: Fragment): BaseActivity {
        // setup() takes the host through create, start and resume, so it has a window before the
        // fragment is added.
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's view exists when show returns
        // and requireView works straight away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    /**
     * Collects the text of every TextView below view depth-first, in child order. The recursive
     * calls share the into list, and EditText counts because it is a TextView.
     */
    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    /**
     * getChildAt on a RecyclerView finds nothing until the list has been measured and laid out, so
     * the list is given a fixed 1080 by 4000 px area, tall enough for the rows the tests read.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun checkInShowsTheMembersCodeAndCards() {
        val saved = com.seltatix.NomNomCoreSDK.Models.StoreValueCard()
        saved.cardNumber = "6006491100001234"
        saved.cardPin = "4321"
        // The card is saved before the screen opens, so the list has a card row after the member's
        // own row.
        OrderManager.getInstance().saveCard(saved)
        val checkIn = CheckInHomeFragment()
        show(checkIn)
        val list = checkIn.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The adapter fills once the servers answer, and more than one item means the code row
        // plus at least one card.
        waitUntil("the member's cards") { (list.adapter?.itemCount ?: 0) > 1 }
        // Layout happens only after the items exist; otherwise there would be no child views to
        // read.
        laidOut(list)
        val code = SessionManager.getInstance().currentUser.qrCode
        assertTrue(code.isNotEmpty())
        // Row 0 carries the member's QR code as its content description. Row 1 must mention the
        // saved card's last four digits, 1234; its description is also the failure message.
        assertEquals(code, list.getChildAt(0).contentDescription.toString())
        assertTrue(list.getChildAt(1).contentDescription.toString(), list.getChildAt(1).contentDescription.toString().contains("1234"))
    }

    /**
     * Returns the first TextView, depth-first, whose text equals text exactly, or null; a caller's
     * !! then fails the test.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The screen a screen opened for a result (taken off both of Robolectric's lists of started screens). */
    private fun startedForResult(activity: Activity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        val started = shadowOf(activity).nextStartedActivityForResult
        // Robolectric records a start for a result in both queues, so this call drains the plain
        // queue too. A later nextStartedActivity on the same activity then does not return this
        // intent again.
        shadowOf(activity).nextStartedActivity
        return started
    }

    @Test
    fun giftCardIsBoughtWithTheChosenDesignAndAmount() {
        val send = Robolectric.buildActivity(SendGiftCardActivity::class.java).setup().get()
        tap(send.findViewById<View>(R.id.buyNewCardBtn)!!)
        // toDesigns is kept because its intent is needed again when the result is handed back to
        // send.
        val toDesigns = startedForResult(send)
        assertEquals(SelectGiftCardDesignActivity::class.java.name, toDesigns.intent.component!!.className)

        val designs = Robolectric.buildActivity(SelectGiftCardDesignActivity::class.java, toDesigns.intent).setup().get()
        val grid = designs.findViewById<RecyclerView>(R.id.chooseRecyclerView)!!
        // More than two designs have to load so that index 2 exists.
        waitUntil("the card designs") { (grid.adapter?.itemCount ?: 0) > 2 }
        // Done does nothing until a design is chosen.
        tap(designs.findViewById<View>(R.id.doneBtn)!!)
        // null shows that Done started nothing while no design was chosen.
        assertEquals(null, shadowOf(designs).nextStartedActivity)
        // Taps the design at index 2; the bought card is then expected to have designId 2.
        tap(laidOut(grid).getChildAt(2))
        tap(designs.findViewById<View>(R.id.doneBtn)!!)
        val toAmount = startedForResult(designs)
        assertEquals(SelectLoadAmountActivity::class.java.name, toAmount.intent.component!!.className)

        val amount = Robolectric.buildActivity(SelectLoadAmountActivity::class.java, toAmount.intent).setup().get()
        // Picks the radio button whose view id is 50; the bought card's balance is later expected
        // to be 50.0.
        tap(amount.findViewById<RadioButton>(50)!!)
        // The confirming control is found by its shown string rather than by an id.
        tap(findText(amount.window.decorView, amount.getString(R.string.giftCardCreateDone))!!)
        // The purchase goes through the servers, so the test waits until the amount screen
        // finishes.
        waitUntil("the bought card") { amount.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(amount).resultCode)
        // single() fails if the purchase saved no card or more than one.
        val card = OrderManager.getInstance().cards.single()
        assertEquals(2, card.designId)
        assertEquals(50.0, card.balance, 0.001)

        // The card comes back through the design screen to the send screen, which shows the success screen.
        shadowOf(designs).receiveResult(toAmount.intent, Activity.RESULT_OK, shadowOf(amount).resultIntent)
        assertTrue(designs.isFinishing)
        // The design screen's own result is then passed to the send screen in the same way.
        shadowOf(send).receiveResult(toDesigns.intent, Activity.RESULT_OK, shadowOf(designs).resultIntent)
        // The success screen is started plainly, not for a result.
        val toSuccess = shadowOf(send).nextStartedActivity
        assertEquals(GiftCardPurchaseSuccessActivity::class.java.name, toSuccess.component!!.className)
        val success = Robolectric.buildActivity(GiftCardPurchaseSuccessActivity::class.java, toSuccess).setup().get()
        val shown = success.findViewById<TextView>(R.id.successText)!!.text.toString()
        // The amount appears formatted at the end of the text, here "$50.00".
        assertTrue(shown, shown.endsWith("$50.00"))
        tap(success.findViewById<View>(R.id.doneBtn)!!)
        assertTrue(success.isFinishing)
    }

    @Test
    fun giftCardChosenForTransferNeedsARecipient() {
        val saved = com.seltatix.NomNomCoreSDK.Models.StoreValueCard()
        saved.cardNumber = "6006491100005678"
        saved.cardPin = "8765"
        // A card ending in 5678 is saved so that the transfer list has a row to pick.
        OrderManager.getInstance().saveCard(saved)
        val select = Robolectric.buildActivity(SelectTransferCardActivity::class.java).setup().get()
        val scroll = select.findViewById<ViewGroup>(R.id.scrollView)!!
        // The list is filled once the servers answer; the test waits until some text holds 5678.
        waitUntil("the card list") { texts(scroll).any { it.contains("5678") } }
        // Taps the first child of the scroll view's first child, the first card row.
        tap((scroll.getChildAt(0) as ViewGroup).getChildAt(0))
        val open = shadowOf(select).nextStartedActivity
        assertEquals(TransferGiftCardActivity::class.java.name, open.component!!.className)

        val transfer = Robolectric.buildActivity(TransferGiftCardActivity::class.java, open).setup().get()
        // The card name ends in the last three digits of the number, 678.
        assertTrue(transfer.findViewById<TextView>(R.id.cardName)!!.text.toString().endsWith("678"))
        val balance = OrderManager.getInstance().cards.single().balance
        // The expected text is a dollar sign plus the balance at two decimals in the US locale, so
        // a balance of 25.0 must show as "$25.00".
        assertEquals("$" + String.format(java.util.Locale.US, "%.2f", balance), transfer.findViewById<TextView>(R.id.cardAmount)!!.text.toString())
        // With no recipient the field says so.
        tap(transfer.findViewById<View>(R.id.transferNow)!!)
        // error is compared as text; with no error set, the ?. yields null and the assertion
        // fails.
        assertEquals(transfer.getString(R.string.giftCardTransferNeedRecipient), transfer.findViewById<EditText>(R.id.recipientEmailOrNumber)!!.error?.toString())
        transfer.findViewById<EditText>(R.id.recipientEmailOrNumber)!!.setText("friend@example.com")
        tap(transfer.findViewById<View>(R.id.transferNow)!!)
        // With a recipient filled in, the screen must not be finishing right after the tap.
        assertFalse(transfer.isFinishing)
    }

    @Test
    fun receiptScannerOffersTheCodeByHand() {
        // The member has let the app use the camera.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(ScanReceiptActivity::class.java).setup().get()
        tap(scan.findViewById<View>(R.id.enterManually)!!)
        // The scanner finishes as it hands over to manual entry.
        assertTrue(scan.isFinishing)
        val byHand = shadowOf(scan).nextStartedActivity
        assertEquals(EnterCodeManuallyActivity::class.java.name, byHand.component!!.className)
        val manual = Robolectric.buildActivity(EnterCodeManuallyActivity::class.java, byHand).setup().get()
        tap(manual.findViewById<View>(R.id.doneBtn)!!)
        assertTrue(manual.isFinishing)

        // Closing the scanner leaves it without opening anything.
        val again = Robolectric.buildActivity(ScanReceiptActivity::class.java).setup().get()
        tap(again.findViewById<View>(R.id.closeBtn)!!)
        assertTrue(again.isFinishing)
        // null shows that closing started no other screen.
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    fun rewardDetailShowsTheRewardAndItsCode() {
        // Takes the first reward from the OriginalData source; first() throws if there are none.
        val reward = com.seltatix.NomNomCoreSDK.Managers.LoyaltyRewardManager.getInstance()
            .getRewards(com.seltatix.NomNomCoreSDK.Enums.DataSource.OriginalData).first()
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), RewardDetailActivity::class.java)
        // The reward is wrapped with Parceler under the "loyaltyReward" key.
        intent.putExtra("loyaltyReward", org.parceler.Parcels.wrap(reward))
        val detail = Robolectric.buildActivity(RewardDetailActivity::class.java, intent).setup().get()
        assertEquals(reward.name, detail.findViewById<TextView>(R.id.rewardName)!!.text.toString())
        assertEquals(reward.description, detail.findViewById<TextView>(R.id.rewardMessage)!!.text.toString())
        // The code the store scans: the member's code and the reward's id.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.qrCode)!!.visibility)
    }
}
