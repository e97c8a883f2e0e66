/*
 * Single shared instance of a member-less DealsAnalyticsService subclass, reached through
 * INSTANCE.
 */
package app.common;

public final class CommonOptionB extends DealsAnalyticsService {
  public static final CommonOptionB INSTANCE = new CommonOptionB();
}
