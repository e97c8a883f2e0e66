package app.network;

/** rememberComposableLambda of p3 under its second package name. */
public final class k_2 extends p3.k_2 {
    private k_2() {
    }

    public static f_2 c(int key, Object block, Object composer) {
        return (f_2) p3.k_2.c(key, block, composer);
    }
}
