/*
 * Each timer run advances the game canvas through onTick and then requests its repaint.
 */
package app;

import java.util.TimerTask;

final class RepaintTask extends TimerTask {
	public GameCanvas target;

	public RepaintTask(GameCanvas target) {
		this.target = target;
	}

	public final void run() {
		target.onTick();
		target.repaint();
	}

}
