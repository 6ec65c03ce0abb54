/*
 * Shows the customer-service feedback screen. initWidget inflates the layout, binds the annotated
 * views with ButterKnife and runs init, which styles the toolbar and fills in the service-phone
 * text. Tapping the back button finishes the activity through IActivityManager. Tapping the text
 * places a phone call, asking for the call permission first when needed;
 * onRequestPermissionsResult retries the call once it is granted. onResume and onPause report the
 * page and the time on screen to Umeng analytics under one page name.
 */
package com.prireria.food.activity.info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.IActivityManager;

/**
 * 客服反馈页面
 */
public class Activity_feedback extends BaseActivity {

    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.feedback_view_toolbar)
    View feedback_view_toolbar;
    @BindView(R.id.feedback_textview)
    TextView feedbackTextview;

    @Override
    public void initWidget() {
        setContentView(R.layout.info_feedback);
        // bind must follow setContentView because it looks views up in the inflated layout, and
        // init relies on those fields being set.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.info_toolbar_ib_left)
    public void close() {
        IActivityManager.create().finishActivity(this);
    }

    @OnClick(R.id.feedback_textview)
    public void tel() {
        // From API 23 on, CALL_PHONE must be granted at runtime. If it is not already granted, the
        // tap asks for it, and the call is placed once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                startActivity(intent);
            } else {
                // Request code 1 is not checked when the result comes back.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, which matches the single permission requested. On grant,
        // tel() runs again and now takes the granted branch; on denial nothing happens and the tap
        // is lost.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            tel();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // Top padding equal to the status bar height keeps the toolbar content out from under the
        // status bar.
        feedback_view_toolbar.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        feedback_view_toolbar.setBackgroundColor(Color.parseColor("#FDFAF5"));
        infoToolbarTvContent.setText(getResources().getString(R.string.feedback_str));
        // The &nbsp; entities indent both lines. fromHtml turns the font tags and the br into
        // styled text.
        String str = "<font  color=\"000000\">&nbsp;&nbsp;客服电话</font><br/>" + "<font color=\"#79B1FE\">&nbsp;&nbsp;400-123-4567</font>";
        feedbackTextview.setText(Html.fromHtml(str));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("客服反馈页面");//统计页面
        MobclickAgent.onResume(this);//统计时长

    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart so that the start and end pair
        // up.
        MobclickAgent.onPageEnd("客服反馈页面");
        MobclickAgent.onPause(this);
    }
}
