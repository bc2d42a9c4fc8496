// Stand-in for Play services vision's CameraSource (needs Play services and a camera on a device).
// There is no camera here: takePicture delivers the picture that a run or test supplies as an image
// file named by the system property "camera.picture" (JPEG or PNG bytes, as a camera would hand
// them over). Without a supplied picture, or before start(), no picture is taken.
package com.google.android.gms.vision;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final String PICTURE_PROPERTY = "camera.picture";

    private boolean started;

    public interface ShutterCallback {
        void onShutter();
    }

    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    private CameraSource() {
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        started = true;
        return this;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        stop();
    }

    public void takePicture(ShutterCallback shutter, PictureCallback jpeg) {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (!started || path == null) {
            return;
        }
        byte[] data;
        try {
            data = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(data);
            }
        });
    }

    public static class Builder {
        public Builder(Context context, Detector<?> detector) {
        }

        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource();
        }
    }
}
