package shared;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.ExecutorService;

/**
 * Torch state for the call screen: the torch blinks while {@code active} holds.
 */
public class FlashHelper {

    public volatile boolean active;
    public boolean torchOn, hasFlash, flashEnabled;
    public String cameraId;
    public CameraManager cameraManager;
    public ExecutorService executor;
}
