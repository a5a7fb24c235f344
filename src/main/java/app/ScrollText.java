/*
 * Wraps a text into lines that fit beside a scrollbar, draws the visible part and scrolls it in
 * response to key presses. The scroll position and thumb offset are static, so every instance
 * shares them, and they are reset from outside before new text is shown.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class ScrollText {

	public Font font;
	public int padding = 1;
	public int innerPadding = 1;
	public int lineSpacing = 2;
	public int width = 0;
	public int height = 0;
	public int textWidth = 0;
	public int viewHeight = 0;
	public int contentHeight = 0;
	public String[] lines = null;
	public int scrollbarWidth = 4;
	public int scrollbarHeight = 0;
	public static int scrollOffset = 0;
	public static int scrollPosition = 0;
	public int pad = 0;

	public ScrollText(String text, int w, int h) {
		width = w;
		height = h;
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		padding = 0;
		pad = 0;

		textWidth = width - scrollbarWidth - 1;
		viewHeight = height  - 2 * font.getHeight();
		try {
			lines = wrapText(text, font, textWidth);

			contentHeight = lines.length * (lineSpacing + font.getHeight());

			// Thumb length scales with the visible share of the text; for example, a view of 280
			// and content of 560 give 140. An empty text yields no lines, so the division throws
			// and the catch only prints it.
			scrollbarHeight = Math.min(viewHeight, viewHeight * viewHeight
					/ contentHeight);

			scrollOffset = 0;
			scrollPosition = 0;
		} catch (Exception e) {
			System.out.println("Exception in SetText = " + e);
		}
	}

	public final void drawText(Graphics g) {

		g.setColor(0xCC9900);
		g.fillRect(0, 0, width, height);
		g.setColor(0x000000);
		g.fillRect(padding, padding, width - 2 * padding, height
				-  2 * padding);

		g.setColor(255, 255, 255);
		g.setFont(font);
		// Offsets drawing by one pixel; the reverse translate at the end restores the caller's
		// origin.
		g.translate(padding + innerPadding, padding + innerPadding);
		g.setClip(0, 0, textWidth + scrollbarWidth + 1, viewHeight);

		if (lines != null) {
			for (int i = 0; i < lines.length; i++) {
				g.drawString(lines[i], 0, i * (font.getHeight() + lineSpacing)
						- scrollPosition, Graphics.TOP | Graphics.LEFT);
			}
		}

		g.setClip(0, 0, width, height);

		g.setColor(0x3090C7);
		g.fillRect(textWidth, scrollOffset, scrollbarWidth, scrollbarHeight);

		g.translate(-(padding + innerPadding), -(padding + innerPadding));

	}

	private void scroll(int delta) {
		scrollPosition += delta;

		// Clamps the position to 0..max(0, contentHeight - viewHeight) and maps it to the thumb:
		// content 560, view 280 and position 100 give offset 50.
		if (scrollPosition < 0) {
			scrollPosition = 0;
		} else if (scrollPosition > (contentHeight - viewHeight)) {
			scrollPosition = Math.max(0, contentHeight - viewHeight);
		}

		scrollOffset = (scrollPosition * viewHeight) / contentHeight;
	}

	protected final void handleKey(int keyCode) {
		switch (keyCode) {
		// Key code -1 moves 25 pixels toward the top, and -2 moves 25 pixels toward the end.
		case -1:
			scroll(-25);
			break;
		case -2:
			scroll(25);
			break;
		}
	}

	private static String[] wrapText(String text, Font font, int width) {
		Vector result = new Vector();
		int textLength = text.length();
		StringBuffer sb = new StringBuffer();
		int lineWidth = 0;
		int wordStart = 0;
		// Greedy wrap on single spaces: each word joins the current line unless the line is
		// non-empty and would exceed width. A single word wider than width stays unsplit on its
		// own line.
		int wordEnd = text.indexOf(' ');

		int spaceWidth = font.stringWidth(" ");

		wordEnd = wordEnd == -1 ? textLength : wordEnd;
		while (wordEnd != -1) {
			String word = text.substring(wordStart, wordEnd);
			int wordWidth = font.stringWidth(word);

			// a lone ">" forces a line break
			if (word.equals(">")) {
				// The marker becomes an empty word after the current line is flushed, so
				// consecutive markers yield blank lines.
				word = text.substring(wordStart + 1, wordEnd);
				result.addElement(sb.toString());
				sb.delete(0, sb.length());
				sb.setLength(0);
				lineWidth = 0;
			}

			lineWidth += wordWidth;
			if (sb.length() > 0) {
				lineWidth += spaceWidth;
			}

			if (sb.length() > 0 && lineWidth > width) {
				result.addElement(sb.toString());
				sb.setLength(0);
				sb.append(word);
				lineWidth = wordWidth;
			} else {
				if (sb.length() > 0) {
					sb.append(' ');
				}

				sb.append(word);
			}

			if (wordEnd == textLength) {
				break;
			}

			wordStart = wordEnd + 1;
			wordEnd = text.indexOf(' ', wordStart);
			wordEnd = wordEnd == -1 ? textLength : wordEnd;
		}

		if (sb.length() > 0) {
			result.addElement(sb.toString());
		}
		
		String[] sResult = new String[result.size()];
		result.copyInto(sResult);
		return sResult;
	}

}
