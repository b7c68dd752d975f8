/*
 * Lets the logged-in user pick a group from a paged list and saves the choice. initToolbar must
 * run before initList: it reads the current group id from the "id" intent extra (0 if absent), and
 * the adapter is built with that id to mark the current selection. The OK menu item compares the
 * adapter's selected id with the starting one. It finishes at once if they match; otherwise
 * changeGroup updates the user on the server. On success it writes the new group into the session,
 * broadcasts "group_ranking_update" with the id and finishes.
 */
package com.galvanex.sino.ui.fra3.integral;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.GroupUserSelectAdapter;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra3.GroupUserItem;
import com.galvanex.sino.network.ApiFactory;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.entity.UserResult;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class ChangeGroupActivity extends MyBaseActivity {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.t_bar)
  Toolbar tBar;
  @BindView(R.id.irv)
  IRecyclerView irv;

  private int groupId;
  private LoadMoreHelper<GroupUserItem> loader;
  private GroupUserSelectAdapter adapter;
  /**
   * Shared by every page request: limit and uid are set once, min_id is rewritten before each
   * call.
   */
  private Map<String, String> params = new HashMap<>();

  @Override
  public void initView() {
    initToolbar();
    initList();
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_video_course;
  }

  private void initToolbar() {
    tvTitle.setText(R.string.change_group);
    tBar.getMenu().add(R.string.ok).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(i -> {
      // No server call when the selection is unchanged; for example, starting in group 5 and
      // tapping OK on group 5 just closes the screen.
      if(adapter.getSelectedGroupId()!=groupId)
        changeGroup(adapter.getSelectedGroupId());
      else
        ActivityUtil.finish(activity);
      return false;
    });
    tBar.setNavigationOnClickListener(v-> ActivityUtil.finish(activity));

    // Must be set here, before initList constructs the adapter with groupId; reversing the two
    // calls would pass 0.
    groupId = getIntent().getIntExtra("id",0);
  }
  private void initList() {
    irv.setRefreshHeaderContainerBackgroundColor(R.color.bg_01);
    irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
    adapter = new GroupUserSelectAdapter(activity, groupId);
    irv.setAdapter(adapter);

    ParamsUtils.put(params, "limit", 10);
    ParamsUtils.put(params, "uid", UserSession.getUserCache().getUserId());
    loader = new LoadMoreHelper<GroupUserItem>(adapter, irv, rxManager, activity) {
      @Override
      protected Observable<BaseRespose<CommonListResult<GroupUserItem>>> createRequest() {
        // Re-reads min_id from the adapter's page bean on each refresh or load-more request.
        ParamsUtils.put(ChangeGroupActivity.this.params, "min_id", ChangeGroupActivity.this.adapter.getPageBean().getMinId());
        return ApiFactory.createService().getGroupUsers(ChangeGroupActivity.this.params, RetrofitClient.getCacheControlValue());
      }

    };
    irv.setOnRefreshListener(loader);
    irv.setOnLoadMoreListener(loader);

    // Starts the first load; nothing is fetched until this call.
    loader.reload();
  }

  public static void start(Context context, int groupId) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", groupId);
    BaseActivity.startActivityWithBundle(context, ChangeGroupActivity.class, bundle);
  }

  /**
   * This parameter shadows the groupId field, so onSuccess below saves and broadcasts the newly
   * chosen id, not the starting one.
   */
  private void changeGroup(int groupId) {
    Map<String, String> params = new HashMap<>();
    ParamsUtils.put(params, "group_id", groupId);
    rxManager.add(ApiFactory.createService().updateUser(UserSession.getUserCache().getUserId(), params)
        .compose(ResponseTransformer.responseTransformer())
        .subscribe(new ProgressSubscriber<UserResult.UserData>(activity) {
          @Override
          protected void onSuccess(UserResult.UserData object) {
            // Updates the cached user data and logs in again with it, so later reads of
            // getGroup_id return the new group without another fetch.
            UserResult.UserData data = UserSession.getUserData();
            data.setGroup_id(groupId);
            UserSession.login(data);
            // GroupRankingActivity subscribes to this event to reload its list and group info for
            // the new id.
            ChangeGroupActivity.this.rxManager.post("group_ranking_update", groupId);

            ActivityUtil.finish(ChangeGroupActivity.this.activity);
          }
        }));
  }
}
