/*
 * A confirmation dialog for buying one course with coins. showDialog stores the course id and
 * name, then shows the dialog. initView puts the name into the tip text. The ok button sends an
 * order request; when it succeeds, the listener is told and the dialog closes. The isShowing flag,
 * cleared in onDestroy, keeps a second showDialog call from stacking another copy while this one
 * is alive.
 */
package com.galvanex.sino.ui.fra0.course.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvanex.sino.R;
import com.galvanex.sino.base.BaseFragment;
import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.ui.fra3.allMy.MyAccountActivity;
import com.ma32767.common.basebean.CommonResult;
import com.ma32767.common.rx.ProgressSubscriber;
import com.ma32767.common.rx.ResponseTransformer;
import com.ma32767.custom.utils.GradientDrawableFactory;
import com.ma32767.custom.utils.ViewHelper;

public class BuyCourseDialog extends BaseFragment {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.line)
    LinearLayout line;

    private OnPurchaseListener purchaseListener;
    private String courseName;
    private int courseId;
    /**
     * Set in showDialog and cleared only in onDestroy, so repeat showDialog calls on the same
     * instance do nothing until the fragment is destroyed.
     */
    private boolean isShowing;

    private void purchaseCourse() {
        // The order is built from the courseId stored by showDialog. rxManager keeps the
        // subscription with the fragment's other requests.
        rxManager.add(ApiFactory.createService().createCoinOrder("course", courseId, 1)
                .compose(ResponseTransformer.responseTransformer())
                .subscribe(new ProgressSubscriber<CommonResult>(activity) {
                    @Override
                    protected void onSuccess(CommonResult result) {
                        // The listener is told before the dialog closes, and it is called with no
                        // null check, so setOnPurchaseListener must run before the user can
                        // confirm.
                        purchaseListener.onPurchased();
                        BuyCourseDialog.this.dismiss();
                    }

                    @Override
                    protected void showToastWithImage(String msg, String code, String image) {
                        super.showToastWithImage(msg, code, image);
                        // not enough balance: open the account page
                        if ("1".equals(code)) {
                            MyAccountActivity.start(activity, 2);
                        }
                    }
                }));
    }

    public static BuyCourseDialog newInstance() {
        return new BuyCourseDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowing = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_course;
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                purchaseCourse();
                break;
        }
    }

    public void setOnPurchaseListener(OnPurchaseListener listener) {
        purchaseListener = listener;
    }

    public interface OnPurchaseListener {
        void onPurchased();
    }

    @Override
    protected void initView() {
        // Outside taps are ignored, so the close button, the cancel button and a successful
        // purchase are the ways the dialog's own code closes it.
        getDialog().setCanceledOnTouchOutside(false);
        // courseName is only filled by showDialog, so the dialog must be opened through that
        // method or the tip has no name.
        ViewHelper.setHtmlText(tvTips, getString(R.string.tips_15, courseName));
        line.setBackground(GradientDrawableFactory.createBottomRoundedDrawable(getContext(), R.color.bg_01));
    }

    /**
     * Id and name are stored before show() so they are in place when initView runs on view
     * creation.
     */
    public void showDialog(FragmentManager fm, int courseId, String courseName) {
        if (isShowing) {
            return;
        }
        isShowing = true;
        this.courseId = courseId;
        this.courseName = courseName;
        show(fm, "BuyCourseDialog");
    }
}
