package apps.power.saving.feature.home;

/**
 * Told what quick dim has saved.
 */
public interface QuickDimGainListener {
    /**
     * @param startTime when quick dim was turned on, 0 when unknown
     * @param gain      the power saved since then, in percent
     */
    void onGainChanged(long startTime, long gain);
}
