package com.renrenor.dnc_customer_ticket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the privacy policy ("PPolicy") or the terms and conditions ("TandC") named by the "web"
 * extra, from the pages shipped in assets.
 */
public class Web_view extends AppCompatActivity {

    @BindView(R.id.Web_view)
    WebView WebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        if ("TandC".equals(getIntent().getStringExtra("web"))) {
            setTitle("Terms & Conditions");
            WebView.loadUrl("file:///android_asset/terms_conditions.html");
        } else {
            setTitle("Privacy Policy");
            WebView.loadUrl("file:///android_asset/privacy_policy.html");
        }
    }
}
