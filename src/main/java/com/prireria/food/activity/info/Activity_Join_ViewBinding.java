/*
 * Binds Activity_Join's nine views by id and connects two click targets: the back button to
 * close() and the submit button to submit(). The constructor does every lookup and throws at the
 * first missing id. unbind() nulls all nine fields, removes both listeners and clears target, so
 * it works once only.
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

/**
 * Fills Activity_Join's view fields, wires the back button to close() and the submit button to
 * submit(). unbind() reverses both.
 */
public class Activity_Join_ViewBinding<T extends Activity_Join> implements Unbinder {
  /**
   * Cleared in unbind(). A null here makes a second unbind() throw.
   */
  protected T target;

  /**
   * Kept apart from target.infoToolbarIbLeft so the listener can be removed after that field is
   * nulled.
   */
  private View infoToolbarIbLeftView;

  /**
   * The submit button's reference for the same purpose: unbind() detaches submit() through it.
   */
  private View joinBtnSubmitView;

  /**
   * The view variable is reused for both clickable views. Each is found first, then cast into its
   * field, then given its listener.
   */
  public Activity_Join_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'close'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    infoToolbarIbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.joinEtName = finder.findRequiredViewAsType(source, R.id.join_et_name, "field 'joinEtName'", EditText.class);
    target.joinEtTel = finder.findRequiredViewAsType(source, R.id.join_et_tel, "field 'joinEtTel'", EditText.class);
    target.joinEtTermin = finder.findRequiredViewAsType(source, R.id.join_et_termin, "field 'joinEtTermin'", EditText.class);
    target.joinEtBereich = finder.findRequiredViewAsType(source, R.id.join_et_bereich, "field 'joinEtBereich'", EditText.class);
    target.joinEtBudget = finder.findRequiredViewAsType(source, R.id.join_et_budget, "field 'joinEtBudget'", EditText.class);
    // Lookups run top to bottom. If the submit id is missing, the fields above are already set
    // when the exception is thrown.
    view = finder.findRequiredView(source, R.id.join_btn_submit, "field 'joinBtnSubmit' and method 'submit'");
    target.joinBtnSubmit = finder.castView(view, R.id.join_btn_submit, "field 'joinBtnSubmit'", Button.class);
    joinBtnSubmitView = view;
    // Debounced like the back button: a fast double tap is ignored until clicks are re-enabled, so
    // submit() normally starts one request per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() stops here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoHeadLayout = null;
    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.joinEtName = null;
    target.joinEtTel = null;
    target.joinEtTermin = null;
    target.joinEtBereich = null;
    target.joinEtBudget = null;
    target.joinBtnSubmit = null;

    infoToolbarIbLeftView.setOnClickListener(null);
    infoToolbarIbLeftView = null;
    // Detaching the listener keeps the released view from calling submit() on a screen whose
    // fields are now null.
    joinBtnSubmitView.setOnClickListener(null);
    joinBtnSubmitView = null;

    this.target = null;
  }
}
