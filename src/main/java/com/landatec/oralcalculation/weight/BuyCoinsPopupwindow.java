/*
 * A full-screen, focusable popup with a dimmed backdrop holds a RecyclerView of coin packages.
 * setData builds a CoinsListAdapter for the bean's config. The adapter's row click passes the
 * amount to the listener stored by setPriceClickListener and then dismisses the popup. The
 * listener is read when the click happens, so it may be set before or after setData.
 */
package com.landatec.oralcalculation.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.adapter.CoinsListAdapter;
import com.landatec.oralcalculation.bean.CoinListBean;

/**
 * Lists the coin packages for sale. Tapping one hands the amount CoinsListAdapter reports (the
 * price times 100) to the listener and closes the popup; a tap on the dimmed area closes it too.
 */
public class BuyCoinsPopupwindow extends PopupWindow {

    private Context mContext;
    private RecyclerView mRecyclerview;
    private onPriceSelectListener listener;

    public BuyCoinsPopupwindow(Context context) {
        super();
        this.mContext = context;
        // Inflated with no parent, so the popup itself sizes the content view through setWidth and
        // setHeight below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_buy_coins_popwindow, null);
        mRecyclerview = view.findViewById(R.id.mRecyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The root fills the screen, so a tap that lands outside the list reaches this listener
        // and closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable makes the popup take the back key and touches, and outside-touchable lets a
        // touch beyond its window dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // An ARGB colour with alpha 0xb0 of 0xff gives a mostly opaque black backdrop behind the
        // list.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.comment_popupwindow_anim);
    }

    public void setData(CoinListBean bean) {
        // Each call builds a new adapter and replaces the previous one, so the list shows only the
        // latest bean's packages.
        CoinsListAdapter adapter = new CoinsListAdapter(mContext, bean.getConfig());
        adapter.setOnItemClickListener(new CoinsListAdapter.onClickListener() {
            @Override
            public void click(int amount) {
                if (listener != null) {
                    // The listener is optional. With none set, a tap only closes the popup.
                    listener.priceSelected(amount);
                }
                dismiss();
            }
        });
        mRecyclerview.setAdapter(adapter);
    }

    public void setPriceClickListener(onPriceSelectListener listener) {
        this.listener = listener;
    }

    public interface onPriceSelectListener {
        void priceSelected(int coinsPrice);
    }
}
