/*
 * Abstract base for store open statuses. It declares no members.
 */
package app.store2;

public abstract class StoreOpenStatus {}
