/*
 * Wires Activity_location's bound fields and its click method to views found in a source through a
 * Finder, and undoes that wiring on request. The constructor looks up each required view, casts it
 * to the field's type, and installs on four views a DebouncingOnClickListener that forwards to
 * target.click. It keeps those four views in fields so their listeners can be removed later.
 * unbind nulls every bound field, clears the listeners and the target, and throws if the bindings
 * were already cleared.
 */
package com.prireria.food.activity.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prireria.food.R;

public class Activity_location_ViewBinding<T extends Activity_location> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  private View view2131689841;

  private View view2131689849;

  private View view2131689843;

  private View view2131689730;

  public Activity_location_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing
    // or has another type.
    target.includeRb1Message = finder.findRequiredViewAsType(source, R.id.include_rb1_message, "field 'includeRb1Message'", RadioButton.class);
    target.includeRb2Message = finder.findRequiredViewAsType(source, R.id.include_rb2_message, "field 'includeRb2Message'", RadioButton.class);
    target.includeRgMessage = finder.findRequiredViewAsType(source, R.id.include_rg_message, "field 'includeRgMessage'", RadioGroup.class);
    // A view that is both a field and a click target is looked up once, then cast, so one lookup
    // serves both bindings.
    view = finder.findRequiredView(source, R.id.location_ry, "field 'locationRy' and method 'click'");
    target.locationRy = finder.castView(view, R.id.location_ry, "field 'locationRy'", RelativeLayout.class);
    view2131689841 = view;
    // Each debounced click is passed to click, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.locationLy = finder.findRequiredViewAsType(source, R.id.location_ly, "field 'locationLy'", LinearLayout.class);
    target.location_address_ly = finder.findRequiredViewAsType(source, R.id.location_address_ly, "field 'location_address_ly'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.location_address_ibnew, "field 'locationAddressIbnew' and method 'click'");
    target.locationAddressIbnew = finder.castView(view, R.id.location_address_ibnew, "field 'locationAddressIbnew'", Button.class);
    view2131689849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_img_jiantou, "field 'location_img_jiantou' and method 'click'");
    target.location_img_jiantou = finder.castView(view, R.id.location_img_jiantou, "field 'location_img_jiantou'", ImageButton.class);
    view2131689843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.location_recyView = finder.findRequiredViewAsType(source, R.id.location_recyView, "field 'location_recyView'", RecyclerView.class);
    target.location_tv_tip = finder.findRequiredViewAsType(source, R.id.location_tv_tip, "field 'location_tv_tip'", TextView.class);
    target.location_view_id = finder.findRequiredView(source, R.id.location_view_id, "field 'location_view_id'");
    target.location_textview = finder.findRequiredViewAsType(source, R.id.location_textview, "field 'location_textview'", TextView.class);
    target.location_ads_recyView = finder.findRequiredViewAsType(source, R.id.location_ads_recyView, "field 'location_ads_recyView'", RecyclerView.class);
    // The toolbar back button gets only a click binding here and no field.
    view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "method 'click'");
    view2131689730 = view;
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
    // target also acts as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.includeRb1Message = null;
    target.includeRb2Message = null;
    target.includeRgMessage = null;
    target.locationRy = null;
    target.locationLy = null;
    target.location_address_ly = null;
    target.locationAddressIbnew = null;
    target.location_img_jiantou = null;
    target.location_recyView = null;
    target.location_tv_tip = null;
    target.location_view_id = null;
    target.location_textview = null;
    target.location_ads_recyView = null;

    // Clearing the listeners stops the views from keeping references back to the target.
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689849.setOnClickListener(null);
    view2131689849 = null;
    view2131689843.setOnClickListener(null);
    view2131689843 = null;
    view2131689730.setOnClickListener(null);
    view2131689730 = null;

    this.target = null;
  }
}
