/*
 * Delegates back handling for core screens 5 and 6 to shared.BackCallback unchanged.
 */
package core;

/**
 * Back on a core screen (5 CallDetail, 6 Edit), as shared.BackCallback.
 */
public class BackCallback extends shared.BackCallback {

    public BackCallback(int i, Object activity) {
        super(i, activity);
    }
}
