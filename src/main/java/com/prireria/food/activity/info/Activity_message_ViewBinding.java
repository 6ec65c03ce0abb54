/*
 * Binds the views of an Activity_message screen to its fields and wires the left toolbar button to
 * close(), then undoes both in unbind. The constructor looks up each view by id through the Finder
 * and fails if a required one is absent. unbind clears the fields and the listener, and it can
 * succeed only once.
 */
package com.prireria.food.activity.info;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_message_ViewBinding<T extends Activity_message> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable left button so that unbind can still remove its listener after the target
   * field has been nulled.
   */
  private View view2131689730;

  public Activity_message_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'close'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    view2131689730 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.includeRb1Message = finder.findRequiredViewAsType(source, R.id.include_rb1_message, "field 'includeRb1Message'", RadioButton.class);
    target.includeRb2Message = finder.findRequiredViewAsType(source, R.id.include_rb2_message, "field 'includeRb2Message'", RadioButton.class);
    target.includeRgMessage = finder.findRequiredViewAsType(source, R.id.include_rg_message, "field 'includeRgMessage'", RadioGroup.class);
    target.info_message_toolbar = finder.findRequiredView(source, R.id.info_message_toolbar, "field 'info_message_toolbar'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of reaching setOnClickListener on the already nulled
    // view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.includeRb1Message = null;
    target.includeRb2Message = null;
    target.includeRgMessage = null;
    target.info_message_toolbar = null;

    view2131689730.setOnClickListener(null);
    view2131689730 = null;

    // Clearing target last releases the activity and makes this binding count as spent for the
    // check above.
    this.target = null;
  }
}
