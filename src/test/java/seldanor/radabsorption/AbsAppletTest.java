/*
 * Runs AbsApplet.init with a hand-made stub, so no browser is needed, and checks that the pane is
 * built in Finnish when the "kieli" parameter is "fi".
 */
package seldanor.radabsorption;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import org.junit.jupiter.api.Test;

/**
 * The applet API is marked for removal, and these warnings are silenced.
 */
@SuppressWarnings("removal")
class AbsAppletTest
{
	@Test
	void initShowsPaneInLanguageOfKieli()
	{
		AbsApplet applet = new AbsApplet();
		applet.setStub(new AppletStub()
		{
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			// Only "kieli" has a value; every other parameter reads as null.
			public String getParameter(String name) { return name.equals("kieli") ? "fi" : null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		applet.init();
		assertSame(applet.pane, applet.getContentPane().getComponent(0));
		assertEquals("Säteilyn absorptio", AbsAppTest.valilehdet(applet.pane).getTitleAt(0));
	}
}
