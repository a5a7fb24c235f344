package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen scrolling help text with a back icon drawn at the bottom right.
 */
public final class HelpCanvas extends Canvas {

	public MainMenuCanvas owner;
	public ScrollText helpView;
	public boolean layoutDirty;
	public int lastY;
	

	/**
	 * Initialize the HelpCanvas
	 * 
	 * @param owner The menu to return to
	 */
	public HelpCanvas(MainMenuCanvas owner) {

		layoutDirty = false;
		this.lastY = 0;
		
		this.owner = owner;
		this.setFullScreenMode(true);
		
	}

	/**
	 * Prepare the scrolling help text. If the text is shorter than two
	 * characters, a default message is used instead.
	 * 
	 * @param text The text to scroll
	 */
	public final void loadHelp(String text) {
		
		// Must run before the first paint, which uses helpView. text must not be null, and the
		// view is sized to the canvas at this moment.
		if (text.length() > 1) {
			
			helpView = new ScrollText(text, getWidth(), getHeight());
		} else {
			helpView = new ScrollText("No Help file found", getWidth(), getHeight());
		}
	
	}

	/**
	 * Paint the background and the text to the Graphics object.
	 * 
	 * @param g The Graphics object for the Canvas
	 */
	public final void paint(Graphics g) {
		
		g.setFont(GameResources.smallFont);
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		helpView.drawText(g);
		
		g.setColor(255, 255, 255);
		g.setFont(GameResources.smallBoldFont);
		g.setClip(0, 0, getWidth(), getHeight());
		
		if (GameAssets.backIcon != null) {
			g.drawImage(GameAssets.backIcon, getWidth(), getHeight(), Graphics.BOTTOM| Graphics.RIGHT);
		}

	}

	/**
	 * Respond to the Canvas's size changing by clearing the layout flag.
	 * 
	 * @param w The new width of the Canvas
	 * @param h The new height of the Canvas
	 */
	protected final void sizeChanged(int w, int h) {
		
		layoutDirty = false;
	}

	/**
	 * Remember where the press happened so that drags can scroll.
	 * 
	 * @param x The x coordinate of the pointer
	 * @param y The y coordinate of the pointer
	 */
	protected final void pointerPressed(int x, int y) {
		
		lastY = y;
		repaint();
	}

	/**
	 * Steal event from the pointer released event and pass it to the
	 * keyPressed()
	 * 
	 * @param x The x coordinate of the pointer
	 * @param y The y coordinate of the pointer
	 */
	protected final void pointerReleased(int x, int y) {
			
		// The bottom-left corner, one back icon in size, maps to key -6, and the bottom-right
		// corner to -7, which returns to the main menu.
		if(x > 0 && x < GameAssets.backIcon.getWidth() &&
				y > getHeight()-GameAssets.backIcon.getHeight() && y < getHeight() ){
				
				keyPressed(-6);}
		else if(x > getWidth() - GameAssets.backIcon.getWidth() && x < getWidth() &&
				y > getHeight() -GameAssets.backIcon.getHeight() && y < getHeight() ){
			keyPressed(-7);
			
		}
 
		repaint();
	}

	/**
	 * Respond to drag events by generating the corresponding button presses
	 * 
	 * @param x The x coordinate of the pointer
	 * @param y The y coordinate of the pointer
	 */
	protected final void pointerDragged(int x, int y) {
		
		// One scroll step per drag event, whatever the distance: moving down sends -2, moving up
		// -1.
		if (y > lastY) {
			helpView.handleKey(-2);
		} else if (y < lastY) {
			helpView.handleKey(-1);
		}
		lastY = y;
		repaint();
	}

	/**
	 * Pass the key to the ScrollText; the right soft key returns to the
	 * main menu.
	 * 
	 * @param keyCode The code of the key that was pressed
	 */
	public final void keyPressed(int keyCode) {
		
		// Every key, -7 included, reaches helpView first.
		helpView.handleKey(keyCode);
		if(keyCode == -7){
			
			//go to main menu
			owner.splash.midlet.setScreen(owner);
			owner.startGame();
		}
	
		this.repaint();
	}

}
