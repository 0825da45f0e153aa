/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.PEBWSwitchInfo:
   a bandwidth-switch report (used as a type only). */
package com.huawei.PEPlayerInterface;

public class PEBWSwitchInfo {
}
