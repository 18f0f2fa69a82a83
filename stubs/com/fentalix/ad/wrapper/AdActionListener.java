// Stand-in for the Wanpu ad network SDK's wrapper, which can't be had here.
package com.fentalix.ad.wrapper;

public interface AdActionListener {
	void onActionAllowed();
}
