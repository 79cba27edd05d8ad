/*
 * Holds one row's expanded flag, false until setExpanded changes it.
 */
package anomaly.report;

public class ExpandState {
    public boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean state) {
        expanded = state;
    }
}
