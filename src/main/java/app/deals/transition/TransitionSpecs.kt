/*
 * Defines navigation transition lambdas on AnimatedContentTransitionScope<NavBackStackEntry> and
 * then exposes two sets of enter, exit, pop-enter and pop-exit specs that reuse them. The named
 * specs combine Compose slide, fade and scale animations whose main tweens last 320 ms. Every exit
 * spec except rewardsExit calls NavigationTransitions.exitTransition. The two public sets share
 * their pop specs.
 */
package app.deals.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import app.ui.NavigationTransitions

object TransitionSpecs {
    /**
     * The slide starts one full width to the right and runs for 320 ms. The fade waits 100 ms and
     * then runs for 150 ms, so alpha rises from 0.5 to 1 between 100 and 250 ms, ending 70 ms
     * before the slide does.
     */
    val dealsEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInHorizontally(tween(durationMillis = 320, easing = FastOutSlowInEasing)) { fullWidth -> fullWidth }
            .plus(
                fadeIn(
                    tween(durationMillis = 150, delayMillis = 100, easing = FastOutSlowInEasing),
                    initialAlpha = 0.5f
                )
            )
    }

    val dealsExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        NavigationTransitions.exitTransition()
    }

    /**
     * Fade only, from half opacity over 320 ms, with no movement.
     */
    val rewardsEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        fadeIn(tween(durationMillis = 320, easing = FastOutSlowInEasing), initialAlpha = 0.5f)
    }

    /**
     * Slides a full width to the right over 320 ms while fading during the first 150 ms. The fade
     * stops at 0.5, so the screen is still half visible for the rest of the slide.
     */
    val rewardsExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutHorizontally(tween(durationMillis = 320, easing = LinearOutSlowInEasing)) { fullWidth -> fullWidth }
            .plus(
                fadeOut(
                    tween(
                        durationMillis = 150,
                        easing = LinearOutSlowInEasing
                    ),
                    targetAlpha = 0.5f
                )
            )
    }

    /**
     * Uses the same slide as dealsEnter but adds no fade, so the screen is fully opaque from the
     * first frame.
     */
    val cartEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInHorizontally(tween(durationMillis = 320, easing = FastOutSlowInEasing)) { fullWidth -> fullWidth }
    }

    val cartExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        NavigationTransitions.exitTransition()
    }

    /**
     * Scales up from 90 % while fading up from half opacity; both run for 320 ms with the same
     * easing, so they finish together.
     */
    val mobileOrderEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        scaleIn(tween(durationMillis = 320, easing = FastOutSlowInEasing), initialScale = 0.9f)
            .plus(fadeIn(tween(durationMillis = 320, easing = FastOutSlowInEasing), initialAlpha = 0.5f))
    }

    val mobileOrderExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        NavigationTransitions.exitTransition()
    }

    /**
     * The default set the compose navigation graphs pass for a pushed screen: it comes in from the
     * end edge with a fade while the one below fades to half, and pops back out to the end while
     * the one below fades back in.
     */
    val enter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = dealsEnter
    /**
     * dealsExit only calls NavigationTransitions.exitTransition, so this set's exit animation is
     * defined outside this object.
     */
    val exit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = dealsExit
    val popEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = rewardsEnter
    val popExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = rewardsExit

    /**
     * The alternate set (the sign-in graph's password and verification screens): the screen
     * slides in without the fade; otherwise as the default set.
     */
    val alternateEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = cartEnter
    /**
     * cartExit makes the same call as dealsExit, so both sets leave the same way and only their
     * enter specs differ.
     */
    val alternateExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = cartExit
    val alternatePopEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = rewardsEnter
    val alternatePopExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = rewardsExit
}
