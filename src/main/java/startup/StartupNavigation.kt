package startup

/** Where the loading screen goes next. */
interface StartupNavigation

/** Nothing decided yet: the loading screen stays. */
object IdleState : StartupNavigation

/** To the home screen (MainActivity or ComposeActivity). */
object MainRedirect : StartupNavigation

/** To the onboarding screens: the first run. */
object OnboardingRedirect : StartupNavigation
