/*
 * Shows the locally stored records in a list, or an empty-state image when there are none.
 * getRecord reads them through SPUtils.getLocalRecord; it runs from loadData and again on each
 * onResume so that changes made elsewhere show up. The adapter is created on the first load and
 * refreshed on later ones. Tapping an item opens a reused detail dialog with that record. The
 * delete icon asks for confirmation, overwrites the stored "LocalRecordBean" value and reloads.
 */
package com.landatec.oralcalculation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landatec.oralcalculation.Interface.OnItemClickListener;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.adapter.LocalRecordAdapter;
import com.landatec.oralcalculation.base.BaseFragment;
import com.landatec.oralcalculation.utils.SPUtils;
import com.landatec.oralcalculation.utils.SoundPlayer;
import com.landatec.oralcalculation.weight.IosAlertDialog;
import com.landatec.oralcalculation.weight.LocalRecordDetailDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */
public class RecordFragment extends BaseFragment {


    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.img_record_no)
    ImageView imgRecordNo;
    @Bind(R.id.img_delete)
    ImageView imgDelete;

    private LocalRecordAdapter localRecordAdapter;
    /**
     * The click listener reads records from this field by position, so it must always refer to the
     * list the adapter was last given.
     */
    private List<String> localRecord = new ArrayList<>();

    private SoundPlayer soundPlayer;
    private LocalRecordDetailDialog localRecordDetailDialog;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_record, null);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);


        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void initListener() {
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundPlayer is assigned in loadData, which must run before this listener is
                // tapped.
                soundPlayer.btnClick();
                showDialog();

            }
        });
    }

    @Override
    public void loadData() {
        getRecord();

        soundPlayer = SoundPlayer.getInstance(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records that were saved while another screen was in
        // front.
        getRecord();
    }

    private void getRecord() {
        // The field is replaced with a fresh list on every call; visibility is decided from this
        // first read.
        localRecord = SPUtils.getLocalRecord(getActivity());
        if (localRecord.size() > 0) {
            mRecyclerview.setVisibility(View.VISIBLE);
            imgRecordNo.setVisibility(View.GONE);
        } else {
            mRecyclerview.setVisibility(View.GONE);
            imgRecordNo.setVisibility(View.VISIBLE);
        }
        // The first call creates the adapter on the new list and attaches it; later calls refresh
        // the adapter that already exists.
        if (localRecordAdapter == null) {
            localRecordAdapter = new LocalRecordAdapter(getActivity(), localRecord);
            localRecordAdapter.setonItemclickListener(new OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // The detail dialog is built on the first tap and then reused, and setData is
                    // called before each show so the dialog displays the tapped record.
                    if (localRecordDetailDialog == null) {
                        localRecordDetailDialog = new LocalRecordDetailDialog(getActivity());
                        localRecordDetailDialog.setData(localRecord.get(position));
                        localRecordDetailDialog.show();
                    } else {
                        localRecordDetailDialog.setData(localRecord.get(position));
                        localRecordDetailDialog.show();
                    }


                }
            });
            mRecyclerview.setAdapter(localRecordAdapter);
        } else {
            // The list is cleared and filled from a second read, then given to the adapter with
            // setData so the adapter and the field share one list again.
            localRecord.clear();
            localRecord.addAll(SPUtils.getLocalRecord(getActivity()));
            localRecordAdapter.setData(localRecord);
            localRecordAdapter.notifyDataSetChanged();
        }
    }


    private void showDialog() {
        // The title is left empty. The Cancel button's listener does nothing, so the dialog just
        // closes.
        new IosAlertDialog(getActivity()).builder().setTitle("")
                .setMsg("是否清除记录?")
                .setNegativeButton("取消", R.color.action_sheet_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored value under the "LocalRecordBean" key is overwritten, and
                        // getRecord then re-reads it to refresh both the list and the empty-state
                        // image.
                        SPUtils.setParam(getActivity(), "LocalRecordBean", "");
                        getRecord();
                    }
                }).show();
    }

}
