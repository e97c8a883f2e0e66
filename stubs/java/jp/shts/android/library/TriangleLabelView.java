// Stand-in for the unserved TriangleLabelView: only what this app calls.
package jp.shts.android.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A corner label: a triangle filling the top-left half of the view, with one line of text
 * along its diagonal.
 */
public class TriangleLabelView extends View {
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private String primaryText = "";

    public TriangleLabelView(Context context) {
        this(context, null);
    }

    public TriangleLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trianglePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setPrimaryText(String text) {
        primaryText = text == null ? "" : text;
        setContentDescription(primaryText);
        invalidate();
    }

    public void setPrimaryTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTriangleBackgroundColorResource(int colorResId) {
        trianglePaint.setColor(ContextCompat.getColor(getContext(), colorResId));
        invalidate();
    }

    /** Wraps to a square four text sizes high, so the label does not take the space around it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = (int) Math.ceil(4 * textPaint.getTextSize());
        setMeasuredDimension(resolveSize(side, widthMeasureSpec), resolveSize(side, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        triangle.reset();
        triangle.moveTo(0, 0);
        triangle.lineTo(width, 0);
        triangle.lineTo(0, height);
        triangle.close();
        canvas.drawPath(triangle, trianglePaint);

        // The text runs along the diagonal band, centred a third of the way into the triangle.
        float centerX = width / 3f;
        float centerY = height / 3f;
        canvas.save();
        canvas.rotate(-45f, centerX, centerY);
        canvas.drawText(primaryText, centerX, centerY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        canvas.restore();
    }
}
