/*
 * Same row layout and click behavior as SearchAdapter, used for the city list in a bottom sheet.
 */
package com.ralrovel.insurance.ins.search.fuzzy;

import android.content.Context;

import java.util.List;

/**
 * 城市选择底部列表，与模糊查询弹出列表相同的行
 */
public class BottomSheetAdapter extends SearchAdapter {

    public BottomSheetAdapter(List<String> list, Context context, FuzzyQueryActivity.OnItemClickListener listener) {
        super(list, context, listener);
    }
}
