/*
 * Draws three radiation sources, their rays, three draggable absorber sheets and one meter per
 * ray, all on one canvas. Each ray loses intensity at every sheet dragged into its row, which
 * fades the ray's colour and swings its meter needle. A timer task shifts the dash phase and
 * repaints, so the dots appear to travel. The mouse handlers pick up a sheet and snap it to a row.
 * The simulation interface is otherwise inert: time queries return 0 and value queries return NaN.
 */
package seldanor.radabsorption;

import seldanor.util.SimpleCanvas;
import seldanor.util.SimulationCallback;
import seldanor.util.SimulationModel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class AbsModel extends SimpleCanvas implements SimulationModel
{
	ResourceBundle messages;
	public AbsModel(ResourceBundle m)
	{
		messages = m;
		setSize(600,300);
	}

        public void drawIt(Graphics2D g2d)
	{
		g2d.setColor(Color.white);
		g2d.fillRect(0,0, getWidth(),getHeight());
		g2d.setColor(new Color(193,193,193));
		g2d.fillRect(50,50,50,20);
		g2d.fillRect(50,100,50,20);
		g2d.fillRect(50,150,50,20);
		g2d.setColor(Color.black);
		g2d.drawRect(50,50,50,20);
		g2d.drawRect(50,100,50,20);
		g2d.drawRect(50,150,50,20);
		g2d.setColor(new Color(127,0,0));
		g2d.drawString(messages.getString("alfa"),55,65);
		g2d.setColor(new Color(0,127,0));
		g2d.drawString(messages.getString("beta"),55,115);
		g2d.setColor(new Color(0,0,127));
		g2d.drawString(messages.getString("gamma"),55,165);

		// Every ray starts at full intensity, and the loop below subtracts each drop it meets from
		// left to right.
		double[] intensity= {1.0,1.0,1.0};
		// The dash period is 5 + 95 = 100, the same period the timer task wraps dash_offset at.
		float[] dash = {5f, 95f};
		for(int sade=0; sade < 3; sade++)
		for(int i=0; i < 4; i++)
		{
			// Segment i lies just right of sheet i-1, so the drop applies only when that sheet
			// sits on this ray's row (row 3 is below all rays). Example: the beta row behind the
			// paper sheet loses 0.5, leaving alpha 127.
			if(i > 0 && paikat[i-1] == sade)
				intensity[sade] -= intensiteetit[sade][i];
			// Drops can add up past full intensity. For example, alpha with paper and concrete
			// both in its row goes 1 → 0 → -1, and this clamps it back to 0.
			if(intensity[sade] < 0.0)
				intensity[sade] = 0.0;
			// The ray's colour keeps its RGB, and its alpha is 255 × intensity, so a half-absorbed
			// ray is drawn at alpha 127.
			g2d.setColor(new Color(varit[sade].getRed(),varit[sade].getGreen(),varit[sade].getBlue(),(int)(255*intensity[sade])));
			// Three parallel lines per segment at y offsets 5, 10 and 15. For ray 0 that gives y
			// 55, 60 and 65, inside its source box at y 50–70. Each line gets its own phase from
			// dash_begin.
			for(int k=0; k < 3; k++)
			{
				g2d.setStroke(
				new BasicStroke(
				1f,      //width
				BasicStroke.CAP_BUTT,             //end cap
				BasicStroke.JOIN_BEVEL,           //line join
				0f,                               //miter limit
				dash,                          //dash pattern
				dash_begin[sade*3+k] + dash_offset));           //dash phase

				// Drawn right to left, so the advancing phase moves the dots rightwards, from the
				// sources toward the meters.
				g2d.drawLine(200+i*100, (sade+1)*50+(k+1)*5, 100+i*100, (sade+1)*50+(k+1)*5);
			}
		}
		g2d.setStroke(new BasicStroke());
			g2d.setColor( new Color(211,211,211));
                        
                       
                        
                        // A sheet's top is 30 + 50 × row. Row 0 spans y 30–90 and covers ray 0's
                        // lines at y 55–65, while parked row 3 spans y 180–240, below every ray.
                        g2d.fillRect(200, 30+50*paikat[0],20,60);
                         g2d.setColor( Color.black);
                         g2d.drawString(messages.getString("paperi"), 190, 260);
                         g2d.setColor( new Color(155,155,155));
                        g2d.fillRect(300, 30+50*paikat[1],20,60);
                        g2d.setColor( Color.black);
                         g2d.drawString(messages.getString("betoni"), 292, 260);
                        g2d.setColor( new Color(92,92,92));
                        g2d.fillRect(400, 30+50*paikat[2],20,60);
                        g2d.setColor( Color.black);
                         g2d.drawString(messages.getString("lyijy"), 400, 260);
                        
                        // For each ray, draws a meter at x 500 with a red, a yellow and a green
                        // band spanning 45°–135°, then a white face over their inner part.
                        for(int sade = 0; sade < 3; sade++)
                        {  
                            g2d.setColor( Color.yellow);
                            g2d.fillOval(495, 50+sade*50, 10, 20);
	
			  g2d.setColor(new Color(193,193,193));

	                  g2d.fillRect(500, 40+sade*50, 50,40);
                          g2d.setColor(Color.black);
                          g2d.drawRect(500, 40+sade*50, 50,40);
                          
                          g2d.setColor( Color.red);
                          g2d.fillArc(495, 45+sade*50, 60,60,45,30);
                         g2d.setColor( Color.yellow);
                          g2d.fillArc(495, 45+sade*50, 60,60,75,30);
                           g2d.setColor( Color.green);
                          g2d.fillArc(495, 45+sade*50, 60,60,105,30);
                           g2d.setColor( Color.white);
                          g2d.fillArc(500, 50+sade*50, 50,50,44,92);
                          g2d.setColor( Color.black);
                          // The needle angle is 45 + 90 × (1 − intensity). Full intensity points
                          // into the red band at 45°, 0.5 points at 90° in the yellow band, and 0
                          // points to 135° at the green end.
                          g2d.fillArc(500, 50+sade*50, 50,50,45 + (int)(90.0*(1.0-intensity[sade])),5);
			}
	}

	/**
	 * Index of the sheet being dragged, or -1 when none is held.
	 */
	int kiinni = -1;
                public void mousePressed(MouseEvent e) {
			kiinni = -1;
                       for(int i=0; i < 3; i++)
                       {
                                // Hit test on the sheet's 20 × 60 rectangle at its current row,
                                // with exclusive bounds.
                                if( e.getX() > 200+i*100 && e.getX() < 220+i*100 && e.getY() > 30+50*paikat[i]
                                 && e.getY() < 90+50*paikat[i])
					{
						kiinni = i;
					}
                       }
                }


                public void mouseDragged(MouseEvent e) {
			if(kiinni != -1)
			{
				// Snaps the drag y to a row with boundaries at 75, 125 and 175. For example, y =
				// 130 gives row 2, while a y exactly on a boundary leaves the row unchanged.
				if(e.getY() < 75)
					paikat[kiinni] = 0;
				if(e.getY() > 75 && e.getY() < 125)
					paikat[kiinni] = 1;
				if(e.getY() > 125 && e.getY() < 175)
					paikat[kiinni] = 2;
				if(e.getY() > 175)
					paikat[kiinni] = 3;
			repaint();
			}
                }
	     	public void mouseReleased(MouseEvent e) { kiinni = -1; }

	/**
	 * Row of each sheet (paper, concrete, lead). Rows 0–2 lie on the rays and row 3 is parked; all
	 * sheets start parked.
	 */
	int[] paikat = {3,3,3};
	/**
	 * Drop per [ray][segment]. Column i is the sheet i-1 loss, so column 0 is never used. Paper
	 * stops alpha and halves beta, concrete stops beta and halves gamma, and lead stops all three.
	 */
	double[][] intensiteetit = {{0,1,1,1},{0,0.5,1,1},{0,0,0.5,1}};
	Color[] varit = {Color.red ,new Color(0,211,0),Color.blue};
	/**
	 * Nine starting phases, indexed by ray × 3 + line, which stagger the dots between neighbouring
	 * lines.
	 */
	float[] dash_begin = { 33f, 0f ,66f, 0f
				, 66f, 33f, 66f, 0f, 33f};
	/**
	 * Written by the timer thread and read while painting, hence volatile.
	 */
	volatile float dash_offset = 0.0f;

        Timer timer = new Timer();
	TTask task;
        // Advances the dash phase to animate the rays.
        private static class TTask extends TimerTask
	{
		final AbsModel model;
		TTask(AbsModel m)
		{
			model = m;
		}
		public void run()
		{
			// With 10 per tick and subtracting 100 once past 100, the offset cycles 10, 20, … 100
			// and repeats every ten ticks.
			model.dash_offset += 10.0f;
			if(model.dash_offset > 100)
				model.dash_offset -= 100;
			model.repaint();
		}
	}
	/**
	 * Each call schedules a fresh task on the shared timer, first run immediately and then every
	 * 200 ms, giving a two-second dot cycle.
	 */
	public void playSimulation()
	{
		task = new TTask(this);
		timer.schedule(task,0,200);
	}
	public void pauseSimulation()
	{
	}
	public void resetSimulation()
        {
        }

	public long getTimeLimit()
	{
		return 0;
	}
	public void setTime(long time)
	{
	}

	public long getTime()
	{
		return 0;
	}

	public double getValue(String object, String measurement)
	{
		return Double.NaN;
	}

	public double getValue(String object, String measurement, long time)
	{
		return Double.NaN;
	}
	/**
	 * Set membership means a callback registered twice is held once.
	 */
	Set callbacks = new HashSet();
	public boolean registerCallback(SimulationCallback cb)
	{
		callbacks.add(cb);
		return true;
	}

	public boolean unregisterCallback(SimulationCallback cb)
	{
		// Returns whether the callback had been registered.
		return callbacks.remove(cb);
	}
}
