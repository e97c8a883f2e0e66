/*
 * Builds, once at class load, a table from SubmitResult ordinal to a case number from 1 to 9.
 */
package app.barcode;

public abstract class SubmitResultMapping {
    // Maps SubmitResult ordinals to switch case labels.
    public static final int[] submitResultSwitchMap;

    static {
        // The table has one slot per SubmitResult constant; a slot that is never written keeps 0,
        // which no case number uses.
        int[] mapping = new int[SubmitResult.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from a constant missing at run
        // time skips only that slot and the rest still fill.
        try {
            SubmitResult result = SubmitResult.PointsAlreadyEarned;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SubmitResult result = SubmitResult.PointsAlreadyEarned;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SubmitResult result = SubmitResult.PointsAlreadyEarned;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            SubmitResult result = SubmitResult.PointsAlreadyEarned;
            mapping[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            SubmitResult result = SubmitResult.PointsAlreadyEarned;
            mapping[5] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            SubmitResult result = SubmitResult.PointsAlreadyEarned;
            mapping[6] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            SubmitResult result = SubmitResult.PointsAlreadyEarned;
            mapping[7] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            SubmitResult result = SubmitResult.PointsAlreadyEarned;
            mapping[8] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            SubmitResult result = SubmitResult.PointsAlreadyEarned;
            // Ordinal 4 is filled last, with 9. The result: ordinals 0 to 3 map to 1 to 4,
            // ordinals 5 to 8 map to themselves, and ordinal 4 maps to 9.
            mapping[4] = 9;
        } catch (NoSuchFieldError ignored) {}
        submitResultSwitchMap = mapping;
    }
}
