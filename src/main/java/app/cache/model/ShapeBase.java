/*
 * Base for background shapes: a caller runs layout with a rect, then draw, and subclasses keep
 * their geometry in bounds. The helpers turn dp into pixels by multiplying by ScreenUtil.density.
 */
package app.cache.model;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public abstract class ShapeBase {
	public final RectF bounds = new RectF();
	public int color = 4095;
	public float[] padding = new float[4];
	public String label = "";

	public abstract void draw(Canvas canvas);

	public abstract void layout(Rect rect);

	public final float dpToPx(float dp) {
		return ScreenUtil.density * dp;
	}

	public final float intDpToPx(int dp) {
		return ScreenUtil.density * dp;
	}

	/**
	 * Truncates toward zero: 3.3 dp at density 1.5 is 4.95, giving 4.
	 */
	public final int dpToPxInt(float dp) {
		return (int) (dpToPx(dp));
	}
}
