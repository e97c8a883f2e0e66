package ok

import app.camera.capture.t_2
import android.bluetooth.le.ScanFilter
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import androidx.compose.ui.graphics.h0_2
import androidx.profileinstaller.ProfileInstallReceiver
import app.location.a0_2
import app.compose.l2_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.selnonex.dairyqueen.production.R
import d10.j0_2
import app.core2.h1_2
import app.core2.o0_2
import app.core2.r1_2
import app.core2.u1_2
import app.core2.x1_2
import app.core2.y3_2
import app.camera2.z0_2
import g4.k_2
import g4.l_2
import g4.n_2
import g4.o_2
import g4.p_2
import g4.q_2
import g4.r_2
import g4.s_2
import g4.u_2
import g4.v_2
import g4.w_2
import g4.x_2
import g4.y_2
import g4.z_2
import signup.y1
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import app.reflect.b2_2
import app.reflect.s0_2
import app.reflect.t0
import u8.c0_2
import u8.f0_2
import u8.i0_2
import app.ui2.i1_2
import app.ui2.oc_2
import app.ui2.qe_2
import app.ui2.xc_2
import app.ui2.yc_2

/*
 * Cut verbatim from TaggedHolder.kt (hmerged): kinds and members that only library internals build and call
 * (Compose draw transforms and springs, profile installer, beacon ranging, Google sign-in storage, Firebase
 * measurement logging, animation vectors, appcompat menus, CameraX options, vector path parsing, ...). No app
 * source constructs these kinds. Stays out of the build (pending-new.txt).
 */
class TaggedHolder : t_2, ag.i_2, r3.d_2, a0_2, l2_2, b2_2, q.j_2, o0_2, ez.c_2, i50.f_2 {
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null
    /**
     * Shrinks the size stored in builder by the insets, then shifts the group's origin.
     * builder.m() packs width in the high 32 bits and height in the low 32 bits. With a stored 100
     * by 50, x = 10, width = 20, y = 5 and height = 5, the new size is 70 by 40 and the group
     * moves by (10, 5).
     */
    fun setSize(x: Float,y: Float,width: Float,height: Float) {
        val builder = value as ak.d_2
        val group = builder.i()
        val dw = java.lang.Float.intBitsToFloat((builder.m() shr 32).toInt()) - (width + x)
        val dh = java.lang.Float.intBitsToFloat((builder.m() and 0xffffffffL).toInt()) - (height + y)
        val mask = 0xFFFFFFFFL
        val size = ((java.lang.Float.floatToRawIntBits(dw).toLong() and mask) shl 32) or (java.lang.Float.floatToRawIntBits(dh).toLong() and mask)
        val w = java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val h = java.lang.Float.intBitsToFloat((size and mask).toInt())
        // A NaN dimension also fails this test, since every comparison with NaN is false.
        if (!(w >= 0.0f && h >= 0.0f)) {
            h0_2.a("Width and height must be greater than or equal to zero")
        }
        builder.z(size)

        group.n(x, y)
    }

    fun translatePath(x: Float, y: Float) {
        val builder = value as ak.d_2
        val group = builder.i()
        group.n(x, y)
    }

    fun rotateAboutPivot(degrees: Float, z: Float, pivot: Long) {
        val builder = value as ak.d_2
        val group = builder.i()
        // pivot packs x in the high 32 bits and y in the low 32 bits.
        val pivotX = java.lang.Float.intBitsToFloat((pivot shr 32).toInt())
        val pivotY = java.lang.Float.intBitsToFloat((pivot and 0xffffffffL).toInt())
        // n is applied with the pivot, then the transform, then the negated pivot, so the result
        // turns about the pivot rather than the origin. These three calls must stay in this order.
        group.n(pivotX, pivotY)
        group.a(degrees, z)
        group.n(-pivotX, -pivotY)
    }

    fun scaleAround(pivot: Long, scaleX: Float) {
        val builder = value as ak.d_2
        val group = builder.i()
        val pivotX = java.lang.Float.intBitsToFloat((pivot shr 32).toInt())
        val pivotY = java.lang.Float.intBitsToFloat((pivot and 0xffffffffL).toInt())
        group.n(pivotX, pivotY)
        group.c(scaleX)
        group.n(-pivotX, -pivotY)
    }

    /**
     * Codes 1 to 8, 10 and 11 get a name; 9 and any other value get an empty message. Only 6, 7
     * and 8 go to the error log, with installSkipFile cast to Throwable, so for those codes it
     * must be a Throwable or null. The code is forwarded to the receiver in every case.
     */
    fun logProfileInstallResult(resultCode: Int, installSkipFile: Any?) {
        val codeName = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", codeName, installSkipFile as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Lists of UUIDs or UIDs take precedence over the region array. The regions are used only when
     * both lists are null or empty. With neither, the callback gets an empty array at once.
     */
    fun startRanging(result: c10.k_2?, didRangeBeaconsInRegion: Array<d10.d_2>?, beaconUUIDs: Array<String>?, beaconUIDs: Array<String>?) {
        val callback = value as c10.z0_2
        if (beaconUUIDs?.isNotEmpty() == true || beaconUIDs?.isNotEmpty() == true) {
            val beaconManager = c10.p_2.k ?: throw UninitializedPropertyAccessException("lateinit property beaconManager has not been initialized")
            beaconManager.f(beaconUUIDs, beaconUIDs)
            val beaconManager2 = c10.p_2.k ?: throw UninitializedPropertyAccessException("lateinit property beaconManager has not been initialized")
            val observer = c10.y0_2(callback, 0)
            val logger = beaconManager2.b
            // Permission, hardware support and adapter state are checked in this order. The first
            // failure is reported both through c10.p_2.p and to the observer, and no scan starts.
            if (!fr.b_2.g(beaconManager2.a)) {
                logger.a("Bluetooth permissions not granted", null)
                val error = c10.k_2.ERROR_PERMISSIONS
                c10.p_2.p(error, null)
                observer.a(error, null)
                return
            }
            if (!beaconManager2.d(beaconManager2.a)) {
                logger.a("Bluetooth not supported", null)
                val error = c10.k_2.ERROR_BLUETOOTH
                c10.p_2.p(error, null)
                observer.a(error, null)
                return
            }
            if (beaconManager2.c == null) {
                // The adapter is looked up once and then reused from the manager.
                beaconManager2.c = android.bluetooth.BluetoothAdapter.getDefaultAdapter()
            }
            val adapter = beaconManager2.c ?: throw UninitializedPropertyAccessException("lateinit property adapter has not been initialized")
            if (!adapter.isEnabled) {
                logger.a("Bluetooth not enabled", null)
                val error = c10.k_2.ERROR_BLUETOOTH
                c10.p_2.p(error, null)
                observer.a(error, null)
                return
            }
            if (beaconUUIDs?.isNotEmpty() == true || beaconUIDs?.isNotEmpty() == true) {
                val set = beaconManager2.e
                // The observer is registered under the set's lock before the already-ranging
                // check. A caller arriving during a scan therefore still receives that scan's
                // result.
                synchronized(set) {
                    beaconManager2.e.add(observer)
                }
                if (beaconManager2.d) {
                    logger.a("Already ranging beacons", null)
                    return
                }
                // The flag is set before any filter is built, so a call made meanwhile returns
                // early instead of starting a second scan.
                beaconManager2.d = true
                val filters = mutableListOf<ScanFilter>()
                beaconUUIDs?.forEach { filter ->
                    try {
                        logger.a("Building scan filter for ranging | beaconUUID = $filter", null)
                        // An ID that cannot be turned into a filter is logged and skipped; the
                        // remaining IDs still scan.
                        c10.f0_2.d(filter)
                    } catch (e: Exception) {
                        logger.a("Error building scan filter for ranging | beaconUUID = $filter", c10.h_2.SDK_EXCEPTION)
                        null
                    }?.let { scanFilter ->
                        logger.a("Starting ranging beacon UUID | beaconUUID = $filter", null)
                        filters.add(scanFilter)
                    }
                }
                beaconUIDs?.forEach { filter ->
                    try {
                        logger.a("Building scan filter for ranging | beaconUID = $filter", null)
                        c10.f0_2.e(filter)
                    } catch (e: Exception) {
                        logger.a("Error building scan filter for ranging | beaconUID = $filter", c10.h_2.SDK_EXCEPTION)
                        null
                    }?.let { scanFilter ->
                        logger.a("Starting ranging beacon UID | beaconUID = $filter", null)
                        filters.add(scanFilter)
                    }
                }
                if (filters.isEmpty()) {
                    logger.a("No scan filters for ranging", null)
                    // With no usable filter, a(null) is called and no scan starts.
                    beaconManager2.a(null)
                    return
                }
                val settings = c10.e0_2.b(0)
                beaconManager2.i = c10.d0_2(beaconManager2, beaconManager2, 0)
                try {
                    val adapter2 = beaconManager2.c ?: throw UninitializedPropertyAccessException("lateinit property adapter has not been initialized")
                    // A failed startScan is only logged; the timeout below is still posted.
                    adapter2.bluetoothLeScanner.startScan(filters, settings, beaconManager2.i)
                } catch (e: Exception) {
                    beaconManager2.b.b("Error starting ranging beacon UUIDs", c10.h_2.SDK_EXCEPTION, e)
                }
                // The scan is given 5000 ms on the uptime clock, the clock postAtTime expects. The
                // "timeout" token lets the pending callback be removed by token.
                beaconManager2.j.postAtTime(c10.c0_2(beaconManager2, 0), "timeout", SystemClock.uptimeMillis() + 5000L)
            } else {
                logger.a("No beacon UUIDs or UIDs to range", null)
                observer.a(c10.k_2.SUCCESS, emptyArray<d10.d_2>())
            }
        } else if (didRangeBeaconsInRegion != null) {
            val beaconManager3 = c10.p_2.k ?: throw UninitializedPropertyAccessException("lateinit property beaconManager has not been initialized")
            beaconManager3.g(didRangeBeaconsInRegion)
            val beaconManager4 = c10.p_2.k ?: throw UninitializedPropertyAccessException("lateinit property beaconManager has not been initialized")
            beaconManager4.e(didRangeBeaconsInRegion, true, c10.y0_2(callback, 1))
        } else {
            callback.invoke(emptyArray<d10.d_2>())
        }
    }

    override fun onCancel() {
        (value as y1).e()
    }

    fun postRangingResult(result: c10.k_2?, beacons: Array<d10.b_2>?) {
        val handler = c10.p_2.f ?: throw UninitializedPropertyAccessException("lateinit property handler has not been initialized")
        val callback = value as sm.b_2
        handler.post(androidx.fragment.app.d_2(callback, result, beacons, 12))
    }

    /**
     * The callback is invoked exactly once. It receives the bitmap on success, otherwise null
     * after the result is logged.
     */
    fun onImageLoaded(result: c10.k_2, bitmap: Bitmap?) {
        val callback = value as a4.n_2
        if (result == c10.k_2.SUCCESS) {
            callback.invoke(bitmap)
        } else {
            val logger = c10.p_2.h ?: throw UninitializedPropertyAccessException("lateinit property logger has not been initialized")
            logger.b("Error loading image: $result")
            callback.invoke(null)
        }
    }

    /**
     * Both the holder's monitor and the storage's own lock are held, so this clear cannot
     * interleave with other code guarded by storage.a.
     */
    @Synchronized
    fun clearStorage() {
        val storage = value as a_2
        val lock: ReentrantLock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    fun isDebugLoggable(): Boolean {
        val log = (value as h1_2).f
        // 3 is Log.DEBUG, so this reports whether debug output is enabled for the tag returned by
        // N().
        h1_2.k(log)
        return Log.isLoggable(log.N(), 3)
    }

    override fun E(q1: c2.q_2, q2: c2.q_2, q3: c2.q_2): Long {
        return (value as com.google.firebase.messaging.z_2).E(q1, q2, q3)
    }

    override fun K(startPosition: Long, q1: c2.q_2, q2: c2.q_2, q3: c2.q_2): c2.q_2 {
        return (value as com.google.firebase.messaging.z_2).K(startPosition, q1, q2, q3)
    }

    override fun g(previous: c2.q_2, current: c2.q_2, next: c2.q_2): c2.q_2 {
        return (value as com.google.firebase.messaging.z_2).g(previous, current, next)
    }

    override fun a(): Boolean {
        // The wrapped spring never runs forever
        value as com.google.firebase.messaging.z_2
        return false
    }

    override fun d(startPosition: Long, q1: c2.q_2, q2: c2.q_2, q3: c2.q_2): c2.q_2 {
        return (value as com.google.firebase.messaging.z_2).d(startPosition, q1, q2, q3)
    }

    override fun I(result: ez.d_2) {
        val handler = value as y1
        handler.g(result.a, result.b)
    }

    override fun m(m1: qi.m) {
        val handler = value as y1
        handler.f(m1)
    }

    override fun S(call: i50.a0_2): Any {
        val future = i50.i_2(call)
        call.F(i50.h_2(future, 1))
        return future
    }

    override fun i(menu: q.l_2) {
    }

    override fun b(source: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<String, List<String>>?) {
        val handler = value as y3_2
        handler.A(source, status, error, response, headers)
    }

    /**
     * Handles a bottom navigation selection. Returns false when no listener is set.
     */
    override fun c(menu: q.l_2, menuItem: MenuItem): Boolean {
        val bottomNavigationView: NavigationBarView = value as BottomNavigationView
        NavigationBarView.f
        val listener = bottomNavigationView.e
        if (listener != null) {
            val controller: androidx.navigation.NavController = (listener as androidx.credentials.playservices.f_2).b as f0_2
            val state = controller.b
            val destination = state.h()!!
            val graph: c0_2 = destination.c!!
            val itemId = menuItem.itemId
            val enterAnim: Int
            val exitAnim: Int
            val popEnterAnim: Int
            val popExitAnim: Int
            // Destinations of type u8.b_2 use R.anim resources; all others use R.animator
            // resources.
            if (graph.g.y(itemId) is u8.b_2) {
                enterAnim = R.anim.nav_default_enter_anim
                exitAnim = R.anim.nav_default_exit_anim
                popEnterAnim = R.anim.nav_default_pop_enter_anim
                popExitAnim = R.anim.nav_default_pop_exit_anim
            } else {
                enterAnim = R.animator.nav_default_enter_anim
                exitAnim = R.animator.nav_default_exit_anim
                popEnterAnim = R.animator.nav_default_pop_enter_anim
                popExitAnim = R.animator.nav_default_pop_exit_anim
            }
            val popUpTo: Int
            // Items outside the secondary order categories pop back to the start destination
            if ((menuItem.order and 0x30000) == 0) {
                c0_2.h
                popUpTo = qe_2.b(state.i()).b.a
            } else {
                popUpTo = -1
            }
            val navOptions = i0_2(true, false, popUpTo, false, false, enterAnim, exitAnim, popEnterAnim, popExitAnim)
            try {
                controller.c(menuItem.itemId, null, navOptions)
                val currentDestination = state.h()
                return currentDestination != null && i1_2.a(menuItem.itemId, currentDestination)
            } catch (e: IllegalArgumentException) {
                u8.a0_2.f
                Log.i(
                    "NavigationUI",
                    z0_2.h(
                        "Ignoring onNavDestinationSelected for MenuItem ",
                        u8.y_2.a(s00.a_2(controller.a), menuItem.itemId),
                        " as it cannot be found from the current destination "
                    ).append(state.h()).toString(),
                    e
                )
                // A destination that cannot be reached from the current one is logged, and the
                // selection still returns true.
                return true
            }
        }
        return false
    }

    override fun n(option: s0.h_2): Set<*> {
        return s0.o0_2.l(this, option)
    }

    override fun e(visitor: af.k_2) {
        val config = getConfig()
        config.e(visitor)
    }

    override fun r(): Type {
        return value as Type
    }

    override fun Z(option: s0.h_2, defaultValue: Any?): Any? {
        return s0.o0_2.C(this, option, defaultValue)
    }

    override fun l(option: s0.h_2, priority: s0_2): Any? {
        return s0.o0_2.D(this, option, priority)
    }

    override fun C(option: s0.h_2): Any? {
        return s0.o0_2.B(this, option)
    }

    override fun s(): Set<*> {
        return s0.o0_2.w(this)
    }

    override fun X(option: s0.h_2): Boolean {
        return s0.o0_2.a(this, option)
    }

    override fun V(option: s0.h_2): s0_2 {
        return s0.o0_2.j(this, option)
    }

    /**
     * Kind 9 reads "trip" and "events" only when the result is success and a response exists.
     * Otherwise its callback gets the result with nulls.
     */
    override fun Q(result: c10.k_2, response: h50.c_2?) {
        when (kind) {
            9 -> {
                val callback = value as ak.d_2
                val success = c10.k_2.SUCCESS
                if (result == success && response != null) {
                    val tripJson = response.u("trip")
                    val trip = if (tripJson != null) xc_2.a(tripJson) else null
                    val eventsJson = response.t("events")
                    val events: Array<d10.l_2>? = if (eventsJson != null) {
                        val size = eventsJson.a.size
                        val parsed = arrayOfNulls<d10.l_2>(size)
                        for (index in 0 until size) {
                            parsed[index] = oc_2.b(eventsJson.r(index))
                        }
                        (kotlin.collections.c_2.C(parsed) as List<d10.l_2>).toTypedArray()
                    } else {
                        null
                    }
                    // Events are forwarded only when at least one was parsed. This path passes no
                    // user.
                    if (events != null && events.isNotEmpty()) {
                        c10.p_2.q(events, null)
                    }
                    callback.t(success, trip, events)
                } else {
                    callback.t(result, null, null)
                }
            }
            else -> {
                // Every other kind reports a failed result through c10.p_2.p. It still parses
                // events and user from any response, and always passes the result to s().
                val success = c10.k_2.SUCCESS
                var user: j0_2? = null
                if (result != success) {
                    c10.p_2.p(result, null)
                }
                val eventsJson = response?.t("events")
                val events: Array<d10.l_2>? = if (eventsJson != null) {
                    val size = eventsJson.a.size
                    val parsed = arrayOfNulls<d10.l_2>(size)
                    for (index in 0 until size) {
                        parsed[index] = oc_2.b(eventsJson.r(index))
                    }
                    (kotlin.collections.c_2.C(parsed) as List<d10.l_2>).toTypedArray()
                } else {
                    null
                }
                if (response != null) {
                    val userJson = response.u("user")
                    if (userJson != null) {
                        user = yc_2.a(userJson)
                    }
                }
                if (events != null && events.isNotEmpty()) {
                    c10.p_2.q(events, user)
                }
                (value as ak.d_2).s(result)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            3 -> super.toString() + "{fragment=" + (value as ag.k_2) + "}"
            else -> super.toString()
        }
    }

    override fun getConfig(): t0 {
        return value as t0
    }


    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: c2.q_2?) {
        kind = 12
        c2.j2_2.a
        val spring: c2.r_2 = if (visibilityThreshold != null) a0.i_2(dampingRatio, stiffness, visibilityThreshold) else gc.b_2(dampingRatio, stiffness)
        value = com.google.firebase.messaging.z_2(spring)
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(dataStore: v7.g_2) : this(dataStore, 6)

    constructor(s: z.a_2, q: k0.b_2, h1: d0.e_2) : this(s, 1) {
        lazy(a0.f_2(this, 1))
    }

    constructor(config: t0) : this(config, 15)

    /**
     * Only service is stored; module is not kept.
     */
    constructor(module: x1_2, service: h1_2) : this(service, 19)

    /**
     * Kind 22 leaves value null, and 26 takes it from j40.d_2.a(). Every other kind gets a new
     * store.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> {
            }
            26 ->
                value = j40.d_2.a()

            else -> {
                val store = r3.c_2()
                value = store
                // c is set after the first entry, so entering the same store again reports the
                // message before entering.
                if (!store.b) {
                    if (store.c) {
                        s3.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.a()
                    store.c = true
                }
            }
        }
    }

    /**
     * Restores the stored sign-in options for the default account when one is saved. Options that
     * fail to parse are ignored, so bad stored data does not stop construction.
     */
    constructor(context: Context) {
        kind = 0
        val storage = a_2.a(context)
        value = storage
        storage.b()
        val accountId = storage.d("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountId)) {
            val optionsJson = storage.d(a_2.f("googleSignInOptions", accountId))
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.u(optionsJson)
                } catch (e: h50.b_2) {
                    // Stored options that cannot be parsed are ignored
                }
            }
        }
    }

    companion object {
        @android.annotation.SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: TaggedHolder? = null

        /**
         * The instance is created at most once, under the class lock.
         */
        @Synchronized
        @JvmStatic
        fun getSharedInstance(context: Context): TaggedHolder {
            return instance ?: TaggedHolder(context).also { instance = it }
        }

        @Synchronized
        @JvmStatic
        fun getInstanceFromContext(context: Context): TaggedHolder {
            // Passing the application context keeps the static instance from holding an Activity.
            return getSharedInstance(context.applicationContext)
        }

        @JvmStatic
        fun fromString(str: String?): TaggedHolder {
            // Only a string of exactly one character is mapped through u1_2.e. Null, empty or
            // longer strings give UNINITIALIZED.
            val status = if (!TextUtils.isEmpty(str) && str!!.length <= 1) u1_2.e(str[0]) else r1_2.UNINITIALIZED
            return TaggedHolder(status, 18)
        }

        /**
         * Splits path data into nodes in input order, with one node per complete argument group.
         * Characters at or below a space, including control characters, count as whitespace.
         * holder.value may be replaced by a larger FloatArray.
         */
        @JvmStatic
        fun parsePathData(holder: TaggedHolder, str: String): ArrayList<Any> {
            val arrayList = ArrayList<Any>()
            var length = str.length
            var start = 0
            // Trim leading and trailing whitespace
            while (start < length && str[start] <= ' ') {
                start++
            }
            while (length > start && str[length - 1] <= ' ') {
                length--
            }
            var count = 0
            while (start < length) {
                var next = 0
                var command = '\u0000'
                // Find the next command letter; 'e' belongs to exponents of numbers
                while (true) {
                    next = start + 1
                    command = str[start]
                    val lower = command.code or 0x20
                    // Or-ing 0x20 folds an ASCII capital to lower case. The product is zero or
                    // negative only when the folded code lies between 'a' and 'z'. 'e' is excluded
                    // because it appears inside numbers such as 1e-3.
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // Reaching the end without finding a letter leaves command at zero, so stray
                    // text after the last command produces no node.
                    if (next >= length) {
                        command = '\u0000'
                        break
                    }
                    // Anything that is not a command letter is skipped, including numbers that
                    // appear before the first command.
                    start = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // Z and z take no arguments, so no numbers are read. count keeps its previous
                    // value, which the close branch ignores.
                    if (lower != 'z'.code) {
                        while (next < length && str[next] <= ' ') {
                            next++
                        }
                        val isArc = lower == 'a'.code
                        count = 0
                        var parsed: Float
                        do {
                            // Arc flags are single digits that may be written without separators
                            val packed = if (isArc && 3 <= count && count < 5) {
                                // Reading at most one character here lets "A5 5 0 118 8" yield the
                                // values 5, 5, 0, 1, 1, 8, 8.
                                g4.a_2.b(next, Math.min(next + 1, length), str)
                            } else {
                                g4.a_2.b(next, length, str)
                            }
                            // The parser returns the end index in the high 32 bits and the float's
                            // raw bits in the low 32 bits. NaN means no number could be read
                            // there, which ends this command's arguments.
                            next = (packed ushr 32).toInt()
                            parsed = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
                            if (!parsed.isNaN()) {
                                // holder.value must be a FloatArray with at least one slot. It is
                                // a scratch buffer reused across commands, so only the first count
                                // entries belong to the current command.
                                val values = holder.value as FloatArray
                                val nextCount = count + 1
                                values[count] = parsed
                                // The buffer grows as soon as it is full, so values[count] is
                                // always in bounds on the next pass. For example, a 4-slot buffer
                                // that receives its 4th value is replaced by an 8-slot copy.
                                if (nextCount >= values.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    holder.value = grown
                                    System.arraycopy(values, 0, grown, 0, values.size)
                                }
                                count = nextCount
                            }
                            // Commas and whitespace both separate numbers.
                            while (next < length && (str[next] <= ' ' || str[next] == ',')) {
                                next++
                            }
                        } while (next < length && !parsed.isNaN())
                    }
                    val fArray = holder.value as FloatArray
                    when (command) {
                        'A' -> {
                            var index = 0
                            // Arguments are consumed in groups of seven, and a trailing incomplete
                            // group is dropped. The two flags are true for any non-zero value.
                            while (index <= count - 7) {
                                arrayList.add(
                                    g4.i_2(
                                        fArray[index],
                                        fArray[index + 1],
                                        fArray[index + 2],
                                        fArray[index + 3].compareTo(0.0f) != 0,
                                        fArray[index + 4].compareTo(0.0f) != 0,
                                        fArray[index + 5],
                                        fArray[index + 6]
                                    )
                                )
                                index += 7
                            }
                        }
                        'C' -> {
                            var index = 0
                            while (index <= count - 6) {
                                arrayList.add(k_2(
                                    fArray[index],
                                    fArray[index + 1],
                                    fArray[index + 2],
                                    fArray[index + 3],
                                    fArray[index + 4],
                                    fArray[index + 5]
                                ))
                                index += 6
                            }
                        }
                        'H' -> {
                            var index = 0
                            while (index <= count - 1) {
                                arrayList.add(l_2(fArray[index]))
                                index += 1
                            }
                        }
                        'L' -> {
                            var index = 0
                            while (index <= count - 2) {
                                arrayList.add(g4.m(fArray[index], fArray[index + 1]))
                                index += 2
                            }
                        }
                        'M' -> {
                            val last = count - 2
                            if (last >= 0) {
                                // The first pair is the move itself. Any further pairs become line
                                // segments: absolute here, relative for 'm'.
                                arrayList.add(n_2(fArray[0], fArray[1]))
                                var index = 2
                                while (index <= last) {
                                    arrayList.add(g4.m(fArray[index], fArray[index + 1]))
                                    index += 2
                                }
                            }
                        }
                        'Q' -> {
                            var index = 0
                            while (index <= count - 4) {
                                arrayList.add(o_2(
                                    fArray[index],
                                    fArray[index + 1],
                                    fArray[index + 2],
                                    fArray[index + 3]
                                ))
                                index += 4
                            }
                        }
                        'S' -> {
                            var index = 0
                            while (index <= count - 4) {
                                arrayList.add(p_2(
                                    fArray[index],
                                    fArray[index + 1],
                                    fArray[index + 2],
                                    fArray[index + 3]
                                ))
                                index += 4
                            }
                        }
                        'T' -> {
                            var index = 0
                            while (index <= count - 2) {
                                arrayList.add(q_2(fArray[index], fArray[index + 1]))
                                index += 2
                            }
                        }
                        'V' -> {
                            var index = 0
                            while (index <= count - 1) {
                                arrayList.add(g4.a0_2(fArray[index]))
                                index += 1
                            }
                        }
                        'Z', 'z' -> {
                            arrayList.add(g4.j_2.c)
                        }
                        'a' -> {
                            var index = 0
                            while (index <= count - 7) {
                                arrayList.add(
                                    r_2(
                                        fArray[index],
                                        fArray[index + 1],
                                        fArray[index + 2],
                                        fArray[index + 3].compareTo(0.0f) != 0,
                                        fArray[index + 4].compareTo(0.0f) != 0,
                                        fArray[index + 5],
                                        fArray[index + 6]
                                    )
                                )
                                index += 7
                            }
                        }
                        'c' -> {
                            var index = 0
                            while (index <= count - 6) {
                                arrayList.add(s_2(
                                    fArray[index],
                                    fArray[index + 1],
                                    fArray[index + 2],
                                    fArray[index + 3],
                                    fArray[index + 4],
                                    fArray[index + 5]
                                ))
                                index += 6
                            }
                        }
                        'h' -> {
                            var index = 0
                            while (index <= count - 1) {
                                arrayList.add(g4.t_2(fArray[index]))
                                index += 1
                            }
                        }
                        'l' -> {
                            var index = 0
                            while (index <= count - 2) {
                                arrayList.add(u_2(fArray[index], fArray[index + 1]))
                                index += 2
                            }
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                arrayList.add(v_2(fArray[0], fArray[1]))
                                var index = 2
                                while (index <= last) {
                                    arrayList.add(u_2(fArray[index], fArray[index + 1]))
                                    index += 2
                                }
                            }
                        }
                        'q' -> {
                            var index = 0
                            while (index <= count - 4) {
                                arrayList.add(w_2(
                                    fArray[index],
                                    fArray[index + 1],
                                    fArray[index + 2],
                                    fArray[index + 3]
                                ))
                                index += 4
                            }
                        }
                        's' -> {
                            var index = 0
                            while (index <= count - 4) {
                                arrayList.add(x_2(
                                    fArray[index],
                                    fArray[index + 1],
                                    fArray[index + 2],
                                    fArray[index + 3]
                                ))
                                index += 4
                            }
                        }
                        't' -> {
                            var index = 0
                            while (index <= count - 2) {
                                arrayList.add(y_2(fArray[index], fArray[index + 1]))
                                index += 2
                            }
                        }
                        'v' -> {
                            var index = 0
                            while (index <= count - 1) {
                                arrayList.add(z_2(fArray[index]))
                                index += 1
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                }
                start = next
            }
            return arrayList
        }
    }
}
