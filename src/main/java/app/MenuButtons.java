/*
 * Lays out a vertical column of text buttons, or a horizontal row of images, and finds which one a
 * touch point hits. setButtons or setImageButtons must be called first to fix the geometry and
 * clear the selection. The owner feeds touch points through onPress and setTouchPoint. For text
 * buttons the hit test happens inside paintMenu, which rewrites selected on every paint and draws
 * the hit row with buttonImage.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuButtons {
	public String[] labels;
	public Image buttonImage;
	public Image defaultImage;
	public Image[] images;
	/**
	 * Index of the hit button, or -1 when none is hit.
	 */
	public int selected;
	public int listTop = 0;
	public int areaHeight = 0;
	public int areaLeft;
	public int areaRight;
	
	public int touchX, touchY;
	public int rowHeight = 0;
	protected boolean imageMode = false;

	public final void setButtons(String[] items, Image buttonImage,
			Image defaultImage, int alignX, int width, int top, int height) {
		labels = items;
		this.buttonImage = buttonImage;
		this.defaultImage = defaultImage;
		int verticalPos;
		this.listTop = 0;
		this.areaHeight = height;
		this.areaLeft = 0;
		this.rowHeight = (this.defaultImage.getHeight()) + 5;

		// Rows step by the default image height plus 5. Example: height 320, an image 40 high and
		// 4 items give rowHeight 45 and verticalPos 160 - 2*45 = 70, so rows sit at 70, 115, 160
		// and 205. With 3 items verticalPos is 115, and the odd-count shift below moves it to 70.
		verticalPos = (this.areaHeight - this.listTop) / 2 - (labels.length / 2)
				* this.rowHeight;
		if (verticalPos >= this.listTop) {
			this.listTop = verticalPos;
		}
		if (labels.length % 2 != 0) {
			this.listTop -= this.rowHeight;
		}
		this.areaRight = width;
		selected = -1;
		// The touch point starts off-screen at -50, so no button counts as hit until a real touch
		// arrives.
		touchX = -50;
		touchY = -50;
	}

	public final void setImageButtons(String title, Image[] images,
			int alignX, int width, int top, int height) {

		this.images = images;
		int verticalPos;
		this.listTop = 0;
		this.areaHeight = height;
		this.areaLeft = 0;
		this.imageMode = true;
		// rowHeight also serves as the horizontal step here: image i is drawn at x = 85 +
		// rowHeight*i, and every image sits at y = (listTop + areaHeight)/2 - 60.
		this.rowHeight = (this.images[0].getHeight()) + 20;

		verticalPos = (this.areaHeight - this.listTop) / 2 - (images.length / 2)
				* this.rowHeight;
		if (verticalPos >= this.listTop) {
			this.listTop = verticalPos;
		}
		if (images.length % 2 != 0) {
			this.listTop -= this.rowHeight / 2;
		}
		this.areaRight = width;
		selected = -1;
		touchX = -50;
		touchY = -50;

	}

	public final void paintMenu(Graphics g) {

		try {

			
			String header = "Bug Garden";
			if (header.length() > 0) {
				g.setFont(GameResources.smallBoldFont);
				g.setColor(0x754401);
				g.fillRect(0, 0, areaRight, GameResources.mediumBoldFont.getHeight() + 2);
				g.setColor(255, 255, 255);
				g.setFont(GameResources.mediumBoldFont);
				g.setColor(0xffffff);
				g.drawString(header, areaRight / 2
						- GameResources.mediumBoldFont.stringWidth(header) / 2, 0, Graphics.TOP
						| Graphics.LEFT);
				g.setFont(GameResources.smallFont);
			}

			// Clips to the list area below listTop; the caller must reset the clip afterwards.
			g.setClip(areaLeft, listTop, areaRight, areaHeight - listTop);
			selected = -1;
			if (imageMode == false) {

				for (int i = 0; i < labels.length; i++) {

					// Strict bounds test against the horizontally centred highlight image.
					// Example: width 240, a 200x40 image, rowHeight 45 and listTop 70 put a touch
					// at (120, 130) inside x 20..220 and y 115..155, so row 1 is selected.
					if (touchX > ((areaLeft + areaRight) / 2 - buttonImage.getWidth() / 2)
							&& touchX < ((areaLeft + areaRight) / 2
									- buttonImage.getWidth() / 2 + buttonImage
										.getWidth())
							&& touchY > (listTop + rowHeight * i)
							&& touchY < (listTop + rowHeight * i + buttonImage
									.getHeight()))

					{

						selected = i;
						g.drawImage(buttonImage,
								(areaLeft + areaRight) / 2
										- buttonImage.getWidth() / 2, listTop
										+ rowHeight * i, Graphics.TOP
										| Graphics.LEFT);
						g.setColor(255, 255, 255);

						g.setFont(GameResources.mediumBoldFont);

						g.drawString(
								labels[i],
								(areaLeft + areaRight)
										/ 2
										- GameResources.mediumBoldFont
												.stringWidth(labels[i])
										/ 2,
								listTop
										+ rowHeight
										* i
										+ (buttonImage.getHeight() / 2 - GameResources.mediumBoldFont
												.getHeight() / 2), Graphics.TOP
										| Graphics.LEFT);

					} else {
						g.drawImage(defaultImage,
								(areaLeft + areaRight) / 2
										- defaultImage.getWidth() / 2, listTop
										+ rowHeight * i, Graphics.TOP
										| Graphics.LEFT);

						g.setFont(GameResources.mediumFont);
						g.setColor(255, 255, 255);
						g.drawString(
								labels[i],
								(areaLeft + areaRight)
										/ 2
										- GameResources.mediumFont.stringWidth(labels[i])
										/ 2,
								listTop
										+ rowHeight
										* i
										+ (defaultImage.getHeight() / 2 - GameResources.mediumFont
												.getHeight() / 2), Graphics.TOP
										| Graphics.LEFT);

					}
				}
			} else if (imageMode) {

				for (int i = 0; i < images.length; i++) {

					if ((touchX > 85 + rowHeight * i && touchX < 85 + rowHeight
							* i + images[i].getWidth())
							&& touchY > (listTop + areaHeight) / 2 - 60
							&& touchY < ((listTop + areaHeight) / 2 - 60 + images[i]
									.getHeight())) {

						selected = i;
						System.out
								.println("" + " ---value of i is   " + selected);

					}
					g.drawImage(images[i], 85 + rowHeight * i,
							(listTop + areaHeight) / 2 - 60,
							Graphics.TOP | Graphics.LEFT);

				}

			}

		} 
	catch (Exception e) {
			System.out.println("Error in CustomTouchCanvas paint()........");
			e.printStackTrace();
		}

	}

	public final void onPress(int xPos, int yPos) {
		touchX = xPos;
		touchY = yPos;
		// In image mode the hit test runs at press time, while text rows wait for the next
		// paintMenu.
		if (imageMode == true) {

			for (int i = 0; i < images.length; i++) {

				if ((touchX > 85 + rowHeight * i && touchX < 85 + rowHeight * i
						+ images[i].getWidth())
						&& touchY > (listTop + areaHeight) / 2 - 60
						&& touchY < ((listTop + areaHeight) / 2 - 60 + images[i]
								.getHeight())) {

					selected = i;

				}

			}
		}

		System.out.println("" + "--------imagelist is " + imageMode);

	}

	/**
	 * Stores the point without hit-testing; selected changes only when paintMenu next runs.
	 */
	public final void setTouchPoint(int xPos, int yPos) {
		touchX = xPos;
		touchY = yPos;
	}

}
