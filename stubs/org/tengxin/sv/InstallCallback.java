/* Stand-in for org.tengxin.sv.InstallCallback (zenlavia app store): told about apps installed from
   the store; the stand-in store installs none. */
package org.tengxin.sv;

public interface InstallCallback {
}
