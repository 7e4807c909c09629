// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the customer-service screen opened by {@link Unicorn#openServiceActivity}: shows
 * the title and the consult source's title, uri and entry point as text. Declare it in the manifest.
 */
public class ServiceStandInActivity extends Activity {

    static final String EXTRA_TITLE = "title";

    /** The ConsultSource of the last {@link Unicorn#openServiceActivity} call. */
    static ConsultSource sLastSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[]{title, sLastSource.title, sLastSource.uri, sLastSource.custom}) {
            TextView textView = new TextView(this);
            textView.setText(text);
            layout.addView(textView);
        }
        setContentView(layout);
    }
}
