/*
 * Abstract data-binding base that exposes a RecyclerView and a PieChart as final fields. Both are
 * set once in the constructor, after ViewDataBinding is initialized.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class AnomalyTypesBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final PieChart pieChart;

  public AnomalyTypesBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
      PieChart pieChart) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.pieChart = pieChart;
  }
}
