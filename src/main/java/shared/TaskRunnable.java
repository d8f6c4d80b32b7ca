/*
 * For index 2, flips the torch every 500 ms while active stays true, then switches it off if it
 * was left on.
 */
package shared;

/**
 * Background tasks by index: 2 blinks the torch of a FlashHelper until it is no longer active.
 */
public class TaskRunnable implements Runnable {

    public final int i;
    public final Object target;

    public TaskRunnable(int i, Object target) {
        this.i = i;
        this.target = target;
    }

    @Override
    public void run() {
        if (i == 2) {
            FlashHelper f = (FlashHelper) target;
            try {
                while (f.active) {
                    f.torchOn = !f.torchOn;
                    f.cameraManager.setTorchMode(f.cameraId, f.torchOn);
                    // active is read about every half second, so blinking can go on for up to one
                    // more cycle after it is cleared.
                    Thread.sleep(500);
                }
                if (f.torchOn) f.cameraManager.setTorchMode(f.cameraId, f.torchOn = false);
            } catch (Exception e) {
                // Any failure, including an interrupt during the sleep, ends the loop and is
                // printed.
                e.printStackTrace();
            }
        }
    }
}
