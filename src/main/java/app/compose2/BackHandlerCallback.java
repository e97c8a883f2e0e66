/*
 * Bridges back-navigation events to coroutine work in a shared CoroutineScope. A completed back
 * press calls the handler directly on the calling thread. Start, progress and cancel each launch a
 * coroutine in the scope instead; start and progress share FloatAnimationLambda and differ only in
 * its last argument. The launched blocks receive this callback, so they can reach the navigation
 * state and the handler through its fields.
 */
package app.compose2;

import app.camera.capture.CallableAdapter;
import app.compose.Animatable3;
import app.coroutines.CoroutineBuildersKt;
import app.coroutines.CoroutineScope;
import backnavigation.BackCallback;
import backnavigation.BackEventInfo;

public final class BackHandlerCallback extends BackCallback {
    public final CallableAdapter $backHandler;
    public final Animatable3 $navigationState;
    public final CoroutineScope $scope;

    public BackHandlerCallback(boolean enabled, CoroutineScope coroutineScope, Animatable3 animatable3, CallableAdapter callableAdapter) {
        super(enabled);
        this.$scope = coroutineScope;
        this.$navigationState = animatable3;
        this.$backHandler = callableAdapter;
    }

    @Override
    public final void handleOnBackCancelled() {
        CoroutineScope coroutineScope = this.$scope;
        androidx.compose.foundation.m0_2 block = new androidx.compose.foundation.m0_2(this, null, 13);
        // Mask 3 marks both null arguments as defaulted, so the coroutine uses the scope's own
        // context and the default start mode.
        CoroutineBuildersKt.launch(coroutineScope, null, null, block, 3);
    }

    @Override
    public final void handleOnBackPressed() {
        this.$backHandler.invoke();
    }

    @Override
    public final void handleOnBackProgressed(BackEventInfo backEventInfo) {
        FloatAnimationLambda animationLambda = new FloatAnimationLambda(this, backEventInfo, null, 0);
        CoroutineBuildersKt.launch(this.$scope, null, null, animationLambda, 3);
    }

    @Override
    public final void handleOnBackStarted(BackEventInfo backEventInfo) {
        FloatAnimationLambda animationLambda = new FloatAnimationLambda(this, backEventInfo, null, 1);
        CoroutineBuildersKt.launch(this.$scope, null, null, animationLambda, 3);
    }
}
