/*
 * Fills the About screen's pager from two parallel string-array resources: the titles and the
 * descriptions are paired by index into ScreenItem objects, all with the same icon, and the list
 * is handed to IntroViewPagerAdapter.
 */
package com.renrenor.dnc_customer_ticket;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.renrenor.dnc_customer_ticket.Adapter.IntroViewPagerAdapter;
import com.renrenor.dnc_customer_ticket.POJO.ScreenItem;

import java.util.ArrayList;
import java.util.List;

/**
 * About screen: one slide per service the help desk looks after.
 */
public class DNCInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dncinfo);
        setTitle("About");

        String[] titles = getResources().getStringArray(R.array.service_titles);
        String[] descriptions = getResources().getStringArray(R.array.service_descriptions);
        List<ScreenItem> mList = new ArrayList<>();
        // The loop runs over the titles, so the descriptions array needs at least as many entries,
        // or descriptions[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            mList.add(new ScreenItem(titles[i], descriptions[i], R.drawable.ic_service));
        }
        ViewPager screenPager = findViewById(R.id.screen_viewpager);
        screenPager.setAdapter(new IntroViewPagerAdapter(this, mList));
    }
}
