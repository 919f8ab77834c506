/*
 * Shows a contact screen with a dark-themed blue status bar, a back button and a rights button,
 * each wired to a listener that receives this activity. The listeners reach the activity's state
 * through static accessors, because those fields and methods are public and take the activity as
 * an argument. The click count and the two flags live only on the instance. Nothing here sets them
 * during creation, so they start at zero and false.
 */
package com.bravafen.jucent.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;

import com.bravafen.jucent.R;

import unnamed.BackClickListener;
import unnamed.RightsClickListener;
import unnamed.StatusBarHelper;

public class ContactUsActivity extends AppCompatActivity {
    public static final String TAG = "ContactUsActivity";

    /**
     * Plain flags that this class never reads; the static setters below write them and the static
     * getters read them back.
     */
    public boolean rightsAccepted;
    public boolean detailsExpanded;
    public Button rightsButton;
    public int clickCount;

    public static int getClickCount(ContactUsActivity activity) {
        return activity.clickCount;
    }

    // Returns the count before it is incremented
    public static int incrementClickCount(ContactUsActivity activity) {
        // The post-increment means a first call on a fresh activity returns 0 and leaves the count
        // at 1.
        return activity.clickCount++;
    }

    public static boolean isRightsAccepted(ContactUsActivity activity) {
        return activity.rightsAccepted;
    }

    public static boolean isDetailsExpanded(ContactUsActivity activity) {
        return activity.detailsExpanded;
    }

    public static Button getRightsButton(ContactUsActivity activity) {
        return activity.rightsButton;
    }

    /**
     * Returns the value just stored, so a caller can assign and test in one expression.
     */
    public static boolean setRightsAccepted(ContactUsActivity activity, boolean accepted) {
        activity.rightsAccepted = accepted;
        return accepted;
    }

    public static boolean setDetailsExpanded(ContactUsActivity activity, boolean expanded) {
        activity.detailsExpanded = expanded;
        return expanded;
    }

    /**
     * Dark status-bar icons are set before the blue background color.
     */
    public void initStatusBar() {
        StatusBarHelper.setStatusBarDarkTheme(this, true);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_us);
        initStatusBar();

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackClickListener(this));

        // Stored in a field so getRightsButton can return it. It is null until onCreate reaches
        // this line.
        rightsButton = findViewById(R.id.btn_quanyi);
        rightsButton.setOnClickListener(new RightsClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
