/*
 * Rewinds data so it can be read again, then releases it.
 */
package app.fetch;

public interface DataRewinder {

   void cleanup();

   Object rewind();
}
