/*
 * Shows one support ticket's chat thread and lets the signed-in admin or client send text or
 * cropped images into it. onCreate reads the ticket details from the launching Intent, clears the
 * viewer's own unread flag, and attaches a child listener to the ticket's Chats node. Each child
 * it reports passes through fetchData into the static list the adapter displays. Sending writes a
 * message map with push and then calls Send_Chatt_Notification, which raises the other side's flag
 * and sends push notifications. Images follow camera or picker, then onActivityResult, uCrop, a
 * Glide load, and AddImage_Msg, which uploads to Storage and writes the download URL as an Image
 * message.
 */
package com.renrenor.dnc_customer_ticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.renrenor.dnc_customer_ticket.Adapter.ChatListing_Adapter;
import com.renrenor.dnc_customer_ticket.POJO.Chat_POJO;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Chat_Activity extends AppCompatActivity {

    /**
     * Request code given to startActivityForResult: 1 for the camera, 2 for the gallery.
     * onActivityResult switches on these same values.
     */
    int image_type;
    /**
     * Output target handed to the camera as EXTRA_OUTPUT. The camera result branch crops this Uri,
     * because the capture writes its image here.
     */
    Uri picUri = null;
    File imageFile;
    @BindView(R.id.Chat_back)
    ImageView ChatBack;
    @BindView(R.id.chat_personName)
    TextView chatPersonName;
    @BindView(R.id.chat_Company)
    TextView chatCompany;
    @BindView(R.id.chat_logo)
    ImageView chatLogo;
    @BindView(R.id.chat_ticket_id)
    TextView chatTicketId;
    @BindView(R.id.chat_menu)
    ImageView chatMenu;
    @BindView(R.id.chat_subject)
    TextView chatSubject;
    @BindView(R.id.rv_chat_list)
    RecyclerView rvChatList;
    @BindView(R.id.chat_attach)
    ImageView chatAttach;
    @BindView(R.id.chat_camera)
    ImageView chatCamera;
    @BindView(R.id.chat_msg)
    EditText chatMsg;
    @BindView(R.id.chat_send)
    ImageView chatSend;
    @BindView(R.id.cardView7)
    CardView cardView7;
    /**
     * Hidden for a client viewing a ticket whose status is "close".
     */
    @BindView(R.id.svafaf)
    LinearLayout chatInputBar;
    /**
     * Filled from Intent extras in onCreate. TICKET_FLAG "admin" selects the admin header; any
     * other value reads TICKET_STATUS instead.
     */
    private String TICKET_FLAG, idticket, TICKET_LOGO, TICKET_CNAME, TICKET_SUBJECT, TICKET_NAME, TICKET_ID, TICKET_STATUS, TICKET_IMAGE;
    /**
     * Set to the uCrop output Uri once the cropped image has loaded. Send_Chatt_Notification sends
     * the image form of a notification when this is non-null and the text form when it is null.
     */
    Uri glide_uri = null;
    /**
     * Kept so the same listener can be detached on back, back press and destroy.
     */
    ChildEventListener childEventListener;
    private Firebase reference;
    /**
     * Static list shared with ChatListing_Adapter. Because it is static, it outlives the activity
     * instance, so onCreate must clear it.
     */
    public static List<Chat_POJO> chat_listing = new ArrayList<>();
    private ChatListing_Adapter customAdapter;
    /**
     * The "LOGIN" preference. It is compared with each message's "user" to pick the bubble side,
     * and with "CLIENT" or "ADMIN" to pick who gets notified.
     */
    String sender;
    /**
     * Held in a field because the notification callbacks read it later, after the input box has
     * been cleared.
     */
    String messageText;
    /**
     * Admin device ids gathered by the /Admin read in Send_Chatt_Notification.
     */
    ArrayList<String> device_ids = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        // Without this, messages from a previously opened ticket would stay in the static list,
        // and the listener's replay of this ticket's history would be appended after them.
        chat_listing.clear();


        TICKET_FLAG = getIntent().getStringExtra("TICKET_FLAG");
        sender = StaticValues.GetPreferences("LOGIN", Chat_Activity.this);
        TICKET_ID = getIntent().getStringExtra("TICKET_ID");
        TICKET_SUBJECT = getIntent().getStringExtra("TICKET_SUB");
        chatSubject.setText("" + TICKET_SUBJECT);
        // TICKET_FLAG must be present; equalsIgnoreCase on a null extra would throw. The admin
        // view shows the client's name, company and logo and hides the ticket id.
        if (TICKET_FLAG.equalsIgnoreCase("admin")) {
            TICKET_LOGO = getIntent().getStringExtra("TICKET_LOGO");
            TICKET_CNAME = getIntent().getStringExtra("TICKET_CNAME");
            TICKET_NAME = getIntent().getStringExtra("TICKET_NAME");
            chatPersonName.setText("" + TICKET_NAME);
            Glide.with(Chat_Activity.this).load("" + TICKET_LOGO).into(chatLogo);
            chatCompany.setText("" + TICKET_CNAME);
            chatTicketId.setVisibility(View.GONE);

            // "0" marks the ticket as seen by the admin. Send_Chatt_Notification sets it back to
            // "1" whenever the client sends.
            FirebaseDatabase.getInstance().getReference("Tickets").child("" + TICKET_ID).
                    child("ticket_Admin_Flag").setValue("0");

        } else {
            TICKET_STATUS = getIntent().getStringExtra("TICKET_STATUS");
            // On this branch TICKET_STATUS must be present. A status of "close" in any case
            // removes the input bar, so a client cannot post into a closed ticket.
            if (TICKET_STATUS.equalsIgnoreCase("close")) {
                chatInputBar.setVisibility(View.GONE);
            }
            // Marks the ticket as seen by the client; the admin's next message sets this flag to
            // "1".
            FirebaseDatabase.getInstance().getReference("Tickets").child("" + TICKET_ID).
                    child("ticket_Client_Flag").setValue("0");

            chatPersonName.setVisibility(View.GONE);
            chatLogo.setVisibility(View.GONE);
            chatCompany.setVisibility(View.GONE);
            // The status menu is admin-only, so hiding it here is the only thing that keeps
            // clients from changing ticket status.
            chatMenu.setVisibility(View.GONE);
            chatTicketId.setText("" + TICKET_ID);
        }

        LinearLayoutManager llm = new LinearLayoutManager(Chat_Activity.this);
        rvChatList.setLayoutManager(llm);
        // The adapter is created here but attached inside fetchData each time a message arrives.
        customAdapter = new ChatListing_Adapter(Chat_Activity.this, chat_listing);

        // Messages live under /Chats/<TICKET_ID> and are read through the legacy Firebase client.
        // Ticket flags and status are written through FirebaseDatabase instead.
        reference = new Firebase(StaticValues.databaseUrl() + "/Chats/" + TICKET_ID);
        sender = StaticValues.GetPreferences("LOGIN", Chat_Activity.this);

        // onChildAdded fires once for every existing child and then for every new one, so history
        // and live messages both go through fetchData. Edits and deletions never reach the list;
        // onChildChanged only logs.
        childEventListener = reference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                fetchData(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                Log.d("TAGTAG", "onChildChanged: " + dataSnapshot.getKey() + dataSnapshot.getChildren() + "");
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                Log.d("onCancelled", "onCancelled: " + firebaseError.getMessage());
            }
        });

    }

    @OnClick({R.id.Chat_back, R.id.chat_attach, R.id.chat_camera, R.id.chat_menu, R.id.chat_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Chat_back:
                // Detaching before finish stops further onChildAdded calls from touching the
                // static list and the views after the activity closes.
                reference.removeEventListener(childEventListener);
                finish();
                break;
            case R.id.chat_attach:
                // Code 2 routes the result to the gallery branch, which crops data.getData(). The
                // picUri prepared below is passed as EXTRA_OUTPUT, but that branch does not read
                // it.
                image_type = 2;
                imageFile = new File(Environment.getExternalStorageDirectory(),
                        "image.jpg");
                // From API 26, a plain file Uri is used. Below that, a temp file in the app's
                // external files area is exposed through the FileProvider authority.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    picUri = Uri.fromFile(imageFile);
                } else {
                    try {
                        imageFile = File.createTempFile("image", ".jpg",
                                getExternalFilesDir(String.valueOf(Environment.getExternalStorageDirectory())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    picUri = FileProvider.getUriForFile(this, "com.renrenor.dnc_customer_ticket.provider", imageFile);
                }
                Intent getIntentgal = new Intent();
                // Show only images, no videos or anything else
                getIntentgal.setType("image/*");
                getIntentgal.setAction(Intent.ACTION_GET_CONTENT);
                getIntentgal.addCategory(Intent.CATEGORY_OPENABLE);
                getIntentgal.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getIntentgal.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivityForResult(Intent.createChooser(getIntentgal, "Select Picture"), image_type);

                break;
            case R.id.chat_camera:
                // Below API 24, a plain file Uri works. From API 24, passing a file Uri to another
                // app throws, so a temp file is exposed through FileProvider instead. If
                // createTempFile fails, imageFile keeps the earlier File and is still passed to
                // getUriForFile.
                image_type = 1;
                imageFile = new File(Environment.getExternalStorageDirectory(),
                        "image.jpg");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    picUri = Uri.fromFile(imageFile);
                } else {
                    try {
                        imageFile = File.createTempFile("image", ".jpg",
                                getExternalFilesDir(String.valueOf(Environment.getExternalStorageDirectory())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    picUri = FileProvider.getUriForFile(this, "com.renrenor.dnc_customer_ticket.provider", imageFile);
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // The read grant lets the receiving app open the FileProvider Uri. setFlags
                // replaces any existing flags rather than adding to them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // The camera writes the full image to picUri, which is why result code 1 crops
                // picUri rather than the returned Intent.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), image_type);
                break;
            case R.id.chat_menu:
                AlertDialog.Builder builder = new AlertDialog.Builder(Chat_Activity.this);
                builder.setTitle("Status");
                CharSequence values[] = new CharSequence[]{"Open", "Close", "Cancel"};
                builder.setItems(values, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 writes "open" and index 1 writes "close". Both notify the device
                        // in the TICKET_DEVICE_ID extra with type "clientticket"; index 2 only
                        // closes the dialog.
                        switch (which) {
                            case 0:
                                FirebaseDatabase.getInstance().getReference("Tickets").child("" + TICKET_ID).
                                        child("ticket_Status").setValue("open");
                                StaticValues.sendNotification("" + getIntent().getStringExtra("TICKET_DEVICE_ID"),
                                        "Ticket Updated", TICKET_ID + " has been Re-open" , "null", "clientticket");
                                dialog.cancel();
                                break;
                            case 1:
                                FirebaseDatabase.getInstance().getReference("Tickets").child("" + TICKET_ID).
                                        child("ticket_Status").setValue("close");
                                StaticValues.sendNotification("" + getIntent().getStringExtra("TICKET_DEVICE_ID"),
                                        "Ticket Updated", TICKET_ID + " has been Close", "null", "clientticket");
                                dialog.cancel();
                                break;

                            case 2:
                                dialog.cancel();
                                break;

                        }
                    }
                });
                builder.create().show();
                break;
            case R.id.chat_send:

                // Trimming means whitespace-only input counts as empty, and nothing is sent.
                messageText = chatMsg.getText().toString().trim();
                if (!messageText.equals("")) {
                    // Message schema read back by fetchData: message, user, date, time,
                    // message_type ("text" or "Image") and image_url, which is the literal "null"
                    // for text. For example, 15:07 formats as "03.07 PM".
                    Map<String, String> map = new HashMap<String, String>();
                    try {
                        map.put("message", messageText);
                        map.put("user", sender);
                        map.put("date", new SimpleDateFormat("dd MMMM yyyy").format(new Date()));
                        map.put("time", new SimpleDateFormat("hh.mm aaa").format(new Date()));
                        map.put("message_type", "text");
                        map.put("image_url", "null");
                        // push() creates a time-ordered unique key, so the child listener replays
                        // messages in send order.
                        reference.push().setValue(map);
                        // A text message carries no image in its notification
                        glide_uri = null;
                        Send_Chatt_Notification();

                        // Clearing the box does not change the notification text, which comes from
                        // the messageText field.
                        chatMsg.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Any admin reply sets the ticket back to "open", even if it was closed.
                    if (sender.equalsIgnoreCase("Admin")) {
                        FirebaseDatabase.getInstance().getReference("Tickets").child("" + TICKET_ID).
                                child("ticket_Status").setValue("open");
                    }

                }
                break;
        }
    }

    /**
     * Converts one chat child into a Chat_POJO and appends it to the static list. All six keys are
     * required: a missing one makes map.get return null, and calling toString on it throws before
     * the try block.
     */
    private void fetchData(DataSnapshot dataSnapshot) {
        Map map = dataSnapshot.getValue(Map.class);
        String message_id, message, user, time, date, image_url, message_attachment_type;
        message_id = dataSnapshot.getKey();
        message = map.get("message").toString();
        user = map.get("user").toString();
        time = map.get("time").toString();
        date = map.get("date").toString();
        image_url = map.get("image_url").toString();
        message_attachment_type = map.get("message_type").toString();

        Chat_POJO chat_pojo = new Chat_POJO();
        try {
            chat_pojo.setMessage_id(message_id);
            chat_pojo.setMessage(message);
            chat_pojo.setMessage_time(time);
            chat_pojo.setMessage_date(date);
            chat_pojo.setImage_url(image_url);
            chat_pojo.setMessage_attachment_type(message_attachment_type);

            // "1" means this device's user sent the message and "2" means anyone else did. For
            // example, with sender "Admin", a message whose user is "Admin" gets "1". The match is
            // case-sensitive here.
            if (user.equals(sender))
                chat_pojo.setMessage_type("1");
            else
                chat_pojo.setMessage_type("2");

            chat_listing.add(chat_pojo);

            // Setting the adapter again makes the RecyclerView rebind the whole list. It then
            // scrolls to the last index, for example position 4 when there are five messages.
            rvChatList.setAdapter(customAdapter);
            rvChatList.scrollToPosition(chat_listing.size() - 1);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode", " : " + requestCode);
        // Handles three request codes: 1 from the camera, 2 from the gallery and
        // UCrop.REQUEST_CROP from CropImage. The first two crop only on RESULT_OK, so a cancelled
        // pick does nothing.
        switch (requestCode) {
            case 1:

                if (resultCode == Activity.RESULT_OK) {
                    CropImage(picUri);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    CropImage(data.getData());
                }
                break;
            case UCrop.REQUEST_CROP:
                // This branch checks only that data is non-null, not resultCode. UCrop.getOutput
                // extracts the cropped file's Uri from it.
                if (data != null) {
                    final Uri imageUri = UCrop.getOutput(data);
                    // The upload starts only after Glide has decoded the cropped file, so an image
                    // that fails to load is never uploaded. glide_uri is set just before the
                    // upload so the notification takes the image form.
                    Glide.with(this).load(imageUri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            glide_uri = imageUri;
                            AddImage_Msg(glide_uri);
                        }
                    });

                }
                break;
        }
    }

    private void CropImage(Uri imageUri) {
        // The output is a new cache file named IMG_ plus the current milliseconds, so each crop
        // has its own name. The aspect ratio is forced square and the result is capped at 12000 by
        // 12000. uCrop reports back through onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(imageUri, Uri.fromFile(new File(getCacheDir(), "IMG_" + System.currentTimeMillis()))).
                withMaxResultSize(12000, 12000).
                withAspectRatio(1, 1).
                start(Chat_Activity.this);

    }

    /**
     * Uploads the cropped file and then records it as a chat message. The non-cancelable dialog
     * blocks input until either a success or a failure callback dismisses it.
     */
    private void AddImage_Msg(final Uri imageUri) {
        try {
            final ProgressDialog progressDialog = new ProgressDialog(Chat_Activity.this);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Adding new Image");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The object name is TICKET_ID, an underscore, and a fresh push key, which
            // push().getKey() generates without writing anything. Ticket 42, for example, gives
            // "42_<key>.jpeg".
            final StorageReference fileReference = FirebaseStorage.getInstance().getReference("Ticket_Images").child(TICKET_ID + "_" + reference.push().getKey() + ".jpeg");
            fileReference.putFile(imageUri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 500);
                    // A download URL exists only after the upload finishes, so it is requested
                    // inside the upload's success callback.
                    fileReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            progressDialog.dismiss();
                            // The message is written only for a non-empty URL. Its text is empty
                            // and image_url carries the URL that the adapter shows.
                            if (StaticValues.hasValue(uri.toString())) {


                                Map<String, String> map = new HashMap<String, String>();
                                try {
                                    map.put("message", "");
                                    map.put("user", "" + sender);
                                    map.put("date", new SimpleDateFormat("dd MMMM yyyy").format(new Date()));
                                    map.put("time", new SimpleDateFormat("hh.mm aaa").format(new Date()));
                                    map.put("message_type", "Image");
                                    map.put("image_url", "" + uri.toString());
                                    reference.push().setValue(map);
                                    // glide_uri still holds the crop Uri at this point, so the
                                    // notification is sent in image form.
                                    Send_Chatt_Notification();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // If fetching the URL fails, the upload stays in Storage but no chat
                            // message is written.
                            progressDialog.dismiss();
                            Toast.makeText(Chat_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            progressDialog.dismiss();
                            Toast.makeText(Chat_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Send_Chatt_Notification() {
        // The client branch raises the admin flag and notifies every registered admin device. The
        // admin branch raises the client flag and notifies the single TICKET_DEVICE_ID device. Any
        // other sender value does nothing.
        if (sender.equalsIgnoreCase("CLIENT")) {
            DatabaseReference mTicket = FirebaseDatabase.getInstance().getReference("Tickets").child("" + TICKET_ID);
            mTicket.child("ticket_Admin_Flag").setValue("1");
            mTicket.child("ticket_Client_Flag").setValue("0");
            final Firebase Notification_reference = new Firebase(StaticValues.databaseUrl() + "/Admin");
            // Detaching inside the first callback turns this listener into a one-time read of
            // /Admin.
            Notification_reference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Collect the admin devices afresh for each message
                    device_ids.clear();
                    if (dataSnapshot.hasChildren()) {
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            Map<String, String> map = (Map) snapshot.getValue();
                            // Each admin child must have a deviceID. The literal "null" means no
                            // device is registered, and that admin is skipped.
                            if (!map.get("deviceID").toString().equals("null")) {
                                device_ids.add(map.get("deviceID").toString());
                            }
                        }
                    }
                    Notification_reference.removeEventListener(this);
                    // The text form uses the client_company preference as title and the message as
                    // body. The image form titles it "Ticket <company>", uses "New Message" as
                    // body, and passes the local crop Uri.
                    if (glide_uri == null) {
                        for (String temp : device_ids) {
                            StaticValues.sendNotification(temp, "" + StaticValues.GetPreferences("client_company",
                                    Chat_Activity.this),
                                    "" + messageText, "", "adminchat");
                        }
                    } else {
                        for (String temp : device_ids) {
                            StaticValues.sendNotification(temp, "Ticket "
                                            + StaticValues.GetPreferences("client_company", Chat_Activity.this),
                                    "New Message", "" + glide_uri, "adminchat");
                        }
                    }
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    Notification_reference.removeEventListener(this);
                }
            });
        } else if (sender.equalsIgnoreCase("ADMIN")) {
            DatabaseReference mTicket = FirebaseDatabase.getInstance().getReference("Tickets").child("" + TICKET_ID);
            mTicket.child("ticket_Client_Flag").setValue("1");
            mTicket.child("ticket_Admin_Flag").setValue("0");

            // Uses the same device id extra that the status menu notifies.
            String deviceID_admin = getIntent().getStringExtra("TICKET_DEVICE_ID");

            if (glide_uri == null) {
                StaticValues.sendNotification(deviceID_admin,
                        "Help Center",
                        "" + messageText, "", "clientchat");
            } else {
                StaticValues.sendNotification(deviceID_admin ,
                        "Help Center",
                        "New Message", "" + glide_uri, "clientchat");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the listener so that closing the activity with the system back button stops
        // message callbacks too.
        reference.removeEventListener(childEventListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers every other way the activity ends, so the listener never outlives it.
        reference.removeEventListener(childEventListener);
    }
}
