package p1

/** A runnable of the camera controller under its shrunk name; [kind] 28: a failed start puts the former selector back. */
class n_2(private val kind: Int, private val controller: s1.e_2, private val previous: m0.v_2) : Runnable {
    override fun run() {
        controller.a = previous
    }
}
