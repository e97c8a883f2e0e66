/*
 * Zero-argument function that hands one link string from a LegalLinks object to a one-argument
 * callback, choosing the link by an int fixed at construction. One class serves every link, so
 * each instance is built with the callback, the source and a selector. invoke may run any number
 * of times and reads the chosen field of the source at each call.
 */
package signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.settings3.LegalLinks;

public final class FieldValueInvoker implements Function0 {
    public final int linkType;
    public final Function1 callback;
    public final LegalLinks source;

    public FieldValueInvoker(Function1 callback, LegalLinks source, int linkType) {
        this.linkType = linkType;
        this.callback = callback;
        this.source = source;
    }

    // Passes the link selected by linkType to the callback.
    @Override
    public final Object invoke() {
        // 0 gives thirdLink, 1 fourthLink, 2 fifthLink and 3 firstLink. Any other value, negative
        // ones included, falls to secondLink. The callback's return value is dropped and Unit is
        // returned.
        switch (this.linkType) {
            case 0:
                {
                    String thirdLink = source.thirdLink;
                    this.callback.invoke(thirdLink);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String fourthLink = source.fourthLink;
                    this.callback.invoke(fourthLink);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String fifthLink = source.fifthLink;
                    this.callback.invoke(fifthLink);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String firstLink = source.firstLink;
                    this.callback.invoke(firstLink);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String secondLink = source.secondLink;
                    this.callback.invoke(secondLink);
                    return Unit.INSTANCE;
                }
        }
    }
}
