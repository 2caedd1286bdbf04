package com.stark.more.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the in-house SDK's "about" screen: shows the app's name and version name in views
 * built in code.
 */
public class DefAboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        TextView tvName = new TextView(this);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        root.addView(tvName);

        TextView tvVersion = new TextView(this);
        tvVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvVersion.setText(getVersionName());
        root.addView(tvVersion);

        setContentView(root);
    }

    private String getVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("DefAboutActivity", "Package info not found", e);
            return "";
        }
    }
}
