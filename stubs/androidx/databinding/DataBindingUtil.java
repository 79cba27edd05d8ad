package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime (not served): inflates a layout and hands its root to the
 * app's mapper, app.databinding.DataBinderMapper, and to the mappers that one depends on.
 */
public class DataBindingUtil {
    private static DataBinderMapper mapper;

    /**
     * The app's mapper, found by name as the runtime finds the mapper the build generates.
     */
    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("app.databinding.DataBinderMapper")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binder mapper", e);
            }
        }
        return mapper;
    }

    /**
     * When the content view holds several children, the library binds them all as roots; this stub
     * binds only the last child.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        // A null component is passed here, where the library passes its default component.
        return bind(null, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) find(mapper(), component, root, layoutId);
    }

    private static ViewDataBinding find(DataBinderMapper mapper, DataBindingComponent component,
                                        View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
        for (int i = 0; binding == null && i < mapper.collectDependencies().size(); i++) {
            binding = find(mapper.collectDependencies().get(i), component, root, layoutId);
        }
        return binding;
    }
}
