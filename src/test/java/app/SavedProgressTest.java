package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SavedProgressTest {

	@Test
	public void exitEndsTheMidletAndItsUnlockedLevelsAreThereOnTheNextStart() throws Exception {
		// the file record store lives under user.home: a new one for this test
		File home = Files.createTempDirectory("bug-garden").toFile();
		// Set before the start, because the file record store is kept under user.home.
		System.setProperty("user.home", home.getPath());
		Player.startInEnglish("file");
		GameCanvas gc = Player.play(1);
		Player.playSolution(gc);
		// Item 2 of the level-complete menu returns to the main menu.
		Player.tapMenu(gc, Player.menu.menuList, 2);
		MainMenuCanvas menu = Player.waitFor(MainMenuCanvas.class);

		// Exit: the MIDlet ends, so no paint follows the release
		Player.pointer(menu, "pointerPressed", 180, menu.menuList.listTop + menu.menuList.rowHeight * 3 + 10);
		menu.serviceRepaints();
		Player.pointer(menu, "pointerReleased", 180, menu.menuList.listTop + menu.menuList.rowHeight * 3 + 10);
		assertTrue(Player.output("notifyDestroyed").indexOf("notifyDestroyed") >= 0);
		assertFalse(Player.midlet() instanceof StartMidlet);

		// started again: the MIDlet's classes are loaded anew, with the same store
		Player.start(false, "file");
		Player.tap(Player.waitFor("unnamed.AppContext"), 180, 275);
		Player.tap(Player.waitFor("app.MainMenuCanvas"), 180, 220);
		Canvas levels = Player.waitFor("app.LevelSelectCanvas");
		// This tap hits a level still locked, so the level select stays.
		Player.tap(levels, 250, 180);
		assertEquals("app.LevelSelectCanvas", Player.current().getClass().getName());
		// The level unlocked before the exit opens.
		Player.tap(levels, 180, 180);
		Player.waitFor("app.GameCanvas");
	}
}
