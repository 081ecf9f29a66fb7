/*
 * Shows a rate-this-app dialog only on certain launches, keeping a launch count in private shared
 * preferences. A Builder creates the dialog and sets its texts, icon, listeners and launch
 * thresholds by writing its fields directly. The show method checks the stored count and the
 * never-show flag. The onCreate method inflates the layout, looks up the views, applies texts and
 * colors, then routes all three buttons to onClick. The negative and neutral buttons set the
 * never-show flag, while the positive button only advances the count, so the prompt returns after
 * another interval.
 */
package ratedialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import ratelisteners.OnNegativeClickListener;
import ratelisteners.OnNeutralClickListener;
import ratelisteners.OnPositiveClickListener;

/** Dialog that prompts the user to rate the app. */
public class RatingDialog extends AppCompatDialog implements View.OnClickListener {
    /** The builder object for {@link RatingDialog} */
    public static class Builder {
        /**
         * The single dialog instance that each setter mutates and getDialog returns. Setters must
         * be called before the dialog is first shown, because the fields are copied into the views
         * during onCreate.
         */
        private final RatingDialog dialog;


        public Builder(Context context) {
            this.dialog = new RatingDialog(context);
        }


        /** set the dialog icon and whether an icon is shown */
        public RatingDialog.Builder setIcon(boolean useAppIcon,Drawable icon) {
            dialog.icon = icon;
            // When useAppIcon is false, applyContent ignores the icon drawable.
            dialog.useAppIcon=useAppIcon;
            return this;
        }



        /** set the text and onNegativeClickListener for negative action */
        public RatingDialog.Builder setNegativeButton(
                String negativeText, OnNegativeClickListener onNegativeClickListener) {
            dialog.negativeText = negativeText;
            dialog.negativeListener = onNegativeClickListener;
            return this;
        }

        /** set the text and onNeutralClickListener for neutral action */
        public RatingDialog.Builder setNeutralButton(
                String neutralText, OnNeutralClickListener onNeutralClickListener) {
            dialog.neutralListener = onNeutralClickListener;
            dialog.neutralText = neutralText;
            return this;
        }

        /** set the text and onPositiveClickListener for positive action */
        public RatingDialog.Builder setPositiveButton(
                String positiveText, OnPositiveClickListener onPositiveClickListener) {
            dialog.positiveText = positiveText;
            dialog.positiveListener = onPositiveClickListener;
            return this;
        }

        /**
         * How often to remind the user, counted in launches after the minimal number of launches.
         */
        public RatingDialog.Builder setLaunchInterval(int launchInterval) {
            // Used as a modulus in getLaunchesUntilPrompt, so it must be nonzero.
            dialog.launchInterval = launchInterval;
            return this;
        }

        /**
         * Minimal number of launches after which the user will be asked. In other words, no dialog will be shown before this
         * value of launches.
         */
        public RatingDialog.Builder setMinLaunches(int minLaunches) {
            dialog.minLaunches = minLaunches;
            return this;
        }

        public RatingDialog getDialog() {
            return dialog;
        }
    }



    private final Context context;
    /**
     * Backing store for the launch_count and show_never keys, kept in the private rating_dialog
     * file so they persist across launches.
     */
    private final SharedPreferences prefs;

    private String title;
    private String message;
    private String negativeText, positiveText, neutralText;
    private String storeUrl;

    private ImageView iconView;
    private Drawable icon;
    private boolean useAppIcon = false;
    /**
     * Defaults: first prompt once the stored count reaches 2, then every 5 counts after that.
     */
    private int minLaunches = 2;
    private int launchInterval = 5;

    private TextView titleView;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;
    private TextView neutralButton;
    private RelativeLayout rootLayout;
    private OnPositiveClickListener positiveListener;
    private OnNegativeClickListener negativeListener;
    private OnNeutralClickListener neutralListener;

    /**
     * These color and background fields hold resource ids, and 0 means unset. In that case
     * applyContent falls back to a RatingColors default or keeps the layout's own background.
     */
    private int positiveTextColor, negativeTextColor, neutralTextColor;
    private int titleColor;
    private int messageColor;
    private int rootBackground;
    private int positiveBackground, negativeBackground;
    private int neutralBackgroundTint, rootBackgroundTint;
    /**
     * Size in pixels; 0 means unset and becomes 50 px.
     */
    private float messageTextSize;

    private RatingDialog(Context context) {
        super(context);

        this.context = context;
        this.prefs = context.getSharedPreferences("rating_dialog", Context.MODE_PRIVATE);

        this.title = context.getString(RatingStrings.TITLE);
        this.message = context.getString(RatingStrings.MESSAGE);
        this.negativeText = context.getString(RatingStrings.NEGATIVE_TEXT);
        this.positiveText = context.getString(RatingStrings.POSITIVE_TEXT);
        this.neutralText = context.getString(RatingStrings.NEUTRAL_TEXT);

        // Assume app is on the PlayStore of android, this is used as the default action of the neutral button
        this.storeUrl = "market://details?id=" + context.getPackageName();
    }



    private int getLaunchCount() {
        return prefs.getInt("launch_count", 0);
    }

    /**
     * Returns how many more counted launches remain before the prompt is due, with 0 meaning due
     * now. Example with minLaunches 2 and launchInterval 5: count 0 gives 2, count 2 gives (5 - 0
     * % 5) % 5 = 0, count 3 gives (5 - 1) % 5 = 4, and count 7 gives (5 - 5 % 5) % 5 = 0. So
     * prompts fall on counts 2, 7, 12 and so on.
     */
    private int getLaunchesUntilPrompt() {
        int launchCount = getLaunchCount();
        if (launchCount < minLaunches) {
            return minLaunches - launchCount;
        } else {
            return (launchInterval - ((launchCount - minLaunches) % launchInterval)) % launchInterval;
        }
    }

    /**
     * Advances the stored count by one unless the prompt is due and forced is false. Every call
     * here passes true, so each call adds one. Once show_never is set, the count is no longer
     * written and stays frozen.
     */
    private void incrementLaunchCount(boolean forced) {
        SharedPreferences.Editor editor = prefs.edit();

        int launchCount = getLaunchCount();
        boolean shouldIncrement = getLaunchesUntilPrompt() == 0;
        if (forced || !shouldIncrement) {
            launchCount++;
        }

        boolean showNever = prefs.getBoolean("show_never", false);
        if (!showNever) {
            editor.putInt("launch_count", launchCount).apply();
        }

        editor.apply();
    }

    /** applies the texts, colors and backgrounds to the dialog */
    private void applyContent() {
        titleView.setText(this.title);
        messageView.setText(this.message);
        positiveButton.setText(this.positiveText);
        negativeButton.setText(this.negativeText);
        neutralButton.setText(this.neutralText);

        // Set the Icon of the Dialog to the app icon or a custom drawable
        if (useAppIcon) {
            // The app icon is looked up only when useAppIcon is true, and a custom icon set
            // through the Builder takes precedence over it.
            Drawable drawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
            iconView.setImageDrawable((this.icon != null) ? this.icon : drawable);
            iconView.setVisibility(View.VISIBLE);
        }

        // set the color of the texts, positiveTextColor... is used if it has been set, a default color otherwise
        positiveButton.setTextColor((this.positiveTextColor != 0) ? ContextCompat.getColor(context, this.positiveTextColor) : ContextCompat.getColor(context, RatingColors.defaultTextColor));
        negativeButton.setTextColor((this.negativeTextColor != 0) ? ContextCompat.getColor(context, this.negativeTextColor) : ContextCompat.getColor(context, RatingColors.defaultTextColor));
        neutralButton.setTextColor(((this.neutralTextColor != 0) ? ContextCompat.getColor(context, this.neutralTextColor) : ContextCompat.getColor(context, RatingColors.accentColor)));
        titleView.setTextColor((this.titleColor != 0) ? ContextCompat.getColor(context, this.titleColor) : ContextCompat.getColor(context, RatingColors.defaultTextColor));
        messageView.setTextColor((this.messageColor != 0) ? ContextCompat.getColor(context, this.messageColor) : ContextCompat.getColor(context, RatingColors.defaultTextColor));

        // set the text size of the message, messageTextSize is used if set, default value otherwise
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (this.messageTextSize == 0) ? 50 : this.messageTextSize);

        // Colour the dialog if a custom background has been set
        if (this.rootBackground != 0) {
            rootLayout.setBackgroundResource(this.rootBackground);
        }

        // The tint goes onto the root's existing background, so the layout or rootBackground must
        // supply one. Without a custom tint, the accent color is used.
        rootLayout.getBackground().setTint((this.rootBackgroundTint != 0) ? ContextCompat.getColor(context, this.rootBackgroundTint) : ContextCompat.getColor(context, RatingColors.accentColor));
        neutralButton.getBackground().setTint(((this.neutralBackgroundTint != 0) ? ContextCompat.getColor(context, this.neutralBackgroundTint) : ContextCompat.getColor(context, RatingColors.buttonBackgroundColor)));


        // Button backgrounds are replaced only when a resource id was given; otherwise the
        // layout's own drawable stays.
        if (this.positiveBackground != 0) {
            positiveButton.setBackgroundResource(this.positiveBackground);
        }
        if (this.negativeBackground != 0) {
            negativeButton.setBackgroundResource(this.negativeBackground);
        }
    }

    /**
     * Must run after setContentView in onCreate, since findViewById only sees the inflated layout.
     * It then applies the content immediately.
     */
    private void findViews() {
        negativeButton = findViewById(RatingViewIds.NEGATIVE_BUTTON);
        positiveButton = findViewById(RatingViewIds.POSITIVE_BUTTON);
        neutralButton = findViewById(RatingViewIds.NEUTRAL_BUTTON);
        iconView = findViewById(RatingViewIds.ICON);
        rootLayout = findViewById(RatingViewIds.ROOT_LAYOUT);
        titleView = findViewById(RatingViewIds.TITLE);
        messageView = findViewById(RatingViewIds.MESSAGE);

        applyContent();
    }

    /** Opens the store url of this app */
    private void openStore() {
        // storeUrl uses the market scheme. If no activity handles it, a short toast is shown
        // instead of the exception propagating.
        Uri uri = Uri.parse(storeUrl);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Persisting show_never stops shouldShow from ever returning true and stops
     * incrementLaunchCount from writing the count.
     */
    private void disableForever() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("show_never", true);
        editor.apply();
    }

    private void setClickListeners() {
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);
    }

    /** Determines if the dialog should render **/
    private boolean shouldShow() {
        // A show call that does not display the dialog counts as a launch. Trace with defaults
        // from a fresh install: the calls at counts 0 and 1 are skipped and raise the count to 2.
        // The third call shows the dialog without changing the count, so if it is dismissed
        // without a button press, the next call shows it again.
        boolean shouldShow = false;

        boolean neverShow = prefs.getBoolean("show_never", false);
        if (getLaunchesUntilPrompt() == 0 && !neverShow) {
            shouldShow = true;
        }
        if (!shouldShow) {
            incrementLaunchCount(true);
        }
        return shouldShow;
    }

    /** Decide which action to start with what listener */
    @Override
    public void onClick(View v) {
        // Negative and neutral both set show_never before dismissing, so the user is never asked
        // again. Positive only advances the count, which moves the next prompt a full interval
        // later: count 2 becomes 3, and the prompt is due again at 7.
        if(v.getId()==RatingViewIds.NEGATIVE_BUTTON){
            disableForever();
            dismiss();
            OnNegativeClickListener listener = this.negativeListener;
            if (listener != null) {
                listener.onNegativeClick();
            }
        } else if (v.getId()==RatingViewIds.POSITIVE_BUTTON) {
            dismiss();
            incrementLaunchCount(true);
            OnPositiveClickListener listener = this.positiveListener;
            if (listener != null) {
                listener.onPositiveClick();
            }
        } else if (v.getId()==RatingViewIds.NEUTRAL_BUTTON) {
            disableForever();
            dismiss();
            OnNeutralClickListener listener = this.neutralListener;
            if (listener != null) {
                // Without a neutral listener, the default action is opening the store page.
                listener.onNeutralClick();
            } else {
                openStore();
            }
        }
    }

    /** Sets up the window, the content view and the listeners */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView. The transparent window
        // background leaves only the layout's own background visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(LayoutIds.dialogLayout);

        findViews();
        setClickListeners();
    }

    @Override
    public void show() {
        // The gate runs on every show call and updates the stored count as a side effect, so
        // calling show is how a launch gets recorded.
        if (shouldShow()) {
            super.show();
        }
    }


}
