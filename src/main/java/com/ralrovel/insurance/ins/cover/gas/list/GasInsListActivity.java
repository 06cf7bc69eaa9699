/*
 * Shows the gas insurance policies passed in by intent and lets the user open one or start a new
 * cover. onCreate reads the policy list and a house record from the intent, binds the views and
 * wires the RecyclerView to the inner adapter, which reads the activity's list directly. A row tap
 * passes its position to the click listener, which sends the matching policy to
 * GasInsHasBuyActivity under GASINS. A tap on cover sends the house record to GasInsActivity.
 */
package com.ralrovel.insurance.ins.cover.gas.list;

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
import com.ralrovel.insurance.ins.cover.gas.GasInsActivity;
import com.ralrovel.insurance.ins.cover.gas.hasbuy.GasInsHasBuyActivity;
import com.ralrovel.insurance.ins.house.HouseInfoActivity;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;
import com.ralrovel.insurance.util.DateUtil;

import java.util.ArrayList;

public class GasInsListActivity extends BaseActivity {

    /**
     * Inner adapter that keeps no copy of the data; it reads assuranceList on every bind and every
     * count.
     */
    private GasInsAdapter adapter;
    /**
     * Policies from the "houseinfo_gas" extra; their order fixes row positions and the index used
     * by the row click handler.
     */
    private ArrayList<RespPolicyItemApp> assuranceList;

    @Override
    public int getLayout() {
        return R.layout.activity_gasins_list;
    }

    @Bind(R.id.recycleview_house)
    RecyclerView recyclerView;
    @Bind(R.id.cover)
    TextView cover;
    /**
     * House record from the "gasinfo_house" extra, forwarded unchanged when cover is tapped.
     */
    private HouseInfo info;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before recyclerView and cover are used below, since it is what fills those
        // fields.
        ButterKnife.bind(this);
        assuranceList = getIntent().getParcelableArrayListExtra("houseinfo_gas");
        info = getIntent().getParcelableExtra("gasinfo_house");
        adapter = new GasInsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Set before the first layout pass binds any row; onBindViewHolder attaches a row click
        // handler only when this listener is already non-null.
        adapter.setmOnItemClickLitener(new HouseInfoActivity.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RespPolicyItemApp assurance = assuranceList.get(position);
                Intent intent = new Intent(GasInsListActivity.this, GasInsHasBuyActivity.class);
                intent.putExtra(GASINS, assurance);
                startActivity(intent);
            }
        });
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GasInsListActivity.this, GasInsActivity.class);
                intent.putExtra("houseinfo_gas", info);
                startActivity(intent);
            }
        });

    }

    /**
     * Intent extra key under which the selected policy reaches GasInsHasBuyActivity.
     */
    public static final String GASINS = "gasinslistactivity.class";

    @Override
    public String getToolbarTitle() {
        // Toolbar title meaning "policy history".
        return "历史保单";
    }

    class GasInsAdapter extends RecyclerView.Adapter<GasInsAdapter.GasInsViewHolder> {

        private HouseInfoActivity.OnItemClickListener mOnItemClickLitener;

        @Override
        public GasInsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GasInsViewHolder(LayoutInflater.from(GasInsListActivity.this).inflate(R.layout.item_gasins_info, parent, false));
        }

        @Override
        public void onBindViewHolder(final GasInsViewHolder holder, int position) {
            // Each row shows one policy: insured name, gas user address, insurance code, begin and
            // end dates joined by " 至 ", the apply date formatted from milliseconds, and the
            // policy number.
            holder.name.setText(assuranceList.get(position).getUserName());
            holder.adress.setText(assuranceList.get(position).getGasUserAddress());
            holder.instype.setText(assuranceList.get(position).getInsrncCode());
            holder.date.setText(assuranceList.get(position).getBeginDate() + " 至 " + assuranceList.get(position).getEndDate());
            holder.buydate.setText(DateUtil.getFormatTimeBymillisecond(assuranceList.get(position).getApplyDate()));
            holder.tv_baodanhao.setText(assuranceList.get(position).getPolicyNo());
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position when the click happens, not the one captured at bind
                        // time, so a row that has since moved still maps to the right list entry.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(v, pos);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Row count is the size of the list taken from the intent.
            return assuranceList.size();
        }

        public void setmOnItemClickLitener(HouseInfoActivity.OnItemClickListener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }


        class GasInsViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_baodanhao;
            /**
             * 被保险人
             */
            private TextView name;
            /**
             * 地址
             */
            private TextView adress;
            /**
             * 保险开始结束日期
             */
            private TextView date;
            /**
             * 保险方案
             */
            private TextView instype;
            /**
             * 购买日期
             */
            private TextView buydate;


            public GasInsViewHolder(View itemView) {
                super(itemView);
                tv_baodanhao = (TextView) itemView.findViewById(R.id.tv_baodanhao);
                name = (TextView) itemView.findViewById(R.id.tv_name);
                adress = (TextView) itemView.findViewById(R.id.tv_adress);
                date = (TextView) itemView.findViewById(R.id.tv_date);
                instype = (TextView) itemView.findViewById(R.id.tv_instype);
                buydate = (TextView) itemView.findViewById(R.id.tv_buydate);
            }
        }
    }

}
