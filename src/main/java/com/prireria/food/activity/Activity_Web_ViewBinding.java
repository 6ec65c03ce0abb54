/*
 * Binds Activity_Web's three views by id from source and sends back-button taps to close(). Every
 * lookup happens in the constructor. unbind() clears the fields, detaches the listener and drops
 * target, so it can run only once; a second call throws.
 */
package com.prireria.food.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

/**
 * Fills Activity_Web's view fields and wires the back button to close(). unbind() reverses both.
 */
public class Activity_Web_ViewBinding<T extends Activity_Web> implements Unbinder {
  /**
   * Becomes null in unbind(), and that null is how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * Kept so that unbind() can remove the listener from the same view after the target's field has
   * already been cleared.
   */
  private View infoToolbarIbLeftView;

  public Activity_Web_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'close'");
    target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
    infoToolbarIbLeftView = view;
    // The debouncing listener ignores further taps until the main thread runs its queued
    // re-enable, so a quick double tap calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoHeadLayout = null;
    target.infoToolbarIbLeft = null;
    target.webView = null;

    infoToolbarIbLeftView.setOnClickListener(null);
    infoToolbarIbLeftView = null;

    this.target = null;
  }
}
