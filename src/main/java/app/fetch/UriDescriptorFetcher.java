/*
 * Opens a content Uri through a ContentResolver for DataFetcherBase, which stores, reports and
 * later closes the result. descriptorKind 0 returns the AssetFileDescriptor itself; any other
 * value returns its ParcelFileDescriptor. Both paths open in read mode and turn a null result into
 * FileNotFoundException.
 */
package app.fetch;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a content Uri as an asset file descriptor (kind 0) or a parcel file descriptor. */
public final class UriDescriptorFetcher extends DataFetcherBase {

   /**
    * getDataClass, closeResource and openUri all switch on this value, so they must agree on it or
    * the close casts fail.
    */
   public final int descriptorKind;


   public UriDescriptorFetcher(ContentResolver contentResolver, Uri uri, int descriptorKind) {
      // Kind 1 makes the base class call openUri with this Uri and ContentResolver.
      super(1, uri, contentResolver);
      this.descriptorKind = descriptorKind;
   }

   @Override
   public final Class getDataClass() {
      switch(this.descriptorKind) {
      case 0:
         return AssetFileDescriptor.class;
      default:
         return ParcelFileDescriptor.class;
      }
   }

   @Override
   public final void closeResource(Object resource) throws IOException {
      switch(this.descriptorKind) {
      case 0:
         ((AssetFileDescriptor)resource).close();
         break;
      default:
         ((ParcelFileDescriptor)resource).close();
      }

   }

   @Override
   public final Object openUri(Uri uri, ContentResolver resolver) throws FileNotFoundException {
      switch(this.descriptorKind) {
      case 0:
         AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
         if(descriptor == null) {
            // A null result is reported as FileNotFoundException so loadData's catch turns it into
            // onLoadFailed.
            throw new FileNotFoundException(new StringBuilder("FileDescriptor is null for: ").append(uri).toString());
         }

         return descriptor;
      default:
         AssetFileDescriptor fileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
         if(fileDescriptor == null) {
            throw new FileNotFoundException(new StringBuilder("FileDescriptor is null for: ").append(uri).toString());
         }

         // Only the inner ParcelFileDescriptor is returned, so closeResource later closes that
         // descriptor rather than the AssetFileDescriptor.
         return fileDescriptor.getParcelFileDescriptor();
      }
   }
}
