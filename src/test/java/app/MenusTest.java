/*
 * Exercises the Options menu, the language screen, the About and Help texts, More Games and the ad
 * bars by touching the screen through Player, on the one MIDlet the class shares. options, back
 * and chooseLanguage are steps the tests chain: chooseLanguage goes to Options, then Language,
 * then a language, and waits for the main menu to come back. Texts are checked both on the shared
 * menu's labels and on the GameResources fields that a language choice overwrites.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.AppContext;

public class MenusTest extends FromTheMainMenu {

	static void options() {
		// Item 2 of the main menu is Options; the flag shows that the same canvas now lists the
		// options instead of opening another screen.
		Player.tapMenu(menu, menu.menuList, 2);
		assertTrue(menu.optionsOpen);
	}

	static void back(javax.microedition.lcdui.Canvas c) {
		// A touch near the bottom-right corner of the 360x640 screen is the back control on both
		// the menu and the help screen.
		Player.tap(c, 330, 620);
		Player.waitFor(MainMenuCanvas.class);
	}

	static void chooseLanguage(int i) {
		options();
		Player.tapMenu(menu, menu.menuList, 0);
		AppContext languages = Player.waitFor(AppContext.class);
		Player.tapMenu(languages, menu.menuList, i);
		Player.waitFor(MainMenuCanvas.class);
	}

	@Test
	public void optionsListsLanguageAboutHelpAndBackReturns() {
		options();
		assertArrayEquals(new String[] { "Language", "About", "Help" }, menu.menuList.labels);
		back(menu);
		assertEquals("Play", menu.menuList.labels[0]);
	}

	@Test
	public void languageChangesEveryTextAndBack() {
		chooseLanguage(1);
		assertEquals("Plus de jeux", menu.menuList.labels[1]);
		options();
		assertEquals("Aide", menu.menuList.labels[2]);
		assertTrue(GameResources.helpText.indexOf("Comment jouer") > 0);
		assertEquals("Niveau : ", GameResources.levelLabel);
		assertEquals("Pause", GameResources.pausedText);

		back(menu);
		// English is chosen again because the class shares one MIDlet and the other tests compare
		// English texts.
		chooseLanguage(0);
		assertEquals("More Games", menu.menuList.labels[1]);
		assertEquals("Level: ", GameResources.levelLabel);
		assertTrue(GameResources.helpText.indexOf("How to play") > 0);
	}

	@Test
	public void aboutAndHelpShowWrappedTextAndBackReturns() {
		int[] items = { 1, 2 };
		String[] firstLines = { "Bug Garden", "How to play" };
		for (int i = 0; i < items.length; i++) {
			options();
			Player.tapMenu(menu, menu.menuList, items[i]);
			HelpCanvas help = Player.waitFor(HelpCanvas.class);
			ScrollText text = help.helpView;
			// Index 1 holds the heading for both texts, and every wrapped line must fit within
			// textWidth in its font.
			assertEquals(firstLines[i], text.lines[1]);
			for (int l = 0; l < text.lines.length; l++)
				assertTrue(text.font.stringWidth(text.lines[l]) <= text.textWidth);
			back(help);
		}
	}

	@Test
	public void helpScrollsWithinItsLengthAndNeedsAText() {
		HelpCanvas help = menu.infoScreen;
		StringBuffer longText = new StringBuffer();
		for (int i = 0; i < 60; i++)
			longText.append(" >     line " + i);
		help.loadHelp(longText.toString());
		ScrollText text = help.helpView;
		assertTrue(text.contentHeight > text.viewHeight);
		Player.drag(help, 300, 200);
		// A drag upward from the top leaves the position at 0; one downward drag of 100 pixels
		// moves it by 25, and a hundred more stop it at contentHeight - viewHeight.
		assertEquals(0, ScrollText.scrollPosition);
		Player.drag(help, 300, 400);
		assertEquals(25, ScrollText.scrollPosition);
		for (int i = 0; i < 100; i++)
			Player.drag(help, 300, 400);
		assertEquals(text.contentHeight - text.viewHeight, ScrollText.scrollPosition);
		// the scroll bar stands at the right edge of the screen
		javax.microedition.lcdui.Image shown = javax.microedition.lcdui.Image.createImage(360, 640);
		text.drawText(shown.getGraphics());
		int[] bar = new int[4];
		// Reads the 4 pixels at x 356 to 359 just below the thumb's top; masking with 0xFFFFFF
		// drops the alpha byte before the compare.
		shown.getRGB(bar, 0, 4, 356, ScrollText.scrollOffset + 2, 4, 1);
		for (int x = 0; x < 4; x++)
			assertEquals(0x3090C7, bar[x] & 0xFFFFFF);

		// back up while still below the press
		help.loadHelp(longText.toString());
		// After a fresh loadHelp, going down from the press and back up while still below it must
		// leave the position at 0.
		Player.pointer(help, "pointerPressed", 180, 300);
		Player.pointer(help, "pointerDragged", 180, 400);
		Player.pointer(help, "pointerDragged", 180, 350);
		assertEquals(0, ScrollText.scrollPosition);

		help.loadHelp("Hello > World >");
		assertArrayEquals(new String[] { "Hello", "World" }, help.helpView.lines);

		// A one-character text gives only the fallback line.
		help.loadHelp("x");
		assertArrayEquals(new String[] { "No Help file found" }, help.helpView.lines);
	}

	@Test
	public void moreGamesAsksThePhoneToOpenTheStudioPage() {
		Player.tapMenu(menu, menu.menuList, 1);
		String request = "MIDlet requests that the device handle the following URL: "
				+ "http://www.example-studio.example/wap/index.aspx?Appid=APP_ID&Cid=10000";
		// output waits up to about five seconds for the emulator's line about the MIDlet's request
		// to open a page, then returns all printed text.
		assertTrue(Player.output(request).indexOf(request) >= 0);
	}

	@Test
	public void adBarsOpenOnPressAndRelease() {
		// y 15 is inside the 30-pixel top bar; the two bottom taps differ because the menu and the
		// game screen place their bottom bar at different heights.
		Player.tap(menu, 180, 15);
		Player.tap(menu, 180, 640 - 40 - 15);
		GameCanvas gc = Player.play(1);
		Player.tap(gc, 180, 15);
		Player.tap(gc, 180, 625);
		String out = Player.output("bottom ad opened");
		// Counts every "ad opened" printed since Player wrapped System.out: two bars on each of
		// two screens give 4.
		assertEquals(4, out.split("ad opened").length - 1);
		assertTrue(out.indexOf("AdState: top ad opened") < out.lastIndexOf("AdState: bottom ad opened"));
	}
}
