/*
 * Immutable set of seventeen boolean store capabilities with full value equality. The constructor,
 * equals, hashCode and toString all walk the flags in the same declaration order. Adding a flag
 * means touching each of them in that order, so that equals and hashCode stay consistent and
 * toString stays complete.
 */
package app.menu4;

import app.graphql.ServiceUtilsKt;
import helpers.CommonHelpers;

public final class StoreFlags {
    public final boolean canPickup;
    public final boolean dispatchFlag;
    public final boolean onlineOrderingFlag;
    public final boolean isAvailableFlag;
    public final boolean elveTroFlag;
    public final boolean driveThruFlag;
    public final boolean breakfastFlag;
    public final boolean cakesFlag;
    public final boolean creditCardFlag;
    public final boolean giftCardsFlag;
    public final boolean deliveryFlag;
    public final boolean mtdFlag;
    /**
     * temporarilyClosedFlag is independent of isAvailableFlag; nothing in this class derives one
     * from the other.
     */
    public final boolean temporarilyClosedFlag;
    public final boolean supportsSplitPayments;
    public final boolean supportsManualFire;
    public final boolean dineInFlag;
    public final boolean supportsScheduledDelivery;

    /**
     * All seventeen parameters are booleans in field order. Any two can be swapped without a
     * compile error, so callers must match this order exactly.
     */
    public StoreFlags(boolean canPickup, boolean dispatchFlag, boolean onlineOrderingFlag, boolean isAvailableFlag, boolean elveTroFlag, boolean driveThruFlag, boolean breakfastFlag, boolean cakesFlag, boolean creditCardFlag, boolean giftCardsFlag, boolean deliveryFlag, boolean mtdFlag, boolean temporarilyClosedFlag, boolean supportsSplitPayments, boolean supportsManualFire, boolean dineInFlag, boolean supportsScheduledDelivery) {
        this.canPickup = canPickup;
        this.dispatchFlag = dispatchFlag;
        this.onlineOrderingFlag = onlineOrderingFlag;
        this.isAvailableFlag = isAvailableFlag;
        this.elveTroFlag = elveTroFlag;
        this.driveThruFlag = driveThruFlag;
        this.breakfastFlag = breakfastFlag;
        this.cakesFlag = cakesFlag;
        this.creditCardFlag = creditCardFlag;
        this.giftCardsFlag = giftCardsFlag;
        this.deliveryFlag = deliveryFlag;
        this.mtdFlag = mtdFlag;
        this.temporarilyClosedFlag = temporarilyClosedFlag;
        this.supportsSplitPayments = supportsSplitPayments;
        this.supportsManualFire = supportsManualFire;
        this.dineInFlag = dineInFlag;
        this.supportsScheduledDelivery = supportsScheduledDelivery;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality requires a StoreFlags instance. The check stops at the first flag that differs,
        // testing canPickup first and supportsScheduledDelivery last.
        if (!(obj instanceof StoreFlags)) {
            return false;
        }
        StoreFlags storeFlags = (StoreFlags) obj;
        if (this.canPickup != storeFlags.canPickup) {
            return false;
        }
        if (this.dispatchFlag != storeFlags.dispatchFlag) {
            return false;
        }
        if (this.onlineOrderingFlag != storeFlags.onlineOrderingFlag) {
            return false;
        }
        if (this.isAvailableFlag != storeFlags.isAvailableFlag) {
            return false;
        }
        if (this.elveTroFlag != storeFlags.elveTroFlag) {
            return false;
        }
        if (this.driveThruFlag != storeFlags.driveThruFlag) {
            return false;
        }
        if (this.breakfastFlag != storeFlags.breakfastFlag) {
            return false;
        }
        if (this.cakesFlag != storeFlags.cakesFlag) {
            return false;
        }
        if (this.creditCardFlag != storeFlags.creditCardFlag) {
            return false;
        }
        if (this.giftCardsFlag != storeFlags.giftCardsFlag) {
            return false;
        }
        if (this.deliveryFlag != storeFlags.deliveryFlag) {
            return false;
        }
        if (this.mtdFlag != storeFlags.mtdFlag) {
            return false;
        }
        if (this.temporarilyClosedFlag != storeFlags.temporarilyClosedFlag) {
            return false;
        }
        if (this.supportsSplitPayments != storeFlags.supportsSplitPayments) {
            return false;
        }
        if (this.supportsManualFire != storeFlags.supportsManualFire) {
            return false;
        }
        if (this.dineInFlag != storeFlags.dineInFlag) {
            return false;
        }
        // The last comparison is returned directly, so equal objects match on all seventeen flags.
        return this.supportsScheduledDelivery == storeFlags.supportsScheduledDelivery;
    }

    @Override
    public final int hashCode() {
        // Each flag maps to 1231 for true or 1237 for false, and the running value is multiplied
        // by 31 before the next flag is added, with int overflow wrapping silently. Example with
        // canPickup true and dispatchFlag false: 1231 * 31 = 38161, plus 1237 gives 39398, which
        // is multiplied by 31 before onlineOrderingFlag is added.
        return ((((((((((((((((((((((((((((((((this.canPickup ? 1231 : 1237) * 31) + (this.dispatchFlag ? 1231 : 1237)) * 31) + (this.onlineOrderingFlag ? 1231 : 1237)) * 31) + (this.isAvailableFlag ? 1231 : 1237)) * 31) + (this.elveTroFlag ? 1231 : 1237)) * 31) + (this.driveThruFlag ? 1231 : 1237)) * 31) + (this.breakfastFlag ? 1231 : 1237)) * 31) + (this.cakesFlag ? 1231 : 1237)) * 31) + (this.creditCardFlag ? 1231 : 1237)) * 31) + (this.giftCardsFlag ? 1231 : 1237)) * 31) + (this.deliveryFlag ? 1231 : 1237)) * 31) + (this.mtdFlag ? 1231 : 1237)) * 31) + (this.temporarilyClosedFlag ? 1231 : 1237)) * 31) + (this.supportsSplitPayments ? 1231 : 1237)) * 31) + (this.supportsManualFire ? 1231 : 1237)) * 31) + (this.dineInFlag ? 1231 : 1237)) * 31) + (this.supportsScheduledDelivery ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Output starts with Flags( rather than the class name. Each appendBoolStringBool call
        // receives a value, the next label, the following value and the label after that, so the
        // labels must stay in step with the flag order.
        StringBuilder sb = new StringBuilder("Flags(canPickup=");
        sb.append(this.canPickup);
        sb.append(", dispatchFlag=");
        sb.append(this.dispatchFlag);
        sb.append(", onlineOrderingFlag=");
        CommonHelpers.appendBoolStringBool(sb, this.onlineOrderingFlag, ", isAvailableFlag=", this.isAvailableFlag, ", elveTroFlag=");
        CommonHelpers.appendBoolStringBool(sb, this.elveTroFlag, ", driveThruFlag=", this.driveThruFlag, ", breakfastFlag=");
        CommonHelpers.appendBoolStringBool(sb, this.breakfastFlag, ", cakesFlag=", this.cakesFlag, ", creditCardFlag=");
        CommonHelpers.appendBoolStringBool(sb, this.creditCardFlag, ", giftCardsFlag=", this.giftCardsFlag, ", deliveryFlag=");
        CommonHelpers.appendBoolStringBool(sb, this.deliveryFlag, ", mtdFlag=", this.mtdFlag, ", temporarilyClosedFlag=");
        CommonHelpers.appendBoolStringBool(sb, this.temporarilyClosedFlag, ", supportsSplitPayments=", this.supportsSplitPayments, ", supportsManualFire=");
        CommonHelpers.appendBoolStringBool(sb, this.supportsManualFire, ", dineInFlag=", this.dineInFlag, ", supportsScheduledDelivery=");
        // The final helper receives the last flag and the closing parenthesis, and its result is
        // the string returned.
        return ServiceUtilsKt.appendBooleanAndToString(sb, this.supportsScheduledDelivery, ")");
    }
}
