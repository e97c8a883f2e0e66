package splash

/** What the view-model graph hands the view models under this name (slots 14,38 take it as SplashScreenScheduler). */
typealias CouponEventManager = app.startup.SplashScreenScheduler
