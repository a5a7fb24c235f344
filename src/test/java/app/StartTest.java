/*
 * Starts a fresh MIDlet with an in-memory store and checks that the language screen lists French
 * second and that choosing it opens the main menu in French.
 */
package app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.AppContext;

public class StartTest {

	@Test
	public void splashOpensTheLanguageScreenAndAChoiceOpensTheMainMenuInThatLanguage() {
		Player.start(true, "memory");
		AppContext languages = Player.waitFor(AppContext.class);
		SplashCanvas splash = languages.splash;
		assertEquals("Fran\u00e7ais", splash.menu.menuList.labels[1]);

		Player.tapMenu(languages, splash.menu.menuList, 1);

		MainMenuCanvas menu = Player.waitFor(MainMenuCanvas.class);
		assertEquals("Jouer", menu.menuList.labels[0]);
		assertEquals("Quitter", menu.menuList.labels[3]);
	}
}
