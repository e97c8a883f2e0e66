/*
 * Models one reward record from the server, where every field except reference is nullable, and
 * maps lists of records to Reward objects. RewardsMapper.toEntries fills defaults for missing
 * strings and points, parses the expiration date, and derives a per-guest limit and
 * online/in-store flags from properties. It then drops entries whose reference is "banked".
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass
import rewards.Reward
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@JsonClass(generateAdapter = true)
data class RewardsResponse(
        val label: String?,
        val name: String?,
        val pointsRequiredToRedeem: Int?,
        val imageUrl: String?,
        val rewardAsBarcode: String?,
        val metaData: String?,
        val description: String?,
        val fineprint: String?,
        val rewardId: String?,
        val expirationDate: String?,
        val membershipId: String?,
        val reference: String,
        val properties: String?
) {
    object RewardsMapper {
        /**
         * A null list yields an empty list. useLabel picks label over name with no fallback, so a
         * null label with useLabel true gives "" even when name is set.
         */
        fun toEntries(list: List<RewardsResponse>?, useLabel: Boolean): List<Reward> {
            return list?.map {
                val name = if (useLabel) it.label ?: "" else it.name ?: ""
                val fineprint = it.fineprint
                val pointsRequiredToRedeem = it.pointsRequiredToRedeem ?: 0
                val imageUrl = it.imageUrl ?: ""
                val rewardAsBarcode = it.rewardAsBarcode ?: ""
                val metaData = it.metaData
                val expirationDateString = it.expirationDate
                // 'Z' is matched as a literal, so no zone conversion happens, and a string off the
                // pattern throws DateTimeParseException, ending the whole mapping.
                val expirationDate =
                    if (expirationDateString != null) LocalDateTime.parse(
                        expirationDateString,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    )
                    else null
                val membershipId = it.membershipId ?: ""
                val reference = it.reference
                val rewardId = it.rewardId ?: ""
                val description = it.description
                val properties = it.properties

                // The last numeric entry of the comma-separated properties is taken as the limit
                val limitPerGuest = run {
                    // For example, "Online_Orders_Only,2,5" gives 5, while null or no numeric
                    // entry gives 0; " 3" is skipped because toIntOrNull does not trim.
                    var limit = 0
                    if (properties != null) {
                        for (n in properties.split(",")) {
                            val value = n.toIntOrNull()
                            if (value != null) limit = value
                        }
                    }
                    limit
                }
                // Only the first match ignores case. "Online_Orders_Only" alone makes this true,
                // but adding "All_Orders" makes it false.
                val isOnlineOnly = (properties != null && properties.isNotBlank())
                        && properties.contains("Online_Orders_Only", true)
                        && !properties.contains("Store_Orders_Only")
                        && !properties.contains("All_Orders")
                // A string naming both online and in-store orders sets neither flag, because
                // "In-Store_Orders_Only" also contains "Store_Orders_Only".
                val isInStoreOnly = (properties != null && properties.isNotBlank())
                        && properties.contains("In-Store_Orders_Only", true)
                        && !properties.contains("Online_Orders_Only")
                        && !properties.contains("All_Orders")
                Reward(
                        name,
                        fineprint,
                        pointsRequiredToRedeem,
                        imageUrl,
                        rewardAsBarcode,
                        metaData,
                        expirationDate,
                        membershipId,
                        reference,
                        rewardId,
                        description,
                        limitPerGuest,
                        isInStoreOnly,
                        isOnlineOnly,
                        false
                )
            }?.filter {
                // Rewards referenced as "banked" are left out
                it.reference != "banked"
            }
                .orEmpty()

        }
    }
}
