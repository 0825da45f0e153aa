/*
 * Only declares the listener that player screens implement to receive orientation codes.
 */
package com.pelvarex.launcher.util;

/**
 * Orientation changes of the screen as the player screens take them.
 */
public class OrientationManager {

	public interface OrientationChangeListener {
		/**
		 * @param orientation 1 portrait, 2 landscape, 3 reverse portrait, 4 reverse landscape
		 */
		void onOrientationChanged(int orientation);
	}
}
