/*
 * Forwards a root view and an id to shared.ViewFinder.find and returns its result.
 */
package core;

import android.view.View;

import shared.ViewFinder;

/**
 * View binding lookup, as shared.ViewFinder.
 */
public class ViewLookup {

    public static View findChildViewById(View root, int id) {
        return ViewFinder.find(root, id);
    }
}
