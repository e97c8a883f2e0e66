/*
 * Lets a caller block until a service binding resolves: the latch opens once, when a binder
 * arrives or when the binding yields null, in which case binder stays null.
 */
package app.binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.CountDownLatch

class BinderWaiter() : ServiceConnection {
  val connectedLatch: CountDownLatch = CountDownLatch(1)

  var binder: IBinder? = null

  override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
    binder = serviceBinder
    connectedLatch.countDown()
  }

  override fun onServiceDisconnected(name: ComponentName) {
  }

  override fun onNullBinding(name: ComponentName) {
    connectedLatch.countDown()
  }
}
