/*
 * Drives the model with synthetic mouse drags and checks the result by painting into an off-screen
 * image and sampling chosen pixels. Each ray meter is read from the angle of its needle, and the
 * alpha path is read from a fixed box. A fresh pane and model are built for every test method.
 */
package seldanor.radabsorption;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class AbsModelTest
{
	final AbsModel model = (AbsModel)AbsAppTest.valilehdet(new AbsPane(Locale.ENGLISH)).getComponentAt(0);

	BufferedImage piirra()
	{
		// The 600 by 300 image matches the model size checked in AbsAppTest, so the pixel
		// coordinates below line up.
		BufferedImage kuva = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = kuva.createGraphics();
		model.drawIt(g);
		g.dispose();
		return kuva;
	}

	void veda(int x, int y1, int y2)
	{
		hiiri(MouseEvent.MOUSE_PRESSED, x, y1);
		// Drags through the midpoint before the end point; veda(210, 210, 60) moves via y=135 to
		// y=60.
		hiiri(MouseEvent.MOUSE_DRAGGED, x, (y1+y2)/2);
		hiiri(MouseEvent.MOUSE_DRAGGED, x, y2);
		hiiri(MouseEvent.MOUSE_RELEASED, x, y2);
	}

	void hiiri(int id, int x, int y)
	{
		// Dispatched straight to the component, so the listeners run at once without a visible
		// window.
		model.dispatchEvent(new MouseEvent(model, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/** The angle in degrees where the meter of ray sade shows its black needle. */
	static int neula(BufferedImage kuva, int sade)
	{
		for(int a=40; a <= 145; a++)
		{
			// Samples a circle of radius 18 around the meter's center; for ray 1 at 45 degrees
			// this is x=538, y=125-13=112.
			int x = 525 + (int)Math.round(18*Math.cos(Math.toRadians(a)));
			int y = 75+50*sade - (int)Math.round(18*Math.sin(Math.toRadians(a)));
			if(kuva.getRGB(x, y) == Color.black.getRGB())
				return a;
		}
		return -1;
	}

	/** Pixels painted on the alpha row between the paper and the concrete sheet. */
	static int alfaRivi(BufferedImage kuva)
	{
		int n = 0;
		// Counts non-white pixels in the box x 221 to 299, y 54 to 66.
		for(int x=221; x < 300; x++)
		for(int y=54; y <= 66; y++)
			if(kuva.getRGB(x, y) != Color.white.getRGB())
				n++;
		return n;
	}

	@Test
	void paperDraggedOntoAlphaRowStopsIt()
	{
		BufferedImage ennen = piirra();
		assertTrue(alfaRivi(ennen) > 0);
		for(int sade=0; sade < 3; sade++)
			assertEquals(45, neula(ennen, sade), 2);

		veda(210, 210, 60);
		BufferedImage jalkeen = piirra();
		assertEquals(0, alfaRivi(jalkeen));
		// Only ray 0's needle swings to about 135 degrees once the paper lies on the alpha row.
		assertEquals(135, neula(jalkeen, 0), 2);
		assertEquals(45, neula(jalkeen, 1), 2);
		assertEquals(45, neula(jalkeen, 2), 2);
	}

	@Test
	void pressOffEverySheetMovesNothing()
	{
		veda(150, 210, 60);
		veda(230, 210, 60);
		// Presses at x 150 and 230 miss every sheet, so all three positions stay at 3.
		assertArrayEquals(new int[] {3,3,3}, model.paikat);
		BufferedImage kuva = piirra();
		for(int sade=0; sade < 3; sade++)
			assertEquals(45, neula(kuva, sade), 2);
	}
}
