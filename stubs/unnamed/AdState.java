/*
 * Stand-in for the ad SDK's ad state, which is not rebuilt here: no network
 * and no content. Once ads are requested it serves a blank bar of a fixed
 * height at the top and at the bottom of the area it was given.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class AdState {

	static final int BAR_HEIGHT = 30;

	public static boolean topPressed;
	public static boolean bottomPressed;

	static boolean requested;
	static int width, top, bottom;
	static int color;

	public AdState(MIDlet midlet) {
	}

	public static void setArea(int width, int height, int top, int bottom) {
		AdState.width = width;
		AdState.top = top;
		AdState.bottom = bottom;
	}

	public static void setBackgroundColor(int color) {
		AdState.color = color;
	}

	public static void requestAds() {
		requested = true;
	}

	public static int topAdHeight() {
		return requested ? BAR_HEIGHT : 0;
	}

	public static int bottomAdHeight() {
		return requested ? BAR_HEIGHT : 0;
	}

	public static boolean isTopEnabled() {
		return requested;
	}

	public static boolean isBottomEnabled() {
		return requested;
	}

	public static void drawTopBar(Graphics g) {
		g.setColor(color);
		g.fillRect(0, top, width, topAdHeight());
	}

	public static void drawBottomBar(Graphics g) {
		g.setColor(color);
		g.fillRect(0, bottom - bottomAdHeight(), width, bottomAdHeight());
	}

	public static void setTopPressed(boolean pressed) {
		topPressed = pressed;
	}

	public static void setBottomPressed(boolean pressed) {
		bottomPressed = pressed;
	}

	public static void fireTop() {
		System.out.println("AdState: top ad opened");
	}

	public static void fireBottom() {
		System.out.println("AdState: bottom ad opened");
	}
}
