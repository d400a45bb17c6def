package util;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The app's small device and view helpers. */
public final class DeviceUtils {

    /** True on a TV (television UI mode). */
    public static boolean isTv(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager counts as not a TV.
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Hides the soft keyboard of the window that holds {@code view} (posted on {@code handler}). */
    public static void hideKeyboard(View view, Handler handler) {
        // The view is read when the post runs, so its window token is the one it has then, not at
        // the call.
        handler.post(() -> {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }

    /** Opens {@code url} in the browser; throws ActivityNotFoundException when nothing can show it. */
    public static void openUrl(String url, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The device's Android id (sent with the sign-in). */
    public static String getAndroidId(Activity activity) {
        // The value returned is what the sign-in sends as the device id.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Fades [view] in (made visible first) or out (then gone) over [duration] ms (Lemuroid's animateVisibleOrGone). */
    public static void animateVisibleOrGone(View view, boolean visible, long duration) {
        // Cancels any running fade first; a cancelled fade-out does not run its end action, so it
        // can't set GONE after a fade-in starts.
        view.animate().cancel();
        if (visible) {
            // Made visible before the fade so the fade-in can be seen; it starts from the current
            // alpha, not from 0.
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration).start();
        } else {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }
}
