/*
 * Maps the library's two title-bar layout resource ids to their binding classes, and maps
 * root-view tags back to those resource ids. getDataBinder turns the resource id into a local code
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries the matching tag, and
 * constructs the binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString names only id 0.
 */
package com.example.library_mvvm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBindingImpl;
import com.example.library_mvvm.databinding.TitleBarWhiteBindingImpl;

/**
 * Maps the library's two title-bar layouts to their bindings. The library declares no variables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TITLEBARTRANSPARENTBLACK = 1;

  private static final int LAYOUT_TITLEBARWHITE = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, which is why the local codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar_transparent_black, LAYOUT_TITLEBARTRANSPARENTBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar_white, LAYOUT_TITLEBARWHITE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module looks up as 0 and skips to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is compared against the layout's name below, so an untagged root cannot be
        // matched.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TITLEBARTRANSPARENTBLACK: {
          // The tag text must be exact: "layout/title_bar_transparent_black_0" builds the binding,
          // and any other tag throws.
          if ("layout/title_bar_transparent_black_0".equals(tag)) {
            return new TitleBarTransparentBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_transparent_black is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARWHITE: {
          if ("layout/title_bar_white_0".equals(tag)) {
            return new TitleBarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_white is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id does not belong to this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has several roots, so no binding is made from a view array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/title_bar_transparent_black_0".equals(tag)) {
      return R.layout.title_bar_transparent_black;
    }
    if ("layout/title_bar_white_0".equals(tag)) {
      return R.layout.title_bar_white;
    }
    // 0 stands for an unknown or null tag, because equals never matches null.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The library declares no variables, so only id 0 ("_all") has a name.
    return localId == 0 ? "_all" : null;
  }
}
