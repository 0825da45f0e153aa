/*
 * Keeps a PopupWindow holding a TextView over the anchor view and decides on each update whether
 * it should show. show and hide switch the active flag and setProperties changes the settings, and
 * every one of these ends in update, which posts refresh to the main thread. refresh works out
 * visibility from the flag, the settings, the anchor's window and the time since show. It then
 * shows the popup at a new random spot or dismisses it.
 */
package com.huawei.playerinterface.fingerprint;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.popupwindow.HAMessageStyle;

import java.util.Random;

/**
 * Fingerprint overlay: a text (e.g. the user id) shown over the video at a random place, for
 * duration seconds every duration + interval seconds (always, when interval is 0). The window work
 * runs on the main thread whatever thread calls.
 */
public class HAFingerPrint {

    private final View anchor;
    private final FingerPrintPara para;
    private final TextView textView;
    private final PopupWindow popup;
    /**
     * Bound to the main looper, so the window calls run on the UI thread whoever calls update.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private boolean active;
    /**
     * Uptime at the last show(); the on/off cycle is measured from it.
     */
    private long shownSince;

    public HAFingerPrint(Context context, View anchor, HAMessageStyle style, FingerPrintPara para) {
        this.anchor = anchor;
        this.para = para;
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        popup = new PopupWindow(textView, style.getWidth(), style.getHeight());
    }

    /**
     * Handles the FINGER_PRINT* keys (answers 0); any other key answers 1 (not handled).
     */
    public int setProperties(HASetParam key, Object value) {
        switch (key) {
        case FINGER_PRINT:
            // Only the Integer 1 enables the overlay; anything else, including the String "1",
            // disables it.
            para.setEnabled(Integer.valueOf(1).equals(value));
            break;
        case FINGER_PRINT_CONTENT:
            // String.valueOf turns null into the text "null", so a null value still counts as
            // content.
            para.setContent(String.valueOf(value));
            break;
        case FINGER_PRINT_DURATION:
            para.setDuration((Integer) value);
            break;
        case FINGER_PRINT_INTERVAL:
            para.setInterval((Integer) value);
            break;
        default:
            return 1;
        }
        update();
        return 0;
    }

    public void show() {
        active = true;
        // Each show() restarts the cycle, so the overlay first appears for a full duration.
        shownSince = SystemClock.uptimeMillis();
        update();
    }

    public void hide() {
        active = false;
        update();
    }

    /**
     * Brings the overlay in line with the settings and the time; the player calls it on its tick.
     */
    public void update() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        // A null window token means the anchor is not attached to a window, so the popup is not
        // shown then.
        boolean visible = active && para.isEnabled() && para.getContent() != null && anchor != null
                && anchor.getWindowToken() != null;
        if (visible && para.getInterval() > 0) {
            long period = (para.getDuration() + para.getInterval()) * 1000L;
            // Example: duration 5 and interval 10 give a 15000 ms period; 17000 ms after show()
            // the remainder 2000 is below 5000, so the overlay is visible, while at 9000 ms it is
            // not.
            visible = (SystemClock.uptimeMillis() - shownSince) % period < para.getDuration() * 1000L;
        }
        if (visible) {
            textView.setText(para.getContent());
        }
        if (visible && !popup.isShowing()) {
            // A random spot in the anchor's upper-left quarter is picked only when the popup
            // appears, and the popup stays there until dismissed. Math.max(1, …) keeps the nextInt
            // bound positive, so a zero-width anchor gives offset 0.
            popup.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, random.nextInt(Math.max(1, anchor.getWidth() / 2)),
                    random.nextInt(Math.max(1, anchor.getHeight() / 2)));
        } else if (!visible && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
