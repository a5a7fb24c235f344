package unnamed;

import app.GameResources;
import app.SplashCanvas;

/**
 * The texts of each language, in the order of GameResources.languageNames:
 * English as GameResources starts with it, then French.
 */
public final class LocaleStrings {

	// per language: main menu, options menu, help, level complete,
	// game complete, level label, moves label, paused
	public Object[][] languages;

	public LocaleStrings(AppContext context) {
		languages = new Object[][] {
				{ GameResources.mainMenuItems, GameResources.optionMenuItems,
						GameResources.helpText, GameResources.levelCompleteText,
						GameResources.gameCompleteText, GameResources.levelLabel,
						GameResources.movesLabel, GameResources.pausedText },
				{ new String[] { "Jouer", "Plus de jeux", "Options", "Quitter" },
						new String[] { "Langue", "\u00c0 propos", "Aide" },
						" >     Comment jouer >      >     Touchez les fl\u00e8ches sous le plateau pour d\u00e9placer l'oiseau \u00e0 gauche, en haut, en bas ou \u00e0 droite. >     Poussez chaque \u0153uf dans un trou : l'oiseau pousse un \u0153uf \u00e0 la fois et ne peut pas le tirer. >     Quand le dernier \u0153uf tombe dans un trou, le niveau est termin\u00e9 et le suivant s'ouvre. >     Touchez l'ic\u00f4ne de pause en haut \u00e0 droite pour reprendre, recommencer le niveau ou revenir au menu. >        ",
						"Niveau termin\u00e9", "Jeu termin\u00e9", "Niveau : ",
						"Coups : ", "Pause" } };
		context.strings = this;
		SplashCanvas.loaded = true;
	}

	/** Puts the texts of the given language into GameResources. */
	public final void select(int language) {
		Object[] texts = languages[language];
		GameResources.mainMenuItems = (String[]) texts[0];
		GameResources.optionMenuItems = (String[]) texts[1];
		GameResources.helpText = (String) texts[2];
		GameResources.levelCompleteText = (String) texts[3];
		GameResources.gameCompleteText = (String) texts[4];
		GameResources.levelLabel = (String) texts[5];
		GameResources.movesLabel = (String) texts[6];
		GameResources.pausedText = (String) texts[7];
	}
}
