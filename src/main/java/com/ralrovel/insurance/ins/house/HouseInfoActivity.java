/*
 * Shows the user's houses. On a tap it asks the presenter which policies that house already has,
 * then opens either a policy list or a new-purchase screen. The intent action picks the insurance
 * kind, gas or home-contents. The tapped house is kept in a field between the tap and the
 * presenter's asynchronous callback, and jump2GasIns or jump2Penates pass it on together with any
 * policies found.
 */
package com.ralrovel.insurance.ins.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.ins.cover.gas.GasInsActivity;
import com.ralrovel.insurance.ins.cover.gas.list.GasInsListActivity;
import com.ralrovel.insurance.ins.cover.penates.PenatesActivity;
import com.ralrovel.insurance.ins.cover.penates.list.PenatesListActivity;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;

import java.util.ArrayList;
import java.util.List;

public class HouseInfoActivity extends BaseActivity implements HouseInfoContract.View{

    public static final String GASINFO = "houseinfo_gas";
    public static final String PENATESINFO = "houseinfo_penate";
    public static final String GASINFO_HOUSE = "gasinfo_house";
    /**
     * Same string as GASINFO_HOUSE, so both list screens read the house under one key. PENATESINFO
     * carries the policy list to the list screen, but carries the house itself to PenatesActivity.
     */
    public static final String PENINFO_HOUSE = GASINFO_HOUSE;

    private HouseInfoPresenter mPresenter;
    @Bind(R.id.recycleview_house)
    RecyclerView recyclerView;

    private List<HouseInfo> data;
    private String action;

    private HouseAdapter adapter;

    private HouseInfo info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mPresenter = new HouseInfoPresenter(this, this);
        // The house list comes from the launching intent under houseinfolist; the adapter reads
        // this field, so it must be non-null.
        data = getIntent().getParcelableArrayListExtra("houseinfolist");
        // The caller must set an action, since onItemClick calls equals on it; any value other
        // than gasins or penatesins makes a tap do nothing.
        action = getIntent().getAction();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HouseAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setmOnItemClickLitener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stored before the query so jump2GasIns or jump2Penates can attach this house
                // when the response arrives; a second tap before then replaces it.
                info = data.get(position);
                if(action.equals("gasins")) {
                    // Both insurance kinds query by the house's gas code.
                    mPresenter.getGasInsList(info.getGasCode());
                } else if (action.equals("penatesins")){
                    mPresenter.getPenatesList(info.getGasCode());
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_houseinfo;
    }

    @Override
    public String getToolbarTitle() {
        return "房产信息";
    }

    /**
     * Left empty: the presenter's constructor calls this, and the activity already holds the
     * presenter in mPresenter.
     */
    @Override
    public void setPresenter(HouseInfoContract.Presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showError(String error, String detail) {
        showSnackBar(recyclerView, error, detail);
    }

    @Override
    public void jump2GasIns(List<RespPolicyItemApp> list) {
        // A non-empty list opens GasInsListActivity with the house and its policies. A null or
        // empty one, which the presenter sends as null, opens GasInsActivity to buy cover for the
        // house. The list is copied into an ArrayList because putParcelableArrayListExtra accepts
        // only that type.
        Intent intent = null;
        if(list !=null && list.size() != 0) {
            intent = new Intent(this, GasInsListActivity.class);
            ArrayList<RespPolicyItemApp> assuranceArrayList = new ArrayList<>();
            assuranceArrayList.addAll(list);
            intent.putExtra(PENINFO_HOUSE, info);
            intent.putParcelableArrayListExtra(GASINFO, assuranceArrayList);
        } else {
            intent = new Intent(this, GasInsActivity.class);
            intent.putExtra(GASINFO, info);
        }

        startActivity(intent);
    }

    @Override
    public void jump2Penates(List<PenatesInfo> penatesInfoList) {
        // Same split as jump2GasIns: existing policies open PenatesListActivity, and none opens
        // PenatesActivity with the house under PENATESINFO.
        Intent intent = null;
        if(penatesInfoList != null && penatesInfoList.size() != 0) {
            intent = new Intent(this, PenatesListActivity.class);
            ArrayList<PenatesInfo> penatesArrayList = new ArrayList<>();
            penatesArrayList.addAll(penatesInfoList);
            intent.putExtra(PENINFO_HOUSE, info);
            intent.putParcelableArrayListExtra(PENATESINFO, penatesArrayList);
        } else {
            intent = new Intent(this, PenatesActivity.class);
            intent.putExtra(PENATESINFO, info);
        }
        startActivity(intent);
    }

    /**
     * Reads the activity's data field. Its click handling works like PenatesListActivity's
     * adapter, resolving the row's layout position when tapped.
     */
    class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.HouseViewHolder>{

        private OnItemClickListener mOnItemClickLitener;

        @Override
        public HouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            HouseViewHolder viewHolder = new HouseViewHolder(LayoutInflater.from(HouseInfoActivity.this)
                    .inflate(R.layout.item_houseinfo, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(HouseViewHolder holder, int position) {
            holder.adress.setText(data.get(position).getAddress());
            holder.name.setText(data.get(position).getName_last());
            // The ID type label is followed by a full-width colon before the number.
            holder.idType.setText(data.get(position).getIdype()+"：");
            holder.idNum.setText(data.get(position).getIdnumber());

            if(mOnItemClickLitener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(v, pos);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        class HouseViewHolder extends RecyclerView.ViewHolder{

            private TextView name;
            private TextView adress;
            private TextView idType;
            private TextView idNum;

            public HouseViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.tv_name);
                adress = (TextView) itemView.findViewById(R.id.tv_adress);
                idType = (TextView) itemView.findViewById(R.id.tv_type);
                idNum = (TextView) itemView.findViewById(R.id.tv_idnum);
            }
        }
    }

    /**
     * Click callback shared by this adapter and PenatesListActivity's adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
