/*
 * Lists anomaly types as rows of a tinted icon and a title, taken from a map of title to color.
 * The map's keys are copied into an array so that a row position leads to a title, and the title
 * then looks up its color. The array is rebuilt each time the map is replaced.
 */
package app.stats.ui.anomaly;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.statsd.R;

import java.util.HashMap;

public class AnomalyTypeAdapter extends RecyclerView.Adapter<AnomalyTypeAdapter.TypeViewHolder> {

    public HashMap<String, Integer> colorMap;
    public String[] keys;

    public AnomalyTypeAdapter(HashMap<String, Integer> colorMap){
        this.colorMap = colorMap;
        // Row order follows the map's key iteration order. A HashMap does not define that order,
        // so rows may appear in any order.
        keys = colorMap.keySet().toArray(new String[]{});
    }

    @Override
    public int getItemCount() {
        // The count comes from the same map the keys array was built from, so positions stay
        // within the array.
        return colorMap.size();
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        String title = keys[position];
        holder.bindType(title, colorMap.get(title));
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_anomaly_type, parent, false);
        return new TypeViewHolder(itemView);
    }

    public void setData(HashMap<String, Integer> map){
        colorMap = map;
        // Rebuilt from the new map before notifying, so the keys and the count describe the same
        // map.
        keys = colorMap.keySet().toArray(new String[]{});
        notifyDataSetChanged();
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        public ImageView typeIcon;
        public TextView typeText;

        public TypeViewHolder(View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.img_anomaly_type);
            typeText = itemView.findViewById(R.id.tv_anomaly_type);
        }

        public void bindType(String title, Integer color){
            // The color is a resolved color int, applied as a tint over the icon.
            typeIcon.setColorFilter(color);
            typeText.setText(title);
        }
    }


}
