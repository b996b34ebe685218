/*
 * Draws one item cell onto a Canvas: a background from an icon drawable or, without one, a
 * ShapeBase, then optional centered title text, a numeric badge in one of four corners, or a
 * bitmap. Every draw path first calls drawBackground, which fills the shared bounds field with the
 * item rect grown by the offset rect. The later steps read bounds, so drawBackground must run
 * before them. Title and badge text sizes are scaled up for the grown bounds and restored
 * afterward, since those paints belong to the StyledText objects.
 */
package app.cache.model;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDrawer {
	public Drawable icon;
	public StyledText titleStyle;
	public StyledText badgeStyle;
	public ShapeBase shape;
	public Integer badgeNumber;
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Recomputed by every drawBackground call and read by the text, badge and bitmap steps that
	 * follow it.
	 */
	public final Rect bounds = new Rect();

	/**
	 * Passes a null TypedArray, so no icon is read.
	 */
	public ItemDrawer() {
		this(null, -1);
	}

	public final void drawBackground(Canvas canvas, Rect rect, Rect offset) {
		if (rect == null) {
			Intrinsics.checkNotNullParameter(rect, "rect");
			throw null;
		}
		if (offset == null) {
			Intrinsics.checkNotNullParameter(offset, "rectTranslate");
			throw null;
		}

		bounds.setEmpty();
		// Grows rect outward by offset on each side: rect (10,10,110,60) with offset (5,5,5,5)
		// gives bounds (5,5,115,65).
		bounds.set(rect.left - offset.left, rect.top - offset.top, rect.right + offset.right, rect.bottom + offset.bottom);

		Drawable drawable = icon;
		if (drawable != null) {
			drawable.setFilterBitmap(true);
			drawable.setBounds(bounds);
			drawable.draw(canvas);
		}

		// The shape is only a fallback: with an icon set, the shape is never laid out or drawn.
		if (icon == null) {
			if (shape != null) {
				shape.layout(bounds);
				shape.draw(canvas);
			}
		}
	}

	public final void drawBadge(Canvas canvas, Rect rect, Rect offset, int number, int position) {
		if (rect == null) {
			Intrinsics.checkNotNullParameter(rect, "rect");
			throw null;
		}
		if (offset == null) {
			Intrinsics.checkNotNullParameter(offset, "rectTranslate");
			throw null;
		}

		drawBackground(canvas, rect, offset);

		// Negative numbers draw only the background; 0 and above draw a badge when badgeStyle is
		// set.
		if (-1 < number) {
			StyledText style = badgeStyle;
			if (style != null) {

				TextPaint mPaint = style.paint;

				// grow the text size by the share the drawn bounds exceed the rect
				int widthBorder = bounds.width() - rect.width();
				float mTextSize = mPaint.getTextSize();
				// Integer math comes first, then float: bounds width 120 over rect width 100 gives
				// (10*100)/100 = 10, and with density 2 and size 30 the new size is 10*2*0.3+30 =
				// 36. A rect of width 0 throws ArithmeticException here.
				float scaledTextSize = ((widthBorder / 2 * 100) / rect.width()) * mPaint.density * (mTextSize / 100) + mTextSize;
				mPaint.setTextSize(scaledTextSize);

				String text = String.valueOf(number);
				Rect textBounds = new Rect();
				mPaint.getTextBounds(text, 0, text.length(), textBounds);

				float posX;
				float posY;

				// Positions place the text 4 px inside a corner of bounds: 1 top-left, 2
				// top-right, 3 bottom-left, 4 bottom-right; any other value draws no badge.
				// drawText takes a baseline, so the top cases add the text height to the top edge.
				// Case 1 also calls centerIn on the badge style.
				switch (position) {
					case 1:
						style.centerIn(bounds);
						posX = (float) (bounds.left + 4);
						posY = (bounds.top + 4 + textBounds.height());
						canvas.drawText(text, posX, posY, mPaint);
						break;
					case 2:
						posX = (float) (bounds.left + bounds.width() - textBounds.width() - 4);
						posY = (bounds.top + 4 + textBounds.height());
						canvas.drawText(text, posX, posY, mPaint);
						break;
					case 3:
						posX = (bounds.left + 4);
						posY = (bounds.top + bounds.height() - textBounds.height() - 4);
						canvas.drawText(text, posX, posY, mPaint);
						break;
					case 4:
						posX = (bounds.left + bounds.width() - textBounds.width() - 4);
						posY = (bounds.top + bounds.height() - textBounds.height() - 4);
						canvas.drawText(text, posX, posY, mPaint);
						break;
					default:
						break;
				}

				// Restores the size so the next draw scales from the original value instead of
				// compounding.
				mPaint.setTextSize(mTextSize);
			}
		}
	}

	public final void drawIconAndText(Canvas canvas, Rect rect, Rect offset, Bitmap bitmap, String text) {
		if (rect == null) {
			Intrinsics.checkNotNullParameter(rect, "rect");
			throw null;
		}
		if (offset == null) {
			Intrinsics.checkNotNullParameter(offset, "rectTranslate");
			throw null;
		}
		if (bitmap == null) {
			Intrinsics.checkNotNullParameter(bitmap, "bitmap");
			throw null;
		}
		if (text == null) {
			Intrinsics.checkNotNullParameter(text, "text");
			throw null;
		}

		// Empty text draws the background alone; otherwise drawText draws the background before
		// the title.
		if (0 < text.length()) {
			drawText(canvas, rect, offset, text);
		} else {
			drawBackground(canvas, rect, offset);
		}

		// The bitmap is scaled from its full size into bounds shrunk on each side by 10 converted
		// through toPx, and is drawn over any text.
		int inset = ScreenUtil.helper.toPx(10.0F);
		Rect newBounds = new Rect(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), newBounds, null);
	}

	public final void drawText(Canvas canvas, Rect rect, Rect offset, String text) {
		if (rect == null) {
			Intrinsics.checkNotNullParameter(rect, "rect");
			throw null;
		}
		if (offset == null) {
			Intrinsics.checkNotNullParameter(offset, "rectTranslate");
			throw null;
		}
		if (text == null) {
			Intrinsics.checkNotNullParameter(text, "text");
			throw null;
		}

		drawBackground(canvas, rect, offset);

		StyledText titleStyle2 = titleStyle;
		if (titleStyle2 != null) {
			 TextPaint mPaint = titleStyle2.paint;

			// grow the text size by the share the drawn bounds exceed the rect
			int widthBorder = bounds.width() - rect.width();
			float mTextSize = mPaint.getTextSize();
			float scaledTextSize = ((widthBorder / 2 * 100) / rect.width()) * mPaint.density * (mTextSize / 100) + mTextSize;
			mPaint.setTextSize(scaledTextSize);

			// When enabled, the text is uppercased in the default locale before it is centered.
			if (titleStyle2.enabled) {
				Locale locale = Locale.getDefault();
				Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
				String mText = text.toUpperCase(locale);
				Intrinsics.checkNotNullExpressionValue(mText, "(this as java.lang.String).toUpperCase(locale)");
				text = mText;
			}

			titleStyle2.text = text;
			titleStyle2.centerIn(bounds);

			int i = titleStyle2.strokeWidth;
			// With a positive stroke width the text is drawn twice: first an outline
			// 2*strokeWidth+1 wide in strokeColor, then the fill in textColor on top, so
			// strokeWidth 2 gives a 5 px outline. The paint is left in FILL style.
			if (i > 0) {
				titleStyle2.paint.setStrokeWidth((i * 2) + 1);
				titleStyle2.paint.setColor(titleStyle2.strokeColor);
				titleStyle2.paint.setStyle(Paint.Style.STROKE);
				canvas.drawText(titleStyle2.text, titleStyle2.bounds.left, titleStyle2.bounds.top, titleStyle2.paint);
			}

			titleStyle2.paint.setColor(titleStyle2.textColor);
			titleStyle2.paint.setStyle(Paint.Style.FILL);
			canvas.drawText(titleStyle2.text, titleStyle2.bounds.left, titleStyle2.bounds.top, titleStyle2.paint);

			mPaint.setTextSize(mTextSize);
		}
	}

	public final void drawTextWithBadge(Canvas canvas, Rect rect, Rect offset, String text, int number, int position) {
		if (rect == null) {
			Intrinsics.checkNotNullParameter(rect, "rect");
			throw null;
		}
		if (offset == null) {
			Intrinsics.checkNotNullParameter(offset, "rectTranslate");
			throw null;
		}
		if (text == null) {
			Intrinsics.checkNotNullParameter(text, "text");
			throw null;
		}

		// drawText also draws the background and fills bounds, so the badge placement below reads
		// those same bounds. Unlike drawBadge, case 1 here does not call centerIn.
		drawText(canvas, rect, offset, text);

		if (-1 < number) {
			StyledText style = badgeStyle;
			if (style != null) {

				TextPaint mPaint = style.paint;

				int widthBorder = bounds.width() - rect.width();
				float mTextSize = mPaint.getTextSize();
				float scaledTextSize = ((widthBorder / 2 * 100) / rect.width()) * mPaint.density * (mTextSize / 100) + mTextSize;
				mPaint.setTextSize(scaledTextSize);

				String text2 = String.valueOf(number);
				Rect textBounds = new Rect();
				mPaint.getTextBounds(text2, 0, text2.length(), textBounds);

				float posX;
				float posY;

				switch (position) {
					case 1:
						posX = (float) (bounds.left + 4);
						posY = (bounds.top + 4 + textBounds.height());
						canvas.drawText(text2, posX, posY, mPaint);
						break;
					case 2:
						posX = (float) (bounds.left + bounds.width() - textBounds.width() - 4);
						posY = (bounds.top + 4 + textBounds.height());
						canvas.drawText(text2, posX, posY, mPaint);
						break;
					case 3:
						posX = (bounds.left + 4);
						posY = (bounds.top + bounds.height() - textBounds.height() - 4);
						canvas.drawText(text2, posX, posY, mPaint);
						break;
					case 4:
						posX = (bounds.left + bounds.width() - textBounds.width() - 4);
						posY = (bounds.top + bounds.height() - textBounds.height() - 4);
						canvas.drawText(text2, posX, posY, mPaint);
						break;
					default:
						break;
				}

				mPaint.setTextSize(mTextSize);
			}
		}
	}

	public ItemDrawer(TypedArray typedArray, int index) {
		if (typedArray != null && typedArray.hasValue(index)) {
			this.icon = typedArray.getDrawable(index);
		}
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
	}

	/**
	 * Only the first number sticks, and only for an item without an icon; later calls and items
	 * with an icon leave badgeNumber unchanged. Returns this for chaining.
	 */
	public final ItemDrawer setBadgeNumber(int number) {
		if (badgeNumber == null && icon == null) {
			badgeNumber = number;
		}
		return this;
	}

}
