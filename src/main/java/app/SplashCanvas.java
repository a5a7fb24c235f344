/*
 * Shows the logo with a progress bar while startup work runs, then hands over to the main menu or
 * the language list. The constructor creates the assets, the language screen and the menu, then
 * starts a one-second refresh timer and a StartupTask thread.
 */
package app;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AppContext;

public final class SplashCanvas extends Canvas {
	public StartMidlet midlet;
	public Image logo;
	public MainMenuCanvas menu;
	public AppContext languageScreen;

	public boolean resized = false;
	public Timer timer;
	public int progress = 0;
	public static boolean loaded = false;
	public int progressMax = 4;

	public SplashCanvas(StartMidlet startMidlet) {
		this.midlet = startMidlet;
		setFullScreenMode(true);
		new GameAssets();
		try {
			logo = Image.createImage("/logo.png");
		} catch (IOException e) {
			e.printStackTrace();
		}

		languageScreen=new AppContext(this);
		menu = new MainMenuCanvas(this);

		if (timer == null) {
			timer = new Timer();
			timer.schedule(new RefreshTask(this), 100L, 1000L);
		}

		// preload language data
		try {
			Thread initThread = new Thread(new StartupTask(this));
			initThread.start();
		} catch (Exception e) {
			System.out.println("tInitLangData: Exception Found = " + e);
		}

	}

	/**
	 * Keys are ignored on the splash.
	 */
	public final void keyPressed(int keyCode) {

	}

	protected final void sizeChanged(int w, int h) {
		resized = false;
	}

	public final void requestRepaint() {
		repaint();
	}

	public final void paint(Graphics g) {
	
		g.setColor(0xffffff );
				g.fillRect(0, 0, getWidth(), getHeight());
		// Progress counts paints, not time. The logo shows for the first 4 paints; on the paint
		// where progress reaches 4, the timer stops and loaded decides which screen comes next.
		if (progress >= 0 && progress < progressMax) {
			g.drawImage(logo, getWidth() / 2, getHeight() / 2, Graphics.HCENTER
					| Graphics.VCENTER);
		}
		else {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			if(!loaded)
				menu.startGame();
			else{
				menu.menuList.setButtons(GameResources.languageNames,
						GameAssets.menuBarTop, GameAssets.menuBar, 0, getWidth(),
						0, getHeight());
				
				midlet.display.setCurrent(languageScreen);
			}

		}

		int barTop = getHeight() - 20;
		int barWidth = getWidth() - 20 - 20;
		int barLeft = 20;
		// Example: width 240 gives a 200-pixel bar in 50-pixel steps, filled to 0, 50, 100, 150
		// and then 200.
		int progWidth = barWidth / progressMax;

		g.setColor(0x3090C7);
		g.drawRect(barLeft, barTop, barWidth, 15);

		g.setColor(0xCC9900);
		g.fillRect(barLeft + 1, barTop + 1, progress * progWidth, 14)	;
		
		progress++;

	}

}
