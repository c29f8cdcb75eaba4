/*
 * Builds custom toasts from an inflated layout whose icon and background are picked by a task
 * code, and wraps the Toast so it can be shown again. makeText already displays the toast before
 * returning the wrapper; show() displays the stored Toast once more.
 */
package com.renvaren.it.e_detailing.utills;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvaren.it.e_detailing.R;

public class ToastBiscuit {
    public ToastBiscuit() {
    }
    public static int SHORT_DURATION = Toast.LENGTH_SHORT;
    public static int LONG_DURATION = Toast.LENGTH_LONG;
    /**
     * Task codes index drawables and images, so they must stay 0 to 3 in the same order as those
     * arrays.
     */
    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    public static final int ALERT= 2;
    public static final int MESSAGE= 3;
    private static int[] drawables = new int[]{R.drawable.toast_background_success, R.drawable.toast_background_failed, R.drawable.toast_background_alert, R.drawable.toast_background_message};
    private static int[] images = new int[]{R.drawable.ic_check_black_24dp, R.drawable.ic_report_black_24dp, R.drawable.ic_warning_black_24dp, R.drawable.ic_message_black_24dp};
    private Toast toast;

    public static ToastBiscuit makeText(Context context, CharSequence message, int duration, int task) {
        // Without a context nothing is built and null is returned, so chaining .show() needs a
        // non-null context.
        if (context == null) {
            return null;
        } else {
            Toast toast = new Toast(context);
            LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A task outside 0..3 makes the icon and background lookups below throw
            // ArrayIndexOutOfBoundsException.
            View view = inflate.inflate(R.layout.toast_background_layout,null);
            ((TextView)view.findViewById(R.id.message)).setText(message);
            ((ImageView)view.findViewById(R.id.imageView)).setImageResource(images[task]);
            ((LinearLayout) view.findViewById(R.id.layoutBackground)).setBackground(context.getResources().getDrawable(drawables[task]));
            // Centred horizontally at the bottom, raised 20 pixels by the y offset.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20);
            toast.setDuration(duration);
            toast.setView(view);
            toast.show();
            ToastBiscuit toastBiscuit = new ToastBiscuit();
            toastBiscuit.toast = toast;
            return toastBiscuit;
        }
    }

    public void show() {
        if (this.toast == null) {
            // Only a wrapper made by makeText holds a toast; one built with the public constructor
            // throws here.
            throw new RuntimeException(ToastBiscuit.class.getSimpleName() + " getActivity() or Content null object Reference");
        } else {
            this.toast.show();
        }
    }
}
