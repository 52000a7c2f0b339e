/*
 * Shows the app name followed by the installed version name read from the package manager.
 */
package com.dratavan.cutesound.ui.user;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 关于我们: 应用名与版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initTitleBar("关于我们");
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If this package's info can't be found, version stays null and only the app name
            // shows, followed by a space.
            version = null;
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " " + (version == null ? "" : version));
    }
}
