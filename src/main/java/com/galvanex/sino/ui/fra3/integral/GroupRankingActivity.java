/*
 * Shows a paged ranking of users in the current group with three tabs. The tabs are total points,
 * today's study time and this week's count, and each one sets a different server orderby and
 * adapter ranking type. initView's order matters: initToolbar reads the group id from the session,
 * initStyles marks the points tab selected, and initList creates the loader and the shared params.
 * loadGroupInfo then uses both the loader and the id to reload the list and fetch the group's
 * manager WeChat. initRxManager listens for "group_ranking_update" from ChangeGroupActivity to
 * repeat that with the new id. The card at the top shows the first item of each non-empty list the
 * loader delivers.
 */
package com.galvanex.sino.ui.fra3.integral;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.GroupRankingAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra3.GroupData;
import com.galvanex.sino.entity.fra3.GroupUserItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonDataResult;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.glideUtil.GlideImageLoader;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.GradientDrawableFactory;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class GroupRankingActivity extends MyBaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.t_bar)
  Toolbar tBar;
  @BindView(R.id.tv_total_integral_ranking)
  TextView tvTotalIntegralRanking;
  @BindView(R.id.tv_today_study_time)
  TextView tvTodayStudyTime;
  @BindView(R.id.tv_this_week_punch_card_days)
  TextView tvThisWeekPunchCardDays;
  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;
  @BindView(R.id.tv_nick)
  TextView tvNick;
  @BindView(R.id.tv_integral)
  TextView tvIntegral;
  @BindView(R.id.rel)
  RelativeLayout rel;
  @BindView(R.id.irv)
  IRecyclerView irv;

  /**
   * The three orderby values sent to the server; the one stored in params also records which tab
   * is active.
   */
  private final String orderPoint = "point-desc";
  private final String orderDayStudy = "day_study_time-desc";
  private final String orderWeekStudy = "week_study_count-desc";
  private GroupRankingAdapter adapter;
  private int groupId;
  private LoadMoreHelper<GroupUserItem> loader;
  /**
   * Shared request params: limit, orderby, group_id and min_id all live here and go with every
   * list request.
   */
  private Map<String, String> params = new HashMap<>();
  private GradientDrawable selectedBackground;
  private GradientDrawable normalBackground;
  private int selectedTextColor;
  private int normalTextColor;
  private GradientDrawable rankBackground;
  @BindView(R.id.tv_wechat)
  TextView tvWechat;

  @Override
  public void initView() {
    initToolbar();
    initStyles();
    initList();
    loadGroupInfo();
    initRxManager();
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_group_ranking;
  }

  @OnClick({R.id.tv_total_integral_ranking, R.id.tv_today_study_time, R.id.tv_this_week_punch_card_days})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_total_integral_ranking:
        // Tapping the tab that is already active returns without restyling or refetching.
        if (orderPoint.equals(params.get("orderby")))
          return;
        setSelected(tvTotalIntegralRanking);
        setUnselected(tvTodayStudyTime);
        setUnselected(tvThisWeekPunchCardDays);

        // Ranking types 0, 1 and 2 correspond to the points, day-study and week-study tabs in that
        // order.
        adapter.setRankingType(0);
        ParamsUtils.put(params, "orderby", orderPoint);
        loader.refresh(true, true);
        break;
      case R.id.tv_today_study_time:
        if (orderDayStudy.equals(params.get("orderby")))
          return;
        setSelected(tvTodayStudyTime);
        setUnselected(tvTotalIntegralRanking);
        setUnselected(tvThisWeekPunchCardDays);

        adapter.setRankingType(1);
        ParamsUtils.put(params, "orderby", orderDayStudy);
        loader.refresh(true, true);
        break;
      case R.id.tv_this_week_punch_card_days:
        if (orderWeekStudy.equals(params.get("orderby")))
          return;
        setSelected(tvThisWeekPunchCardDays);
        setUnselected(tvTodayStudyTime);
        setUnselected(tvTotalIntegralRanking);

        adapter.setRankingType(2);
        ParamsUtils.put(params, "orderby", orderWeekStudy);
        loader.refresh(true, true);
        break;
    }
  }

  private void initRxManager() {
    // The payload is the new group id; storing it also makes the toolbar's change-group item pass
    // the new id next time.
    rxManager.on("group_ranking_update", (Integer i) -> {
      this.groupId = i;
      loadGroupInfo();
    });
  }

  private void initList() {
    irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
    irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
    adapter = new GroupRankingAdapter(activity);
    irv.setAdapter(adapter);

    ParamsUtils.put(params, "limit", 10);
    ParamsUtils.put(params, "orderby", orderPoint);

    loader = new LoadMoreHelper<GroupUserItem>(adapter, irv, rxManager, activity) {
      @Override
      protected Observable<BaseRespose<CommonListResult<GroupUserItem>>> createRequest() {
        // min_id is taken from the adapter's page bean on every request, while orderby and
        // group_id keep whatever the tabs and loadGroupInfo last set.
        ParamsUtils.put(GroupRankingActivity.this.params, "min_id", GroupRankingActivity.this.adapter.getPageBean().getMinId());
        return ApiFactory.createService().getGroupUsers(GroupRankingActivity.this.params, RetrofitClient.getCacheControlValue());
      }
    };
    // Fires with each delivered result; an empty list leaves the top card as it was.
    loader.setDataListener(listResult -> {
      if (listResult.getList().size() > 0)
        bindUser((GroupUserItem) listResult.getList().get(0));
    });
    irv.setOnRefreshListener(loader);
    irv.setOnLoadMoreListener(loader);
  }

  private void initToolbar() {
    tvTitle.setText(R.string.group_ranking);
    tBar.getMenu().add(R.string.change_group).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(i -> {
      ChangeGroupActivity.start(activity, groupId);
      return false;
    });
    tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));

    // The group id comes from the session user data, which ChangeGroupActivity updates after a
    // successful change.
    groupId = UserSession.getUserData().getGroup_id();
  }

  private void initStyles() {
    selectedBackground = GradientDrawableFactory.createTopRoundedDrawable(activity, R.color.bg_02);
    normalBackground = GradientDrawableFactory.createTopRoundedDrawable(activity, R.color.bg_app_3);

    rankBackground = GradientDrawableFactory.createBottomRoundedDrawable(activity, R.color.bg_02);

    selectedTextColor = ContextCompat.getColor(activity, R.color.skin_main_color);
    normalTextColor = ContextCompat.getColor(activity, R.color.font_app_1);

    setSelected(tvTotalIntegralRanking);
    setUnselected(tvTodayStudyTime);
    setUnselected(tvThisWeekPunchCardDays);

    rel.setBackground(rankBackground);
  }

  private void loadGroupInfo() {
    // group_id must be in params before reload, or the list request would go out without the group
    // or with the old one.
    ParamsUtils.put(params, "group_id", groupId);
    loader.reload();

    rxManager.add(ApiFactory.createService().getGroup(groupId, RetrofitClient.getCacheControlValue())
        .compose(ResponseTransformer.responseTransformer(false))
        .subscribe(new ProgressSubscriber<CommonDataResult<GroupData>>(true, activity) {
          @Override
          protected void onSuccess(CommonDataResult<GroupData> object) {
            // Shows the localized teacher-WeChat label followed by the group's manager_wechat
            // value.
            GroupRankingActivity.this.tvWechat.setText(GroupRankingActivity.this.getString(R.string.teacher_wechat).concat(object.getData().getManager_wechat()));
          }
        }));
  }

  public static void start(Context context) {
    BaseActivity.startActivity2(context, GroupRankingActivity.class);
  }

  /**
   * Selected tabs use the top-rounded bg_02 background and the main skin color; unselected tabs
   * use bg_app_3 and font_app_1.
   */
  private void setSelected(TextView textView) {
    textView.setBackground(selectedBackground);
    textView.setTextColor(selectedTextColor);
  }

  private void setUnselected(TextView textView) {
    textView.setBackground(normalBackground);
    textView.setTextColor(normalTextColor);
  }

  private void bindUser(GroupUserItem data) {
    GlideImageLoader.loadAvatar(activity, ivAvatar, data.getUser_avatar());
    tvNick.setText(data.getUser_nickname());
    // The point value comes first and the integral string follows, so a point of 120 shows as 120
    // then that text.
    tvIntegral.setText(data.getPoint() + getString(R.string.integral));
  }

}
