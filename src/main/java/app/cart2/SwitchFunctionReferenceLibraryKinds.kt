package app.cart2

/*
 * Out of the build (README, "Sources out of the build"): the kinds of SwitchFunctionReference.invoke() that only a
 * library calls. The shrinker merged kotlin-reflect's DeserializedClassDescriptor and KotlinTypePreparator
 * references (kinds 6 and 19) and a registry's listener snapshot (kind 7) into SwitchFunctionReference; the app uses
 * the real libraries, and nothing of the app creates these kinds. The branches below are cut from invoke()'s `when`
 * verbatim, unchanged.
 */
            6 -> {
                val name = arg as Name
                var receiver = this.receiver as DeserializedClassDescriptor
                // Unlike most branches, this one returns the receiver's result instead of Unit.
                return receiver.L0(name)
            }
            7 -> {
                arg as Set<*>
                var receiver = this.receiver as Registry
                // The entries are copied while the lock is held, and the lock is released in
                // finally even if the copy throws. The loop below works on the snapshot outside
                // the lock.
                var d1 = receiver.lock
                d1.lock()
                val registrations = try {
                    ListUtils.copyOf(receiver.entries.values)
                } finally {
                    d1.unlock()
                }
                for (element in registrations) {
                    element as Registration
                    throw NullPointerException()
                }
                return Unit
            }
            19 -> {
                val marker = arg as KotlinTypeMarker
                return (this.receiver as KotlinTypePreparator).prepareType(marker)
            }
