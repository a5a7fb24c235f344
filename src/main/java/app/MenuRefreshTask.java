/*
 * Run by the menu canvas timer; each run calls tick and then requests another repaint.
 */
package app;

import java.util.TimerTask;

final class MenuRefreshTask extends TimerTask {
	public MainMenuCanvas owner;

	public MenuRefreshTask(MainMenuCanvas owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.tick();
		owner.refresh();
	}

}
