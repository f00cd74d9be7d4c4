/*
 * Maps layout ids to data-binding classes for this package, which has no bound layouts.
 * collectDependencies hands back one further mapper from the base adapters library for the caller
 * to consult. getDataBinder checks a view's tag only for registered layouts, and the registry is
 * empty.
 */
package com.garbelio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table; SparseIntArray.get returns 0 for an absent key.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    // Capacity one, matching the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No ids are registered, so this test fails for every layoutId and the method returns null.
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Maps binding id 0 to its name, matching BR._all.
     */
    static final SparseArray<String> keys = new SparseArray<String>(1);

    static {
      keys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty map from layout names to ids.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
