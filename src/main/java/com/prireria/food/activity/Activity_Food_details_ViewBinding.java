/*
 * Binds the food-details activity's views. The constructor uses the Finder to look up each view by
 * id in the source, stores typed references in the target's fields, and attaches debounced click
 * listeners that all forward to target.Onclick. The views that carry listeners are also kept in
 * private fields so that unbind can detach the listeners again. unbind clears the target's view
 * fields, removes every listener and drops the target, so a second unbind call throws instead of
 * repeating the work.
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

/**
 * T is bounded by Activity_Food_details, so the same binding also serves a subclass of the
 * activity.
 */
public class Activity_Food_details_ViewBinding<T extends Activity_Food_details> implements Unbinder {
  protected T target;

  /**
   * Each private view field here holds only a view that received a click listener, so unbind can
   * reach it and remove that listener without looking it up again.
   */
  private View view2131689689;

  private View view2131689690;

  private View view2131689695;

  private View view2131689696;

  private View view2131689699;

  private View view2131689697;

  private View view2131689694;

  public Activity_Food_details_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that quotes the description text when the id is
    // missing or the view has the wrong type, so a layout change surfaces at bind time.
    target.foodDetailsImg = finder.findRequiredViewAsType(source, R.id.food_details_imgs, "field 'foodDetailsImg'", ImageView.class);
    target.food_details_texts = finder.findRequiredViewAsType(source, R.id.food_details_texts, "field 'food_details_texts'", TextView.class);
    target.food_details_headimg = finder.findRequiredViewAsType(source, R.id.food_details_headimg, "field 'food_details_headimg'", ImageView.class);
    target.foodDetailsTitle = finder.findRequiredViewAsType(source, R.id.food_details_title, "field 'foodDetailsTitle'", TextView.class);
    target.foodDetailsPrice = finder.findRequiredViewAsType(source, R.id.food_details_price, "field 'foodDetailsPrice'", TextView.class);
    target.foodDetailsName = finder.findRequiredViewAsType(source, R.id.food_details_name, "field 'foodDetailsName'", TextView.class);
    target.foodDetailsGg = finder.findRequiredViewAsType(source, R.id.food_details_gg, "field 'foodDetailsGg'", TextView.class);
    target.foodDetailsDay = finder.findRequiredViewAsType(source, R.id.food_details_day, "field 'foodDetailsDay'", TextView.class);
    // One untyped lookup serves both the field and the click handler; castView then checks the
    // type before the view is stored in the target.
    view = finder.findRequiredView(source, R.id.food_details_back, "field 'food_details_back' and method 'Onclick'");
    target.food_details_back = finder.castView(view, R.id.food_details_back, "field 'food_details_back'", ImageButton.class);
    view2131689689 = view;
    // The debouncing listener keeps rapid repeated taps from each reaching Onclick, and the
    // anonymous class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_details_fx, "field 'food_details_fx' and method 'Onclick'");
    target.food_details_fx = finder.castView(view, R.id.food_details_fx, "field 'food_details_fx'", ImageButton.class);
    view2131689690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // From here on the views are bound only for clicks and get no target field. All seven
    // listeners call the same Onclick with the clicked view, so Onclick has to tell them apart by
    // the view it receives.
    view = finder.findRequiredView(source, R.id.food_details_Cart, "method 'Onclick'");
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_details_add, "method 'Onclick'");
    view2131689696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_details_ib_add, "method 'Onclick'");
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_details_ib_reduce, "method 'Onclick'");
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.food_details_sc, "method 'Onclick'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so a repeated unbind fails here before it
    // touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.foodDetailsImg = null;
    target.food_details_texts = null;
    target.food_details_headimg = null;
    target.foodDetailsTitle = null;
    target.foodDetailsPrice = null;
    target.foodDetailsName = null;
    target.foodDetailsGg = null;
    target.foodDetailsDay = null;
    target.food_details_back = null;
    target.food_details_fx = null;

    // Listeners are removed before each reference is dropped, so a view that outlives the binding
    // no longer points back at the activity through the captured target.
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689690.setOnClickListener(null);
    view2131689690 = null;
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689696.setOnClickListener(null);
    view2131689696 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;

    // Clearing target last arms the guard at the top of unbind.
    this.target = null;
  }
}
