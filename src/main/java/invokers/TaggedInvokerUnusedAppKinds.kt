package invokers

import com.selnonex.dairyqueen.features.dispatch.scheduleahead.ScheduleAheadFragment
import com.selnonex.dairyqueen.features.mydq.privacychoices.PrivacyChoicesFragment
import app.ui.deals.NavControllerFinder

/*
 * Cut verbatim from TaggedInvoker.kt (hmerged): back actions of ScheduleAheadFragment (9) and
 * PrivacyChoicesFragment (21). App code that nothing constructs (only kinds 10 and 17 are built). Stays out.
 */
    override fun invoke(): Any? = when (kind) {
        9 -> {
            (payload as ScheduleAheadFragment).requireActivity().onBackPressedDispatcher.d()
            kotlin.Unit
        }
        21 -> {
            NavControllerFinder.find(payload as PrivacyChoicesFragment).goBack()
            kotlin.Unit
        }
}
