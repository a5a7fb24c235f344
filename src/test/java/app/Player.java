package app;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.AdState;
import unnamed.AppContext;

/**
 * Test helper: starts Bug Garden in a headless MicroEmulator on the 360x640
 * touch screen and touches the screen as a finger would.
 */
class Player {

	/**
	 * Holds everything printed, for output().
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static MainMenuCanvas menu;

	static {
		// Set in the static initializer, before any start, so the MIDlet's prints are captured
		// too.
		System.setOut(new PrintStream(new TeeStream(System.out), true));
	}

	/** Starts the MIDlet, chooses English on the language screen and waits for the main menu. */
	static void startInEnglish(String rms) {
		start(true, rms);
		AppContext languages = waitFor(AppContext.class);
		tapMenu(languages, languages.splash.menu.menuList, 0);
		menu = waitFor(MainMenuCanvas.class);
	}

	/** Starts the MIDlet and waits for the screen it opens on (the language screen). */
	static void start(boolean systemClassLoader, String rms) {
		// With the system class loader the MIDlet's classes are the ones the tests cast to and
		// read; without it a new start loads them anew.
		final String[] args = systemClassLoader
				? new String[] { "--usesystemclassloader", "--rms", rms, "--resizableDevice", "360", "640", "app.StartMidlet" }
				: new String[] { "--rms", rms, "--resizableDevice", "360", "640", "app.StartMidlet" };
		// On its own thread, so the test goes on while the emulator runs.
		new Thread(new Runnable() {
			public void run() {
				Headless.main(args);
			}
		}).start();
		waitFor("unnamed.AppContext");
	}

	static MIDlet midlet() {
		return MIDletBridge.getCurrentMIDlet();
	}

	static Displayable current() {
		MIDlet m = midlet();
		return m == null ? null : Display.getDisplay(m).getCurrent();
	}

	/** Waits until a canvas of the named class is on screen and has painted. */
	static Canvas waitFor(String className) {
		// 300 tries of 50 ms: gives up after about 15 seconds.
		for (int i = 0; i < 300; i++) {
			Displayable d = current();
			if (d != null && d.getClass().getName().equals(className)) {
				Canvas c = (Canvas) d;
				c.repaint();
				c.serviceRepaints();
				return c;
			}
			sleep(50);
		}
		throw new AssertionError("not on screen: " + className + ", but " + current());
	}

	@SuppressWarnings("unchecked")
	static <T> T waitFor(Class<T> type) {
		return (T) waitFor(type.getName());
	}

	/** A press, the paint that follows it, then the release. */
	static void tap(Canvas c, int x, int y) {
		pointer(c, "pointerPressed", x, y);
		c.serviceRepaints();
		pointer(c, "pointerReleased", x, y);
		c.serviceRepaints();
	}

	static void drag(Canvas c, int fromY, int toY) {
		pointer(c, "pointerPressed", 180, fromY);
		pointer(c, "pointerDragged", 180, toY);
		pointer(c, "pointerReleased", 180, toY);
	}

	/** Taps item i of the shared menu that the canvas shows. */
	static void tapMenu(Canvas c, MenuButtons list, int i) {
		if (list.imageMode)
			tap(c, 85 + list.rowHeight * i + 10, (list.listTop + list.areaHeight) / 2 - 60 + 10);
		else
			tap(c, list.areaRight / 2, list.listTop + list.rowHeight * i + 10);
	}

	static LevelSelectCanvas levelSelect() {
		tapMenu(menu, menu.menuList, 0);
		return waitFor(LevelSelectCanvas.class);
	}

	static void tapLevel(LevelSelectCanvas ls, int n) {
		// 15 levels a page in 3 columns: level 30 is cell 14, column 2, row 4.
		int cell = (n - 1) % 15, pitch = ls.cellWidth + ls.spacing;
		tap(ls, ls.offsetX + pitch * (cell % 3) + 30, ls.offsetY + pitch * (cell / 3) + 30);
	}

	static void turnPage(LevelSelectCanvas ls, boolean next) {
		// The page arrows sit at the left and right edges, at mid height.
		tap(ls, next ? 345 : 15, 320);
	}

	/** From the main menu: Play, then level n on its page. */
	static GameCanvas play(int n) {
		LevelSelectCanvas ls = levelSelect();
		// Level 45 needs (45 - 1) / 15 = 2 page turns.
		for (int p = 1; p <= (n - 1) / 15; p++)
			turnPage(ls, true);
		tapLevel(ls, n);
		return waitFor(GameCanvas.class);
	}

	/** Touches arrow j of the keypad: 0 left, 1 up, 2 down, 3 right. */
	static void arrow(GameCanvas gc, int j) {
		// Arrows stand 80 pixels apart from x 5, 45 pixels below the board's bottom edge.
		tap(gc, 5 + 80 * j + 20, gc.rows * gc.tileHeight + gc.boardOffsetY + 45);
	}

	/** Touches the arrows of the level's shortest solution. */
	static void playSolution(GameCanvas gc) {
		int[] moves = solve(gc.grid);
		for (int i = 0; i < moves.length; i++)
			arrow(gc, moves[i]);
	}

	static void pause(GameCanvas gc) {
		// The pause button is 27 pixels below the top ad bar.
		tap(gc, 340, AdState.topAdHeight() + 27);
	}

	static void pointer(Canvas c, String name, int x, int y) {
		try {
			// The pointer methods are protected in Canvas, hence reflection; invoke still runs the
			// canvas's own override.
			Method m = Canvas.class.getDeclaredMethod(name, int.class, int.class);
			m.setAccessible(true);
			m.invoke(c, x, y);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** What was printed so far, once it holds the text or after a few seconds. */
	static String output(String text) {
		// 100 tries of 50 ms: about 5 seconds.
		for (int i = 0; i < 100 && out().indexOf(text) < 0; i++)
			sleep(50);
		return out();
	}

	private static String out() {
		// Locked as in TeeStream.write, since the emulator prints from other threads.
		synchronized (out) {
			return out.toString();
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The shortest run of arrow touches (0 left, 1 up, 2 down, 3 right, the
	 * keypad's order) that drops every egg into a hole, or null.
	 */
	static int[] solve(int[][] grid) {
		// Indexed in the keypad's order, so each path digit is an arrow number.
		int[] dr = { 0, -1, 1, 0 }, dc = { -1, 0, 0, 1 };
		Map<String, String> from = new HashMap<String, String>();
		LinkedList<int[][]> queue = new LinkedList<int[][]>();
		// Breadth first: the first solved grid taken from the queue has a shortest path; from
		// marks visited grids and keeps their paths.
		from.put(key(grid), "");
		queue.add(grid);
		while (!queue.isEmpty()) {
			int[][] g = queue.removeFirst();
			String path = from.get(key(g));
			// Solved when no hole is free and the bird stands on none.
			if (!has(g, 3) && !has(g, 5))
				return toMoves(path);
			for (int d = 0; d < 4; d++) {
				int[][] n = step(g, dr[d], dc[d]);
				if (n != null && !from.containsKey(key(n))) {
					from.put(key(n), path + d);
					queue.add(n);
				}
			}
		}
		return null;
	}

	// the Sokoban rule on a copy: walk onto path or hole, push an egg onto path or hole
	private static int[][] step(int[][] g, int dr, int dc) {
		int br = 0, bc = 0;
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				if (g[r][c] == 4 || g[r][c] == 5) {
					br = r;
					bc = c;
				}
		// No bounds check: the wall border stops the bird and any pushed egg inside the 8x8 grid.
		int a = g[br + dr][bc + dc];
		if (a == 0)
			return null;
		int[][] n = new int[8][];
		for (int r = 0; r < 8; r++)
			n[r] = g[r].clone();
		if (a == 2 || a == 6) {
			int b = g[br + 2 * dr][bc + 2 * dc];
			if (b != 1 && b != 3)
				return null;
			// The egg lands on path as 2, on a hole as 6.
			n[br + 2 * dr][bc + 2 * dc] = b == 1 ? 2 : 6;
			// The cell the egg leaves becomes path or hole, so the bird's step below applies.
			a = a == 2 ? 1 : 3;
		}
		n[br + dr][bc + dc] = a == 1 ? 4 : 5;
		n[br][bc] = g[br][bc] == 4 ? 1 : 3;
		return n;
	}

	private static boolean has(int[][] g, int v) {
		for (int[] row : g)
			for (int x : row)
				if (x == v)
					return true;
		return false;
	}

	private static String key(int[][] g) {
		StringBuilder sb = new StringBuilder(64);
		for (int[] row : g)
			for (int x : row)
				sb.append((char) ('0' + x));
		return sb.toString();
	}

	private static int[] toMoves(String path) {
		int[] moves = new int[path.length()];
		for (int i = 0; i < moves.length; i++)
			moves[i] = path.charAt(i) - '0';
		return moves;
	}

	/** Copies what is printed to the console into {@link #out} as well. */
	static final class TeeStream extends java.io.OutputStream {
		final PrintStream console;

		TeeStream(PrintStream console) {
			this.console = console;
		}

		public void write(int b) {
			synchronized (out) {
				out.write(b);
			}
			// The console write is outside the lock.
			console.write(b);
		}
	}
}
