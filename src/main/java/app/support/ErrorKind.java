/*
 * Maps an int code to a fixed error subpackage name, which ErrorMapper uses for reporting.
 */
package app.support;

import app.core.ErrorMapper;

public final class ErrorKind extends ErrorMapper
{
    public final int code;

    @Override
    public final String getErrorSubpackage() {
        final int cd = this.code;
        String status;

        // Codes 0, 1 and 2 each get their own name. Any other value, negative ones included, falls
        // through to the default, so code 5 or -1 yields
        // FanReferralShareScreenShareSheetNullError.
        switch (cd) {
            default: {
                status = "FanReferralShareScreenShareSheetNullError";
                break;
            }
            case 1: {
                status = "SegmentError";
                break;
            }
            case 2: {
                status = "HexStringToColorError";
                break;
            }
            case 0: {
                status = "MonthDayStringToISOFormatError";
                break;
            }
        }

        return status;
    }

    public ErrorKind(int n) {
        super();
        this.code = n;
    }
}
