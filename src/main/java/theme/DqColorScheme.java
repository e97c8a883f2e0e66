/*
 * Holds one complete set of 39 named long values for the theme's roles and gives the set value
 * semantics. The constructor takes every role positionally in field order. equals compares the
 * fields pair by pair through w_2.c, hashCode folds all 39 together with multiplier 31, and
 * toString prints each one through w_2.i. Instances cannot change once built, and DqColorSchemes
 * builds its shared default and unset schemes from this constructor. A field added or reordered
 * here must therefore change in the constructor, equals, hashCode, toString and both of those call
 * sites together.
 */
package theme;

import androidx.compose.ui.graphics.w_2;

import app.errors.HashCombiner;

import kotlin.ULong;

/**
 * Although it extends DqColors, it keeps its own final copy of every role; DqColorSchemes reads
 * the DqColors constants statically and passes them in as primitives.
 */
public final class DqColorScheme extends DqColors
{
    /**
     * The first sixteen contain roles take the DqColors constant of the same name without the
     * contain prefix in defaultScheme, such as neutralPrimaryHigh for containNeutralPrimaryHigh.
     */
    public final long containNeutralPrimaryBase;
    public final long containNeutralPrimaryHigh;
    public final long containNeutralPrimaryLowest;
    public final long containNeutralSecondaryHigh;
    public final long containBrandPrimaryBase;
    public final long containBrandPrimaryHigh;
    public final long containBrandPrimaryLow;
    public final long containBrandTertiaryBase;
    public final long containBrandTertiaryLow;
    public final long containBrandTertiaryLower;
    public final long containBrandTertiaryLowest;
    public final long containBrandQuaternaryHigh;
    public final long containBrandQuaternaryBase;
    public final long containBrandQuaternaryLow;
    public final long containNeutralSecondaryBase;
    public final long containNeutralSecondaryLow;
    /**
     * The utility contain roles take utilityError, utilitySuccess and utilityWarning in
     * defaultScheme. textIconUtilityError and textIconUtilitySuccess take the same first two
     * constants, so those pairs match there.
     */
    public final long containUtilityErrorBase;
    public final long containUtilitySuccessBase;
    public final long containUtilityWarningBase;
    /**
     * In defaultScheme this is the only contain role filled from a brand constant. It takes
     * brandQuaternaryLow, the same value as containBrandQuaternaryLow.
     */
    public final long containUtilityWarningLow;
    /**
     * In defaultScheme backNeutralPrimaryBase takes neutralPrimaryHigh, matching
     * containNeutralPrimaryHigh, while backNeutralPrimaryHigh takes the DqColors constant with its
     * own name.
     */
    public final long backNeutralPrimaryBase;
    public final long backNeutralPrimaryHigh;
    /**
     * The twelve textIcon roles follow. In defaultScheme, textIconNeutralPrimary, the secondary
     * Base, Low and Lowest roles and textIconUtilityWarning take the text-prefixed DqColors
     * constants. textIconNeutralSecondaryHigh takes neutralSecondaryHigh, and textIconBrandPrimary
     * takes brandPrimaryBase.
     */
    public final long textIconBrandPrimary;
    /**
     * In defaultScheme this takes brandTertiaryLow, the same value as containBrandTertiaryLow.
     */
    public final long textIconBrandTertiaryBase;
    /**
     * In defaultScheme this takes utilityError, so it equals both containUtilityErrorBase and
     * textIconUtilityError there.
     */
    public final long textIconBrandSecondaryBase;
    public final long textIconNeutralPrimary;
    /**
     * In defaultScheme this takes neutralPrimaryBase, the same value as containNeutralPrimaryBase,
     * so text in this role and that contain role carry one value.
     */
    public final long textIconNeutralInverse;
    public final long textIconNeutralSecondaryHigh;
    public final long textIconNeutralSecondaryBase;
    public final long textIconNeutralSecondaryLow;
    public final long textIconNeutralSecondaryLowest;
    public final long textIconUtilityError;
    public final long textIconUtilitySuccess;
    public final long textIconUtilityWarning;
    /**
     * In defaultScheme decoNeutralPrimaryBase takes textNeutralSecondaryLow, decoNeutralPrimaryLow
     * takes its own-named constant, and decoBrandPrimaryBase takes brandPrimaryBase.
     */
    public final long decoNeutralPrimaryBase;
    public final long decoNeutralPrimaryLow;
    public final long decoBrandPrimaryBase;
    /**
     * In defaultScheme the neutral border takes textNeutralSecondaryLowest and the brand border
     * takes brandPrimaryBase.
     */
    public final long borderNeutralPrimaryBase;
    public final long borderBrandPrimaryBase;

    /**
     * Compares all 39 roles in pairs through w_2.c instead of with ==.
     */
    @Override
    public final boolean equals(Object o) {
        // A scheme compared with itself returns true before any field check.
        if (this == o) {
            return true;
        }
        // Null fails this test and returns false. Because the class is final, instanceof admits
        // only DqColorScheme itself, which keeps equals symmetric.
        if (!(o instanceof DqColorScheme)) {
            return false;
        }
        DqColorScheme other = (DqColorScheme) o;
        // Fields are checked in declaration order, and the first one for which w_2.c gives false
        // ends the method. A scheme that differs only in borderBrandPrimaryBase passes 38 calls
        // and fails on the last.
        if (!w_2.c(containNeutralPrimaryBase, other.containNeutralPrimaryBase)) {
            return false;
        }
        if (!w_2.c(containNeutralPrimaryHigh, other.containNeutralPrimaryHigh)) {
            return false;
        }
        if (!w_2.c(containNeutralPrimaryLowest, other.containNeutralPrimaryLowest)) {
            return false;
        }
        if (!w_2.c(containNeutralSecondaryHigh, other.containNeutralSecondaryHigh)) {
            return false;
        }
        if (!w_2.c(containBrandPrimaryBase, other.containBrandPrimaryBase)) {
            return false;
        }
        if (!w_2.c(containBrandPrimaryHigh, other.containBrandPrimaryHigh)) {
            return false;
        }
        if (!w_2.c(containBrandPrimaryLow, other.containBrandPrimaryLow)) {
            return false;
        }
        if (!w_2.c(containBrandTertiaryBase, other.containBrandTertiaryBase)) {
            return false;
        }
        if (!w_2.c(containBrandTertiaryLow, other.containBrandTertiaryLow)) {
            return false;
        }
        if (!w_2.c(containBrandTertiaryLower, other.containBrandTertiaryLower)) {
            return false;
        }
        if (!w_2.c(containBrandTertiaryLowest, other.containBrandTertiaryLowest)) {
            return false;
        }
        if (!w_2.c(containBrandQuaternaryHigh, other.containBrandQuaternaryHigh)) {
            return false;
        }
        if (!w_2.c(containBrandQuaternaryBase, other.containBrandQuaternaryBase)) {
            return false;
        }
        if (!w_2.c(containBrandQuaternaryLow, other.containBrandQuaternaryLow)) {
            return false;
        }
        if (!w_2.c(containNeutralSecondaryBase, other.containNeutralSecondaryBase)) {
            return false;
        }
        if (!w_2.c(containNeutralSecondaryLow, other.containNeutralSecondaryLow)) {
            return false;
        }
        if (!w_2.c(containUtilityErrorBase, other.containUtilityErrorBase)) {
            return false;
        }
        if (!w_2.c(containUtilitySuccessBase, other.containUtilitySuccessBase)) {
            return false;
        }
        if (!w_2.c(containUtilityWarningBase, other.containUtilityWarningBase)) {
            return false;
        }
        if (!w_2.c(containUtilityWarningLow, other.containUtilityWarningLow)) {
            return false;
        }
        if (!w_2.c(backNeutralPrimaryBase, other.backNeutralPrimaryBase)) {
            return false;
        }
        if (!w_2.c(backNeutralPrimaryHigh, other.backNeutralPrimaryHigh)) {
            return false;
        }
        if (!w_2.c(textIconBrandPrimary, other.textIconBrandPrimary)) {
            return false;
        }
        if (!w_2.c(textIconBrandTertiaryBase, other.textIconBrandTertiaryBase)) {
            return false;
        }
        if (!w_2.c(textIconBrandSecondaryBase, other.textIconBrandSecondaryBase)) {
            return false;
        }
        if (!w_2.c(textIconNeutralPrimary, other.textIconNeutralPrimary)) {
            return false;
        }
        if (!w_2.c(textIconNeutralInverse, other.textIconNeutralInverse)) {
            return false;
        }
        if (!w_2.c(textIconNeutralSecondaryHigh, other.textIconNeutralSecondaryHigh)) {
            return false;
        }
        if (!w_2.c(textIconNeutralSecondaryBase, other.textIconNeutralSecondaryBase)) {
            return false;
        }
        if (!w_2.c(textIconNeutralSecondaryLow, other.textIconNeutralSecondaryLow)) {
            return false;
        }
        if (!w_2.c(textIconNeutralSecondaryLowest, other.textIconNeutralSecondaryLowest)) {
            return false;
        }
        if (!w_2.c(textIconUtilityError, other.textIconUtilityError)) {
            return false;
        }
        if (!w_2.c(textIconUtilitySuccess, other.textIconUtilitySuccess)) {
            return false;
        }
        if (!w_2.c(textIconUtilityWarning, other.textIconUtilityWarning)) {
            return false;
        }
        if (!w_2.c(decoNeutralPrimaryBase, other.decoNeutralPrimaryBase)) {
            return false;
        }
        if (!w_2.c(decoNeutralPrimaryLow, other.decoNeutralPrimaryLow)) {
            return false;
        }
        if (!w_2.c(decoBrandPrimaryBase, other.decoBrandPrimaryBase)) {
            return false;
        }
        // These last two checks are the 38th and 39th. The 39th field is also the one hashCode
        // adds directly at its end rather than through HashCombiner.
        if (!w_2.c(borderNeutralPrimaryBase, other.borderNeutralPrimaryBase)) {
            return false;
        }
        if (!w_2.c(borderBrandPrimaryBase, other.borderBrandPrimaryBase)) {
            return false;
        }
        // Reached only when w_2.c accepted all 39 pairs.
        return true;
    }

    /**
     * Computed afresh on every call with no caching, so each lookup as a map key repeats all 39
     * steps.
     */
    @Override
    public final int hashCode() {
        // The hash is seeded with the first field's Long.hashCode, which XORs the upper and lower
        // 32 bits, multiplied by 31. For 0x0000000100000002L that is 1 XOR 2 = 3, and 3 times 31
        // gives 93.
        int hash = Long.hashCode(containNeutralPrimaryBase) * 31;
        // Each of the next 37 fields goes through HashCombiner.combine with the running hash and
        // 31, in the same declaration order that equals and the constructor use.
        hash = HashCombiner.combine(hash, 31, containNeutralPrimaryHigh);
        hash = HashCombiner.combine(hash, 31, containNeutralPrimaryLowest);
        hash = HashCombiner.combine(hash, 31, containNeutralSecondaryHigh);
        hash = HashCombiner.combine(hash, 31, containBrandPrimaryBase);
        hash = HashCombiner.combine(hash, 31, containBrandPrimaryHigh);
        hash = HashCombiner.combine(hash, 31, containBrandPrimaryLow);
        hash = HashCombiner.combine(hash, 31, containBrandTertiaryBase);
        hash = HashCombiner.combine(hash, 31, containBrandTertiaryLow);
        hash = HashCombiner.combine(hash, 31, containBrandTertiaryLower);
        hash = HashCombiner.combine(hash, 31, containBrandTertiaryLowest);
        hash = HashCombiner.combine(hash, 31, containBrandQuaternaryHigh);
        hash = HashCombiner.combine(hash, 31, containBrandQuaternaryBase);
        hash = HashCombiner.combine(hash, 31, containBrandQuaternaryLow);
        hash = HashCombiner.combine(hash, 31, containNeutralSecondaryBase);
        hash = HashCombiner.combine(hash, 31, containNeutralSecondaryLow);
        hash = HashCombiner.combine(hash, 31, containUtilityErrorBase);
        hash = HashCombiner.combine(hash, 31, containUtilitySuccessBase);
        hash = HashCombiner.combine(hash, 31, containUtilityWarningBase);
        hash = HashCombiner.combine(hash, 31, containUtilityWarningLow);
        hash = HashCombiner.combine(hash, 31, backNeutralPrimaryBase);
        hash = HashCombiner.combine(hash, 31, backNeutralPrimaryHigh);
        hash = HashCombiner.combine(hash, 31, textIconBrandPrimary);
        hash = HashCombiner.combine(hash, 31, textIconBrandTertiaryBase);
        hash = HashCombiner.combine(hash, 31, textIconBrandSecondaryBase);
        hash = HashCombiner.combine(hash, 31, textIconNeutralPrimary);
        hash = HashCombiner.combine(hash, 31, textIconNeutralInverse);
        hash = HashCombiner.combine(hash, 31, textIconNeutralSecondaryHigh);
        hash = HashCombiner.combine(hash, 31, textIconNeutralSecondaryBase);
        hash = HashCombiner.combine(hash, 31, textIconNeutralSecondaryLow);
        hash = HashCombiner.combine(hash, 31, textIconNeutralSecondaryLowest);
        hash = HashCombiner.combine(hash, 31, textIconUtilityError);
        hash = HashCombiner.combine(hash, 31, textIconUtilitySuccess);
        hash = HashCombiner.combine(hash, 31, textIconUtilityWarning);
        hash = HashCombiner.combine(hash, 31, decoNeutralPrimaryBase);
        hash = HashCombiner.combine(hash, 31, decoNeutralPrimaryLow);
        hash = HashCombiner.combine(hash, 31, decoBrandPrimaryBase);
        hash = HashCombiner.combine(hash, 31, borderNeutralPrimaryBase);
        // The last field's Long.hashCode is added without another multiplier. With a running hash
        // of 93 and a last field whose Long.hashCode is 5, the result is 98; int addition wraps on
        // overflow, so negative hashes are normal.
        return Long.hashCode(borderBrandPrimaryBase) + hash;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, each passed through w_2.i instead of printed as
        // a raw long, and builds a new string on each call.
        return "DqColorScheme(containNeutralPrimaryBase=" + w_2.i(containNeutralPrimaryBase) +
                ", containNeutralPrimaryHigh=" + w_2.i(containNeutralPrimaryHigh) +
                ", containNeutralPrimaryLowest=" + w_2.i(containNeutralPrimaryLowest) +
                ", containNeutralSecondaryHigh=" + w_2.i(containNeutralSecondaryHigh) +
                ", containBrandPrimaryBase=" + w_2.i(containBrandPrimaryBase) +
                ", containBrandPrimaryHigh=" + w_2.i(containBrandPrimaryHigh) +
                ", containBrandPrimaryLow=" + w_2.i(containBrandPrimaryLow) +
                ", containBrandTertiaryBase=" + w_2.i(containBrandTertiaryBase) +
                ", containBrandTertiaryLow=" + w_2.i(containBrandTertiaryLow) +
                ", containBrandTertiaryLower=" + w_2.i(containBrandTertiaryLower) +
                ", containBrandTertiaryLowest=" + w_2.i(containBrandTertiaryLowest) +
                ", containBrandQuaternaryHigh=" + w_2.i(containBrandQuaternaryHigh) +
                ", containBrandQuaternaryBase=" + w_2.i(containBrandQuaternaryBase) +
                ", containBrandQuaternaryLow=" + w_2.i(containBrandQuaternaryLow) +
                ", containNeutralSecondaryBase=" + w_2.i(containNeutralSecondaryBase) +
                ", containNeutralSecondaryLow=" + w_2.i(containNeutralSecondaryLow) +
                ", containUtilityErrorBase=" + w_2.i(containUtilityErrorBase) +
                ", containUtilitySuccessBase=" + w_2.i(containUtilitySuccessBase) +
                ", containUtilityWarningBase=" + w_2.i(containUtilityWarningBase) +
                ", containUtilityWarningLow=" + w_2.i(containUtilityWarningLow) +
                ", backNeutralPrimaryBase=" + w_2.i(backNeutralPrimaryBase) +
                ", backNeutralPrimaryHigh=" + w_2.i(backNeutralPrimaryHigh) +
                ", textIconBrandPrimary=" + w_2.i(textIconBrandPrimary) +
                ", textIconBrandTertiaryBase=" + w_2.i(textIconBrandTertiaryBase) +
                ", textIconBrandSecondaryBase=" + w_2.i(textIconBrandSecondaryBase) +
                ", textIconNeutralPrimary=" + w_2.i(textIconNeutralPrimary) +
                ", textIconNeutralInverse=" + w_2.i(textIconNeutralInverse) +
                ", textIconNeutralSecondaryHigh=" + w_2.i(textIconNeutralSecondaryHigh) +
                ", textIconNeutralSecondaryBase=" + w_2.i(textIconNeutralSecondaryBase) +
                ", textIconNeutralSecondaryLow=" + w_2.i(textIconNeutralSecondaryLow) +
                ", textIconNeutralSecondaryLowest=" + w_2.i(textIconNeutralSecondaryLowest) +
                ", textIconUtilityError=" + w_2.i(textIconUtilityError) +
                ", textIconUtilitySuccess=" + w_2.i(textIconUtilitySuccess) +
                ", textIconUtilityWarning=" + w_2.i(textIconUtilityWarning) +
                ", decoNeutralPrimaryBase=" + w_2.i(decoNeutralPrimaryBase) +
                ", decoNeutralPrimaryLow=" + w_2.i(decoNeutralPrimaryLow) +
                ", decoBrandPrimaryBase=" + w_2.i(decoBrandPrimaryBase) +
                ", borderNeutralPrimaryBase=" + w_2.i(borderNeutralPrimaryBase) +
                ", borderBrandPrimaryBase=" + w_2.i(borderBrandPrimaryBase) +
                ")";
    }

    /**
     * All 39 parameters are positional longs, so the compiler cannot catch two swapped roles. Both
     * calls in DqColorSchemes depend on this exact order.
     */
    public DqColorScheme(long containNeutralPrimaryBase, long containNeutralPrimaryHigh,
                         long containNeutralPrimaryLowest, long containNeutralSecondaryHigh,
                         long containBrandPrimaryBase, long containBrandPrimaryHigh,
                         long containBrandPrimaryLow, long containBrandTertiaryBase,
                         long containBrandTertiaryLow, long containBrandTertiaryLower,
                         long containBrandTertiaryLowest, long containBrandQuaternaryHigh,
                         long containBrandQuaternaryBase, long containBrandQuaternaryLow,
                         long containNeutralSecondaryBase, long containNeutralSecondaryLow,
                         long containUtilityErrorBase, long containUtilitySuccessBase,
                         long containUtilityWarningBase, long containUtilityWarningLow,
                         long backNeutralPrimaryBase, long backNeutralPrimaryHigh,
                         long textIconBrandPrimary, long textIconBrandTertiaryBase,
                         long textIconBrandSecondaryBase, long textIconNeutralPrimary,
                         long textIconNeutralInverse, long textIconNeutralSecondaryHigh,
                         long textIconNeutralSecondaryBase, long textIconNeutralSecondaryLow,
                         long textIconNeutralSecondaryLowest, long textIconUtilityError,
                         long textIconUtilitySuccess, long textIconUtilityWarning,
                         long decoNeutralPrimaryBase, long decoNeutralPrimaryLow,
                         long decoBrandPrimaryBase, long borderNeutralPrimaryBase,
                         long borderBrandPrimaryBase) {
        // Plain assignments with no checks, so any long is accepted, including the single value
        // that unsetScheme gives every role.
        this.containNeutralPrimaryBase = containNeutralPrimaryBase;
        this.containNeutralPrimaryHigh = containNeutralPrimaryHigh;
        this.containNeutralPrimaryLowest = containNeutralPrimaryLowest;
        this.containNeutralSecondaryHigh = containNeutralSecondaryHigh;
        this.containBrandPrimaryBase = containBrandPrimaryBase;
        this.containBrandPrimaryHigh = containBrandPrimaryHigh;
        this.containBrandPrimaryLow = containBrandPrimaryLow;
        this.containBrandTertiaryBase = containBrandTertiaryBase;
        this.containBrandTertiaryLow = containBrandTertiaryLow;
        this.containBrandTertiaryLower = containBrandTertiaryLower;
        this.containBrandTertiaryLowest = containBrandTertiaryLowest;
        this.containBrandQuaternaryHigh = containBrandQuaternaryHigh;
        this.containBrandQuaternaryBase = containBrandQuaternaryBase;
        this.containBrandQuaternaryLow = containBrandQuaternaryLow;
        this.containNeutralSecondaryBase = containNeutralSecondaryBase;
        this.containNeutralSecondaryLow = containNeutralSecondaryLow;
        this.containUtilityErrorBase = containUtilityErrorBase;
        this.containUtilitySuccessBase = containUtilitySuccessBase;
        this.containUtilityWarningBase = containUtilityWarningBase;
        this.containUtilityWarningLow = containUtilityWarningLow;
        this.backNeutralPrimaryBase = backNeutralPrimaryBase;
        this.backNeutralPrimaryHigh = backNeutralPrimaryHigh;
        this.textIconBrandPrimary = textIconBrandPrimary;
        this.textIconBrandTertiaryBase = textIconBrandTertiaryBase;
        this.textIconBrandSecondaryBase = textIconBrandSecondaryBase;
        this.textIconNeutralPrimary = textIconNeutralPrimary;
        this.textIconNeutralInverse = textIconNeutralInverse;
        this.textIconNeutralSecondaryHigh = textIconNeutralSecondaryHigh;
        this.textIconNeutralSecondaryBase = textIconNeutralSecondaryBase;
        this.textIconNeutralSecondaryLow = textIconNeutralSecondaryLow;
        this.textIconNeutralSecondaryLowest = textIconNeutralSecondaryLowest;
        this.textIconUtilityError = textIconUtilityError;
        this.textIconUtilitySuccess = textIconUtilitySuccess;
        this.textIconUtilityWarning = textIconUtilityWarning;
        this.decoNeutralPrimaryBase = decoNeutralPrimaryBase;
        this.decoNeutralPrimaryLow = decoNeutralPrimaryLow;
        this.decoBrandPrimaryBase = decoBrandPrimaryBase;
        this.borderNeutralPrimaryBase = borderNeutralPrimaryBase;
        this.borderBrandPrimaryBase = borderBrandPrimaryBase;
    }
}
