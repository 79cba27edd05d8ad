package app.statsd.core.feature.quickdim.presenter;

/**
 * What the quick-dim screen's buttons ask of its presenter.
 */
public interface Presenter {
    /** Stores the checked apps as the block list. */
    void onDoneClicked();
}
