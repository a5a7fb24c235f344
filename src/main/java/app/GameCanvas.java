/*
 * Runs one level of a grid-pushing puzzle on a full-screen canvas. The grid of cell codes is
 * filled through LevelLoader, drawn tile by tile in paint, and changed by movePlayer when the
 * player taps one of four on-screen direction buttons. The levelComplete and menuOpen flags drive
 * painting, presses and menu choices: with neither set the board is playable, menuOpen shows the
 * pause menu, and levelComplete shows the end-of-level or end-of-game menu, whose taps
 * handleMenuChoice turns into actions. A Timer repaints in the background and periodically
 * requests ads; it is stopped when the canvas is hidden or a menu opens.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdState;

public final class GameCanvas extends Canvas {
	
	/**
	 * Supplies menuList for the overlay buttons and settingsStore for saving, and its startGame is
	 * called to leave the game.
	 */
	public MainMenuCanvas menu;
	public LevelLoader levelLoader;
	/**
	 * Indexed grid[row][col] within rows by cols. Cell codes: 0 draws the wall image, 1 path, 2 an
	 * egg on path, 3 a hole on path, 4 the player on path, 5 the player standing on a hole, 6 the
	 * egg2 image in a hole.
	 */
	public int[][] grid;
	/**
	 * Static, so it is shared by every GameCanvas and survives startGame. It is 1-based, so
	 * levelsUnlocked is indexed with level - 1.
	 */
	public static int level = 1;
	public int steps = 0;
	public int boardOffsetY = 0; // How far down the board is drawn   
	public int tileHeight = 0;
	public int tileWidth = 0;
	
	protected int rows = 8;
	protected int cols = 8;
	
	/**
	 * pointerPressed sets all four just before each movePlayer call. The step fields are always
	 * double the delta fields: left is column delta -1 and step -2, so the step reaches the cell
	 * beyond the neighbour.
	 */
	public int moveRowStep;
	public int moveColStep;
	public int moveRowDelta;
	public int moveColDelta;
	/**
	 * Counts only moves that changed the grid; a blocked tap leaves it unchanged.
	 */
	public int moves;
	/**
	 * Number of cells coded 3 or 5, meaning holes without an egg. The level ends when this reaches
	 * 0.
	 */
	public int targetsLeft = 0;
  
	/**
	 * Holds the same array object as SettingsStore.settings, so unlocking a level here writes
	 * straight into that array.
	 */
	public boolean[] levelsUnlocked;
	public boolean menuOpen = false;
	public boolean levelComplete = false;
	public boolean layoutDirty = false;	
   	
	public boolean gameWon = false;
	
	/**
	 * Null while stopped; startTimer and stopTimer test this reference.
	 */
	public Timer timer;
	public Sprite player;
	public int tickCount = 0;
	
	/**
	 * Initialize the GameCanvas
	 * 
	 * @param owner
	 */
	public GameCanvas(MainMenuCanvas owner) {
		this.menu = owner;
		
		this.setFullScreenMode(true);
		
		// Every tile is laid out on the size of the path image.
		tileWidth = GameAssets.path.getWidth();
		tileHeight = GameAssets.path.getHeight();
		

		// The frame width is half the image width and the frame height is the full height. This
		// gives two side-by-side frames, which nextFrame in paint cycles through.
		player = new Sprite(GameAssets.bird, GameAssets.bird
				.getWidth() / 2, GameAssets.bird.getHeight());

		levelsUnlocked = SettingsStore.settings;
		// The current level is always marked unlocked before anything is saved.
		levelsUnlocked[level - 1] = true;
		levelLoader = new LevelLoader(this);
	}
	
	/**
	 * Resets all per-level state, loads the level held in the static level field, counts targets
	 * and restarts the timer. It clears levelComplete, menuOpen and gameWon itself, so callers
	 * only need to set level first.
	 */
	protected final void startGame() {

		// Saving runs before the load, so the stored level and unlock array are those in effect
		// when the level starts.
		saveProgress(level);
		 
		    steps = 0;     

		    boardOffsetY = 0;

		    moveRowDelta = 0;  // The difference in rows when a move occurs 
		     moveRowStep = 0;   // The row offset of the cell a pushed egg moves into
		     moveColDelta = 0;  // The difference in columns when a move occurs
		     moveColStep = 0;   // The column offset of the cell a pushed egg moves into

		     targetsLeft = 0;

		     moves = 0;  // The counter of the number of moves THIS level

		     levelComplete = false;
		     // countTargets below reads rows by cols cells of whatever grid the load leaves in
		     // place, so loadLevel must supply one.
		     grid = null;
		     menuOpen = false;
		     rows = 8;
		     cols = 8;
		     gameWon = false;
		     
		     // Returns the sprite to the same facing the right button uses.
		     player.setTransform(Sprite.TRANS_NONE);
			
		levelLoader.loadLevel(level);
		steps = 0;     

		// Pushes the board down three tile rows; with 30-pixel tiles it starts 90 pixels from the
		// top.
		boardOffsetY = 3 * tileHeight;

		System.gc();
		System.out.println(" Current level is " + level);
		
		// countTargets adds onto targetsLeft, so it relies on the reset to 0 above.
		countTargets();
		
		// Does nothing if a timer is already running.
		startTimer();
		System.out.println("inside startgame");
	}
	
	private void saveProgress(int game_level) {
		menu.settingsStore.saveSettings(true, game_level, levelsUnlocked);
	}
	
	/**
	 * Example: a level with two empty holes and the player standing on a third hole gives
	 * targetsLeft 3.
	 */
	private void countTargets() {
		for(int ri = 0; ri < rows; ri++){
		    for (int ci=0; ci < cols; ci++){
		      if(grid[ri][ci] == 3 || grid[ri][ci] == 5) targetsLeft++;
		    }
		  }
		  System.out.println("-----value of dest. conter is " + targetsLeft);
		
	}

	
	/**
	 * Draws back to front: the wall background, then the board, then one overlay chosen by the
	 * flags. Ad bars are drawn only after the pause or playing overlay. The level-complete branch
	 * returns early, and the case with both flags set returns without any overlay.
	 */
	protected final void paint(Graphics g) {
		
		
		g.setFont(GameResources.smallFont);
		// Fills with whatever colour the Graphics currently holds.
		g.fillRect(0, 0, getWidth(), getHeight());
		
		// Tiles wall2 over 9 columns by 16 rows, whatever the canvas size.
		for(int x = 0; x < 16; x++ ){
			for(int y =0; y <9 ; y++){
				
				g.drawImage(GameAssets.wall2, y*GameAssets.wall2.getWidth(), x*GameAssets.wall2.getHeight(), Graphics.LEFT| Graphics.TOP);
				
			}
		}
		
		for (int ri = 0; ri < rows; ri++) {
			for (int ci = 0; ci < cols; ci++) {
				if (grid[ri][ci] == 0) {
					// Tiles are centred on their cell: with 30-pixel tiles, column 2 centres at x
					// = 2*30 + 15 = 75.
					g.drawImage(GameAssets.wall, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					
				} else if (grid[ri][ci] == 1) {
					g.drawImage(GameAssets.path, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					
				} else if (grid[ri][ci] == 2) {
					g.drawImage(GameAssets.path, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(GameAssets.egg, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					
				} else if (grid[ri][ci] == 3) {
					g.drawImage(GameAssets.path, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(GameAssets.hole, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					
				} else if (grid[ri][ci] == 4) {
					g.drawImage(GameAssets.path, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					// The Sprite is placed by its top-left corner, unlike the centred images.
					// Frames advance only while playing, so the player animates on each repaint
					// and freezes under a menu.
					player.setPosition(ci * tileWidth, boardOffsetY + ri * tileHeight);
					if(!levelComplete && !menuOpen)
						player.nextFrame();
					player.paint(g);
					
				} else if (grid[ri][ci] == 5) {
					g.drawImage(GameAssets.path, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(GameAssets.hole, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					player.setPosition(ci * tileWidth, boardOffsetY + ri * tileHeight);
					if(!levelComplete && !menuOpen)
						player.nextFrame();
					player.paint(g);
					
				} else if (grid[ri][ci] == 6) {
					g.drawImage(GameAssets.path, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(GameAssets.hole, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(GameAssets.egg2, ci * tileWidth + tileWidth / 2, boardOffsetY + ri * tileHeight + tileWidth / 2, Graphics.HCENTER | Graphics.VCENTER);
					
				}
			}
		}
		
		if(levelComplete && !menuOpen){
			
			g.drawImage(GameAssets.levelCompleteImage, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
			g.setColor(0xFFFFFF);
			if(!gameWon){
			// The three lines stack from a first baseline 50 pixels below the image top, then one
			// and two smallBoldFont heights lower. Example: height 320 and image height 200 put
			// the first line's bottom at 160 - 100 + 50 = 110.
			g.drawString(GameResources.levelCompleteText, getWidth()/2 - GameResources.smallFont.stringWidth(GameResources.levelCompleteText)/2, 
					getHeight()/2 - GameAssets.levelCompleteImage.getHeight()/2+50, Graphics.BOTTOM|Graphics.LEFT );
			g.drawString(GameResources.levelLabel + level, getWidth()/2 - GameResources.smallFont.stringWidth(GameResources.levelLabel)/2, 
					getHeight()/2 - GameAssets.levelCompleteImage.getHeight()/2+50+GameResources.smallBoldFont.getHeight(), Graphics.BOTTOM|Graphics.LEFT );
			g.drawString(GameResources.movesLabel + moves, getWidth()/2 - GameResources.smallFont.stringWidth(GameResources.movesLabel)/2, 
					getHeight()/2 - GameAssets.levelCompleteImage.getHeight()/2+50+2*GameResources.smallBoldFont.getHeight(), Graphics.BOTTOM|Graphics.LEFT );
			
			}else if(gameWon){
				
				g.drawString(GameResources.gameCompleteText, getWidth()/2 - GameResources.smallFont.stringWidth(GameResources.gameCompleteText)/2, 
						getHeight()/2 - GameAssets.levelCompleteImage.getHeight()/2+50, Graphics.BOTTOM|Graphics.LEFT );
				g.drawString(GameResources.levelLabel + level, getWidth()/2 - GameResources.smallFont.stringWidth(GameResources.levelLabel)/2, 
						getHeight()/2 - GameAssets.levelCompleteImage.getHeight()/2+50+GameResources.smallBoldFont.getHeight(), Graphics.BOTTOM|Graphics.LEFT );
				g.drawString(GameResources.movesLabel + moves, getWidth()/2 - GameResources.smallFont.stringWidth(GameResources.movesLabel)/2, 
						getHeight()/2 - GameAssets.levelCompleteImage.getHeight()/2+50+2*GameResources.smallBoldFont.getHeight(), Graphics.BOTTOM|Graphics.LEFT );
				
			}
			
		
			// Draws the buttons that movePlayer set up with setImageButtons. The return skips the
			// ad bars for this overlay.
			menu.menuList.paintMenu(g);
			return;
		}else if(!levelComplete && menuOpen){
			
			// The pause overlay reuses the level-complete image as a backdrop. It adds the menu
			// buttons and a 180-pixel-wide rounded box at x 90 holding the paused text.
			g.drawImage(GameAssets.levelCompleteImage, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
			
			
			menu.menuList.paintMenu(g);
			
			String text = GameResources.pausedText;
			
			g.setColor(0x754401);
			g.fillRoundRect(90, getHeight() / 2 - GameResources.smallBoldFont.getHeight() * 2, 180,
					(GameResources.smallBoldFont.getHeight() * 3), 20, 20);
			g.setColor(0x00CCFF);
			g.drawRoundRect(90, getHeight() / 2 - GameResources.smallBoldFont.getHeight() * 2, 180,
					(GameResources.smallBoldFont.getHeight() * 3), 20, 20);
			g.setColor(0xFFFFFF);
			g.setFont(GameResources.largeBoldFont);
			g.drawString(text, getWidth() / 2 - GameResources.largeBoldFont.stringWidth(text) / 2,
					getHeight() / 2 - GameResources.largeBoldFont.getHeight() + 4, Graphics.TOP | Graphics.LEFT);
			g.setColor(255, 0, 0);
			g.setColor(0xFFFFFF);
			
		}else if(!levelComplete && !menuOpen){
			
			g.setColor(0);
			g.setFont(GameResources.mediumBoldFont);
			// Level and move labels sit 15 pixels below the top ad bar, and the pause icon 7
			// pixels below it. pointerPressed tests the icon at the same place.
			g.drawString(GameResources.levelLabel + level, 1, AdState.topAdHeight()+15, Graphics.TOP| Graphics.LEFT);
			g.drawString(GameResources.movesLabel + moves, getWidth() - GameAssets.pauseIcon.getWidth(),AdState.topAdHeight()+15 , Graphics.TOP| Graphics.RIGHT);
			g.drawImage(GameAssets.pauseIcon, getWidth(), AdState.topAdHeight()+7, Graphics.TOP| Graphics.RIGHT);
			
			// The keypad image starts 20 pixels below the board's bottom edge, and the buttons 25
			// pixels below it. pointerPressed recomputes the same positions for its hit tests.
			g.drawImage(GameAssets.keypad, getWidth()/2 - GameAssets.keypad.getWidth()/2 , rows*tileHeight + boardOffsetY+20, Graphics.TOP | Graphics.LEFT);
			
			// Button j is drawn at x = 5 + 2*j*width, leaving a one-button gap between buttons.
			// With 40-pixel buttons they start at 5, 85, 165 and 245.
			if(GameAssets.keyMenuImages != null)
				for(int j=0; j< GameAssets.keyMenuImages.length; j++)
					g.drawImage(GameAssets.keyMenuImages[j], 5+j*GameAssets.keyMenuImages[j].getWidth() + j*GameAssets.keyMenuImages[j].getWidth(), rows*tileHeight + boardOffsetY+25, Graphics.TOP | Graphics.LEFT  );
		
		}else{
			// Both flags set: only the background and board are drawn.
			return;
		}
		
		// Resets the clip to the whole canvas before AdState draws both bars.
		g.setClip(0, 0, getWidth(), getHeight());
		AdState.setArea(getWidth(), getHeight(), 0, getHeight());
    	AdState.setBackgroundColor(0x754401);
    	AdState.drawTopBar(g);
    	AdState.drawBottomBar(g);
	
	}
	
	protected final void sizeChanged(int w, int h) {
		
		layoutDirty = false;
			}
	
	/**
	 * Maps the button index from menuList to an action for the current state; an index with no
	 * branch does nothing.
	 */
	private void handleMenuChoice(int choice) {
		
		if(levelComplete && !menuOpen){
			
			if(!gameWon){
			// Replays the same level.
			if(choice == 0){
				
				levelComplete = false;
				saveProgress(level);
				levelLoader.loadLevel(level);
				startGame();
				
			}else if(choice == 1){
				
				levelComplete = false;
				// level is raised before the load and the unlock, so index level - 1 marks the new
				// level. It is saved before startGame loads it again.
				level++;
				levelLoader.loadLevel(level);
				levelsUnlocked[level-1] = true;
				
				saveProgress(level);
				startGame();
				
			}else if(choice == 2){
				levelComplete = false;
				
				// Stops the timer before handing control to the menu, after unlocking and saving
				// the next level.
				stopTimer();
				
				menu.menuList.imageMode = false;
				level++;
				levelsUnlocked[level-1] = true;
				
				saveProgress(level);
				menu.startGame();
				
				
			}}else if(gameWon){
				
				// After the final level, choice 0 restarts from level 1 and choice 1 returns to
				// the menu with level left unchanged.
				if(choice == 0){
					
					levelComplete = false;
					gameWon = false;
					level = 1;
					saveProgress(level);
					levelLoader.loadLevel(level);
					startGame();
					
				}else if(choice == 1){
					
					levelComplete = false;
					gameWon = false;
					stopTimer();
					menu.menuList.imageMode = false;
					saveProgress(level);
					menu.startGame();
					
				}
			
			}
			
		}else if(!levelComplete && menuOpen){
			
			// Pause menu: 0 resumes with a new timer, 1 restarts the level, 2 returns to the menu.
			if(choice == 0){
				
				menu.menuList.imageMode = false;
				menuOpen = false; 
				startTimer();
				
			}else if(choice == 1){
				menu.menuList.imageMode = false;
				menuOpen = false;
				
				
				saveProgress(level);
				levelLoader.loadLevel(level);
				startGame();
				
			}else if(choice == 2){
				
				menu.menuList.imageMode = false;
				menuOpen = false;
				
				
				stopTimer();
				menu.startGame();
				
				
			}
		}
		
	}
	/**
	 * Acts by state, then always repaints. While playing, a press can open the pause menu, trigger
	 * a direction button or mark an ad bar. While paused it marks an ad bar or picks a menu
	 * button. After a level it only picks a menu button.
	 */
	protected final void pointerPressed(int x, int y) {
		  
		  if(!levelComplete && !menuOpen){
			  	
			  	// The pause hit box runs from 8 pixels left of the icon to the right edge, and
			  	// from 7 to 15 plus the icon height below the top bar. Comparisons are strict, so
			  	// border pixels miss.
			  	if(x> getWidth() - GameAssets.pauseIcon.getWidth() - 8 && x < getWidth() &&
				y > AdState.topAdHeight() +7 && y < AdState.topAdHeight() +GameAssets.pauseIcon.getHeight()+15 ){
			  		
			  		menuOpen = true;
			  		
					stopTimer();
			  	
			  		// The button indexes from this pause menu are what handleMenuChoice reads
			  		// while menuOpen is set.
			  		menu.menuList.setImageButtons("Bug Garden", 
			  				GameAssets.pauseMenu, 
			  				0, 
			  				getWidth(), 
			  				0,
			  				getHeight());
			  	}
			  	
			  	// The same x = 5 + 2*j*width and y formulas as paint, so each hit box matches its
			  	// drawn button.
			  	for(int j=0; j< GameAssets.keyMenuImages.length; j++){
			  		
			  		if(x> 5+j*GameAssets.keyMenuImages[j].getWidth() + j*GameAssets.keyMenuImages[j].getWidth() && 
			  				x< 5+j*GameAssets.keyMenuImages[j].getWidth() + j*GameAssets.keyMenuImages[j].getWidth() + GameAssets.keyMenuImages[j].getWidth() &&
				  			y> rows * tileHeight + boardOffsetY + 25 && y< rows * tileHeight + boardOffsetY + 25 + GameAssets.keyMenuImages[j].getHeight()){
				  		
				  		// Button order is 0 left, 1 up, 2 down, 3 right. Each case turns the
				  		// sprite to face the move before setting the offsets.
				  		switch (j) {
						case 0:
							// Left: Move player left one place
						  	player.setTransform(Sprite.TRANS_MIRROR);
							moveRowDelta = 0;  // The difference in rows when a move occurs 
						     moveRowStep = 0;   // The row offset of the cell a pushed egg moves into
						     moveColDelta = -1;  // The difference in columns when a move occurs
						     moveColStep = -2;   // The column offset of the cell a pushed egg moves into
						     movePlayer();
							break;

						case 1:
							// Up: Move player up one place
							player.setTransform(Sprite.TRANS_ROT270);
							moveRowDelta = -1;  // The difference in rows when a move occurs 
						     moveRowStep = -2;   // The row offset of the cell a pushed egg moves into
						     moveColDelta = 0;  // The difference in columns when a move occurs
						     moveColStep = 0;  // The column offset of the cell a pushed egg moves into
						     movePlayer();
							break;

						case 2:
							// Down: Move player down one place
							player.setTransform(Sprite.TRANS_ROT90);
							
							moveRowDelta =  1; // The difference in rows when a move occurs 
						     moveRowStep =   2; // The row offset of the cell a pushed egg moves into
						     moveColDelta = 0; // The difference in columns when a move occurs
						     moveColStep = 0; // The column offset of the cell a pushed egg moves into
						     movePlayer();
							break;

						case 3: 
							// Right: Move player right one place
							player.setTransform(Sprite.TRANS_NONE);
							
							moveRowDelta = 0;  // The difference in rows when a move occurs 
						     moveRowStep = 0;   // The row offset of the cell a pushed egg moves into
						     moveColDelta = 1;  // The difference in columns when a move occurs
						     moveColStep = 2;   // The column offset of the cell a pushed egg moves into
						     movePlayer();
							break;
						default:
						}
			  		}
			  	}
		  	
				// A press in an ad bar only records it. The ad fires in pointerReleased, and a
				// press anywhere else clears both marks.
				if(y > 0 && y < AdState.topAdHeight())
				{
					if(AdState.isTopEnabled())
					{		
						AdState.setTopPressed(true);
						AdState.setBottomPressed(false);
					}

				}
				else if(y > getHeight()-AdState.bottomAdHeight() && y < getHeight())
				{
					if(AdState.isBottomEnabled())
					{
						
						AdState.setBottomPressed(true);
						AdState.setTopPressed(false);
						
						
				      }
					}
				else
				{
					AdState.setBottomPressed(false);
					AdState.setTopPressed(false);
							}
		  		    
		  }else if(!levelComplete && menuOpen){
			  
			  // While paused, taps inside either ad bar never reach the menu.
			  if(y > 0 && y < AdState.topAdHeight())
				{
					if(AdState.isTopEnabled())
					{		
						AdState.setTopPressed(true);
						AdState.setBottomPressed(false);
					}

				}
				else if(y > getHeight()-AdState.bottomAdHeight() && y < getHeight())
				{
					if(AdState.isBottomEnabled())
					{
						
						AdState.setBottomPressed(true);
						AdState.setTopPressed(false);
						
						
				      }
					}
				else{
			  AdState.setBottomPressed(false);
			  AdState.setTopPressed(false);
			  
			  // onPress updates selected, which is acted on straight away.
			  menu.menuList.onPress(x, y);
			  handleMenuChoice(menu.menuList.selected);
				}
			  
		  }else if(levelComplete && !menuOpen){
			  // After a level, every tap goes to the menu; ad bars are not tested here.
			  menu.menuList.onPress(x, y);
			  handleMenuChoice(menu.menuList.selected);
		  }
		
			
			 repaint();
		  
	 }
	
	
	/**
	 * Fires an ad only when the release lands in the same bar whose press flag is still set.
	 * Releasing elsewhere leaves the flags unchanged.
	 */
	protected final void pointerReleased(int x, int y) {
		  
		  if(y > 0 && y < AdState.topAdHeight())
			{
				if(AdState.topPressed)
				{
					AdState.fireTop();
					AdState.setTopPressed(false);
				}
			}
			else if(y > getHeight()-AdState.bottomAdHeight() && y < getHeight())
			{
				
					if(AdState.bottomPressed)
					{
						AdState.fireBottom();
						AdState.setBottomPressed(false);
					}
				
			}
			
		  		    
		   repaint();
	 
	 }

	 
	 /**
	  * Applies one step in the direction set by the move fields and updates moves and targetsLeft.
	  * It then checks for completion after every tap, blocked or not. A wall, an egg against a
	  * wall or two eggs in a row match no branch, so nothing changes.
	  */
	 private void movePlayer() {
		    int birdRow = 0;
	           int birdCol = 0;
	           
	  // Keeps the last cell coded 4 or 5 in row-major order. If there is none, the position stays
	  // 0,0, no branch below matches and nothing moves.
	  for(int ri = 0; ri < rows; ri++){
	    for (int ci = 0; ci < cols; ci++){
	      if(grid[ri][ci] == 4 ) {
	        birdRow = ri;
	        birdCol = ci;
	      }
	      else if(grid[ri][ci] == 5 ){
	        birdRow = ri;
	        birdCol = ci;
	      }
	    }
	  }
	  
	  // Player on plain path: the cell left behind becomes 1.
	  if(grid[birdRow][birdCol] == 4){
	    // Stepping onto path gives 4; stepping onto an empty hole gives 5.
	    if(grid[birdRow + moveRowDelta][birdCol + moveColDelta] == 1){
	      grid[birdRow + moveRowDelta][birdCol + moveColDelta] = 4;
	      grid[birdRow][birdCol] = 1;
	      moves++;
	    }
	    else if(grid[birdRow+moveRowDelta][birdCol + moveColDelta] == 3){
	      grid[birdRow+moveRowDelta][birdCol + moveColDelta] = 5;
	      grid[birdRow][birdCol] = 1;
	      moves++;
	    }
	    else if( grid[birdRow + moveRowDelta][birdCol + moveColDelta] == 2 && 
	             grid[birdRow + moveRowStep][birdCol + moveColStep] == 1){
	      grid[birdRow + moveRowStep][birdCol + moveColStep] = 2;
	      grid[birdRow+moveRowDelta][birdCol + moveColDelta] = 4;
	      grid[birdRow][birdCol] = 1;
	      moves++;
	    }
	    else if( grid[birdRow + moveRowDelta][birdCol + moveColDelta] == 2 && 
	             grid[birdRow + moveRowStep][birdCol + moveColStep] == 3) {
	      grid[birdRow + moveRowStep][birdCol + moveColStep] = 6;
	      grid[birdRow+moveRowDelta][birdCol + moveColDelta] = 4;
	      grid[birdRow][birdCol] = 1;
	      moves++;
	      targetsLeft--;
	    }
	    else if( grid[birdRow + moveRowDelta][birdCol + moveColDelta] == 6 && 
	             grid[birdRow + moveRowStep][birdCol + moveColStep] == 1){
	      grid[birdRow + moveRowStep][birdCol + moveColStep] = 2;
	      grid[birdRow+moveRowDelta][birdCol + moveColDelta] = 5;
	      grid[birdRow][birdCol] = 1;
	      moves++;
	      targetsLeft++;
	    }
	    else if( grid[birdRow + moveRowDelta][birdCol + moveColDelta] == 6 && 
	             grid[birdRow + moveRowStep][birdCol + moveColStep] == 3) {
	      grid[birdRow + moveRowStep][birdCol + moveColStep] = 6;
	      grid[birdRow+moveRowDelta][birdCol + moveColDelta] = 5;
	      grid[birdRow][birdCol] = 1;
	      moves++;
	    }
	  }

	  else if(grid[birdRow][birdCol] == 5){
	    if(grid[birdRow + moveRowDelta][birdCol + moveColDelta] == 1){
	      grid[birdRow + moveRowDelta][birdCol + moveColDelta] = 4;
	      grid[birdRow][birdCol] = 3;
	      moves++;
	    }
	    else if(grid[birdRow+moveRowDelta][birdCol + moveColDelta] == 3){
	      grid[birdRow+moveRowDelta][birdCol + moveColDelta] = 5;
	      grid[birdRow][birdCol] = 3;
	      moves++;
	    }
	    else if( grid[birdRow + moveRowDelta][birdCol + moveColDelta] == 2 && 
	             grid[birdRow + moveRowStep][birdCol + moveColStep] == 1){
	      grid[birdRow + moveRowStep][birdCol + moveColStep] = 2;
	      grid[birdRow+moveRowDelta][birdCol + moveColDelta] = 4;
	      grid[birdRow][birdCol] = 3;
	      moves++;
	    }
	    else if( grid[birdRow + moveRowDelta][birdCol + moveColDelta] == 2 && 
	             grid[birdRow + moveRowStep][birdCol + moveColStep] == 3){
	      grid[birdRow + moveRowStep][birdCol + moveColStep] = 6;
	      grid[birdRow+moveRowDelta][birdCol + moveColDelta] = 4;
	      grid[birdRow][birdCol] = 3;
	      moves++;
	      targetsLeft--;
	      
	    }
	    else if( grid[birdRow + moveRowDelta][birdCol + moveColDelta] == 6 &&
	             grid[birdRow + moveRowStep][birdCol + moveColStep] == 1){
	      grid[birdRow + moveRowStep][birdCol + moveColStep] = 2;
	      grid[birdRow + moveRowDelta][birdCol + moveColDelta] = 5;
	      grid[birdRow][birdCol] = 3;
	      moves++;
	      targetsLeft++;      
	    }
	    else if( grid[birdRow + moveRowDelta][birdCol + moveColDelta] == 6 &&
	             grid[birdRow + moveRowStep][birdCol + moveColStep] == 3){
	      grid[birdRow + moveRowStep][birdCol + moveColStep] = 6;
	      grid[birdRow + moveRowDelta][birdCol + moveColDelta] = 5;
	      grid[birdRow][birdCol] = 3;
	      moves++;

	    }
	  }
	  
	 // Zero empty holes ends the level.
	 if(targetsLeft == 0){
		 
		 levelComplete = true;
		 
		 	
		 	stopTimer();
		 	
		 	// gameWon is set only on the level equal to LevelLoader.levelCount.
		 	if(level==LevelLoader.levelCount){
			  gameWon = true;
		  	}
		 	
		 	// Chooses the button set that matches the branch handleMenuChoice will take for these
		 	// flags.
		 	if(gameWon){
		  	
		  	menu.menuList.setImageButtons("Bug Garden", 
	  				GameAssets.gameCompleteMenu, 
	  				0, 
	  				getWidth(), 
	  				0,
	  				getHeight());
		  	}else if(!gameWon){
		 	menu.menuList.setImageButtons("Bug Garden", 
	  				GameAssets.levelCompleteMenu, 
	  				0, 
	  				getWidth(), 
	  				0,
	  				getHeight());}
	 }
	  
	}

	/**
	 * Stops repaints while hidden; showNotify below starts a fresh timer when the canvas returns.
	 */
	protected final void hideNotify()
	{
		stopTimer();
		super.hideNotify();
	}
	
	protected final void showNotify()
	{ 			
		startTimer();
		
		super.showNotify();

	}	
	
	/**
	 * Counts ticks, repaints each time, and requests ads on every 55th tick, first at tick 55,
	 * then 110.
	 */
	public final void onTick() {
		
		tickCount++;
       	if(tickCount > 20)
       	{
       		if((tickCount % 55) ==  0)
       		{
       			System.out.println("---In Game Requesting for updated Ads----");
       			AdState.requestAds();
       		}
       	}
		
		repaint();
	}
	
	/**
	 * Creates only one timer at a time. Its RepaintTask receives this canvas, first runs after 100
	 * ms, then every 500 ms.
	 */
	private void startTimer() {
		if(timer == null) {
			timer = new Timer();
			timer.schedule(new RepaintTask(this), 100, 500);
		}
		System.out.println("inside startTimer");
	}
	
	/**
	 * A cancelled Timer cannot be scheduled again, so the reference is nulled and startTimer
	 * builds a new one.
	 */
	public final void stopTimer() {
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
		System.out.println("inside stopTimer");
	}
}
