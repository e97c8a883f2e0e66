package app.rewards.ui

import app.account.LocaleProviderImpl
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

/** The points the reward costs, under the name the reward detail screen reads. */
val Redeemable.points: Int
    get() = pointsRequired

/** The user's country, under the name the reward detail screen reads. */
fun LocaleProviderImpl.appCountry(): DqAppCountry = getAppCountry()
