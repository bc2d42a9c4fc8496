/*
 * Shows a camera preview and decodes its frames for codes. startCamera opens and configures the
 * camera, and the preview starts once both the camera is open and the surface exists, whichever
 * comes last. Each frame is decoded as a luminance image; on success the result handler is cleared
 * and the result is posted to the main thread. surfaceDestroyed stops the preview, and stopCamera,
 * also run on detach, releases the camera.
 */
package com.aldenex.mycontacts.qrscanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Camera preview that decodes its frames with ZXing. The first code found goes to the result
 * handler once; setResultHandler and startCamera arm the scanner again.
 */
public class ScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    private final SurfaceView preview;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Delivers results so handleResult runs on the main thread whatever thread the preview frames
     * arrive on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private ResultHandler resultHandler;
    private boolean autoFocus;
    /**
     * Lets startCamera and surfaceCreated each start the preview only when the other half is
     * already ready.
     */
    private boolean surfaceReady;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        preview.getHolder().addCallback(this);
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera(int cameraId) {
        if (camera == null) {
            try {
                // A camera that is busy or missing makes open throw; startCamera then returns with
                // camera still null and does nothing more.
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                return;
            }
            // autoFocus is read only when the camera is first opened, so it must be set before
            // startCamera.
            if (autoFocus) {
                Camera.Parameters parameters = camera.getParameters();
                // Continuous-picture focus is set only when the camera lists it; otherwise its
                // default mode stays.
                if (parameters.getSupportedFocusModes() != null
                        && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.setParameters(parameters);
                }
            }
        }
        // Registered on every call, so calling startCamera on an already open camera rearms frame
        // delivery.
        camera.setPreviewCallback(this);
        if (surfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read once into a local, so a handler replaced during this frame does not change who gets
        // this result.
        ResultHandler handler = resultHandler;
        if (handler == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result;
        try {
            // Reads the first width*height bytes as luminance over the whole frame, e.g. a 640x480
            // preview uses 307200 bytes.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (ReaderException | IllegalArgumentException e) {
            return;
        } finally {
            // Runs after every attempt, found or not, so decodeWithState's state does not carry
            // into the next frame.
            reader.reset();
        }
        // Clearing before posting makes later frames stop at the null check, so one result is
        // delivered until setResultHandler is called again.
        resultHandler = null;
        mainHandler.post(() -> handler.handleResult(result));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview but keeps the camera open, so surfaceCreated can restart it on the
        // same camera.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window always releases the camera.
        stopCamera();
    }

    /** Releases the camera for other apps; startCamera opens it again. */
    public void stopCamera() {
        if (camera != null) {
            // The callback is removed before release so no frame is delivered to a released
            // camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }
}
