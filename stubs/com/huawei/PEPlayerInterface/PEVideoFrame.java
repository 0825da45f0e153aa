/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.PEVideoFrame:
   a decoded video frame (used as a type only). */
package com.huawei.PEPlayerInterface;

public class PEVideoFrame {
}
