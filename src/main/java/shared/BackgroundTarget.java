package shared;

/**
 * ApplyActivity's background target, as ImageLoadTarget.
 */
public class BackgroundTarget extends ImageLoadTarget {

    public BackgroundTarget(Object activity, int i) {
        super(activity, i);
    }
}
