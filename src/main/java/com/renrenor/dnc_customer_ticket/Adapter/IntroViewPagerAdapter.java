/*
 * Supplies intro pages to a ViewPager from a list of ScreenItem, each giving a title, a
 * description and an image resource. instantiateItem inflates a page, fills it and adds it to the
 * container. It returns the view itself as the page key, which isViewFromObject matches by
 * identity and destroyItem removes again.
 */
package com.renrenor.dnc_customer_ticket.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.dnc_customer_ticket.POJO.ScreenItem;
import com.renrenor.dnc_customer_ticket.R;

import java.util.List;

public class IntroViewPagerAdapter extends PagerAdapter {

    Context mContext;
    List<ScreenItem> mListScreen;

    public IntroViewPagerAdapter(Context mContext, List<ScreenItem> mListScreen) {
        this.mContext = mContext;
        this.mListScreen = mListScreen;
    }

    @Override
    public int getCount() {
        return mListScreen.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and attached by addView below, so the pager container, not the
        // inflater, owns the attachment.
        View layoutScreen = inflater.inflate(R.layout.unit_intro_layout_screen,null);

        ImageView imgSlide = layoutScreen.findViewById(R.id.intro_img);
        TextView txtheading = layoutScreen.findViewById(R.id.intro_title);
        TextView txtdescription = layoutScreen.findViewById(R.id.intro_description);

        txtheading.setText(mListScreen.get(position).getTitle());
        txtdescription.setText(mListScreen.get(position).getDescription());
        // The value from getScreenImg is used as a drawable resource id.
        imgSlide.setImageResource(mListScreen.get(position).getScreenImg());

        container.addView(layoutScreen);

        return layoutScreen;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View)object);
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key that instantiateItem returns is the page view itself, so reference equality
        // identifies the page.
        return view == o;
    }
}
