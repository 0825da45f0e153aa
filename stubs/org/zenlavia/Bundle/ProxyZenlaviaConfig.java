/* Stand-in for the zenlavia bundle framework's org.zenlavia.Bundle.ProxyZenlaviaConfig: the
   service giving the framework's version. */
package org.zenlavia.Bundle;

public interface ProxyZenlaviaConfig {

	String Version();
}
