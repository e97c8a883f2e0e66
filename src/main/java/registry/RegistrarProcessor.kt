package registry

import com.google.firebase.components.ComponentRegistrar

/** Rewrites the components a registrar declares before they are registered. */
interface RegistrarProcessor {
    fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Any?>
}
