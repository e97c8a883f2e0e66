/*
 * Client-side binder proxy that sends calls to a remote custom-tabs service over the held `remote`
 * binder, which must be set before any call. Each method follows the same steps. It obtains
 * request and reply parcels, writes the interface token and arguments, and runs a transaction with
 * a fixed code. It then rethrows any exception carried in the reply and reads an int result as a
 * boolean. The `finally` blocks recycle both parcels even when `transact` or `readException`
 * throws.
 */
package app.customtabs;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.customtabs2.CustomTabsCallback;

public final class CustomTabsServiceProxy implements CustomTabsService {
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final boolean mayLaunchUrl(CustomTabsCallback session, Uri url) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean value;
      try {
         data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
         data.writeStrongBinder(session);
         // The 1 marks a non-null parcelable, so the reader knows a Uri follows.
         data.writeInt(1);
         url.writeToParcel(data, 0);
         // The 0 marks the next parcelable argument as absent, and the null typed list is written
         // as length -1.
         data.writeInt(0);
         data.writeTypedList(null);
         // Flags 0 make this a synchronous call that waits for the reply before `readException`
         // runs.
         this.remote.transact(4, data, reply, 0);
         reply.readException();
         value = reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }

      return value;
   }

   public final boolean registerCallback(CustomTabsCallback session) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean value;
      try {
         data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
         data.writeStrongBinder(session);
         this.remote.transact(3, data, reply, 0);
         reply.readException();
         value = reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }

      return value;
   }

   public final boolean warmup() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean value;
      try {
         data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
         // The single long argument is sent as 0.
         data.writeLong(0L);
         this.remote.transact(2, data, reply, 0);
         reply.readException();
         value = reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }

      return value;
   }
}
