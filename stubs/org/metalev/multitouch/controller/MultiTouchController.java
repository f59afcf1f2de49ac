/*
 * Stand-in for the multi-touch controller library (org.metalev.multitouch.controller), which no
 * registry serves. Only the members the editor view calls; the touch handling itself is still to
 * be written (see README): for now a touch is not consumed.
 */
package org.metalev.multitouch.controller;

import android.view.MotionEvent;

/**
 * Turns touches into moves, scales and rotations of the objects of a canvas.
 * @param <T> type of the objects on the canvas
 */
public class MultiTouchController<T> {
    private final MultiTouchObjectCanvas<T> canvas;

    public MultiTouchController(MultiTouchObjectCanvas<T> canvas) {
        this.canvas = canvas;
    }

    /**
     * @return true if the event was used
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * The canvas whose objects are moved.
     */
    public interface MultiTouchObjectCanvas<T> {
        T getDraggableObjectAtPoint(PointInfo point);

        /** Called with null when the touch ends. */
        void selectObject(T obj, PointInfo point);

        void getPositionAndScale(T obj, PositionAndScale position);

        boolean setPositionAndScale(T obj, PositionAndScale position, PointInfo point);
    }

    /**
     * The touch point.
     */
    public static class PointInfo {
        private float x, y;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    /**
     * An object's centre, scale and angle (radians).
     */
    public static class PositionAndScale {
        private float xOff, yOff, scale, scaleX, scaleY, angle;
        private boolean updateScale, updateScaleXY, updateAngle;

        public void set(float xOff, float yOff, boolean updateScale, float scale, boolean updateScaleXY, float scaleX,
                float scaleY, boolean updateAngle, float angle) {
            this.xOff = xOff;
            this.yOff = yOff;
            this.updateScale = updateScale;
            this.scale = scale;
            this.updateScaleXY = updateScaleXY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.updateAngle = updateAngle;
            this.angle = angle;
        }

        public float getXOff() {
            return xOff;
        }

        public float getYOff() {
            return yOff;
        }

        public float getScale() {
            return scale;
        }

        public float getAngle() {
            return angle;
        }
    }
}
