/*
 * Contract for loading data asynchronously and reporting it through a callback.
 */
package app.fetch;

public interface DataFetcher {

   void cancel();

   void cleanup();

   Class getDataClass();

   int getDataSource();

   void loadData(com.bumptech.glide.Priority priority, DataFetcherCallback callback);
}
