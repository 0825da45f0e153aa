/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.PEHttpDownInfo:
   an HTTP download report (used as a type only). */
package com.huawei.PEPlayerInterface;

public class PEHttpDownInfo {
}
