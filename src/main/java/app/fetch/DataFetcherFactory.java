/*
 * Builds rewinders for one data class returned by getDataClass.
 */
package app.fetch;

public interface DataFetcherFactory {

   Class getDataClass();

   DataRewinder createRewinder(Object data);
}
