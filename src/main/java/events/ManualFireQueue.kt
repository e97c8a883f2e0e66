package events

/**
 * One of the shrinker's merged classes: the graph makes it with a kind and two collaborators, or
 * with three collaborators (and a flag and kind). What the fields hold depends on the constructor
 * that was used.
 */
class ManualFireQueue {
    @JvmField val kind: Int
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val flag: Boolean

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        a = first
        b = second
        c = null
        flag = false
    }

    constructor(first: Any?, second: Any?, third: Any?) {
        kind = -1
        a = first
        b = second
        c = third
        flag = false
    }

    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        a = first
        b = second
        c = null
        this.flag = flag
    }
}
