/*
 * Single callback that passes an offset change on as a float alpha.
 */
package com.welvarix.live.contract;

public interface MainAppBarLayoutListener {

	void onOffsetChanged(float alpha);
}
