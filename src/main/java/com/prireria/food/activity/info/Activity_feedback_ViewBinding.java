/*
 * Binds the feedback screen's views into fields of the target Activity_feedback, and wires the
 * back button to close and the phone text to tel. Views are found through the Finder and cast to
 * their declared types. The two clickable views are also kept here so unbind can detach their
 * listeners. unbind nulls the four fields on the target, clears both listeners and then the
 * target, so it can run only once.
 */
package com.prireria.food.activity.info;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_feedback_ViewBinding<T extends Activity_feedback> implements Unbinder {
  protected T target;

  private View view2131689730;

  private View view2131689787;

  public Activity_feedback_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'close'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    view2131689730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    // Bound as a plain View with no cast, since the field itself is typed View.
    target.feedback_view_toolbar = finder.findRequiredView(source, R.id.feedback_view_toolbar, "field 'feedback_view_toolbar'");
    view = finder.findRequiredView(source, R.id.feedback_textview, "field 'feedbackTextview' and method 'tel'");
    target.feedbackTextview = finder.castView(view, R.id.feedback_textview, "field 'feedbackTextview'", TextView.class);
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls the target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.feedback_view_toolbar = null;
    target.feedbackTextview = null;

    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;

    this.target = null;
  }
}
