package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives a RecyclerView and a TextView, but only obj, view and i reach ViewDataBinding.
 */
public abstract class DayAnomaliesBaseBinding extends ViewDataBinding {
  public DayAnomaliesBaseBinding(Object obj, View view, int i, RecyclerView recyclerView,
      TextView textView) {
    super(obj, view, i);
  }
}
