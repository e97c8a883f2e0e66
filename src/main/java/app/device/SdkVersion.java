package app.device;

public abstract class SdkVersion {

    /**
     * The value of {@code android.os.Build.VERSION.SDK_INT}, or null when it can't be read or isn't positive.
     */
    public static final Integer sdkInt = getSdkInt();

    private static Integer getSdkInt() {
        Integer version;
        try {
            // Read by reflection, so this class loads even without the Android classes on the
            // classpath.
            Object sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT")
                    .get(/* obj= */ null);
            version = sdkInt instanceof Integer ? (Integer) sdkInt : null;
        } catch (Throwable e) {
            // Any failure, linkage errors included, leaves the value null.
            version = null;
        }

        return version != null && version > 0 ? version : null;
    }
}
