// Stand-in for Play services' open-source licence screen (com.google.android.gms.oss.licenses.OssLicensesMenuActivity):
// shows the "title" extra as its heading and lists the libraries the app ships with their licences.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Builds its screen in code: a heading from the "title" extra, or else the activity title, above a
 * list that pairs each name in a fixed array with one Apache 2.0 line. Play services' class
 * instead reads licences generated into the app's resources and shows each text when tapped; these
 * rows do nothing when tapped.
 */
public class OssLicensesMenuActivity extends AppCompatActivity {

    private static final String APACHE_2 = "Apache License, Version 2.0 (https://www.apache.org/licenses/LICENSE-2.0)";

    // The libraries in the app's build (pom.xml), all under the Apache License 2.0.
    private static final String[] LIBRARIES = {
            "AndroidX Activity", "AndroidX Annotation", "AndroidX AppCompat", "AndroidX Arch Core",
            "AndroidX CardView", "AndroidX Collection", "AndroidX Concurrent", "AndroidX ConstraintLayout",
            "AndroidX CoordinatorLayout", "AndroidX Core", "AndroidX CursorAdapter", "AndroidX CustomView",
            "AndroidX Data Binding", "AndroidX DocumentFile", "AndroidX DrawerLayout", "AndroidX DynamicAnimation",
            "AndroidX Emoji2", "AndroidX Fragment", "AndroidX Interpolator", "AndroidX Legacy Support",
            "AndroidX Lifecycle", "AndroidX Loader", "AndroidX LocalBroadcastManager", "AndroidX Navigation",
            "AndroidX Print", "AndroidX ProfileInstaller", "AndroidX RecyclerView", "AndroidX Resource Inspection",
            "AndroidX SavedState", "AndroidX SlidingPaneLayout", "AndroidX Startup", "AndroidX Tracing",
            "AndroidX Transition", "AndroidX VectorDrawable", "AndroidX VersionedParcelable", "AndroidX ViewPager",
            "AndroidX ViewPager2", "AndroidX Window", "Material Components for Android", "Lottie for Android",
            "Kotlin Standard Library", "kotlinx.coroutines", "kotlinx.serialization", "Guava ListenableFuture",
            "Okio", "JetBrains Java Annotations",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);

        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        TextView heading = new TextView(this);
        heading.setText(getTitle());
        heading.setTextSize(20);
        heading.setPadding(padding, padding, padding, padding);

        String[] rows = new String[LIBRARIES.length];
        for (int i = 0; i < rows.length; i++) rows[i] = LIBRARIES[i] + "\n" + APACHE_2;
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(heading);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
