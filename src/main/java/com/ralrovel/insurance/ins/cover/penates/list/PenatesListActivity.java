/*
 * Lists the home-contents policies already bought for one house and opens a detail screen for the
 * tapped one. onCreate reads the policy list and the house from the launching intent, using the
 * keys HouseInfoActivity writes, and the inner adapter renders rows straight from the activity's
 * list field. A tap travels from the row view through the adapter's listener back to the activity,
 * which starts PenatesHasBuyActivity with the chosen policy and the house.
 */
package com.ralrovel.insurance.ins.cover.penates.list;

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
import com.ralrovel.insurance.ins.cover.penates.PenatesHasBuyActivity;
import com.ralrovel.insurance.ins.house.HouseInfoActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PenatesListActivity extends BaseActivity{

    /**
     * Extra keys under which the chosen policy and its house are sent on to the detail screen.
     */
    public static final String HOUSEINFO = "houseinfo";
    public static final String PENATES = "penates_list";

    @Bind(R.id.recycleview_house)
    RecyclerView recyclerView;
    @Bind(R.id.cover)
    TextView cover;

    private PenatesAdapter adapter;
    private HouseInfo info;
    private List<PenatesInfo> penatesInfoList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of recyclerView or cover, which stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        // Read from the same keys HouseInfoActivity.jump2Penates writes; that path starts this
        // screen only with a non-empty list, and getItemCount needs the list to be non-null.
        penatesInfoList = getIntent().getParcelableArrayListExtra(HouseInfoActivity.PENATESINFO);
        info = getIntent().getParcelableExtra(HouseInfoActivity.PENINFO_HOUSE);
        adapter = new PenatesAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The listener is set before the first layout pass binds any row, so every row gets a
        // click handler; onBindViewHolder adds no handler while the listener is still null.
        adapter.setmOnItemClickLitener(new HouseInfoActivity.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PenatesInfo penatesInfo = penatesInfoList.get(position);
                Intent intent = new Intent(PenatesListActivity.this, PenatesHasBuyActivity.class);
                intent.putExtra(PENATES, penatesInfo);
                intent.putExtra(HOUSEINFO, info);
                startActivity(intent);
            }
        });

        // The layout's cover view is not used on this screen, so it is hidden.
        cover.setVisibility(View.GONE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_gasins_list;
    }

    @Override
    public String getToolbarTitle() {
        return "历史保单";
    }

    /**
     * Reads the activity's penatesInfoList field directly, so the row count and contents follow
     * that field.
     */
    class PenatesAdapter extends RecyclerView.Adapter<PenatesAdapter.PenatesViewHolder>{

        private HouseInfoActivity.OnItemClickListener mOnItemClickLitener;

        @Override
        public PenatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PenatesViewHolder viewHolder = new PenatesViewHolder(LayoutInflater.from(PenatesListActivity.this)
                    .inflate(R.layout.item_gasins_info, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(PenatesViewHolder holder, int position) {
            PenatesInfo info = penatesInfoList.get(position);
            holder.name.setText(info.getName());
            holder.adress.setText(info.getYaddress());
            holder.instype.setText(info.getPcontent());
            holder.date.setText(info.getYstadat() + " 至 " + info.getYenddat());
            holder.tv_baodanhao.setText(info.getPolicyno());

            // Purchase date and time arrive as two strings, both in yyyy-MM-dd HH:mm:ss form. Only
            // the date part of getSdatum and the time part of getSuzeit are kept, joined by a
            // space. If either fails to parse, buydate keeps whatever text the view held before.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss",Locale.CHINA);
            try {
                String dateTemp = sdfDay.format(sdf.parse(info.getSdatum()));
                String timeTemp = sdfTime.format(sdf.parse(info.getSuzeit()));
                holder.buydate.setText(dateTemp + " " + timeTemp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(mOnItemClickLitener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at click time, so the index follows the
                        // holder's current place rather than the position it was bound at.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(v, pos);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return penatesInfoList.size();
        }

        public void setmOnItemClickLitener(HouseInfoActivity.OnItemClickListener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        class PenatesViewHolder extends RecyclerView.ViewHolder{

            private TextView name;
            private TextView adress;
            private TextView date;
            private TextView instype;
            private TextView buydate;
            private TextView tv_baodanhao;

            public PenatesViewHolder(View itemView) {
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
