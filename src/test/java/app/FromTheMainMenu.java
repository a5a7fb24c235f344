package app;

import org.junit.Before;
import org.junit.BeforeClass;

/** Test base: one MIDlet a class, in English; each test starts at the main menu. */
public abstract class FromTheMainMenu {

	static MainMenuCanvas menu;

	/**
	 * All tests of a class share one MIDlet and its memory record store.
	 */
	@BeforeClass
	public static void startInEnglish() {
		Player.startInEnglish("memory");
		menu = Player.menu;
	}

	@Before
	public void fromTheMainMenu() {
		// Each test starts from the main menu, whatever the previous test left open.
		menu.startGame();
		Player.waitFor(MainMenuCanvas.class);
	}
}
