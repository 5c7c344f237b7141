// Stand-in for ielse SwitchView (no registry serves the library): a drawn on/off switch. A tap asks
// the OnStateChangedListener to turn it on or off, and the switch changes only when setOpened is
// called; with no listener set it toggles itself. Disabled, it ignores taps. It opens in the state
// that the layout's isOpened attribute gives (closed without it).
package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class SwitchView extends View implements Checkable {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private static final int COLOR_ON = 0xFF4BD763;
    private static final int COLOR_OFF = 0xFFE3E3E3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener = new OnStateChangedListener() {
        @Override
        public void toggleToOn(SwitchView view) {
            setOpened(true);
        }

        @Override
        public void toggleToOff(SwitchView view) {
            setOpened(false);
        }
    };

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        int isOpened = context.getResources().getIdentifier("isOpened", "attr", context.getPackageName());
        if (attrs != null && isOpened != 0) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{isOpened});
            opened = a.getBoolean(0, false);
            a.recycle();
        }
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Redraws in the new state at once, with no sliding animation, unlike the library's switch,
     * which animates the change.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (isEnabled()) {
            if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        }
        return true;
    }

    @Override
    public boolean isChecked() {
        return opened;
    }

    @Override
    public void setChecked(boolean checked) {
        setOpened(checked);
    }

    @Override
    public void toggle() {
        setOpened(!opened);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize(Math.round(50 * density), widthMeasureSpec);
        int height = resolveSize(Math.round(30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = Math.min(getHeight(), getWidth() * 0.6f);
        float w = h / 0.6f;
        float left = getWidth() - w;
        float top = (getHeight() - h) / 2;
        rect.set(left, top, left + w, top + h);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        paint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        float radius = h / 2 - h * 0.08f;
        float cx = opened ? left + w - h / 2 : left + h / 2;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, top + h / 2, radius, paint);
    }
}
