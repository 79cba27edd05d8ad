package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives a RecyclerView and a TextView, but only bindingComponent, root and localFieldCount reach ViewDataBinding.
 */
public abstract class DayAnomaliesBaseBinding extends ViewDataBinding {
  public DayAnomaliesBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
      TextView textView) {
    super(bindingComponent, root, localFieldCount);
  }
}
