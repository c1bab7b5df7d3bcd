/*
 * Lets a client write a support ticket with a subject, a description, a chosen domain and an
 * optional square-cropped picture, then saves it to the Firebase Realtime Database and notifies
 * admins. The camera and gallery buttons start an activity whose result is routed by request code
 * into a uCrop session. The cropped output is kept in glide_uri once Glide has loaded it into the
 * preview. On generate, the fields are checked in turn. Without an image, the ticket and a text
 * chat message are written at once; with one, the picture is first uploaded to Firebase Storage
 * and its download URL goes into the ticket and an image chat message. After either write,
 * SendTicketNotification reads admin device IDs and pushes a notification to each, and the
 * activity finishes.
 */
package com.renrenor.dnc_customer_ticket.Client;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.renrenor.dnc_customer_ticket.POJO.Ticket_POJO;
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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Ticket_Add_Activity extends AppCompatActivity {
    @BindView(R.id.ticlet_Title)
    TextInputEditText ticletTitle;
    @BindView(R.id.textInputLayout_subject)
    TextInputLayout textInputLayoutSubject;

    @BindView(R.id.ticket_detail)
    TextInputEditText ticketDetail;
    @BindView(R.id.textInputLayout_detail)
    TextInputLayout textInputLayoutDetail;
    @BindView(R.id.ticket_generate)
    Button ticketGenerate;
    @BindView(R.id.ticket_cancle)
    TextView ticketCancle;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.ticket_picture)
    Button ticketPicture;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.ticket_camera)
    Button ticketCamera;
    @BindView(R.id.cardView5)
    LinearLayout cardView5;
    @BindView(R.id.ticket_image)
    ImageView ticketImage;
    @BindView(R.id.sp_ticketdomian)
    Spinner spTicketdomian;
    /**
     * Target URI given to the camera. onActivityResult reads it back under request code 1 to crop
     * the captured photo, so it must still hold that URI when the camera returns.
     */
    Uri picUri;
    /**
     * Cropped image waiting to be uploaded. It is set only once Glide has delivered the preview
     * drawable, and the cancel button clears it. Generate takes the text-only path whenever it is
     * null.
     */
    Uri glide_uri = null;

    /**
     * Used as the request code for startActivityForResult: 1 for the camera, 2 for the gallery.
     * onActivityResult switches on these values, so they must stay distinct from each other and
     * from UCrop.REQUEST_CROP.
     */
    int image_type;
    File imageFile;
    /**
     * Admin device IDs collected in the SendTicketNotification callback, then iterated to send one
     * notification per entry.
     */
    ArrayList<String> device_ids = new ArrayList<>();
    /**
     * Points at the Tickets node. It is created on each generate and used later inside the upload
     * callbacks to write the ticket.
     */
    Firebase reference;
    /**
     * Kept so the Admin listener can detach itself from inside its own callback.
     */
    ValueEventListener valueEventListener;
    /**
     * The spinner choice. It is null until the user picks a real entry, and generate refuses to
     * proceed while it is null.
     */
    String Domain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_add);
        ButterKnife.bind(this);
        spTicketdomian.setPrompt("Select Domain");
        // Domains are stored as one preference string joined by "~~". For "alpha~~beta", the list
        // becomes "Select Domain", "alpha", "beta" once the hint is inserted at index 0.
        String domain_list_prefs = StaticValues.GetPreferences("client_domain_url_list",Ticket_Add_Activity.this);
        String[] domain_str_list = domain_list_prefs.split("~~");
        // Copied into a new ArrayList because the fixed-size list returned by Arrays.asList cannot
        // take the add at index 0.
        List<String> domain_list = new ArrayList<String>(Arrays.asList(domain_str_list));
        domain_list.add(0,"Select Domain");
        final ArrayAdapter<String> catagory_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,domain_list){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView)v;
                // The first entry is a hint and is shown greyed out
                if(position==0){
                    tv.setTextColor(Color.GRAY);
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return v;
            }

            @Override
            public boolean isEnabled(int position) {
                if(position==0)
                {
                    return  false;
                }
                else
                {
                    return true;
                }
               }
        };
        catagory_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTicketdomian.setAdapter(catagory_adapter);
        spTicketdomian.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                // The spinner also reports position 0 when it first lays out. Skipping it keeps
                // Domain null until an actual choice is made, and this listener never clears an
                // earlier choice.
                if (position > 0)
                {
                    Domain =item;
                 }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick({R.id.ticket_camera, R.id.ticket_cancle, R.id.ticket_generate, R.id.ticket_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ticket_camera:
                image_type = 1;
                // Below API 24 the photo goes to image.jpg in the external storage root. On newer
                // versions this File is replaced by a temp file before use.
                imageFile = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                // Below API 24 a plain file URI is handed to the camera. From 24 the file is
                // created in the app's external files area and exposed through FileProvider, whose
                // authority string has to match the provider declared in the manifest.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                {
                    picUri = Uri.fromFile(imageFile);
                }
                else
                {
                    try
                    {
                        // createTempFile adds a random part to the name, so each capture gets its
                        // own file. If it throws, imageFile keeps the path set just above, and
                        // getUriForFile is called with that.
                        imageFile = File.createTempFile(
                                "image",
                                ".jpg",
                                getExternalFilesDir(String.valueOf(Environment.getExternalStorageDirectory())));
                    }
                    catch (IOException  e)
                    {
                        e.printStackTrace();
                    }
                    picUri = FileProvider.getUriForFile(
                            Ticket_Add_Activity.this,
                            "com.renrenor.dnc_customer_ticket.provider",
                            imageFile);
                }
                // EXTRA_OUTPUT makes the camera write the full image to picUri instead of
                // returning a thumbnail. That is why the result handler reads picUri and not the
                // returned intent.
                Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        picUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    // Grants the receiving camera app read access to picUri. This is applied only
                    // from API 26.
                    pictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                // The chooser lets the user pick which camera app handles the request. Its result
                // still arrives under request code image_type.
                startActivityForResult(Intent.createChooser(pictureIntent,
                        "Select Picture"), image_type);


                 break;
            case R.id.ticket_cancle:
                // Dropping glide_uri sends the next generate down the text-only path. Showing the
                // picker card again and hiding the cancel control reverses what onActivityResult
                // did.
                glide_uri = null;
                cardView5.setVisibility(View.VISIBLE);
                ticketCancle.setVisibility(View.GONE);
                  break;
            case R.id.ticket_generate:
                // The checks run in the order title, description, domain, so only the first
                // failing one is reported.
                if(ticletTitle.getText().toString().trim().length()> 0) {
                    if(ticketDetail.getText().toString().trim().length()> 0) {
                        if (Domain != null) {
                            // Made non-cancelable so the user stays on the screen while the upload
                            // or write is pending. The text path and each upload callback dismiss
                            // it.
                            final ProgressDialog progressDialog = new ProgressDialog(this);
                            progressDialog.setTitle("Loading");
                            progressDialog.setMessage("Adding new Ticket");
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            // First letter of the company, then time of day, "_" and the date,
                            // each part zero-padded
                            final String Ticket_ID = "" + StaticValues.GetPreferences("client_company", Ticket_Add_Activity.this).charAt(0) + new SimpleDateFormat("HHmmss_yyyyMMdd").format(new Date());

                            // The URL ends in a slash, and the ticket key is appended later with
                            // child(Ticket_ID).
                            reference = new Firebase(StaticValues.databaseUrl() + "/Tickets/");
                            // glide_uri is null if no image was chosen, if it was cancelled, or if
                            // the crop had not yet loaded into the preview.
                            if (glide_uri == null) {
                                progressDialog.dismiss();
                                // Timestamps use a 12-hour clock with an AM/PM marker, so 21:05
                                // renders its time as "09.05 PM" in an English locale. The
                                // argument that receives the download URL in the image path gets
                                // the literal string "null" here.
                                Ticket_POJO ticket_pojo = new Ticket_POJO("0",
                                        "" +
                                                Ticket_ID,
                                        "" +
                                                StaticValues.GetPreferences("client_Name", Ticket_Add_Activity.this),
                                        "" + StaticValues.GetPreferences("client_email", Ticket_Add_Activity.this),
                                        "" + StaticValues.GetPreferences("client_phonenumber", Ticket_Add_Activity.this),
                                        "" + StaticValues.GetPreferences("client_company", Ticket_Add_Activity.this),
                                        new SimpleDateFormat("dd MMMM yyyy hh.mm aaa").format(new Date()) + "",
                                        new SimpleDateFormat("dd MMMM yyyy hh.mm aaa").format(new Date()) + "",
                                        "0"+"",
                                        StaticValues.GetPreferences("client_icon_url",Ticket_Add_Activity.this) + "",
                                        "null",
                                        StaticValues.GetPreferences("clientId",Ticket_Add_Activity.this) + "",
                                        ticketDetail.getText().toString().trim() + "",
                                        "new",
                                        ticletTitle.getText().toString().trim() + "",
                                        StaticValues.GetPreferences("client_device_id",Ticket_Add_Activity.this) + "",
                                        spTicketdomian.getSelectedItem().toString() + "",
                                        "0"+"",
                                        "0"+"");

                                // The ticket is keyed by its ID, and the chat thread under Chats
                                // uses the same key. ID parts are zero-padded: 9:05:07 gives a
                                // time part of "090507", and March 4 ends the date part with
                                // "0304".
                                reference.child("" +
                                        Ticket_ID).setValue(ticket_pojo);
                                // The chat thread shares the ticket key, so the first message sits
                                // under Chats/<Ticket_ID>.
                                Firebase chat_ref = new Firebase(StaticValues.databaseUrl() + "/Chats/" + Ticket_ID);
                                // The Admin read runs asynchronously, so its callback can arrive
                                // after finish() below. That callback uses the Domain field for
                                // the message body.
                                SendTicketNotification();
                                // The description becomes the first chat message, typed "Text"
                                // with an empty image URL. It is stored under a push key, which
                                // orders it before messages pushed later.
                                Map Hash = new HashMap();
                                try {
                                    Hash.put("message", "" + ticketDetail.getText().toString().trim());
                                    Hash.put("user", "CLIENT");
                                    Hash.put("date", new SimpleDateFormat("dd MMMM yyyy").format(new Date()));
                                    Hash.put("time", new SimpleDateFormat("hh.mm aaa").format(new Date()));
                                    Hash.put("message_type", "Text");
                                    Hash.put("image_url", "");
                                    chat_ref.push().setValue(Hash);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // finish() does not wait for the setValue calls above to complete.
                                finish();
                            } else {

                                try {
                                    // The object name is the ticket ID plus a 12-hour hhmmss
                                    // suffix, so at 21:05:07 it ends "_090507.jpeg". Any exception
                                    // while building the reference or starting the upload is
                                    // caught below and printed.
                                    final StorageReference fileReference = FirebaseStorage.getInstance().getReference("Ticket_Images").child(Ticket_ID + "_" + new SimpleDateFormat("hhmmss").format(new Date()) + ".jpeg");
                                    fileReference.putFile(glide_uri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                        @Override
                                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }, 500);
                                            // The download URL is requested only after the upload
                                            // succeeds. The ticket and chat writes happen inside
                                            // this second callback, so nothing is written until
                                            // the URL is known.
                                            fileReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                                @Override
                                                public void onSuccess(final Uri uri) {
                                                    progressDialog.dismiss();
                                                    Ticket_POJO ticket_pojo = new Ticket_POJO("0",
                                                            "" +
                                                                    Ticket_ID,
                                                            "" +
                                                                    StaticValues.GetPreferences("client_Name", Ticket_Add_Activity.this),
                                                            "" + StaticValues.GetPreferences("client_email", Ticket_Add_Activity.this),
                                                            "" + StaticValues.GetPreferences("client_phonenumber", Ticket_Add_Activity.this),
                                                            "" + StaticValues.GetPreferences("client_company", Ticket_Add_Activity.this),
                                                            new SimpleDateFormat("dd MMMM yyyy hh.mm aaa").format(new Date()) + "",
                                                            new SimpleDateFormat("dd MMMM yyyy hh.mm aaa").format(new Date()) + "",
                                                            "0"+"",
                                                            StaticValues.GetPreferences("client_icon_url",Ticket_Add_Activity.this) + "",
                                                            uri.toString() + "",
                                                            StaticValues.GetPreferences("clientId",Ticket_Add_Activity.this) + "",
                                                            ticketDetail.getText().toString().trim() + "",
                                                            "new",
                                                            ticletTitle.getText().toString().trim() + "",
                                                            StaticValues.GetPreferences("client_device_id",Ticket_Add_Activity.this) + "",
                                                            spTicketdomian.getSelectedItem().toString() + "",
                                                            "0"+"",
                                                            "0"+"");
                                                    // This ticket has the same fields as the text-only
                                                    // one, except that the image field holds the
                                                    // download URL.
                                                    reference.child("" +
                                                            Ticket_ID).setValue(ticket_pojo);
                                                    Firebase chat_ref = new Firebase(StaticValues.databaseUrl() + "/Chats/" + Ticket_ID);
                                                    SendTicketNotification();
                                                    // The image message is pushed only when
                                                    // StaticValues.hasValue accepts the URL string. In
                                                    // this path the description is not sent as a chat
                                                    // message; it is stored only in the ticket record.
                                                    if (StaticValues.hasValue(uri.toString())) {
                                                        Map Hash = new HashMap();
                                                        try {
                                                            Hash.put("message", "");
                                                            Hash.put("user", "CLIENT");
                                                            Hash.put("date", new SimpleDateFormat("dd MMMM yyyy").format(new Date()));
                                                            Hash.put("time", new SimpleDateFormat("hh.mm aaa").format(new Date()));
                                                            Hash.put("message_type", "Image");
                                                            Hash.put("image_url", "" + uri.toString());
                                                            chat_ref.push().setValue(Hash);
                                                        } catch (Exception e) {

                                                            e.printStackTrace();
                                                        }

                                                    }
                                                    finish();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    progressDialog.dismiss();
                                                    Toast.makeText(Ticket_Add_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            // On upload failure the dialog closes with a toast and
                                            // nothing is written.
                                            progressDialog.dismiss();
                                            Toast.makeText(Ticket_Add_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                                        @Override
                                        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }else
                        {
                            // Reached when no real domain has been picked since the screen opened.
                            Toast.makeText(getApplicationContext(), "Selected Domain ", Toast.LENGTH_SHORT).show();

                        }
                    }else {
                        ticketDetail.setError("Enter Description");
                    }
                }else {
                    ticletTitle.setError("Enter Subject");
                }
                break;
            case R.id.ticket_picture:
                // Request code 2. The result handler crops intent.getData(), the URI the picker
                // returns, so the picUri and imageFile prepared below are not read for this code.
                image_type = 2;
                imageFile = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    picUri = Uri.fromFile(imageFile);
                }
                else
                {
                    try
                    {
                        imageFile = File.createTempFile("image",
                                ".jpg",
                                getExternalFilesDir(String.valueOf(Environment.getExternalStorageDirectory())));
                    }
                    catch (IOException   e)
                    {
                        e.printStackTrace();
                    }
                    picUri = FileProvider.getUriForFile(
                            Ticket_Add_Activity.this,
                            "com.renrenor.dnc_customer_ticket.provider",
                            imageFile);
                }
                 // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the choice to images that can
                 // be opened as a stream, which uCrop then reads.
                 Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        picUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivityForResult(Intent.createChooser(intent,
                        "Select Picture"), image_type);

                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("requestCode", " : " + requestCode);
        switch (requestCode)
        {
            case 1:
                // The camera returns no data here; the photo is read from picUri, the file the
                // camera was told to write.
                if (resultCode == RESULT_OK)
                {
                    CropImage(picUri);
                    // The preview card is swapped before cropping finishes. glide_uri stays unset
                    // until the crop result is loaded.
                    cardView5.setVisibility(View.GONE);
                    ticketCancle.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK)
                {
                    // intent.getData() is the picked image's content URI. uCrop reads it and
                    // writes its own copy to the cache.
                    CropImage(intent.getData());
                    cardView5.setVisibility(View.GONE);
                    ticketCancle.setVisibility(View.VISIBLE);
                }
                break;
            // Reached when the uCrop activity returns. A result with no intent leaves glide_uri as
            // it was.
            case UCrop.REQUEST_CROP:
                if (intent != null)
                {
                    // Points at the cache file named in CropImage.
                    final Uri imageUri = UCrop.getOutput(intent);

                    // glide_uri is set inside onResourceReady, so generate uploads an image only
                    // after it has decoded and appeared in the preview.
                    Glide.with(this)
                            .load(imageUri)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    glide_uri = imageUri;
                                    ticketImage.setImageDrawable(resource);

                                }
                            });
                }
                break;
        }
    }
    /**
     * Starts uCrop on aUri with a 1:1 aspect ratio and a 12000 by 12000 size cap. The output goes
     * to a new cache file named "IMG_" plus the current time in milliseconds. The result comes
     * back to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void CropImage(Uri aUri) {
        UCrop.of(aUri, Uri.fromFile(new File(getCacheDir(), "IMG_" + System.currentTimeMillis())))
                .withMaxResultSize(12000, 12000)
                .withAspectRatio(1, 1)
                .start(Ticket_Add_Activity.this);
    }
    /**
     * Reads the Admin node once, because the listener removes itself on its first callback,
     * whether data arrived or the read was cancelled. Each admin child is cast to a map, and its
     * deviceID is collected unless it is the string "null". One notification titled "Ticket
     * Generated", with the body "<client name> for <Domain>", is then sent per collected ID.
     */
    private void SendTicketNotification() {
        final Firebase noti_reference = new Firebase(StaticValues.databaseUrl() + "/Admin");
        valueEventListener =  noti_reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()) {
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        Map Hash = (Map) dataSnapshot1.getValue();
                        if (!Hash.get("deviceID").toString().equals("null"))
                            device_ids.add(Hash.get("deviceID").toString());
                    }
                }
                // Removing the listener before sending keeps later Admin changes from running the
                // loop again and sending repeat notifications.
                noti_reference.removeEventListener(valueEventListener);

                // device_ids is a field, so IDs added by an earlier call in this activity are
                // still in the list and receive another notification.
                for (String todeviceID : device_ids) {
                    StaticValues.sendNotification(todeviceID, "Ticket Generated", "" +
                                    StaticValues.GetPreferences("client_Name", Ticket_Add_Activity.this) +
                                    " for " + Domain
                            , "null", "adminticket");
                }

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                noti_reference.removeEventListener(valueEventListener);
            }
        });
    }
}
