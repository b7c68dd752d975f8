/*
 * Shows one video post as a course detail page. It reads the post id from the launch bundle,
 * fetches the post, binds cover, author, text and counts, and starts playback in the embedded
 * player. Taps on the avatar, favorite, comment and share areas all go through onViewClicked, and
 * favorite toggles patch the cached moment locally and redraw through refreshCollectState. The
 * comment sheet is built on first open and reused; it pages comments through commentPager, and
 * replyToId decides whether sending posts a new top-level comment (0) or a reply. A soft-keyboard
 * observer keeps keyboardShown current so the sheet's back key can close the reply box only once
 * the keyboard is down.
 */
package com.galvanex.sino.ui.fra2.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.CommentAdapter;
import com.galvanex.sino.entity.fra0.CommentItem;
import com.galvanex.sino.entity.fra2.MomentData;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra3.homepage.HomepageActivity;
import com.galvanex.sino.views.MyJzvdStd0;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonDataResult;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.DialogHelp;
import com.ma32767.common.commonutils.FormatUtil;
import com.ma32767.common.commonutils.KeyBordUtil;
import com.ma32767.common.commonutils.LogUtils;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.StatusBarUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 视频课程详情
 */
public class VideoCourseDetailActivity extends BaseShareActivity {

    /**
     * The view fields below are filled and later nulled by the generated binding class, so they
     * must stay non-private.
     */
    @BindView(R.id.my_jz_live)
    MyJzvdStd0 myJzLive;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_share_count)
    TextView tvShareCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gradual)
    TextView tvGradual;

    /**
     * Null until loadMoment succeeds. onViewClicked and the favorite handlers dereference it,
     * which is why clicks other than comment are ignored before then.
     */
    private MomentData moment;
    /**
     * Read from the "id" extra written by start(), and 0 when the extra is missing. It is sent
     * with the post, favorite, comment and share requests.
     */
    private int courseId;
    //评论
    private AlertDialog dialog;
    /**
     * Count label inside the sheet. It is always set together with tvCommentCount so both show
     * commentTotal.
     */
    private TextView dialogCommentCount;
    /**
     * Input row of the sheet. Its visibility is the reply-box state that hideReplyBox and the
     * sheet's back-key handler check.
     */
    private LinearLayout replyLayout;
    //回复的评论id
    private int replyToId;
    private AppCompatEditText commentInput;
    /**
     * Updated 100 ms after each keyboard show or hide event, so it can briefly lag the real
     * keyboard state.
     */
    private boolean keyboardShown;
    /**
     * Taken from each page response's count and raised by one after each successful top-level
     * comment; replies leave it unchanged.
     */
    private int commentTotal;

    /**
     * Kept so onDestroy can unregister the same listener that observeKeyboard registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * Adapter index of the comment being replied to, -1 until a comment row is tapped. sendReply
     * inserts the new child at this index, so it must still match the list when the reply returns.
     */
    private int replyPosition = -1;

    /**
     * 分页型加载数据
     */
    private LoadMoreHelper<CommentItem> commentPager;
    /**
     * Created with the sheet, so like commentPager, replyLayout and commentInput it stays null
     * until the sheet is first opened.
     */
    private CommentAdapter commentAdapter;

    /**
     * Shared query map for every comment page. The fixed keys are set once when the sheet is
     * built, and only min_id is overwritten for each request.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Launch helper. The id goes under the "id" key that initViews reads back into courseId.
     */
    public static void start(Context context, int courseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", courseId);
        BaseActivity.startActivityWithBundle(context, VideoCourseDetailActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_video_course_detail;
    }

    @Override
    public void initView() {
        // initViews must run first because it sets courseId, which loadMoment sends to the server.
        initViews();
        loadMoment();
        observeKeyboard();
    }

    @Override
    protected void onShareReported() {
        // Refetches the post after a share is reported, so the share count and the other shown
        // fields are redrawn from the server's data.
        loadMoment();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the back press is consumed here and the activity stays open;
        // otherwise normal back handling runs.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the observer added in observeKeyboard so it stops firing for this destroyed
        // activity.
        KeyBordUtil.removeSoftKeyboardObserver(activity, keyboardListener);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases all players whenever the page is paused.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.iv_avatar, R.id.line_collect, R.id.line_comment, R.id.line_share})
    public void onViewClicked(View view) {
        // Before the post has loaded, only the comment area works, because the sheet needs just
        // courseId while every other branch reads moment.
        if (moment == null && view.getId() != R.id.line_comment) return;
        switch (view.getId()) {
            case R.id.iv_avatar:
                HomepageActivity.start(activity, String.valueOf(moment.getUid()), 0);
                break;
            case R.id.line_collect:
                // moment.isCollect() picks the request: a favorited post is unfavorited, otherwise
                // it is favorited.
                if (moment.isCollect())
                    cancelFavorite();
                else
                    addFavorite();
                break;
            case R.id.line_comment:
                showCommentDialog();
                break;
            case R.id.line_share: {
                HashMap<String, String> params = new HashMap<>();
                ParamsUtils.put(params, "type", "moment");
                ParamsUtils.put(params, "tid", courseId);
                String content = moment.getContent();
                // The title embeds the current user's nickname and the text is the post content.
                // The link is the host's fixed base URL plus /h5/moment/ and the id, so id 42 ends
                // in /h5/moment/42.
                shareAndRequest(params, String.format("%s分享了一个视频", UserSession.getUserData().getNickname()), content, null, ApiUrls.getFixedBaseUrl(ApiHost.getHost()).concat("/h5/moment/").concat(String.valueOf(courseId)));
                break;
            }
        }
    }

    //取消收藏
    private void cancelFavorite() {
        // On success the local copy is patched instead of refetched: the flag goes to 0 and the
        // count drops by one, e.g. 5 becomes 4, then the icon and label redraw.
        rxManager.add(ApiFactory.createService().cancelCollect("favorite", "moment", courseId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        moment.setIs_favorite(0);
                        moment.setFavorite_count(moment.getFavorite_count() - 1);
                        refreshCollectState();
                    }
                }));
    }

    //收藏
    private void addFavorite() {
        // Mirror of cancelFavorite. On success the flag becomes 1 and the count rises by one, e.g.
        // 4 to 5, without reloading the post.
        rxManager.add(ApiFactory.createService().submitDomainActionWithType("favorite", "moment", 3, courseId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        moment.setIs_favorite(1);
                        moment.setFavorite_count(moment.getFavorite_count() + 1);
                        refreshCollectState();
                    }
                }));
    }

    private void loadMoment() {
        // Runs at start and again after each reported share; every success replaces moment and
        // rebinds all post views.
        rxManager.add(ApiFactory.createService().getMoment(courseId, RetrofitClient.getCacheControlValue())
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<CommonDataResult<MomentData>>(true, activity) {
                    @Override
                    protected void onSuccess(CommonDataResult<MomentData> result) {
                        moment = result.getData();
                        bindMomentData();
                    }
                }));
    }

    /**
     * Needs moment to be non-null, and it is only called from loadMoment's success path.
     */
    private void bindMomentData() {
        //视频容器
        GlideImageLoader.loadWithErrorImage(activity, myJzLive.thumbImageView, moment.getCover());

        //设置头像
        GlideImageLoader.loadAvatar(activity, ivAvatar, moment.getAvatar());

        //所在城市
        if (FormatUtil.stringIsEmpty(moment.getCity_name())) {
            // INVISIBLE rather than GONE keeps the row's space when there is no city.
            tvAddress.setVisibility(View.INVISIBLE);
        } else {
            tvAddress.setText(moment.getCity_name());
            tvAddress.setVisibility(View.VISIBLE);
        }

        tvNick.setText(moment.getNickname());
        tvContent.setText(moment.getContent());
        tvCommentCount.setText(String.valueOf(moment.getComment_count()));
        tvShareCount.setText(String.valueOf(moment.getShare_count()));
        refreshCollectState();

        //关注图标
        ivFollow.setImageResource(moment.isFollow() ? R.mipmap.follow_focus : R.mipmap.follow);

        // Points the player at the post's file as on-demand video, with the cover loaded above as
        // its thumbnail.
        myJzLive.showAsVod().playUrl(moment.getFile());
    }


    /**
     * Shared by bindMomentData and both favorite handlers, so the count and icon are always read
     * from the same moment fields.
     */
    private void refreshCollectState() {
        tvCollectCount.setText(String.valueOf(moment.getFavorite_count()));
        ivCollect.setImageResource(moment.isCollect() ? R.mipmap.collect_0_focus : R.mipmap.collect_0);
    }

    private void observeKeyboard() {
        keyboardListener = KeyBordUtil.observeSoftKeyboard(activity, (keyboardHeight, isShow) -> {
            // The new state is applied after a 100 ms delay, so keyboardShown trails the observer
            // callback.
            new Handler().postDelayed(() -> {
                LogUtils.logi("softKeyboardHeight===" + keyboardHeight + "===" + isShow);
                keyboardShown = isShow;
            }, 100);
        });
    }

    private void initViews() {
        final boolean statusBarTransparent = true;
        StatusBarUtils.setStatusBarTransparent(activity, statusBarTransparent);

        //课程id
        courseId = getIntent().getIntExtra("id", 0);

        //toolbar控件
        tBar.setNavigationOnClickListener((view) -> ActivityUtil.finish(activity));
    }

    /**
     * Builds the sheet only on the first call and reuses it afterwards. Every call shows it, sizes
     * it and reloads the first page of comments.
     */
    private void showCommentDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_video_course_detail, null);
            view.findViewById(R.id.line).setBackground(GradientDrawableFactory.createTopRoundedDrawable(activity, R.color.bg_02));

            dialogCommentCount = view.findViewById(R.id.tv_comment_count);
            GlideImageLoader.loadAvatar(activity,
                    view.findViewById(R.id.iv_avatar), UserSession.getUserData().getAvatar());

            // 初始化RecyclerView
            IRecyclerView recyclerView = view.findViewById(R.id.irv);
            // Any touch on the list closes the reply box, and returning false lets the list still
            // scroll and handle the touch.
            recyclerView.setOnTouchListener((view1, motionEvent) -> {
                hideReplyBox();
                return false;
            });
            recyclerView.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
            commentAdapter = new CommentAdapter(activity);
            // Sets up a reply to the tapped comment. The draft is cleared only when switching to a
            // different comment, the hint names its author, and replyToId and replyPosition record
            // the target for sendReply.
            commentAdapter.setOnItemClickListener(new g_2<CommentItem>() {
                @Override
                public void b(ViewGroup viewGroup, View view, CommentItem bean, int position) {
                    replyLayout.setVisibility(View.VISIBLE);
                    if (replyToId != bean.getId())
                        commentInput.setText(null);
                    commentInput.setHint(getString(R.string.reply).concat(bean.getNickname()).concat(getString(R.string.colon)));
                    commentInput.setFocusableInTouchMode(true);
                    commentInput.requestFocus();
                    KeyBordUtil.showSoftKeyboard(commentInput);
                    replyToId = bean.getId();
                    replyPosition = position;
                    // After 300 ms the list scrolls so the tapped row's bottom meets the reply
                    // box's top. For example, row top 900 px, height 200 and box top 800 give
                    // scrollBy 300.
                    rxManager.add(rx.Observable.timer(300, TimeUnit.MILLISECONDS)
                            .compose(SchedulerTransformers.computationToMainThread())
                            .subscribe(aLong -> {
                                int targetY = ViewHelper.getScreenY(view)
                                        + view.getHeight() - ViewHelper.getScreenY(replyLayout);
                                recyclerView.scrollBy(0, targetY);
                            }));
                }

                @Override
                public boolean a(ViewGroup viewGroup, View view, CommentItem item, int position) {
                    // Returns false without doing anything else.
                    return false;
                }
            });
            recyclerView.setAdapter(commentAdapter);

            //请求参数
            ParamsUtils.put(params, "limit", 10);
            // Fixed query values: pages of 10, comments of type moment, pid 0, and courseId as the
            // target.
            ParamsUtils.put(params, "type", "moment");
            ParamsUtils.put(params, "pid", 0);
            ParamsUtils.put(params, "tid", courseId);
            // Each page request re-reads the min id from the adapter's page bean, so paging
            // continues from what is already loaded rather than by page number.
            commentPager = new LoadMoreHelper<CommentItem>(commentAdapter, recyclerView, rxManager, activity) {
                @Override
                protected rx.Observable<BaseRespose<CommonListResult<CommentItem>>> createRequest() {
                    ParamsUtils.put(params, "min_id", commentAdapter.getPageBean().getMinId());
                    return ApiFactory.createService().getComments(params, RetrofitClient.getCacheControlValue());
                }
            };
            // Every page response overwrites commentTotal with the server count and updates both
            // count labels.
            commentPager.setDataListener(result -> {
                commentTotal = result.getCount();
                dialogCommentCount.setText(commentTotal + getString(R.string.comment));
                tvCommentCount.setText(String.valueOf(commentTotal));
            });
            recyclerView.setOnLoadMoreListener(commentPager);

            //回复框
            replyLayout = view.findViewById(R.id.line_0);
            TextView sendView = view.findViewById(R.id.tv_send);
            sendView.setOnClickListener(view12 -> {
                // replyToId 0 means a new top-level comment; any other value replies to that
                // comment.
                if (replyToId == 0)
                    sendComment();
                else
                    sendReply();
            });
            commentInput = view.findViewById(R.id.et_content);
            commentInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The send button shows only while stringIsEmpty reports text, so it cannot
                    // send an empty input.
                    sendView.setVisibility(FormatUtil.stringIsEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
                }
            });

            //写一条评论
            view.findViewById(R.id.tv_tips).setOnClickListener(view13 -> {
                // Switches to top-level mode. The draft is cleared only when leaving reply mode,
                // and replyToId is reset to 0 so the send button posts a comment.
                replyLayout.setVisibility(View.VISIBLE);
                if (replyToId != 0)
                    commentInput.setText(null);
                commentInput.setHint(R.string.tips_12);
                commentInput.setFocusableInTouchMode(true);
                commentInput.requestFocus();
                KeyBordUtil.showSoftKeyboard(commentInput);
                replyToId = 0;
            });
            //关闭当前对话框
            view.findViewById(R.id.iv_close).setOnClickListener(view14 -> {
                // Closes the reply box and keyboard before dismissing, so neither stays up behind
                // the closed sheet.
                hideReplyBox();
                dialog.dismiss();
            });

            //创建对话框
            dialog = DialogHelp.getAlertDialog(activity, R.style.Dialog_NoTitle).setView(view)
                    .setCancelable(true).create();
            dialog.setCanceledOnTouchOutside(true);
            // While the keyboard is down, back first hides a visible reply box and consumes the
            // key. Otherwise returning false lets the cancelable dialog handle it.
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!keyboardShown && replyLayout.getVisibility() == View.VISIBLE) {
                        replyLayout.setVisibility(View.GONE);
                        return true;
                    }
                }
                return false;
            });
        }

        dialog.show();
        Window window = dialog.getWindow();
        // Width -1 is MATCH_PARENT, so with bottom gravity the sheet spans the screen width at a
        // fixed height taken from resources.
        window.setLayout(-1, getResources().getDimensionPixelSize(R.dimen.picker_dialog_height_1));
        window.setGravity(Gravity.BOTTOM);
        // Comments are reloaded on every opening, not only the first.
        commentPager.refresh(false, true);
    }

    /**
     * 回复
     */
    private void sendReply() {
        // Posts with replyToId as the parent. On success a child built from the response is
        // inserted first under the comment at replyPosition, that row is redrawn, and commentTotal
        // is not changed.
        rxManager.add(ApiFactory.createService().postComment("moment", commentInput.getText().toString(), replyToId, courseId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommentItem>(activity) {
                    @Override
                    protected void onSuccess(CommentItem item) {
                        hideReplyBox();
                        commentInput.setText(null);

                        CommentItem.ChildItem child = new CommentItem.ChildItem();
                        child.setId(item.getId());
                        child.setNickname(item.getUser_nickname());
                        child.setContent(item.getContent());
                        child.setAvatar(item.getUser_avatar());

                        commentAdapter.get(replyPosition).getChild().add(0, child);
                        commentAdapter.notifyItemChanged(replyPosition);
                    }
                }));
    }

    private void sendComment() {
        // Same request as sendReply, here with replyToId 0. The new comment goes to the top of the
        // list with an empty child list, and commentTotal grows by one, e.g. 12 to 13, on both
        // labels.
        rxManager.add(ApiFactory.createService().postComment("moment", commentInput.getText().toString(), replyToId, courseId)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommentItem>(activity) {
                    @Override
                    protected void onSuccess(CommentItem item) {
                        hideReplyBox();
                        commentInput.setText(null);

                        CommentItem item_0 = new CommentItem();
                        item_0.setId(item.getId());
                        item_0.setNickname(item.getUser_nickname());
                        item_0.setContent(item.getContent());
                        item_0.setAvatar(item.getUser_avatar());
                        item_0.setCtime(item.getCtime());

                        //子评论列表
                        item_0.setChild(new ArrayList<>());
                        commentAdapter.addAt(0, item_0);

                        //更新总数
                        ++commentTotal;
                        dialogCommentCount.setText(commentTotal + getString(R.string.comment));
                        tvCommentCount.setText(String.valueOf(commentTotal));
                    }
                }));
    }

    /**
     * Does nothing when the box is already hidden. setFocusable(false) keeps the input from taking
     * focus again until a row tap or the tip re-enables it.
     */
    private void hideReplyBox() {
        if (replyLayout.getVisibility() == View.VISIBLE) {
            replyLayout.setVisibility(View.GONE);
            //关闭键盘
            commentInput.setFocusable(false);
            commentInput.clearFocus();
            KeyBordUtil.hideSoftKeyboard(commentInput);
        }
    }
}
