/*
 * Looks up Activity_FoodList's annotated views in the given source and assigns them to its fields.
 * It also routes both toolbar clicks to Onclick, and unbind clears all of this. The two clicked
 * views are kept in fields so that unbind can remove their listeners.
 */
package com.prireria.food.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;
import com.prireria.food.view.SuperRecycler;

public class Activity_FoodList_ViewBinding<T extends Activity_FoodList> implements Unbinder {
  protected T target;

  private View view2131689652;

  private View view2131689654;

  /**
   * The finder throws if a required view is missing. The title view is both a field and a click
   * target, so one lookup serves both.
   */
  public Activity_FoodList_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.cg_toolbar_tv_content, "field 'cg_toolbar_tv_content' and method 'Onclick'");
    target.cg_toolbar_tv_content = finder.castView(view, R.id.cg_toolbar_tv_content, "field 'cg_toolbar_tv_content'", TextView.class);
    view2131689652 = view;
    // The debouncing listener drops rapid repeat clicks before calling Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.categoryLeftMenu = finder.findRequiredViewAsType(source, R.id.category_left_menu, "field 'categoryLeftMenu'", RecyclerView.class);
    target.categoryRightMenu = finder.findRequiredViewAsType(source, R.id.category_right_menu, "field 'categoryRightMenu'", SuperRecycler.class);
    target.categoryHeadLayout = finder.findRequiredViewAsType(source, R.id.category_head_layout, "field 'categoryHeadLayout'", LinearLayout.class);
    // The search button has no field, so only its view is kept for unbind.
    view = finder.findRequiredView(source, R.id.cg_toolbar_ib_search, "method 'Onclick'");
    view2131689654 = view;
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
    // The first unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cg_toolbar_tv_content = null;
    target.categoryLeftMenu = null;
    target.categoryRightMenu = null;
    target.categoryHeadLayout = null;

    view2131689652.setOnClickListener(null);
    view2131689652 = null;
    view2131689654.setOnClickListener(null);
    view2131689654 = null;

    this.target = null;
  }
}
