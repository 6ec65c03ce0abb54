/*
 * Finds the category fragment's required views in the given source, casts them and assigns them to
 * its fields. Clicks on the toolbar text and the search button are routed to Onclick through
 * debouncing listeners. unbind clears the fields, the listeners and the target, so a second call
 * throws.
 */
package com.prireria.food.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;
import com.prireria.food.view.SuperRecycler;

public class Fragment_Category_ViewBinding<T extends Fragment_Category> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners without the fragment
   * holding them.
   */
  private View cgToolbarTvContentView;

  private View cgToolbarIbSearchView;

  public Fragment_Category_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the view is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.cg_toolbar_tv_content, "field 'cg_toolbar_tv_content' and method 'Onclick'");
    target.cg_toolbar_tv_content = finder.castView(view, R.id.cg_toolbar_tv_content, "field 'cg_toolbar_tv_content'", TextView.class);
    cgToolbarTvContentView = view;
    // A debouncing listener ignores a click that arrives while another click from the same burst
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.categoryLeftMenu = finder.findRequiredViewAsType(source, R.id.category_left_menu, "field 'categoryLeftMenu'", RecyclerView.class);
    target.categoryRightMenu = finder.findRequiredViewAsType(source, R.id.category_right_menu, "field 'categoryRightMenu'", SuperRecycler.class);
    target.categoryHeadLayout = finder.findRequiredViewAsType(source, R.id.category_head_layout, "field 'categoryHeadLayout'", LinearLayout.class);
    // The search button is bound only for its click, so the fragment has no field for it.
    view = finder.findRequiredView(source, R.id.cg_toolbar_ib_search, "method 'Onclick'");
    cgToolbarIbSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cg_toolbar_tv_content = null;
    target.categoryLeftMenu = null;
    target.categoryRightMenu = null;
    target.categoryHeadLayout = null;

    cgToolbarTvContentView.setOnClickListener(null);
    cgToolbarTvContentView = null;
    cgToolbarIbSearchView.setOnClickListener(null);
    cgToolbarIbSearchView = null;

    this.target = null;
  }
}
