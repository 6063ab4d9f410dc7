/*
 * Runs the absorption pane as a standalone window whose close button ends the program.
 */
package seldanor.radabsorption;

import java.util.Locale;

import javax.swing.JFrame;

public class AbsApp extends JFrame
{
	AbsPane pane;

	public AbsApp()
	{
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public void makeGui()
	{
	        getContentPane().add(pane);
	        pack();
	        setVisible(true);
	        pane.reset();
		System.out.println(getWidth()+":"+getHeight());
	}

	public static void main(String argv[])
        {
                AbsApp app = new AbsApp();
		Locale l = Locale.getDefault();
		// A single argument is taken as a language code; any other argument count keeps the
		// default locale.
		if(argv.length ==1)
			l=new Locale(argv[0]);

		app.pane = new AbsPane(l);
		app.makeGui();
                app.show();
        }
}
