/*
 * Declares one availability check that implementations answer on demand.
 */
package analytics.tracker;

public interface Condition{
	boolean isAvailable();
}
