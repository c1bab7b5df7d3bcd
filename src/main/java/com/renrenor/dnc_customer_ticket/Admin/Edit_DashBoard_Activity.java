/*
 * Shows a read-only preview of a dashboard entry: the text and an image address arrive as intent
 * extras, the text is displayed justified, the image is loaded into an ImageView, and the back
 * arrow closes the screen.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.TextJustification;

public class Edit_DashBoard_Activity extends AppCompatActivity {
    ImageView imageView;
    TextView textView2;
    /**
     * Static, so the latest preview's values stay readable after this activity is gone, and each
     * new onCreate overwrites them.
     */
    public static String message, uri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_dashboard_preview);
        ButterKnife.bind(this);
        imageView = findViewById(R.id.imageView);
        textView2 = findViewById(R.id.textView2);

        message = getIntent().getStringExtra("message");
        uri = getIntent().getStringExtra("uri");

        // Expects a "message" extra; the text is set before justify runs so that the justification
        // applies to the final content.
        SpannableString s = new SpannableString(message);
        textView2.setText(s);
        TextJustification.justify(textView2);

        Glide.with(this).load(uri).into(imageView);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
