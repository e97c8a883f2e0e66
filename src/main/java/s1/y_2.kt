package s1

/** A runnable of the camera controller under its shrunk name; [kind] 15: the camera is ready ([ready] becomes true). */
class y_2(private val kind: Int, private val controller: e_2, private val ready: Any?) : Runnable {
    override fun run() {
        (ready as h3.c1_2).value = true
    }
}
