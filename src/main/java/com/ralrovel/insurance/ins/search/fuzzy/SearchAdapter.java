/*
 * RecyclerView adapter that shows each string of the given list as one text row and reports taps
 * to the listener with the row position. It keeps the caller's list object rather than a copy, so
 * the caller changes the rows by changing that list and notifying the adapter.
 */
package com.ralrovel.insurance.ins.search.fuzzy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrovel.insurance.R;

import java.util.List;

/**
 * 模糊查询弹出列表，持有传入的列表本身
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    /**
     * Same list instance the caller passed in; getItemCount and binding read it directly.
     */
    private final List<String> list;
    private final LayoutInflater inflater;
    private final FuzzyQueryActivity.OnItemClickListener listener;

    public SearchAdapter(List<String> list, Context context, FuzzyQueryActivity.OnItemClickListener listener) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_search_text, parent, false));
        // One click listener per holder, attached when the holder is created rather than on every
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects where the row is now and not
                // where it was first bound.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // The item_search_text root is used as the TextView itself, so that layout's root must
            // be a TextView.
            text = (TextView) itemView;
        }
    }
}
