/*
 * Unchecked exception that carries only a message string.
 */
package analytics.tracker;

public class LogException extends RuntimeException{

	    public LogException(String s){
		super(s);
	    }
}
