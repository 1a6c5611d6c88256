/*
 * Turns a layout resource id and the tag on an inflated root view into a concrete ViewDataBinding
 * for one of six screens (game, info, main, scores, settings, tables), each with a default,
 * sw600dp and sw720dp variant. A static block first fills a lookup table from R.layout ids to
 * small internal constants, and the single-view getDataBinder reads that table before switching on
 * the result. Within each case, the view's tag string picks the variant class, and a missing or
 * unmatched tag throws. The other overrides return null or 0 as fixed values, and
 * collectDependencies supplies the base adapters mapper.
 */
package com.ixnevel.r3tutor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityTablesBinding;
import app.databinding.ActivityTablesSw600dpBinding;
import app.databinding.ActivityTablesSw720dpBinding;
import app.databinding.GameLayoutBindingImpl;
import app.databinding.GameLayoutBindingSw600dpImpl;
import app.databinding.GameLayoutBindingSw720dpImpl;
import app.databinding.InfoLayoutBindingImpl;
import app.databinding.InfoLayoutBindingSw600dpImpl;
import app.databinding.InfoLayoutBindingSw720dpImpl;
import app.databinding.MainLayoutBindingImpl;
import app.databinding.MainLayoutBindingSw600dpImpl;
import app.databinding.MainLayoutBindingSw720dpImpl;
import app.databinding.ScoresBinding;
import app.databinding.ScoresSw720dpBinding;
import app.databinding.ScoresSw600dpBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SettingsBindingSw600dpImpl;
import app.databinding.SettingsBindingSw720dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYGAME = 1;

  private static final int LAYOUT_ACTIVITYINFO = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSCORES = 4;

  private static final int LAYOUT_ACTIVITYSETTINGS = 5;

  private static final int LAYOUT_ACTIVITYTABLES = 6;

  /**
   * Keys are R.layout resource ids and values are the internal ids 1 to 6; the initial capacity of
   * 6 matches the six puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Runs once when the class loads, so the table is filled before any getDataBinder call reads
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scores, LAYOUT_ACTIVITYSCORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tables, LAYOUT_ACTIVITYTABLES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.activity_scores yields 4 and enters the scores case, while an
    // id not in the table yields 0, skips the switch and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is expected to hold the resource folder and layout name with a "_0" suffix, as the
      // string comparisons below show; only known layouts reach this check, so unknown ids never
      // throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAME: {
          // Matches are exact string comparisons, so the order of checks does not matter. For
          // example, a view tagged from layout-sw600dp gets GameLayoutBindingSw600dpImpl.
          if ("layout-sw720dp/activity_game_0".equals(tag)) {
            return new GameLayoutBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/activity_game_0".equals(tag)) {
            return new GameLayoutBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_game_0".equals(tag)) {
            return new GameLayoutBindingImpl(component, view);
          }
          // Reached when a tag is present but matches none of the three variant strings, for
          // example "layout-land/activity_game_0"; the message includes the received tag.
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout-sw720dp/activity_info_0".equals(tag)) {
            return new InfoLayoutBindingSw720dpImpl(component, view);
          }
          if ("layout/activity_info_0".equals(tag)) {
            return new InfoLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_info_0".equals(tag)) {
            return new InfoLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout-sw600dp/activity_main_0".equals(tag)) {
            return new MainLayoutBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_main_0".equals(tag)) {
            return new MainLayoutBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_main_0".equals(tag)) {
            return new MainLayoutBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Only this case and the tables case build classes named without "Impl"; the selection by
        // tag works the same way.
        case  LAYOUT_ACTIVITYSCORES: {
          if ("layout/activity_scores_0".equals(tag)) {
            return new ScoresBinding(component, view);
          }
          if ("layout-sw600dp/activity_scores_0".equals(tag)) {
            return new ScoresSw600dpBinding(component, view);
          }
          if ("layout-sw720dp/activity_scores_0".equals(tag)) {
            return new ScoresSw720dpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scores is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout-sw600dp/activity_settings_0".equals(tag)) {
            return new SettingsBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          if ("layout-sw720dp/activity_settings_0".equals(tag)) {
            return new SettingsBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABLES: {
          if ("layout-sw720dp/activity_tables_0".equals(tag)) {
            return new ActivityTablesSw720dpBinding(component, view);
          }
          if ("layout-sw600dp/activity_tables_0".equals(tag)) {
            return new ActivityTablesSw600dpBinding(component, view);
          }
          if ("layout/activity_tables_0".equals(tag)) {
            return new ActivityTablesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tables is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids not in the table return null rather than throwing, whatever the view's tag.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when
    // the array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for null; every path through this method
      // returns null or throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, including null.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, the base adapters DataBinderMapperImpl, so the capacity
    // is 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
