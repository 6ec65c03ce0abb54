/*
 * Connects the collection activity's annotated fields and its click method to the layout's views,
 * and can undo that. The constructor finds each required view by id and attaches debounced
 * listeners that call target.click to both buttons. unbind clears the fields and detaches the
 * listeners, and it may run only once.
 */
package com.prireria.food.activity.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_shop_Collection_ViewBinding<T extends Activity_shop_Collection> implements Unbinder {
  protected T target;

  /**
   * Both listener-carrying views are kept here so unbind can detach their listeners.
   */
  private View infoToolbarIbLeftView;

  private View shopCollectionIbnewView;

  public Activity_shop_Collection_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'click'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    infoToolbarIbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.shopCollectionRecyView = finder.findRequiredViewAsType(source, R.id.shop_collection_RecyView, "field 'shopCollectionRecyView'", RecyclerView.class);
    target.infoHeadLayout = finder.findRequiredView(source, R.id.shop_collection_headview, "field 'infoHeadLayout'");
    // This view has no matching field in the activity, so only the click is wired, and the
    // description names just the method.
    view = finder.findRequiredView(source, R.id.shop_collection_ibnew, "method 'click'");
    shopCollectionIbnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.shopCollectionRecyView = null;
    target.infoHeadLayout = null;

    // Only these two views had listeners attached, so only they are detached here.
    infoToolbarIbLeftView.setOnClickListener(null);
    infoToolbarIbLeftView = null;
    shopCollectionIbnewView.setOnClickListener(null);
    shopCollectionIbnewView = null;

    this.target = null;
  }
}
