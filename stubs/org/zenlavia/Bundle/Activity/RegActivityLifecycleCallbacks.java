/* Stand-in for the zenlavia bundle framework's
   org.zenlavia.Bundle.Activity.RegActivityLifecycleCallbacks: the service that takes
   BundleActivityLifecycleCallbacks (the stand-in framework registers none). */
package org.zenlavia.Bundle.Activity;

public interface RegActivityLifecycleCallbacks {

	void registerActivityLifecycleCallbacks(BundleActivityLifecycleCallbacks callbacks);

	void unregisterActivityLifecycleCallbacks(BundleActivityLifecycleCallbacks callbacks);
}
