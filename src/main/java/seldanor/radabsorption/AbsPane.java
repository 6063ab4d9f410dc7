/*
 * Builds the user interface: it loads the Viestit bundle for the chosen locale, puts the model
 * canvas in the first tab and adds an HTML help tab when the page can be loaded. The pane
 * registers itself as the model's callback. reset starts the model's animation, and action
 * commands forward to the model's start, pause and reset.
 */
package seldanor.radabsorption;

import seldanor.util.SimulationCallback;
import seldanor.util.SimulationModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AbsPane extends JPanel implements ActionListener, ChangeListener, SimulationCallback
{
	AbsModel model;
	ResourceBundle messages;

	public void reset()
	{
		// Both hosts call this once, after the pane is built.
		model.playSimulation();
	}

	public AbsPane(Locale l)
	{
		messages = ResourceBundle.getBundle("seldanor.radabsorption.Viestit",l);
		model = new AbsModel(messages);
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(messages.getString("otsikko"), model);

		JEditorPane helpPane = new JEditorPane();
		helpPane.setEditable(false);
		// The help file name comes from the bundle and is resolved relative to this class, so each
		// locale can point at its own page.
		URL helpUrl = AbsPane.class.getResource(messages.getString("avustus.html"));
		if (helpUrl != null)
		{
			try {
				// If setPage throws, the help tab is not added and only a message is printed.
				helpPane.setPage(helpUrl);
	    			JScrollPane helpScroll = new JScrollPane(helpPane);
	    			helpScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		    		helpScroll.setPreferredSize(new Dimension(400, 300));
				tabs.addTab(messages.getString("avustus"),helpScroll);
			} catch (IOException e)
			{   System.err.println("bad url: " +helpUrl);

			}
		} else
		System.err.println("File "+messages.getString("avustus.html")+" not found!");

	        JTabbedPane otherTabs = new JTabbedPane();

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		setLayout(layout);
		// The tab set sits at column 0, row 1 of the grid.
		constraints.gridx = 0;
		constraints.gridy = 1;
		layout.setConstraints(tabs,constraints);
		add(tabs);
                constraints.gridx = 2;
                constraints.gridy = 1;
		layout.setConstraints(otherTabs,constraints);
		model.registerCallback(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Commands are matched by exact string. "result" and any unknown command have no effect.
		if (e.getActionCommand().equals("result"))
		{
		}
		if (e.getActionCommand().equals("reset"))
		{
			model.resetSimulation();
		}
		if (e.getActionCommand().equals("start"))
		{
			model.playSimulation();
		}
		if (e.getActionCommand().equals("stop"))
		{
			model.pauseSimulation();
		}

	}
	public void stateChanged(ChangeEvent e)
	{
	}
	public void simulationReset(SimulationModel sim)
	{
		// A reset is handled like any other update, which currently does nothing.
		simulationUpdate(sim);
	}
	public void simulationUpdate(SimulationModel sim)
	{
	}
	public void simulationFinished(SimulationModel sim)
	{
	}
}
