/* Stand-in for the zenlavia bundle framework's org.zenlavia.Bundle.ProxyOSGIObject: the service
   telling which bundle an object comes from. The stand-in framework loads no bundle classes, so
   it registers no such service. */
package org.zenlavia.Bundle;

import org.osgi.framework.Bundle;

public interface ProxyOSGIObject {

	Bundle getBundleByObject(Object object);
}
