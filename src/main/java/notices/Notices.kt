package notices

/** The main activity's view model and its queued events, under the names its handled-event references use. */
typealias NoticesViewModel = app.di2.SplashViewModel
typealias BannerNotice = app.di2.CouponAppliedModal
typealias AlertNotice = app.di2.MainMessage
