package shared;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import prisario.screens.R;
import prisario.screens.activities.BgActivity;
import prisario.screens.activities.BtnActivity;

/**
 * Grid of choices: 0 BgActivity's pictures (urls), 1 BtnActivity's styles (shown by a.svg); a
 * tap picks one and marks it.
 */
public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int i;
    public Object activity;
    public List<?> items;

    public GridAdapter(int i, Object activity, List<?> items) {
        this.i = i;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppCompatImageView view = (AppCompatImageView) holder.itemView;
        Object item = items.get(position);
        boolean picked;
        if (i == 0) {
            BgActivity a = (BgActivity) activity;
            Glide.with(a).load((String) item).into(view);
            picked = item.equals(a.bgPath);
        } else {
            BtnActivity a = (BtnActivity) activity;
            int px = (int) (AppState.getScreenWidth() * 0.2);
            SvgLoader.getInstance().with(a, px, px).load(((ButtonStyle) item).folder + "/a.svg", view);
            picked = item == a.selectedStyle;
        }
        view.setBackgroundColor(picked ? Colors.get(view.getContext(), R.color.accent) : Color.TRANSPARENT);
        view.setOnClickListener(v -> {
            if (i == 0) {
                ((BgActivity) activity).bgPath = (String) item;
            } else {
                ((BtnActivity) activity).selectedStyle = (ButtonStyle) item;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
