/*
 * Shows the learner's avatar, nickname and lesson score on a share screen and lets them share the
 * result. start puts a LessonFinishResult into the launch bundle under "values", and bindResult
 * reads it back during initView, so the screen must be opened through start. The share button
 * calls shareAndRequest from the base class with parameters that identify the lesson-user record.
 * Once the base class reports the share, the screen closes.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.LessonFinishResult;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.glideUtil.GlideImageLoader;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.base.BaseShareActivity;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class ScoreShareActivity extends BaseShareActivity {
  @BindView(R.id.t_bar)
  Toolbar tBar;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;
  @BindView(R.id.tv_nick)
  TextView tvNick;
  private LessonFinishResult result;

  public static void start(Context activity, LessonFinishResult result) {
    Bundle bundle = new Bundle();
    // This key must match the one read by getParcelableExtra in bindResult.
    bundle.putParcelable("values", result);
    BaseActivity.startActivityWithBundle(activity, ScoreShareActivity.class, bundle);
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_score_share_0;
  }

  @Override
  public void initView() {
    StatusBarUtils.setStatusBarTransparent(activity, true);
    bindResult();
  }

  private void bindResult() {
    tBar.setNavigationIcon(R.mipmap.close_white);
    // With the back key disabled in onBackPressed, this close icon is the way off the screen.
    tBar.setNavigationOnClickListener(view -> ActivityUtil.finish(activity));
    // Kept in a field because onViewClicked reads it again to build the share request and link.
    result = getIntent().getParcelableExtra("values");
    GlideImageLoader.loadAvatar(activity, ivAvatar, UserSession.getUserData().getAvatar());
    tvNick.setText(UserSession.getUserData().getNickname());
    // The numeric score is shown as plain text through its string value.
    tvContent.setText(String.valueOf(result.getScore()));
  }

  @Override
  protected void onShareReported() {
    super.onShareReported();
    // Runs after the base class handles the report, so the screen closes once sharing completes.
    ActivityUtil.finish(activity);
  }

  @OnClick(R.id.bt_share)
  public void onViewClicked() {
    // type and tid tell the request which kind of record was shared and which one it is.
    Map<String, String> params = new HashMap<>();
    ParamsUtils.put(params, "type", "lesson_user");
    ParamsUtils.put(params, "tid", result.getLesson_user_id());
    // Passes a title, a message built from the nickname and score, no image, and a link formed
    // from the fixed base URL plus the lesson-user id; for example, id 42 ends the link in
    // /h5/lesson/user/42.
    shareAndRequest(params, "超高分数！",
            String.format("厉害了！%s在示例书院学习中获得了%s的超高分数，祝贺他！", UserSession.getUserData().getNickname(), result.getScore()), null, ApiUrls.getFixedBaseUrl(ApiHost.getHost()).concat("/h5/lesson/user/").concat(String.valueOf(result.getLesson_user_id())));
  }

  /**
   * An empty body replaces the default behaviour, so the back key does nothing on this screen.
   */
  @Override
  public void onBackPressed() {
  }
}
