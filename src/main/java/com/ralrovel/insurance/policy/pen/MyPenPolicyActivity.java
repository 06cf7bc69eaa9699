/*
 * Shows the user's penates policies as a clickable list. onCreate binds the recycler view, wires
 * the adapter and a click handler that opens PenatesHasBuyActivity for the tapped policy, then
 * asks MyPolicyPresenter to run the penates search with the usercode stored in shared preferences.
 * When the presenter calls showPenData, the field penatesInfos is pointed at the returned list.
 * The adapter and the click handler both read rows from whatever list that field holds at the
 * time.
 */
package com.ralrovel.insurance.policy.pen;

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
import com.ralrovel.insurance.ins.cover.penates.PenatesHasBuyActivity;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;
import com.ralrovel.insurance.policy.MyPolicyContract;
import com.ralrovel.insurance.policy.MyPolicyPresenter;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyPenPolicyActivity extends BaseActivity implements MyPolicyContract.View {
	@Bind(R.id.recycleview_house)
	RecyclerView recyclerView;
	private SimpleDateFormat dayFormat;
	private SimpleDateFormat timeFormat;

	/**
	 * Starts empty so getItemCount returns 0 until data arrives; showPenData replaces this
	 * reference rather than copying into it.
	 */
	private List<PenatesInfo> penatesInfos = new ArrayList<>();
	private MyPolicyAdapter adapter;
	private MyPolicyContract.Presenter mPresenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before recyclerView is used, since only this call sets it.
		ButterKnife.bind(this);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new MyPolicyAdapter();
		recyclerView.setAdapter(adapter);

		adapter.setmOnItemClickLitener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				PenatesInfo info = penatesInfos.get(position);
				Intent i = new Intent(MyPenPolicyActivity.this, PenatesHasBuyActivity.class);
				// The tapped PenatesInfo travels under this key for the next screen to read back.
				i.putExtra("penates_list", info);
				startActivity(i);
			}
		});
		mPresenter = new MyPolicyPresenter(this, this);
		// The user code is read from shared preferences under the usercode key.
		mPresenter.searchAllPenPolicy(SharePreferencesHelper.getInstance(this).getString("usercode"));
		dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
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

	}

	@Override
	public void showPenData(List<PenatesInfo> penates) {
		// Swaps in the presenter's list itself; the adapter reads the field on every call, so
		// notifying is enough to redraw. The presenter only calls this with non-null data, so
		// getItemCount can rely on the field not being null.
		this.penatesInfos = penates;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Uses the same row layout as the gas screen, bound to penates fields.
	 */
	class MyPolicyAdapter extends RecyclerView.Adapter<MyPolicyAdapter.MyPolicyViewHolder> {

		/**
		 * 定义接口，实现条目的点击事件，
		 */
		private OnItemClickListener mOnItemClickLitener;

		@Override
		public MyPolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			MyPolicyViewHolder viewHolder = new MyPolicyViewHolder(LayoutInflater.from(MyPenPolicyActivity.this).inflate(R.layout.item_gasins_info, parent, false));
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(final MyPolicyViewHolder holder, int position) {
			holder.adress.setText(penatesInfos.get(position).getAddress());
			holder.name.setText(penatesInfos.get(position).getName());
			holder.instype.setText(penatesInfos.get(position).getPcontent());
			// Coverage period from start to end, joined by the literal separator.
			holder.date.setText(penatesInfos.get(position).getYstadat() + " 至 " + penatesInfos.get(position).getYenddat());
			// Purchase time joins characters 0 to 9 of getSdatum with characters 11 to 18 of
			// getSuzeit; for strings shaped yyyy-MM-dd HH:mm:ss that is the date of one and the
			// clock time of the other. getSdatum needs at least 10 characters and getSuzeit at
			// least 19, or substring throws StringIndexOutOfBoundsException.
			holder.buydate.setText(penatesInfos.get(position).getSdatum().substring(0, 10) + " " +
					penatesInfos.get(position).getSuzeit().substring(11, 19));
			holder.tv_baodanhao.setText(penatesInfos.get(position).getPolicyno());

			// The listener is checked at bind time; onCreate sets it before any data is shown.
			if (mOnItemClickLitener != null) {
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position is read at click time so it matches the row's current place
						// in the list.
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
			return penatesInfos.size();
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
