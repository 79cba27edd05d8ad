/*
 * Shows per-type anomaly counts as a donut chart, with the total in its center and a color legend
 * list below it. showPieChart turns a type-to-count array into chart slices. It also fills two
 * maps keyed by each type's display title: one maps to colors for the legend adapter, and the
 * other maps back to the type id. A tapped slice's label looks up its type id, which goes to the
 * ChartListener set through setListener; clearing the selection reaches that listener as well. The
 * chart is configured only on the first onCreateView, so showPieChart needs that call to have run.
 */
package app.stats.ui.anomaly;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.AnomalyTypesBaseBinding;
import app.util2.DebugLog;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;

public class StatisticsFragment extends Fragment {

    public AnomalyTypesBaseBinding binding;
    /**
     * Maps a slice label back to its anomaly type, so that a tapped slice can be reported by id.
     * Only showPieChart fills it.
     */
    public HashMap<String, Integer> typeByTitle = new HashMap<>();
    /**
     * Maps each title to its color for the legend list. This same map object is handed to the
     * adapter on every chart update.
     */
    public HashMap<String, Integer> colorByTitle = new HashMap<>();
    /**
     * Must be set through setListener before a slice is tapped or the selection is cleared,
     * because both handlers call it directly.
     */
    public ChartListener listener;
    public AnomalyTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_statistic, container, false);

            binding.pieChart.setRotationEnabled(false);
            binding.pieChart.getDescription().setEnabled(false);
            binding.pieChart.setExtraOffsets(5f, 5f, 5f, 5f);
            binding.pieChart.setDrawHoleEnabled(true);
            binding.pieChart.setDrawSlicesUnderHole(false);
            binding.pieChart.setHoleColor(getContext().getColor(R.color.hole_color_background));
            binding.pieChart.setTransparentCircleColor(getContext().getColor(R.color.transParentColor));
            binding.pieChart.setTransparentCircleAlpha(0);
            // A hole radius of 96 percent leaves only a thin ring. The 97 percent transparent
            // circle has alpha 0, so it adds no visible band.
            binding.pieChart.setHoleRadius(96f);
            binding.pieChart.setTransparentCircleRadius(97f);
            binding.pieChart.setDrawCenterText(true);
            binding.pieChart.animateXY(1000, 1000);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new AnomalyTypeAdapter(new HashMap<>());
            binding.recyclerView.setAdapter(adapter);

            binding.pieChart.setDrawEntryLabels(false);
            binding.pieChart.setHighlightPerTapEnabled(true);


            binding.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener(){
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The slice label is the type's display title set in showPieChart, so it is
                    // the key into typeByTitle.
                    PieEntry type = (PieEntry) e;
                    String title = type.getLabel();
                    if(typeByTitle!=null){
                        int typeId = typeByTitle.get(title);
                        listener.onTypeSelected(typeId);
                    }else{
                        DebugLog.error("StatsD","titleTypeMap is null");
                    }

                }

                @Override
                public void onNothingSelected() {
                    listener.onNothingSelected();
                }
            });

            binding.pieChart.getLegend().setEnabled(false);

        }

        return binding.getRoot();
    }

    /**
     * Picks the center text from the total: 0 gives an empty string, 1 gives the single-issue
     * string, and any other value, for example 5, is formatted into the count string.
     */
    private SpannableString buildCenterText(int value){
        String text = "";

        if(value==0){
            text = "";
            return new SpannableString(text);
        }else if(value==1){
            text = getString(R.string.one_issue_found);
            return new SpannableString(text);
        }
        return new SpannableString(String.format(getString(R.string.number_issues_found), value));
    }


    /**
     * Replaces the chart and the legend with the counts in data, keyed by type. A null array gives
     * an empty chart with empty center text.
     */
    public void showPieChart(Context context, SparseIntArray data) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        int count = 0;
        // The legend shows only the types of this load.
        colorByTitle.clear();
        typeByTitle.clear();

        if(data!=null){
            for (int i = 0 ; i<data.size(); i++){
                int type = data.keyAt(i);
                // Looking up by the key from keyAt(i) returns the same value as valueAt(i).
                int value = data.get(type);

                DebugLog.debug("StatsD", "anomalyType = " + type + " - count: " + value);
                // Zero counts add nothing to the total, and the check below gives them no slice or
                // legend row. Example: counts {1:3, 2:0, 4:2} give a total of 5 and two slices.
                count+=value;

                if(value!=0){
                    String label = context.getString(Anomaly.typeToTitleRes.get(type));
                    Integer color = context.getColor(Anomaly.typeToColorRes.get(type));


                    entries.add(new PieEntry(value, label));
                    colors.add(color);
                    colorByTitle.put(label, color);
                    // If two types share a title, the later one overwrites the earlier one here
                    // and in colorByTitle. Tapping either slice then reports the later id.
                    typeByTitle.put(label, type);
                }

            }
        }

        // The center shows the total across all types, built by buildCenterText.
        binding.pieChart.setCenterText(buildCenterText(count));
        binding.pieChart.setCenterTextSize(18f);
        binding.pieChart.setCenterTextColor(context.getColor(R.color.main_text_color));
        PieDataSet set = new PieDataSet(entries, "");
        set.setDrawIcons(false);
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // A color of 0 is fully transparent, so the lines from slices to their outside values are
        // not visible.
        set.setValueLineColor(0);
        set.setSliceSpace(0f);
        set.setValueLinePart1Length(0.3f);
        set.setColors(colors);
        PieData pieData = new PieData(set);

        // slice values are shown as whole numbers
        pieData.setValueFormatter((value, entry, dataSetIndex, viewPortInterface) -> String.valueOf((int)value));

        binding.pieChart.setData(pieData);
        binding.pieChart.invalidate();
        // The legend receives the map that was just filled, so it lists exactly the titles that
        // have a nonzero count.
        adapter.setData(colorByTitle);

    }


    /**
     * Call this before the user can tap the chart, because the chart handlers use the listener
     * without a null check.
     */
    public void setListener(ChartListener listener){
        this.listener = listener;
    }

    public interface ChartListener {
        void onTypeSelected(int type);
        void onNothingSelected();
    }
}
