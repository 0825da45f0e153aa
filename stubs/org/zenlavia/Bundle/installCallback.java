/* Stand-in for the zenlavia bundle framework's org.zenlavia.Bundle.installCallback: the result of
   an install (see BundleControl for the codes) and the bundle, null if none was installed. */
package org.zenlavia.Bundle;

public interface installCallback {

	void callback(int state, org.osgi.framework.Bundle bundle);
}
