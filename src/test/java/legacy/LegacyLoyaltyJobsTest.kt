package legacy

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.NomNomCoreSDK.Services.CouponService
import com.seltatix.NomNomCoreSDK.managers.OrderManager
import com.seltatix.NomNomCoreSDK.managers.SessionManager
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.R
import com.seltatix.apps.nomnomstock.views.checkin.CheckInHomeFragment
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.importcard.AddExistingCardActivity
import com.seltatix.apps.nomnomstock.views.giftcards.editcard.EditCardActivity
import com.seltatix.apps.nomnomstock.views.giftcards.managecards.ManageCardsActivity
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.importcard.ImportSelectCardDesignActivity
import com.seltatix.apps.nomnomstock.views.points.PointsFragment
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.RewardsCatalogFragment
import legacy.LegacyTestSupport.tap
import legacy.LegacyTestSupport.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = LegacyTestSupport.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    @Before
    fun signedIn() {
        LegacyTestSupport.signedOut()
        LegacyTestSupport.newMember("Robin")
    }

    @After
    fun noLoadingDialogLeft() = LoadingDialog.dismiss()

    /** A screen of the dashboard, shown in a plain activity of the app. */
    private fun show(fragment: Fragment): BaseActivity {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun pointsShowTheBalanceAndTheCatalogTheRewards() {
        // A code the member entered (the sweepstakes screen's call) brings 50 points.
        CouponService.getInstance().submitCoupon("WELCOME50")
        val points = PointsFragment()
        show(points)
        val total = points.requireView().findViewById<TextView>(R.id.totalPoints)!!
        waitUntil("the points balance") { total.text.toString() == "50" }

        tap(points.requireView().findViewById<View>(R.id.rewardCatalog)!!)
        val catalog = points.childFragmentManager.fragments.filterIsInstance<RewardsCatalogFragment>().single()
        val list = catalog.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("the reward catalog") { (list.adapter?.itemCount ?: 0) > 0 }
        val shown = texts(laidOut(list))
        assertTrue(shown.toString(), shown.contains("Free Small Cone\n200 pts"))
        assertTrue(shown.toString(), shown.contains("Free Cheeseburger\n800 pts"))
    }

    @Test
    fun checkInShowsTheMembersCodeAndCards() {
        val saved = com.seltatix.NomNomCoreSDK.Models.StoreValueCard()
        saved.cardNumber = "6006491100001234"
        saved.cardPin = "4321"
        OrderManager.getInstance().saveCard(saved)
        val checkIn = CheckInHomeFragment()
        show(checkIn)
        val list = checkIn.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("the member's cards") { (list.adapter?.itemCount ?: 0) > 1 }
        laidOut(list)
        val code = SessionManager.getInstance().currentUser.qrCode
        assertTrue(code.isNotEmpty())
        assertEquals(code, list.getChildAt(0).contentDescription.toString())
        assertTrue(list.getChildAt(1).contentDescription.toString(), list.getChildAt(1).contentDescription.toString().contains("1234"))
    }

    @Test
    fun giftCardIsAddedWithItsDesign() {
        val add = Robolectric.buildActivity(AddExistingCardActivity::class.java).setup().get()
        // With both fields empty each says what it needs and the design step does not open.
        tap(add.findViewById<View>(R.id.addCard)!!)
        assertEquals(add.getString(R.string.validateNeedCardNumber), add.findViewById<EditText>(R.id.cardNumber)!!.error?.toString())
        assertEquals(add.getString(R.string.validateNeedPin), add.findViewById<EditText>(R.id.securityCode)!!.error?.toString())
        assertEquals(null, shadowOf(add).nextStartedActivity)

        add.findViewById<EditText>(R.id.cardNumber)!!.setText("6006 4911 2345 6789")
        add.findViewById<EditText>(R.id.securityCode)!!.setText("1234")
        tap(add.findViewById<View>(R.id.addCard)!!)
        val next = shadowOf(add).nextStartedActivity
        assertEquals(ImportSelectCardDesignActivity::class.java.name, next.component!!.className)

        val chooser = Robolectric.buildActivity(ImportSelectCardDesignActivity::class.java, next).setup().get()
        val designs = chooser.findViewById<RecyclerView>(R.id.chooseRecyclerView)!!
        waitUntil("the card designs") { (designs.adapter?.itemCount ?: 0) > 1 }
        tap(laidOut(designs).getChildAt(2))
        tap(chooser.findViewById<View>(R.id.doneBtn)!!)
        waitUntil("the saved card") { chooser.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        val card = OrderManager.getInstance().cards.single()
        assertEquals("6006491123456789", card.cardNumber)
        assertEquals(2, card.designId)
        assertEquals(44.0, card.balance, 0.001)

        // The card screen lists it with its balance; a tap opens it for editing.
        val manage = Robolectric.buildActivity(ManageCardsActivity::class.java).setup().get()
        val scroll = manage.findViewById<ViewGroup>(R.id.scrollView)!!
        waitUntil("the card list") { texts(scroll).any { it.contains("6789") } }
        val row = texts(scroll).single { it.contains("6789") }
        assertTrue(row, row.endsWith("$44.00"))
        tap((scroll.getChildAt(0) as ViewGroup).getChildAt(0))
        val edit = shadowOf(manage).nextStartedActivity
        assertEquals(EditCardActivity::class.java.name, edit.component!!.className)

        // Renamed on its screen, the card keeps the new name in the account.
        val editor = Robolectric.buildActivity(EditCardActivity::class.java, edit).setup().get()
        val grid = editor.findViewById<RecyclerView>(R.id.chooseRecyclerView)!!
        waitUntil("the card's designs") { (grid.adapter?.itemCount ?: 0) > 1 }
        (laidOut(grid).getChildAt(0) as EditText).setText("Birthday card")
        tap(editor.findViewById<View>(R.id.doneBtn)!!)
        waitUntil("the renamed card") { editor.isFinishing }
        assertEquals("Birthday card", OrderManager.getInstance().cards.single().cardName)
    }
}
