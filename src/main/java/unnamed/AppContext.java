package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.GameAssets;
import app.SplashCanvas;

/**
 * The language screen: it paints the shared menu, which the splash and the
 * Options menu fill with the language names, and puts the touched language's
 * texts in place before it returns to the main menu.
 */
public final class AppContext extends Canvas {
	public SplashCanvas splash;
	public LocaleStrings strings;

	public AppContext(SplashCanvas splash) {
		this.splash = splash;
		setFullScreenMode(true);
	}

	protected final void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(GameAssets.homeBackground, getWidth() / 2, getHeight() / 2,
				Graphics.HCENTER | Graphics.VCENTER);
		splash.menu.menuList.paintMenu(g);
	}

	protected final void pointerPressed(int x, int y) {
		splash.menu.menuList.onPress(x, y);
		repaint();
	}

	protected final void pointerReleased(int x, int y) {
		int item = splash.menu.menuList.selected;
		if (item >= 0) {
			strings.select(item);
			splash.menu.startGame();
		}
	}
}
