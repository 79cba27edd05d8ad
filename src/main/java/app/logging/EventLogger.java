package app.logging;

/**
 * Logging contract that takes resource ids, so each implementation resolves the strings itself.
 */
public interface EventLogger {
    /**
     * Event Logging
     *
     * @param screen screen name resource id
     * @param event  event name resource id
     * @param value  value
     */
    void logResourceEvent(int screen, int event, int value);

    /**
     * Value Logging
     *
     * @param event     preference key resource id
     * @param intValue  int value
     * @param strValue  string value
     */
    void logValueEvent(int event, int intValue, String strValue);

}
