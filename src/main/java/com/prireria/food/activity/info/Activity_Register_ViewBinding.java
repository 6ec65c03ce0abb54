/*
 * Connects an Activity_Register to its views. The constructor looks up each required view by id,
 * stores it in the matching activity field, and wires the back button to close through a
 * debouncing click listener. unbind reverses this by clearing the fields and the listener, and it
 * may be called only once.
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

public class Activity_Register_ViewBinding<T extends Activity_Register> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from this same view.
   */
  private View view2131689730;

  public Activity_Register_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // missing view is caught at bind time rather than showing up later as a null field.
    target.infoToolbarIbLeft = finder.castView(view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'close'"), R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    view2131689730 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls close only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.info_toolbar_tv_submit = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_submit, "field 'info_toolbar_tv_submit'", Button.class);
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.loginEtPhone = finder.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtNum = finder.findRequiredViewAsType(source, R.id.login_et_num, "field 'loginEtNum'", EditText.class);
    target.loginBtnYzm = finder.findRequiredViewAsType(source, R.id.login_btn_yzm, "field 'loginBtnYzm'", Button.class);
    target.loginButton = finder.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.login_pwd_ly = finder.findRequiredView(source, R.id.login_pwd_view, "field 'login_pwd_ly'");
    target.login_et_pwd = finder.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'login_et_pwd'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.infoToolbarIbLeft = null;
    target.info_toolbar_tv_submit = null;
    target.infoToolbarTvContent = null;
    target.loginEtPhone = null;
    target.loginEtNum = null;
    target.loginBtnYzm = null;
    target.loginButton = null;
    target.infoHeadLayout = null;
    target.login_pwd_ly = null;
    target.login_et_pwd = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds on to
    // it.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;


    this.target = null;
  }
}
