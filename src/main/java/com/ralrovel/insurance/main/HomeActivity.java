/*
 * Hosts the screen shown after login: three fragments in a ViewPager kept in step with a three-tab
 * bottom navigation bar, with a toolbar title per page and a network warning bar. A broadcast
 * receiver for the netstate enable and disable actions shows or hides that bar, runs an update
 * check, and on the first reconnect runs the presenter's login-type check. onResume runs the same
 * check when already online. The ischecked flag keeps the receiver from repeating the check until
 * a later resume finds the device offline. The intent action read in onCreate goes to
 * HomePresenter, which decides whether base data must be downloaded.
 */
package com.ralrovel.insurance.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.login.LoginActivity;
import com.ralrovel.insurance.main.fragment.help.HelpFragment;
import com.ralrovel.insurance.main.fragment.ins.InsFragment;
import com.ralrovel.insurance.main.fragment.mine.MineFragment;
import com.ralrovel.insurance.util.NetUtils;
import com.ralrovel.insurance.util.UpdateUtils;

/**
 * 主页面，登录成功之后的结果
 * 这是一个Activtiy，展示者一个统一的主页面
 */
public class HomeActivity extends BaseActivity implements HomeContract.View {

    @Bind(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    @Bind(R.id.ll_ecej)
    LinearLayout ll_ecej;
    @Bind(R.id.ll_net_warning)
    LinearLayout ll_net_warning;

    /**
     * Created once in initFragment and handed out by HomeVPAdapter; mineFragment is also passed to
     * the presenter's check.
     */
    private InsFragment insFragment;
    private HelpFragment helpFragment;
    private MineFragment mineFragment;

    /**
     * The launching intent's action, read once in onCreate; LoginActivity sets "manuallogin", and
     * HomePresenter acts only when the action is not "autologin".
     */
    private  String action;

    /**
     * True once checkLoginType has run while online; onResume sets it to false when offline, so
     * the next enable broadcast runs the check again.
     */
    private boolean ischecked;

    /**
     * Registered in onCreate through initBoardService and unregistered in onDestroy.
     */
    private BroadcastReceiver netstateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every enable broadcast hides the warning and runs the update check with false; the
            // login-type check runs only when ischecked is still false.
            if (intent.getAction().equals("enn.ins.intent.action.netstate.enable")) {
                ll_net_warning.setVisibility(View.GONE);
                UpdateUtils.checkUpdate(HomeActivity.this,false);
                if(!ischecked){
                    mPresenter.checkLoginType(action,mineFragment);
                    ischecked = true;
                }
            } else if (intent.getAction().equals("enn.ins.intent.action.netstate.disable")) {
                ll_net_warning.setVisibility(View.VISIBLE);
            }
        }
    };


    private HomeContract.Presenter mPresenter;

    @Override
    public int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Turns off the up arrow and clears its indicator, so the toolbar shows no home button on
        // this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(null);

        // Read here so the value is ready when onResume, which runs after onCreate, passes it to
        // checkLoginType.
        action = getIntent().getAction();

        // The presenter gets the repository to store base data, this as the Context for
        // preferences, and this as its view.
        mPresenter = new HomePresenter(Injection.provideBasicRepository(this), this, this);

        setCouldDoubleBackExit(true);

        initView();

        // Must run before the adapter is set, because getItem returns these fields and they are
        // null until now.
        initFragment();
        initBoardService();
        HomeVPAdapter adapter = new HomeVPAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        // The page and tab listeners mirror each other: a swipe selects the matching tab and a tab
        // tap moves the pager, using positions 0 to 2 on both sides.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Toolbar titles are shorter than the tab labels set in initView; for
                        // example, tab 0 is labelled "保险销售" but sets the title "保险".
                        setToolbarTitle("保险");
                        bottomNavigationBar.selectTab(0);
                        break;
                    case 1:
                        setToolbarTitle("帮助");
                        bottomNavigationBar.selectTab(1);
                        break;
                    case 2:
                        setToolbarTitle("我的");
                        bottomNavigationBar.selectTab(2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Each tab position maps to the same pager index; any position beyond 2 is
                // ignored.
                switch (position) {
                    case 0:
                        mViewpager.setCurrentItem(0);
                        break;
                    case 1:
                        mViewpager.setCurrentItem(1);
                        break;
                    case 2:
                        mViewpager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });


        ll_net_warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the warning bar opens the system airplane-mode settings screen.
                startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
            }
        });

        requestWritePermissions();
    }


    private void initView() {
        // The tab order must match HomeVPAdapter's positions: 0 insurance sales, 1 product
        // introduction, 2 my info. The first selection is 0 to match the pager's starting page,
        // and initialise is called after all items are added.
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.ic_home_white, "保险销售").setActiveColorResource(R.color.primary))
                .addItem(new BottomNavigationItem(R.mipmap.ic_help_white, "产品介绍").setActiveColorResource(R.color.primary))
                .addItem(new BottomNavigationItem(R.mipmap.ic_account_circle_white, "我的信息").setActiveColorResource(R.color.primary))
                .setFirstSelectedPosition(0)
                .initialise();
    }

    private void initBoardService() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("enn.ins.intent.action.netstate.disable");
        intentFilter.addAction("enn.ins.intent.action.netstate.enable");
        registerReceiver(netstateReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (netstateReceiver != null) {
            // Balances the registerReceiver call made in initBoardService.
            unregisterReceiver(netstateReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the warning bar follows the current connection. When online, the
        // login-type check runs again, and HomePresenter downloads only if no base-data timestamp
        // is saved.
        if (NetUtils.isConnected(this)) {
            ll_net_warning.setVisibility(View.GONE);
            mPresenter.checkLoginType(action,mineFragment);
            ischecked = true;
        }else {
            ischecked = false;
            ll_net_warning.setVisibility(View.VISIBLE);
        }
    }

    private void initFragment(){
        // Each fragment is built with an empty string argument, and these instances are the ones
        // the adapter returns.
        insFragment = InsFragment.newInstance("");
        helpFragment = HelpFragment.newInstance("");
        mineFragment = MineFragment.newInstance("");

    }

    @Override
    public String getToolbarTitle() {
        // The first title matches the one onPageSelected sets for page 0.
        return "保险";
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                exit();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void return2Login() {
        intent2Activity(LoginActivity.class);
        finish();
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
    public void showError(String errorMsg, String errorDetail) {
        // The error snackbar is anchored on the network warning bar.
        showSnackBar(ll_net_warning, errorMsg, errorDetail);
    }

    /**
     * Serves the three fragments from initFragment by position. getCount is fixed at 3 to match
     * the three tabs, so the pager asks only for positions 0 to 2 and never reaches getItem's null
     * default.
     */
    class HomeVPAdapter extends FragmentPagerAdapter {
        HomeVPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f = null;
            switch (position) {
                case 0:
                    f = insFragment;
                    break;
                case 1:
                    f = helpFragment;
                    break;
                case 2:
                    f = mineFragment;
                    break;
                default:
                    break;
            }
            return f;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }



}
