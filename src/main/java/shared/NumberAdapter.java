/*
 * Feeds a RecyclerView from shown, which starts as a copy of all, so filtering can shrink shown
 * while all keeps every item. Each row binds one NumberItem's name and number. Rows react to taps
 * only when the adapter's activity is the picker, where a tap returns the row's number and name as
 * the activity result and closes the picker.
 */
package shared;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prisario.screens.R;
import prisario.screens.activities.AddNumberActivity;

/**
 * Rows of NumberItems (name over number); in AddNumberActivity a tap returns the row's number.
 */
public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.Holder> {

    public Activity activity;
    public ArrayList<NumberItem> all;
    public ArrayList<NumberItem> shown;
    public String query;

    public NumberAdapter(Activity activity, ArrayList<NumberItem> all) {
        this.activity = activity;
        this.all = all;
        // A separate list, so dropping rows from shown never removes them from all.
        shown = new ArrayList<>(all);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_number, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.item = shown.get(position);
        holder.name.setText(holder.item.name);
        // A null name hides its view, so a nameless row, as in the block list, shows only the
        // number.
        holder.name.setVisibility(holder.item.name == null ? View.GONE : View.VISIBLE);
        holder.number.setText(holder.item.number);
    }

    /** One row. */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView name;
        public AppCompatTextView number;
        public NumberItem item;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            number = view.findViewById(R.id.number);
            // On any other screen no listener is set, so onClick never runs there.
            if (activity instanceof AddNumberActivity) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // item is whichever NumberItem was last bound to this holder, so the result matches
            // the tapped row.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("number", item.number).putExtra("name", item.name));
            activity.finish();
        }
    }
}
