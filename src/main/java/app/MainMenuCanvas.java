/*
 * Runs the touch-driven main menu and its options submenu on one full-screen canvas. A press
 * stores the touch point in the MenuButtons list and arms an ad bar; the repaint after it lets
 * paintMenu turn that point into a selected row. The release then acts on that row, switching
 * screens through the midlet, and fires an ad only if the press began on the same bar. A
 * one-second timer, stopped while the canvas is hidden, drives tick for periodic ad requests and
 * repaints.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AdState;

public final class MainMenuCanvas extends Canvas {
	public SplashCanvas splash;
	public MenuButtons menuList;
	public HelpCanvas infoScreen;
	public LevelSelectCanvas levelSelect;
	public GameCanvas gameCanvas;

	public boolean optionsOpen;
	public static boolean playRequested = false;
	public static boolean resized = false;
	public Timer timer;
	public int adCounter = 0;
	public SettingsStore settingsStore;

	public MainMenuCanvas(SplashCanvas splash) {
		this.splash = splash;
		setFullScreenMode(true);

		menuList = new MenuButtons();

		infoScreen = new HelpCanvas(this);
		settingsStore = new SettingsStore(this);
		gameCanvas = new GameCanvas(this);
		levelSelect = new LevelSelectCanvas(this);
	}

	/**
	 * Resets the canvas to the main items and makes it current. setButtons must run before any
	 * paint, because paintMenu needs the labels it installs; it also clears the selection to -1.
	 */
	public final void startGame() {
		menuList.setButtons(GameResources.mainMenuItems, GameAssets.menuBarTop,
				GameAssets.menuBar, 0, getWidth(), 0, getHeight());

		AdState.setTopPressed(false);
		AdState.setBottomPressed(false);
		startTimer();
		gameCanvas.stopTimer();

		optionsOpen = false;
		playRequested = false;
		gameCanvas.stopTimer();
		splash.midlet.setScreen(this);
	}

	protected final void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.drawImage(GameAssets.homeBackground, getWidth() / 2, getHeight() / 2,
				Graphics.HCENTER | Graphics.VCENTER);
		if (optionsOpen) {
			if (GameAssets.backIcon != null) {
				g.drawImage(GameAssets.backIcon, getWidth(), getHeight(), Graphics.RIGHT
						| Graphics.BOTTOM);

			}
		}

		String header = "Bug Garden";
		if (header.length() > 0) {
			g.setFont(GameResources.smallBoldFont);
			g.setColor(0x754401);
			g.fillRect(0, 0, getWidth(), GameResources.mediumBoldFont.getHeight() + 2);
			g.setColor(255, 255, 255);
			g.setFont(GameResources.mediumBoldFont);
			g.setColor(0xffffff);
			g.drawString(header, getWidth() / 2
					- GameResources.mediumBoldFont.stringWidth(header) / 2, 0, Graphics.TOP
					| Graphics.LEFT);
			g.setFont(GameResources.smallFont);
		}

		menuList.paintMenu(g);
		// paintMenu narrowed the clip to the list area, so the clip is widened again before the ad
		// bars are drawn.
		g.setClip(0,0,getWidth(),getHeight());
	AdState.setArea(getWidth(), getHeight(),2, getHeight() - GameAssets.backIcon.getHeight() );
		AdState.setBackgroundColor(0x754401);
		AdState.drawTopBar(g);
		AdState.drawBottomBar(g);


		
	}

	protected final void sizeChanged(int w, int h) {

		resized = false;
	}

	/**
	 * Only records the press, because list rows are hit-tested on the next paint. A press inside
	 * an enabled ad bar arms that bar alone, and a press anywhere else disarms both.
	 */
	protected final void pointerPressed(int x, int y) {

		menuList.onPress(x, y);

		if ((y > 0 && y < AdState.topAdHeight())) {
			if (AdState.isTopEnabled()) {
				AdState.setTopPressed(true);
				AdState.setBottomPressed(false);
			}

		} else if (y > (getHeight() - GameAssets.backIcon.getHeight() - AdState.bottomAdHeight())
				&& y < (getHeight() - GameAssets.backIcon.getHeight())) {

			if (AdState.isBottomEnabled()) {
				AdState.setBottomPressed(true);
				AdState.setTopPressed(false);
			}

		} 

		else {
			AdState.setBottomPressed(false);
			AdState.setTopPressed(false);
		}

		repaint();

	}

	protected final void pointerReleased(int x, int y) {
		// A release on the bottom-right back icon, which has 5 extra pixels of width, returns from
		// options to the main items. startGame resets selected to -1, so the dispatch below then
		// finds no item.
		if (x > getWidth() - GameAssets.backIcon.getWidth() - 5
				&& x < getWidth() && y > getHeight() - GameAssets.backIcon.getHeight()
				&& y < getHeight()) {
			if (optionsOpen) {
			

				optionsOpen = false;
				startGame();
			}

		}


		// The release point only takes effect at the next paint, so item still holds the row found
		// by the last paintMenu, normally the one painted after the press.
		menuList.setTouchPoint(x, y);
		int item = menuList.selected;
		if (optionsOpen) {
			if (item == 0) {

				playRequested = true;
				this.menuList.setButtons(GameResources.languageNames,
						GameAssets.menuBarTop, GameAssets.menuBar, 0, getWidth(),
						0, getHeight());
				this.splash.midlet.setScreen(this.splash.languageScreen);

			} else if (item == 1) {

				// The scroll values are static and shared with the help view, so they are zeroed
				// before each new text is loaded.
				ScrollText.scrollOffset = 0;
				ScrollText.scrollPosition = 0;
				this.infoScreen.loadHelp(" >     Bug Garden >     Licence Version 2.0.0 >     Powered by Example Studio Inc. >      >     Email: info@example-studio.example >     Support: support@example-studio.example >     Sales: sales@example-studio.example >      >     All Rights Reserved >     www.example-studio.example >      >      >      >        ");
				this.splash.midlet.setScreen(this.infoScreen);

			} else if (item == 2) {
				ScrollText.scrollOffset = 0;
				ScrollText.scrollPosition = 0;
				this.infoScreen.loadHelp(GameResources.helpText);
				this.splash.midlet.setScreen(this.infoScreen);
		
			}

		} else {
			if (item == 0) {

				// Loads the stored flags, forces the first one true and stops the menu timer
				// before showing level selection.
				settingsStore.loadSettings();
				SettingsStore.settings[0] = true;
				stopTimer();
				this.splash.midlet.setScreen(this.levelSelect);
		

			} else if (item == 1) {

				String url = "http://www.example-studio.example/wap/index.aspx?Appid="
						+ "APP_ID" + "&" + "Cid=" + 10000;
				try {
					this.splash.midlet.platformRequest(url);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (item == 2) {

				this.optionsOpen = true;
				this.menuList.setButtons(GameResources.optionMenuItems,
						GameAssets.menuBarTop, GameAssets.menuBar, 0,
						getWidth(), 0, getHeight());
				this.splash.midlet.setScreen(this);
	

			} else if (item == 3) {

				this.splash.midlet
						.destroyApp(true);

			}

		}
		

		if ((y > 0 && y < AdState.topAdHeight())) {
			if (AdState.topPressed) {

				AdState.fireTop();
				AdState.setTopPressed(false);
			}

		} else if (y > (getHeight() - GameAssets.backIcon.getHeight() - AdState.bottomAdHeight())
				&& y < (getHeight() - GameAssets.backIcon.getHeight())) {
			if (AdState.bottomPressed) {
				AdState.fireBottom();
				AdState.setBottomPressed(false);
			}

		} else {
			keyPressed(-5);
		}
		AdState.setBottomPressed(false);
		AdState.setTopPressed(false);

		repaint();

		

	}

	protected final void pointerDragged(int x, int y) {
	}

	/**
	 * The timer is cancelled while the canvas is hidden and rebuilt in showNotify; a cancelled
	 * Timer cannot be scheduled again, so stopTimer nulls it.
	 */
	protected final void hideNotify() {
		stopTimer();
		super.hideNotify();
	}

	protected final void showNotify() {
		startTimer();
		super.showNotify();
	}

	private void startTimer() {
		// The null check keeps at most one timer; MenuRefreshTask first runs after 100 ms and then
		// every second.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new MenuRefreshTask(this), 100L, 1000L);
		}
	}

	public final void tick() {

		adCounter++;
		// The counter starts at 1, so the first request happens on tick 30 and then every 30
		// ticks, about every half minute at the one-second period.
		if (adCounter > 20 && adCounter % 30 == 0) {
			System.out.println("---In Mainmenu Requesting for updated Ads----");
			AdState.requestAds();
		}

		
		this.refresh();
	}

	public final void refresh() {
		repaint();
	}

	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

}
