/*
 * Shows the choices of one question and grades taps on them. Only the two-argument constructor
 * builds the tap handler. A correct pick, or a reset signal from AnswerFeedback, collapses the
 * list to the correct choice. A first wrong pick is marked and reported through
 * showFeedback(false). A second wrong pick removes the handler and calls onWrongLimitReached.
 * convert picks each choice's color, icon and background and records correctPosition, which
 * showCorrectAnswer later reads. setChoices resets all of this for the next question.
 */
package com.galvanex.sino.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.aspsine.irecyclerview.universaladapter.recyclerview.g_2;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra0.LessonItem;
import com.galvanex.sino.helper.AnswerFeedback;
import com.ma32767.custom.utils.GradientDrawableFactory;

import java.util.List;

public class LessonChoiceAdapter extends a<LessonItem.ChoiceListItem> {

    private AnswerFeedback resetNotifier;
    /**
     * Kept so that setChoices can reinstall it after reaching the wrong limit has cleared it.
     */
    private g_2<LessonItem.ChoiceListItem> itemClickListener;
    private int wrongCount;
    private ChoiceListener listener;

    /**
     * Field initializers run after the superclass constructor, so these read mContext as that
     * constructor left it.
     */
    private GradientDrawable correctBackground = GradientDrawableFactory.createSolidRadius8(mContext, R.color.bg_app_1);//正确答案的背景
    private GradientDrawable errorBackground = GradientDrawableFactory.createSolidRadius8(mContext, R.color.bg_app_0);//错误答案的背景
    private GradientDrawable defaultBackground = GradientDrawableFactory.createSolidRadius8(mContext, R.color.bg_01);//默认的背景

    /**
     * Index into mDatas of the choice whose getIs_answer() is 1, taken from holder.c() during
     * binding. If several choices are marked as the answer, the last one bound wins. Before any
     * binding it is 0, the value setChoices sets.
     */
    private int correctPosition;

    /**
     * Throws if mDatas is empty. Afterwards the list holds only that one selected choice, so later
     * binds and taps see nothing else.
     */
    private void showCorrectAnswer() {
        LessonItem.ChoiceListItem item = mDatas.get(correctPosition);
        item.setSelected(true);

        mDatas.clear();
        mDatas.add(item);
        notifyDataSetChanged();
    }

    public LessonChoiceAdapter(Context context) {
        super(context, R.layout.adapter_select_question);

        isIrv = false;
    }

    public void setChoiceListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the selected flags on the passed items themselves. Reinstalling itemClickListener
     * undoes its removal at the wrong limit; with the one-argument constructor that field is null.
     */
    public void setChoices(List<LessonItem.ChoiceListItem> lists) {
        wrongCount = 0;
        correctPosition = 0;
        setOnItemClickListener(itemClickListener);
        for (LessonItem.ChoiceListItem item : lists) {
            item.setSelected(false);
        }

        replaceAll(lists);
    }

    public LessonChoiceAdapter(Context context, AnswerFeedback resetNotifier) {
        this(context);
        this.resetNotifier = resetNotifier;
        this.resetNotifier.setListener(() -> {
            showCorrectAnswer();
        });
        setOnItemClickListener(itemClickListener = new g_2<LessonItem.ChoiceListItem>() {
            @Override
            public void b(ViewGroup parent, View view, LessonItem.ChoiceListItem item, int position) {
                // Skipping already-selected choices keeps a repeat tap on the same wrong answer
                // from counting again.
                if (!item.isSelected()) {
                    item.setSelected(true);
                    if (item.getIs_answer() == 1) {

                        showCorrectAnswer();
                        if (listener != null) listener.onAnswerCorrect(position);
                    } else {
                        wrongCount++;
                        // Example: tapping A (wrong) gives 1, so A is redrawn and feedback is
                        // shown. Tapping C (wrong) next gives 2, which ends answering.
                        if (wrongCount < 2) {
                            notifyDataSetChanged();
                            resetNotifier.showFeedback(false);
                        } else {
                            setOnItemClickListener(null);
                            notifyDataSetChanged();

                            if (listener != null) listener.onWrongLimitReached(position);
                        }
                    }
                }
            }

            @Override
            public boolean a(ViewGroup parent, View view, LessonItem.ChoiceListItem item, int position) {
                return false;
            }
        });
    }

    @Override
    public void convert(b holder, LessonItem.ChoiceListItem item) {
        GradientDrawable lineBackground;
        int colorId, resId = 0;
        // Unselected choices keep resId 0 and use font_1 with the default background.
        if (item.isSelected()) {
            if (item.getIs_answer() == 1) {
                colorId = R.color.skin_main_color;
                resId = R.mipmap.correct;
                lineBackground = correctBackground;
                correctPosition = holder.c();
            } else {
                resId = R.mipmap.error;
                colorId = R.color.font_app_0;
                lineBackground = errorBackground;
            }
        } else {
            colorId = R.color.font_1;
            lineBackground = defaultBackground;

            if (item.getIs_answer() == 1)
                correctPosition = holder.c();
        }

        holder.i(R.id.tv_title, item.getTitle())
                .f(R.id.tv_title, colorId)
                .c(R.id.iv_icon, resId)
                .a(R.id.line, lineBackground);
    }


    public interface ChoiceListener {
        void onAnswerCorrect(int position);

        void onWrongLimitReached(int position);
    }
}
