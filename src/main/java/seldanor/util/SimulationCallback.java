package seldanor.util;

/**
 * Receives the notifications of a SimulationModel it is registered with.
 */
public interface SimulationCallback
{
	/**
	 * Each call passes the model that sent it, so one callback can watch several models.
	 */
	public void simulationReset(SimulationModel sim);
	public void simulationUpdate(SimulationModel sim);
	public void simulationFinished(SimulationModel sim);
}
