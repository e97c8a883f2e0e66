/*
 * Single shared instance of a member-less DealsAnalyticsService subclass, reached through
 * INSTANCE.
 */
package app.common;

public final class CommonOptionD extends DealsAnalyticsService {
  public static final CommonOptionD INSTANCE = new CommonOptionD();
}
