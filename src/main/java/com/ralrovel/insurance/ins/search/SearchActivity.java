/*
 * Form screen for looking up house records by address (city, street, community, building, unit,
 * room) or by name and ID number. Each address level has a picker guarded by the level above it;
 * choosing a value in a show method clears every lower field and asks the presenter to preload the
 * next level. The search button checks which fields are filled and passes all eight values to the
 * presenter's loadHouse, and jumpToHouse opens HouseInfoActivity with the results. The intent
 * action read in onCreate sets the toolbar title and is passed on to the result screen.
 */
package com.ralrovel.insurance.ins.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.ins.house.HouseInfoActivity;
import com.ralrovel.insurance.util.DialogUtils;
import com.ralrovel.insurance.view.ButtonRectangle;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.View {
    /**
     * Extra key under which jumpToHouse stores the result list for HouseInfoActivity.
     */
    public static final String HOUSEINFOLIST="houseinfolist";
    /**
     * Assigned only in setPresenter; every listener and show method dereferences it, so it must be
     * set before the first click.
     */
    private SearchContract.Presenter mPresenter;
    @Bind(R.id.ll_city)
    LinearLayout ll_city;
    @Bind(R.id.ll_street)
    LinearLayout ll_street;
    @Bind(R.id.ii_search_building)
    LinearLayout ii_search_building;
    @Bind(R.id.ll_community)
    LinearLayout ll_community;

    @Bind(R.id.city)
    ImageView city;
    @Bind(R.id.street)
    ImageView street;
    @Bind(R.id.community)
    ImageView community;
    @Bind(R.id.building)
    ImageView build;
    @Bind(R.id.unit)
    ImageView unit;
    @Bind(R.id.room)
    ImageView room;

    @Bind(R.id.et_city)
    EditText et_city;
    @Bind(R.id.et_street)
    EditText et_street;
    @Bind(R.id.et_community)
    EditText et_community;
    @Bind(R.id.et_building)
    EditText et_build;
    @Bind(R.id.et_unit)
    EditText et_unit;
    @Bind(R.id.et_room)
    EditText et_room;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_idnum)
    EditText et_idnum;
    @Bind(R.id.btn_search)
    ButtonRectangle search;
    @Bind(R.id.search_scroll)
    ScrollView search_scroll;
    /**
     * Intent action of the launching intent, kept so jumpToHouse can forward the same action to
     * the result screen.
     */
    private String action;

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public String getToolbarTitle() {
        // A single space keeps the base toolbar title blank until onCreate sets the real one.
        return " ";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the listeners below, since they are attached to the bound
        // fields.
        ButterKnife.bind(this);
        new SearchPresenter(this, Injection.provideBasicRepository(SearchActivity.this));
        action = getIntent().getAction();
        // Action "gasins" picks a fixed title; any other action uses the penates string resource.
        if(action.equals("gasins")){
            setToolbarTitle("燃气险");
        }else {
            setToolbarTitle(getResources().getString(R.string.penates));
        }
        // Each level's picker opens only once the level above it has text. Calls with isShow=true
        // pass null for all upper levels.
        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadCity();
            }
        });
        ll_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String city=et_city.getText().toString();
                if(Strings.isNullOrEmpty(city)){
                    showSnackBar(v,"请先选择城市","");
                }else{
                    mPresenter.loadStreet(null,true);
                }
            }
        });
        ll_community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String street=et_street.getText().toString();
                if(Strings.isNullOrEmpty(street)){
                    showSnackBar(v,"请先选择街道","");
                }else{
                    mPresenter.loadCommunity(null,null,true);
                }

            }
        });
        ii_search_building.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comm=et_community.getText().toString();
                if(Strings.isNullOrEmpty(comm)){
                    showSnackBar(v,"请先选择小区","");
                }else{
                    mPresenter.loadBuild(null,null,null,true);
                }
            }
        });
        // The unit and room pickers listen on the ImageView icons, not on a whole row layout as
        // the upper levels do.
        unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String build=et_build.getText().toString();
                if(Strings.isNullOrEmpty(build)){
                    showSnackBar(v,"请先选择楼栋","");
                }else{
                    mPresenter.loadUnit(null, null, null, null, true);
                }
            }
        });
        room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit=et_unit.getText().toString();
                if(Strings.isNullOrEmpty(unit)){
                    showSnackBar(v,"请先选择单元","");
                }else {
                    mPresenter.loadRoom(null, null, null, null, null, true);
                }
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All fields are read as strings; an empty EditText gives "" rather than null.
                String city = et_city.getText().toString();
                String street = et_street.getText().toString();
                String comm = et_community.getText().toString();
                String build = et_build.getText().toString();
                String unit = et_unit.getText().toString();
                String room = et_room.getText().toString();
                String name = et_name.getText().toString();
                String idnum = et_idnum.getText().toString();
                // With neither name nor ID number, the address alone must identify the house, so
                // city, street, community and building are all required; unit and room may stay
                // empty.
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(idnum)) {
                    // Example: city "A", street "B", community "C", empty building gives the
                    // snackbar and loadHouse is not called.
                    if (TextUtils.isEmpty(city)||TextUtils.isEmpty(street)||TextUtils.isEmpty(comm)||TextUtils.isEmpty(build)) {
                        showSnackBar(search, "城市、街道、小区、楼栋不能为空", "如果城市信息为空，请更新基础数据");
                    } else {
                        mPresenter.loadHouse(city, street, comm, build, unit, room, name, idnum);
                    }
                } else if (TextUtils.isEmpty(city)) {
                    showSnackBar(search, "城市不能为空","如果城市信息为空，请更新基础数据");
                } else {
                    mPresenter.loadHouse(city, street, comm, build, unit, room, name, idnum);
                }
            }


        });
    }





    @Override
    public void setPresenter(@NonNull SearchContract.Presenter presenter) {
        // Preconditions.checkNotNull throws on a null presenter, so mPresenter is never set to
        // null here.
        mPresenter = Preconditions.checkNotNull(presenter);
    }



    @Override
    public void showResultListDialog(String title, List<String> tempdata, DialogUtils.MetrilListDialogCallBack callBack) {
        // Forwards to the base class dialog helper; the callback receives the user's choice.
        showListDialog(SearchActivity.this,tempdata,title,callBack);
    }

    /**
     * A new city invalidates every lower level. They are cleared before the streets for this city
     * are preloaded with isShow=false.
     */
    @Override
    public void showCity(String text) {
        et_city.setText(text);
        et_street.setText("");
        et_community.setText("");
        et_build.setText("");
        et_unit.setText("");
        et_room.setText("");
        mPresenter.loadStreet(text,false);
    }

    /**
     * Same cascade as showCity one level down: the street is set, lower fields are cleared, and
     * communities are preloaded using the shown city and the new street.
     */
    @Override
    public void showStreet(String text) {
        et_street.setText(text);
        et_community.setText("");
        et_build.setText("");
        et_unit.setText("");
        et_room.setText("");
        mPresenter.loadCommunity(et_city.getText().toString(),text,false);
    }

    /**
     * Building lookup gets the shown city and street plus the new community.
     */
    @Override
    public void showCommunity(String text) {
        et_community.setText(text);
        et_build.setText("");
        et_unit.setText("");
        et_room.setText("");
        mPresenter.loadBuild(et_city.getText().toString(),et_street.getText().toString(),text,false);
    }

    /**
     * Unit lookup gets the shown city, street and community plus the new building.
     */
    @Override
    public void showBuild(String text) {
        et_build.setText(text);
        et_unit.setText("");
        et_room.setText("");
        mPresenter.loadUnit(et_city.getText().toString(),et_street.getText().toString(),et_community.getText().toString(),text,false);
    }

    /**
     * Room lookup gets all four shown upper levels plus the new unit.
     */
    @Override
    public void showUnit(String text) {
        et_unit.setText(text);
        et_room.setText("");
        mPresenter.loadRoom(et_city.getText().toString(),et_street.getText().toString(),et_community.getText().toString(),et_build.getText().toString(),text,false);
    }

    /**
     * Room is the lowest level, so nothing is cleared and nothing further is loaded.
     */
    @Override
    public void showRoom(String text) {
        et_room.setText(text);
    }

    @Override
    public void showError(String msg, String detail) {
        // The snackbar is anchored on the city field because showSnackBar needs a view from this
        // screen.
        showSnackBar(et_city,msg,detail);
    }

    @Override
    public void showProgress(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideProgress()  {
        dismissProgressDialog();
    }

    @Override
    public void jumpToHouse(List<HouseInfo> data) {
        // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
        ArrayList<HouseInfo> arrayData=new ArrayList<>();
        arrayData.addAll(data);
        Intent intent=new Intent(SearchActivity.this,HouseInfoActivity.class);
        intent.putParcelableArrayListExtra(HOUSEINFOLIST,arrayData);
        // Forwarding the action lets HouseInfoActivity tell which kind of insurance started the
        // search.
        intent.setAction(action);
        startActivity(intent);
    }
}
