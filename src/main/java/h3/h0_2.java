package h3;

/** DisposableEffectResult: a() disposes. */
public interface h0_2 {
    void a();
}
