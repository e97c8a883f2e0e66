package nav

/** The compose shell's navigation controller under the name its decompiled host uses. */
typealias HostController = androidx.navigation.NavHostController
