/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.PESegDownInfo:
   a segment download report (used as a type only). */
package com.huawei.PEPlayerInterface;

public class PESegDownInfo {
}
