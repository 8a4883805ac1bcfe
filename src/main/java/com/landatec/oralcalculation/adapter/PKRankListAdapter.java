/*
 * Renders the PK leaderboard, one row per ListDataBean in list order, with position 0 treated as
 * first place. onBindViewHolder first styles the row by rank. It then fills the sex icon, name,
 * age, displayed rank number and a circle-cropped avatar loaded by Glide. Four stat lines are
 * built as small HTML snippets. The adapter only reads the list it was given and handles no
 * clicks.
 */
package com.landatec.oralcalculation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.bean.PkRankListBean;
import com.landatec.oralcalculation.utils.DateUtils;

import java.util.List;

/**
 * pk排行榜适配器
 */
public class PKRankListAdapter extends RecyclerView.Adapter<PKRankListAdapter.ViewHolder> {

    Context context;
    List<PkRankListBean.ListDataBean> listData;

    public PKRankListAdapter(Context context, List<PkRankListBean.ListDataBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pk_rank_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PkRankListBean.ListDataBean bean = listData.get(position);
        // Positions 0, 1 and 2 each get their own badge image and background colour. Every later
        // row hides the badge with GONE and shares one background. Because each branch sets
        // visibility explicitly, a recycled top-three row loses its badge when rebound lower down.
        if (position == 0) {
            holder.imgIcon.setVisibility(View.VISIBLE);
            holder.imgIcon.setImageResource(R.mipmap.icon_rank_first);
            holder.rlBg.setBackgroundColor(Color.parseColor("#8187F5"));
        } else if (position == 1) {
            holder.imgIcon.setVisibility(View.VISIBLE);
            holder.imgIcon.setImageResource(R.mipmap.icon_rank_second);
            holder.rlBg.setBackgroundColor(Color.parseColor("#6D76ED"));
        } else if (position == 2) {
            holder.imgIcon.setVisibility(View.VISIBLE);
            holder.imgIcon.setImageResource(R.mipmap.icon_rank_third);
            holder.rlBg.setBackgroundColor(Color.parseColor("#6870F5"));
        } else {
            holder.imgIcon.setVisibility(View.GONE);
            holder.rlBg.setBackgroundColor(Color.parseColor("#5E64E0"));
        }

        // Only the gender string "0" selects the boy icon; every other value selects the girl
        // icon.
        if (bean.getGender().equals("0") ) {
            holder.imgSex.setImageResource(R.mipmap.icon_boy);
        } else {
            holder.imgSex.setImageResource(R.mipmap.icon_girl);
        }
        holder.tvUserName.setText(bean.getNickname());
        // The age comes from getBornDate through DateUtils.BirthdayToAge and gets 岁 appended.
        holder.tvAge.setText(DateUtils.BirthdayToAge(bean.getBornDate()) + "岁");
        // The shown rank is the position plus one, so the first row reads 1.
        holder.tvPosition.setText(String.valueOf(position + 1));

        //头像
        Glide.with(context).load(bean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imgAvatar);
        //击败
        holder.tvKillNum.setText(Html.fromHtml("击败 <font><big>"+bean.getDefeatAmount()+"</big></font> 人"));

        //赢
        holder.tvMsg.setText(Html.fromHtml("赢 <font><big>"+bean.getWin_times()+ "</big></big></font> 输 <font><big>"+bean.getLost_times()));

        //成绩
        holder.tvGrade.setText(Html.fromHtml("成绩 <font><big>"+bean.getThe_best_duration() + "</big></font> 秒"));

        //胜率
        holder.tvWin.setText(Html.fromHtml("胜率 <font><big>"+bean.getWin_rate() + "</big></font>"));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holds the twelve views of one ranking row; the constructor binds them through ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_icon)
        ImageView imgIcon;
        @Bind(R.id.img_avatar)
        ImageView imgAvatar;
        @Bind(R.id.tv_age)
        TextView tvAge;
        @Bind(R.id.ll_avatar)
        LinearLayout llAvatar;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_kill_num)
        TextView tvKillNum;
        @Bind(R.id.tv_msg)
        TextView tvMsg;
        @Bind(R.id.tv_grade)
        TextView tvGrade;
        @Bind(R.id.tv_win)
        TextView tvWin;
        @Bind(R.id.rl_bg)
        RelativeLayout rlBg;
        @Bind(R.id.img_sex)
        ImageView imgSex;
        @Bind(R.id.tv_position)
        TextView tvPosition;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
