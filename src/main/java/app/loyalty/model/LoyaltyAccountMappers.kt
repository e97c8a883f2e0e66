package app.loyalty.model

import app.graphql.LoyaltyAccountWithRedeemables2
import com.selnonex.dairyqueen.common.domain.loyalty.LoyaltyAccountWithRedeemables

/** LoyaltyAccountMapper.toAccountWithRedeemables as the extension its Kotlin callers import. */
fun LoyaltyAccountWithRedeemables2.toAccountWithRedeemables(assetBaseUrl: String?): LoyaltyAccountWithRedeemables =
    LoyaltyAccountMapper.toAccountWithRedeemables(this, assetBaseUrl)
