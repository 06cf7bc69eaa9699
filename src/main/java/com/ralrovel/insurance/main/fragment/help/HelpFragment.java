/*
 * Shows a layout with two clickable rows, each of which opens a fixed web page in a FinestWebView
 * browser screen. newInstance builds the fragment with its id argument, and onCreateView inflates
 * the layout and wires both click handlers.
 */
package com.ralrovel.insurance.main.fragment.help;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralrovel.insurance.BaseFragment;
import com.ralrovel.insurance.R;
import com.thefinestartist.finestwebview.FinestWebView;

public class HelpFragment extends BaseFragment{
    @NonNull
    private static final String FM_ID = "FM_ID";

    public static final String GAS_INSTRCTION = "gas_instrction";
    private RelativeLayout rl_gas;
    private RelativeLayout rl_penates;

    public static final String PENATES_INSTRCTION = "penates_instrction";


    /**
     * Stores the possibly null id under FM_ID in the arguments bundle. Fragment arguments set this
     * way survive when the framework recreates the fragment, unlike values passed to a
     * constructor.
     */
    public static HelpFragment newInstance(@Nullable String fmId) {
        Bundle arguments = new Bundle();
        arguments.putString(FM_ID, fmId);
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes the container so the root gets proper layout parameters, and false so the
        // fragment manager, not this call, attaches the view.
        View view = inflater.inflate(R.layout.fragment_help,container,false);
        rl_penates = (RelativeLayout) view.findViewById(R.id.rl_penates);
        rl_penates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new builder from the current activity, so no browser state
                // carries over from one click to the next.
                new FinestWebView.Builder(getActivity())
                        .show("http://apps.insurer.example/baoxian/instruction/penates_instruction.html");
            }
        });
        rl_gas = (RelativeLayout) view.findViewById(R.id.rl_gas);
        rl_gas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the other row; only the fixed page address differs between the two
                // handlers.
                new FinestWebView.Builder(getActivity())
                        .show("http://apps.insurer.example/baoxian/instruction/gas_instruction.html");
            }
        });
        return view;
    }
}
