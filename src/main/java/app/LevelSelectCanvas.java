/*
 * Draws a paged grid of level buttons and turns taps on it into page changes, a return to the
 * menu, or the start of an unlocked level. Levels are laid out 15 to a page, in 5 rows by 3
 * columns. paint computes the grid offsets and records each cell's 1-based level number in
 * cellIndexGrid, and pointerReleased reuses both to hit-test, so a tap is read against the layout
 * of the last paint. Unlock state comes from SettingsStore.settings, indexed from 0, and starting
 * a level goes through the MainMenuCanvas passed to the constructor.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class LevelSelectCanvas extends Canvas
{
    public static boolean needsRefresh = false;

    public MainMenuCanvas menu;
    /**
     * currentScreen is the 1-based page shown; cellWidth and cellHeight are the size of one sprite
     * frame; offsetX and offsetY are the grid's top-left corner, recomputed on every paint.
     */
    public int rows, columns, spacing, offsetX, offsetY, screenCount, totalItems, currentScreen = 1, cellWidth, cellHeight;
    public int[][] cellIndexGrid;
    public Sprite tileSprite;

    public LevelSelectCanvas(MainMenuCanvas menu)
    {
        this.menu = menu;
        this.setFullScreenMode(true);
        
        rows = 5;
        columns = 3;
        spacing = 10;
        totalItems = LevelLoader.levelCount;
        // With 45 levels and 15 per page, 45/15 is 3 and py is 3.0, so screenCount stays 3. With
        // 46 levels the integer division still gives 3, but py is about 3.07, so the branch below
        // raises screenCount to 4.
        screenCount = totalItems/(rows*columns);
        float py = (float)totalItems / (rows*columns);
        System.out.println("SSSSSSS" + " " + py);
        // a partly filled last page still counts as a screen
        if(py > screenCount)
        {
            screenCount = (int)(py+1);
        }else
        {
            screenCount = totalItems/(rows*columns);
        }

        // The unlock image is cut into a sheet of 10 by 5 frames, 50 in all, and frame k is drawn
        // for level k+1, so levels up to 50 have a frame.
        tileSprite = new Sprite(GameAssets.unlockIcon, GameAssets.unlockIcon.getWidth()/10, GameAssets.unlockIcon.getHeight()/5);
        cellWidth = GameAssets.unlockIcon.getWidth()/10;
        cellHeight = GameAssets.unlockIcon.getHeight()/5;
        cellIndexGrid = new int[rows][columns];
    }

    protected final void paint(Graphics g)
    {
        g.setColor(0xFFFFFF);
        g.setClip(0, 0, this.getWidth(), this.getHeight());
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        
        if(GameAssets.homeBackground != null)
            g.drawImage(GameAssets.homeBackground, this.getWidth()/2, this.getHeight()/2, Graphics.VCENTER|Graphics.HCENTER);
        
        if(screenCount > 1)
        {
            if(currentScreen > 1)
                g.drawImage(GameAssets.prevArrow, 0, this.getHeight()/2 - GameAssets.prevArrow.getHeight()/2, Graphics.TOP|Graphics.LEFT);
            if(currentScreen < screenCount)
                g.drawImage(GameAssets.nextArrow, this.getWidth() - GameAssets.nextArrow.getWidth(), this.getHeight()/2 - GameAssets.prevArrow.getHeight()/2, Graphics.TOP|Graphics.LEFT);
        }

        // cs is the 0-based index of the first level on this page, so page 2 starts at 15.
        int cs = rows * columns * (currentScreen - 1);
        // Centres the columns, then shifts them by half a gap so that both outer margins are
        // equal. With width 240, cellWidth 40 and spacing 10, (240 - 150)/2 + 5 = 50, so cells
        // start at 50, 100 and 150, the last ends at 190, and each margin is 50.
        offsetX = (this.getWidth() - ((cellWidth + spacing) * columns)) /2 + spacing/2;
        offsetY = (this.getHeight() - ((cellHeight + spacing) * rows)) /2 + spacing/2;

        //drawing cells
        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < columns; j++)
            {
                // Stores the 1-based level number for the tap handler. Once cs reaches totalItems
                // it stops growing, so every remaining cell holds totalItems + 1, which the
                // handler rejects.
                cellIndexGrid[i][j] = cs + 1;
                if(cs < totalItems)
                {
                    // A true entry means the level is unlocked and its sprite frame is drawn;
                    // otherwise the lock icon is drawn at the same spot.
                    if(SettingsStore.settings[cs])
                    {
                        tileSprite.setRefPixelPosition(offsetX + ((cellWidth + spacing) * j), offsetY + ((cellHeight + spacing) * i));
                        tileSprite.setFrame(cs);
                        tileSprite.paint(g);
                    }
                    else
                    {
                        g.drawImage(GameAssets.lockIcon, offsetX + ((cellWidth + spacing) * j), offsetY + ((cellHeight + spacing) * i), Graphics.TOP|Graphics.LEFT);
                    }
                    cs++;
                }
            }
        }

        //drawing dots
        int ox = this.getWidth()/2 - screenCount * 18/2;
        // The dots sit 15 pixels above the grid, and ox starts so that screenCount dots spaced 18
        // pixels apart are centred; with 3 pages they start 27 pixels left of centre.
        int py = offsetY - 15;

        for (int i = 1; i <= screenCount; i++)
        {
            // The current page's dot is white and the others are black.
            if (i != currentScreen)
                g.setColor(0);
            else
                g.setColor(0xFFFFFF);
            g.fillRoundRect(ox, py, 8, 8, 8, 8);
            ox += 18;
        }

        if (GameAssets.backIcon != null)
            g.drawImage(GameAssets.backIcon, this.getWidth(), this.getHeight(), Graphics.BOTTOM|Graphics.RIGHT);
    }

    protected final void sizeChanged(int width, int height)
    {
       // Only clears the flag; the layout needs no update here because paint recomputes the
       // offsets from the current size each time.
       needsRefresh = false;
    }

    protected final void pointerPressed(int x, int y)
    {

    }

    /**
     * All touch handling happens on release, because pointerPressed does nothing.
     */
    protected final void pointerReleased(int x, int y)
    {
        if(screenCount > 1)
        {
            // The left arrow area uses the same vertical band in which paint draws the arrows.
            if(x > 0 && x < GameAssets.prevArrow.getWidth() && y > this.getHeight()/2 - GameAssets.prevArrow.getHeight()/2 && y < this.getHeight()/2 + GameAssets.prevArrow.getHeight()/2)
            {
                if(currentScreen > 1)
                    currentScreen--;
            }
            else if(x < this.getWidth() && x > this.getWidth() - GameAssets.prevArrow.getWidth() && y > this.getHeight()/2 - GameAssets.prevArrow.getHeight()/2 && y < this.getHeight()/2 + GameAssets.prevArrow.getHeight()/2)
            {
                if(currentScreen < screenCount)
                    currentScreen++;
            }
        }

        //For back icon
        if(x > this.getWidth() - GameAssets.backIcon.getWidth() && x < this.getWidth() && y < this.getHeight() && y > this.getHeight() - GameAssets.backIcon.getHeight())
        {
            // The page resets to 1 so that the next visit starts at the first page.
            currentScreen = 1;
            menu.startGame();
        }else
        {
            //For tiles
            for (int i = 0; i < rows; i++)
            {
                for (int j = 0; j < columns; j++)
                {
                    // The comparisons are strict, so a tap exactly on a cell edge or in a gap
                    // selects nothing; the offsets used are those of the last paint.
                    if(x > offsetX + ((cellWidth + spacing) * j) && x < offsetX + ((cellWidth + spacing) * j) + cellWidth && y > offsetY + ((cellHeight + spacing) * i) && y < offsetY + ((cellHeight + spacing) * i) + cellHeight)
                    {
                        // Rejects filler cells past the last level and locked levels;
                        // cellIndexGrid is 1-based, so the settings index is one less.
                        if(cellIndexGrid[i][j] <= totalItems && SettingsStore.settings[cellIndexGrid[i][j] - 1])
                        {
                            // The level is stored before startGame is called, and then the display
                            // switches to the game canvas.
                            GameCanvas.level = cellIndexGrid[i][j];
                            menu.gameCanvas.startGame();
                            currentScreen = 1;
                            menu.splash.midlet.setScreen(menu.gameCanvas);
                            System.out.println("inside loadlevel");
                            
                        }
                        
                        System.out.println("TotalScreen " +screenCount);
                        System.out.println("currentScreen " + currentScreen);
                        System.out.println("CurentIndex " + cellIndexGrid[i][j]);
                        System.out.println("---------------------");
                    }
                }
            }
        }
        // Repaints after every release so that a page change or reset shows at once.
        this.repaint();
    }   
}
