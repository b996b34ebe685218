/*
 * Maps layout resources and their root view tags to the matching view binding classes, and binding
 * property ids to their names. A layout resource id is first turned into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag picks the binding class.
 * InnerLayoutIdLookup runs the reverse direction, from a tag string back to the resource id, so
 * each tag string must be the same in getDataBinder and InnerLayoutIdLookup. Layouts this mapper
 * does not list resolve to null or 0, and collectDependencies hands back one further mapper from
 * the androidx base adapters library.
 */
package com.elravel.ttspintar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutDialogBindingImpl;
import app.databinding.ButtonsOnlyBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.CategoryListBinding;
import app.databinding.GameFullBinding;
import app.databinding.IconCheckBinding;
import app.databinding.LevelListFullBinding;
import app.databinding.MainMenuBinding;
import app.databinding.MenuDialogBindingImpl;
import app.databinding.PapanRootBinding;
import app.databinding.PointDialogBindingImpl;
import app.databinding.RootAdsBinding;
import app.databinding.SettingsDialogBindingImpl;
import app.databinding.ShopDialogBindingImpl;
import app.databinding.ShopItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not handle.
   */
  public static final int LAYOUT_ACTIVITYMAIN = 1;

  public static final int LAYOUT_ACTIVITYSPLASH = 2;

  public static final int LAYOUT_FRAGMENTCATEGORY = 3;

  public static final int LAYOUT_FRAGMENTGAME = 4;

  public static final int LAYOUT_FRAGMENTHOME = 5;

  public static final int LAYOUT_FRAGMENTLEVEL = 6;

  public static final int LAYOUT_LAYOUTABOUT = 7;

  public static final int LAYOUT_LAYOUTDIALOGBANTUANHABIS = 8;

  public static final int LAYOUT_LAYOUTDIALOGGAMECOMPLETED = 9;

  public static final int LAYOUT_LAYOUTDIALOGSETTING = 10;

  public static final int LAYOUT_LAYOUTDIALOGSHOP = 11;

  public static final int LAYOUT_LAYOUTITEMCATEGORY = 12;

  public static final int LAYOUT_LAYOUTITEMSHOP = 13;

  public static final int LAYOUT_LAYOUTITEMTHEME = 14;

  public static final int LAYOUT_LAYOUTLEVELGROUP = 15;

  /**
   * Capacity 15 matches the fifteen layouts below; each resource id maps to exactly one local
   * number.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.fragment_level, LAYOUT_FRAGMENTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.layout_about, LAYOUT_LAYOUTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.layout_dialog_bantuanhabis, LAYOUT_LAYOUTDIALOGBANTUANHABIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.layout_dialog_game_completed, LAYOUT_LAYOUTDIALOGGAMECOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.layout_dialog_setting, LAYOUT_LAYOUTDIALOGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.layout_dialog_shop, LAYOUT_LAYOUTDIALOGSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.layout_item_category, LAYOUT_LAYOUTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.layout_item_shop, LAYOUT_LAYOUTITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.layout_item_theme, LAYOUT_LAYOUTITEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elravel.ttspintar.R.layout.layout_level_group, LAYOUT_LAYOUTLEVELGROUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the lookup this yields 0, the branch is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so views from other layouts are not
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<name>_0" for its layout, where name is the layout
      // resource name; for fragment_game the view must be tagged "layout/fragment_game_0" to get a
      // GameFullBinding. Any other tag throws an IllegalArgumentException that shows the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new RootAdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new PapanRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new CategoryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new GameFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new MainMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEVEL: {
          if ("layout/fragment_level_0".equals(tag)) {
            return new LevelListFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_level is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTABOUT: {
          if ("layout/layout_about_0".equals(tag)) {
            return new AboutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_about is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGBANTUANHABIS: {
          if ("layout/layout_dialog_bantuanhabis_0".equals(tag)) {
            return new PointDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_bantuanhabis is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGGAMECOMPLETED: {
          if ("layout/layout_dialog_game_completed_0".equals(tag)) {
            return new MenuDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_game_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSETTING: {
          if ("layout/layout_dialog_setting_0".equals(tag)) {
            return new SettingsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSHOP: {
          if ("layout/layout_dialog_shop_0".equals(tag)) {
            return new ShopDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCATEGORY: {
          if ("layout/layout_item_category_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSHOP: {
          if ("layout/layout_item_shop_0".equals(tag)) {
            return new ShopItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTHEME: {
          if ("layout/layout_item_theme_0".equals(tag)) {
            return new IconCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLEVELGROUP: {
          if ("layout/layout_level_group_0".equals(tag)) {
            return new ButtonsOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_level_group is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property id to name table; id 0 is "_all" and ids 1 to 5 follow the names in alphabetical
   * order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "isCompleted");
      sKeys.put(3, "isHelp");
      sKeys.put(4, "percentProgress");
      sKeys.put(5, "shop");
    }
  }

  /**
   * Keys here must be exactly the tag strings tested in getDataBinder, or getLayoutId and
   * getDataBinder disagree about which layouts exist.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_main_0", com.elravel.ttspintar.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.elravel.ttspintar.R.layout.activity_splash);
      sKeys.put("layout/fragment_category_0", com.elravel.ttspintar.R.layout.fragment_category);
      sKeys.put("layout/fragment_game_0", com.elravel.ttspintar.R.layout.fragment_game);
      sKeys.put("layout/fragment_home_0", com.elravel.ttspintar.R.layout.fragment_home);
      sKeys.put("layout/fragment_level_0", com.elravel.ttspintar.R.layout.fragment_level);
      sKeys.put("layout/layout_about_0", com.elravel.ttspintar.R.layout.layout_about);
      sKeys.put("layout/layout_dialog_bantuanhabis_0", com.elravel.ttspintar.R.layout.layout_dialog_bantuanhabis);
      sKeys.put("layout/layout_dialog_game_completed_0", com.elravel.ttspintar.R.layout.layout_dialog_game_completed);
      sKeys.put("layout/layout_dialog_setting_0", com.elravel.ttspintar.R.layout.layout_dialog_setting);
      sKeys.put("layout/layout_dialog_shop_0", com.elravel.ttspintar.R.layout.layout_dialog_shop);
      sKeys.put("layout/layout_item_category_0", com.elravel.ttspintar.R.layout.layout_item_category);
      sKeys.put("layout/layout_item_shop_0", com.elravel.ttspintar.R.layout.layout_item_shop);
      sKeys.put("layout/layout_item_theme_0", com.elravel.ttspintar.R.layout.layout_item_theme);
      sKeys.put("layout/layout_level_group_0", com.elravel.ttspintar.R.layout.layout_level_group);
    }
  }
}
