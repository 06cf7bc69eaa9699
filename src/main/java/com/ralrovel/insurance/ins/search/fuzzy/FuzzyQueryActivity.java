/*
 * Drives a cascading search form. A city is picked from a bottom sheet, then four levels of text
 * fields offer suggestions in a popup list, and four more fields take free entry; all of them lead
 * to a house lookup. The setter methods fill a list for each level, and that list is copied into
 * useList, which the popup's adapter shows; typing filters it by substring. Changing a level
 * clears the levels below it, and hiding the keyboard on an exact match asks the presenter for the
 * next level. Focus changes resize ll_all and scroll so the active row stays visible above the
 * popup or keyboard, and the search button validates the fields before passing all nine values to
 * the presenter.
 */
package com.ralrovel.insurance.ins.search.fuzzy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrovel.insurance.BaseActivity;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.ins.house.HouseInfoActivity;
import com.ralrovel.insurance.util.DisplayUtil;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class FuzzyQueryActivity extends BaseActivity implements FuzzyQueryContract.View {
    /**
     * Assigned only through setPresenter. Every click and keyboard callback that calls it depends
     * on that call having happened first.
     */
    private FuzzyQueryContract.Presenter mPresenter;
    @Bind(R.id.et_xiaoqu)
    EditText et_xiaoqu;
    @Bind(R.id.et_chengshi)
    EditText et_chengshi;
    @Bind(R.id.et_loudong)
    EditText et_loudong;
    @Bind(R.id.et_danyuan)
    EditText et_danyuan;
    @Bind(R.id.et_fangjian)
    EditText et_fangjian;
    @Bind(R.id.et_huoban)
    EditText et_huoban;
    @Bind(R.id.et_fangchan)
    EditText et_fangchan;
    @Bind(R.id.et_idcard)
    EditText et_idcard;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.sl_root)
    ScrollView scrollView;
    @Bind(R.id.ll_all2)
    LinearLayout ll_all;
    @Bind(R.id.root)
    LinearLayout ll_root;
    @Bind(R.id.rl_chengshi)
    RelativeLayout rl_chengshi;
    @Bind(R.id.rl_xiaoqu)
    RelativeLayout rl_xiaoqu;
    @Bind(R.id.rl_loudong)
    RelativeLayout rl_loudong;
    @Bind(R.id.rl_danyuan)
    RelativeLayout rl_danyuan;
    @Bind(R.id.rl_fangjian)
    RelativeLayout rl_fangjian;
    @Bind(R.id.rl_name)
    RelativeLayout rl_name;
    @Bind(R.id.rl_huoban)
    RelativeLayout rl_huoban;
    @Bind(R.id.rl_fangchan)
    RelativeLayout rl_fangchan;
    @Bind(R.id.rl_idcard)
    RelativeLayout rl_idcard;
    @Bind(R.id.search)
    TextView search;
    private PopupWindow popupWindow;
    /**
     * Shared with the popup's SearchAdapter as its backing list. Code mutates it in place and then
     * calls notifyDataSetChanged, and never replaces it.
     */
    private List<String> useList = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();
    private SearchAdapter adapter;
    private List<String> xiaoquList = new ArrayList<>();
    private List<String> loudongList = new ArrayList<>();
    private List<String> danyuanList = new ArrayList<>();
    private List<String> fangjianList = new ArrayList<>();
    /**
     * Level of the popup-backed field that last gained focus: 0 to 3, or -1 before any has.
     * cleanLow and loadNext switch on it.
     */
    private int currentType = -1;
    /**
     * Same role as currentType for the four free-entry fields. showOnKeyboard reads it to pick
     * which row to keep above the keyboard.
     */
    private int currentType_manually = -1;
    private EditText currentET;
    private boolean isManually = false;
    private EditText currentET_manually;
    /**
     * One-shot flag set just before a suggestion is written into a field, so that the resulting
     * afterTextChanged skips reopening the popup and clearing.
     */
    private boolean showPop = false;
    /**
     * Turned off while cleanLow empties lower fields, so those setText calls do not run the
     * FuzzyTextWatcher logic again.
     */
    private boolean touchoffTextWatcher = true;
    /**
     * Toolbar bottom in pixels, measured after layout. setHeight subtracts it from the screen
     * height.
     */
    private int top = 0;
    /**
     * Intent extra key under which jumpToHouse passes the results to HouseInfoActivity.
     */
    public final static String HOUSEINFOLIST="houseinfolist";
    private String action;

    @Override
    public int getLayout() {
        return R.layout.activity_fuzzyquery;
    }

    @Override
    public String getToolbarTitle() {
        return " ";
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before the init methods, because each of them reads bound
        // fields.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initMVP();
        initPop();
        initData();
        initListener();
    }

    private void initListener() {
        // Levels 0 to 3 share the popup path: focus scrolls the row to the top and shows
        // suggestions.
        addSupriseListener(et_xiaoqu, rl_xiaoqu, 0);
        addSupriseListener(et_loudong, rl_loudong, 1);
        addSupriseListener(et_danyuan, rl_danyuan, 2);
        addSupriseListener(et_fangjian, rl_fangjian, 3);
        // These fields get no popup. Focus only records the field, and the keyboard-open callback
        // does the scrolling.
        addJustFoucusListener(et_huoban, 0);
        addJustFoucusListener(et_fangchan, 1);
        addJustFoucusListener(et_idcard, 2);
        addJustFoucusListener(et_name, 3);
        et_xiaoqu.addTextChangedListener(new FuzzyTextWatcher(rl_xiaoqu, 0));
        et_loudong.addTextChangedListener(new FuzzyTextWatcher(rl_loudong, 1));
        et_danyuan.addTextChangedListener(new FuzzyTextWatcher(rl_danyuan, 2));
        et_fangjian.addTextChangedListener(new FuzzyTextWatcher(rl_fangjian, 3));
        rl_chengshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadCity();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateForHouse();
            }
        });
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    // The keyboard height is only known once it is open, so the scroll for the
                    // free-entry fields happens here rather than in the focus listener.
                    if (isManually)
                        showOnKeyboard();
                } else {
                    // An exact match against the current suggestions counts as a choice, so the
                    // next level's list is requested. Text that only partly matches requests
                    // nothing.
                    if (!useList.isEmpty() && currentET != null && useList.contains(currentET.getText().toString())) {
                        loadNext();
                    }
                    if (popupWindow.isShowing())
                        popupWindow.dismiss();
                    // The posts are nested so that each step runs after the previous layout pass.
                    // The height is reset first, then the view scrolls to the top, and then focus
                    // moves to ll_all. That focus move takes focus from the EditText, which fires
                    // its focus-lost listener.
                    ll_all.post(new Runnable() {
                           @Override
                           public void run() {
                               setHeight(1);
                               scrollView.post(new Runnable() {
                                   @Override
                                   public void run() {
                                       scrollView.scrollTo(0, 0);
                                       ll_all.post(new Runnable() {
                                           @Override
                                           public void run() {
                                               ll_all.setFocusable(true);
                                               ll_all.setFocusableInTouchMode(true);
                                               ll_all.requestFocus();
                                               ll_all.requestFocusFromTouch();
                                           }
                                       });
                                   }
                               });
                           }
                       }
                    );
                }
            }
        });
    }

    private void showOnKeyboard() {
        Rect rect = new Rect();
        scrollView.getWindowVisibleDisplayFrame(rect);
        // Height of the window area still visible with the keyboard up.
        final int displayHight = rect.bottom - rect.top;
        // Worked example: a 1920px screen, 25dp = 75px at density 3, and a 1100px visible frame
        // give a keyboard height of 745.
        final int keyboadrHeight = DisplayUtil.getScreenHeight(this) - DisplayUtil.dp2px(this, 25) - displayHight;
        // Space between the chosen row's bottom and the scroll view's bottom. It stays 0 if
        // currentType_manually is still -1.
        int gap = 0;
        switch (currentType_manually) {
            case 0:
                gap = scrollView.getHeight() - rl_huoban.getBottom();
                break;
            case 1:
                gap = scrollView.getHeight() - rl_fangchan.getBottom();
                break;
            case 2:
                gap = scrollView.getHeight() - rl_idcard.getBottom();
                break;
            case 3:
                gap = scrollView.getHeight() - rl_name.getBottom();
                break;
        }
        final int spaceBelowRow = gap;

        ll_all.post(new Runnable() {
            @Override
            public void run() {
                setHeight(keyboadrHeight + 1);
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Continuing the example: a 1600px scroll view with the row ending at 1000
                        // gives a gap of 600, so the view scrolls to 145 and the row's bottom
                        // lands at the keyboard's top.
                        scrollView.scrollTo(0, keyboadrHeight - spaceBelowRow);
                    }
                });
            }
        });

    }

    private void initData() {
        // The toolbar has no bottom until layout, so top is read in a post and the height is reset
        // only afterwards.
        ll_all.post(new Runnable() {
            @Override
            public void run() {
                top = toolbar.getBottom();
                setHeight(1);
            }
        });
        action = getIntent().getAction();
        // The action string sets the title and is also forwarded in jumpToHouse.
        if (action.equals("gasins"))
            setToolbarTitle("燃气险");
        else
            setToolbarTitle(getResources().getString(R.string.penates));
    }


    private void initMVP() {
        // The presenter is not stored here; mPresenter arrives through setPresenter.
        new FuzzyQueryPresenter(this, Injection.provideBasicRepository(this));
    }

    private void initPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_search_fuzzy, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(useList, this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // cleanLow runs before setText so it can compare the chosen value with the field's
                // old text. Picking the value already present clears nothing below.
                cleanLow(useList.get(position));
                // Set before setText so that the watcher fired by setText skips the popup and the
                // clearing.
                showPop = true;
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
                DisplayUtil.hideSoftInput(currentET);
                currentET.setText(useList.get(position));

            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A non-focusable popup leaves keyboard input in the EditText underneath.
        // INPUT_METHOD_NEEDED lets the popup and the keyboard be shown together.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    // Clears the fields below the current level when the chosen value differs from the current text
    private void cleanLow(String selectContent) {
        // Level 3 has no case, since no field sits below it. Each case also empties the list of
        // every cleared level, so stale suggestions are not offered again.
        if (currentET != null && !selectContent.equals(currentET.getText().toString())) {
            touchoffTextWatcher = false;
            switch (currentType) {
                case 0:
                    et_loudong.setText("");
                    loudongList.clear();
                    et_danyuan.setText("");
                    danyuanList.clear();
                    et_fangjian.setText("");
                    fangjianList.clear();
                    break;
                case 1:
                    et_danyuan.setText("");
                    danyuanList.clear();
                    et_fangjian.setText("");
                    fangjianList.clear();
                    break;
                case 2:
                    et_fangjian.setText("");
                    fangjianList.clear();
                    break;

            }
            touchoffTextWatcher = true;
        }
    }

    private void loadNext() {
        // Each case fetches the level below currentType using the values of every field above it.
        // Level 3 and -1 request nothing.
        switch (currentType) {
            case 0:

                mPresenter.loadBuild(et_chengshi.getText().toString(), et_xiaoqu.getText().toString(), false);
                break;
            case 1:
                mPresenter.loadUnit(et_chengshi.getText().toString(), et_xiaoqu.getText().toString(), et_loudong.getText().toString(), false);
                break;
            case 2:
                mPresenter.loadRoom(et_chengshi.getText().toString(), et_xiaoqu.getText().toString(), et_loudong.getText().toString(), et_danyuan.getText().toString(), false);
                break;

        }
    }


    private void showPopWindow(EditText et, View v, final int type) {
        currentET = et;
        currentType = type;

        switch (type) {
            // An empty level list gets the placeholder string added to that list itself, so the
            // placeholder stays in it until the matching setter clears it.
            case 0:
                if (xiaoquList.isEmpty())
                    xiaoquList.add("未找到相关数据");
                useList.clear();
                useList.addAll(xiaoquList);
                break;
            case 1:
                if (loudongList.isEmpty())
                    loudongList.add("未找到相关数据");
                useList.clear();
                useList.addAll(loudongList);
                break;
            case 2:
                if (danyuanList.isEmpty())
                    danyuanList.add("未找到相关数据");
                useList.clear();
                useList.addAll(danyuanList);
                break;
            case 3:
                if (fangjianList.isEmpty())
                    fangjianList.add("未找到相关数据");
                useList.clear();
                useList.addAll(fangjianList);
                break;
        }
        // A field that already has text opens with a filtered list instead of the full one.
        if (!TextUtils.isEmpty(currentET.getText().toString())) {
            switch (type) {
                case 0:
                    updatePopup(xiaoquList, currentET.getText().toString());
                    break;
                case 1:
                    updatePopup(loudongList, currentET.getText().toString());
                    break;
                case 2:
                    updatePopup(danyuanList, currentET.getText().toString());
                    break;
                case 3:
                    updatePopup(fangjianList, currentET.getText().toString());
                    break;
            }
        }
        adapter.notifyDataSetChanged();
        popupWindow.showAsDropDown(v);
    }


    /**
     * A height of 1 is a sentinel. On screens under 1281px it means wrap content. On larger
     * screens every value, including 1, becomes screen height minus top plus height: with 1920,
     * top 168 and height 1, that is 1753.
     */
    private void setHeight(int height) {
        ViewGroup.LayoutParams params = ll_all.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (DisplayUtil.getScreenHeight(this)<1281){
            if (height==1)
                params.height =ViewGroup.LayoutParams.WRAP_CONTENT;
            else
                params.height = DisplayUtil.getScreenHeight(this) - top + height ;
        }else
        params.height = DisplayUtil.getScreenHeight(this) - top + height;
        ll_all.setLayoutParams(params);
    }

    private void addSupriseListener(final EditText et, final RelativeLayout rl, final int type) {
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Returning true consumes every touch, so the user cannot scroll the row away
                    // while the field has focus.
                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    ll_all.post(new Runnable() {
                        @Override
                        public void run() {
                            // Growing ll_all by the row's top makes the content tall enough to
                            // scroll that row to the top edge. The scroll and the popup wait for a
                            // second post, after the new height is laid out.
                            setHeight(rl.getTop());
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.scrollTo(0, rl.getTop());
                                    showPopWindow(et, rl, type);
                                }
                            });
                        }
                    });
                } else {
                    ll_all.post(new Runnable() {
                        @Override
                        public void run() {
                            setHeight(1);
                        }
                    });

                    // Clearing the listener lets the scroll view take touches again.
                    scrollView.setOnTouchListener(null);
                }
            }
        });
    }

    private void addJustFoucusListener(final EditText et, final int type) {
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // While this is true, the keyboard-open callback calls showOnKeyboard.
                    isManually = true;
                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    currentET_manually = et;
                    currentType_manually = type;
                } else {
                    isManually = false;
                    ll_all.post(new Runnable() {
                        @Override
                        public void run() {
                            setHeight(1);
                        }
                    });

                    scrollView.setOnTouchListener(null);
                }
            }
        });
    }


    private void updatePopup(List<String> list, String content) {
        List<String> results = new ArrayList<>();
        // Empty text restores the full level list. Here an empty list stays empty and gets no
        // placeholder.
        if (TextUtils.isEmpty(content)) {
            useList.clear();
            useList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < list.size(); i++) {
                // The match is a case-sensitive substring test. For the list [A1, B12], the text 1
                // keeps both entries, and the text 3 keeps neither, so the placeholder is shown.
                if (list.get(i).contains(content)) {
                    results.add(list.get(i));
                }
            }
            if (results.size() == 0)
                results.add("未找到相关数据");
            useList.clear();
            useList.addAll(results);
            adapter.notifyDataSetChanged();
        }
    }

    private void openBottom() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        // The adapter gets a copy of cityList, but the click reads cityList itself. The two share
        // the same order as long as cityList is not replaced while the sheet is open.
        final List<String> list = new ArrayList<>();
        list.addAll(cityList);
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.bottom_sheet, null);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BottomSheetAdapter adapter = new BottomSheetAdapter(list, this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                et_chengshi.setText(cityList.get(position));
                dialog.dismiss();
                // Choosing a city fetches the level-0 list for that city. The fields below it are
                // not cleared here.
                mPresenter.loadCommunity(cityList.get(position), false);
            }
        });
        recyclerView.setAdapter(adapter);
        dialog.setContentView(recyclerView);
        dialog.show();
    }

    @Override
    public void setCityList(List<String> mList) {
        cityList.clear();
        cityList.addAll(mList);
        // Each delivery of city data opens a new bottom sheet.
        openBottom();
    }

    @Override
    public void setCommunityList(List<String> mList) {
        xiaoquList.clear();
        xiaoquList.addAll(mList);
    }

    @Override
    public void setBuildList(List<String> mList) {
        loudongList.clear();
        loudongList.addAll(mList);
    }

    @Override
    public void setUnitList(List<String> mList) {
        danyuanList.clear();
        danyuanList.addAll(mList);

    }

    @Override
    public void setRoomList(List<String> mList) {
        fangjianList.clear();
        fangjianList.addAll(mList);
    }

    @Override
    public void showError(String msg, String detail) {
        showSnackBar(et_xiaoqu, msg, detail);
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void jumpToHouse(List<HouseInfo> data) {
        // The data is copied into an ArrayList because putParcelableArrayListExtra accepts only
        // that type.
        ArrayList<HouseInfo> arrayData=new ArrayList<>();
        arrayData.addAll(data);
        Intent intent=new Intent(this, HouseInfoActivity.class);
        intent.putParcelableArrayListExtra(HOUSEINFOLIST,arrayData);
        intent.setAction(action);
        startActivity(intent);
    }

    @Override
    public void setPresenter(FuzzyQueryContract.Presenter presenter) {
        // A null presenter throws a NullPointerException here rather than later, in a listener.
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }

    /**
     * Click callback shared by the suggestion popup and the city bottom sheet; position indexes
     * that adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * One watcher per popup-backed field. It holds that field's row, used to anchor the popup, and
     * its level, used to filter that level's list.
     */
    class FuzzyTextWatcher implements TextWatcher {
        private RelativeLayout rl;
        private int type;

        public FuzzyTextWatcher(RelativeLayout rl, int type) {
            this.rl = rl;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Skips the whole body while cleanLow is clearing lower fields.
            if (touchoffTextWatcher) {
                // Consumes the one-shot flag from a suggestion click and does nothing else.
                if (showPop)
                    showPop = false;
                else {
                    if (!popupWindow.isShowing())
                        popupWindow.showAsDropDown(rl);
                    // The fixed string forces clearing whenever the field's text differs from it.
                    // Clearing goes by currentType, not by this watcher's type.
                    cleanLow("＊");
                    // afterTextChanged already runs on the UI thread, and runOnUiThread runs the
                    // Runnable immediately in that case.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (type) {
                                case 0:

                                    updatePopup(xiaoquList, s.toString());
                                    break;
                                case 1:

                                    updatePopup(loudongList, s.toString());
                                    break;
                                case 2:

                                    updatePopup(danyuanList, s.toString());
                                    break;
                                case 3:

                                    updatePopup(fangjianList, s.toString());
                                    break;
                            }
                        }
                    });
                }
            }

        }
    }

    private void validateForHouse() {


        // A city is always required.
        if (checkEtIsempty(et_chengshi)) {
            showError("请选择城市", "");

        } else if (checkEtListHasValue(et_huoban, et_fangchan, et_idcard, et_name)) {
            // If any free-entry field has a value, the level fields are not required. Two of these
            // fields must be exactly 10 characters when not empty: for example, a 5-character
            // value in et_fangchan stops the search with an error.
            if (!checkEtIsempty(et_fangchan)) {
                String str = et_fangchan.getText().toString();
                if (str.length() != 10) {
                    showError("请输入正确的房产号", "");
                    return;
                }
            }
            if (!checkEtIsempty(et_huoban)) {
                String str = et_huoban.getText().toString();
                if (str.length() != 10) {
                    showError("请输入正确的业务伙伴编号", "");
                    return;
                }
            }
            search();
        } else {
            // Without free-entry values, et_xiaoqu and et_loudong must both be filled. et_danyuan
            // and et_fangjian may stay empty.
            if (checkEtIsempty(et_xiaoqu) || checkEtIsempty(et_loudong)) {
                showError("请选择小区和楼栋", "");

            } else {
                search();

            }
        }
    }

    private void search() {
        // The argument order must match loadHouse: the five level fields first, then et_name,
        // et_idcard, et_huoban and et_fangchan.
        mPresenter.loadHouse(getETVale(et_chengshi), getETVale(et_xiaoqu), getETVale(et_loudong), getETVale(et_danyuan), getETVale(et_fangjian), getETVale(et_name),getETVale(et_idcard),
                getETVale(et_huoban), getETVale(et_fangchan));
    }

}
