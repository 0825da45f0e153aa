/* Stand-in for the zenlavia bundle framework's
   org.zenlavia.Bundle.Activity.BundleActivityLifecycleCallbacks: activity life-cycle callbacks,
   plus the start of a bundle's activity. */
package org.zenlavia.Bundle.Activity;

import android.app.Application;

public interface BundleActivityLifecycleCallbacks extends Application.ActivityLifecycleCallbacks {

	void onActivityStarting(org.osgi.framework.Bundle bundle, String activityName);
}
