/*
 * setChartData swaps in a new array and redraws. onDraw splits the width into equal columns and
 * draws a dot at each column's centre, joined to the previous dot by a line.
 */
package com.quasanor.workoutathleticlite.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one value per workout, left to right, as a line scaled to the view: the largest value
 * touches the top margin, 0 the bottom one.
 */
public class LineChartView extends View {
	private static final float MARGIN = 10;
	private float[] chartData = new float[0];
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.rgb(46, 125, 50));
		paint.setStrokeWidth(4);
	}

	public void setChartData(float[] data) {
		chartData = data;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Starting at 1 keeps the divisor non-zero when every value is 0.
		float max = 1;
		for (float value : chartData) {
			max = Math.max(max, value);
		}
		// A width of 300 with 3 values gives a step of 100 and dots at x = 50, 150 and 250; an
		// empty array draws nothing.
		float step = (float) getWidth() / chartData.length;
		float previousX = 0;
		float previousY = 0;
		for (int i = 0; i < chartData.length; i++) {
			float x = step * (i + 0.5f);
			// Example: height 220, max 15 and value 12 give y = 220 - 10 - 0.8 * 200 = 50, which
			// is 170 px above the bottom.
			float y = getHeight() - MARGIN - chartData[i] / max * (getHeight() - 2 * MARGIN);
			canvas.drawCircle(x, y, 6, paint);
			if (i > 0) {
				canvas.drawLine(previousX, previousY, x, y, paint);
			}
			previousX = x;
			previousY = y;
		}
	}
}
