/*
 * Binds the nine annotated fields of Activity_add_address to views in the given source. Clicks on
 * the back button, the submit button and the city field all go to viewsOnclick, which tells them
 * apart by view id. Each clickable view is also held here so unbind can detach its listener.
 * unbind runs once: it clears the target's fields, removes the three listeners, then drops the
 * target, and a second call throws.
 */
package com.prireria.food.activity.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_add_address_ViewBinding<T extends Activity_add_address> implements Unbinder {
  protected T target;

  private View infoToolbarIbLeftView;

  private View infoToolbarTvSubmitView;

  private View tvCity1View;

  public Activity_add_address_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each clickable view, so it must be saved to its field before the
    // next lookup reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'viewsOnclick'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    infoToolbarIbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on so viewsOnclick can switch on its id.
        target.viewsOnclick(p0);
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.info_toolbar_tv_submit, "field 'infoToolbarTvSubmit' and method 'viewsOnclick'");
    target.infoToolbarTvSubmit = finder.castView(view, R.id.info_toolbar_tv_submit, "field 'infoToolbarTvSubmit'", Button.class);
    infoToolbarTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.etShouhuoren = finder.findRequiredViewAsType(source, R.id.et_shouhuoren, "field 'etShouhuoren'", EditText.class);
    target.etMobile = finder.findRequiredViewAsType(source, R.id.et_Mobile, "field 'etMobile'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_city1, "field 'tvCity1' and method 'viewsOnclick'");
    target.tvCity1 = finder.castView(view, R.id.tv_city1, "field 'tvCity1'", TextView.class);
    tvCity1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.etXiangxidizhi = finder.findRequiredViewAsType(source, R.id.et_xiangxidizhi, "field 'etXiangxidizhi'", EditText.class);
    target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
    target.et_sexrg = finder.findRequiredViewAsType(source, R.id.et_sexrg, "field 'et_sexrg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.infoToolbarTvSubmit = null;
    target.etShouhuoren = null;
    target.etMobile = null;
    target.tvCity1 = null;
    target.etXiangxidizhi = null;
    target.infoHeadLayout = null;
    target.et_sexrg = null;

    // The listeners are removed through the held views because the target's fields are already
    // null at this point.
    infoToolbarIbLeftView.setOnClickListener(null);
    infoToolbarIbLeftView = null;
    infoToolbarTvSubmitView.setOnClickListener(null);
    infoToolbarTvSubmitView = null;
    tvCity1View.setOnClickListener(null);
    tvCity1View = null;

    this.target = null;
  }
}
