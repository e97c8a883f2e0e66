/*
 * Receives either the loaded data or the failure that stopped it.
 */
package app.fetch;

public interface DataFetcherCallback {

   void onLoadFailed(Exception exception);

   void onDataReady(Object data);
}
