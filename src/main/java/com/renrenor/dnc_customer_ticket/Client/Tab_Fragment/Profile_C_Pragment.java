/*
 * Shows the signed-in client's icon, person name and company from stored preferences, and routes
 * taps on the profile menu rows to other screens. Logout clears every stored preference, opens
 * Login_Activity and finishes the host activity. Privacy policy and terms both open Web_view, told
 * apart by the "web" extra, while profile details and the about row open their own activities.
 */
package com.renrenor.dnc_customer_ticket.Client.Tab_Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renrenor.dnc_customer_ticket.Client.Client_Profile_detail;
import com.renrenor.dnc_customer_ticket.DNCInfoActivity;
import com.renrenor.dnc_customer_ticket.Login_Activity;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.renrenor.dnc_customer_ticket.Web_view;

public class Profile_C_Pragment extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.PC_Person_Name)
    TextView PCPersonName;
    @BindView(R.id.PC_CName)
    TextView PCCName;
    @BindView(R.id.Profile_Notification)
    TextView ProfileNotification;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.Profile_Profile_details)
    TextView ProfileProfileDetails;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.Profile_Logout)
    TextView ProfileLogout;
    @BindView(R.id.v5)
    View v5;
    @BindView(R.id.Profile_TandC)
    TextView ProfileTandC;
    @BindView(R.id.v6)
    View v6;
    @BindView(R.id.Profile_P_policy)
    TextView ProfilePPolicy;
    @BindView(R.id.v7)
    View v7;
    @BindView(R.id.Profile_About_develpper)
    TextView ProfileAboutDevelpper;
    @BindView(R.id.v8)
    View v8;
    @BindView(R.id.view2)
    View view2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_c_pragment, container, false);
        unbinder= ButterKnife.bind(this,view);
        // If the preference lookup returns null, the "" prefix makes it the text "null", which
        // Glide then receives as the address.
        String icon= "" +StaticValues.GetPreferences("client_icon_url",getActivity());
        // Here too a null result is shown as the text "null".
        PCCName.setText(""+StaticValues.GetPreferences("client_company",getActivity()));
        PCPersonName.setText(""+StaticValues.GetPreferences("client_Name",getActivity()));
        Glide.with(getActivity()).load(icon).into(imageView5);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so nothing may touch them after this.
        unbinder.unbind();
    }

    /**
     * One handler serves the six listed ids; the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.Profile_About_develpper, R.id.Profile_Logout, R.id.Profile_P_policy, R.id.Profile_Profile_details, R.id.Profile_TandC, R.id.Profile_Notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.Profile_Logout:
                // Preferences are cleared before the login screen starts. finish() then ends the
                // host activity, so Back does not return to the signed-in screens.
                StaticValues.RemoveALLPreferences(getActivity());
                startActivity(new Intent(getActivity(), Login_Activity.class));
                getActivity().finish();
                break;
            case R.id.Profile_P_policy:
                Intent policyIntent = new Intent(getActivity(),Web_view.class);
                // Only this extra value differs from the terms case below.
                policyIntent.putExtra("web","PPolicy");
                startActivity(policyIntent);
                break;
            case R.id.Profile_Profile_details:
                startActivity(new Intent(getActivity(), Client_Profile_detail.class));
                break;
            case R.id.Profile_TandC:
                Intent termsIntent = new Intent(getActivity(),Web_view.class);
                termsIntent.putExtra("web","TandC");
                startActivity(termsIntent);
                break;
            case R.id.Profile_About_develpper:
                startActivity(new Intent(getActivity(), DNCInfoActivity.class));
                break;
        }
    }
}
