package app.rewards.ui2

/**
 * Constraint blocks that link a layout reference to the anchors of its parent.
 */
fun interface ConstrainAsLambda : (x5.f_2) -> Unit {
    /**
     * Each block calls f on the first two anchor pairs and e on the last two, always with 0f and
     * 6. If one block changes, keep its twins in step.
     */
    companion object {
        /** Links all four anchors to the parent. */
        val fullSpanConstraints = ConstrainAsLambda { constraint ->
            vi.a_2.f(constraint.e, constraint.c.e, 0f, 6)
            vi.a_2.f(constraint.g, constraint.c.g, 0f, 6)
            vi.a_2.e(constraint.d, constraint.c.d, 0f, 6)
            vi.a_2.e(constraint.f, constraint.c.f, 0f, 6)
        }
        /** Links three anchors to the parent, leaving `e` unconstrained. */
        val bottomAnchorConstraints = ConstrainAsLambda { constraint ->
            vi.a_2.f(constraint.g, constraint.c.g, 0f, 6)
            vi.a_2.e(constraint.d, constraint.c.d, 0f, 6)
            vi.a_2.e(constraint.f, constraint.c.f, 0f, 6)
        }

        /** Same as fullSpanConstraints. */
        val fullSpanConstraintsAlt = ConstrainAsLambda { constraint ->
            vi.a_2.f(constraint.e, constraint.c.e, 0f, 6)
            vi.a_2.f(constraint.g, constraint.c.g, 0f, 6)
            vi.a_2.e(constraint.d, constraint.c.d, 0f, 6)
            vi.a_2.e(constraint.f, constraint.c.f, 0f, 6)
        }
        /**
         * Identical to fullSpanConstraintsAlt but a separate instance, so each of the two
         * remembered slots in RewardsScanContent gets its own value.
         */
        val fullSpanConstraintsAlt2 = ConstrainAsLambda { constraint ->
            vi.a_2.f(constraint.e, constraint.c.e, 0f, 6)
            vi.a_2.f(constraint.g, constraint.c.g, 0f, 6)
            vi.a_2.e(constraint.d, constraint.c.d, 0f, 6)
            vi.a_2.e(constraint.f, constraint.c.f, 0f, 6)
        }
        /** Same as bottomAnchorConstraints. */
        val bottomAnchorConstraintsAlt = ConstrainAsLambda { constraint ->
            vi.a_2.f(constraint.g, constraint.c.g, 0f, 6)
            vi.a_2.e(constraint.d, constraint.c.d, 0f, 6)
            vi.a_2.e(constraint.f, constraint.c.f, 0f, 6)
        }
    }
}
