/*
 * Edits one existing client record, taken from the static client list at the index held in
 * Client_Detail_Activity.position. onCreate copies that record into the form and into the shared
 * static domain list. The user can pick a new logo from the camera or gallery, which is cropped
 * with uCrop and previewed. The user can also add or remove domain rows in the RecyclerView. On
 * save the form is validated and a Create_Client_Pojo is written to the Realtime Database node
 * /Clients/<id>. When a new logo was picked (glide_uri is non-null), the logo is first uploaded to
 * Firebase Storage and its download URL is written instead of the old icon URL.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Client_List_Fragment;
import com.renrenor.dnc_customer_ticket.POJO.Create_Client_Pojo;
import com.renrenor.dnc_customer_ticket.POJO.Domain_POJO;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.firebase.client.Firebase;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Client_Edit_Activity extends AppCompatActivity {

    /**
     * Target file for the camera shot, named image.jpg in the external storage root; it is
     * recreated each time either logo button is tapped.
     */
    File imageFile;
    /**
     * URI of imageFile. The camera result handler crops from this URI, because the camera writes
     * its picture to the file given in EXTRA_OUTPUT rather than returning it in the result intent.
     */
    Uri picUri;
    /**
     * Request code for the pending pick: 1 for camera, 2 for gallery, matched by the cases in
     * onActivityResult.
     */
    int image_type;
    /**
     * URI of the cropped logo, set only once Glide has loaded it for preview. While null, saving
     * keeps the stored icon URL and skips the upload; the cancel button resets it to null.
     */
    Uri glide_uri = null;
    private DomainListAdapter customAdapter;
    /**
     * Domain list joined with "~~", rebuilt on every save attempt just before the record is
     * written.
     */
    private String CLIENT_DOMAIN_LIST;
    /**
     * Static, so it is shared with the inner adapter and outlives this activity; onCreate clears
     * and refills it only when the stored client has a non-empty domain string.
     */
    public static List<Domain_POJO> domain_List_details = new ArrayList<>();

    /**
     * Input for a new domain, read and cleared by the add-domain button.
     */
    @BindView(R.id.CA_Et_Domain_url)
    TextInputEditText CAEtDomainUrl;
    @BindView(R.id.CA_tv_DomainTitle)
    TextView CATvDomainTitle;
    @BindView(R.id.cb_isactive)
    CheckBox cbIsactive;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.iv_Add_domain)
    ImageView ivAddDomain;
    @BindView(R.id.CE_cv_details)
    CardView CECvDetails;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.CE_Et_Company)
    TextInputEditText CEEtCompany;
    @BindView(R.id.CE_Et_C_Password)
    TextInputEditText CEEtCPassword;
    @BindView(R.id.CE_Et_Password)
    TextInputEditText CEEtPassword;
    @BindView(R.id.CE_Et_Username)
    TextInputEditText CEEtUsername;
    @BindView(R.id.CE_Et_Phone)
    TextInputEditText CEEtPhone;
    @BindView(R.id.CE_Et_Email)
    TextInputEditText CEEtEmail;
    @BindView(R.id.CE_Et_Name)
    TextInputEditText CEEtName;
    @BindView(R.id.CE_btn_Add_logo_camera)
    TextView CEBtnAddLogoCamera;
    @BindView(R.id.CE_btn_Add_logo_gallery)
    TextView CEBtnAddLogoGallery;
    @BindView(R.id.CE_cv_Logo)
    LinearLayout CECvLogo;
    @BindView(R.id.CE_btn_ADD)
    Button CEBtnADD;
    @BindView(R.id.CE_cv_service)
    CardView CECvService;
    @BindView(R.id.CE_tv_service_title)
    TextView CETvServiceTitle;
    @BindView(R.id.CE_cb_Domain)
    CheckBox CECbDomain;
    @BindView(R.id.CE_cb_Hosting)
    CheckBox CECbHosting;
    @BindView(R.id.CE_cb_Website)
    CheckBox CECbWebsite;
    @BindView(R.id.CE_cb_Mobile_app)
    CheckBox CECbMobileApp;
    @BindView(R.id.CE_cb_Seo)
    CheckBox CECbSeo;
    @BindView(R.id.CE_cb_Graphic)
    CheckBox CECbGraphic;
    /**
     * Active toggle with inverted storage: it is checked when the stored isActive is "0", and
     * saving writes "0" when it is checked.
     */
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.CA_cv_Domain_list)
    CardView CACvDomainList;
    /**
     * Shows domain_List_details through DomainListAdapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textInputLayout_domain)
    TextInputLayout textInputLayoutDomain;
    @BindView(R.id.textInputLayout)
    TextInputLayout textInputLayout;
    @BindView(R.id.textInputLayout2)
    TextInputLayout textInputLayout2;
    @BindView(R.id.textInputLayout3)
    TextInputLayout textInputLayout3;
    @BindView(R.id.textInputLayout4)
    TextInputLayout textInputLayout4;
    @BindView(R.id.textInputLayout5)
    TextInputLayout textInputLayout5;
    @BindView(R.id.textInputLayout6)
    TextInputLayout textInputLayout6;
    @BindView(R.id.textInputLayout7)
    TextInputLayout textInputLayout7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_edit);
        ButterKnife.bind(this);

        // Requires the theme to supply an action bar, since the result is used without a null
        // check.
        getSupportActionBar().setTitle("Edit Client Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Sizes the logo as a square 60% of the screen width, e.g. a 1080 px wide display gives
        // 648 x 648 px, with 8 px side margins.
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        double width = point.x;
        int w = (int) (width * .60);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        params.setMargins(8, 0, 8, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        iv_icon.setLayoutParams(params);

        // Every field below reads the same entry of Client_List_Fragment.client_List_details, so
        // Client_Detail_Activity.position must be a valid index when this screen opens.
        Glide.with(this).load(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_icon_url()).into(iv_icon);
        CEEtName.setText(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_Name());
        CEEtCompany.setText(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_company());
        CEEtEmail.setText(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_email());
        CEEtPhone.setText(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_phonenumber());
        CEEtUsername.setText(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_username());
        CEEtPassword.setText(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_Password());
        CEEtCPassword.setText(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_Password());

        // Service flags are stored as strings, where "1" means checked and any other value
        // unchecked; each must be non-null, because equals is called on it directly.
        CECbHosting.setChecked(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_hosting().equals("1"));
        CECbDomain.setChecked(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_domain().equals("1"));
        CECbWebsite.setChecked(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_website().equals("1"));
        CECbMobileApp.setChecked(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_mobile().equals("1"));
        CECbGraphic.setChecked(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_graphics().equals("1"));
        CECbSeo.setChecked(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_seo().equals("1"));
        // Inverted mapping: a stored "0" turns the switch on; see switch1.
        switch1.setChecked(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getIsActive().equals("0"));

        // Domains are stored as one string split on "~~", so "a.com~~b.com" yields two rows with
        // an empty second field.
        if(StaticValues.hasValue(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_domain_url_list())){
            String[] Domainlist = Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_domain_url_list().split("~~");
            domain_List_details.clear();
            for(int i = 0; i<Domainlist.length;i++){
                Domain_POJO pojo = new Domain_POJO("" + Domainlist[i],"");
                domain_List_details.add(pojo);
            }

        }

        // The adapter holds the same static list instance, so later adds and removes on
        // domain_List_details show after notifyDataSetChanged.
        LinearLayoutManager layoutManager = new LinearLayoutManager(Client_Edit_Activity.this);
        recyclerView.setLayoutManager(layoutManager);
        customAdapter = new DomainListAdapter(Client_Edit_Activity.this, domain_List_details);
        recyclerView.setAdapter(customAdapter);

    }

    /**
     * Closes the screen without saving anything.
     */
    @OnClick(R.id.back_btn_image)
    public void onViewClicked() {
        finish();
    }

    /**
     * The action bar up arrow also closes without saving; other menu items fall through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Single dispatcher for the logo, save, cancel and add-domain buttons; back_btn_image has no
     * case in this switch.
     */
    @OnClick({R.id.CE_btn_Add_logo_gallery, R.id.CE_btn_Add_logo_camera, R.id.back_btn_image, R.id.CE_btn_ADD, R.id.iv_cancel, R.id.iv_Add_domain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Discards the cropped logo: clears glide_uri, restores the stored icon and shows the
            // pick buttons again, so the next save takes the no-upload path.
            case R.id.iv_cancel:
                glide_uri = null;
                ivCancel.setVisibility(View.GONE);
                CEBtnAddLogoGallery.setVisibility(View.VISIBLE);
                CEBtnAddLogoCamera.setVisibility(View.VISIBLE);

                Glide.with(this).load(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_icon_url()).into(iv_icon);

                break;

            case R.id.CE_btn_ADD:

                // The database path uses the record's getId(), while the stored clientId and the
                // Storage file name use getClientId().
                Firebase mFirebaseChild = new Firebase(StaticValues.databaseUrl() + "/Clients/"
                        + Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getId());

                // Both branches run the same chain of checks; they differ only in whether a logo
                // is uploaded before writing.
                if (glide_uri == null) {
                    // Checks run in form order and stop at the first failure, which sets an error
                    // on that field only. E.g. with a name but a blank company, only the company
                    // field shows "Enter Company Name".
                    if (CEEtName.getText().toString().trim().length() > 0) {
                        if (CEEtCompany.getText().toString().trim().length() > 0) {
                            // Email and phone are checked by StaticValues; when either fails, this
                            // method sets no message and does nothing else.
                            if (StaticValues.emailValidation(CEEtEmail) && StaticValues.mobileValidation(CEEtPhone)) {
                                if (CEEtUsername.getText().toString().trim().length() > 0) {
                                    if (CEEtPassword.getText().toString().trim().length() > 0) {
                                        if (CEEtCPassword.getText().toString().trim().length() > 0) {
                                            // A false result from passwordsValidation has no else
                                            // branch here, so nothing further happens in this
                                            // method.
                                            if (StaticValues.passwordsValidation(CEEtPassword, CEEtCPassword)) {
                                                // At least one of the six service boxes must be
                                                // ticked.
                                                if (CECbDomain.isChecked() || CECbHosting.isChecked() || CECbWebsite.isChecked() || CECbMobileApp.isChecked() || CECbSeo.isChecked() || CECbGraphic.isChecked()) {
                                                    if (!domain_List_details.isEmpty()) {
                                                        // Joins the domains and trims the trailing separator
                                                        // on the last pass, e.g. [a.com, b.com] builds
                                                        // "a.com~~b.com~~" and becomes "a.com~~b.com".
                                                        StringBuilder domainListBuilder = new StringBuilder();
                                                        for (int j = 0; j < domain_List_details.size(); j++) {
                                                            domainListBuilder.append(domain_List_details.get(j).getDomain()).append("~~");
                                                            if (j == (domain_List_details.size()) - 1)
                                                                domainListBuilder.setLength(domainListBuilder.length() - 2);
                                                        }
                                                        CLIENT_DOMAIN_LIST = domainListBuilder.toString();
                                                        // Disabled so repeated taps cannot start a second
                                                        // write; this path does not re-enable it because the
                                                        // activity closes.
                                                        CEBtnADD.setEnabled(false);

                                                        // Carries over the stored clientId, creation time,
                                                        // device id and icon URL. It records the edit time
                                                        // as day, full month name, year and 12-hour time
                                                        // with a dot between hour and minute plus an AM/PM
                                                        // marker. The service flags are written as "1"/"0"
                                                        // and active uses the inverted switch value.
                                                        Create_Client_Pojo pojo = new Create_Client_Pojo(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClientId(),
                                                                CEEtName.getText().toString().trim(),
                                                                CEEtCompany.getText().toString().trim(),
                                                                CEEtEmail.getText().toString().trim(),
                                                                CEEtPhone.getText().toString().trim(),
                                                                CEEtUsername.getText().toString().trim(),
                                                                CEEtPassword.getText().toString().trim(),
                                                                Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_icon_url(),
                                                                CECbDomain.isChecked() ? "1" : "0",
                                                                CECbHosting.isChecked() ? "1" : "0",
                                                                CECbWebsite.isChecked() ? "1" : "0",
                                                                CECbMobileApp.isChecked() ? "1" : "0",
                                                                CECbSeo.isChecked() ? "1" : "0",
                                                                CECbGraphic.isChecked() ? "1" : "0",
                                                                Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_created(),
                                                                new SimpleDateFormat("dd MMMM yyyy hh.mm aaa").format(new Date()),
                                                                Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_device_id(),
                                                                "" + CLIENT_DOMAIN_LIST,
                                                                switch1.isChecked() ? "0" : "1");
                                                        // setValue replaces the whole node with the POJO's
                                                        // fields; the activity closes right away and this
                                                        // method does not await the write.
                                                        mFirebaseChild.setValue(pojo);
                                                        finish();
                                                    } else {
                                                        Toast.makeText(Client_Edit_Activity.this, "Please Enter atleast one domain.", Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    Toast.makeText(Client_Edit_Activity.this, "Please select atleast one service.", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        } else {
                                            CEEtCPassword.setError("Enter Confirm Password");
                                        }
                                    } else {
                                        CEEtPassword.setError("Enter Password");
                                    }
                                } else {
                                    CEEtUsername.setError("Enter User Name");
                                }
                            }
                        } else {
                            CEEtCompany.setError("Enter Company Name");
                        }
                    } else {
                        CEEtName.setError("Enter Client Name");
                    }
                } else {

                    // Same validation chain as the no-upload branch; a cropped logo is present
                    // here.
                    if (CEEtName.getText().toString().trim().length() > 0) {
                        if (CEEtCompany.getText().toString().trim().length() > 0) {
                            if (StaticValues.emailValidation(CEEtEmail) && StaticValues.mobileValidation(CEEtPhone)) {
                                if (CEEtUsername.getText().toString().trim().length() > 0) {
                                    if (CEEtPassword.getText().toString().trim().length() > 0) {
                                        if (CEEtCPassword.getText().toString().trim().length() > 0) {
                                            if (StaticValues.passwordsValidation(CEEtPassword, CEEtCPassword)) {
                                                if (CECbDomain.isChecked() || CECbHosting.isChecked() || CECbWebsite.isChecked() || CECbMobileApp.isChecked() || CECbSeo.isChecked() || CECbGraphic.isChecked()) {

                                                    if (!domain_List_details.isEmpty()) {

                                                        StringBuilder domainListBuilder = new StringBuilder();
                                                        for (int j = 0; j < domain_List_details.size(); j++) {
                                                            domainListBuilder.append(domain_List_details.get(j).getDomain()).append("~~");
                                                            if (j == (domain_List_details.size()) - 1)
                                                                domainListBuilder.setLength(domainListBuilder.length() - 2);
                                                        }
                                                        CLIENT_DOMAIN_LIST = domainListBuilder.toString();
                                                        CEBtnADD.setEnabled(false);


                                                        // A non-cancelable dialog keeps the user from
                                                        // leaving or editing while the upload and URL lookup
                                                        // run.
                                                        final ProgressDialog progressDialog = new ProgressDialog(Client_Edit_Activity.this);
                                                        progressDialog.setTitle("Loading");
                                                        progressDialog.setMessage("Updating client details");
                                                        progressDialog.setCancelable(false);
                                                        progressDialog.show();

                                                        // The file is named after the clientId, so each new
                                                        // logo for a client goes to the same Storage path,
                                                        // Clients_Icons/<clientId>.jpeg.
                                                        final StorageReference fileReference = FirebaseStorage.getInstance().getReference("Clients_Icons").child(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClientId()+".jpeg");

                                                        // Uploads the cropped file. Only after the upload
                                                        // succeeds is the download URL requested and the
                                                        // record written, so the record's icon URL is the
                                                        // new one when it is written.
                                                        fileReference.putFile(glide_uri)
                                                                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                                                    @Override
                                                                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                                                        Handler handler = new Handler();
                                                                        handler.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                            }
                                                                        }, 500);

                                                                        // The record stores a URL string, so the public
                                                                        // download URL is fetched before building the POJO.
                                                                        fileReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                                                            @Override
                                                                            public void onSuccess(Uri uri) {

                                                                                try {
                                                                                    // Dismissal is guarded and its exceptions are
                                                                                    // swallowed, so a dialog whose window is already
                                                                                    // gone cannot stop the record from being written.
                                                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                                                        progressDialog.dismiss();
                                                                                    }
                                                                                } catch (final IllegalArgumentException e) {
                                                                                    // ignore
                                                                                } catch (final Exception e) {
                                                                                    // ignore
                                                                                }

                                                                                // Identical to the no-upload POJO except that the
                                                                                // icon URL is the freshly fetched download URL.
                                                                                Create_Client_Pojo pojo = new Create_Client_Pojo(Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClientId(),
                                                                                        CEEtName.getText().toString().trim(),
                                                                                        CEEtCompany.getText().toString().trim(),
                                                                                        CEEtEmail.getText().toString().trim(),
                                                                                        CEEtPhone.getText().toString().trim(),
                                                                                        CEEtUsername.getText().toString().trim(),
                                                                                        CEEtPassword.getText().toString().trim(),
                                                                                        uri.toString(),
                                                                                        CECbDomain.isChecked() ? "1" : "0",
                                                                                        CECbHosting.isChecked() ? "1" : "0",
                                                                                        CECbWebsite.isChecked() ? "1" : "0",
                                                                                        CECbMobileApp.isChecked() ? "1" : "0",
                                                                                        CECbSeo.isChecked() ? "1" : "0",
                                                                                        CECbGraphic.isChecked() ? "1" : "0",
                                                                                        Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_created(),
                                                                                        new SimpleDateFormat("dd MMMM yyyy hh.mm aaa").format(new Date()),
                                                                                        Client_List_Fragment.client_List_details.get(Client_Detail_Activity.position).getClient_device_id(),
                                                                                        "" + CLIENT_DOMAIN_LIST,
                                                                                        switch1.isChecked() ? "0" : "1");
                                                                                mFirebaseChild.setValue(pojo);
                                                                                finish();
                                                                            }
                                                                        }).addOnFailureListener(new OnFailureListener() {
                                                                            @Override
                                                                            public void onFailure(@NonNull Exception e) {
                                                                                // Re-enables the save button so the user can retry,
                                                                                // and shows the exception's message.
                                                                                progressDialog.dismiss();
                                                                                CEBtnADD.setEnabled(true);
                                                                                Toast.makeText(Client_Edit_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        });
                                                                    }
                                                                })

                                                                .addOnFailureListener(new OnFailureListener() {
                                                                    @Override
                                                                    public void onFailure(@NonNull Exception e) {
                                                                        // Upload failure handling matches the URL-fetch
                                                                        // failure: the dialog is closed, the button
                                                                        // re-enabled and the error shown.
                                                                        progressDialog.dismiss();
                                                                        CEBtnADD.setEnabled(true);
                                                                        Toast.makeText(Client_Edit_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                                    }
                                                                })

                                                                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                                                                    @Override
                                                                    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                                                                    }
                                                                });

                                                    } else {
                                                        Toast.makeText(Client_Edit_Activity.this, "Please Enter atleast one domain.", Toast.LENGTH_LONG).show();
                                                    }

                                                } else {
                                                    Toast.makeText(Client_Edit_Activity.this, "Please select atleast one service.", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        } else {
                                            CEEtCPassword.setError("Enter Confirm Password");
                                        }
                                    } else {
                                        CEEtPassword.setError("Enter Password");
                                    }
                                } else {
                                    CEEtUsername.setError("Enter User Name");
                                }
                            }
                        } else {
                            CEEtCompany.setError("Enter Company Name");
                        }
                    } else {
                        CEEtName.setError("Enter Client Name");
                    }
                }
                break;

            // Camera pick uses request code 1. The file is exposed through a FileProvider content
            // URI so the camera app can write to it; the authority string must match a provider
            // this app declares.
            case R.id.CE_btn_Add_logo_camera:
                image_type = 1;
                imageFile = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                picUri = FileProvider.getUriForFile(this, "com.renrenor.dnc_customer_ticket.provider", imageFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), image_type);

                break;
            // Gallery pick uses request code 2; its result is cropped from the returned data URI,
            // not from picUri.
            case R.id.CE_btn_Add_logo_gallery:
                image_type = 2;
                imageFile = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                picUri = Uri.fromFile(imageFile);
                Intent ImageGalleryIntent = new Intent();
                ImageGalleryIntent.setType("image/*");
                ImageGalleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                ImageGalleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                ImageGalleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(Intent.createChooser(ImageGalleryIntent, "Select Picture"), image_type);

                break;
            // Adds a trimmed, non-blank domain. An exact, case-sensitive duplicate is rejected, so
            // "a.com" and "A.com" can both be added.
            case R.id.iv_Add_domain:
                String domain = CAEtDomainUrl.getText().toString().trim();
                if (!domain.isEmpty()) {
                    for (Domain_POJO added : domain_List_details) {
                        if (domain.equals(added.getDomain())) {
                            CAEtDomainUrl.setText("");
                            Toast.makeText(this, "Domain Already Added.", Toast.LENGTH_LONG).show();
                            // Returns early so the duplicate is neither added nor redrawn; the
                            // input has already been cleared.
                            return;
                        }
                    }
                    // Rows added here carry the string "null" as their second field, while rows
                    // loaded in onCreate carry an empty string.
                    domain_List_details.add(new Domain_POJO(domain, "null"));
                    customAdapter.notifyDataSetChanged();
                    CAEtDomainUrl.setText("");
                }
                break;
        }
    }

    /**
     * Routes picker results into cropping, then routes the crop result into the preview. A non-OK
     * result from the camera or gallery leaves the current logo unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode", " : " + requestCode);

        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The camera wrote its picture to picUri, so cropping starts from that file.
                    CropImage(picUri);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image's URI in the result intent.
                    CropImage(data.getData());
                }
                break;

            // uCrop's output URI is loaded with Glide. glide_uri and the button visibility change
            // only inside onResourceReady, so an image that fails to load leaves the previous
            // state in place.
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    final Uri imageUri = UCrop.getOutput(data);
                    Glide.with(this)
                            .load(imageUri)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    glide_uri = imageUri;
                                    ivCancel.setVisibility(View.VISIBLE);
                                    CEBtnAddLogoGallery.setVisibility(View.GONE);
                                    CEBtnAddLogoCamera.setVisibility(View.GONE);
                                    iv_icon.setImageDrawable(resource);
                                }
                            });
                }
                break;
        }
    }

    /**
     * Crops to a 1:1 ratio to match the square icon view. Each result is written to a new cache
     * file named with the current time in milliseconds, and the result size is capped at 12000 px
     * per side.
     */
    private void CropImage(Uri ImageUri) {
        UCrop.of(ImageUri, Uri.fromFile(new File(getCacheDir(), "IMG_" + System.currentTimeMillis())))
                .withAspectRatio(1, 1)
                .withMaxResultSize(12000, 12000)
                .start(this);
    }

    /**
     * Lists domains with a remove icon on each row; the inner class lets it reach the activity's
     * customAdapter and static list.
     */
    public class DomainListAdapter extends RecyclerView.Adapter<DomainListAdapter.MyViewHolder> {

        Context context;
        /**
         * List whose entries are shown and counted; initially the same instance as
         * domain_List_details.
         */
        List<Domain_POJO> Query_details;

        public DomainListAdapter(Context context, List<Domain_POJO> Query_details) {
            this.context = context;
            this.Query_details = Query_details;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unit_domain_url, parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Each row's close icon removes the entry at the bound position from the static list
            // and redraws every row.
            holder.name.setText(Query_details.get(position).getDomain());
            holder.logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    domain_List_details.remove(position);
                    customAdapter.notifyDataSetChanged();

                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows whichever list Query_details currently holds.
            return Query_details.size();
        }

        /**
         * Holds the domain text and the close icon from unit_domain_url.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            ImageView logo;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.udl_domain_name);
                logo = itemView.findViewById(R.id.udl_Close);
            }
        }

        /**
         * Swaps the list that is shown and counted, then redraws all rows; the remove click still
         * acts on domain_List_details.
         */
        public void filterList(List<Domain_POJO> filterdNames) {
            this.Query_details = filterdNames;
            notifyDataSetChanged();
        }


    }


}
