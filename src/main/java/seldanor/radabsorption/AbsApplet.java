/*
 * Hosts the same pane in an applet. init builds it on the event thread, taking the locale from the
 * kieli parameter, and destroy stops the model's animation timer.
 */
package seldanor.radabsorption;

import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

public class AbsApplet extends JApplet
{
	AbsPane pane;
	public void init()
        {
                try {
                        // Blocks init until createGUI has run on the Swing event thread; any
                        // exception there is only reported to the error stream.
                        SwingUtilities.invokeAndWait(new Runnable()
                        {
                             public void run()
                             {
                                  createGUI();
                             }
                        });
                } catch (Exception e)
                { System.err.println("createGUI didn't successfully complete");
                }
        }

	public void createGUI()
        {
		String kieli = getParameter("kieli");
		Locale l = Locale.getDefault();
		// Without the parameter the default locale stays in use.
		if(kieli != null)
			l=new Locale(kieli);
		pane = new AbsPane(l);
		pane.reset();
	        getContentPane().add(pane);
        	setVisible(true);

        }

        public void start()
        {
        }

        public void stop()
        {
        }

	// Ends the model's timer thread, which would otherwise outlive the applet.
	public void destroy()
	{
		pane.model.timer.cancel();
	}

}
