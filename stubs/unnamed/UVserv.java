/*
 * Stand-in for the ad SDK's MIDlet base class, which is not rebuilt here.
 * It only hands the MIDlet's start on to the app's start().
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public abstract class UVserv extends MIDlet {

	public abstract void start();

	protected void startApp() {
		start();
	}
}
