/* Stand-in for the analytics service that the host bundle framework publishes; the agent only names
   its type, so it has no members here. */
package com.zenlavia.Analytics;

public interface AnalyticsService {
}
