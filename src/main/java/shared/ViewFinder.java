/*
 * Searches each child in turn with findViewById and returns the first hit. The root itself is
 * never matched, and a root that is not a ViewGroup gives null.
 */
package shared;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding lookup: the first view with the id among the root's children and their descendants.
 */
public class ViewFinder {

    public static View find(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
