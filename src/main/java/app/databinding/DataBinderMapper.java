/*
 * Tells the data-binding runtime which binding class to build for each of this module's layouts. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local id,
 * and the single-view getDataBinder switches on that id. The root view's tag must then equal that
 * layout's exact tag string or an exception is thrown. Layouts outside the table yield null, and
 * collectDependencies names two further mappers the runtime can also consult. The local ids, the
 * lookup entries and the switch cases must stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.binding.AnomalyTypesBinding;
import app.ui.binding.DayAnomaliesBinding;
import app.ui.binding.DayAnomalyListBinding;
import app.ui.binding.SwitchCardBinding;
import app.ui.binding.GradingBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.IgnoreAppBinding;
import app.ui.binding.UsageListBinding;
import app.ui.binding.MessageCardBinding;
import app.ui.binding.PutAppsSleepBinding;
import app.ui.binding.StatisticBinding;
import app.ui.binding.HomeContentBinding;
import app.ui.binding.ProgressCardBinding;
import app.ui.binding.AppListBinding;
import app.ui.binding.AnomalyBinding;
import app.ui.binding.AppAnomalyHistoryBinding;
import app.ui.binding.AppInfoBinding;
import app.ui.binding.AnomalyListBinding;
import app.ui.binding.AppDetailBinding;
import app.util2.ActivityDataBinderMapper;

import com.samsung.android.statsd.R;

import core.shared.base.feature.databinding.QuickSettingBinding;
import core.shared.base.feature.databinding.ScreenQuickDimBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to binding classes through local ids 1 to 21. The value 0 is kept free
 * because SparseIntArray.get returns 0 for an absent key, and b() and c() read that as a layout
 * not handled here.
 */
public class DataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Local ids 1 to 21 are distinct and have no gaps; they serve only as switch keys in
   * getDataBinder, so each value must match both a lookup entry and a case.
   */
  final static int LAYOUT_ACTIVITYABOUT = 1;

  final static int LAYOUT_ACTIVITYANOMALYHISTORY = 2;

  final static int LAYOUT_ACTIVITYAPPDETAIL = 3;

  final static int LAYOUT_ACTIVITYAUTORESTRICTION = 4;

  final static int LAYOUT_ACTIVITYHOME = 5;

  final static int LAYOUT_ACTIVITYMANAGEAPPS = 6;

  final static int LAYOUT_ACTIVITYPUTAPPSTOSLEEP = 7;

  final static int LAYOUT_CONTENTAPPDETAIL = 8;

  final static int LAYOUT_CONTENTHOME = 9;

  final static int LAYOUT_CONTENTPUTAPPSTOSLEEP = 10;

  final static int LAYOUT_FRAGMENTANOMALYAPPS = 11;

  final static int LAYOUT_FRAGMENTANOMALYHISTORY = 12;

  final static int LAYOUT_FRAGMENTAPPANOMOLYHISTORY = 13;

  final static int LAYOUT_FRAGMENTSTATISTIC = 14;

  final static int LAYOUT_ITEMANOMALYOFDAY = 15;

  final static int LAYOUT_ITEMANOMALYOFDAYWITHCARDVIEW = 16;

  final static int LAYOUT_LAYOUTGRADING = 17;

  final static int LAYOUT_LAYOUTPUTAPPTOSLEEP = 18;

  final static int LAYOUT_LAYOUTTIP = 19;

  /**
   * The last two ids belong to layouts whose binding classes are imported from the
   * core.shared.base.feature package, not from app.ui.binding.
   */
  final static int LAYOUT_ACTIVITYSCREENQUICKDIM = 20;

  final static int LAYOUT_ACTIVITYQUICKSETTING = 21;

  /**
   * Capacity 21 matches the entries added below. A new layout needs a constant, a put here and a
   * case in b().
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are R.layout resource ids and values are the local ids above; putting the same layout
    // twice would keep only the later id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anomaly_history, LAYOUT_ACTIVITYANOMALYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_detail, LAYOUT_ACTIVITYAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_restriction, LAYOUT_ACTIVITYAUTORESTRICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_apps, LAYOUT_ACTIVITYMANAGEAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_put_apps_to_sleep, LAYOUT_ACTIVITYPUTAPPSTOSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_app_detail, LAYOUT_CONTENTAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_put_apps_to_sleep, LAYOUT_CONTENTPUTAPPSTOSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anomaly_apps, LAYOUT_FRAGMENTANOMALYAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anomaly_history, LAYOUT_FRAGMENTANOMALYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_anomoly_history, LAYOUT_FRAGMENTAPPANOMOLYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistic, LAYOUT_FRAGMENTSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anomaly_of_day, LAYOUT_ITEMANOMALYOFDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anomaly_of_day_with_card_view, LAYOUT_ITEMANOMALYOFDAYWITHCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_grading, LAYOUT_LAYOUTGRADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_put_app_to_sleep, LAYOUT_LAYOUTPUTAPPTOSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tip, LAYOUT_LAYOUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_quick_dim, LAYOUT_ACTIVITYSCREENQUICKDIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_setting, LAYOUT_ACTIVITYQUICKSETTING);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; the list gives the data-binding runtime further
    // mappers to consult for layout ids this class does not map.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new ActivityDataBinderMapper());
    return result;
  }

  /**
   * Takes a layout id and an inflated root view and returns the matching binding, returns null for
   * a layout it does not map, or throws when the view's tag does not fit a mapped layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example R.layout.activity_home looks up 5 and reaches the LAYOUT_ACTIVITYHOME case; a
    // layout missing from the table looks up 0, skips the block and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a mapped layout whose root view has no tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Each case compares the tag by exact string equality; a view of this layout carrying
          // any other tag throws IllegalArgumentException with the received tag in the message
          // rather than yielding null.
          if("layout/activity_about_0".equals(tag)) {
            return new AppInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANOMALYHISTORY: {
          if("layout/activity_anomaly_history_0".equals(tag)) {
            return new AnomalyListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_anomaly_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPDETAIL: {
          if("layout/activity_app_detail_0".equals(tag)) {
            return new AppDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTORESTRICTION: {
          if("layout/activity_auto_restriction_0".equals(tag)) {
            // Layout and binding class names do not line up, as here where
            // activity_auto_restriction builds SwitchCardBinding, so each pairing can only be read
            // from its case.
            return new SwitchCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_restriction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEAPPS: {
          if("layout/activity_manage_apps_0".equals(tag)) {
            return new UsageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUTAPPSTOSLEEP: {
          if("layout/activity_put_apps_to_sleep_0".equals(tag)) {
            return new PutAppsSleepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_put_apps_to_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTAPPDETAIL: {
          if("layout/content_app_detail_0".equals(tag)) {
            // content_app_detail builds StatisticBinding, while fragment_statistic below builds
            // AnomalyTypesBinding; changing either pair means changing both its tag string and its
            // class.
            return new StatisticBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_app_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOME: {
          if("layout/content_home_0".equals(tag)) {
            return new HomeContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPUTAPPSTOSLEEP: {
          if("layout/content_put_apps_to_sleep_0".equals(tag)) {
            return new ProgressCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_put_apps_to_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANOMALYAPPS: {
          if("layout/fragment_anomaly_apps_0".equals(tag)) {
            return new AppListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anomaly_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANOMALYHISTORY: {
          if("layout/fragment_anomaly_history_0".equals(tag)) {
            // fragment_anomaly_history builds AnomalyBinding while activity_anomaly_history builds
            // AnomalyListBinding; the tags differ only in the layout-name part, so a copied case
            // needs both strings edited.
            return new AnomalyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anomaly_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPANOMOLYHISTORY: {
          if("layout/fragment_app_anomoly_history_0".equals(tag)) {
            return new AppAnomalyHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_anomoly_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTIC: {
          if("layout/fragment_statistic_0".equals(tag)) {
            return new AnomalyTypesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANOMALYOFDAY: {
          if("layout/item_anomaly_of_day_0".equals(tag)) {
            return new DayAnomaliesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_anomaly_of_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANOMALYOFDAYWITHCARDVIEW: {
          if("layout/item_anomaly_of_day_with_card_view_0".equals(tag)) {
            // The plain and card-view day items are separate layouts with their own tags and their
            // own binding classes, DayAnomaliesBinding and DayAnomalyListBinding.
            return new DayAnomalyListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_anomaly_of_day_with_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGRADING: {
          if("layout/layout_grading_0".equals(tag)) {
            return new GradingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_grading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPUTAPPTOSLEEP: {
          if("layout/layout_put_app_to_sleep_0".equals(tag)) {
            return new IgnoreAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_put_app_to_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIP: {
          if("layout/layout_tip_0".equals(tag)) {
            return new MessageCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENQUICKDIM: {
          if("layout/activity_screen_quick_dim_0".equals(tag)) {
            // This case and the next construct binding classes from the imported feature package,
            // under the same tag rule as the app's own layouts.
            return new ScreenQuickDimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_quick_dim is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKSETTING: {
          if("layout/activity_quick_setting_0".equals(tag)) {
            return new QuickSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the lookup table, because every local id in the table has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views, which arrive as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so the tag check below never reads a
    // missing first element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; a mapped layout whose first view lacks a tag
      // throws, just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for mapped and
    // unmapped layouts alike and builds no binding from several root views.
    return null;
  }
}
