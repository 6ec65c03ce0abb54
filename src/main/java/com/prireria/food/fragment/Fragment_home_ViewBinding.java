/*
 * Connects Fragment_home to its layout. The constructor finds each required view by id, casts it
 * to the field's type and stores it on the target. It also gives the location text and the search
 * icon click listeners that forward to target.click. Those two clickable views are kept in
 * view2131689747 and view2131689749 so that unbind can detach their listeners. unbind nulls every
 * bound field and both stored views.
 */
package com.prireria.food.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;
import com.prireria.food.view.ObservableScrollView;
import com.prireria.food.view.UPMarqueeView;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class Fragment_home_ViewBinding<T extends Fragment_home> implements Unbinder {
  protected T target;

  private View view2131689747;

  private View view2131689749;

  public Fragment_home_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.home_ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.home_GridviewId = finder.findRequiredViewAsType(source, R.id.home_gridview_id, "field 'home_GridviewId'", RecyclerView.class);
    target.upview1 = finder.findRequiredViewAsType(source, R.id.upview1, "field 'upview1'", UPMarqueeView.class);
    target.HeaderScrollView = finder.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'HeaderScrollView'", ObservableScrollView.class);
    target.home_ly = finder.findRequiredViewAsType(source, R.id.home_ly, "field 'home_ly'", LinearLayout.class);
    target.home_ly2 = finder.findRequiredViewAsType(source, R.id.home_ly2, "field 'home_ly2'", LinearLayout.class);
    target.headLayout = finder.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.divideLine = finder.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    // The same view object serves as both the toolbarEditContent field and a click source, so it
    // is looked up once and then cast.
    view = finder.findRequiredView(source, R.id.toolbar_edit_content, "field 'toolbarEditContent' and method 'click'");
    target.toolbarEditContent = finder.castView(view, R.id.toolbar_edit_content, "field 'toolbarEditContent'", TextView.class);
    view2131689747 = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbar_right_search' and method 'click'");
    target.toolbar_right_search = finder.castView(view, R.id.toolbar_right_search, "field 'toolbar_right_search'", ImageView.class);
    view2131689749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.mPtrFrame = null;
    target.home_GridviewId = null;
    target.upview1 = null;
    target.HeaderScrollView = null;
    target.home_ly = null;
    target.home_ly2 = null;
    target.headLayout = null;
    target.divideLine = null;
    target.toolbarEditContent = null;
    target.toolbar_right_search = null;

    // Detaching the listeners stops later clicks from reaching a target whose fields are already
    // null.
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689749.setOnClickListener(null);
    view2131689749 = null;

    this.target = null;
  }
}
