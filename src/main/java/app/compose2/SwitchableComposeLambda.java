/*
 * Holds the arguments of one of three composable calls and replays them when the composer
 * restarts. Each constructor fixes the mode and fills the three Object fields in its own way, so
 * invoke must cast them back according to mode. In modes 0 and 2, changedFlags is OR-ed with 1 to
 * force execution and forceFlags is passed as the second mask. Mode 1 swaps the two: forceFlags is
 * forced and becomes the changed mask, and changedFlags is passed as an ordinary argument.
 */
package app.compose2;

import app.compose3.ComposeComponents;
import app.network.ComposableLambda;
import content.ContentHost;
import content.ContentParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import runtime.ComposeUtils;
import runtime.Composer;
import theme.DimensionValue;
import ui.Modifier2;

// Restart lambda that re-invokes one of three composables, chosen by mode:
//   0 -> ComposeContentKt.render
//   1 -> ContentHost.render
//   otherwise -> ComposeComponents.PaddedSpacer
public final class SwitchableComposeLambda implements Function2 {

    public final int mode;
    /**
     * Holds a SingleFlightRunner in mode 0, the onDrawWithContent object in mode 1, and the first
     * DimensionValue in mode 2.
     */
    public final Object target;
    /**
     * Holds the Function3 content in mode 0, the ComposableLambda in mode 1, and the second
     * DimensionValue in mode 2.
     */
    public final Object extra;
    /**
     * Holds a Modifier2 in modes 0 and 2, and a ContentParams in mode 1.
     */
    public final Object modifier;
    public final int changedFlags;
    public final int forceFlags;

    public SwitchableComposeLambda(SingleFlightRunner channel, Modifier2 modifier, Function3 content,
                        int changedFlags, int forceFlags) {
        this.mode = 0;
        this.target = channel;
        this.modifier = modifier;
        this.extra = content;
        this.changedFlags = changedFlags;
        this.forceFlags = forceFlags;
    }

    /**
     * In this mode, changedFlags holds an int argument for ContentHost.render, and forceFlags
     * holds the changed mask.
     */
    public SwitchableComposeLambda(Object onDrawWithContent, int changedFlags,
                        ContentParams modifier, ComposableLambda wrapper,
                        int forceFlags) {
        this.mode = 1;
        this.target = onDrawWithContent;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.extra = wrapper;
        this.forceFlags = forceFlags;
    }

    public SwitchableComposeLambda(DimensionValue dimensionValue, DimensionValue dimensionValue2,
                        Modifier2 modifier, int changedFlags, int forceFlags) {
        this.mode = 2;
        this.target = dimensionValue;
        this.extra = dimensionValue2;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.forceFlags = forceFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object flags) {
        switch (mode) {
            case 0: {
                SingleFlightRunner channel = (SingleFlightRunner) target;
                Modifier2 outerModifier = (Modifier2) modifier;
                Function3 content = (Function3) extra;
                Composer composer = (Composer) composerObj;
                ((Integer) flags).getClass();
                // For example, a saved changedFlags of 0x6 becomes 0x7, so render runs instead of
                // skipping.
                int newFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                ComposeContentKt.render(channel, outerModifier, content, composer,
                        newFlags, forceFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ContentParams params = (ContentParams) modifier;
                ComposableLambda wrapper = (ComposableLambda) extra;
                Composer composer = (Composer) composerObj;
                ((Integer) flags).getClass();
                // Here forceFlags, not changedFlags, gets bit 0 set. This matches the role swap in
                // the mode 1 constructor.
                int newFlags = ComposeUtils.updateChangedFlags(forceFlags | 1);
                ContentHost.render(target, changedFlags, params,
                        wrapper, composer, newFlags);
                return Unit.INSTANCE;
            }
            default: {
                DimensionValue dimensionValue = (DimensionValue) target;
                DimensionValue dimensionValue2 = (DimensionValue) extra;
                Modifier2 modifier2 = (Modifier2) modifier;
                Composer composer = (Composer) composerObj;
                ((Integer) flags).getClass();
                int newFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                ComposeComponents.PaddedSpacer(dimensionValue, dimensionValue2, modifier2, composer,
                        newFlags, forceFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
