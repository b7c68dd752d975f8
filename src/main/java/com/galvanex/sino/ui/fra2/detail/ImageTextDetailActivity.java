/*
 * Shows one image-text moment with its pictures, author, favorite and follow state, and a paged
 * comment list that shares one input box for new comments and replies. initView first reads
 * momentId in initToolbar, then builds the picture grid and the comment list, which starts loading
 * its first page. After that it fetches the moment and installs the keyboard and text listeners.
 * The moment is kept in moment and changed in place after favorite or follow requests succeed.
 * replyToId and replyPosition record whether the input box targets the moment (0) or a comment at
 * an adapter position, and tv_send picks sendComment or sendReply from that value.
 */
package com.galvanex.sino.ui.fra2.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CommentAdapter;
import com.galvanex.sino.adapter.PictureAdapter;
import com.galvanex.sino.entity.fra0.CommentItem;
import com.galvanex.sino.entity.fra2.MomentData;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra3.homepage.HomepageActivity;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonDataResult;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.KeyBordUtil;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonutils.TimeUtil;
import com.ma32767.common.glideUtil.GlideImageLoader;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.SchedulerTransformers;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.base.BaseShareActivity;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.utils.GradientDrawableFactory;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.utils.ViewHelper;
import com.ma32767.custom.viewListener.LoadMoreHelper;
import com.ma32767.custom.viewListener.NestedScrollBottomListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ImageTextDetailActivity extends BaseShareActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_cancel_follow)
    TextView tvCancelFollow;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.expand_tv)
    ExpandableTextView expandTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.iv_avatar_0)
    ImageView ivAvatar0;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.line_0)
    LinearLayout line0;
    @BindView(R.id.irv)
    IRecyclerView irv;
    @BindView(R.id.nested_sv)
    NestedScrollView nestedSv;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Filled in bindMoment from the moment's pics string, split into separate paths.
     */
    private PictureAdapter imageAdapter;

    /**
     * Stays null until loadMoment succeeds; the share action and most branches of onViewClicked
     * return early while it is null.
     */
    private MomentData moment;
    /**
     * A query map shared by every comment page request. initCommentList sets the fixed keys once,
     * and createRequest rewrites min_id before each request.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * Taken from the "id" extra, or 0 when the extra is missing.
     */
    private int momentId;

    private LoadMoreHelper<CommentItem> loadMoreHelper;
    private CommentAdapter commentAdapter;

    /**
     * Kept so onDestroy can remove the same observer that initKeyboardListener registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener; // 软键盘监听
    /**
     * Written by the keyboard observer and read by onBackPressed.
     */
    private boolean keyboardVisible; // 软键盘是否可见

    /**
     * Set from the count returned with each page, and increased locally only when sendComment
     * succeeds; replies leave it unchanged.
     */
    private int commentCount; // 评论总数
    /**
     * 0 means a top-level comment on the moment. tv_tips resets it to 0, and the comment list
     * callback sets it to the chosen comment's id.
     */
    private int replyToId; // 回复的上级id
    /**
     * Stays -1 until a comment is chosen; sendReply uses it to find the parent row in the adapter.
     */
    private int replyPosition = -1; // 回复的位置

    private void loadMoment() {
        // The response is stored before bindMoment runs, because every bind step reads moment.
        rxManager.add(ApiFactory.createService().getMoment(momentId, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.<CommonDataResult<MomentData>>responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonDataResult<MomentData>>(true, activity) {
                    @Override
                    protected void onSuccess(CommonDataResult<MomentData> momentDataCommonDataResult) {
                        moment = momentDataCommonDataResult.getData();
                        bindMoment();
                    }
                })
        );
    }

    /**
     * Does nothing while the box is already hidden, so scroll-view touches and the share action
     * can call it freely. Making the edit text unfocusable stops it taking focus again until an
     * open action restores focusable-in-touch-mode.
     */
    private void hideReplyBox() {
        if (line0.getVisibility() == View.VISIBLE) {
            line0.setVisibility(View.GONE);
            etContent.setFocusable(false);
            etContent.clearFocus();
            KeyBordUtil.hideSoftKeyboard(etContent);
        }
    }

    /**
     * On success it builds a local CommentItem from the returned fields, with an empty child list,
     * and inserts it at the top of the list. The new comment therefore appears without a reload,
     * and a count of 12 becomes 13.
     */
    private void sendComment() {
        rxManager.add(ApiFactory.createService()
                .postComment("moment", etContent.getText().toString(), replyToId, momentId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommentItem>(activity) {
                    @Override
                    protected void onSuccess(CommentItem commentItem) {
                        hideReplyBox();
                        etContent.setText(null);
                        // 评论列表添加
                        CommentItem comment = new CommentItem();
                        comment.setId(commentItem.getId());
                        comment.setNickname(commentItem.getUser_nickname());
                        comment.setContent(commentItem.getContent());
                        comment.setAvatar(commentItem.getUser_avatar());
                        comment.setCtime(commentItem.getCtime());
                        comment.setChild(new ArrayList<>());
                        commentAdapter.addAt(0, comment);
                        commentCount++;
                        tvCommentCount.setText(commentCount + getString(R.string.comment));
                    }
                })
        );
    }

    /**
     * Sends the same request as sendComment. The result is inserted as the first child of the
     * comment at replyPosition, and only that row is redrawn.
     */
    private void sendReply() {
        rxManager.add(ApiFactory.createService()
                .postComment("moment", etContent.getText().toString(), replyToId, momentId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommentItem>(activity) {
                    @Override
                    protected void onSuccess(CommentItem commentItem) {
                        hideReplyBox();
                        etContent.setText(null);
                        // 评论列表回复添加
                        CommentItem.ChildItem reply = new CommentItem.ChildItem();
                        reply.setId(commentItem.getId());
                        reply.setNickname(commentItem.getUser_nickname());
                        reply.setContent(commentItem.getContent());
                        reply.setAvatar(commentItem.getUser_avatar());
                        commentAdapter.get(replyPosition).getChild().add(0, reply);
                        commentAdapter.notifyItemChanged(replyPosition);
                    }
                })
        );
    }

    private void updateCollectIcon() {
        // Needs moment to be non-null, since it reads the moment's favorite state.
        ivCollect.setImageResource(moment.isCollect() ? R.mipmap.agree_0_focuse : R.mipmap.agree_1);
    }

    private void bindMoment() {
        GlideImageLoader.loadAvatar(activity, ivAvatar, moment.getAvatar());
        tvNick.setText(moment.getNickname());
        // The creation time is formatted as year-month-day hour-minute, and the share label is
        // appended to it.
        tvDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, moment.getCtime()).concat(getString(R.string.share)));
        expandTv.setContent(moment.getContent());
        imageAdapter.replaceAll(ViewHelper.splitPaths(moment.getPics()));
        GlideImageLoader.loadAvatar(activity, ivAvatar0, UserSession.getUserData().getAvatar());
        line.setBackground(GradientDrawableFactory.createBottomRoundedDrawable(activity, R.color.bg_02));
        updateCollectIcon();
        // When the logged-in user's id equals the moment's uid, both follow views are hidden, so
        // users cannot follow themselves. The comparison turns uid into a string first.
        if (UserSession.getUserCache().getUserId().equals(String.valueOf(moment.getUid()))) {
            tvFollow.setVisibility(View.GONE);
            tvCancelFollow.setVisibility(View.GONE);
        } else {
            updateFollowState();
        }
    }

    /**
     * Shows exactly one of the two follow views, chosen from the moment's follow flag.
     */
    private void updateFollowState() {
        if (moment.isFollow()) {
            tvFollow.setVisibility(View.GONE);
            tvCancelFollow.setVisibility(View.VISIBLE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            tvCancelFollow.setVisibility(View.GONE);
        }
    }

    private void initCommentList() {
        irv.setFocusable(false);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        commentAdapter = new CommentAdapter(activity);
        // The override below opens the reply box aimed at the given comment and then scrolls that
        // comment into view.
        commentAdapter.setOnItemClickListener(new com.aspsine.irecyclerview.universaladapter.recyclerview.g_2<CommentItem>() {
            @Override
            public void b(ViewGroup viewGroup, View view, CommentItem item, int position) {
                // 打开回复界面
                line0.setVisibility(View.VISIBLE);
                // The text is cleared only when the box now targets a different comment, so a
                // draft for the same comment survives.
                if (replyToId != item.getId()) {
                    etContent.setText(null);
                }
                etContent.setHint(getString(R.string.reply).concat(item.getNickname()).concat(getString(R.string.colon)));
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                KeyBordUtil.showSoftKeyboard(etContent);
                // Recording the id and position here is what makes tv_send choose sendReply.
                replyToId = item.getId();
                replyPosition = position;
                // 滚动布局
                rxManager.add(rx.Observable.timer(300, TimeUnit.MILLISECONDS)
                        .compose(SchedulerTransformers.computationToMainThread())
                        .subscribe(along -> {
                            // 获取被点击的item底部到屏幕顶端距离
                            int y = ViewHelper.getScreenY(view) + view.getHeight();
                            // 回复框到屏幕顶端距离
                            int y0 = ViewHelper.getScreenY(line0);
                            // Runs 300 ms after the box opens, then scrolls by the gap between the
                            // item's bottom and the box's top. For example, an item bottom at 900
                            // and a box top at 700 scroll down by 200, so the comment sits just
                            // above the box.
                            nestedSv.scrollBy(0, y - y0);
                        })
                );
            }

            @Override
            public boolean a(ViewGroup viewGroup, View view, CommentItem item, int position) {
                return false;
            }
        });
        irv.setAdapter(commentAdapter);
        // The fixed parameters are set once here, which relies on initToolbar having already set
        // momentId.
        ParamsUtils.put(requestParams, "limit", 10);
        ParamsUtils.put(requestParams, "type", "moment"); // 评论类型
        ParamsUtils.put(requestParams, "pid", 0);
        ParamsUtils.put(requestParams, "tid", momentId);
        loadMoreHelper = new LoadMoreHelper<CommentItem>(commentAdapter, irv, rxManager, activity) {
            @Override
            protected rx.Observable<BaseRespose<CommonListResult<CommentItem>>> createRequest() {
                // min_id is refreshed from the adapter's page state each time a request is built,
                // not fixed when the helper is created.
                ParamsUtils.put(requestParams, "min_id", commentAdapter.getPageBean().getMinId());
                return ApiFactory.createService().getComments(requestParams, RetrofitClient.getCacheControlValue());
            }
        };
        loadMoreHelper.setDataListener(commentCommonListResult -> {
            // 回调 - 获取到总评论数
            commentCount = commentCommonListResult.getCount();
            tvCommentCount.setText(commentCount + getString(R.string.comment));
        });
        irv.setOnLoadMoreListener(loadMoreHelper);
        // 监听滑到底部
        nestedSv.setOnScrollChangeListener(new NestedScrollBottomListener() {
            @Override
            protected void onBottomReached() {
                // Paging is triggered both by reaching the bottom of the scroll view and by the
                // list's own load-more listener, and both go through the same helper.
                loadMoreHelper.loadMore();
            }
        });
        // 点击列表让键盘隐藏
        nestedSv.setOnTouchListener((view, motionEvent) -> {
            hideReplyBox();
            // Returning false lets the scroll view still handle the touch after the box is hidden.
            return false;
        });
        // Requests the first comment page now, before initView calls loadMoment.
        loadMoreHelper.reload();
    }

    private void initKeyboardListener() {
        // 监听软键盘变化
        keyboardListener = KeyBordUtil.observeSoftKeyboard(activity, (softKeybardHeight, visible) -> {
            LogUtils.logi("softKeyboardHeight===" + softKeybardHeight + "===" + visible);
            // Only the visibility flag is stored; the keyboard height is only logged.
            keyboardVisible = visible;
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is hidden whenever stringIsEmpty reports the text as empty, so
                // an empty input cannot be sent from it.
                tvSend.setVisibility(FormatUtil.stringIsEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initImageList() {
        imageAdapter = new PictureAdapter(activity);
        rv.setFocusable(false);
        // Lays the pictures out in a three-column grid; the list is made unfocusable.
        rv.setLayoutManager(LayoutManagerFactory.createGridLayoutManager2(activity, 3));
        rv.addItemDecoration(new com.aspsine.irecyclerview.universaladapter.recyclerview.b(activity, R.drawable.divider_2));
        rv.setAdapter(imageAdapter);
    }

    private void initToolbar() {
        momentId = getIntent().getIntExtra("id", 0);
        tvTitle.setText(getString(R.string.image_dynamic).concat(getString(R.string.detail_)));
        tBar.getMenu().add(R.string.share).setIcon(R.mipmap.share_white)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(menuItem -> {
                    // The reply box is hidden first. Sharing is skipped until the moment has
                    // loaded, because its content becomes the share description. The link ends in
                    // /h5/moment/ followed by the id.
                    hideReplyBox();
                    if (moment == null) return false;
                    // 分享
                    HashMap<String, String> params = new HashMap<>();
                    ParamsUtils.put(params, "type", "moment");
                    ParamsUtils.put(params, "tid", momentId);
                    shareAndRequest(params, String.format("%s分享了一条图文动图", UserSession.getUserData().getNickname()),
                            moment.getContent(), null, ApiUrls.getFixedBaseUrl(ApiHost.getHost()).concat("/h5/moment/").concat(String.valueOf(momentId)));
                    return false;
                });
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finishAndHideKeybord(activity));
    }

    @Override
    public void onBackPressed() {
        // With the keyboard already hidden and the reply box open, back only closes the box; in
        // every other case it takes the default action.
        if (!keyboardVisible && line0.getVisibility() == View.VISIBLE) {
            line0.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the global layout observer that initKeyboardListener registered.
        KeyBordUtil.removeSoftKeyboardObserver(activity, keyboardListener);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_image_text_detail;
    }

    @Override
    public void initView() {
        // initToolbar must run first because it sets momentId. initImageList must come before
        // loadMoment, because bindMoment fills imageAdapter.
        initToolbar();
        initImageList();
        initCommentList();
        loadMoment();
        initKeyboardListener();
    }

    public static void start(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        BaseActivity.startActivityWithBundle(context, ImageTextDetailActivity.class, bundle);
    }

    @OnClick({R.id.iv_avatar, R.id.iv_collect, R.id.tv_tips, R.id.tv_follow, R.id.tv_cancel_follow, R.id.tv_send})
    public void onViewClicked(View view) {
        // tv_tips and tv_send work before the moment loads, since they only use momentId and the
        // input box; every other branch reads moment.
        if (moment == null && view.getId() != R.id.tv_tips && view.getId() != R.id.tv_send) return;
        switch (view.getId()) {
            case R.id.iv_avatar:
                // 个人主页
                HomepageActivity.start(activity, String.valueOf(moment.getUid()), 0);
                break;
            case R.id.iv_collect:
                if (moment.isCollect()) {
                    cancelFavorite();
                } else {
                    favoriteMoment();
                }
                break;
            case R.id.tv_tips:
                // 评论
                line0.setVisibility(View.VISIBLE);
                // The text is cleared only when the box was last aimed at a comment, so a draft
                // top-level comment is kept.
                if (replyToId != 0) {
                    etContent.setText(null);
                }
                etContent.setHint(R.string.tips_12);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                KeyBordUtil.showSoftKeyboard(etContent);
                replyToId = 0;
                break;
            case R.id.tv_send:
                // replyToId decides where the text goes: 0 posts to the moment, and any other
                // value replies to the chosen comment.
                if (replyToId == 0) {
                    sendComment();
                } else {
                    sendReply();
                }
                break;
            case R.id.tv_cancel_follow:
                unfollowUser();
                break;
            case R.id.tv_follow:
                followUser();
                break;
        }
    }

    /**
     * A successful request lowers favorite_count locally by one, for example from 5 to 4, and
     * redraws the icon.
     */
    private void cancelFavorite() {
        rxManager.add(ApiFactory.createService().cancelCollect("favorite", "moment", momentId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        moment.setIs_favorite(0);
                        moment.setFavorite_count(moment.getFavorite_count() - 1);
                        updateCollectIcon();
                    }
                })
        );
    }

    private void unfollowUser() {
        // Uses the same cancel endpoint as cancelFavorite, with "follow" and "user" and the
        // author's uid as the target.
        rxManager.add(ApiFactory.createService().cancelCollect("follow", "user", moment.getUid())
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        moment.setIs_follow(0);
                        updateFollowState();
                    }
                })
        );
    }

    private void favoriteMoment() {
        // Raises favorite_count locally by one on success, for example from 4 to 5, and redraws
        // the icon.
        rxManager.add(ApiFactory.createService().submitDomainActionWithType("favorite", "moment", 1, momentId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        moment.setIs_favorite(1);
                        moment.setFavorite_count(moment.getFavorite_count() + 1);
                        updateCollectIcon();
                    }
                })
        );
    }

    private void followUser() {
        // Targets the moment's author by uid. On success only the local follow flag and the two
        // follow views change.
        rxManager.add(ApiFactory.createService().submitDomainAction("follow", "user", moment.getUid())
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        moment.setIs_follow(1);
                        updateFollowState();
                    }
                })
        );
    }
}
