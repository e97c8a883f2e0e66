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
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val loader = sandbox.robolectricClassLoader
        val mlKit = Class.forName("com.google.mlkit.common.sdkinternal.MlKitContext", true, loader)
        for (field in mlKit.declaredFields) {
            if (Modifier.isStatic(field.modifiers) && field.type == mlKit) {
                field.isAccessible = true
                field.set(null, null)
            }
        }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
