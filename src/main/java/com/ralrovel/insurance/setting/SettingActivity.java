/*
 * Settings screen with an about row and an exit row. The exit row logs the user out: it removes
 * the stored user code, name, password and other saved strings, deletes every row of seven cached
 * tables through LitePal, and then opens the login screen and closes this one.
 */
package com.ralrovel.insurance.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.ralrovel.insurance.login.LoginActivity;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import org.litepal.crud.DataSupport;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.rl_aboutins)
    RelativeLayout rl_aboutins;

    @Bind(R.id.rl_exit)
    RelativeLayout rl_exit;

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public String getToolbarTitle() {
        return "设置";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rl_aboutins and rl_exit, which stay null until this runs, so the listeners below
        // must be set after it.
        ButterKnife.bind(this);

        rl_aboutins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        rl_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除各种信息
                SharePreferencesHelper.getInstance(SettingActivity.this).removeString("usercode");
                SharePreferencesHelper.getInstance(SettingActivity.this).removeString("weaks");
                SharePreferencesHelper.getInstance(SettingActivity.this).removeString("username");
                SharePreferencesHelper.getInstance(SettingActivity.this).removeString("password");
                SharePreferencesHelper.getInstance(SettingActivity.this).removeString("baseDataLastUpdate");

                // deleteAll with no conditions empties each table, so the next user starts with no
                // cached plans, cities, ID types, relations or codes.
                DataSupport.deleteAll(EnsurePlan.class);
                DataSupport.deleteAll(ProvinceCityRelation.class);
                DataSupport.deleteAll(HouseFrame.class);
                DataSupport.deleteAll(IDType.class);
                DataSupport.deleteAll(InsuredRelation.class);
                DataSupport.deleteAll(AssuranceCode.class);
                DataSupport.deleteAll(City.class);

                // Login opens first and finish then removes this screen, so pressing back from
                // login does not return to settings.
                intent2Activity(LoginActivity.class);
                finish();
            }
        });

    }
}
