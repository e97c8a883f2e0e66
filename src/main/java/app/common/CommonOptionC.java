/*
 * Single shared instance of a member-less DealsAnalyticsService subclass, reached through
 * INSTANCE.
 */
package app.common;

public final class CommonOptionC extends DealsAnalyticsService {
  public static final CommonOptionC INSTANCE = new CommonOptionC();
}
