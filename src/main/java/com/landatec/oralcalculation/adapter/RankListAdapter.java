/*
 * Shows a ranked list of users in a RecyclerView, one row per entry in the list passed to the
 * constructor. onCreateViewHolder inflates the row layout, and the ViewHolder fills its widget
 * fields through ButterKnife. onBindViewHolder then writes the entry at the same position into
 * those widgets. The first three rows get a medal image and their own background colour, and later
 * rows show their 1-based rank as text.
 */
package com.landatec.oralcalculation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.bean.RankListBean;
import com.landatec.oralcalculation.utils.DateUtils;
import com.landatec.oralcalculation.utils.Tools;

import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.ViewHolder> {

    Context context;
    List<RankListBean.ListDataBean> dataList;

    public RankListAdapter(Context context, List<RankListBean.ListDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_rank_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are recycled, so every branch sets the visibility of both imgIcon and tvPosition
        // and the background colour. If a branch skipped one, a reused row would keep the previous
        // row's medal or rank.
        if (position==0){
            holder.imgIcon.setVisibility(View.VISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.imgIcon.setImageResource(R.mipmap.icon_rank_first);
            holder.itemView.setBackgroundColor(Color.parseColor("#8187F5"));
        }else if (position == 1){
            holder.imgIcon.setVisibility(View.VISIBLE);
            holder.tvPosition.setVisibility(View.GONE);

            holder.imgIcon.setImageResource(R.mipmap.icon_rank_second);
            holder.itemView.setBackgroundColor(Color.parseColor("#6D76ED"));
        }else if (position ==2){
            holder.imgIcon.setVisibility(View.VISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.imgIcon.setImageResource(R.mipmap.icon_rank_third);
            holder.itemView.setBackgroundColor(Color.parseColor("#6870F5"));
        }else {
            holder.imgIcon.setVisibility(View.GONE);
            holder.tvPosition.setVisibility(View.VISIBLE);
            // position counts from 0, so the row at position 4 shows rank "5".
            holder.tvPosition.setText(String.valueOf(position+1)+"");
            holder.itemView.setBackgroundColor(Color.parseColor("#5E64E0"));
        }
        // Glide loads the avatar asynchronously and crops it to a circle before placing it in the
        // view.
        Glide.with(context).load(dataList.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imgUserHead);
        holder.tvUserName.setText(dataList.get(position).getNickname());
        // The duration arrives as a string and is divided by 1000. For example, "12345" becomes
        // 12.345, which Tools.DecimalFormat then formats, and " 秒" is appended. A non-numeric
        // duration makes parseFloat throw.
        holder.tvTime.setText(Tools.DecimalFormat((Float.parseFloat(dataList.get(position).getDuration())/1000)) + " 秒");

        // The age comes from DateUtils.BirthdayToAge, with "岁" appended.
        holder.tvAge.setText(DateUtils.BirthdayToAge(dataList.get(position).getBornDate())+"岁");

        // Only the value "0" selects the boy icon, and every other value selects the girl icon. A
        // null gender throws here because equals is called on it.
        if ( dataList.get(position).getGender().equals("0") )
        {
            holder.imgSex.setImageResource(R.mipmap.icon_boy);//设置性别图标
        }
        else {
            holder.imgSex.setImageResource(R.mipmap.icon_girl);
        }
    }

    @Override
    public int getItemCount() {
        // The list's size is read on each call, so the row count follows the list as it currently
        // stands.
        return dataList.size();
    }

    /**
     * The fields are package-private so the binder in the same package can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.img_icon)
        ImageView imgIcon;
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.img_user_head)
        ImageView imgUserHead;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.img_sex)
        ImageView imgSex;
        @Bind(R.id.tv_age)
        TextView tvAge;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from this row view. This must happen in the constructor,
            // before onBindViewHolder reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
