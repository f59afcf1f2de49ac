/*
 * Stand-in for the multi-touch controller library (org.metalev.multitouch.controller), which no
 * registry serves; written from the editor view's calls. One finger drags the object under it; two
 * fingers drag, scale and (where the object allows it) rotate it about the point between them.
 */
package org.metalev.multitouch.controller;

import android.view.MotionEvent;

/**
 * Turns touches into moves, scales and rotations of the objects of a canvas.
 * @param <T> type of the objects on the canvas
 */
public class MultiTouchController<T> {
    private final MultiTouchObjectCanvas<T> canvas;
    private final PointInfo point = new PointInfo();
    /** The object's position and the touch when the gesture, or its present set of fingers, began. */
    private final PositionAndScale start = new PositionAndScale();
    private final PositionAndScale moved = new PositionAndScale();
    private final PointInfo startPoint = new PointInfo();
    private T selected;

    public MultiTouchController(MultiTouchObjectCanvas<T> canvas) {
        this.canvas = canvas;
    }

    /**
     * @return true if the event was used
     */
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        // A lifted finger still is in its ACTION_POINTER_UP event; the gesture goes on without it.
        point.read(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (selected == null) {
                return false;
            }
            selected = null;
            canvas.selectObject(null, point);
        } else if (action == MotionEvent.ACTION_DOWN) {
            selected = canvas.getDraggableObjectAtPoint(point);
            if (selected == null) {
                return false;
            }
            canvas.selectObject(selected, point);
            anchor();
        } else if (selected == null) {
            return false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            move();
        } else {
            // a finger came or went: the gesture goes on from here
            anchor();
        }
        return true;
    }

    private void anchor() {
        canvas.getPositionAndScale(selected, start);
        startPoint.copy(point);
    }

    /**
     * The object keeps its place relative to the fingers: its centre is scaled and turned about
     * the point between them, as much as the fingers spread and turn.
     */
    private void move() {
        final boolean pinch = point.count > 1 && startPoint.span > 0;
        final float factor = pinch && start.updateScale ? point.span / startPoint.span : 1;
        final float turn = pinch && start.updateAngle ? point.angle - startPoint.angle : 0;
        final float dx = (start.xOff - startPoint.x) * factor;
        final float dy = (start.yOff - startPoint.y) * factor;
        final float cos = (float) Math.cos(turn);
        final float sin = (float) Math.sin(turn);
        moved.set(point.x + dx * cos - dy * sin, point.y + dx * sin + dy * cos, start.updateScale,
                start.scale * factor, start.updateScaleXY, start.scaleX, start.scaleY, start.updateAngle,
                start.angle + turn);
        canvas.setPositionAndScale(selected, moved, point);
    }

    /**
     * The canvas whose objects are moved.
     */
    public interface MultiTouchObjectCanvas<T> {
        /** The object under the touch, or null for none. */
        T getDraggableObjectAtPoint(PointInfo point);

        /** Called with the touched object when a touch starts, and with null when it ends. */
        void selectObject(T obj, PointInfo point);

        /** Fills position with the object's present centre, scale and angle. */
        void getPositionAndScale(T obj, PositionAndScale position);

        /** Moves the object; false if it refused the position. */
        boolean setPositionAndScale(T obj, PositionAndScale position, PointInfo point);
    }

    /**
     * The touch point: the finger, or the middle of the first two fingers, with their distance
     * and direction (radians).
     */
    public static class PointInfo {
        private float x, y, span, angle;
        private int count;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        private void read(MotionEvent event, int skipped) {
            count = 0;
            float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
            for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
                if (i == skipped) {
                    continue;
                }
                if (count++ == 0) {
                    x0 = event.getX(i);
                    y0 = event.getY(i);
                } else {
                    x1 = event.getX(i);
                    y1 = event.getY(i);
                }
            }
            if (count < 2) {
                x1 = x0;
                y1 = y0;
            }
            x = (x0 + x1) / 2;
            y = (y0 + y1) / 2;
            span = (float) Math.hypot(x1 - x0, y1 - y0);
            angle = (float) Math.atan2(y1 - y0, x1 - x0);
        }

        private void copy(PointInfo other) {
            x = other.x;
            y = other.y;
            span = other.span;
            angle = other.angle;
            count = other.count;
        }
    }

    /**
     * An object's centre, scale and angle (radians), with whether a move may change scale and
     * angle.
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
