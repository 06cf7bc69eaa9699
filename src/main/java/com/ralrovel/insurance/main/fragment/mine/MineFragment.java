/*
 * Builds a personal page and acts as the view side of MineContract. onCreateView creates a
 * MinePresenter, whose constructor calls setPresenter, so mPresenter is set before onStart and
 * onResume use it. onStart runs a silent update check, and onResume refetches both policy counts
 * using the stored user code. Click handlers download base data, open web pages, log out, run a
 * manual update check, show a share dialog or open the two policy lists. The handlers and the
 * presenter share state through SharePreferencesHelper keys such as username, usercode and
 * baseDataLastUpdate.
 */
package com.ralrovel.insurance.main.fragment.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovel.insurance.BaseFragment;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.ralrovel.insurance.login.LoginActivity;
import com.ralrovel.insurance.policy.gas.MyGasPolicyActivity;
import com.ralrovel.insurance.policy.pen.MyPenPolicyActivity;
import com.ralrovel.insurance.util.AppUtils;
import com.ralrovel.insurance.util.DialogUtils;
import com.ralrovel.insurance.util.SharePreferencesHelper;
import com.google.common.base.Preconditions;
import com.thefinestartist.finestwebview.FinestWebView;

import org.litepal.crud.DataSupport;

public class MineFragment extends BaseFragment implements MineContract.View {
    @NonNull
    private static final String FM_ID = "FM_ID";
    /**
     * Preference key for the user code. The exit handler removes the same key as a literal string,
     * so the two must be changed together.
     */
    private static final String USERCODE = "usercode";
    private TextView userName;
    private TextView mVersion;
    private RelativeLayout base_down;
    private RelativeLayout rl_about_app;
    private RelativeLayout rl_exit;
    private RelativeLayout check_update;
    private RelativeLayout use_help;
    private RelativeLayout rl_share;
    private TextView lastUpdateTime;
    /**
     * Assigned only in setPresenter. Any lifecycle method that runs before onCreateView has
     * created the presenter would find it null.
     */
    private MineContract.Presenter mPresenter;
    private TextView tv_gasCount;
    private TextView tv_penCount;
    private LinearLayout ll_gas_mine;
    private LinearLayout ll_pen_mine;
    /**
     * Update badge, shown or hidden only by updateShow; until then it keeps the visibility set in
     * the layout.
     */
    private View red_update;


    public static MineFragment newInstance(@Nullable String fmId) {
        Bundle bundle = new Bundle();
        bundle.putString(FM_ID, fmId);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes true for isAutoCheck, so each start only toggles the badge and never opens an
        // update dialog.
        mPresenter.checkUpdate(getActivity(),true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both counts are refetched on every resume, so returning from any screen refreshes them.
        // Both requests use the user code stored under USERCODE.
        mPresenter.getGasInsCount(SharePreferencesHelper.getInstance(getActivity()).
                getString(USERCODE));
        mPresenter.getPenInsCount(SharePreferencesHelper.getInstance(getActivity()).
                getString(USERCODE));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // false leaves attaching the view to the fragment manager, while the container still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        // the presenter registers itself with this view through setPresenter
        new MinePresenter(
                Injection.provideBasicRepository(getActivity()),
                getActivity(),
                this);
        tv_gasCount = (TextView) root.findViewById(R.id.tv_gasCount);
        tv_penCount = (TextView) root.findViewById(R.id.tv_penCount);
        mVersion = (TextView) root.findViewById(R.id.mine_version);
        // Shows the installed version name read through AppUtils.
        mVersion.setText(AppUtils.getAppVersionName(getActivity()));
        userName = (TextView) root.findViewById(R.id.tv_mine_user_name);
        userName.setText(SharePreferencesHelper.getInstance(getActivity()).
                getString("username"));
        lastUpdateTime = (TextView) root.findViewById(R.id.mine_last_down_time);
        String lastUpdate = SharePreferencesHelper.getInstance(getActivity()).getString("baseDataLastUpdate");
        // An empty or missing timestamp shows a download prompt instead of a time. Logging out
        // removes this key, so after logout the prompt returns.
        if(!TextUtils.isEmpty(lastUpdate)){
            lastUpdateTime.setText("更新于:　" + SharePreferencesHelper.getInstance(getActivity()).getString("baseDataLastUpdate"));
        }else {
            lastUpdateTime.setText("请点击下载");
        }

        base_down = (RelativeLayout) root.findViewById(R.id.base_down);
        base_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter opens and closes the progress dialog itself, and on success calls
                // updateLastTime to refresh the label.
                mPresenter.download();
            }
        });
        rl_about_app = (RelativeLayout) root.findViewById(R.id.rl_about_app);
        rl_about_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FinestWebView.Builder(getActivity()).show("http://apps.insurer.example/baoxian/instruction/about.html");
            }
        });
        rl_exit = (RelativeLayout) root.findViewById(R.id.rl_exit);
        rl_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // log out: clear stored credentials and cached base data
                SharePreferencesHelper.getInstance(getActivity()).removeString("user");
                SharePreferencesHelper.getInstance(getActivity()).removeString("usercode");
                SharePreferencesHelper.getInstance(getActivity()).removeString("weaks");
                SharePreferencesHelper.getInstance(getActivity()).removeString("username");
                SharePreferencesHelper.getInstance(getActivity()).removeString("password");
                SharePreferencesHelper.getInstance(getActivity()).removeString("baseDataLastUpdate");
                // Clears each locally cached reference table along with the timestamp removed
                // above, so the next login starts without base data.
                DataSupport.deleteAll(EnsurePlan.class);
                DataSupport.deleteAll(ProvinceCityRelation.class);
                DataSupport.deleteAll(HouseFrame.class);
                DataSupport.deleteAll(IDType.class);
                DataSupport.deleteAll(InsuredRelation.class);
                DataSupport.deleteAll(AssuranceCode.class);
                DataSupport.deleteAll(City.class);
                intent2Activity(LoginActivity.class);
                // Finishing the host activity after starting the login screen keeps back
                // navigation from returning to this logged-out page.
                getActivity().finish();
            }
        });
        use_help = (RelativeLayout) root.findViewById(R.id.use_help);
        use_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FinestWebView.Builder(getActivity()).show("http://apps.insurer.example/baoxian/instruction/help.html");
            }
        });
        check_update = (RelativeLayout) root.findViewById(R.id.check_update);
        check_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestWritePermissions comes from BaseFragment. The manual check on the next
                // line runs straight after it, whatever the permission outcome.
                requestWritePermissions();
                // false selects the manual path, which hands the whole check to UpdateUtils
                // instead of only setting the badge.
                mPresenter.checkUpdate(getActivity(),false);

            }
        });
        check_update.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press opens a fixed page in an external app through ACTION_VIEW.
                Uri uri = Uri.parse("http://apps.insurer.example/baoxian/insurance.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                // Returning true consumes the long press, so the normal click handler does not
                // also fire.
                return true;
            }
        });
        rl_share = (RelativeLayout) root.findViewById(R.id.rl_share);
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the dialog returned by DialogUtils with an empty fragment tag.
                DialogUtils.createImageDialog(getActivity(), true).show(getFragmentManager(), "");
            }
        });

        ll_gas_mine = (LinearLayout) root.findViewById(R.id.ll_gas_mine);
        ll_gas_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Activity(MyGasPolicyActivity.class);
            }
        });
        ll_pen_mine = (LinearLayout) root.findViewById(R.id.ll_pen_mine);
        ll_pen_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Activity(MyPenPolicyActivity.class);
            }
        });
        // Looked up as a plain View because only its visibility is changed.
        red_update = root.findViewById(R.id.red_update);
        return root;
    }


    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        // checkNotNull throws a NullPointerException for a null presenter, so mPresenter is never
        // set to null here.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showLoading() {
        // Called by the presenter before its download and policy requests.
        showProgressDialog("正在更新基础数据...");
    }

    @Override
    public void dismissLoading() {
        hideProgressDialog();
    }

    @Override
    public void showError(String errorMsg, String detail) {
        // Uses base_down as the anchor view for the base class snackbar helper. The short message
        // is passed with the detail text.
        showSnackBar(base_down,errorMsg,detail);
    }

    @Override
    public void updateLastTime() {
        // Reads the timestamp from preferences instead of taking it as a parameter, so it must be
        // stored before the presenter calls this method.
        lastUpdateTime.setText("更新于:　" + SharePreferencesHelper.getInstance(getActivity()).getString("baseDataLastUpdate"));
    }

    @Override
    public void updateShow(boolean show) {
        if(show){
            red_update.setVisibility(View.VISIBLE);
        }else{
            // GONE removes the badge from the layout entirely instead of leaving an empty gap, as
            // INVISIBLE would.
            red_update.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGasCount(int count) {
        // Appending an empty string turns the int into text. Passing the int alone to setText
        // would treat it as a string resource id, so a count of 3 would look up resource 3.
        tv_gasCount.setText(count+"");
    }

    @Override
    public void showPenCount(int count) {
        // Converted to text for the same reason as the gas count.
        tv_penCount.setText(count + "");
    }

    /**
     * Exposes the presenter that setPresenter stored, which is null until onCreateView has run.
     */
    public MineContract.Presenter getmPresenter() {
        return mPresenter;
    }
}
