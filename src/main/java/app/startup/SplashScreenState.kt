/*
 * Composables for the startup screens: a force-upgrade page built from remote configuration, and a
 * splash screen that shows either a cached custom image or the bundled logo over an animated
 * shape. ForceUpgradeScreen maps the configuration into ForceUpgradeScreenState and hands it to
 * ForceUpgradeContent. SplashScreen picks the icon and background from its state, shows one
 * snackbar per pending error event, and leaves drawing to SplashIcon. The custom image path comes
 * from the file written by SplashScreenSaver.
 */
package app.startup

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig
import com.selnonex.dairyqueen.production.R

import designsystem.components.PrimaryButton

import components.VerticalSpacer

import theme.ContentPadding
import theme.DescriptionSpacing
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.SectionSpacing
import theme.TitleSpacing

import util.hasText
import util.horizontalPadding
import util.parseHexColor

/**
 * SplashScreen draws only CustomSplashScreen and DefaultSplashScreen and throws for any other
 * value.
 */
sealed class SplashScreenState : StartupUiState

@Composable
fun ForceUpgradeScreen(
    forceUpgradeConfig: AppForceUpgradeConfig,
    onUpgradeClick: (AppForceUpgradeConfig) -> Unit,
) {
    // Remembered against both inputs, so the button gets the same lambda across recompositions
    // until the config or the callback changes.
    val onClick = remember(forceUpgradeConfig, onUpgradeClick) {
        {
            onUpgradeClick(forceUpgradeConfig)
        }
    }

    // The logo string is used as the description of the remote upgrade image.
    val contentDescription = stringResource(R.string.content_description_dairy_queen_logo)
    val state = ForceUpgradeScreenState(
        title = forceUpgradeConfig.forceUpgradeTitle,
        description = forceUpgradeConfig.forceUpgradeDescription,
        buttonText = forceUpgradeConfig.forceUpgradeButtonText,
        imageUrl = forceUpgradeConfig.forceUpgradeImage,
        imageContentDescription = contentDescription,
        onUpgradeClick = onClick,
    )
    ForceUpgradeContent(state)
}

@Composable
fun ForceUpgradeContent(
    state: ForceUpgradeScreenState,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background),
        verticalArrangement = Arrangement.Center,
    ) {
        // The image and its spacer are skipped together when the URL fails hasText, so no empty
        // gap is left above the title.
        if (hasText(state.imageUrl)) {
            val request = ImageRequest.Builder(context)
                .data(state.imageUrl)
                .crossfade(true)
                .build()
            AsyncImage(
                model = request,
                contentDescription = state.imageContentDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalPadding(ContentPadding),
                contentScale = ContentScale.Fit,
            )

            VerticalSpacer(SectionSpacing)
        }

        Text(
            text = state.title,
            modifier = Modifier
                .fillMaxWidth()
                .horizontalPadding(ContentPadding),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.titleStyle,
        )
        VerticalSpacer(TitleSpacing)
        Text(
            text = state.description,
            modifier = Modifier
                .fillMaxWidth()
                .horizontalPadding(ContentPadding),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.bodyStyle,
        )
        VerticalSpacer(DescriptionSpacing)
        PrimaryButton(
            state.buttonText,
            state.onUpgradeClick,
            Modifier.horizontalPadding(SectionSpacing),
        )
    }
}

@Composable
fun SplashScreen(
    splashScreen: SplashScreenState,
    events: List<Any>,
    markEventHandled: (Any) -> Unit,
) {
    // Remembered so the host and any queued snackbar survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    val dismissMessage = stringResource(R.string.widget_dismiss)
    val errorMessage = stringResource(R.string.error_initialization)
    // Keyed on the list, so a new list cancels this loop and starts over with the new events.
    // showSnackbar suspends until the snackbar is dismissed or times out, so events are shown one
    // at a time, each with the same generic error text whatever its content.
    LaunchedEffect(events) {
        events.forEach { event ->
            snackbarHostState.showSnackbar(
                message = errorMessage,
                actionLabel = dismissMessage,
            )
            // Marked only after its snackbar finishes; if the loop is cancelled first, that event
            // stays in the list and is shown again.
            markEventHandled(event)
        }
    }

    when (splashScreen) {
        is CustomSplashScreen -> {
            // Caches are off because SplashScreenSaver always writes the same file name, so a
            // cached copy could show a replaced image.
            val context = LocalContext.current
            // The cached splash image is read straight from its file every time.
            val request = ImageRequest.Builder(context)
                .data(splashScreen.filePath)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
                .build()
            val placeholder = painterResource(R.drawable.img_dq_logo)
            val painter = rememberAsyncImagePainter(
                model = request,
                imageLoader = SingletonImageLoader.get(context),
                placeholder = placeholder,
                contentScale = ContentScale.Fit,
            )

            // parseHexColor gets the theme splash background along with the stored hex string for
            // this image.
            SplashIcon(
                icon = painter,
                backgroundColor = parseHexColor(
                    LocalAppColors.current.splashBackground,
                    splashScreen.backgroundHexColor,
                ),
                snackbarHostState = snackbarHostState,
            )
        }
        // Without a cached image, the bundled logo is the icon and the theme colour is the
        // background.
        DefaultSplashScreen -> {
            SplashIcon(
                icon = painterResource(R.drawable.img_dq_logo),
                backgroundColor = LocalAppColors.current.splashBackground,
                snackbarHostState = snackbarHostState,
            )
        }
        else -> {
            // Any other state subtype ends composition with an exception.
            throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Stacks the tinted shape, the fixed logo and the given icon at the centre of a full-screen box,
 * with the snackbar host at the bottom; later children draw on top.
 */
@Composable
fun SplashIcon(
    icon: Painter,
    backgroundColor: Color,
    snackbarHostState: SnackbarHostState,
) {
    val configuration = LocalConfiguration.current
    // Each Animatable is remembered, so values survive recomposition. The logo starts enlarged at
    // 1.2, and the other values start at zero except sparkle rotation, which starts at 180.
    val logoScale = remember { Animatable(1.2f) }
    val iconScale = remember { Animatable(0f) }
    val shapeScale = remember { Animatable(0f) }
    val shapeRotation = remember { Animatable(0f) }
    val sparkleOffset = remember { Animatable(0f) }
    val sparkleAlpha = remember { Animatable(0f) }
    val sparkleRotation = remember { Animatable(180f) }
    val sparkleScale = remember { Animatable(0f) }

    // Keyed on Unit, so the sequence runs once while this composable stays in the composition.
    // Each animateTo suspends until it ends, so the steps play one after another: the logo shrinks
    // to 1, then the shape grows, spins a full turn, the icon grows in, and finally the sparkle
    // values run.
    LaunchedEffect(Unit) {
        logoScale.animateTo(1f)
        shapeScale.animateTo(1f)
        shapeRotation.animateTo(360f)
        iconScale.animateTo(1f)
        sparkleAlpha.animateTo(1f)
        sparkleScale.animateTo(1f)
        sparkleRotation.animateTo(0f)
        // The target is the screen width in dp from the first composition, for example 411 on a
        // screen 411 dp wide.
        sparkleOffset.animateTo(configuration.screenWidthDp.toFloat())
    }

    // Reading the sparkle values keeps this composable subscribed to them.
    sparkleAlpha.value
    sparkleScale.value
    sparkleOffset.value
    sparkleRotation.value
    // These values feed the modifiers below, so every frame of the sequence redraws the shape,
    // logo and icon.
    val logoScaleValue = logoScale.value
    val iconScaleValue = iconScale.value
    val shapeScaleValue = shapeScale.value
    val shapeRotationValue = shapeRotation.value

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Drawn first, behind the logo, and tinted with the splash background colour.
        Image(
            painter = painterResource(R.drawable.ic_dq_logo_shape_blue),
            contentDescription = null,
            modifier = Modifier
                .height(100.dp)
                .width(150.dp)
                .rotate(shapeRotationValue)
                .scale(shapeScaleValue)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(backgroundColor),
        )
        Image(
            painter = painterResource(R.drawable.img_dq_logo),
            contentDescription = null,
            modifier = Modifier
                .height(100.dp)
                .width(150.dp)
                .scale(logoScaleValue)
                .align(Alignment.Center),
        )
        // Drawn last among the images, so the icon covers the logo as it grows; in the default
        // case both are the same drawable.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .height(100.dp)
                .width(150.dp)
                .scale(iconScaleValue)
                .align(Alignment.Center),
        )
        // Bottom-centred and declared last, so snackbars appear above the images.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = { data -> Snackbar(data) },
        )
    }
}
