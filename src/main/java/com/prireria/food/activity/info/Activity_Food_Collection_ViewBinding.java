/*
 * Binds five views of Activity_Food_Collection by id and routes back-button clicks to onclick().
 * The constructor looks each id up in source, in the order written. unbind() clears the same five
 * fields, detaches the click listener and drops target. After that, any further unbind() throws
 * instead of clearing again.
 */
package com.prireria.food.activity.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

/**
 * Fills Activity_Food_Collection's view fields and wires the back button to onclick(). unbind()
 * reverses both.
 */
public class Activity_Food_Collection_ViewBinding<T extends Activity_Food_Collection> implements Unbinder {
  protected T target;

  private View infoToolbarIbLeftView;

  /**
   * If a required id is absent, the find call throws with the quoted description. Fields assigned
   * before that point stay filled.
   */
  public Activity_Food_Collection_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'onclick'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    infoToolbarIbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.foodCollectionRecyView = finder.findRequiredViewAsType(source, R.id.food_collection_RecyView, "field 'foodCollectionRecyView'", RecyclerView.class);
    // Found without a type, so any widget with this id is accepted and no cast is made.
    target.View_Collection_food = finder.findRequiredView(source, R.id.View_Collection_food, "field 'View_Collection_food'");
    target.info_head_layout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'info_head_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.foodCollectionRecyView = null;
    target.View_Collection_food = null;
    target.info_head_layout = null;

    // The listener is removed through the kept reference, because target.infoToolbarIbLeft was
    // nulled just above.
    infoToolbarIbLeftView.setOnClickListener(null);
    infoToolbarIbLeftView = null;

    this.target = null;
  }
}
