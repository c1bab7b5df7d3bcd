/*
 * Shows the installed version, then reads the published version once from the Firebase Version
 * node and compares the two. When the installed version is at least as new, askForPermission
 * requests storage and camera access. Once all are granted, after_permission waits 4000 ms and
 * opens the client home, the admin home or the login screen according to the stored LOGIN value.
 * Otherwise a non-cancelable dialog sends the user to the Play Store or closes the app, and a
 * denied permission shows a Snackbar whose ASK action asks again. onDestroy drops the Firebase
 * listener and any pending navigation.
 */
package com.renrenor.dnc_customer_ticket;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;
import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.Firebase_Files.MyFirebaseInstanceIDService;
import com.renrenor.dnc_customer_ticket.Firebase_Files.MyFirebaseMessagingService;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Splash_Activity extends AppCompatActivity {

    @BindView(R.id.app_version)
    TextView appVersion;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ll_main)
    ConstraintLayout llMain;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    /**
     * If the package lookup fails, this stays "0" and goes into the version comparison as it is.
     */
    private String app_version = "0";
    /**
     * Published version read from Firebase; it is null until the first snapshot arrives.
     */
    private String upload_version;
    /**
     * The reference and the listener are kept in fields so that the listener can remove itself and
     * onDestroy can remove it too.
     */
    private Firebase reference;
    private ValueEventListener valueEventListener;
    List<String> permissionsList;
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);


        // The Firebase client needs the Android context set before the reference below is created.
        Firebase.setAndroidContext(this);
        try {
            // versionName is dotted numbers, such as "2.1". If the package lookup fails, app_version
            // stays "0".
            app_version=getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            appVersion.setText("App Version : "+app_version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        reference= new Firebase(StaticValues.databaseUrl() + "/Version");
        valueEventListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChildren()){

                    // Each child is read as a map that must hold a version entry; when there are
                    // several children, the value from the last child visited wins.
                    for (DataSnapshot dataSnapshot1: dataSnapshot.getChildren()) {

                        Map mapData =(Map) dataSnapshot1.getValue();
                        upload_version =  mapData.get("version").toString();

                    }

                    // Equal versions pass, so 2.1 installed against 2.1 published goes on, and 1.10
                    // is newer than 1.9. With no children under Version, neither branch runs, the
                    // listener is removed and the splash stays on screen.
                    if (StaticValues.versionAtLeast(app_version, upload_version)){

                        askForPermission();

                    }else{

                        // The snapshot can arrive after the user has left, and a dialog shown on a
                        // finishing activity may have no window to attach to, so it is skipped.
                        if (!isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Splash_Activity.this);
                            builder.setTitle("Application Update");
                            // Because the dialog cannot be cancelled, Back and outside taps do not
                            // dismiss it: the user must pick Cancel, which closes the app, or
                            // Update.
                            builder.setMessage(Html.fromHtml("New version of <b>Northwind Customer_connect</b> is available on Play Store, please update it to enjoy new features."))
                                    .setCancelable(false)
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            Splash_Activity.this.finish();
                                        }
                                    })
                                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int id) {

                                            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                            try {
                                                // The market scheme opens the Play Store app; if no
                                                // app handles it, the ActivityNotFoundException
                                                // branch opens the web page instead, and either way
                                                // the splash finishes.
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                finish();
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                finish();
                                            }

                                        }
                                    });

                            final AlertDialog alert = builder.create();
                            // The dialog's buttons exist only once it is shown, so their colours
                            // are set in the show listener.
                            alert.setOnShowListener(new DialogInterface.OnShowListener() {

                                @Override
                                public void onShow(DialogInterface dialog) {
                                    Button btnNegative = alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
                                    btnNegative.setTextColor(ContextCompat.getColor(Splash_Activity.this, R.color.colorAccent));
                                    Button btnPositive = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                                    btnPositive.setTextColor(ContextCompat.getColor(Splash_Activity.this, R.color.colorAccent));
                                }
                            });
                            alert.show();
                        }
                    }
                }
                // Removing the listener after its first delivery makes the check run once, even if
                // the Version node changes later.
                reference.removeEventListener(valueEventListener);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                reference.removeEventListener(valueEventListener);
                // Without the published version there is nothing to compare, so the app goes on.
                askForPermission();
            }
        });
        // Both services start right away, whatever the result of the version check.
        startService(new Intent(this, MyFirebaseInstanceIDService.class));
        startService(new Intent(this, MyFirebaseMessagingService.class));


    }

    private void askForPermission() {

        // The list is rebuilt on every call, so a retry from the Snackbar requests only the
        // permissions that are still missing.
        permissionsList = new ArrayList<>();
        addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE);
        addPermission(permissionsList, Manifest.permission.CAMERA);

        if (permissionsList.size() > 0) {
            // Runtime permission requests exist only from Android 6.0 on; below that, permissions
            // are granted at install and the flow goes straight on. Request code 23 is the one
            // onRequestPermissionsResult checks before navigating.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 23);
            } else {
                after_permission();
            }
        } else {
            after_permission();
        }
    }

    /**
     * Adds the permission to the list when it is not yet granted; returns false only when it is
     * missing and no rationale is to be shown, and true otherwise.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        // Becomes 1 as soon as any permission was denied
        int check_grand_permission = reqCode;
        // Any result other than PERMISSION_GRANTED counts as a denial. With an empty
        // grantResults the value stays at reqCode, so a code-23 callback with no results goes on
        // to after_permission.
        for (int i = 0; i < grantResults.length; i++) {
            Log.d("permissionsss", grantResults[i] + "");
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                check_grand_permission = 1;
            }
        }
        Log.d("permissionsss", " requestCode: " + check_grand_permission);
        // Results of [GRANTED, DENIED] set the flag to 1 and show the Snackbar; [GRANTED, GRANTED]
        // keep it at 23 and go on to navigation.
        if (check_grand_permission == 1) {
            Snackbar.make(findViewById(R.id.ll_main), "Please grant all the permissions to start working with the app.", Snackbar.LENGTH_LONG)
                    .setAction("ASK", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            askForPermission();
                        }
                    })
                    .show();

        } else if (reqCode == 23) {
            after_permission();
        }
    }

    /**
     * The Handler is bound to the main looper, so navigation runs on the UI thread 4000 ms later,
     * unless the splash is destroyed first.
     */
    private void  after_permission(){
        // Splash screen delay

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When StaticValues.hasValue returns true, "CLIENT" in any case opens the client
                // home and any other value opens the admin home. Otherwise Login_Activity opens.
                // Every branch finishes this activity so Back does not return to the splash.
                String credentials =StaticValues.GetPreferences("LOGIN",Splash_Activity.this);

                //keep next screen according to user type
                if (StaticValues.hasValue(credentials)){


                    if (credentials.equalsIgnoreCase("CLIENT")){
                        startActivity(new Intent(Splash_Activity.this,Client_Home_Activity.class));
                        finish();
                    }else{
                        startActivity(new Intent(Splash_Activity.this,Home_Activity.class));
                        finish();
                    }

                }else {
                    startActivity(new Intent(Splash_Activity.this,Login_Activity.class));
                    finish();
                }
            }
        }, 4000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash drops the version listener and the pending next screen.
        reference.removeEventListener(valueEventListener);
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.imageView3, R.id.imageView2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView2:
                break;
            case R.id.imageView3:
                break;
        }
    }
}
