/*
 * Touch listener that posts the popup's r_3 runnable on its handler when a press lands inside the
 * showing window, and cancels it on release.
 */
package appcompat.popup;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import androidx.appcompat.widget.j_2;
import callbacks.a_2;

public final class PopupTouchListener implements View.OnTouchListener {
    public final j_2 popup;

    public PopupTouchListener(j_2 listPopup) {
        this.popup = listPopup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        j_2 listPoupoup = this.popup;
        a_2 runnable = listPoupoup.r_3;
        Handler handler = listPoupoup.v;
        PopupWindow window = listPoupoup.z;
        int motionAction = motionEvent.getAction();
        int motionX = (int) motionEvent.getX();
        int motionY = (int) motionEvent.getY();

        // Action 0 is ACTION_DOWN, and the bounds are half-open, so in a 300-pixel-wide window x =
        // 300 schedules nothing.
        if (motionAction == 0 && window != null && window.isShowing() && (motionX >= 0 && motionX < window.getWidth()) && (motionY >= 0 && motionY < window.getHeight())) {
            handler.postDelayed(runnable, 250);
        } else if (motionAction == 1) {
            // ACTION_UP removes the pending post, while move or cancel events leave it queued.
            handler.removeCallbacks(runnable);
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
