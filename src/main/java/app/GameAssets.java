/*
 * Loads every bitmap the game draws into public static fields that other classes, such as
 * LevelSelectCanvas, read directly. The constructor does all the work, so the fields stay null
 * until an instance is created. Numbered frame sets are read from paths built as folder plus index
 * plus ".png". Any exception is caught and printed, so loading stops at the first image that
 * fails, and the fields not yet reached keep their previous value, which is null on a first run.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class GameAssets
{
    public static Image menuBarTop,menuBar, homeBackground, lockIcon,unlockIcon, nextArrow, prevArrow, egg, egg2, hole, bird, wall, wall2, path, pauseIcon, homeIcon, backIcon, levelCompleteImage;
    public static Image[] keyMenuImages, levelCompleteMenu, pauseMenu, gameCompleteMenu, animationFrames;
    public static Image keypad;

    protected GameAssets()
    {
        try
        {
            System.out.println("Testing ...");
            
            homeBackground = Image.createImage("/homebackground.jpg");

            keyMenuImages = new Image[4];
            // The loop bounds match the array size: indexes 0 to 3 read /keymenu/0.png through
            // /keymenu/3.png.
            for (int i = 0; i <= 3; i++)
            {
                keyMenuImages[i] = Image.createImage("/keymenu/" + i + ".png");
            }
               
            keypad = Image.createImage("/keypad.png");
            pauseIcon = Image.createImage("/pause.png");
            path = Image.createImage("/path.png");
            wall = Image.createImage("/wall.png");
            wall2 = Image.createImage("/wall2.png");
            bird = Image.createImage("/bird.png");
            hole = Image.createImage("/hole.PNG");
            egg = Image.createImage("/egg.png");
            egg2 = Image.createImage("/egg2.png");
           homeIcon = Image.createImage("/home.png");
            Image.createImage("/ok.png");
            Image.createImage("/cancel.png");
            Image.createImage("/options.png");
           backIcon = Image.createImage("/back.png");
           nextArrow = Image.createImage("/next.png");
            prevArrow = Image.createImage("/prev.png");
            levelCompleteImage = Image.createImage("/levelcomplete.png");

            menuBarTop = Image.createImage("/menubar1.png");
             menuBar = Image.createImage("/menubar.png");
             Image.createImage("/trans.png");
            lockIcon = Image.createImage("/lock.png");
            unlockIcon = Image.createImage("/unlock.png");
            
            levelCompleteMenu = new Image[3];
            for (int i = 0; i <= 2; i++)
            {
                levelCompleteMenu[i] = Image.createImage("/levelcompletemenu/" + i + ".png");
            }

            pauseMenu = new Image[3];
            for (int i = 0; i <= 2; i++)
            {
                pauseMenu[i] = Image.createImage("/pausemenu/" + i + ".png");
            }

            gameCompleteMenu = new Image[2];
            for (int i = 0; i <= 1; i++)
            {
                gameCompleteMenu[i] = Image.createImage("/gamecompletemenu/" + i + ".png");
            }

            animationFrames = new Image[10];
            // Files are numbered from 1, so file i goes to slot i-1: /animation/1.png becomes
            // frame 0 and /animation/10.png becomes frame 9.
            for (int i = 1; i <= 10; i++)
            {
                animationFrames[i - 1] = Image.createImage("/animation/" + i + ".png");
            }
            System.out.println("Testing animation");
        }catch(IOException ioe)
        {
            // Printing the trace is the only reaction, and the constructor still returns normally,
            // so a caller cannot tell from the call itself that loading failed.
            ioe.printStackTrace();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
