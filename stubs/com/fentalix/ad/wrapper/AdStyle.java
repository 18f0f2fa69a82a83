// Stand-in for the Wanpu ad network SDK's wrapper, which can't be had here.
package com.fentalix.ad.wrapper;

/**
 * Look of the ad dialogs: drawable ids and ARGB colours, set by the app.
 */
public final class AdStyle {
	public static int dialogBackground;
	public static int messageTextColor;
	public static int titleTextColor;
	public static int titleBackground;
	public static int buttonBackground;
}
