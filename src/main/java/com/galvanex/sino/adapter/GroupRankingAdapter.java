/*
 * Renders one group leaderboard row: the value text depends on rankingType, and the rank
 * decoration depends on the holder's index. setRankingType only stores the type and does not
 * notify, so rows already bound keep their old text until they are bound again.
 */
package com.galvanex.sino.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b;
import com.aspsine.irecyclerview.universaladapter.recyclerview.a;
import com.galvanex.sino.R;
import com.galvanex.sino.entity.fra3.GroupUserItem;

/**
 * 小组排行榜的adapter
 */
public class GroupRankingAdapter extends a<GroupUserItem> {

    //记录排行榜的类型，默认是积分
    private int rankingType = 0;//0,1,2 积分，每日学习，每周学习
    /**
     * A field reused across convert calls. If rankingType is outside 0 to 2, no case assigns it,
     * so the row shows the previous row's text, or null before any row has been bound.
     */
    private String valueText;//显示的数值

    public GroupRankingAdapter(Context context) {
        super(context, R.layout.adapter_group_ranking);
    }

    public void setRankingType(int rankingType) {
        this.rankingType = rankingType;
    }

    @Override
    public void convert(b holder, GroupUserItem item) {

        //默认为积分
        switch (rankingType) {
            case 0:
                // 显示积分
                valueText = String.valueOf(item.getPoint()).concat(mContext.getString(R.string.integral));
                break;
            case 1:
                // 每日学习,显示分钟
                valueText = String.valueOf(item.getDay_study_time() / 60).concat(mContext.getString(R.string.minute));
                break;
            case 2:
                // 每周学习，显示天
                valueText = String.valueOf(item.getWeek_study_count()).concat(mContext.getString(R.string.day));
                break;
        }

        holder.b(R.id.iv_avatar, item.getUser_avatar())
                .i(R.id.tv_nick, item.getUser_nickname())
                .i(R.id.tv_integral, valueText);

        //是否是前三名
        switch (holder.c()) {
            case 0:
                holder.c(R.id.iv, true)
                        .b(R.id.tv_ranking, true)
                        .c(R.id.iv, R.mipmap.top1);
                break;
            case 1:
                holder.c(R.id.iv, true)
                        .b(R.id.tv_ranking, true)
                        .c(R.id.iv, R.mipmap.top2);
                break;
            case 2:
                holder.c(R.id.iv, true)
                        .b(R.id.tv_ranking, true)
                        .c(R.id.iv, R.mipmap.top3);
                break;
            default:
                holder.b(R.id.iv, true)
                        .c(R.id.tv_ranking, true)
                        .i(R.id.tv_ranking, String.valueOf(holder.c() + 1));
        }

    }
}
