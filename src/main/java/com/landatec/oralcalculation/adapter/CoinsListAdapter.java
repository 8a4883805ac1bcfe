/*
 * Shows purchasable coin packages in a RecyclerView, one row per ConfigBean in list order. Each
 * row is inflated from item_coins_list, and ButterKnife attaches its two TextViews when the
 * ViewHolder is built. onBindViewHolder fills them from the bean and forwards a tap to the
 * listener stored by setOnItemClickListener. The click handler calls that listener directly, so it
 * is set before rows can be tapped.
 */
package com.landatec.oralcalculation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.bean.CoinListBean;

import java.util.List;

public class CoinsListAdapter extends RecyclerView.Adapter<CoinsListAdapter.ViewHolder> {

    Context mContext;
    List<CoinListBean.ConfigBean> configList;

    public CoinsListAdapter(Context mContext, List<CoinListBean.ConfigBean> configList) {
        this.mContext = mContext;
        this.configList = configList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coins_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The coin count gets the suffix " PK币" and the price gets the prefix "¥ ", so a bean with
        // 100 coins and money 6 shows "100 PK币" and "¥ 6".
        holder.tvCoins.setText(configList.get(position).getCoins() + " PK币");
        holder.tvPrice.setText("¥ " + configList.get(position).getMoney());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount passed to the listener is the row's money times 100, so a row priced
                // 6 reports 600.
                onClickListener.click(configList.get(position).getMoney()*100);
            }
        });
    }

    @Override
    public int getItemCount() {
        return configList.size();
    }

    /**
     * Only one listener is kept, and each setOnItemClickListener call replaces the previous one.
     */
    onClickListener onClickListener;

    public void setOnItemClickListener(CoinsListAdapter.onClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Receives the tapped row's money, already multiplied by 100.
     */
    public interface onClickListener {
        void click(int amount);
    }

    /**
     * Holds the two TextViews of one row; the constructor binds them through ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_coins)
        TextView tvCoins;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
