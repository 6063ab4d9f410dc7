/*
 * Tests that start the program through AbsApp.main or build an AbsPane directly, then look at the
 * resulting Swing tree: tab titles chosen by locale and arguments, the help page loaded into its
 * tab, the model's animation and timer task, and callback registration. The helpers here are
 * reused by the other test classes to reach the tabs of a pane and to wait for background work.
 * Every test leaves the default locale and the open frames as it found them.
 */
package seldanor.radabsorption;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.text.Document;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AbsAppTest
{
	final Locale oletus = Locale.getDefault();

	@AfterEach
	void sulje()
	{
		// Tests change the JVM-wide default locale, so it is restored here to keep later tests
		// independent.
		Locale.setDefault(oletus);
		// Frame.getFrames also returns frames that have already been disposed, so this loop may
		// touch the same frame more than once across tests.
		for(Frame f : Frame.getFrames())
			f.dispose();
	}

	/**
	 * main does not return its window, so the window is found among all frames; the isDisplayable
	 * check skips frames disposed by earlier tests.
	 */
	static AbsApp kaynnista(String... argv)
	{
		AbsApp.main(argv);
		for(Frame f : Frame.getFrames())
			if(f instanceof AbsApp && f.isDisplayable())
				return (AbsApp)f;
		throw new AssertionError("no window");
	}

	static JTabbedPane valilehdet(AbsPane pane)
	{
		// The tabbed pane is expected as the pane's first child, with the model in tab 0 and the
		// help in tab 1.
		return (JTabbedPane)pane.getComponent(0);
	}

	static void odota(BooleanSupplier ehto) throws InterruptedException
	{
		// Polls at most 50 times with 100 ms between checks, about 5 seconds; the final assert
		// turns a timeout into a test failure.
		for(int i=0; i < 50 && !ehto.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(ehto.getAsBoolean());
	}

	@Test
	void startsFinnishWindowWithHelpAndMovingRays() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream tuloste = new ByteArrayOutputStream();
		System.setOut(new PrintStream(tuloste, true));
		AbsApp app;
		try {
			app = kaynnista("fi");
		} finally {
			System.setOut(out);
		}
		assertSame(app.pane, app.getContentPane().getComponent(0));
		// main is expected to print nothing but the window's size, for example "600:350" for a 600
		// by 350 frame.
		assertEquals(app.getWidth()+":"+app.getHeight(), tuloste.toString().trim());
		JTabbedPane tabs = valilehdet(app.pane);
		assertEquals("Säteilyn absorptio", tabs.getTitleAt(0));
		assertEquals("Ohje", tabs.getTitleAt(1));
		AbsModel model = (AbsModel)tabs.getComponentAt(0);
		assertEquals(600, model.getWidth());
		assertEquals(300, model.getHeight());

		JEditorPane ohje = (JEditorPane)((JScrollPane)tabs.getComponentAt(1)).getViewport().getView();
		// The help page loads in the background, so its text is polled for instead of read at
		// once.
		odota(() -> {
			Document d = ohje.getDocument();
			try { return d.getText(0, d.getLength()).contains("Paina levyä hiirellä"); }
			catch (Exception e) { return false; }
		});

		float alku = model.dash_offset;
		// The dash offset changing shows that the rays are animated without any user input.
		odota(() -> model.dash_offset != alku);

		TimerTask ensimmainen = model.task;
		app.pane.actionPerformed(new ActionEvent(app.pane, 0, "start"));
		TimerTask toinen = model.task;
		assertNotSame(ensimmainen, toinen);
		odota(() -> toinen.scheduledExecutionTime() > 0);
		// cancel() returns true only for a task that still had runs ahead, so this passes when the
		// earlier task was left scheduled after start; the call also stops it.
		assertTrue(ensimmainen.cancel(), "the first task keeps running");
	}

	@Test
	void languageRules()
	{
		// With a Finnish default, the arguments "en" and "de" still give a Finnish help tab.
		Locale.setDefault(new Locale("fi"));
		assertEquals("Ohje", valilehdet(kaynnista("en", "de").pane).getTitleAt(1));
		// Disposes the first window and restores the saved locale before the default is changed
		// again.
		sulje();
		Locale.setDefault(Locale.ENGLISH);
		assertEquals("Help", valilehdet(kaynnista("de").pane).getTitleAt(1));
	}

	@Test
	void missingHelpPageLeavesOutHelpTab()
	{
		PrintStream err = System.err;
		ByteArrayOutputStream tuloste = new ByteArrayOutputStream();
		System.setErr(new PrintStream(tuloste, true));
		AbsPane pane;
		try {
			pane = new AbsPane(new Locale("xx"));
		} finally {
			System.setErr(err);
		}
		// With no help page for the locale, the pane keeps only its model tab and reports the
		// missing file on System.err.
		assertEquals(1, valilehdet(pane).getTabCount());
		assertTrue(tuloste.toString().contains("File puuttuu.html not found!"));
	}

	@Test
	void paneIsRegisteredCallback()
	{
		AbsPane pane = new AbsPane(Locale.ENGLISH);
		AbsModel model = (AbsModel)valilehdet(pane).getComponentAt(0);
		// The first unregister succeeds because the pane registers itself on construction; the
		// second fails because it is gone.
		assertTrue(model.unregisterCallback(pane));
		assertFalse(model.unregisterCallback(pane));
		assertTrue(model.registerCallback(pane));
		assertTrue(model.unregisterCallback(pane));
	}
}
