/*
 * Shows a banner image with a justified description, read live from the Homepage/banner database
 * node, and lets users whose LOGIN preference is not CLIENT replace it through a popup. In the
 * popup, picking an image runs a system chooser and then a 2:1 UCrop step. onActivityResult stores
 * the cropped URI in glide_uri once Glide has decoded it. Saving uploads that file to
 * Banner/homepage.jpeg, fetches its download URL and writes banner_url and description to
 * Homepage/banner, which the attached listener then re-renders. The popup's views and glide_uri
 * are fields shared between popwindow and onActivityResult, so a popup must be open before a pick
 * result arrives.
 */
package com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrenor.dnc_customer_ticket.Admin.Edit_DashBoard_Activity;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.renrenor.dnc_customer_ticket.Static_Files.TextJustification;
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
import java.util.HashMap;
import java.util.Map;

public class Home_Fragment extends Fragment {

    private Unbinder unbinder;
    /**
     * Reassigned on each popwindow call; the download-URL success handler dismisses whichever
     * popup is current at that moment.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * bannerRef is listened to from onCreateView until onDestroyView; reference is set to the
     * Homepage root only when a save starts.
     */
    Firebase reference, bannerRef;
    private ValueEventListener bannerListener;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.HF_fab_edit)
    FloatingActionButton HFFabEdit;
    /**
     * Last values read from the banner node; only the listener writes them.
     */
    String image_text, image_url;

    /**
     * Built each time the add-banner button is tapped and passed to the chooser as EXTRA_OUTPUT.
     */
    File imageFile;
    /**
     * Point at the views of the most recently opened popup, so onActivityResult updates that
     * popup.
     */
    ImageView EDIvCancel, ED_iv_banner;
    Button EDBtnAddBanner;
    /**
     * glide_uri stays null until a cropped image has loaded; both popup buttons refuse to go on
     * while it is null.
     */
    Uri picUri, glide_uri = null;
    /**
     * Request code for the chooser, not for the crop. It must differ from UCrop.REQUEST_CROP so
     * the switch in onActivityResult can tell the two results apart.
     */
    private static final int PIC_CROP = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the @BindView fields and wires the fab click; it must run before HFFabEdit is used
        // on the next line.
        unbinder = ButterKnife.bind(this, view);
        // Compared ignoring case, so "client" also hides the fab and the edit popup cannot be
        // opened.
        if (StaticValues.GetPreferences("LOGIN", getActivity()).equalsIgnoreCase("CLIENT")) {
            HFFabEdit.hide();
        }

        // This listener stays attached while the view exists. Every later change to the banner
        // node, including one written by this fragment's save, re-renders the text and image.
        bannerRef = new Firebase(StaticValues.databaseUrl() + "/Homepage/banner");
        bannerListener = bannerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Hidden on the first snapshot even when the node is empty, so an empty banner
                // leaves the default views showing without a spinner.
                progressBar.setVisibility(View.GONE);

                // With no children, nothing is redrawn and the previous text and image stay.
                if (dataSnapshot.hasChildren()) {
                    // Both keys are read with toString, matching the two keys the save handler
                    // writes.
                    Map map1 = dataSnapshot.getValue(Map.class);
                    image_url = map1.get("banner_url").toString();
                    image_text = map1.get("description").toString();

                    textView2.setText(new SpannableString(image_text));
                    // Runs after setText because it works on the text already in the view.
                    TextJustification.justify(textView2);
                    Glide.with(getContext()).load(image_url).into(imageView);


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
        // Removed before unbind nulls the bound fields, so no later snapshot can reach a null
        // progressBar or textView2.
        bannerRef.removeEventListener(bannerListener);
        unbinder.unbind();
    }

    @OnClick(R.id.HF_fab_edit)
    public void onViewClicked() {
        popwindow();
    }


    /**
     * Each call inflates fresh views and reassigns the view fields. glide_uri is not reset here,
     * so a banner picked in an earlier popup still satisfies the checks below.
     */
    void popwindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no root; the PopupWindow below supplies the size instead.
        @SuppressLint("InflateParams") View customView = inflater.inflate(R.layout.activity_edit_dash_board, null);

        final EditText ED_et_msg = customView.findViewById(R.id.ED_et_msg);
        ImageView ivBack = customView.findViewById(R.id.iv_back);
        Button button = customView.findViewById(R.id.button);
        Button buttonPreview = customView.findViewById(R.id.button_preview);
        EDIvCancel = customView.findViewById(R.id.ED_iv_cancel);
        ED_iv_banner = customView.findViewById(R.id.ED_iv_banner);
        EDBtnAddBanner = customView.findViewById(R.id.ED_btn_Add_banner);

        // Full screen width, height wrapped to the content.
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A focusable popup lets the message EditText take keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.window_popup_background));


        // Dim the screen behind the popup
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The content view's parent is the popup's window root, whose params are
        // WindowManager.LayoutParams. It exists only after showAtLocation, so this code must
        // follow the show call.
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 0.5 dims the screen behind the popup halfway.
        p.dimAmount = 0.5f;
        wm.updateViewLayout(container, p);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only closes the popup; glide_uri keeps any banner already picked.
                popupWindow.dismiss();

            }
        });


        buttonPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Trimmed, so a message of only spaces counts as empty. The message is checked
                // before the banner, so with both missing only "Enter message." is shown.
                if (ED_et_msg.getText().toString().trim().length() > 0) {
                    if (glide_uri != null) {
                        Intent intent = new Intent(getActivity(), Edit_DashBoard_Activity.class);
                        intent.putExtra("message", ED_et_msg.getText().toString().trim());
                        // Passed as a string; the concatenation with empty strings leaves it
                        // unchanged.
                        intent.putExtra("uri", "" + glide_uri.toString() + "");
                        getActivity().startActivity(intent);

                    } else {
                        Toast.makeText(getActivity(), "Select a banner.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    ED_et_msg.requestFocus();
                    Toast.makeText(getActivity(), "Enter message.", Toast.LENGTH_LONG).show();
                }


            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same two checks, in the same order, as the preview button.
                if (ED_et_msg.getText().toString().trim().length() > 0) {
                    if (glide_uri != null) {


                        // Not cancelable, so the popup cannot be used while the upload runs. The
                        // download-URL handler dismisses it together with the popup, and a failed
                        // upload or URL request dismisses it alone.
                        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setTitle("Loading");
                        progressDialog.setMessage("Adding a post");
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        reference = new Firebase(StaticValues.databaseUrl() + "/Homepage/");
                        // A fixed object name, so every save overwrites the same stored image.
                        final StorageReference fileReference = FirebaseStorage.getInstance().getReference("Banner").child("homepage.jpeg");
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
                                        // The URL is requested only after the upload succeeds,
                                        // because the object must exist first.
                                        fileReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                            @Override
                                            public void onSuccess(Uri uri) {
                                                // The keys must match the ones onDataChange reads,
                                                // or the banner stops rendering.
                                                Map<String, String> map = new HashMap<>();
                                                map.put("banner_url", uri.toString());
                                                // The text is read at this point, not at tap time.
                                                // The non-cancelable dialog keeps the popup from
                                                // being edited in between.
                                                map.put("description", ED_et_msg.getText().toString().trim());

                                                // Replaces the whole banner node; the listener from
                                                // onCreateView then fires and redraws this fragment.
                                                reference.child("banner").setValue(map);
                                                progressDialog.dismiss();
                                                popupWindow.dismiss();



                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                // Only the dialog closes, so the popup stays open
                                                // with its message and banner for another try.
                                                progressDialog.dismiss();
                                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        // Upload failure handling is the same: the popup stays
                                        // open.
                                        progressDialog.dismiss();
                                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                                    @Override
                                    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                                    }
                                });


                    } else {
                        Toast.makeText(getActivity(), "Select a banner.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    ED_et_msg.requestFocus();
                    Toast.makeText(getActivity(), "Enter message.", Toast.LENGTH_LONG).show();
                }


            }
        });


        EDIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the popup to its empty state. Clearing glide_uri makes both buttons ask
                // for a banner again.
                EDIvCancel.setVisibility(View.GONE);
                ED_iv_banner.setVisibility(View.GONE);
                EDIvCancel.setVisibility(View.GONE);
                EDBtnAddBanner.setVisibility(View.VISIBLE);
                glide_uri = null;
            }
        });
        EDBtnAddBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                imageFile = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                picUri = Uri.fromFile(imageFile);

                Intent i = new Intent();
                i.setType("image/*");
                // GET_CONTENT with the openable category returns the picked item's URI in
                // data.getData(), which onActivityResult hands to CropImage.
                i.setAction(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                // Started from the fragment, so the result comes to this fragment's
                // onActivityResult.
                startActivityForResult(Intent.createChooser(i, "Select Picture"), PIC_CROP);
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode", " : " + requestCode);
        switch (requestCode) {

            // Only RESULT_OK starts the crop; a cancelled pick leaves the popup unchanged.
            case PIC_CROP:
                if (resultCode == Activity.RESULT_OK)
                    CropImage(data.getData());
                break;

            // The crop's result code is not checked here, only that data is present.
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    final Uri imageUri = UCrop.getOutput(data);
                    // glide_uri is set only inside onResourceReady, so an image Glide cannot load
                    // leaves the previous selection in place.
                    Glide.with(getActivity()).load(imageUri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {

                            glide_uri = imageUri;
                            EDIvCancel.setVisibility(View.VISIBLE);
                            ED_iv_banner.setVisibility(View.VISIBLE);
                            EDIvCancel.setVisibility(View.VISIBLE);
                            EDBtnAddBanner.setVisibility(View.GONE);
                            ED_iv_banner.setImageDrawable(drawable);

                        }
                    });
                }
                break;
        }
    }

    /**
     * Crops into a new cache file named IMG_ plus the current milliseconds, so each crop gets its
     * own file. The 2:1 ratio gives, for example, 1200×600, within the 12000×6000 cap.
     * start(context, this) delivers the result to this fragment under UCrop.REQUEST_CROP.
     */
    private void CropImage(Uri data) {
        /* UCrop advance options */
        UCrop.of(data, Uri.fromFile(new File(getContext().getCacheDir(), "IMG_" + System.currentTimeMillis())))
                .withMaxResultSize(12000, 6000)
                .withAspectRatio(2, 1)
                .start(getContext(), this);
    }
}
