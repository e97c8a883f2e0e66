package app.wallet

import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount

/**
 * * SavedCardModel
 * */
data class SavedCardModel(val cardTypeIcon: Int, val cardSuffix: String, val cardExpiration: String, val isDefault: Boolean, val defaultText: String, val onCardOptionsClicked: () -> Unit, val cardOptionsContentDesc: String, val card: BillingAccount)
