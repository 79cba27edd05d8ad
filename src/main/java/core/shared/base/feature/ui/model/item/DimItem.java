/*
 * One row of the app list: the package name and label are fixed, and checked stays mutable for the
 * list to toggle and onDoneClicked to read.
 */
package core.shared.base.feature.ui.model.item;

/**
 * One app of the quick-dim screen; checked apps are on the block list, which quick dim leaves
 * alone.
 */
public class DimItem {
    public final String packageName;
    public final String label;
    public boolean checked;

    public DimItem(String packageName, String label, boolean checked) {
        this.packageName = packageName;
        this.label = label;
        this.checked = checked;
    }
}
