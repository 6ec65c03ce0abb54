/*
 * Wires the three annotated fields of Activity_about to views found in the given source, and
 * routes clicks on the back button to close(). unbind reverses this once: it clears the fields,
 * detaches the listener and drops the target, and a second call throws.
 */
package com.prireria.food.activity.info;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_about_ViewBinding<T extends Activity_about> implements Unbinder {
  protected T target;

  private View infoToolbarIbLeftView;

  public Activity_about_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and this
    // description string goes into that error message.
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'close'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    // The button is kept here so unbind can still detach its listener after the target's field has
    // been cleared.
    infoToolbarIbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.aboutus_view_toolbar = finder.findRequiredView(source, R.id.aboutus_view_toolbar, "field 'aboutus_view_toolbar'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target serves as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.aboutus_view_toolbar = null;

    infoToolbarIbLeftView.setOnClickListener(null);
    infoToolbarIbLeftView = null;

    this.target = null;
  }
}
