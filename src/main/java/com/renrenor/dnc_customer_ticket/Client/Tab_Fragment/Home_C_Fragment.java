/*
 * Shows the home banner from the Firebase database. Once the view is inflated and bound, a value
 * listener on the Homepage/banner node loads the banner image into imageView with Glide, puts the
 * description into textView2 and hides the progress bar. The listener stays registered for the
 * life of the view, so each later change to that node redraws the banner. onDestroyView detaches
 * it before unbinding, because the callback writes to the bound view fields.
 */
package com.renrenor.dnc_customer_ticket.Client.Tab_Fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.renrenor.dnc_customer_ticket.Static_Files.TextJustification;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.Map;

public class Home_C_Fragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Last banner URL and description read from the snapshot; each data change overwrites both.
     */
    String image_url,image_text;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    private Firebase mRef;
    /**
     * Handle returned by addValueEventListener, kept with mRef so the same listener object can be
     * removed in onDestroyView.
     */
    private ValueEventListener valueEventListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_c, container, false);
        unbinder= ButterKnife.bind(this,view);
        mRef = new Firebase(StaticValues.databaseUrl() + "/Homepage/banner");
        valueEventListener = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // With no children the progress bar stays visible and nothing else changes.
                if (dataSnapshot.hasChildren()) {
                    Map<String, Object> map = dataSnapshot.getValue(Map.class);
                    // Both banner_url and description must exist, since toString() on a missing
                    // key throws NullPointerException.
                    image_url=map.get("banner_url").toString();
                    image_text=map.get("description").toString();
                    // The description is set only when StaticValues.hasValue(image_text) returns
                    // true. Otherwise textView2 keeps whatever it already shows.
                    if (StaticValues.hasValue(image_text))
                    {
                        textView2.setText(new SpannableString(""+image_text));
                        TextJustification.justify(textView2);
                    }

                    Glide.with(getContext()).load(image_url).into(imageView);
                    // The bar is hidden as soon as the Glide request is started, not when the
                    // image finishes loading.
                    progressBar.setVisibility(View.GONE);

                }

                }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });




        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRef.removeEventListener(valueEventListener);
        unbinder.unbind();
    } @Override
    public void onResume() {
        super.onResume();

    }
}
