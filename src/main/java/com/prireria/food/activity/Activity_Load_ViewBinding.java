/*
 * Binds Activity_Load's banner, skip link, submit button and static image, and sends skip and
 * submit clicks to the activity's onclick through debounced listeners. The two clickable views are
 * also kept in private fields so that unbind can remove their listeners. unbind clears the four
 * target fields, and it throws if called again.
 */
package com.prireria.food.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;
import com.youth.banner.Banner;

public class Activity_Load_ViewBinding<T extends Activity_Load> implements Unbinder {
  protected T target;

  private View view2131689838;

  private View view2131689839;

  public Activity_Load_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.banner = finder.findRequiredViewAsType(source, R.id.load_banner, "field 'banner'", Banner.class);
    // The skip link and submit button each receive a field and a listener from one lookup, and
    // both call the same onclick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.load_skip, "field 'loadSkip' and method 'onclick'");
    target.loadSkip = finder.castView(view, R.id.load_skip, "field 'loadSkip'", TextView.class);
    view2131689838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.load_submit, "field 'loadSubmit' and method 'onclick'");
    target.loadSubmit = finder.castView(view, R.id.load_submit, "field 'loadSubmit'", ImageButton.class);
    view2131689839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The static image is bound last and gets no listener, so unbind only clears its field.
    target.load_img = finder.findRequiredViewAsType(source, R.id.load_img, "field 'load_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.loadSkip = null;
    target.loadSubmit = null;
    target.load_img = null;

    // The listeners capture the target, so they are removed before the references are dropped.
    view2131689838.setOnClickListener(null);
    view2131689838 = null;
    view2131689839.setOnClickListener(null);
    view2131689839 = null;

    this.target = null;
  }
}
