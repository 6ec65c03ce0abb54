/*
 * Connects Activity_Search to its layout. The constructor fills the activity's five view fields
 * and attaches debouncing listeners that forward search and clear clicks to onclick. unbind clears
 * those fields and listeners, and it can succeed only once.
 */
package com.prireria.food.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_Search_ViewBinding<T extends Activity_Search> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners from these two views.
   */
  private View searchButtonView;

  private View searchClearView;

  public Activity_Search_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.searchEditText = finder.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.searchHotRecyView = finder.findRequiredViewAsType(source, R.id.search_hot_RecyView, "field 'searchHotRecyView'", RecyclerView.class);
    target.searchHistoryRecyView = finder.findRequiredViewAsType(source, R.id.search_history_RecyView, "field 'searchHistoryRecyView'", RecyclerView.class);
    target.search_ly = finder.findRequiredViewAsType(source, R.id.search_ly, "field 'search_ly'", LinearLayout.class);
    target.history_search_ly = finder.findRequiredViewAsType(source, R.id.history_search_ly, "field 'history_search_ly'", LinearLayout.class);
    // The search and clear views have no activity fields; each is looked up only to attach a
    // listener, and onclick tells them apart by id.
    View view = finder.findRequiredView(source, R.id.search_button, "method 'onclick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_clear, "method 'onclick'");
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEditText = null;
    target.searchHotRecyView = null;
    target.searchHistoryRecyView = null;
    target.search_ly = null;
    target.history_search_ly = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;

    this.target = null;
  }
}
