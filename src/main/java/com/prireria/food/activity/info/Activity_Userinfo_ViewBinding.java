/*
 * Wires Activity_Userinfo's views for ButterKnife. The constructor finds each bound id in source
 * and casts it into the target field. For the seven clickable views, it also keeps the view in a
 * field and attaches a debouncing listener that calls viewsOnclick. unbind reverses this: it nulls
 * all twelve target fields, removes the seven listeners and drops the kept views, and it may run
 * only once.
 */
package com.prireria.food.activity.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_Userinfo_ViewBinding<T extends Activity_Userinfo> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view only so unbind can detach its listener. Nothing
   * else reads them.
   */
  private View view2131689730;

  private View view2131689801;

  private View view2131689798;

  private View view2131689800;

  private View view2131689802;

  private View view2131689804;

  private View view2131689736;

  public Activity_Userinfo_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method. A layout that loses a bound view therefore fails when the activity binds,
    // not later on a click.
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'viewsOnclick'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    view2131689730 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a double tap runs viewsOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here.
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
    target.infoUserImgtx = finder.findRequiredViewAsType(source, R.id.info_user_imgtx, "field 'infoUserImgtx'", ImageView.class);
    // The name text is both a bound field and a click source, so it takes the same two-step path
    // as the rows.
    view = finder.findRequiredView(source, R.id.info_user_name, "field 'infoUserName' and method 'viewsOnclick'");
    target.infoUserName = finder.castView(view, R.id.info_user_name, "field 'infoUserName'", TextView.class);
    view2131689801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.infoUserSex = finder.findRequiredViewAsType(source, R.id.info_user_sex, "field 'infoUserSex'", TextView.class);
    target.infoUserAge = finder.findRequiredViewAsType(source, R.id.info_user_age, "field 'infoUserAge'", TextView.class);
    view = finder.findRequiredView(source, R.id.info_ly1, "field 'infoLy1' and method 'viewsOnclick'");
    target.infoLy1 = finder.castView(view, R.id.info_ly1, "field 'infoLy1'", RelativeLayout.class);
    view2131689798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_ly2, "field 'infoLy2' and method 'viewsOnclick'");
    target.infoLy2 = finder.castView(view, R.id.info_ly2, "field 'infoLy2'", RelativeLayout.class);
    view2131689800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_ly3, "field 'infoLy3' and method 'viewsOnclick'");
    target.infoLy3 = finder.castView(view, R.id.info_ly3, "field 'infoLy3'", LinearLayout.class);
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_ly4, "field 'infoLy4' and method 'viewsOnclick'");
    target.infoLy4 = finder.castView(view, R.id.info_ly4, "field 'infoLy4'", LinearLayout.class);
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    // The submit button is bound last; its clicks reach the same viewsOnclick switch as all the
    // other views.
    view = finder.findRequiredView(source, R.id.info_toolbar_tv_submit, "field 'infoToolbarTvSubmit' and method 'viewsOnclick'");
    target.infoToolbarTvSubmit = finder.castView(view, R.id.info_toolbar_tv_submit, "field 'infoToolbarTvSubmit'", Button.class);
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity's views be released once the bindings are
    // gone.
    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.infoHeadLayout = null;
    target.infoUserImgtx = null;
    target.infoUserName = null;
    target.infoUserSex = null;
    target.infoUserAge = null;
    target.infoLy1 = null;
    target.infoLy2 = null;
    target.infoLy3 = null;
    target.infoLy4 = null;
    target.infoToolbarTvSubmit = null;

    // Listeners are removed before the references are dropped, so no view can call back into the
    // activity afterwards.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689801.setOnClickListener(null);
    view2131689801 = null;
    view2131689798.setOnClickListener(null);
    view2131689798 = null;
    view2131689800.setOnClickListener(null);
    view2131689800 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;

    // Clearing target marks this binding as spent, which the check at the top of unbind relies on.
    this.target = null;
  }
}
