package elnoren.studio.roadsurfer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/***
 * Row of dots where a single highlighted dot moves back and forth, driven by a Handler instead of Animations.
 */
public class DotsProgressBar extends View {
	private int width, height;
	private float radius;
	private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Handler handler = new Handler();
	private int activeIndex = 0;
	private int spacing = 7;
	private int dotCount = 6;
	private int direction = 1;

	/**
	 * Animates dots
	 */
	class DotsAnimator implements Runnable {

		@Override
		public void run() {
			// The highlight bounces. With 6 dots it visits 0,1,2,3,4,5,4,3,2,1,0,1 and so on, one
			// step per tick.
			activeIndex = activeIndex + direction;
			if (activeIndex < 0) {
				activeIndex = 1;
				direction = 1;
			} else if (activeIndex > dotCount - 1) {
				// With a single dot, dotCount - 2 is negative, so the highlight stays on dot 0.
				if (dotCount - 2 >= 0) {
					activeIndex = dotCount - 2;
					direction = -1;
				} else {
					activeIndex = 0;
					direction = 1;
				}
			}
			invalidate();
			// The task reposts itself every 300 ms, so the loop keeps running until its callbacks
			// are removed, which detaching the view does.
			handler.postDelayed(animationTask, 300);
		}
	};

	private Runnable animationTask = new DotsAnimator();

	public DotsProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public DotsProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DotsProgressBar(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Init stuff
	 * 
	 * @param context
	 */
	private void init(Context context) {
		radius = 8;
		activePaint.setStyle(Paint.Style.FILL);
		activePaint.setColor(Color.parseColor("#000000"));

		inactivePaint.setStyle(Paint.Style.FILL);
		inactivePaint.setColor(Color.parseColor("#F0E8D0"));

		// Start animation
		start();
	}

	public void start() {
		// Set to -1, moving forward, so the first tick advances to dot 0. Removing pending
		// callbacks first stops a repeated start() from running two loops at once.
		activeIndex = -1;
		direction = 1;
		handler.removeCallbacks(animationTask);
		handler.post(animationTask);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With radius 8, 6 dots and spacing 7, the row is 96 + 35 = 131 px wide.
		float totalWidth = radius * 2 * dotCount + (dotCount - 1) * spacing;
		float startX = (width - totalWidth) / 2;
		float startY = height / 2;

		for (int i = 0; i < dotCount; i++) {
			canvas.drawCircle(startX + radius, startY, radius, i == activeIndex ? activePaint : inactivePaint);
			startX += radius * 2 + spacing;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		// The height fits one dot diameter plus vertical padding. The width is taken as offered by
		// the parent.
		height = getPaddingTop() + getPaddingBottom() + ((int) radius) * 2;
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDetachedFromWindow() {
		// The view is gone with its activity, so the self-reposting task stops here.
		handler.removeCallbacks(animationTask);
		super.onDetachedFromWindow();
	}

	public void setDotsCount(int count) {
		dotCount = count;
	}
}
