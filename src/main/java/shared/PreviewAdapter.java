/*
 * There are always two pages, bound from the same layout, and only the position decides which
 * icons appear. The icons are read from the selected button's asset folder. Every page's Apply
 * button shares the one listener that the constructor places on the activity, so the adapter has
 * to exist before any page binds.
 */
package shared;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import prisario.screens.R;
import prisario.screens.activities.ApplyActivity;

/**
 * ApplyActivity's two pages over the background: 0 incoming call (accept and decline), 1
 * outgoing call (decline), each with an Apply button.
 */
public class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ApplyActivity activity;

    public PreviewAdapter(Context context, ApplyActivity activity) {
        this.context = context;
        this.activity = activity;
        activity.listener = new ApplyHelper(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.page_preview, parent, false);
        // An empty anonymous subclass, because the holder needs no fields of its own.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View page = holder.itemView;
        String folder = activity.selectedBtn.folder;
        // Each icon is a square one fifth of the screen width, for example 216 px on a 1080 px
        // screen.
        int px = (int) (AppState.getScreenWidth() * 0.2);
        AppCompatImageView accept = page.findViewById(R.id.accept);
        // The visibility is set on every bind, so a view reused from the other page still shows
        // the right buttons.
        accept.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (position == 0) {
            SvgLoader.getInstance().with(context, px, px).load(folder + "/a.svg", accept);
        }
        // The decline icon is drawn on both pages.
        SvgLoader.getInstance().with(context, px, px).load(folder + "/d.svg", page.findViewById(R.id.decline));
        page.findViewById(R.id.apply).setOnClickListener(activity.listener);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
