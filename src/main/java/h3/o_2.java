package h3;

/** Composer.Companion: a is the empty marker that s_2.L() returns for an empty slot. */
public final class o_2 {
    public static final f_2 a = new f_2();

    private o_2() {
    }
}
