/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.OnPEPlayerEventListener:
   receives the engine's events (PEPlayer.PE_EVENT_*). */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerEventListener {

	void onPEPlayerEvent(int event);
}
