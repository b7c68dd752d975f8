/*
 * Runs a word-knowledge test by starting an exam on the server, loading its words and showing one
 * word at a time. Each word gets a know or don't-know answer, and at the end the exam is finished
 * and the done screen opens. startExam supplies the ids that loadItems, submitAnswer and endTest
 * all send, and items together with itemIndex track which word is on screen. The index moves
 * forward only after the server accepts an answer. The test ends on the last word, on five
 * don't-know answers in a row, or when the pause icon is tapped.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.base.MyBaseActivity;
import com.galvanex.sino.entity.fra0.ExamDoneBean;
import com.galvanex.sino.entity.fra0.ExamItemItem;
import com.galvanex.sino.entity.fra0.ExamStartResult;
import com.ma32767.common.basebean.CommonListResult;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.common.commonwidget.StatusBarUtils;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.custom.net.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestingActivity extends MyBaseActivity {

    @BindView(R.id.ll_test_word)
    LinearLayout ll_test_word;
    @BindView(R.id.tv_word)
    TextView tv_word;
    @BindView(R.id.btn_know)
    Button btn_know;
    @BindView(R.id.btn_unknow)
    Button btn_unknow;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_pause)
    ImageView iv_pause;

    /**
     * Static, so these ids are shared by all instances of the activity and keep the last values
     * set by startExam.
     */
    private static int examUserId, examId;
    protected Map<String, String> itemParams = new HashMap<>();
    /**
     * Reused for every answer; each put overwrites the previous answer's values.
     */
    private Map<String, String> answerParams = new HashMap<>();
    private List<ExamItemItem> items = new ArrayList<>();

    /**
     * Index of the word on screen; it equals items.size() once every word has been answered.
     */
    private int itemIndex = 0;
    /**
     * Count of consecutive don't-know answers; any know answer resets it to 0.
     */
    private int wrongStreak = 0;


    private void endTest() {
        HashMap<String, String> hashMap = new HashMap<>();
        ParamsUtils.put(hashMap, "exam_id", examId);
        ParamsUtils.put(hashMap, "exam_user_id", examUserId);
        // Sends both ids to finishExam. On success it opens TestDoneActivity with the word count
        // as a string under WORLD_COUNT and the remark under REMARK, then finishes this activity
        // so that going back skips the test.
        rxManager.add(
                ApiFactory.createService()
                        .finishExam(hashMap)
                        .compose(ResponseTransformer.responseTransformer(false))
                        .subscribe(new ProgressSubscriber<ExamDoneBean>(true, activity) {
                            @Override
                            protected void onSuccess(ExamDoneBean examDoneBean) {
                                Intent intent = new Intent();
                                intent.setClass(TestingActivity.this, TestDoneActivity.class);
                                intent.putExtra("WORLD_COUNT", examDoneBean.getWord() + "");
                                intent.putExtra("REMARK", examDoneBean.getRemark());
                                Log.e("test", "remark" + examDoneBean.getRemark());
                                Log.e("test", "world" + examDoneBean.getWord());
                                startActivity(intent);
                                finish();
                            }
                        })
        );
    }

    /**
     * Starts an exam, stores the ids it returns and then loads its items. submitAnswer and
     * endTest read these ids, so they are only meaningful after this succeeds.
     */
    private void startExam() {
        rxManager.add(
                ApiFactory.createService()
                        .startExamByType("2")
                        .compose(ResponseTransformer.responseTransformer(false))
                        .subscribe(new ProgressSubscriber<ExamStartResult>(activity) {
                            @Override
                            protected void onSuccess(ExamStartResult result) {
                                examId = result.getExam_id();
                                examUserId = result.getExam_user_id();
                                loadItems(result.getExam_id());
                            }
                        })
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_testing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        // On KitKat and older the status bar also gets the test background color.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.test_back));
        }
        // Know sends 1 and don't-know sends 0, and that value is stored as is_pass for the current
        // word.
        btn_know.setOnClickListener(v -> submitAnswer(1));
        btn_unknow.setOnClickListener(v -> submitAnswer(0));
        // Back closes the screen without the finish request, while the pause icon ends the test
        // through endTest.
        tv_back.setOnClickListener(v -> finish());
        iv_pause.setOnClickListener(v -> endTest());
        startExam();

    }

    private void submitAnswer(int answer) {
        // No words have loaded yet, either because loading is still running or because the server
        // returned an empty list.
        if (items == null || items.size() == 0) {
            Toast.makeText(this, "请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        // After the last word has been recorded, an answer only repeats the finish request.
        if (itemIndex >= items.size()) {
            endTest();
            return;
        }
        ParamsUtils.put(answerParams, "exam_user_id", examUserId);
        ParamsUtils.put(answerParams, "exam_id", examId);
        // item_id and word_id come from the word at itemIndex, which is the one currently on
        // screen.
        ParamsUtils.put(answerParams, "item_id", items.get(itemIndex).getId());
        ParamsUtils.put(answerParams, "is_pass", answer);
        ParamsUtils.put(answerParams, "word_id", items.get(itemIndex).getWord_id());
        rxManager.addWithFlag(
                false,
                ApiFactory.createService()
                        .recordExam(answerParams)
                        .compose(ResponseTransformer.responseTransformer(false))
                        .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                            @Override
                            protected void onSuccess(CommonResult commonResult) {
                                // The streak and index change only in the success callback, so a
                                // failed request leaves them as they were and the same word stays
                                // on screen for another answer.
                                if (answer == 0) {
                                    wrongStreak++;
                                } else wrongStreak = 0;
                                itemIndex++;
                                // With 3 words, the third accepted answer moves itemIndex to 3, so
                                // no new word is shown and the check below calls endTest.
                                if (itemIndex < items.size()) {
                                    tv_word.setText(items.get(itemIndex).getWord_title());
                                }
                                // The test ends on the fifth consecutive "unknown" or on the last
                                // word. The finish request is issued after this answer is recorded.
                                if (wrongStreak == 5 || itemIndex == items.size()) {
                                    endTest();
                                }
                            }
                        })
        );

    }

    private void loadItems(int id) {
        ParamsUtils.put(itemParams, "exam_id", id);
        // Items are requested once with a limit of 1000, and no further pages are loaded.
        ParamsUtils.put(itemParams, "limit", 1000);
        rxManager.add(
                ApiFactory.createService()
                        .getExamItems(itemParams, RetrofitClient.getCacheControlValue())
                        .compose(ResponseTransformer.responseTransformer(false))
                        .subscribe(new ProgressSubscriber<CommonListResult<ExamItemItem>>(true, activity) {
                            @Override
                            protected void onSuccess(CommonListResult<ExamItemItem> commonListResult) {
                                // An empty reply keeps the initial empty list, so every answer tap
                                // keeps showing the wait toast.
                                if (commonListResult.getList().size() == 0)
                                    return;
                                items = commonListResult.getList();
                                // The first word is shown here; submitAnswer shows later words as
                                // itemIndex advances.
                                tv_word.setText(items.get(0).getWord_title());
                            }
                        })
        );
    }
}
