/*
 * Lets an admin compose a notification from a title, a message and an optional cropped image,
 * store it under Notifications in the Firebase database and push it to client devices. A
 * SERVICE_GROUP extra of "1" targets each client with a device ID and at least one selected
 * service, counted once from Clients in onCreate; other values target one client from
 * Client_List_Fragment.client_List_details. A picked image passes through onActivityResult to a
 * UCrop crop and back, landing in glide_uri once Glide shows it. Submit then uploads that image to
 * Firebase Storage and embeds its download URL, or sends text at once when none is attached.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.renrenor.dnc_customer_ticket.POJO.Notification_Pojo;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Its fields are shared by the Clients listener, the click handler and the image callbacks.
 */
public class Braodcast_Send_Activity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate injects these views, so none of them may be used before that
     * call.
     */
    @BindView(R.id.bs_et_title)
    TextInputEditText bsEtTitle;
    @BindView(R.id.bs_et_message)
    TextInputEditText bsEtMessage;
    @BindView(R.id.Sbs_tv_Seo)
    TextView SbsTvSeo;
    @BindView(R.id.bs_tv_Seo_count)
    TextView bsTvSeoCount;
    @BindView(R.id.bs_tv_MobileApp)
    TextView bsTvMobileApp;
    @BindView(R.id.bs_tv_MobileApp_count)
    TextView bsTvMobileAppCount;
    @BindView(R.id.bs_tv_Website_count)
    TextView bsTvWebsiteCount;
    @BindView(R.id.bs_btn_submit)
    Button bsBtnSubmit;
    /**
     * Preview of the cropped image, shown inside cardView3 only while an image is attached.
     */
    @BindView(R.id.bs_iv_banner)
    ImageView bsIvBanner;
    @BindView(R.id.cardView3)
    CardView cardView3;

    @BindView(R.id.bs_tv_website)
    TextView bsTvWebsite;
    @BindView(R.id.bs_tv_Graphic)
    TextView bsTvGraphic;
    @BindView(R.id.bs_tv_Graphic_count)
    TextView bsTvGraphicCount;
    @BindView(R.id.bs_tv_Domain)
    TextView bsTvDomain;
    @BindView(R.id.bs_tv_Domain_count)
    TextView bsTvDomainCount;
    @BindView(R.id.bs_tv_Hosting)
    TextView bsTvHosting;
    @BindView(R.id.bs_tv_hosting_count)
    TextView bsTvHostingCount;
    /**
     * Sum of the per-service counts, which can exceed the number of clients, while bsTvTotalUnique
     * shows how many device IDs were collected.
     */
    @BindView(R.id.bs_tv_Total)
    TextView bsTvTotal;
    @BindView(R.id.bs_tv_Total_unique)
    TextView bsTvTotalUnique;
    @BindView(R.id.cardView2)
    CardView cardView2;
    @BindView(R.id.cardView4)
    CardView cardView4;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.tct_company_name)
    TextInputEditText tctCompanyName;
    @BindView(R.id.tct_client_name)
    TextInputEditText tctClientName;
    /**
     * Card with company and client names, made visible only in single-client mode.
     */
    @BindView(R.id.clientdetail)
    CardView clientdetail;
    /**
     * Opens the image picker and is hidden while an image is attached.
     */
    @BindView(R.id.bs_ib_camera)
    Button bsIbCamera;
    /**
     * Removes the attached image and is visible only while one is attached.
     */
    @BindView(R.id.imageButton4)
    ImageView imageButton4;
    @BindView(R.id.textView7)
    TextView textView7;
    /**
     * Push targets in group mode, filled by the Clients listener with one entry per matching
     * client and looped over at Submit; it is empty until the first snapshot arrives.
     */
    ArrayList<String> device_ids = new ArrayList<>();

    /**
     * Kept so the listener can remove itself after its first callback, which makes the service
     * counts a one-time snapshot rather than live totals.
     */
    Firebase reference;
    ValueEventListener valueEventListener;

    /**
     * Per-service client counts from the Clients snapshot; they are also written into the stored
     * record in group mode, and stay 0 in single-client mode.
     */
    int count_mobile = 0, count_website = 0, count_hosting = 0, count_domain = 0, count_seo = 0, count_graphics = 0;
    /**
     * Service flags set to "1" when SERVICE_LIST selects the service and left at "0" otherwise;
     * only flagged services are counted and shown.
     */
    String mobile = "0", website = "0", hosting = "0", domain = "0", seo = "0", graphics = "0";
    /**
     * Copy of the SERVICE_GROUP extra, read again at Submit to choose between the group record and
     * the single-client record.
     */
    String service_group;

    /**
     * File and Uri put into the picker intent as EXTRA_OUTPUT; the picked image itself comes back
     * through data.getData() in onActivityResult.
     */
    File f;
    Uri picUri;
    /**
     * Request code for the picker, set to 1 to match case 1 in onActivityResult.
     */
    private int image_type;
    /**
     * Index into Client_List_Fragment.client_List_details in single-client mode, reused at Submit
     * to fetch the client ID.
     */
    public int position;

    /**
     * Cropped image waiting to be uploaded, where null means a text-only send; it is set only when
     * Glide finishes loading the crop and cleared by the remove button.
     */
    Uri glide_uri = null;
    /**
     * Push target for single-client mode, copied from the selected list entry.
     */
    private String Client_Device_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_braodcast__send);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Starting with no attached image makes Submit take the text-only path until a crop has
        // loaded.
        glide_uri = null;

        // The extra must be present, because equalsIgnoreCase on a null value throws.
        service_group = getIntent().getStringExtra("SERVICE_GROUP");


        // Group mode shows the service breakdown card and sets up which services are counted.
        if (service_group.equalsIgnoreCase("1")) {

            cardView4.setVisibility(View.VISIBLE);

            // SERVICE_LIST must hold at least six "~"-separated flags in the fixed order graphics,
            // domain, hosting, website, mobile, SEO, or the indexing below throws; for example
            // "1~0~0~1~0~0" counts and shows only graphics and website.
            String[] hide_services = getIntent().getStringExtra("SERVICE_LIST").split("~");

            // Each block either sets the flag and shows the label and count, or hides both; an
            // unselected service keeps "0", so its count stays 0 and never reaches the totals.
            if (hide_services[0].equalsIgnoreCase("1")) {
                //Graphic
                graphics = "1";
                bsTvGraphic.setVisibility(View.VISIBLE);
                bsTvGraphicCount.setVisibility(View.VISIBLE);
            } else {
                bsTvGraphic.setVisibility(View.GONE);
                bsTvGraphicCount.setVisibility(View.GONE);
            }

            if (hide_services[1].equalsIgnoreCase("1")) {
                //Domain
                domain = "1";
                bsTvDomain.setVisibility(View.VISIBLE);
                bsTvDomainCount.setVisibility(View.VISIBLE);
            } else {
                bsTvDomain.setVisibility(View.GONE);
                bsTvDomainCount.setVisibility(View.GONE);
            }

            if (hide_services[2].equalsIgnoreCase("1")) {
                //Hosting
                hosting = "1";
                bsTvHosting.setVisibility(View.VISIBLE);
                bsTvHostingCount.setVisibility(View.VISIBLE);
            } else {
                bsTvHosting.setVisibility(View.GONE);
                bsTvHostingCount.setVisibility(View.GONE);
            }

            if (hide_services[3].equalsIgnoreCase("1")) {
                //Website
                website = "1";
                bsTvWebsite.setVisibility(View.VISIBLE);
                bsTvWebsiteCount.setVisibility(View.VISIBLE);
            } else {
                bsTvWebsite.setVisibility(View.GONE);
                bsTvWebsiteCount.setVisibility(View.GONE);
            }

            if (hide_services[4].equalsIgnoreCase("1")) {
                //mobile
                mobile = "1";
                bsTvMobileApp.setVisibility(View.VISIBLE);
                bsTvMobileAppCount.setVisibility(View.VISIBLE);
            } else {
                bsTvMobileApp.setVisibility(View.GONE);
                bsTvMobileAppCount.setVisibility(View.GONE);
            }

            if (hide_services[5].equalsIgnoreCase("1")) {
                //SEO
                seo = "1";
                bsTvSeoCount.setVisibility(View.VISIBLE);
                SbsTvSeo.setVisibility(View.VISIBLE);

            } else {
                bsTvSeoCount.setVisibility(View.GONE);
                SbsTvSeo.setVisibility(View.GONE);

            }

            // Reads every client record under Clients to compute the counts and collect device
            // IDs.
            reference = new Firebase(StaticValues.databaseUrl() + "/Clients");

            valueEventListener = reference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {


                    /*Set 0 Count */
                    count_mobile = 0;
                    count_website = 0;
                    count_hosting = 0;
                    count_domain = 0;
                    count_seo = 0;
                    count_graphics = 0;

                    // An empty Clients node leaves every count at 0 and device_ids empty, so the
                    // totals show 0 and a group Submit sends no push.
                    if (dataSnapshot.hasChildren()) {

                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            // Each child is read as a raw Map; the checks below compare each
                            // field's string form with "1", so both the string "1" and the number
                            // 1 match.
                            Map record_data = (Map) ds.getValue();
                            // A record whose client_device_id is the string "null" is skipped
                            // completely. It is not counted for any service and its device ID is
                            // not collected.
                            if (!record_data.get("client_device_id").toString().equals("null")) {
                                // Running total before this record, so the comparison after the
                                // checks can tell whether this record matched any selected
                                // service. Example: counted is 4, this client has mobile and SEO
                                // both selected, the sum becomes 6, and 6 > 4 adds its ID once.
                                int counted = count_mobile + count_website + count_hosting + count_domain + count_seo + count_graphics;

                                // A field is checked only when its service is selected, so a
                                // client with only unselected services adds nothing.
                                if (mobile.equals("1")) {
                                    if (record_data.get("client_mobile").toString().equals("1")) {
                                        count_mobile++;
                                    }
                                }

                                if (website.equals("1")) {
                                    if (record_data.get("client_website").toString().equals("1")) {
                                        count_website++;
                                    }
                                }

                                if (hosting.equals("1")) {
                                    if (record_data.get("client_hosting").toString().equals("1")) {
                                        count_hosting++;
                                    }


                                }
                                if (domain.equals("1")) {
                                    if (record_data.get("client_domain").toString().equals("1")) {
                                        count_domain++;
                                    }

                                }
                                if (seo.equals("1")) {
                                    if (record_data.get("client_seo").toString().equals("1")) {
                                        count_seo++;
                                    }

                                }
                                if (graphics.equals("1")) {
                                    if (record_data.get("client_graphics").toString().equals("1")) {
                                        count_graphics++;
                                    }

                                }
                                // The device ID is added once for a record counted for at least
                                // one selected service. The unique total below is therefore the
                                // number of such clients, and every ID here is sent the broadcast.
                                if (count_mobile + count_website + count_hosting + count_domain + count_seo + count_graphics > counted)
                                    device_ids.add(record_data.get("client_device_id").toString());
                            }
                        }
                    }


                    // Only the labels of selected services are updated; hidden ones keep their
                    // layout text.
                    if (mobile.equals("1"))
                        bsTvMobileAppCount.setText("" + count_mobile);
                    if (website.equals("1"))
                        bsTvWebsiteCount.setText("" + count_website);
                    if (hosting.equals("1"))
                        bsTvHostingCount.setText("" + count_hosting);
                    if (domain.equals("1"))
                        bsTvDomainCount.setText("" + count_domain);
                    if (seo.equals("1"))
                        bsTvSeoCount.setText("" + count_seo);
                    if (graphics.equals("1"))
                        bsTvGraphicCount.setText("" + count_graphics);

                    // This total counts subscriptions rather than clients: one client counted for
                    // mobile and website adds 2 here but 1 to the unique total.
                    bsTvTotal.setText("" + (count_mobile + count_website + count_hosting + count_domain + count_seo + count_graphics));
                    bsTvTotalUnique.setText("" + device_ids.size());

                    // Removing the listener inside the callback means only this first snapshot is
                    // used, and later changes under Clients do not reach this screen.
                    reference.removeEventListener(valueEventListener);

                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {

                    // After a cancelled read the counts stay 0 and device_ids stays empty.
                    reference.removeEventListener(valueEventListener);

                }
            });
        } else {
            // Single-client mode takes its target from the static list filled by
            // Client_List_Fragment.
            clientdetail.setVisibility(View.VISIBLE);

            // The position extra is an int held as a string, and it must be a valid index into
            // that list; a missing or non-numeric value makes parseInt throw.
            position = Integer.parseInt(getIntent().getStringExtra("position"));
            Client_Device_ID = Client_List_Fragment.client_List_details.get(position).getClient_device_id();

            tctCompanyName.setText(Client_List_Fragment.client_List_details.get(position).getClient_company());
            tctClientName.setText(Client_List_Fragment.client_List_details.get(position).getClient_Name());
            bsBtnSubmit.setText("SEND");
        }
    }

    /**
     * One handler serves the submit, pick-image and remove-image buttons, dispatched by view ID.
     */
    @OnClick({R.id.bs_btn_submit, R.id.bs_ib_camera, R.id.imageButton4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bs_btn_submit:
                // Sending needs at least one of an image, a title or a message, and because of
                // trim() a field holding only spaces does not count as entered.
                if (glide_uri != null || bsEtTitle.getText().toString().trim().length() != 0 || bsEtMessage.getText().toString().trim().length() != 0) {
                    // Shadows the Clients reference field; this one points at Notifications, and
                    // each send pushes a new child under it.
                    final Firebase reference = new Firebase(StaticValues.databaseUrl() + "/Notifications/");

                    // An empty title or message is stored and pushed as the literal string "null",
                    // the same marker used for a missing image URL, company or client ID.
                    final String title = bsEtTitle.getText().toString().length() == 0 ? "null" : bsEtTitle.getText().toString();
                    final String subtitle = bsEtMessage.getText().toString().length() == 0 ? "null" : bsEtMessage.getText().toString();


                    if (glide_uri == null) {

                        // Disabled so a second tap cannot send again before finish closes the
                        // screen.
                        bsBtnSubmit.setEnabled(false);

                        Notification_Pojo notification_pojo;

                        // In group mode the record takes the counts in the constructor's order
                        // graphics, hosting, mobile, SEO, website, domain, then "null" company,
                        // flag "0", the date and "null" client ID. The date is text in the default
                        // locale: full month name, two-digit day, four-digit year.
                        if (service_group.equalsIgnoreCase("1")) {
                            notification_pojo = new Notification_Pojo("null", title, subtitle, "" + count_graphics, "" + count_hosting, "" + count_mobile, "" + count_seo, "" + count_website, "" + count_domain, "null", "0", new SimpleDateFormat("MMMM dd, yyyy").format(new Date()), "null");

                            // One push goes out per collected device ID, with "null" as the image
                            // argument; if the snapshot has not arrived yet the list is empty and
                            // none are sent.
                            for (String id : device_ids) {
                                StaticValues.sendNotification(id, "" + title, "" + subtitle, "null", "notification");
                            }
                        } else {
                            // Single-client mode stores all counts as "0", the company name from
                            // the form, flag "1" and the selected client's ID.
                            notification_pojo = new Notification_Pojo("null", title, subtitle, "0", "0", "0", "0", "0", "0", tctCompanyName.getText().toString(), "1", new SimpleDateFormat("MMMM dd, yyyy").format(new Date()), Client_List_Fragment.client_List_details.get(position).getClientId());

                            StaticValues.sendNotification("" + Client_Device_ID, "" + title, "" + subtitle, "null", "notification");

                        }

                        // push() stores the record under a newly generated key; the write is not
                        // awaited, so the toast and finish follow at once.
                        reference.push().setValue(notification_pojo);

                        Toast.makeText(Braodcast_Send_Activity.this, "Notification Sent Successfully.", Toast.LENGTH_LONG).show();

                        finish();
                    } else {

                        // On the image path a non-cancelable dialog blocks the screen until the
                        // upload and the URL lookup finish or fail.
                        final ProgressDialog progressDailog = new ProgressDialog(Braodcast_Send_Activity.this);
                        progressDailog.setTitle("Loading");
                        progressDailog.setMessage("Sending Notification");
                        progressDailog.setCancelable(false);
                        progressDailog.show();

                        // Each upload is named with the current millisecond under
                        // Notification_Images, so sends made at different milliseconds do not
                        // overwrite each other's images.
                        final StorageReference fileReference = FirebaseStorage.getInstance().getReference("Notification_Images").child(System.currentTimeMillis() + ".jpeg");

                        // The upload comes first; the download URL is fetched only after it
                        // succeeds, and the record and pushes are sent only once that URL is
                        // known.
                        fileReference.putFile(glide_uri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                // Create a Handler
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                }, 500);
                                // getDownloadUrl is a second asynchronous call, and its URL goes
                                // both into the record and into each push as the image argument.
                                fileReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(final Uri uri) {

                                        // Any exception here is only printed, and the steps after
                                        // the one that threw, including dismissing the dialog and
                                        // finishing, do not run.
                                        try {

                                            Notification_Pojo notification_pojo;

                                            if (service_group.equalsIgnoreCase("1")) {
                                                notification_pojo = new Notification_Pojo(uri.toString(), title, subtitle, "" + count_graphics, "" + count_hosting, "" + count_mobile, "" + count_seo, "" + count_website, "" + count_domain, "null", "0", new SimpleDateFormat("MMMM dd, yyyy").format(new Date()), "null");


                                                for (String id : device_ids) {
                                                    StaticValues.sendNotification(id, "" + title, "" + subtitle, "" + uri.toString(), "notification");
                                                }
                                            } else {
                                                notification_pojo = new Notification_Pojo(uri.toString(), title, subtitle, "0", "0", "0", "0", "0", "0", tctCompanyName.getText().toString(), "1", new SimpleDateFormat("MMMM dd, yyyy").format(new Date()), Client_List_Fragment.client_List_details.get(position).getClientId());

                                                StaticValues.sendNotification("" + Client_Device_ID, "" + title, "" + subtitle, "" + uri.toString(), "notification");

                                            }

                                            reference.push().setValue(notification_pojo);

                                            progressDailog.dismiss();

                                            Toast.makeText(Braodcast_Send_Activity.this, "Notification Sent Successfully.", Toast.LENGTH_LONG).show();

                                            Braodcast_Send_Activity.this.finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        // A failed URL lookup leaves the uploaded file in Storage,
                                        // closes the dialog and keeps the screen open with
                                        // glide_uri still set, so Submit can be tried again.
                                        progressDailog.dismiss();
                                        Toast.makeText(Braodcast_Send_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });


                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // A failed upload writes no record and sends no push, and the
                                // screen stays open for another try.
                                progressDailog.dismiss();
                                Toast.makeText(Braodcast_Send_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                            }
                        });
                    }


                } else {

                    Toast.makeText(this, "Please atleast enter any one of notification image / title / message.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.bs_ib_camera:
                // Request code 1 sends the picked image to case 1 in onActivityResult.
                image_type = 1;
                f = new File(Environment.getExternalStorageDirectory(), "image.jpg");

                // On Android O and above the intent gets a file Uri for image.jpg in external
                // storage; below O it gets a temp file in the app's external files directory,
                // shared through the FileProvider authority.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    picUri = Uri.fromFile(f);
                } else {
                    //for File Create
                    try {
                        f = File.createTempFile(
                                "image",  /* prefix */
                                ".jpg",         /* suffix */
                                getExternalFilesDir(Environment.getExternalStorageDirectory() + ""));  /* directory */

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    //For File Attach
                    picUri = FileProvider.getUriForFile(
                            this,
                            "com.renrenor.dnc_customer_ticket.provider",
                            f);
                }

                Intent pictureActionIntent = new Intent();
                pictureActionIntent.setType("image/*");
                pictureActionIntent.setAction(Intent.ACTION_GET_CONTENT);
                pictureActionIntent.addCategory(Intent.CATEGORY_OPENABLE);

                pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pictureActionIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivityForResult(
                        Intent.createChooser(pictureActionIntent, "Select Picture"), image_type);
                break;
            case R.id.imageButton4:
                // Removing the image hides the preview, brings back the pick button and nulls
                // glide_uri, so the next Submit takes the text-only path.
                cardView3.setVisibility(View.GONE);
                bsIbCamera.setVisibility(View.VISIBLE);
                imageButton4.setVisibility(View.GONE);
                glide_uri = null;
                break;

        }
    }


    /* Option Menu Back button */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow enabled in onCreate closes the screen without sending anything.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode", " : " + requestCode);

        // The image arrives in two stages: case 1 gets the picked image and starts the crop, and
        // UCrop.REQUEST_CROP gets the cropped output.
        switch (requestCode) {
            case 1:
                // A cancelled pick leaves the current image unchanged.
                if (resultCode == RESULT_OK) {
                    // data.getData() is the Uri of the picked image; CropImage starts UCrop, whose
                    // result comes back here as UCrop.REQUEST_CROP.
                    CropImage(data.getData());
                }
                break;
            // A null crop result, for example from backing out, is ignored.
            case UCrop.REQUEST_CROP:
                if (data != null) {

                    // UCrop.getOutput returns the cache file Uri that CropImage chose as the
                    // destination.
                    final Uri imageUri = UCrop.getOutput(data);
                    // Glide decodes the crop into a Drawable; the views and glide_uri change only
                    // when it is ready, so until then Submit still sees the previous glide_uri.
                    Glide.with(this)
                            .load(imageUri)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    cardView3.setVisibility(View.VISIBLE);
                                    bsIbCamera.setVisibility(View.GONE);
                                    imageButton4.setVisibility(View.VISIBLE);
                                    // Setting glide_uri here is what makes Submit take the upload
                                    // path.
                                    glide_uri = imageUri;
                                    bsIvBanner.setImageDrawable(resource);
                                }
                            });
                }
                break;
        }
    }

    //Crop Image Function
    private void CropImage(Uri uri) {


        // The cropped output goes to the app cache under a millisecond-based name with no
        // extension, so every crop produces a new file.
        // The 3:1 aspect ratio matches the maximum size of 12000 × 4000, so the limit never
        // distorts the crop.
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "IMG_" + System.currentTimeMillis())))
                .withMaxResultSize(12000, 4000)
                .withAspectRatio(3f, 1f)
                .start(this);
    }


}
