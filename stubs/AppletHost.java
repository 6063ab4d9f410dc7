// Stand-in for the applet host (a browser's applet viewer): hands AbsApplet a stub whose
// parameters are the name=value pairs of the command line, calls init() and start(), and shows
// the applet in a window that closes the program.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import seldanor.radabsorption.AbsApplet;

@SuppressWarnings("removal")
public class AppletHost
{
	public static void main(String[] argv)
	{
		Map<String, String> parametrit = new HashMap<>();
		for(String a : argv)
		{
			int i = a.indexOf('=');
			if(i > 0)
				parametrit.put(a.substring(0, i), a.substring(i+1));
		}
		AbsApplet applet = new AbsApplet();
		applet.setStub(new AppletStub()
		{
			public boolean isActive() { return true; }
			// Null bases here, where a real applet viewer gives the page's URLs.
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return parametrit.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		applet.init();
		applet.start();
		JFrame frame = new JFrame("AbsApplet");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		frame.pack();
		frame.setVisible(true);
	}
}
