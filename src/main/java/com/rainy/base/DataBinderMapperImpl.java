/*
 * Resolves a layout resource id plus its root view's tag to the binding class for this module's
 * two dialogs. getDataBinder maps the id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant,
 * then checks the tag before building the binding. getLayoutId does the reverse lookup, from tag
 * to layout id, through InnerLayoutIdLookup.
 */
package com.rainy.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.databinding.DialogFeedTypeBinding;
import com.rainy.base.databinding.DialogPrivacyBinding;

import java.util.HashMap;

/**
 * Maps the base module's two dialog layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not this module's.
   */
  public static final int LAYOUT_DIALOGFEEDTYPE = 1;

  public static final int LAYOUT_DIALOGPRIVACY = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feed_type, LAYOUT_DIALOGFEEDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module maps to 0 and the method returns null, meaning
    // this mapper has no binding for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root lacks the tag cannot be bound, so this is an error rather than a
      // miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFEEDTYPE: {
          // equals is called on the constant, so a tag that is not a String simply fails the match
          // and reaches the exception.
          if ("layout/dialog_feed_type_0".equals(tag)) {
            return new DialogFeedTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feed_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has a merge root, so there is never more than one root view to bind.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null here and so 0, the same answer as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The two layouts declare no variables.
    return null;
  }

  /**
   * The map is filled in a static initializer the first time getLayoutId reads it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_feed_type_0", R.layout.dialog_feed_type);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
    }
  }
}
