package app.network;

/** The composable lambda of p3 under its second package name. */
public class f_2 extends p3.f_2 {
    public f_2(Object block, int key, boolean tracked) {
        super(block, key, tracked);
    }
}
