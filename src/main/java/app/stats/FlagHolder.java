/*
 * A class whose constructor takes a boolean flag and keeps no state.
 */
package app.stats;

public class FlagHolder {

    public FlagHolder(boolean flag) {
    }
}
