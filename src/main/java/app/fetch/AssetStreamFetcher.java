/*
 * Opens a path inside the app's assets and hands the result to DataFetcherBase, which stores it,
 * reports it and closes it later. streamKind 0 gives a ParcelFileDescriptor; any other value gives
 * an InputStream, and all three overrides switch on it the same way.
 */
package app.fetch;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

/** Opens an asset path as a parcel file descriptor (kind 0) or an input stream. */
public final class AssetStreamFetcher extends DataFetcherBase {

   /**
    * The three overrides must agree on this value, or closeResource would cast the opened object
    * to the wrong type.
    */
   public final int streamKind;


   public AssetStreamFetcher(AssetManager assetManager, String path, int streamKind) {
      // Kind 0 makes the base class route loadData to openAsset, with the path as location and the
      // AssetManager as source.
      super(0, path, assetManager);
      this.streamKind = streamKind;
   }

   @Override
   public final Class getDataClass() {
      switch(this.streamKind) {
      case 0:
         return ParcelFileDescriptor.class;
      default:
         return InputStream.class;
      }
   }

   @Override
   public final void closeResource(Object resource) throws IOException {
      switch(this.streamKind) {
      case 0:
         ((ParcelFileDescriptor)resource).close();
         break;
      default:
         ((InputStream)resource).close();
      }

   }

   @Override
   public final Object openAsset(AssetManager manager, String path) throws IOException {
      switch(this.streamKind) {
      case 0:
         // openFd yields an AssetFileDescriptor; only its ParcelFileDescriptor is kept and
         // returned.
         ParcelFileDescriptor descriptor = manager.openFd(path).getParcelFileDescriptor();
         return descriptor;
      default:
         return manager.open(path);
      }
   }
}
