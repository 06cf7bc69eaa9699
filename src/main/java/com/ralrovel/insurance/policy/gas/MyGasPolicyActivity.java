/*
 * Shows the user's gas policies as a clickable list. onCreate binds the recycler view, attaches
 * the adapter and click handler, then asks MyPolicyPresenter to search with the usercode stored in
 * shared preferences. The presenter calls back into the loading, error and showGasData methods.
 * showGasData refills assuranceList, which both the adapter and the click handler read by
 * position, and tapping a row opens GasInsHasBuyActivity with that policy.
 */
package com.ralrovel.insurance.policy.gas;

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
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.ins.cover.gas.hasbuy.GasInsHasBuyActivity;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;
import com.ralrovel.insurance.policy.MyPolicyContract;
import com.ralrovel.insurance.policy.MyPolicyPresenter;
import com.ralrovel.insurance.util.DateUtil;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class MyGasPolicyActivity extends BaseActivity implements MyPolicyContract.View {
	@Bind(R.id.recycleview_house)
	RecyclerView recyclerView;

	/**
	 * Backing list for the adapter; it is only cleared and refilled, never replaced, so the
	 * adapter and click handler always read the same object.
	 */
	private List<RespPolicyItemApp> assuranceList = new ArrayList<>();
	private MyPolicyAdapter adapter;
	private MyPolicyContract.Presenter mPresenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// recyclerView is set only by this bind call, so it must run before the recycler view is
		// used below.
		ButterKnife.bind(this);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new MyPolicyAdapter();
		recyclerView.setAdapter(adapter);

		adapter.setmOnItemClickLitener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The position indexes the same list the tapped row was drawn from.
				RespPolicyItemApp assurance = assuranceList.get(position);
				Intent intent = new Intent(MyGasPolicyActivity.this, GasInsHasBuyActivity.class);
				// The policy travels under this key, so the receiving screen must use the same key
				// to read it back.
				intent.putExtra("gasinslistactivity.class", assurance);
				startActivity(intent);
			}
		});
		// The activity passes itself as both the view and the Context.
		mPresenter = new MyPolicyPresenter(this, this);
		mPresenter.searchAllGasPolicy(SharePreferencesHelper.getInstance(this).getString("usercode"));
	}

	@Override
	public int getLayout() {
		return R.layout.activity_mypolicy;
	}

	@Override
	public String getToolbarTitle() {
		return "我的订单";
	}

	@Override
	public void setPresenter(MyPolicyContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void showLoading(String message) {
		showProgressDialog(message);
	}

	@Override
	public void dismissLoading() {
		dismissProgressDialog();
	}

	@Override
	public void showError(String errorMessage, String detailMessage) {
		showSnackBar(recyclerView, errorMessage, detailMessage);
	}

	@Override
	public void showGasData(List<RespPolicyItemApp> assuranceList) {
		// The parameter shadows the field, hence this; the caller's items are copied into the
		// existing list instead of keeping the caller's reference.
		this.assuranceList.clear();
		this.assuranceList.addAll(assuranceList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showPenData(List<PenatesInfo> penates) {

	}

	/**
	 * Adapter drawing one item_gasins_info row per entry of assuranceList.
	 */
	class MyPolicyAdapter extends RecyclerView.Adapter<MyPolicyAdapter.MyPolicyViewHolder> {

		/**
		 * 定义接口，实现条目的点击事件，
		 */
		private OnItemClickListener mOnItemClickLitener;

		@Override
		public MyPolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			MyPolicyViewHolder viewHolder = new MyPolicyViewHolder(LayoutInflater.from(MyGasPolicyActivity.this).inflate(R.layout.item_gasins_info, parent, false));
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(final MyPolicyViewHolder holder, int position) {
			holder.name.setText(assuranceList.get(position).getUserName());
			holder.adress.setText(assuranceList.get(position).getGasUserAddress());
			holder.instype.setText(assuranceList.get(position).getInsrncCode());
			// Coverage period shown as begin date, the literal separator, then end date.
			holder.date.setText(assuranceList.get(position).getBeginDate() + " 至 " + assuranceList.get(position).getEndDate());
			holder.buydate.setText(DateUtil.getFormatTimeBymillisecond(assuranceList.get(position).getApplyDate()));
			holder.tv_baodanhao.setText(assuranceList.get(position).getPolicyNo());

			// The listener is read when a row is bound, so it has to be set before data arrives,
			// as onCreate does.
			if (mOnItemClickLitener != null) {
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reading the position at click time, not capturing the bind-time
						// position, keeps it right after rows move.
						int pos = holder.getLayoutPosition();
						mOnItemClickLitener.onItemClick(v, pos);
					}
				});
			}
		}

		@Override
		public int getItemViewType(int position) {
			return super.getItemViewType(position);
		}

		@Override
		public int getItemCount() {
			return assuranceList.size();
		}

		class MyPolicyViewHolder extends RecyclerView.ViewHolder {
			private TextView name;
			private TextView adress;
			private TextView date;
			private TextView instype;
			private TextView buydate;
			private TextView tv_baodanhao;

			public MyPolicyViewHolder(View itemView) {
				super(itemView);
				name = (TextView) itemView.findViewById(R.id.tv_name);
				adress = (TextView) itemView.findViewById(R.id.tv_adress);
				date = (TextView) itemView.findViewById(R.id.tv_date);
				instype = (TextView) itemView.findViewById(R.id.tv_instype);
				buydate = (TextView) itemView.findViewById(R.id.tv_buydate);
				tv_baodanhao = (TextView) itemView.findViewById(R.id.tv_baodanhao);
			}
		}

		public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
			this.mOnItemClickLitener = mOnItemClickLitener;
		}
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
}
