/*
 * Shows the outcome of a finished exam, the paged list of that exam's answer records, and a share
 * action. The exam and user ids arrive as intent extras written by start. initView reads them
 * first and then starts the score request and the record list, both of which send those ids. The
 * loaded ExamDoneBean is kept in examResult, which the share action needs and which stays null
 * until the score request succeeds.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galvanex.sino.R;
import com.galvanex.sino.adapter.ExamRecordAdapter;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.entity.fra0.ExamDoneBean;
import com.galvanex.sino.entity.fra0.ExamRecordItem;
import com.ma32767.common.base.BaseActivity;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.commonutils.ActivityUtil;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.recordUtils.manager.AudioPlaybackManager;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.base.BaseShareActivity;
import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.RetrofitClient;
import com.ma32767.custom.net.ApiUrls;
import com.ma32767.custom.utils.LayoutManagerFactory;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 考试结果
 */

public class TestResultActivity extends BaseShareActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_test_result;
    }

    @BindView(R.id.tv_gradual)
    TextView tvGradual;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t_bar)
    Toolbar tBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.irv)
    IRecyclerView irv;

    private ExamDoneBean examResult;
    private ExamRecordAdapter recordAdapter;
    private LoadMoreHelper<ExamRecordItem> recordLoader;
    /**
     * Shared by every page request: exam_user_id and limit are written once, and min_id is
     * overwritten before each page.
     */
    private Map<String, String> requestParams = new HashMap<>();

    private int examId, examUserId;

    /**
     * The keys "id" and "id_0" must match what initViews reads back; a missing extra becomes 0
     * there.
     */
    public static void start(Context context, int examId, int examUserId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", examId);
        bundle.putInt("id_0", examUserId);
        BaseActivity.startActivityWithBundle(context, TestResultActivity.class, bundle);
    }

    private void showScore() {
        // Appending an empty string turns the score into text before it is shown.
        tvScore.setText(examResult.getScore() + "");
        tvTips.setText(examResult.getRemark());
    }

    private void initRecords() {
        recordAdapter = new ExamRecordAdapter(activity);
        irv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        irv.setAdapter(recordAdapter);
        ParamsUtils.put(requestParams, "exam_user_id", examUserId);
        ParamsUtils.put(requestParams, "limit", 10);
        // createRequest runs for every page and puts the adapter's current minimum id into min_id,
        // so each request carries the smallest id already held together with the limit of 10.
        recordLoader = new LoadMoreHelper<ExamRecordItem>(recordAdapter, irv, rxManager, activity) {
            @Override
            protected Observable<BaseRespose<CommonListResult<ExamRecordItem>>> createRequest() {
                ParamsUtils.put(requestParams, "min_id", recordAdapter.getPageBean().getMinId());
                return ApiFactory.createService().getExamRecords(requestParams, RetrofitClient.getCacheControlValue());
            }
        };
        irv.setOnLoadMoreListener(recordLoader);
        // reload fetches the first page; later pages come from the load-more listener set just
        // above.
        recordLoader.reload();
    }

    private void initViews() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        examId = getIntent().getIntExtra("id", 0);
        examUserId = getIntent().getIntExtra("id_0", 0);
        tvTitle.setText(R.string.test_result);
        tBar.getMenu().add(R.string.share)
                .setIcon(R.mipmap.share_white)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    // The score has not arrived yet, so there is nothing to share; returning false
                    // leaves the tap unhandled.
                    if (examResult == null) {
                        return false;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    ParamsUtils.put(map, "type", "exam_user");
                    ParamsUtils.put(map, "tid", examUserId);
                    // The share text fills its three placeholders with the user's nickname, the
                    // score and the exam name. The link is the fixed base URL for the current host
                    // followed by /h5/exam/user/ and the exam-user id, so id 42 ends in
                    // /h5/exam/user/42.
                    shareAndRequest(map, examResult.getExam_name(),
                            String.format("快来看！%s同学在示例书院中以%s分的成绩完成了%s",
                                    UserSession.getUserData().getNickname(), examResult.getScore(), examResult.getExam_name()),
                            null,
                            ApiUrls.getFixedBaseUrl(ApiHost.getHost()).concat("/h5/exam/user/").concat(String.valueOf(examUserId))
                            );
                    return false;
                });
        tBar.setNavigationOnClickListener(v -> ActivityUtil.finish(activity));
    }

    @Override
    public void initView() {
        // initViews must run first because it loads examId and examUserId from the intent, and
        // loadResult and initRecords put those ids into their requests.
        initViews();
        loadResult();
        initRecords();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared audio playback manager before the base class tears down the
        // activity.
        AudioPlaybackManager.release();
        super.onDestroy();
    }

    private void loadResult() {
        HashMap<String, String> params = new HashMap<>();
        ParamsUtils.put(params, "exam_id", examId);
        ParamsUtils.put(params, "exam_user_id", examUserId);
        // finishExam is called with both ids; on success the bean is stored and its score and
        // remark are shown.
        rxManager.add(ApiFactory.createService().finishExam(params)
                .compose(ResponseTransformer.responseTransformer(false))
                .subscribe(new ProgressSubscriber<ExamDoneBean>(true, activity) {
                    @Override
                    protected void onSuccess(ExamDoneBean bean) {
                        examResult = bean;
                        showScore();
                    }
                }));
    }
}
