/*
 * A value object carrying one flag, set once in the constructor and read through isEnabled.
 */
package apps.power.saving.feature.sleep.domain.event;

/**
 * Posted on the EventBus when sleep mode starts or ends power saving.
 */
public class SleepPsmEvent {
    public final boolean enabled;

    public SleepPsmEvent(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether sleep mode is on. */
    public boolean isEnabled() {
        return enabled;
    }
}
