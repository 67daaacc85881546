/*
 * A single ImageView is zoomed through three matrices. baseMatrix fits the drawable into the view,
 * suppMatrix holds the user's zoom and pan, and drawMatrix is their product applied to the view.
 * Touch events go through onTouch to a ScaleGestureDetector (pinch) and a GestureDetector (drag,
 * taps). Each change is posted to suppMatrix and then passed through checkAndApply, which
 * re-centres or clamps the image against the view bounds and records in atHorizontalEdge whether
 * the parent may take over horizontal swipes. update() rebuilds the fit whenever the drawable or
 * the view size changes.
 */
package com.studio.sfkr.healthier.common.imagepicker.customviews;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

/**
 * Adds zooming to an ImageView: pinch to scale between 1x and 3x, drag to pan a zoomed image,
 * double tap to toggle between 1x and 1.75x. At 1x the image fits the view, centred, and the
 * parent (e.g. a ViewPager) keeps its swipes; while zoomed the parent gets them only once the
 * image's edge is reached. A single tap on the image reports onPhotoTap with the tap's position
 * as a fraction of the image; a tap elsewhere, or with no photo listener, reports onViewTap.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;
    private static final int ZOOM_DURATION = 200;

    private final ImageView imageView;
    /**
     * Scale-to-fit only; getScale reads suppMatrix alone, so a scale of 1 always means the image
     * just fits.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Scratch array reused by getScale on every call.
     */
    private final float[] matrixValues = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    /**
     * Written by checkAndApply and read by onScroll; it is true when the image is no wider than
     * the view or one side already touches the view edge.
     */
    private boolean atHorizontalEdge = true;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        // Only the maximum is clamped here: at scale 2.8 a factor of 1.2 would
                        // give 3.36, so the factor becomes 3 / 2.8 ≈ 1.071. A pinch may go below 1
                        // and is snapped back on finger up in onTouch.
                        float target = getScale() * factor;
                        if (target > MAX_SCALE) {
                            factor = MAX_SCALE / getScale();
                        }
                        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        checkAndApply();
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While a pinch is in progress, finger movement is not also treated as a pan.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndApply();
                ViewParent parent = PhotoViewAttacher.this.imageView.getParent();
                // A mostly horizontal drag with the image at its edge releases the gesture, so the
                // parent can start its own swipe.
                if (parent != null && atHorizontalEdge && Math.abs(distanceX) > Math.abs(distanceY)) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below about 1.75 a double tap zooms to 1.75, otherwise it returns to 1; e.g. 1.0
                // goes to 1.75 and 2.5 goes to 1.0. The 0.01 margin absorbs float error left by
                // animations.
                float target = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
                setScale(target, e.getX(), e.getY(), true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // Coordinates are fractions of the drawn image; with rect.left 0 and width 1000, a
                // tap at x 250 gives 0.25.
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                    return true;
                }
                // With neither listener taking the tap, it becomes an ordinary click on the view.
                return PhotoViewAttacher.this.imageView.performClick();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Without a drawable the touch is not consumed.
        if (imageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        // At fit scale the parent may intercept from the first event; when zoomed it may not.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            // Keeps the gesture until onScroll finds the image at its edge.
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE + 0.01f);
        }
        // A second finger means a pinch, which the parent must never take.
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // Any pinch that ended below 1 animates back to fit, about the image's centre.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < MIN_SCALE) {
            RectF rect = getDisplayRect();
            if (rect != null) {
                setScale(MIN_SCALE, rect.centerX(), rect.centerY(), true);
            }
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only real bound changes refit, because update() also drops the current zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    /**
     * Fits the current drawable again and drops any zoom; called when the image or the size
     * changes.
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        // A missing drawable or a zero size leaves baseMatrix as identity.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio; a 2000x1000 drawable in a 1000x1000 view is scaled by
            // 0.5 to 1000x500, with its top at 250.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        checkAndApply();
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // Uses the length of the x axis vector, so the value is the zoom factor; with pure scaling
        // it equals MSCALE_X.
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    /**
     * Scales to scale (clamped to 1..3) about the focal point in view coordinates.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // The focal point is in view coordinates; when the view is not attached, the zoom is
        // applied without animation.
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        if (animate && imageView.isAttachedToWindow()) {
            SDK16.postOnAnimation(imageView, new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            // suppMatrix scales relative to its current state, so the ratio new / current is what
            // is posted.
            float factor = scale / getScale();
            suppMatrix.postScale(factor, factor, focalX, focalY);
            checkAndApply();
        }
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // The same RectF is returned on every call, so callers must read it before the next call.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    private void checkAndApply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float dx = 0, dy = 0;
            // An image no taller than the view is centred; e.g. view 1000 and rect top 100 with
            // height 500 gives dy = 250 - 100 = 150. A taller image only has gaps at the top or
            // bottom closed.
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // Horizontally the rule is the same. Only an image that overhangs both sides leaves
            // atHorizontalEdge false.
            atHorizontalEdge = true;
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left >= 0) {
                dx = -rect.left;
            } else if (rect.right <= viewWidth) {
                dx = viewWidth - rect.right;
            } else {
                atHorizontalEdge = false;
            }
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        } else {
            drawMatrix.set(baseMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * Each frame sets an absolute target scale for the elapsed time, so frames that come late do
     * not slow the zoom.
     */
    private class AnimatedZoomRunnable implements Runnable {
        private final float focalX, focalY, zoomStart, zoomEnd;
        private final long startTime = System.currentTimeMillis();
        private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        AnimatedZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.focalX = focalX;
            this.focalY = focalY;
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
        }

        @Override
        public void run() {
            // t is the fraction of the 200 ms that has passed, capped at 1.
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
            // E.g. from 1 to 1.75, at t 0.5 the interpolator gives 0.5, so the scale is 1.375.
            float scale = zoomStart + interpolator.getInterpolation(t) * (zoomEnd - zoomStart);
            // Posted as a ratio to the current scale, so earlier frames are not compounded.
            float factor = scale / getScale();
            suppMatrix.postScale(factor, factor, focalX, focalY);
            checkAndApply();
            // The runnable is reposted each frame until t reaches 1, and that last frame lands
            // exactly on zoomEnd.
            if (t < 1f) {
                SDK16.postOnAnimation(imageView, this);
            }
        }
    }

    public interface OnPhotoTapListener {
        /**
         * x and y are the tap's position as a fraction (0..1) of the displayed image.
         */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        /**
         * x and y are the tap's position in the view, in px.
         */
        void onViewTap(View view, float x, float y);
    }
}
