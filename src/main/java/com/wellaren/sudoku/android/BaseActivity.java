/*
 * Base activity for the game screens. It hides the status and navigation bars with sticky
 * immersive flags in onCreate and again each time the window regains focus. It also offers two
 * confirmation dialogs built on Dialog with the app theme. Each dialog switches to a darker
 * background when the "ismode" preference is true, plays the button click sound on every button,
 * and is shown only while the activity is not finishing. Around show(), the dialog window is
 * briefly made non-focusable while this activity's bar flags are copied onto it, so the bars stay
 * hidden when the dialog opens.
 */
package com.wellaren.sudoku.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellaren.sudoku.android.utility.GamePreference;
import com.wellaren.sudoku.android.utility.GameSound;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Exit confirmation. Cancel only dismisses the dialog; Exit dismisses it and finishes the
     * activity that was passed in.
     */
    public void LeavePopup(final Activity activity) {
        // The dialog uses the full app theme rather than a dialog theme, so its look comes from
        // the popup_leave layout.
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        dialog.setContentView(R.layout.popup_leave);

        // When getBooleanValue returns true, the lowlight drawable replaces the layout's own
        // background; otherwise the layout default stays.
        if (GamePreference.getInstance().getBooleanValue("ismode")) {
            dialog.findViewById(R.id.llLeavePopup).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
        }

        Button btnCancle = dialog.findViewById(R.id.btnCancle);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameSound.getInstance(activity).sound__(GameSound.buttonClick);
                dialog.dismiss();
            }
        });

        Button btnExit = dialog.findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameSound.getInstance(activity).sound__(GameSound.buttonClick);
                dialog.dismiss();
                activity.finish();
            }
        });
        // A dialog shown on a finishing activity's window can throw, so in that case it is never
        // displayed.
        if (!activity.isFinishing()) {

            if (!dialog.isShowing()) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Keeping the window non-focusable while it is shown stops it from taking
                    // focus and bringing the system bars back.
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                dialog.show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The flags are copied from this activity's own window, not from the activity
                    // parameter's window; these differ when another activity is passed in.
                    dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Focusability is restored only after the flags are copied, so the dialog can
                    // then take input focus.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
        }
    }

    /**
     * Confirmation dialog for clearing saved data. Clear wipes every GamePreference value and then
     * dismisses; Cancel only dismisses. Neither button finishes or refreshes the activity, and the
     * id parameter is not read.
     */
    public void PopupSimple(final Activity activity, int id) {
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        dialog.setContentView(R.layout.popup_simple);

        if (GamePreference.getInstance().getBooleanValue("ismode")) {
            // popup_simple uses the same container id as the leave popup, so the same lowlight
            // switch applies.
            dialog.findViewById(R.id.llLeavePopup).setBackgroundResource(R.drawable.bg_shadow_drawable_lowlight);
        }

        TextView tvTitlePopup = dialog.findViewById(R.id.tvTitlePopup);
        tvTitlePopup.setText("\u6e05\u9664\u6570\u636e");

        TextView tvDesc = dialog.findViewById(R.id.tvDesc);
        tvDesc.setText("\u5982\u679c\u60a8\u6e05\u9664\u6570\u636e\uff0c\u60a8\u5c06\u4ece\u7b2c\u4e00\u5173\u91cd\u65b0\u5f00\u59cb");

        // The layout's btnExit button is reused as the clear button, and its label is replaced.
        Button btnClear = dialog.findViewById(R.id.btnExit);
        btnClear.setText("\u6e05\u9664");
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameSound.getInstance(activity).sound__(GameSound.buttonClick);
                // Preferences are cleared before the dialog closes, so "ismode" also reads as
                // unset for any dialog opened afterwards.
                GamePreference.getInstance().clearAllPreferences();
                dialog.dismiss();
            }
        });

        Button btnCancle = dialog.findViewById(R.id.btnCancle);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameSound.getInstance(activity).sound__(GameSound.buttonClick);
                dialog.dismiss();
            }
        });
        if (!activity.isFinishing()) {

            if (!dialog.isShowing()) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                dialog.show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
        }
    }

    /**
     * Builds the six immersive flags and applies them to the decor view. It also installs a
     * listener that puts them back whenever the system reports the bars as visible again.
     */
    private void screen() {
        int uiVisibility = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiVisibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            uiVisibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiVisibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Copied into a final local so that the anonymous listener can capture it.
            final int flags = uiVisibility;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            // Re-apply immersive mode whenever the system bars come back
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {

                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Example: a swipe brings the bars back, the reported visibility has
                            // the FULLSCREEN bit clear (say 0), and the full flag set is applied
                            // again.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                getWindow().getDecorView().setSystemUiVisibility(flags);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs right after super.onCreate, before a subclass that calls super first sets its
        // content view, so the flags are already in place when the layout appears.
        screen();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only when the window gains focus, for example after a dialog closes. It reapplies
        // the same six flags as screen() but installs no listener; losing focus changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            int uiVisibility = 0;
            uiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiVisibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            uiVisibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiVisibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
        }
    }
}
