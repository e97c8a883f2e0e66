package app.dispatch7

import callbacks.TaggedCallback
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkManager
import app.account.FanReferralRepository

// The shrunk library kinds once merged into this class are in TaggedDelegateLibraryKinds.kt (out of the build).

/**
 * Multi-purpose delegate whose behaviour is selected by [kind]; [target] holds the object it works on.
 */
class TaggedDelegate {

    /**
     * Fixed by the constructor, and decides which interface methods act. Methods cast target to
     * the type their kind implies, so a mismatched kind and target fails with ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * extra is not kept.
     */
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only kind is set, and target stays null.
     */
    constructor(kind: Int, value: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(fanReferralRepository: FanReferralRepository) {
        kind = 8
        target = fanReferralRepository
    }

    constructor(deepLinkManager: DeepLinkManager) {
        kind = 5
        // target is a TaggedCallback wrapping the manager, not the manager itself.
        target = TaggedCallback(deepLinkManager, 7)
    }

}
