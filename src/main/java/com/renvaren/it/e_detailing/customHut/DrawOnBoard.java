/*
 * Keeps finger strokes on an off-screen bitmap the size of the view. Each touch event extends a
 * Path, the path is drawn onto that bitmap, and onDraw copies the bitmap to the screen. Erasing
 * uses the same path with a wide stroke in CLEAR mode, which makes the covered bitmap pixels
 * transparent.
 */
package com.renvaren.it.e_detailing.customHut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/* A transparent board over the slides: the finger draws in the chosen colour, or erases */
public class DrawOnBoard extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Created in onSizeChanged and null until the view has a non-zero size; every use checks for
     * that.
     */
    private Bitmap board;
    private Canvas boardCanvas;
    private int color = Color.RED;
    private boolean isDraw = true;

    public DrawOnBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Applies the starting paint: red, a 6 px stroke and no transfer mode.
        setIsDraw(true);
    }

    public void setColor(int color) {
        this.color = color;
        // Re-applies the current mode so the new colour takes effect at once, whether drawing or
        // erasing.
        setIsDraw(isDraw);
    }

    /* true draws, false erases */
    public void setIsDraw(boolean isDraw) {
        this.isDraw = isDraw;
        paint.setColor(color);
        paint.setStrokeWidth(isDraw ? 6f : 40f);
        // CLEAR ignores the colour and zeroes the pixels under the 40 px stroke; null restores
        // normal painting.
        paint.setXfermode(isDraw ? null : new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /* clears everything drawn */
    public void resetPath() {
        path.reset();
        if (board != null) {
            board.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new bitmap replaces the old one on every size change, so strokes made before a
            // resize are lost.
            board = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            boardCanvas = new Canvas(board);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (board != null) {
            canvas.drawBitmap(board, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                break;
            default:
                // Other actions, such as a cancel or an extra pointer, are not consumed and leave
                // the path as it is.
                return false;
        }
        // The whole stroke so far is drawn onto the bitmap again on every event, not just the
        // newest segment; the reset on ACTION_UP keeps the next stroke from drawing this one
        // again.
        if (boardCanvas != null) {
            boardCanvas.drawPath(path, paint);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            path.reset();
        }
        invalidate();
        return true;
    }
}
