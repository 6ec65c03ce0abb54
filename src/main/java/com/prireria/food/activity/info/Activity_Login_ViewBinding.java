/*
 * Connects Activity_Login's view fields to views in the inflated layout and hooks the back button
 * to close. The constructor looks up every required id and fails if one is missing or has the
 * wrong type. It keeps the back button so unbind can detach its listener, and unbind clears all
 * fields and may run only once.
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

public class Activity_Login_ViewBinding<T extends Activity_Login> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener set on this view.
     */
    private View view2131689730;

    public Activity_Login_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and castView checks for ImageButton. The
        // quoted descriptions only appear in those error messages.
        view = finder.findRequiredView(source, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft' and method 'close'");
        target.infoToolbarIbLeft = finder.castView(view, R.id.info_toolbar_ib_left, "field 'infoToolbarIbLeft'", ImageButton.class);
        view2131689730 = view;
        // DebouncingOnClickListener ignores repeat clicks delivered before the first has been
        // handled, so close runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // Each remaining field is found and type-checked in a single call, in no order that the
        // activity depends on.
        target.infoToolbarTvContent = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_content, "field 'infoToolbarTvContent'", TextView.class);
        target.info_toolbar_tv_submit = finder.findRequiredViewAsType(source, R.id.info_toolbar_tv_submit, "field 'info_toolbar_tv_submit'", Button.class);
        target.loginEtPhone = finder.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
        target.loginEtNum = finder.findRequiredViewAsType(source, R.id.login_et_num, "field 'loginEtNum'", EditText.class);
        target.loginBtnYzm = finder.findRequiredViewAsType(source, R.id.login_btn_yzm, "field 'loginBtnYzm'", Button.class);
        target.loginButton = finder.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
        target.infoHeadLayout = finder.findRequiredViewAsType(source, R.id.info_head_layout, "field 'infoHeadLayout'", LinearLayout.class);
        target.login_et_pwd = finder.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'login_et_pwd'", EditText.class);
        target.login_ly = finder.findRequiredViewAsType(source, R.id.login_ly, "field 'login_ly'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.infoToolbarIbLeft = null;
        target.infoToolbarTvContent = null;
        target.info_toolbar_tv_submit = null;
        target.loginEtPhone = null;
        target.loginEtNum = null;
        target.loginBtnYzm = null;
        target.loginButton = null;
        target.infoHeadLayout = null;
        target.login_et_pwd = null;
        target.login_ly = null;

        // Detaches the anonymous listener, which holds the target, so the view no longer
        // references the activity.
        view2131689730.setOnClickListener(null);
        view2131689730 = null;

        this.target = null;
    }
}
