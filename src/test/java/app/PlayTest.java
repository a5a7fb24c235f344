/*
 * Plays levels through Player's simulated arrow and menu taps and checks the board, the move
 * count, the pause and completion menus and the saved unlocks, each test starting at the main menu
 * of the class's shared MIDlet. board() builds test grids from text, with the characters of
 * "#_EO@BX" standing for tile values 0 to 6: wall, path, egg, hole, bird, bird on a hole, egg in a
 * hole. Player.solve finds each level's shortest solution by breadth-first search, so the tests
 * finish levels without fixed move lists.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends FromTheMainMenu {

	/**
	 * Same order as the keypad arrows that Player.arrow touches from left to right.
	 */
	static final int LEFT = 0, UP = 1, DOWN = 2, RIGHT = 3;

	static void solve(GameCanvas gc) {
		Player.playSolution(gc);
		assertTrue(gc.levelComplete);
	}

	static boolean savedUnlocked(int n) {
		// The flag is cleared in memory first, so a true result after loadSettings shows the
		// unlock was read back from the store.
		SettingsStore.settings[n - 1] = false;
		menu.settingsStore.loadSettings();
		return SettingsStore.settings[n - 1];
	}

	static int[][] board(String... rows) {
		int[][] g = new int[8][8];
		// Rows not given stay 0, walls; an unknown character would give -1.
		for (int r = 0; r < rows.length; r++)
			for (int c = 0; c < 8; c++)
				g[r][c] = "#_EO@BX".indexOf(rows[r].charAt(c));
		return g;
	}

	@Test
	public void levelSelectTurnsPagesKeepsLockedLevelsShutAndOpensUnlockedOnes() {
		LevelSelectCanvas ls = Player.levelSelect();
		assertEquals(1, ls.currentScreen);
		// 45 levels at 15 a page give 3 pages, so the third forward turn stays on page 3.
		assertEquals(3, ls.screenCount);
		Player.turnPage(ls, true);
		Player.turnPage(ls, true);
		Player.turnPage(ls, true);
		assertEquals(3, ls.currentScreen);
		Player.turnPage(ls, false);
		assertEquals(2, ls.currentScreen);
		// Level 30 is the last cell of page 2 and still locked, so the tap leaves the level select
		// on screen.
		Player.tapLevel(ls, 30);
		assertSame(ls, Player.current());
		Player.tap(ls, 330, 620);
		Player.waitFor(MainMenuCanvas.class);

		GameCanvas gc = Player.play(1);
		assertEquals(1, GameCanvas.level);
		assertArrayEquals(GameResources.tileRules01, gc.grid);
	}

	@Test
	public void arrowsWalkPushAndStopAtWalls() {
		GameCanvas gc = Player.play(1);
		// level 1: the bird at row 4, column 3, a wall above it, an egg to its right
		assertEquals(4, gc.grid[4][3]);
		Player.arrow(gc, UP);
		assertEquals(4, gc.grid[4][3]);
		Player.arrow(gc, RIGHT);
		assertEquals(4, gc.grid[4][4]);
		assertEquals(2, gc.grid[4][5]);
		// This push is refused, so the bird stays at column 4.
		Player.arrow(gc, RIGHT);
		assertEquals(4, gc.grid[4][4]);
		Player.arrow(gc, DOWN);
		Player.arrow(gc, LEFT);
		assertEquals(4, gc.grid[5][3]);
		// The refused UP and second RIGHT are not counted, leaving RIGHT, DOWN and LEFT.
		assertEquals(3, gc.moves);
	}

	@Test
	public void movePlayerRules() {
		GameCanvas gc = Player.play(1);
		// a wall, an egg with an egg behind it, an egg with a wall behind it,
		// an egg in a hole with an egg behind it
		String[][] blocked = {
				{ "########", "#@#___O#", "########" },
				{ "########", "#@EE__O#", "########" },
				{ "########", "#__@E#O#", "########" },
				{ "########", "#@XE__O#", "########" } };
		for (int i = 0; i < blocked.length; i++) {
			gc.grid = board(blocked[i]);
			// Each board has one empty hole, and targetsLeft is set to match it.
			gc.targetsLeft = 1;
			Player.arrow(gc, RIGHT);
			assertArrayEquals("case " + i, board(blocked[i]), gc.grid);
		}
		assertEquals(0, gc.moves);

		// into a hole, back out of it, and the bird leaves a hole behind it
		gc.grid = board("########", "#@EO_O_#", "#____E_#", "########");
		// Two eggs and two empty holes give 2 targets.
		gc.targetsLeft = 2;
		// RIGHT drops the egg into the hole at column 3 (X), leaving 1 target; the next RIGHT
		// pushes it out to column 4 so the bird stands on the hole (B) and the count is 2 again;
		// DOWN leaves that hole behind as O.
		Player.arrow(gc, RIGHT);
		assertArrayEquals(board("########", "#_@X_O_#", "#____E_#", "########"), gc.grid);
		assertEquals(1, gc.targetsLeft);
		Player.arrow(gc, RIGHT);
		assertArrayEquals(board("########", "#__BEO_#", "#____E_#", "########"), gc.grid);
		assertEquals(2, gc.targetsLeft);
		Player.arrow(gc, DOWN);
		assertArrayEquals(board("########", "#__OEO_#", "#__@_E_#", "########"), gc.grid);
		assertEquals(3, gc.moves);
		assertFalse(gc.levelComplete);
	}

	@Test
	public void levelCompleteReplaysGoesOnOrBackToTheMenuUnlockingTheNext() {
		GameCanvas gc = Player.play(1);
		solve(gc);
		// On the level complete menu item 0 replays the level from 0 moves, item 1 loads the next
		// level and item 2 returns to the main menu; items 1 and 2 both save the next level as
		// unlocked.
		Player.tapMenu(gc, menu.menuList, 0);
		assertFalse(gc.levelComplete);
		assertEquals(1, GameCanvas.level);
		assertEquals(0, gc.moves);

		solve(gc);
		Player.tapMenu(gc, menu.menuList, 1);
		assertEquals(2, GameCanvas.level);
		assertArrayEquals(GameResources.tileRules02, gc.grid);
		assertTrue(savedUnlocked(2));

		solve(gc);
		Player.tapMenu(gc, menu.menuList, 2);
		Player.waitFor(MainMenuCanvas.class);
		assertTrue(savedUnlocked(3));
	}

	@Test
	public void pauseResumesRestartsOrReturnsToTheMenu() {
		GameCanvas gc = Player.play(1);
		Player.arrow(gc, DOWN);
		Player.pause(gc);
		assertTrue(gc.menuOpen);
		// Pause menu items: 0 resumes and keeps the moves, 1 restarts the level with 0 moves, 2
		// returns to the main menu.
		Player.tapMenu(gc, menu.menuList, 0);
		assertFalse(gc.menuOpen);
		assertEquals(1, gc.moves);

		// taps beside the buttons: below Resume, then on the box
		Player.pause(gc);
		// Neither tap hits a button, so the menu must stay open.
		Player.tap(gc, 95, 450);
		Player.tap(gc, 180, 530);
		assertTrue(gc.menuOpen);
		Player.tapMenu(gc, menu.menuList, 1);
		assertFalse(gc.menuOpen);
		assertEquals(0, gc.moves);
		assertArrayEquals(GameResources.tileRules01, gc.grid);

		Player.pause(gc);
		Player.tapMenu(gc, menu.menuList, 2);
		Player.waitFor(MainMenuCanvas.class);
	}

	@Test
	public void finishingLevel45CompletesTheGame() {
		boolean[] all = new boolean[SettingsStore.settings.length];
		java.util.Arrays.fill(all, true);
		// Unlocks every level so level 45 on page 3 can be opened; the finally block leaves only
		// level 1 unlocked again, as the class's other tests share the store.
		menu.settingsStore.saveSettings(true, 45, all);
		try {
			GameCanvas gc = Player.play(45);
			solve(gc);
			assertTrue(gc.gameWon);
			// After the last level the shared menu shows the game complete images; item 0 starts
			// over at level 1 and item 1, tried below, returns to the main menu.
			assertSame(GameAssets.gameCompleteMenu, menu.menuList.images);
			Player.tapMenu(gc, menu.menuList, 0);
			assertEquals(1, GameCanvas.level);
			assertArrayEquals(GameResources.tileRules01, gc.grid);

			Player.pause(gc);
			Player.tapMenu(gc, menu.menuList, 2);
			Player.waitFor(MainMenuCanvas.class);
			gc = Player.play(45);
			solve(gc);
			Player.tapMenu(gc, menu.menuList, 1);
			Player.waitFor(MainMenuCanvas.class);
		} finally {
			java.util.Arrays.fill(all, false);
			all[0] = true;
			menu.settingsStore.saveSettings(true, 1, all);
		}
	}

	@Test
	public void everyLevelHasAWallBorderOneBirdAHoleForEachEggAndASolution() {
		GameCanvas gc = menu.gameCanvas;
		for (int n = 1; n <= LevelLoader.levelCount; n++) {
			gc.levelLoader.loadLevel(n);
			int[] count = new int[7];
			for (int r = 0; r < 8; r++)
				for (int c = 0; c < 8; c++) {
					// Tile values index count directly, as in board(): 0 wall up to 6 egg in a
					// hole.
					count[gc.grid[r][c]]++;
					if (r == 0 || r == 7 || c == 0 || c == 7)
						assertEquals("level " + n + " border", 0, gc.grid[r][c]);
				}
			// A bird is 4 or 5; an egg in a hole (6) counts both as a hole and as an egg, so the
			// holes 3+5+6 must equal the eggs 2+6.
			assertEquals("level " + n + " birds", 1, count[4] + count[5]);
			assertTrue("level " + n + " holes", count[3] + count[5] > 0);
			assertEquals("level " + n + " eggs", count[3] + count[5] + count[6], count[2] + count[6]);
			// solve gives null once the breadth-first search runs out of boards without clearing
			// every hole.
			assertNotNull("level " + n + " solution", Player.solve(gc.grid));
		}
	}
}
