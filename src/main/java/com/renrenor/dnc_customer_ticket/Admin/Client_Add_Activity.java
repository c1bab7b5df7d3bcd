/*
 * Collects a new client's details on an admin screen, along with a square logo, a set of service
 * flags and a list of domains, then saves the client to Firebase. The logo comes from the camera
 * or a gallery pick. onActivityResult passes it through a UCrop square crop, then loads it with
 * Glide, and only a finished load stores its Uri in glide_uri. Domains are kept in the static
 * domain_List_details list, which the inner DomainListAdapter shows and edits in place. The ADD
 * button runs the field checks in order, then queries for a duplicate username, and only if none
 * exists calls Add_Client. Add_Client uploads the logo, fetches its download URL, pushes the
 * client record and closes the screen.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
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
import com.renrenor.dnc_customer_ticket.POJO.Create_Client_Pojo;
import com.renrenor.dnc_customer_ticket.POJO.Domain_POJO;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.firebase.client.Firebase;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Client_Add_Activity extends AppCompatActivity {
    @BindView(R.id.Cancle)
    ImageView Cancle;
    @BindView(R.id.CA_Et_Name)
    TextInputEditText CAEtName;
    @BindView(R.id.CA_Et_Company)
    TextInputEditText CAEtCompany;
    @BindView(R.id.CA_Et_Email)
    TextInputEditText CAEtEmail;
    @BindView(R.id.CA_Et_Phone)
    TextInputEditText CAEtPhone;
    @BindView(R.id.CA_Et_Username)
    TextInputEditText CAEtUsername;
    @BindView(R.id.CA_Et_Password)
    TextInputEditText CAEtPassword;
    @BindView(R.id.CA_Et_confirm_Password)
    TextInputEditText CAEtConfirmPassword;
    @BindView(R.id.CA_btn_Add_logo_camera)
    Button CABtnAddLogoCamera;
    @BindView(R.id.CA_btn_Add_logo_gallery)
    Button CABtnAddLogoGallery;
    @BindView(R.id.CA_cb_Domain)
    CheckBox CACbDomain;
    @BindView(R.id.CA_cb_Hosting)
    CheckBox CACbHosting;
    @BindView(R.id.CA_cb_Website)
    CheckBox CACbWebsite;
    @BindView(R.id.CA_cb_Mobile_app)
    CheckBox CACbMobileApp;
    @BindView(R.id.CA_cb_Seo)
    CheckBox CACbSeo;
    @BindView(R.id.CA_cb_Graphic)
    CheckBox CACbGraphic;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.CL_btn_Icon)
    ConstraintLayout CLBtnIcon;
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
    @BindView(R.id.CA_cv_Logo)
    CardView CACvLogo;
    @BindView(R.id.textInputLayout_domain)
    TextInputLayout textInputLayoutDomain;
    @BindView(R.id.btn_Add_domain)
    ImageView btnAddDomain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.CA_cv_Domain_list)
    CardView CACvDomainList;
    @BindView(R.id.CA_Et_Domain_url)
    TextInputEditText CAEtDomainUrl;
    @BindView(R.id.CA_btn_ADD)
    Button CABtnADD;
    @BindView(R.id.CA_cv_details)
    CardView CACvDetails;
    @BindView(R.id.CA_tv_DomainTitle)
    TextView CATvDomainTitle;
    @BindView(R.id.CA_tv_service_title)
    TextView CATvServiceTitle;
    @BindView(R.id.CA_cv_service)
    CardView CACvService;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView8)
    TextView textView8;
    /**
     * Static, so every instance of this screen shares one list; onCreate clears it so entries from
     * an earlier visit do not carry over. The adapter holds this same list object, so adding or
     * removing here shows up after notifyDataSetChanged.
     */
    public static List<Domain_POJO> domain_List_details = new ArrayList<>();


    /**
     * Created inside Add_Client and read later in the download-URL callback, so it is non-null
     * whenever that callback pushes the record.
     */
    Firebase reference;

    /**
     * Also used from inside DomainListAdapter's click handler to refresh the list after a removal.
     */
    private DomainListAdapter customAdapter;

    /**
     * imageFile is the file the camera is asked to write to; picUri is the Uri handed to the other
     * app and read back in onActivityResult for the camera result.
     */
    File imageFile;
    Uri picUri;
    /**
     * Request code for the last image intent: 1 for camera, 2 for gallery, matching the cases in
     * onActivityResult.
     */
    int image_type;

    /**
     * Null means no logo is chosen; the ADD check refuses to continue while it is null. It is set
     * only once Glide has loaded the cropped image, and cleared by the Cancle button.
     */
    Uri glide_uri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_add);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ButterKnife.bind(this);
        final Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // The logo preview is a square 60% of the screen width: on a 1080-pixel-wide display
        // max_width is (int)(1080 * 0.6) = 648, giving a 648 by 648 view. The margins are raw
        // pixels.
        int max_width = 0;
        domain_List_details.clear();
        max_width = (int) (size.x * 0.6);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(max_width, max_width);
        layoutParams.setMargins(8, 0, 8, 0);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        ivIcon.setLayoutParams(layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);      // set adapter on recyclerview
        // Built on the static list itself rather than a copy, so later changes to
        // domain_List_details are what the RecyclerView shows.
        customAdapter = new DomainListAdapter(this, domain_List_details);
        recyclerView.setAdapter(customAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar back arrow, enabled in onCreate, closes the screen without saving.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick({R.id.Cancle, R.id.CA_btn_Add_logo_gallery, R.id.CA_btn_Add_logo_camera, R.id.btn_Add_domain
            , R.id.CA_btn_ADD})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Cancle:
                // Clearing glide_uri removes the logo as far as the ADD check is concerned; the
                // card is hidden and the add-logo buttons are shown again.
                glide_uri = null;
                CACvLogo.setVisibility(View.GONE);
                Cancle.setVisibility(View.GONE);
                CLBtnIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.CA_btn_Add_logo_gallery:
                image_type = 2;
                // On SDK O and above a plain file Uri is used. Below that, a temp file in the
                // app's external files directory is made and exposed through the FileProvider
                // authority. If createTempFile throws, imageFile keeps the File built on this
                // line.
                imageFile = new File(Environment.getExternalStorageDirectory(), "image.jpg");//making a file object with camera pic path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    picUri = Uri.fromFile(imageFile);
                }
                else {
                    try {
                        imageFile = File.createTempFile(
                                "image",
                                ".jpg",
                                getExternalFilesDir(String.valueOf(Environment.getExternalStorageDirectory()))
                        );
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    picUri = FileProvider.getUriForFile(

                            this,
                            "com.renrenor.dnc_customer_ticket.provider",
                            imageFile
                    );
                }
                Intent getPic = new Intent();
                getPic.setType("image/*");
                getPic.setAction(Intent.ACTION_GET_CONTENT);
                getPic.addCategory(Intent.CATEGORY_OPENABLE);
                // ACTION_GET_CONTENT returns the chosen item's Uri in the result intent, and case
                // 2 of onActivityResult crops that Uri, not picUri.
                getPic.putExtra(MediaStore.EXTRA_OUTPUT, picUri);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    getPic.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                }
                startActivityForResult(Intent.createChooser(getPic, "Select Picture"), image_type);
                //gallery intent

                break;
            case R.id.CA_btn_Add_logo_camera:
                image_type = 1;
                imageFile = new File(Environment.getExternalStorageDirectory(), "image.jpg");//making a file object with camera pic path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                    picUri = Uri.fromFile(imageFile);
                }
                else {
                    try {
                        imageFile = File.createTempFile(
                                "image",
                                ".jpg",
                                getExternalFilesDir(String.valueOf(Environment.getExternalStorageDirectory()))
                        );
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    picUri = FileProvider.getUriForFile(

                            this,
                            "com.renrenor.dnc_customer_ticket.provider",
                            imageFile
                    );
                }
                Intent cntPic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the photo to picUri rather than returning it in the intent,
                // which is why case 1 of onActivityResult crops picUri.
                cntPic.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    cntPic.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                }

                startActivityForResult(Intent.createChooser(cntPic, "Select Picture"), image_type);
                //camera intent
                break;
            case R.id.btn_Add_domain:
                // Blank or whitespace-only input is ignored. Otherwise the trimmed text is
                // compared with every stored domain, and a match stops the scan early.
                if (!CAEtDomainUrl.getText().toString().trim().isEmpty()) {
                    int hitFlag = 0;
                    for (int i = 0; i < domain_List_details.size(); i++) {

                        // The + "" turns a null domain into the string "null" before comparing, so
                        // the equals call never runs on null.
                        if (CAEtDomainUrl.getText().toString().trim().equals(domain_List_details.get(i).getDomain() + "")) {
                            hitFlag = 1;

                            break;
                        }
                    }
                    if (hitFlag != 0) {
                        // A duplicate clears the field and shows a toast; the list is left
                        // unchanged.
                        CAEtDomainUrl.setText("");
                        Toast.makeText(this, "Domain Already Added.", Toast.LENGTH_LONG).show();
                    } else {

                        // New entries store the trimmed domain plus the literal string "null" as
                        // the second value.
                        Domain_POJO domain_pojo = new Domain_POJO(CAEtDomainUrl.getText().toString().trim() + "", "null");
                        domain_List_details.add(domain_pojo);
                        customAdapter.notifyDataSetChanged();
                        CAEtDomainUrl.setText("");
                    }
                }
                break;
            case R.id.CA_btn_ADD:
                // Checks run in order: name, company, email, phone, username, password, confirm
                // password, password match, logo, service, domain list. The first one that fails
                // stops the chain. Empty text fields get an error on that field, while missing
                // logo or service shows a toast. For email, phone and password match, any feedback
                // comes from the StaticValues helpers, since their false branches do nothing here.
                if (CAEtName.getText().toString().trim().length() > 0) {
                    if (CAEtCompany.getText().toString().trim().length() > 0) {
                        if (StaticValues.emailValidation(CAEtEmail)) {
                            if (StaticValues.mobileValidation(CAEtPhone)) {
                                if (CAEtUsername.getText().toString().trim().length() > 0) {
                                    if (CAEtPassword.getText().toString().trim().length() > 0) {
                                        if (CAEtConfirmPassword.getText().toString().trim().length() > 0) {
                                            if (StaticValues.passwordsValidation(CAEtPassword, CAEtConfirmPassword)) {

                                                if (glide_uri != null) {
                                                    // at least one service has to be selected before proceeding
                                                    if (CACbDomain.isChecked() || CACbHosting.isChecked() || CACbWebsite.isChecked() ||
                                                            CACbMobileApp.isChecked() || CACbSeo.isChecked() || CACbGraphic.isChecked()) {

                                                            // An empty domain list ends the chain here without
                                                            // any message.
                                                            if (!domain_List_details.isEmpty()) {
                                                                FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
                                                                DatabaseReference databaseReference = firebaseDatabase.getReference();
                                                                // A one-time read of the Clients node filtered on
                                                                // client_username equal to the trimmed username. Any
                                                                // match, even one, counts as taken.
                                                                databaseReference.child("Clients").orderByChild("client_username").equalTo(CAEtUsername.getText().toString().trim())
                                                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                                                            @Override
                                                                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                                                // A non-empty snapshot means the username is already
                                                                                // used. The dialog cannot be dismissed by tapping
                                                                                // outside, so the user must press RETRY, which
                                                                                // clears the username field and focuses it.
                                                                                if (dataSnapshot.exists()) {
                                                                                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(Client_Add_Activity.this);
                                                                                    alertDialog.setTitle("Username Already Register");
                                                                                    alertDialog.setMessage("Entered username is Already  register for a client, Please use unique username ")
                                                                                            .setCancelable(false)
                                                                                            .setPositiveButton("RETRY", new DialogInterface.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                                                    CAEtUsername.setText("");
                                                                                                    CAEtUsername.requestFocus();

                                                                                                }
                                                                                            });
                                                                                    final AlertDialog show = alertDialog.create();
                                                                                    // Button colours are set in onShow because the
                                                                                    // dialog's buttons exist only once it is shown.
                                                                                    show.setOnShowListener(new DialogInterface.OnShowListener() {
                                                                                        @Override
                                                                                        public void onShow(DialogInterface dialog) {
                                                                                            show.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(Client_Add_Activity.this, R.color.colorAccent));
                                                                                            show.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(Client_Add_Activity.this, R.color.colorAccent));
                                                                                        }
                                                                                    });
                                                                                    show.show();
                                                                                } else {
                                                                                    //username not register then it will add the client.
                                                                                    Add_Client();
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                                                                // If the read is cancelled or denied, nothing is
                                                                                // saved and the form stays filled so the user can
                                                                                // try again.
                                                                                Toast.makeText(Client_Add_Activity.this, "Try again Later", Toast.LENGTH_LONG).show();
                                                                            }
                                                                        });
                                                            }
                                                    }else {
                                                        Toast.makeText(this, "Please select atleast one service.", Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    Toast.makeText(this, "Please select logo for the client", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        } else {
                                            CAEtConfirmPassword.setError("Enter Confirm Password");
                                        }
                                    } else {
                                        CAEtPassword.setError("Enter Password");
                                    }
                                } else {
                                    CAEtUsername.setError("Enter User Name");
                                }
                            }
                        }
                    } else {
                        CAEtCompany.setError("Enter Company Name");
                    }
                } else {
                    CAEtName.setError("Enter Client Name");
                }


                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode,data);
        // Request codes 1 and 2 come from the image buttons, and UCrop.REQUEST_CROP from
        // CropImage. Cases 1 and 2 crop only on RESULT_OK, so a cancelled pick or photo leaves the
        // current logo as it was.
        Log.d("requestCode", " : "+requestCode);
        switch (requestCode){
            case 1:
                if (resultCode==RESULT_OK) {
                    CropImage(picUri);
                }

                break;

            case 2:
                if (resultCode==RESULT_OK){
                    // The gallery result's Uri is in data, unlike the camera case.
                    CropImage(data.getData());
                }
                break;

            case UCrop.REQUEST_CROP:
                // This case only checks that data is non-null. UCrop.getOutput reads the cropped
                // file's Uri from it.
                if (data != null) {
                    final Uri imageUri = UCrop.getOutput(data);
                    Glide.with(this).load(imageUri).
                            apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).
                            into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(final Drawable drawable, Transition<? super Drawable> transition) {
                                    // glide_uri is set inside the Glide callback, so the logo
                                    // counts as chosen only after the image has actually loaded
                                    // into the preview.
                                    glide_uri = imageUri;
                                    CACvLogo.setVisibility(View.VISIBLE);
                                    Cancle.setVisibility(View.VISIBLE);
                                    CLBtnIcon.setVisibility(View.GONE);
                                    ivIcon.setImageDrawable(drawable);
                                }
                            });
                }
        }
    }

    /**
     * Crops to a 1:1 square and caps the result at 12000 by 12000 pixels. Each crop writes to a
     * new cache file named IMG_ plus the current time in milliseconds, so earlier crops are not
     * overwritten. UCrop reports back through onActivityResult with UCrop.REQUEST_CROP.
     */
    private void CropImage(Uri source) {
        int maxSize = 12000;
        Uri destination = Uri.fromFile(new File(getCacheDir(), "IMG_" + System.currentTimeMillis()));
        UCrop.of(source, destination)
                .withMaxResultSize(maxSize, maxSize)
                .withAspectRatio(1f, 1f)
                .start(this);
    }

    public void Add_Client() {
        // The ID is built from the first character of the untrimmed name, an underscore, the year,
        // the month index plus one, the day of month and the current epoch milliseconds, with no
        // padding or separators. For example, month index 8 and day 3 add "93" after the year. A
        // leading space in the name becomes the first character.
        final String client_Id = CAEtName.getText().toString().charAt(0) + "_" + Calendar.getInstance().get(Calendar.YEAR) + (Calendar.getInstance().get(Calendar.MONTH) + 1) + Calendar.getInstance().get(Calendar.DATE) + System.currentTimeMillis();
        // Points at the Clients node under the URL from StaticValues.databaseUrl(); the record is
        // pushed there once the logo URL is known.
        reference = new Firebase(StaticValues.databaseUrl() + "/Clients/");
        try {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Adding new client");
            // The progress dialog cannot be cancelled, so the form cannot be edited while the
            // upload runs. Each success or failure path below dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The logo is stored in Firebase Storage at Clients_Icons/<client_Id>.jpeg, so each
            // client's ID names its icon file.
            final StorageReference fileReference = FirebaseStorage.getInstance().getReference("Clients_Icons").child("" + client_Id + ".jpeg");
            fileReference.putFile(glide_uri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {


                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                        }
                    }, 500);
                    // The download URL can only be asked for after the upload succeeds, which is
                    // why this call is nested in the upload's success listener.
                    fileReference.getDownloadUrl()
                            .addOnSuccessListener(new OnSuccessListener<Uri>() {
                                @Override
                                public void onSuccess(final Uri uri) {
                                    progressDialog.dismiss();
                                    StringBuilder domainString = new StringBuilder();

                                    // Joins the domains with "~~" and no trailing separator. For
                                    // example, a.com and b.org give "a.com~~b.org", a single a.com
                                    // gives "a.com", and an empty list gives "".
                                    for (int i = 0; i< domain_List_details.size(); i++){
                                        if (i != domain_List_details.size()-1){
                                            domainString.append(domain_List_details.get(i).getDomain());
                                            domainString.append("~~");
                                        }
                                        if (i == domain_List_details.size()-1){
                                            domainString.append(domain_List_details.get(i).getDomain());
                                        }
                                    }

                                    String domainLiSt = domainString.toString();

                                    // Text fields are trimmed, and each service checkbox becomes
                                    // "1" when checked or "0" when not. The two timestamp strings
                                    // are both formatted from the current time as day, full month
                                    // name, year and 12-hour time with an AM/PM marker. The
                                    // remaining values are the literal strings "null" and "0".
                                    Create_Client_Pojo create_client_pojo = new Create_Client_Pojo(client_Id+"",
                                            CAEtName.getText().toString().trim()+"",
                                            CAEtCompany.getText().toString().trim()+"",
                                            CAEtEmail.getText().toString().trim()+"",
                                            CAEtPhone.getText().toString().trim()+"",
                                            CAEtUsername.getText().toString().trim()+"",
                                            CAEtPassword.getText().toString().trim()+"",
                                            uri.toString()+"",
                                            CACbDomain.isChecked()?"1":"0",
                                            CACbHosting.isChecked()?"1":"0",
                                            CACbWebsite.isChecked()?"1":"0",
                                            CACbMobileApp.isChecked()?"1":"0",
                                            CACbSeo.isChecked()?"1":"0",
                                            CACbGraphic.isChecked()?"1":"0",
                                            new SimpleDateFormat("dd MMMM yyyy hh.mm aaa").format(new Date())+"",
                                            new SimpleDateFormat("dd MMMM yyyy hh.mm aaa").format(new Date())+"","null",
                                            domainLiSt+"","0"

                                    );
                                    // push() stores the record under a new generated key under
                                    // Clients. The screen closes right away without waiting for
                                    // the write to finish.
                                    reference.push().setValue(create_client_pojo);
                                    finish();


                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // If the download URL cannot be fetched, the error text is
                                    // shown and the screen stays open, although the logo is
                                    // already uploaded.
                                    progressDialog.dismiss();
                                    Toast.makeText(Client_Add_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // If the upload fails, no record is written and the form stays filled so the
                    // user can press ADD again.
                    progressDialog.dismiss();
                    Toast.makeText(Client_Add_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                }
            });




        } catch (Exception e) {
            // Only exceptions thrown while setting up the dialog and upload land here; failures in
            // the upload itself go to the failure listeners above.
            e.printStackTrace();
        }


    }

    /**
     * Shows the domain list entries, each with a close icon that removes that entry. It edits
     * domain_List_details and refreshes through the outer customAdapter, so it relies on being the
     * adapter built in onCreate.
     */
    public class DomainListAdapter extends RecyclerView.Adapter<DomainListAdapter.MyViewHolder> {
        Context context;
        /**
         * Holds a reference to the list passed in, not a copy, so it shows domain_List_details
         * until filterList swaps in another list.
         */
        List<Domain_POJO> Query_details;


        public DomainListAdapter(Context con, List<Domain_POJO> list) {
            context = con;
            this.Query_details = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.unit_domain_url, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            holder.name.setText(Query_details.get(position).getDomain());

            holder.logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time from the shared static list,
                    // then redraws every row.
                    domain_List_details.remove(position);
                    customAdapter.notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {

            return Query_details.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            ImageView logo;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                name = itemView.findViewById(R.id.udl_domain_name);
                // The row layout must contain udl_domain_name for the text and udl_Close for the
                // remove icon.
                logo = itemView.findViewById(R.id.udl_Close);

            }
        }

        /**
         * Replaces the shown list reference and redraws every row. Removals in onBindViewHolder
         * still act on domain_List_details, not on this list.
         */
        public void filterList(List<Domain_POJO> filterQuery_details) {

            Query_details = filterQuery_details;
            notifyDataSetChanged();


        }
    }

}
