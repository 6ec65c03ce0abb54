/*
 * Binds the seven views of the nickname screen into Activity_Editname's fields. Clicks on the back
 * button, the submit button and the clear button go to viewsOnclick, which tells them apart by
 * view id. Every lookup is required, so a layout missing one of these ids fails during binding.
 * unbind nulls the fields, removes the three listeners and nulls the target; calling it twice
 * throws.
 */
package com.prireria.food.activity.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_Editname_ViewBinding<T extends Activity_Editname> implements Unbinder {
  protected T target;

  /**
   * The three click targets are held here only so unbind can detach their listeners.
   */
  private View view2131689730;

  private View view2131689736;

  private View view2131689675;

  public Activity_Editname_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is fetched once and reused for both the typed field and the click listener.
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'viewsOnclick'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    view2131689730 = view;
    // Clicks pass through the debouncing listener, which drops a rapid repeat before viewsOnclick
    // runs; this matters most for the submit button, where each accepted click starts a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.infoToolbarIbRight = finder.findRequiredViewAsType(source, R.id.info_toolbar_ib_right, "field 'infoToolbarIbRight'", ImageButton.class);
    view = finder.findRequiredView(source, R.id.info_toolbar_tv_submit, "field 'infoToolbarTvSubmit' and method 'viewsOnclick'");
    target.infoToolbarTvSubmit = finder.castView(view, R.id.info_toolbar_tv_submit, "field 'infoToolbarTvSubmit'", Button.class);
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.editNcEt = finder.findRequiredViewAsType(source, R.id.edit_nc_et, "field 'editNcEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.edit_nc_clear, "field 'editNcClear' and method 'viewsOnclick'");
    target.editNcClear = finder.castView(view, R.id.edit_nc_clear, "field 'editNcClear'", ImageButton.class);
    view2131689675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field doubles as the flag that says whether bindings are still in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.infoToolbarIbRight = null;
    target.infoToolbarTvSubmit = null;
    target.editNcEt = null;
    target.editNcClear = null;
    target.infoHeadLayout = null;

    // Removing the listeners breaks the views' references back to the target through the anonymous
    // listeners.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
    view2131689675.setOnClickListener(null);
    view2131689675 = null;

    this.target = null;
  }
}
