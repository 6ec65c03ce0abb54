/*
 * Binds the address-editing screen's views into fields of the target activity and sends clicks on
 * the left toolbar button, the submit button and the city text to the target's viewsOnclick. The
 * constructor finds each view through the Finder and casts it to its declared widget type. It
 * keeps the three clickable views in its own fields so unbind can detach their listeners. unbind
 * clears every bound field and those listeners, then drops the target, so it can run only once.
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

public class Activity_edit_address_ViewBinding<T extends Activity_edit_address> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the left toolbar button's click listener.
   */
  private View view2131689730;

  private View view2131689736;

  private View view2131689638;

  public Activity_edit_address_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the layout lacks this id, so a
    // mismatched layout fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'viewsOnclick'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    view2131689730 = view;
    // DebouncingOnClickListener collapses rapid repeated taps before they reach viewsOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.info_toolbar_tv_submit, "field 'infoToolbarTvSubmit' and method 'viewsOnclick'");
    target.infoToolbarTvSubmit = finder.castView(view, R.id.info_toolbar_tv_submit, "field 'infoToolbarTvSubmit'", Button.class);
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.etShouhuoren = finder.findRequiredViewAsType(source, R.id.et_shouhuoren, "field 'etShouhuoren'", EditText.class);
    target.etMobile = finder.findRequiredViewAsType(source, R.id.et_Mobile, "field 'etMobile'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_city1, "field 'tvCity1' and method 'viewsOnclick'");
    target.tvCity1 = finder.castView(view, R.id.tv_city1, "field 'tvCity1'", TextView.class);
    view2131689638 = view;
    // All three clickable views share viewsOnclick, which gets the tapped view so it can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.etXiangxidizhi = finder.findRequiredViewAsType(source, R.id.et_xiangxidizhi, "field 'etXiangxidizhi'", EditText.class);
    target.et_sexrg = finder.findRequiredViewAsType(source, R.id.et_sexrg, "field 'et_sexrg'", RadioGroup.class);
    target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.infoToolbarTvSubmit = null;
    target.etShouhuoren = null;
    target.etMobile = null;
    target.tvCity1 = null;
    target.etXiangxidizhi = null;
    target.et_sexrg = null;
    target.infoHeadLayout = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls back
    // into the released activity.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
    view2131689638.setOnClickListener(null);
    view2131689638 = null;

    this.target = null;
  }
}
