/*
 * Turns incoming deep-link events from four sources (Branch, Braze, URL intents and content cards)
 * into a DeepLink and buffers the result for later readers. handle picks a branch by event type;
 * each branch either maps the event inline or hands a URI to one of the four injected converters.
 * The result is written to pendingLink only when it is not None and nothing is pending yet, so the
 * earliest link wins until a reader clears the slot. pendingDeepLink is a second name for the same
 * slot.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.net.Uri

import json.JsonUtils

import com.selnonex.dairyqueen.common.deeplinking.DeepLink.Dashboard
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.DealDetail
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.Deals
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.MyDq
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.None
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.OrderConfirmation
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.Rewards

import deeplink.ConvertToDeepLinkError
import deeplink.DeepLinkConverterHolder
import deeplink.DeepLinkConverterOwner
import deeplink.DeepLinkConverterWrapper

import app.ui.deals.DeeplinkEvent

import app.deeplink.BranchDeeplink
import app.deeplink.BrazeDeeplink
import app.deeplink.ContentCardDeeplink
import app.deeplink.UrlDeeplink

import logging.crashlytics
import logging.nonFatal

import shared.DeepLinkConverter

import util.isNotNullOrBlank

class DeepLinkHandler(

    private val bundleLinkResolver: DeepLinkConverterWrapper,
    private val pathLinkResolver: DeepLinkConverterHolder,
    private val intentLinkResolver: DeepLinkConverterOwner,
    private val stringLinkResolver: DeepLinkConverter,

) {

    /**
     * Holds the earliest unconsumed link, with None meaning empty. handle stores a new link only
     * while this is None, so a reader must set it back to None after acting on it, or every later
     * link is dropped.
     */
    var pendingLink: DeepLink = None

    /** The pending link, under the name the onboarding welcome screen takes a referral invite out of it by. */
    var pendingDeepLink: DeepLink
        get() = pendingLink
        set(value) {
            // Writes through to pendingLink, so both names always read and write the same value.
            pendingLink = value
        }

    /**
     * Resolves the event to one DeepLink, then buffers it. For example, Branch params with type
     * "rewards" and no path give Rewards, which is stored only if pendingLink is None.
     */
    fun handle(deeplinkEvent: DeeplinkEvent) {

        val deeplink = when (deeplinkEvent) {

            is BranchDeeplink -> {
                val params = deeplinkEvent.params
                // Branch keys begin with a dollar sign, which is escaped in the Kotlin string.
                val deeplinkPath = JsonUtils.getOptionalString(params, "\$deeplink_path")
                val type = JsonUtils.getOptionalString(params, "\$type")

                when {
                    // A non-blank path takes precedence, so params carrying both a path and a type
                    // resolve through the converter and the type is ignored.
                    deeplinkPath.isNotNullOrBlank() -> {
                        pathLinkResolver.converter
                            .convert(Uri.parse(deeplinkPath))
                    }
                    // Type strings are matched exactly and are case-sensitive, and an unknown type
                    // gives None. Several aliases share a destination: "faqs", "mydq", "profile"
                    // and "findlocation" all give MyDq.
                    type.isNotNullOrBlank() -> {
                        when (type) {
                            "dealId" -> {
                                val dealId = JsonUtils.getOptionalString(params, "\$dealId")
                                // When dealId is null, the link falls back to the Deals list
                                // rather than None.
                                if (dealId == null) Deals else DealDetail(dealId)
                            }
                            "dashboard" -> Dashboard
                            "dealswallet" -> Deals
                            "deals" -> Deals
                            "rewards" -> Rewards
                            "faqs" -> MyDq
                            "mydq" -> MyDq
                            "profile" -> MyDq
                            "findlocation" -> MyDq
                            "homedashboard" -> Dashboard
                            else -> None
                        }
                    }
                    else -> None
                }
            }

            is BrazeDeeplink -> {
                val uri = deeplinkEvent.uri
                val brazeBundle = deeplinkEvent.bundle
                // Only the host "order_confirmation" is handled here; every other host goes to the
                // bundle converter.
                when (uri.host) {
                    "order_confirmation" -> {
                        // The trip id becomes the first field of OrderConfirmation, and the
                        // dispatch order id stays null. Without that bundle key the link is None.
                        val tripId = brazeBundle.getString("radar_trip_external_id")
                        if (tripId == null) None else OrderConfirmation(tripId, null)
                    }
                    else -> bundleLinkResolver.converter.convert(uri)
                }

            }

            is UrlDeeplink -> {
                deeplinkEvent.intent.run {
                    // An intent with no data URI gives None without calling the converter. data is
                    // read again through the Java getter, so it cannot be smart-cast, which is why
                    // the non-null assertion is used.
                    if (data != null) {
                        intentLinkResolver.converter.convert(data!!)
                    } else {
                        None
                    }
                }
            }

            is ContentCardDeeplink -> {
                // The route string is parsed as a URI. If the converter returns None, a non-fatal
                // is logged with that URI, and the None result is then never stored.
                val uri = Uri.parse(deeplinkEvent.route)
                stringLinkResolver.converter
                    .convert(uri = uri)
                    .also { link ->
                        if (link is None) {
                            // detects broken uris sent in micro-copy on content cards.
                            nonFatal(
                                crashlytics = crashlytics,
                                error = ConvertToDeepLinkError.INSTANCE,
                                message = { "uri = $uri" },
                            )
                        }
                    }
            }

            // An event of another source resolves to nothing.
            else -> None
        }

        // buffer, but only keep the earliest deep link.
        if (deeplink != None && pendingLink == None) {
            // For example, a Braze link arriving while a Deals link from Branch is still pending
            // is discarded.
            pendingLink = deeplink
        }

    }

}
