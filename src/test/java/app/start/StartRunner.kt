package app.start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Robolectric's runner with the manifest's content providers installed before the Application's
 * onCreate, as Android does (FirebaseInitProvider starts Firebase, MlKitInitProvider ML Kit,
 * androidx.startup's InitializationProvider WorkManager and the process lifecycle); Robolectric
 * leaves them out unless asked. The driver's AppRunner asks the same way.
 *
 * Each test is a new start of the app, as a new process would be: ML Kit's process-wide context,
 * which its provider refuses to set twice, is cleared first (the sandbox keeps statics between tests).
 * Robolectric shares the sandbox with the other test classes, so after each test the providers are
 * switched off again and ML Kit's context cleared (the other tests run on a plain Application).
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    private var environment: Any? = null
    private var mlKit: Class<*>? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        mlKit = Class.forName("com.google.mlkit.common.sdkinternal.MlKitContext", true, sandbox.robolectricClassLoader)
        clearMlKit()
        environment = (sandbox as AndroidSandbox).testEnvironment
        installContentProviders(true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        try {
            super.finallyAfterTest(method)
        } finally {
            installContentProviders(false)
            clearMlKit()
        }
    }

    private fun clearMlKit() {
        val mlKit = mlKit ?: return
        for (field in mlKit.declaredFields) {
            if (Modifier.isStatic(field.modifiers) && field.type == mlKit) {
                field.isAccessible = true
                field.set(null, null)
            }
        }
    }

    private fun installContentProviders(install: Boolean) {
        val environment = environment ?: return
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, install)
    }
}
