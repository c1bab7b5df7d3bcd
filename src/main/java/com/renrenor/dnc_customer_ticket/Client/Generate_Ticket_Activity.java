/*
 * Shows the activity_generate_ticket layout and nothing else; it reads no extras, binds no views
 * and handles no input.
 */
package com.renrenor.dnc_customer_ticket.Client;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renrenor.dnc_customer_ticket.R;

public class Generate_Ticket_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_ticket);
    }
}
