/*
 * Forwards the activity and index to shared.ImageLoadTarget with no behaviour of its own.
 */
package core;

import shared.ImageLoadTarget;

/**
 * EditActivity's background target, as shared.ImageLoadTarget.
 */
public class PreviewLoadListener extends ImageLoadTarget {

    public PreviewLoadListener(Object activity, int i) {
        super(activity, i);
    }
}
