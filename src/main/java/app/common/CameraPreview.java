package app.common;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * ViewGroup hosting one SurfaceView for the camera preview. It picks a preview size when measured
 * and starts the preview once the surface reports its size.
 */
public class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public Camera.Size previewSize;
    public List<Camera.Size> supportedPreviewSizes;
    public Camera camera;
    public Context context;
    public Camera.PreviewCallback previewCallback;
    public Camera.AutoFocusCallback autoFocusCallback;

    public CameraPreview(Context context, Camera.PreviewCallback previewCallback, Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.context = context;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;

        // Create a SurfaceView to show camera data
        surfaceView = new SurfaceView(context);
        // The SurfaceView must stay child 0, since onLayout positions only the first child.
        addView(surfaceView);

        // Receive surface lifecycle callbacks for the camera preview
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // The push-buffer type is needed for camera preview on old platform versions and is
        // ignored on newer ones.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Only the surface's visibility changes; the camera keeps running.
     */
    public void hidePreview() {
        surfaceView.setVisibility(INVISIBLE);
    }

    public void showPreview() {
        surfaceView.setVisibility(VISIBLE);
    }

    // Called when this view lays out its children
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout happens only when the bounds change, and the child fills the whole view: bounds
        // 0..1080 by 0..1920 give a 1080x1920 child.
        if (changed && getChildCount() > 0) {
            final View view = getChildAt(0);
            final int width = r - l;
            final int height = b - t;

            view.layout(0, 0, width, height);
        }
    }

    // Called when this view is measured
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the suggested minimum size, as allowed by the parent's spec.
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Sizes are known only after setCamera, so earlier measures leave previewSize unchanged.
        if (supportedPreviewSizes != null) {
            previewSize = getOptimalPreviewSize(supportedPreviewSizes, width, height);
        }
    }

    // Find the optimal preview size for showing camera data, we use aspect ratio and height to determine the size
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        final double aspectTolerance = 0.1;
        // With h of 0 the ratio is infinite (NaN if w is also 0), so every size fails the
        // tolerance and the height fallback is used.
        double targetRatio = (double) w / h;
        // A null list returns null, and an empty list also ends with null.
        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        // Try to find the size closest to the aspect ratio and the height
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > aspectTolerance) continue;
            // Example: for a 1920x1080 target (ratio 1.78), 640x480 (1.33) is skipped, while
            // 1280x720 and 1920x1080 pass with height gaps of 360 and 0, so 1920x1080 wins. The
            // strict comparison keeps the first of equally close sizes.
            if (Math.abs(size.height - h) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }

        // Otherwise try to find the size closest to the height
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }

        return optimalSize;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        // Passing null clears the camera but keeps the last supported sizes.
        if (this.camera != null) {
            supportedPreviewSizes = this.camera.getParameters().getSupportedPreviewSizes();
            // Triggers a new measure so that previewSize is chosen for this camera.
            requestLayout();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (holder.getSurface() == null) {
            // Preview surface does not exist
            return;
        }

        // Set preview size and make any resize, rotate or reformatting changes here
        if (camera != null) {
            // A running preview is stopped first: many devices refuse a new preview size while
            // it runs.
            camera.stopPreview();
            Camera.Parameters parameters = camera.getParameters();
            // previewSize comes from onMeasure; parameters must be applied before startPreview to
            // take effect.
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            requestLayout();

            camera.setParameters(parameters);
            // The frame callback is registered before the preview starts so the first frames reach
            // it.
            camera.setPreviewCallback(previewCallback);

            // Start preview with new settings
            camera.startPreview();
            // autoFocus is only valid while the preview is running, hence after startPreview.
            camera.autoFocus(autoFocusCallback);

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // Only rotations 0 and 270 change the orientation; 90 and 180 keep the camera's
            // current setting.
            if(display.getRotation() == Surface.ROTATION_0) {
                camera.setDisplayOrientation(90);
            } else if(display.getRotation() == Surface.ROTATION_270) {
                camera.setDisplayOrientation(180);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                // The display must be attached before surfaceChanged starts the preview; on
                // IOException it is only logged and nothing is shown.
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            Log.e("ShopApp", "Error: ", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Focus is cancelled before the preview stops, because the surface is going away.
            camera.cancelAutoFocus();
            camera.stopPreview();
        }
    }
}
