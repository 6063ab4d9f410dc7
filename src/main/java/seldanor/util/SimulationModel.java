package seldanor.util;

/**
 * A simulation that can be run, stopped, queried and watched through callbacks.
 */
public interface SimulationModel
{
	public void playSimulation();
	public void pauseSimulation();
	public void resetSimulation();

	public long getTimeLimit();
	public void setTime(long time);
	public long getTime();

	public double getValue(String object, String measurement);
	public double getValue(String object, String measurement, long time);

	/**
	 * In AbsModel, unregistering the same callback twice returns false the second time.
	 */
	public boolean registerCallback(SimulationCallback cb);
	public boolean unregisterCallback(SimulationCallback cb);
}
