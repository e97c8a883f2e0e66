/*
 * Implements the fetch and cleanup flow for two sources. loadData opens the data through openAsset
 * when kind is 0, or through openUri otherwise, stores it in data and reports it to the callback.
 * cleanup later closes whatever data holds, using the subclass's closeResource. A subclass
 * overrides only the open method that matches the kind it passes to the constructor; the other one
 * throws AbstractMethodError.
 */
package app.fetch;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Shared fetcher: kind 0 opens an asset path, any other kind opens a content Uri. */
public abstract class DataFetcherBase implements DataFetcher {

   /**
    * 0 means an asset path in an AssetManager; any other value means a content Uri read through a
    * ContentResolver.
    */
   public final int kind;
   /**
    * Either the AssetManager or the ContentResolver, matching kind; loadData casts it to one of
    * them.
    */
   public final Object source;
   /**
    * Set by loadData before the callback runs and closed by cleanup; stays null when opening
    * fails.
    */
   public Object data;
   /**
    * Holds the asset path String when kind is 0, or the Uri otherwise.
    */
   public final Comparable location;


   public DataFetcherBase(int kind, Comparable location, Object source) {
      super();
      this.kind = kind;
      this.source = source;
      this.location = location;
   }

   private final void doNothing() {}

   private final void doNothingElse() {}

   @Override
   public final void cleanup() {
      // Both branches do the same thing: close data if it was opened and ignore IOException.
      switch(this.kind) {
      case 0:
         Object asset = this.data;
         if(asset != null) {
            try {
               closeResource(asset);
            } catch (IOException e) {
               // Failures while closing are ignored.
            }
         }
         break;
      default:
         Object resource = this.data;
         if(resource != null) {
            try {
               closeResource(resource);
            } catch (IOException e) {
               // Failures while closing are ignored.
            }
         }
      }

   }

   @Override
   public final void cancel() {
      int kind = this.kind;
   }

   public abstract void closeResource(Object resource) throws IOException;

   @Override
   public final int getDataSource() {
      // Every fetcher built on this class reports data source 1.
      return 1;
   }

   @Override
   public final void loadData(com.bumptech.glide.Priority priority, DataFetcherCallback callback) {
      switch(this.kind) {
      case 0:
         Object asset;
         try {
            // The opened object is stored in data before onDataReady runs, so cleanup can close it
            // even if the callback throws.
            asset = this.data = openAsset((AssetManager)this.source, (String)this.location);
         } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", Log.DEBUG);
            // On failure, data is left unchanged and onDataReady is not called.
            callback.onLoadFailed(e);
            return;
         }

         callback.onDataReady(asset);
         break;
      default:
         Object resource;
         try {
            // Only FileNotFoundException is caught here, which is the only checked exception
            // openUri declares.
            resource = this.data = openUri((Uri)this.location, (ContentResolver)this.source);
         } catch (FileNotFoundException e) {
            Log.isLoggable("LocalUriFetcher", Log.DEBUG);
            callback.onLoadFailed(e);
            return;
         }

         callback.onDataReady(resource);
      }

   }

   /** Overridden only by fetchers of asset paths. */
   public Object openAsset(AssetManager manager, String path) throws IOException {
      // Reached if a subclass passes kind 0 but does not override openAsset.
      throw new AbstractMethodError();
   }

   /** Overridden only by fetchers of content Uris. */
   public Object openUri(Uri uri, ContentResolver resolver) throws FileNotFoundException {
      // Reached if a subclass passes a nonzero kind but does not override openUri.
      throw new AbstractMethodError();
   }
}
