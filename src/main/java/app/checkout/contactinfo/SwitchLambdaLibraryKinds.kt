package app.checkout.contactinfo

// Library-internal cases of SwitchLambda (6: a tracing library's host-name warning, 15: Compose graphics-layer block on the view host, 24: the view
// host's time-offset value, 27: a file logger's append), moved here verbatim: nothing in the app constructs
// SwitchLambda with these cases; they are shrunk library code the shrinker merged into it. Stays out of the build.

import java.net.URL
import java.util.Locale
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import app.json2.FileLogger
import app.ui2.PackedValues
import app.ui2.TimeOffsetFactory
import geometry.CachedValue
import node.ComposeViewHost

class SwitchLambdaLibraryKinds(
    val case: Int,
    val receiver: Any?,
    val capture1: Any?
) {
    fun invoke(): Any? {
        when (case) {
            6 -> {
                // Locale.US keeps the message formatting independent of the device locale.
                // receiver is the URL text as given, and capture1 is the parsed URL whose host is
                // suggested instead.
                return String.format(
                    Locale.US,
                    "You are using a url \"%s\" instead of a host to setup %s tracking. You should use instead a valid host name: \"%s\"",
                    *arrayOf<Any?>(receiver as String, "Network Requests", (capture1 as URL).host)
                )
            }
            15 -> {
                // Runs the caller's layer block against the one shared scope, then compares the
                // resulting shape and clip with what this host saw last.
                @Suppress("UNCHECKED_CAST")
                val block = receiver as (ReusableGraphicsLayerScope) -> Unit
                val scope = ComposeViewHost.sharedLayerScope
                block.invoke(scope)
                val viewHost = capture1 as ComposeViewHost
                val shape = scope.shape
                // Shape is compared by reference, so a new but equal shape instance still counts
                // as a change.
                val shapeChanged = viewHost.lastScope !== shape
                val clip = scope.clip
                val clipChanged = viewHost.lastFlag != clip
                if (shapeChanged || clipChanged) {
                    // Stored before semantics are invalidated, so the next call compares against
                    // these values.
                    viewHost.lastScope = shape
                    viewHost.lastFlag = clip
                    // Semantics only need refreshing once the layer has been applied before
                    if (viewHost.hasLastState && (clipChanged || clip && shapeChanged)) {
                        // Toggling clip always matters, but a shape change alone matters only
                        // while clipping is on. For example, clip false to true invalidates, while
                        // a new shape with clip false does not.
                        viewHost.owner.invalidateSemantics()
                    }
                }
                // Set after the check, so the first application records state without invalidating
                // semantics.
                viewHost.hasLastState = true
                // The outline is rebuilt on every call, even with shape and clip unchanged,
                // because it also depends on size, layout direction and density.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.graphicsDensity)
                return Unit
            }
            24 -> {
                // A non-null value from the optional provider wins. A null provider, or one
                // returning null, falls through to the host.
                val provider = receiver as Function0<*>?
                if (provider != null) {
                    val cached = provider.invoke() as CachedValue?
                    if (cached != null) return cached
                }
                val viewHost = capture1 as ComposeViewHost
                // The host is used only while attached, with an offset of 0L. A detached host with
                // no provided value yields null.
                return if (viewHost.isAttached()) {
                    TimeOffsetFactory.create(0L, PackedValues.unpack(viewHost.packedValue))
                } else {
                    null
                }
            }
            27 -> {
                // Appends the string in capture1 to the logger's current file, rotating first when
                // needed.
                val logger = receiver as FileLogger
                val writer = logger.writer
                val header = logger.header
                // A true result from openFile is taken to mean a fresh file was started, so the
                // header goes first and this entry gets no leading comma.
                var opened = writer.openFile(FileLogger.nextFileName(logger))
                if (opened) {
                    writer.write(header)
                }
                // A missing current file counts as length 0 and never triggers rotation. The size
                // is checked before this entry is written, so a file can exceed 475000 bytes by
                // one entry. At exactly 475000 it is kept.
                val currentFile = writer.currentFile
                // Start a new log file once the current one grows past the size limit
                if ((currentFile?.length() ?: 0L) > 475000L) {
                    FileLogger.rotate(logger)
                    // opened is overwritten here, so after a rotation the comma choice follows
                    // this second open, not the first.
                    opened = writer.openFile(FileLogger.nextFileName(logger))
                    // Unlike the first open, the header is written here whatever openFile
                    // returned.
                    writer.write(header)
                }
                val contents = StringBuilder()
                // Entries are comma-separated and only the first entry after a header is written
                // bare. For example, entries a and b in one file are written as header, "a", then
                // ",b".
                if (!opened) {
                    contents.append(',')
                }
                writer.write(contents.append(capture1 as String).toString())
                return Unit
            }
        }
        return null
    }
}
