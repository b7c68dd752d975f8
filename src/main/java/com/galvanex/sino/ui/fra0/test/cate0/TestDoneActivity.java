/*
 * Shows a finished test's result: the remark and word count passed as the "REMARK" and
 * "WORLD_COUNT" extras, under a fixed header title. Both the finish button and the header back
 * icon just close the screen.
 */
package com.galvanex.sino.ui.fra0.test.cate0;

import android.os.Build;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.galvanex.sino.R;
import com.galvanex.sino.base.MyBaseActivity;
import com.ma32767.common.commonwidget.StatusBarUtils;

public class TestDoneActivity extends MyBaseActivity {


    @BindView(R.id.btn_finish)
    Button btn_finish;

    @BindView(R.id.tv_word_count)
    TextView tv_word_count;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.iv_header_back)
    ImageView iv_header_back;
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_done;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTransparent(activity, true);
        // On KITKAT and older the status bar also gets the test_back color.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor( this, R.color.test_back));
        }
        btn_finish.setOnClickListener(view -> finish());

        String remark = getIntent().getStringExtra("REMARK");
        String wordcount = getIntent().getStringExtra("WORLD_COUNT");
        // The remark is set only when the extra is present; otherwise the layout's own text stays.
        if(remark!=null){
            tv_remark.setText(remark);
        }
        tv_word_count.setText(wordcount+"  字");
        iv_header_back.setOnClickListener(view -> finish());
        tv_header_title.setText("测试结果");
    }

}
