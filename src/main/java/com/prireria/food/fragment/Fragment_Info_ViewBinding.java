/*
 * Looks up each view-bound field of Fragment_Info by id in the given source, checks its type and
 * stores it on the fragment. unbind later sets those same thirteen fields back to null. The
 * binding keeps the fragment in target until unbind runs, and unbind can succeed only once.
 */
package com.prireria.food.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prireria.food.R;
import com.prireria.food.view.BadgeRadioButton;

// Generated code from Butter Knife. Do not modify!
public class Fragment_Info_ViewBinding<T extends Fragment_Info> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The field-name string in each lookup is used only to describe a missing or wrongly typed view;
   * Butter Knife's required lookups throw rather than return null.
   */
  public Fragment_Info_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.info_recycleview_listid = finder.findRequiredViewAsType(source, R.id.info_recycleview_listid, "field 'info_recycleview_listid'", RecyclerView.class);
    target.ToolbarIbLeft = finder.findRequiredViewAsType(source, R.id.shop_toolbar_ib_left, "field 'ToolbarIbLeft'", ImageButton.class);
    target.ToolbarTvContent = finder.findRequiredViewAsType(source, R.id.shop_toolbar_tv_content, "field 'ToolbarTvContent'", TextView.class);
    target.ToolbarIbRight = finder.findRequiredViewAsType(source, R.id.shop_toolbar_ib_search, "field 'ToolbarIbRight'", ImageButton.class);
    // These two fields are declared as plain View, so the untyped lookup is enough and no cast
    // check is made.
    target.shopToolbarLine = finder.findRequiredView(source, R.id.shop_toolbar_line, "field 'shopToolbarLine'");
    target.info_view_toolbar = finder.findRequiredView(source, R.id.info_view_toolbar, "field 'info_view_toolbar'");
    target.Info_Img = finder.findRequiredViewAsType(source, R.id.fragment_info_img, "field 'Info_Img'", ImageView.class);
    target.Info_name = finder.findRequiredViewAsType(source, R.id.fragment_info_name, "field 'Info_name'", TextView.class);
    target.fragment_info_rg = finder.findRequiredViewAsType(source, R.id.fragment_info_rg, "field 'fragment_info_rg'", RadioGroup.class);
    target.fragment_info_rb1 = finder.findRequiredViewAsType(source, R.id.fragment_info_rb1, "field 'fragment_info_rb1'", BadgeRadioButton.class);
    target.fragment_info_rb2 = finder.findRequiredViewAsType(source, R.id.fragment_info_rb2, "field 'fragment_info_rb2'", BadgeRadioButton.class);
    target.fragment_info_rb3 = finder.findRequiredViewAsType(source, R.id.fragment_info_rb3, "field 'fragment_info_rb3'", BadgeRadioButton.class);
    target.fragment_info_rb4 = finder.findRequiredViewAsType(source, R.id.fragment_info_rb4, "field 'fragment_info_rb4'", BadgeRadioButton.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be released while the fragment instance itself lives on.
    target.info_recycleview_listid = null;
    target.ToolbarIbLeft = null;
    target.ToolbarTvContent = null;
    target.ToolbarIbRight = null;
    target.shopToolbarLine = null;
    target.info_view_toolbar = null;
    target.Info_Img = null;
    target.Info_name = null;
    target.fragment_info_rg = null;
    target.fragment_info_rb1 = null;
    target.fragment_info_rb2 = null;
    target.fragment_info_rb3 = null;
    target.fragment_info_rb4 = null;

    this.target = null;
  }
}
