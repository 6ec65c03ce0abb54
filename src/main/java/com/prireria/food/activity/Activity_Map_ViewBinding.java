/*
 * Finds each view that Activity_Map declares with @BindView by id in source, stores it in the
 * activity's field, and wires the back, route and collection views to onclck. findRequiredView and
 * findRequiredViewAsType fail when an id is absent or the view has the wrong type. The three
 * clickable views are also kept here so that unbind can remove their listeners, after which the
 * activity's fields and target are null.
 */
package com.prireria.food.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.prireria.food.R;

/**
 * map
 */
public class Activity_Map_ViewBinding<T extends Activity_Map> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View view2131689730;

  private View view2131689866;

  private View view2131689867;

  public Activity_Map_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.bmapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // Fetched as a plain View first so the same reference can be stored and given a listener;
    // castView then checks that it is an ImageButton.
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'onclck'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    view2131689730 = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a runnable it posts to the view has run, so a double tap calls onclck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
    target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
    target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
    target.mapTitle = finder.findRequiredViewAsType(source, R.id.map_title, "field 'mapTitle'", TextView.class);
    target.mapAddress = finder.findRequiredViewAsType(source, R.id.map_address, "field 'mapAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.map_route, "field 'mapRoute' and method 'onclck'");
    target.mapRoute = finder.castView(view, R.id.map_route, "field 'mapRoute'", Button.class);
    view2131689866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map_collection, "field 'mapCollection' and method 'onclck'");
    target.mapCollection = finder.castView(view, R.id.map_collection, "field 'mapCollection'", Button.class);
    view2131689867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclck(p0);
      }
    });
    target.map_ry = finder.findRequiredViewAsType(source, R.id.map_ry, "field 'map_ry'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bmapView = null;
    target.infoToolbarIbLeft = null;
    target.infoToolbarTvContent = null;
    target.infoHeadLayout = null;
    target.mapTitle = null;
    target.mapAddress = null;
    target.mapRoute = null;
    target.mapCollection = null;
    target.map_ry = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // through the final target parameter.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689866.setOnClickListener(null);
    view2131689866 = null;
    view2131689867.setOnClickListener(null);
    view2131689867 = null;

    this.target = null;
  }
}
