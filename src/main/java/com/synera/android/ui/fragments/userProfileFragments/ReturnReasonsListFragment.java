/*
 * Loads the list of return reasons from the server with a Volley GET, turns the JSON into two
 * aligned arrays (reason labels and a per-reason flag, each starting with a placeholder entry) and
 * hands them, with the fragment arguments, to a ReturnReasonsListAdapter that renders the rows.
 * The fragment also serves as the adapter's image chooser: a row asks for a gallery pick or a
 * camera shot, and the chosen bitmap is shrunk if large, Base64 encoded and passed back to the
 * adapter with that row's position. The row position (positionid) or view holder (selectedHolder)
 * is stored before the picker or camera starts and read when the result arrives. A failed load
 * shows a retry view whose button fetches the reasons again. The fragment must be created through
 * newInstance with its arguments, and its host must be a ReturnReasonsActivity, since the success
 * path casts to it.
 */
package com.synera.android.ui.fragments.userProfileFragments;

import app.font.opentype.MediaBundleAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.orders.LineItem;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.VolleySingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ReturnReasonsActivity;
import com.synera.android.ui.adapters.ReturnReasonsListAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnReasonsListFragment extends Fragment implements RippleView.OnRippleCompleteListener, ReturnReasonsListAdapter.ImageChooserListener {

    String designerId;
    String orderId;
    AnimationSet mAnimationSet;
    Bundle bundle;
    /**
     * Filled in setReasonsData: index 0 holds a placeholder, and index i of the flag array belongs
     * to the reason at index i of the label array.
     */
    JSONArray mReasonsArray, mReasonsShowImageArray;
    LineItem mLineItem;
    String source;

    /**
     * Request codes that tell apart the permission callback, the camera result and the gallery
     * result in the shared result callbacks.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1001;
    private static final int CAMERA_REQUEST = 1888;
    private static final String TAG = "ReturnReasonsListFragment";
    private RecyclerView mReturnReasonRecyclerView;
    /**
     * Holder of the row that last asked for the camera; read after the permission dialog and after
     * the camera returns.
     */
    private ReturnReasonsListAdapter.ProductDetailsViewHolder selectedHolder;
    private String strChoice = "";
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL, mNoInternetLL;
    private RelativeLayout mConnectionContainer;
    /**
     * Never changed here, so it stays 0, which is the placeholder index whose flag is false.
     */
    private int selectedPosition = 0;
    private SharedPreferencesManager mSharedPreferencesManager;
    private ReturnReasonsListAdapter mReturnReasonsListAdapter;
    private Bitmap mImproperProductImageBitmap;
    /**
     * Row position saved by showFileChooser, because the gallery result Intent does not carry it.
     */
    private Integer positionid;
    private RelativeLayout mMainRLL;
    private String strId;
    private ProgressDialog mProgressDialog;

    int totalItems=0;
    /**
     * Replaced in setRecyclerViewContent by the "successMessages" list from the arguments.
     */
    ArrayList<String> successMessages=new ArrayList<>();


    // ---- Upload Pic Logic using getImage or Snap a photo
    private int PICK_IMAGE_REQUEST = 1;
    private String mFilename = "";
    private String mImageBase64String = "";
    private ArrayList<String> lineItemArray, imageUrlArray;

    /**
     * The arguments set here are read later by setRecyclerViewContent, so a fragment made without
     * them fails when the reasons arrive.
     */
    public static ReturnReasonsListFragment newInstance(Bundle b) {
        ReturnReasonsListFragment mReasonsFragment = new ReturnReasonsListFragment();
        mReasonsFragment.setArguments(b);
        return mReasonsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One set is shared by every fade transition; each transition resets it before adding its
        // own fade animations.
        mAnimationSet = new AnimationSet(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_return_reasons_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initViews because initViews starts the request, and the adapter built on
        // success gets this manager.
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        initViews(view);
        // Both calls run synchronously after initViews queues the request, and the Volley response
        // comes back on a later main-thread callback, so the views they assign are set before
        // setReasonsData or onReasonLoadFailed can use them.
        initNoInternetView(view);
        initProgressWheel(view);
    }

    private void initProgressWheel(View rootView) {
        mProgressWheelLL = (LinearLayout) rootView.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) rootView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initViews(View view) {
        mReturnReasonRecyclerView = (RecyclerView) view.findViewById(R.id.ReturnReasonRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mReturnReasonRecyclerView.setLayoutManager(mLayoutManager);
        mMainRLL = (RelativeLayout) view.findViewById(R.id.mainRLL);
        // The main layout stays hidden until reasons are parsed; setReasonsData fades it in.
        mMainRLL.setVisibility(View.GONE);
        getReasons();


    }

    /**
     * Reads the flag for selectedPosition and gives false when the lookup throws a JSONException,
     * such as an index past the end or a value that is not a boolean.
     */
    private boolean isImproperProductImageRequired() {
        try {
            if (mReasonsShowImageArray.getBoolean(selectedPosition)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void initNoInternetView(View rootView) {
        mConnectionContainer = (RelativeLayout) rootView.findViewById(R.id.connectionContainerReturnReasons);
        mNoInternetLL = (LinearLayout) rootView.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        RippleView mRetryRippleButton = (RippleView) rootView.findViewById(R.id.retry_button_ripple_container);
        mRetryRippleButton.setOnRippleCompleteListener(this);
    }

    private void getReasons() {
        RequestQueue queue = VolleySingleton.getInstance().getRequestQueue();
        String url;
        // The staging flag picks the stored server address with the path appended; otherwise a
        // fixed production endpoint is used.
        if (new SharedPreferencesManager(getActivity()).getStagingApkTest()) {
            String serverIp = new SharedPreferencesManager(getActivity()).getServerIp();
            url = serverIp + "return_reason";
        } else {
            url = "https://api.store.example/api/v1/return_reason";
        }
        StringRequest mRequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty body is ignored without any UI change, so the progress wheel
                        // stays up and no retry view appears.
                        if (!response.equalsIgnoreCase("")) {
                            setReasonsData(response);

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onReasonLoadFailed(error);
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String deviceId = NetworkUtil.getDeviceId(getActivity());
                params.put("Device-ID", deviceId);
                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
                if (sharedPreferencesManager.getStagingApkTest())
                    params.put("Token", getString(R.string.staging_token));
                else {
                    params.put("Token", getString(R.string.token));
                }
                params.put("app_source", NetworkUtil.getSource());
                params.put("app_version", NetworkUtil.getAppVersion());
                params.put("Sub-App", EventManager.SUB_APP);
                return params;
            }
        };
        // 15 second timeout, zero retries and a backoff multiplier of 1.0, so one slow or failed
        // attempt goes straight to the error listener.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        queue.add(mRequest);
    }



    private void setReasonsData(String response) {
        try {
            JSONObject mJsonResponse = new JSONObject(response);
            // The placeholder at index 0 paired with false at the same index keeps labels and
            // flags aligned, so a key appended at position n has its flag at position n too.
            mReasonsArray = new JSONArray();
            mReasonsArray.put(0, "Select a Reason");
            JSONObject mReasonsObject = mJsonResponse.getJSONObject("reasons");
            Iterator keys = mReasonsObject.keys();
            mReasonsShowImageArray = new JSONArray();
            mReasonsShowImageArray.put(0, false);
            Logger.d("Keys", String.valueOf(keys));
            Logger.d("length", String.valueOf(mReasonsObject.length()));
            while (keys.hasNext()) {
                String key = keys.next() + "";
                mReasonsArray.put(key);
                // Each key's value is stored as returned, without checking its type;
                // isImproperProductImageRequired later treats a non-boolean value as false.
                mReasonsShowImageArray.put(mReasonsObject.get(key));
            }
            // The adapter is built here and not in initViews, because it needs the parsed arrays.
            setRecyclerViewContent(mReasonsArray, mReasonsShowImageArray);
            ((ReturnReasonsActivity)getActivity()).showButton();
            // Fading Progress Wheel OUt
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mMainRLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mProgressWheelLL.setVisibility(View.GONE);
            tagReasonsLoadedSuccessfully();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Setting reasons issue", e);
            FirebaseCrashlytics.getInstance().log(new StringBuilder().append(TAG).append(" Response issue ").append(response).append("\n").append(e).toString());
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        }
    }

    private void setRecyclerViewContent(JSONArray mReasonsArray, JSONArray mReasonsShowImageArray) {
        // Every value comes from the arguments given to newInstance; "count" gives 0 and the lists
        // are null when their keys are absent.
        bundle= getArguments();
        lineItemArray=bundle.getStringArrayList("lineItemsArray");
        imageUrlArray=bundle.getStringArrayList("imageUrlArray");
        totalItems=bundle.getInt("count");
        designerId=bundle.getString("designerId");
        orderId=bundle.getString("orderId");
        source=bundle.getString("source");
        successMessages=bundle.getStringArrayList("successMessages");
        boolean showBank=bundle.getBoolean("showBank");

        // Passing this makes the fragment the adapter's ImageChooserListener, so the row buttons
        // call openCamera and showFileChooser below.
        mReturnReasonsListAdapter = new ReturnReasonsListAdapter(getContext(), totalItems,lineItemArray,imageUrlArray, mReasonsArray, mReasonsShowImageArray, mSharedPreferencesManager,designerId,orderId,source,this,showBank,successMessages, mReturnReasonRecyclerView);
        mReturnReasonRecyclerView.setAdapter(mReturnReasonsListAdapter);
        mReturnReasonsListAdapter.notifyDataSetChanged();

    }

    /**
     * Check for camera permission and open camera if permission is granted or request for permission
     *
     * @param mProductDetailsViewHolder ProductDetailsViewHolder
     */
    @Override
    public void openCamera(ReturnReasonsListAdapter.ProductDetailsViewHolder mProductDetailsViewHolder) {
        // Saved first so that onRequestPermissionsResult and onActivityResult can find the row
        // after the round trip.
        selectedHolder = mProductDetailsViewHolder;
        // Runtime permissions only exist from API 23; earlier versions get camera access at
        // install time and open it straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA_REQUEST);
            } else {
                // When the system says a rationale should be shown, the permission is requested at
                // once; otherwise the explanatory dialog is shown and its grant button makes the
                // request.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
                } else {
                    showCameraPermissionDailog();
                }
            }

        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, CAMERA_REQUEST);
        }

    }

    /**
     * Show dailog to user explaining about why requesting camera permission
     * Withthis dailog, he can either rule out Deny or Grant permission
     */
    private void showCameraPermissionDailog() {
        // Only the grant button requests the permission; deny just shows a toast, and the camera
        // stays closed until the row asks again.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(R.string.take_picture_permission_text)
                .setPositiveButton((R.string.grant_permissions), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //requesting permission in event of user allowing it
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);

                    }
                })
                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getContext(), "Need Camera Permission to capture photo", Toast.LENGTH_LONG).show();
                    }
                });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * On activity result, setting image to its corresponding views in adapter class
     * in corresponding requestCodes - PICK_IMAGE REQUEST for picking it from gallery
     * CAMERA_REQUEST for capturing feom camera
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery path needs a non-null Intent with a data Uri; a cancelled pick fails this
        // test and falls through to the camera test below, which the request code rules out.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            String fileName = filePath.toString();
            // The file name is the last "/" segment of the Uri string, e.g. a Uri ending in
            // "/media/42" gives "42".
            String arr[] = fileName.split("/");
            mFilename = arr[arr.length - 1];
            Logger.d("ReturnReasonsFragment", "image file name : " + mFilename);
            try {
                // Getting the Bitmap from Gallery
                mImproperProductImageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), filePath);
                long size = getImageSize(mImproperProductImageBitmap);
                // Size is the length of a quality-100 JPEG encoding, not of the original file;
                // over 1,000,000 bytes the bitmap is shrunk to fit 250 by 350.
                if (size > 1000000) {
                    mImproperProductImageBitmap = getScaledBitmap(mImproperProductImageBitmap, 250, 350);
                }
                // Handing the encoded image to the adapter
                mImageBase64String = getBase64StringImage(mImproperProductImageBitmap);
                // The position is the one stored by showFileChooser for this pick.
                mReturnReasonsListAdapter.onImageSelected(mImproperProductImageBitmap, mFilename, mImageBase64String, positionid);


            } catch (IOException e) {
                Logger.d("ReturnReasonsFragment", "OnActivityResults : IOException caught : " + e.toString());
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // Camera results always get this fixed name, since the image comes back as an
            // in-memory bitmap with no file.
            mFilename = "cameraimage";
            try {
                Bundle extras = data.getExtras();
                // The "data" extra of ACTION_IMAGE_CAPTURE holds a small thumbnail bitmap; a
                // missing Intent or extra ends in the catch below.
                mImproperProductImageBitmap = (Bitmap) extras.get("data");
                long size = getImageSize(mImproperProductImageBitmap);
                if (size > 1000000) {
                    mImproperProductImageBitmap = getScaledBitmap(mImproperProductImageBitmap, 250, 350);
                }
                mImageBase64String = getBase64StringImage(mImproperProductImageBitmap);
                // This uses the position of the row whose holder opened the camera.
                mReturnReasonsListAdapter.onImageSelected(mImproperProductImageBitmap, mFilename, mImageBase64String, selectedHolder.getAdapterPosition());

            } catch (Exception e) {
                Logger.d("ReturnReasonsFragment", "OnActivityResults : Camera Exception caught : " + e.toString());
                e.printStackTrace();
            }
        }

    }

    /**
     * This method returns imageSize of image from Bitmap object
     *
     * @param bitmap
     * @return
     */
    private long getImageSize(Bitmap bitmap) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG, so the threshold check in onActivityResult uses the
        // worst-case encoded size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return getByteArraySize(stream);
    }

    /**
     * This method returns imageSize of image from ByeArrayOutputStream object
     *
     * @param stream
     * @return
     */
    private long getByteArraySize(ByteArrayOutputStream stream) {
        // toByteArray makes a copy of the buffer; its length is the number of bytes written.
        byte[] byteArray = stream.toByteArray();

        return byteArray.length;
    }

    /**
     * This method returns base64 encoded string representation of the input bitmap image
     *
     * @param bitmap
     * @return
     */
    private String getBase64StringImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap is compressed again here rather than reusing the bytes from getImageSize, so
        // a bitmap that was not scaled is encoded twice.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Logs a fixed text, not a measured size.
        Logger.d("imagesize", "Compressed 100% : 0");
        byte[] byteArray = stream.toByteArray();
        // DEFAULT inserts line breaks into the encoded output.
        String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return base64;
    }

    /**
     * Open gallery in order to select image of user choice from gallery
     *
     * @param positionid
     */
    @Override
    public void showFileChooser(Integer positionid) {
        // Stored because the gallery result returns to onActivityResult without the row position.
        this.positionid = positionid;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * This is the Bitmap Scaling logic which we are used for loading the image of size 250x350
     *
     * @param source    Bitmap
     * @param newWidth  int
     * @param newHeight int
     * @return Bitmap
     */
    private Bitmap getScaledBitmap(Bitmap source, int newWidth, int newHeight) {

        // Traces: 1000x2000 gives 250x500, then height 500 exceeds 350, so width becomes
        // 1000*350/2000 = 175 and the result is 175x350; 300x200 gives 250x166 (200*250/300
        // truncated); 200x300 is within both limits and keeps its size.
        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();

        // Shrink to newWidth first, then to newHeight if the result is still taller, scaling
        // the other side by the same ratio.
        int width = newWidth;
        int height = newHeight;
        int scaledHeight;
        int ratio;
        // When sourceWidth exceeds width, integer division gives at least 1, so ratio is positive
        // whenever the first test holds; the same follows for the height test.
        if (sourceWidth > width && (ratio = sourceWidth / width) > 0) {
            // The long cast keeps the product from overflowing int before the division.
            scaledHeight = (int) ((long) sourceHeight * width / sourceWidth);
        } else {
            width = sourceWidth;
            scaledHeight = sourceHeight;
        }
        if (scaledHeight > height && (ratio = sourceHeight / height) > 0) {
            // The width here comes from the source width, not from the earlier width step. The
            // height stays at newHeight.
            width = (int) ((long) sourceWidth * height / sourceHeight);
        } else {
            height = scaledHeight;
        }
        // The filter flag asks for bilinear filtering while resizing.
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * On Complete method is for handling onClick of ripple view
     *
     * @param rippleView
     */
    @Override
    public void onComplete(RippleView rippleView) {
        // Only the retry button is registered with this listener, in initNoInternetView.
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                // A fresh request goes out and reaches the same success and error handlers as the
                // first load.
                getReasons();
                break;
        }
    }

    //----log event methods------

    private void tagReasonsLoadedSuccessfully() {
        HashMap<String, String> emailMap = new HashMap<>();
        // The email key and the same empty map are passed as both map arguments.
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Return Reasons Loaded Successfully", emailMap, emailMap);
    }


    private void tagReturnReasonsLoadingFailed(VolleyError error) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        // Status code and body are added only when the error carries an HTTP response; a timeout
        // or connection error has none.
        if (error != null && error.networkResponse != null) {
            eventProperties.put("Response Code", String.valueOf(error.networkResponse.statusCode));
            // The body bytes are decoded with the platform default charset.
            eventProperties.put("Response", new String(error.networkResponse.data));
        }
        EventManager.tagEvent("Return Reasons Loading Failed", eventProperties);
    }

    private void onReasonLoadFailed(VolleyError error) {
        // UI work needs an attached fragment, since getActivity is null after detaching; the
        // analytics event below is sent in either case.
        if (isAdded()) {
            // A NoConnectionError gets the connection message; any other error gets the server
            // error message with a shorter toast.
            if (error instanceof NoConnectionError) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
            } else {

                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
            }
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        }
        tagReturnReasonsLoadingFailed(error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // The result array is empty when the request was interrupted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Calling openCamera again with the saved holder now passes the permission check
                // and launches the camera.
                openCamera(selectedHolder);
            } else {
                Toast.makeText(getContext(), "Need Camera Permission to capture photo", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Called by the host activity; before the reasons load the adapter is null and the click is
     * ignored.
     */
    public void onReturnProductClicked() {

        if (mReturnReasonsListAdapter != null){
            mReturnReasonsListAdapter.onReturnProductClicked();
        }
    }
}
