/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.PEDataType:
   kinds of data that PEPlayer_GetData returns. */
package com.huawei.PEPlayerInterface;

public enum PEDataType {
	PE_DATA_TYPE_VIDEO_FRAME
}
