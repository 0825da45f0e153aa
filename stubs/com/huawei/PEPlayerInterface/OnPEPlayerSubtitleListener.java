/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.OnPEPlayerSubtitleListener:
   told when a subtitle is due (the stand-in engine has none). */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerSubtitleListener {

	void onPEPlayerSubtitle();
}
