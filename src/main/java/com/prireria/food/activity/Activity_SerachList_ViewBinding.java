/*
 * Looks up the search screen's views by id and assigns them to the activity's fields. It also
 * routes the back button's clicks to onclck. unbind clears all of this again. The constructor does
 * every lookup at once, and unbind may run only once per binding.
 */
package com.prireria.food.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_SerachList_ViewBinding<T extends Activity_SerachList> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View viewInfoToolbarIbLeft;

  public Activity_SerachList_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.search_list_view = finder.findRequiredViewAsType(source, R.id.search_list_view, "field 'search_list_view'", RecyclerView.class);
    target.info_toolbar_tv_content = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'info_toolbar_tv_content'", TextView.class);
    View view;
    // Fetched as a plain View first because it serves both the field and the click handler.
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'info_toolbar_ib_left' and method 'onclck'");
    target.info_toolbar_ib_left = finder.castView(view, R.id.info_toolbar_ib_left, "field 'info_toolbar_ib_left'", ImageButton.class);
    viewInfoToolbarIbLeft = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
    target.info_head_layout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'info_head_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_list_view = null;
    target.info_toolbar_tv_content = null;
    target.info_toolbar_ib_left = null;
    target.info_head_layout = null;

    viewInfoToolbarIbLeft.setOnClickListener(null);
    viewInfoToolbarIbLeft = null;

    this.target = null;
  }
}
