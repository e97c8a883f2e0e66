package com.selnonex.dairyqueen.features.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.ThemeOption
import theme.ThemeProvider
import ui.DqTextButton

/**
 * The sheet a signed-in fan sees on following a friend's invite link (a referral is for new accounts only): the
 * existing-account heading and subheading, and Dismiss, which calls [onViewCart]. [onInteractOutside] is the sheet's
 * outside-touch callback; the bottom-sheet dialog that hosts this content already closes on an outside touch.
 */
@Composable
fun FanReferralUserErrorComposable(
    theme: ThemeOption,
    onViewCart: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onInteractOutside: () -> Unit,
) {
    ThemeProvider(theme) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.fan_referral_existing_account_heading),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.headline,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.fan_referral_existing_account_subheading),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            DqTextButton(stringResource(R.string.widget_dismiss), onViewCart)
        }
    }
}
