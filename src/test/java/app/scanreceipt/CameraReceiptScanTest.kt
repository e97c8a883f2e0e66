package app.scanreceipt

import app.account.testUserRepository
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CartRepository
import app.account.EmptyStateHolder
import app.account.LoyaltyRewardsRepository
import app.analytics3.AnalyticsTracker
import app.auth3.ApolloRepository
import app.auth4.OrderClient
import app.barcode.ReceiptLookupUseCase
import app.common2.CaseDispatcher
import app.featureflags.FeatureFlagRepositoryImpl
import app.location3.ContextHolder
import app.settings3.AppPreferences
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.mlkit.vision.common.InputImage
import com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyApiService
import com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyRepository
import com.squareup.moshi.Moshi
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * M38 camera scan: the camera screen's CameraScanViewModel waits on the app's BarcodeImageAnalyzer; a camera frame
 * whose barcode is a receipt code becomes the captured frame and earns the receipt's points through the ordering
 * API's stand-in (POST v1/loyalty/receipt). The camera (a YUV frame) and ML Kit's native detector (a scanner that
 * reads the receipt code from any image) are the only stand-ins: the device parts that cannot run here.
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraReceiptScanTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val preferences by lazy { context.getSharedPreferences("camera-receipt-test", Context.MODE_PRIVATE) }

    /** A printed receipt barcode as ML Kit reports it: only the raw value matters to the app. */
    private class ReceiptBarcode(private val code: String) : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_CODE_128
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue() = code
        override fun getRawValue() = code
        override fun getRawBytes() = code.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    }

    /** ML Kit's detector stand-in: every image it is given shows [code]. */
    private class ReceiptScanner(private val code: String) : BarcodeScanner {
        var scanned = 0
        private fun found(): Task<List<Barcode>> {
            scanned++
            return Tasks.forResult(listOf(Barcode(ReceiptBarcode(code))))
        }
        override fun process(image: InputImage) = found()
        override fun process(image: MlImage) = found()
        override fun process(bitmap: Bitmap, rotation: Int) = found()
        override fun process(image: Image, rotation: Int) = found()
        override fun process(image: Image, rotation: Int, matrix: android.graphics.Matrix) = found()
        override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int) = found()
        override fun getDetectorType() = com.google.mlkit.vision.interfaces.Detector.TYPE_BARCODE_SCANNING
        override fun getOptionalFeatures(): Array<Feature> = emptyArray()
        override fun close() = Unit
    }

    /** One YUV_420_888 camera frame of [width] x [height], upright. */
    private class CameraFrame(private val width: Int, private val height: Int) : ImageProxy {
        var closed = false
        private val yuvPlanes: Array<Image.Plane> = arrayOf(
            plane(width * height, width, 1), plane(width * height / 4, width / 2, 1), plane(width * height / 4, width / 2, 1),
        )
        private val image = object : Image() {
            override fun getFormat() = 35
            override fun getWidth() = this@CameraFrame.width
            override fun getHeight() = this@CameraFrame.height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Image.Plane> = yuvPlanes
            override fun close() = Unit
        }

        private fun plane(size: Int, rowStride: Int, pixelStride: Int): Image.Plane = object : Image.Plane() {
            private val buffer = ByteBuffer.allocateDirect(size)
            override fun getRowStride() = rowStride
            override fun getPixelStride() = pixelStride
            override fun getBuffer(): ByteBuffer = buffer
        }

        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, width, height)
        override fun setCropRect(rect: Rect?) = Unit
        override fun getFormat() = 35
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
        override fun getImage(): Image = image
        // The YUV-to-RGB conversion is native; the frame's picture is all the screen needs.
        override fun toBitmap(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    /** The camera screen's view model as the graph builds it, for the signed-in demo fan. */
    private fun viewModel(analyzer: BarcodeImageAnalyzer): CameraScanViewModel = runBlocking {
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        val session = accounts.requestPasswordReset("fan@example.com", "Password1!")
        accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        val api = Retrofit.Builder().baseUrl(servers.url("ordering"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(ReceiptLoyaltyApiService::class.java)
        val lookup = ReceiptLookupUseCase(ReceiptLoyaltyRepository(api, AppPreferences(preferences)))
        val carts = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> null })
        val redeemables = LoyaltyRewardsRepository(
            ApolloRepository(OrderClient.apolloClient()), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        val analytics = AnalyticsTracker(
            AppPreferences(preferences), redeemables, carts, FirebaseAnalytics.getInstance(context), CaseDispatcher(0),
        )
        CameraScanViewModel(
            analyzer, lookup, SavedStateHandle(mapOf("title" to "Scan receipt")), analytics, ContextHolder(context),
            FeatureFlagRepositoryImpl { false },
        )
    }

    @Test
    fun aScannedReceiptEarnsItsPoints() {
        // ML Kit's own manifest would start it (MlKitInitProvider with its registrars); the app's hand-written
        // manifest does not list it yet, so the test starts ML Kit as that provider does.
        MlKitContext.initializeIfNeeded(
            context,
            listOf(CommonComponentRegistrar(), VisionCommonRegistrar(), BarcodeRegistrar()),
        )
        val scanner = ReceiptScanner("41001202612140001")
        val analyzer = BarcodeImageAnalyzer(lr.f_2(scanner))
        val viewModel = viewModel(analyzer)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Scan receipt", viewModel._stateFlow.value.title)

        // The camera hands the analyzer a frame; the detector's result comes back on the main thread.
        val frame = CameraFrame(64, 48)
        analyzer.analyze(frame)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel._stateFlow.value.captureState is PointsSuccess) return@repeat
            Thread.sleep(10)
        }

        val state = viewModel._stateFlow.value
        // A summary from store 41001 for 12.40: ten points a whole dollar.
        assertEquals(PointsSuccess(120), state.captureState)
        assertTrue(state.placeholderImage.isShown)
        assertEquals(64, state.placeholderImage.image!!.width)
        assertEquals(1, scanner.scanned)
        assertTrue(frame.closed)
    }
}
