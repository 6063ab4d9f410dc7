package seldanor.util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * A Swing component that a subclass paints in drawIt and that hands its own mouse events
 * to the methods a subclass overrides.
 */
public abstract class SimpleCanvas extends JPanel implements MouseListener, MouseMotionListener
{
	public SimpleCanvas()
	{
		// Listening to its own events lets a subclass take mouse input just by overriding the
		// empty handlers below.
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	public abstract void drawIt(Graphics2D g2d);

	protected void paintComponent(Graphics g)
	{
		// The panel background is painted first, so drawIt draws on a cleared area.
		super.paintComponent(g);
		drawIt((Graphics2D)g);
	}

	/**
	 * The size given here is also the size the canvas asks of its layout.
	 */
	public void setSize(int width, int height)
	{
		super.setSize(width, height);
		// Without this, pack() or a layout manager would replace the size set here.
		setPreferredSize(new Dimension(width, height));
	}

	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseDragged(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
}
