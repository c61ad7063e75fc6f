/*
 * Stand-in for the pull-to-refresh layout of an outside library that no registry serves (named as the app calls
 * it). It holds one scrolling child: pulling down while that child is at its top starts the refresh listener once,
 * and a() ends the refreshing state.
 */
package a.a.a.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class m extends FrameLayout {
    private static final int PULL_DP = 64;
    private Runnable refreshListener = null;
    private boolean refreshing = false;
    private float downY = 0;

    public m(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefresh(Runnable listener) {
        refreshListener = listener;
    }

    public void a() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && refreshListener != null
                && event.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density
                && !getChildAt(0).canScrollVertically(-1)) {
            refreshing = true;
            refreshListener.run();
        }

        return super.dispatchTouchEvent(event);
    }
}
