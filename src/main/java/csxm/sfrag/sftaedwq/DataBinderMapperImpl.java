/*
 * Turns an inflated layout's root view into its binding object. LAYOUT_BY_TAG relates each root
 * tag to a layout id. getDataBinder checks that the tag and id agree, then constructs the matching
 * Impl, and getLayoutId answers the reverse lookup from tag to id. convertBrIdToString reads the
 * nested BR name table, and collectDependencies reports no further mappers.
 */
package csxm.sfrag.sftaedwq;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityEasyFragmentBindingImpl;
import flc.ast.databinding.ActivityEasyMode1BindingImpl;
import flc.ast.databinding.ActivityEasyMode2BindingImpl;
import flc.ast.databinding.ActivityEasyMode3BindingImpl;
import flc.ast.databinding.ActivityEasyMode4BindingImpl;
import flc.ast.databinding.ActivityEasyMode5BindingImpl;
import flc.ast.databinding.ActivityEasymode6BindingImpl;
import flc.ast.databinding.ActivityEmojiDetailsBindingImpl;
import flc.ast.databinding.ActivityEmoticonFragmentBindingImpl;
import flc.ast.databinding.ActivityHomeFragmentBindingImpl;
import flc.ast.databinding.ActivityHomeTotalBindingImpl;
import flc.ast.databinding.ActivityMainBindingImpl;
import flc.ast.databinding.ActivityMemecollectionBindingImpl;
import flc.ast.databinding.DialogEasyMode2PopBindingImpl;
import flc.ast.databinding.DialogEasyMode4PopBindingImpl;
import flc.ast.databinding.ItemRvClassifyStyleBindingImpl;
import flc.ast.databinding.ItemRvItemStyleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hand-written equivalent of the app mapper the data binding compiler generates: layout id, then
 * the root's tag, then the layout's Impl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys must equal the root view's tag exactly, including the _0 suffix. Each of the 17 values is
   * a distinct layout id, so a tag resolves to one layout and containsValue can tell known layouts
   * from all others.
   */
  private static final HashMap<String, Integer> LAYOUT_BY_TAG = new HashMap<>();

  static {
    LAYOUT_BY_TAG.put("layout/activity_easy_fragment_0", R.layout.activity_easy_fragment);
    LAYOUT_BY_TAG.put("layout/activity_easy_mode1_0", R.layout.activity_easy_mode1);
    LAYOUT_BY_TAG.put("layout/activity_easy_mode2_0", R.layout.activity_easy_mode2);
    LAYOUT_BY_TAG.put("layout/activity_easy_mode3_0", R.layout.activity_easy_mode3);
    LAYOUT_BY_TAG.put("layout/activity_easy_mode4_0", R.layout.activity_easy_mode4);
    LAYOUT_BY_TAG.put("layout/activity_easy_mode5_0", R.layout.activity_easy_mode5);
    LAYOUT_BY_TAG.put("layout/activity_easymode6_0", R.layout.activity_easymode6);
    LAYOUT_BY_TAG.put("layout/activity_emoji_details_0", R.layout.activity_emoji_details);
    LAYOUT_BY_TAG.put("layout/activity_emoticon_fragment_0", R.layout.activity_emoticon_fragment);
    LAYOUT_BY_TAG.put("layout/activity_home_fragment_0", R.layout.activity_home_fragment);
    LAYOUT_BY_TAG.put("layout/activity_home_total_0", R.layout.activity_home_total);
    LAYOUT_BY_TAG.put("layout/activity_main_0", R.layout.activity_main);
    LAYOUT_BY_TAG.put("layout/activity_memecollection_0", R.layout.activity_memecollection);
    LAYOUT_BY_TAG.put("layout/dialog_easy_mode2_pop_0", R.layout.dialog_easy_mode2_pop);
    LAYOUT_BY_TAG.put("layout/dialog_easy_mode4_pop_0", R.layout.dialog_easy_mode4_pop);
    LAYOUT_BY_TAG.put("layout/item_rv_classify_style_0", R.layout.item_rv_classify_style);
    LAYOUT_BY_TAG.put("layout/item_rv_item_style_0", R.layout.item_rv_item_style);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A linear scan of the 17 values. Returning null tells the caller this mapper has no binding
    // for the layout, before the view is looked at.
    if (!LAYOUT_BY_TAG.containsValue(layoutId)) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // get returns null for an unknown tag and equals(null) is false, so unknown tags, non-String
    // tags and tags of another layout all throw here. Example: a root tagged
    // layout/activity_main_0 passed with R.layout.item_rv_item_style maps to
    // R.layout.activity_main, which differs, so the call fails. This runs before the String cast
    // below, so the switch only ever sees one of the 17 keys.
    if (!Integer.valueOf(layoutId).equals(LAYOUT_BY_TAG.get(tag))) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    switch ((String) tag) {
      case "layout/activity_easy_fragment_0":
        return new ActivityEasyFragmentBindingImpl(component, view);
      case "layout/activity_easy_mode1_0":
        return new ActivityEasyMode1BindingImpl(component, view);
      case "layout/activity_easy_mode2_0":
        return new ActivityEasyMode2BindingImpl(component, view);
      case "layout/activity_easy_mode3_0":
        return new ActivityEasyMode3BindingImpl(component, view);
      case "layout/activity_easy_mode4_0":
        return new ActivityEasyMode4BindingImpl(component, view);
      case "layout/activity_easy_mode5_0":
        return new ActivityEasyMode5BindingImpl(component, view);
      case "layout/activity_easymode6_0":
        return new ActivityEasymode6BindingImpl(component, view);
      case "layout/activity_emoji_details_0":
        return new ActivityEmojiDetailsBindingImpl(component, view);
      case "layout/activity_emoticon_fragment_0":
        return new ActivityEmoticonFragmentBindingImpl(component, view);
      case "layout/activity_home_fragment_0":
        return new ActivityHomeFragmentBindingImpl(component, view);
      case "layout/activity_home_total_0":
        return new ActivityHomeTotalBindingImpl(component, view);
      case "layout/activity_main_0":
        return new ActivityMainBindingImpl(component, view);
      case "layout/activity_memecollection_0":
        return new ActivityMemecollectionBindingImpl(component, view);
      case "layout/dialog_easy_mode2_pop_0":
        return new DialogEasyMode2PopBindingImpl(component, view);
      case "layout/dialog_easy_mode4_pop_0":
        return new DialogEasyMode4PopBindingImpl(component, view);
      case "layout/item_rv_classify_style_0":
        return new ItemRvClassifyStyleBindingImpl(component, view);
      // Reached only with layout/item_rv_item_style_0, because the check above proved the tag is a
      // key and the other 16 keys have cases. A new layout needs both a map entry and a case;
      // without the case it would land here and build the wrong binding.
      default:
        return new ItemRvItemStyleBindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null; // no <merge> layouts
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unregistered tag. The null test keeps null away from the map lookup
    // entirely.
    Integer layoutId = tag == null ? null : LAYOUT_BY_TAG.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all is registered, so SparseArray.get yields null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh empty list on each call: no other mappers are chained in.
    return new ArrayList<>(0);
  }

  /**
   * A nested holder, so the JVM builds the table only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }
}
