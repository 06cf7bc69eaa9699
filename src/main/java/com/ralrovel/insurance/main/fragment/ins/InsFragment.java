/*
 * Shows two cards that both launch FuzzyQueryActivity through the base class helper. Each card
 * passes a different action string, so a single target activity receives a distinct request per
 * card. newInstance packs the id argument, and onCreateView inflates the layout and binds the two
 * clicks.
 */
package com.ralrovel.insurance.main.fragment.ins;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrovel.insurance.BaseFragment;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.ins.search.fuzzy.FuzzyQueryActivity;

public class InsFragment extends BaseFragment {
    @NonNull
    private static final String FM_ID = "FM_ID";
    private TextView gasIns;
    private TextView penates_ins;
    private CardView ll_gas_card;
    private CardView ll_pen_card;


    /**
     * Stores the possibly null id under FM_ID in the arguments bundle, which the framework keeps
     * when it recreates the fragment.
     */
    public static InsFragment newInstance(@Nullable String fmId) {
        Bundle arguments = new Bundle();
        arguments.putString(FM_ID, fmId);
        InsFragment fragment = new InsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ins,null);
        ll_gas_card = (CardView) v.findViewById(R.id.ll_gas_card);
        ll_pen_card= (CardView) v.findViewById(R.id.ll_pen_card);
        ll_gas_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action string is the only thing that sets this launch apart from the other
                // card's, so it must stay distinct from the pen card's value.
                intent2ActivityWithAction(FuzzyQueryActivity.class,
                        "gasins");
            }
        });
        ll_pen_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same target activity as the gas card, with its own action string.
                intent2ActivityWithAction(FuzzyQueryActivity.class,
                        "penatesins");
            }
        });
        return v;
    }

}
