package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DayAnomalyListBaseBinding extends ViewDataBinding {
  /**
   * Receives a RecyclerView and a TextView, but only bindingComponent, root and localFieldCount reach ViewDataBinding.
   */
  public DayAnomalyListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
      TextView textView) {
    super(bindingComponent, root, localFieldCount);
  }
}
