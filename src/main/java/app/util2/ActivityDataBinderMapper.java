/*
 * Maps data-binding layout ids to generated binding classes for the single about-screen layout and
 * delegates every other layout to the base adapters mapper. The layoutIds table turns a layout
 * resource id into a local id, and getDataBinder uses the view's tag to pick the binding class.
 */
package app.util2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.info.databinding.AppInfoBindingImpl;

import com.samsung.android.statsd.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local id. SparseIntArray.get returns 0 for layouts that are
     * not registered, which getDataBinder reads as "not ours".
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_about, 1);
    }

    @Override // DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The data-binding framework also consults these mappers, so layouts that this class does
        // not know can still be bound by them.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new DataBinderMapperImpl());
        return arrayList;
    }

    @Override // DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0, so the method falls through to the final null.
        int localId = layoutIds.get(layoutId);
        if (localId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localId == 1) {
                // The generated layout stores this exact string as the root view's tag. Any other
                // tag, such as one for a different layout variant, is rejected rather than bound
                // to the wrong class.
                if ("layout/activity_about_0".equals(tag)) {
                    return new AppInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            return null;
        }
        return null;
    }

    @Override // DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For multi-root layouts only the tag check is made. No binding is ever returned, so a
        // known layout with a tagged first view still gets null.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
