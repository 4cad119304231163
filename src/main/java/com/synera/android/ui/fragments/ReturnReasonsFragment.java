/*
 * Shows one order line item and lets the user file a return for it. onViewCreated reads the line
 * item JSON from the fragment arguments with Gson, fills in the product card and fetches the
 * return reasons with a GET request. The reasons response builds two parallel arrays: one of
 * reason labels and one of flags that say whether a photo is needed. The host's submit control
 * calls onReturnProductClicked, which checks the reason, then the photo, then the return method,
 * builds the body in mMainObject and POSTs it. A photo arrives through onActivityResult from the
 * gallery or camera, is shrunk when large and kept as Base64 text; the submit result sends the
 * user to another activity and finishes this one.
 */
package com.synera.android.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.orders.LineItem;
import com.synera.android.models.orders.LineItemAddon;
import com.synera.android.models.orders.OptionTypeValue;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.VolleySingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.activities.ReturnReasonsActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.adapters.ReturnReasonsAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the ripple listener so that the retry, upload and capture buttons all go through one
 * onComplete, which tells them apart by view id.
 */
public class ReturnReasonsFragment extends Fragment implements RippleView.OnRippleCompleteListener {
    private static final String TAG = ReturnReasonsFragment.class.getSimpleName();
    RadioGroup mChoiceRadioGroup;
    /**
     * These two layouts are scroll targets: onReturnProductClicked scrolls toward them when the
     * reason or the return method is missing.
     */
    RelativeLayout mradioChoceRL, mreturnReasonLayout;
    Bundle bundle;
    private LinearLayout mProgressWheelLL, mNoInternetLL, mLineItemAddonLL, mVariantLL;
    private RelativeLayout mConnectionContainer, mQuantityRelativeLayout, mMainRLL, mImproperProductImageRelativeLayout;
    private MaterialProgressBar mProgressWheel;
    private WrapContentDraweeView mProductImage, mImproperProductImage;
    private TextView mTitle, mDesigner, mQuantity, mSubTotal, mTotal, mAddons;
    private Spinner mQuantitySpinner;
    private Bitmap mImproperProductImageBitmap;
    /**
     * strChoice stays empty until getRadioClicked maps a checked radio button to a return type,
     * and empty blocks submission. strCourierCompany and strTrackingNumber are set to empty before
     * each build, so createReturnObject leaves out their keys.
     */
    private String strChoice = "", strCourierCompany, strTrackingNumber;
    private RippleView mImproperProductImageUploadRippleView, mimproperProductImageCaptureRippleView;
    private ProgressDialog mProgressDialog;
    /**
     * selectedPosition indexes both reason arrays at once, and 0 is the placeholder row.
     * mQuantityInteger starts at 1, which is the quantity sent whenever the quantity spinner stays
     * hidden.
     */
    private int selectedPosition = 0, mQuantityInteger = 1;
    AnimationSet mAnimationSet;
    /**
     * Parallel arrays: index 0 holds the placeholder label and false, and each later index holds
     * one key of the "reasons" object and that key's value.
     */
    JSONArray mReasonsArray, mReasonsShowImageArray;
    LineItem mLineItem;
    String strImageUrl, strLineItem;
    FirebaseCrashlytics crashlytics;
    EditText mOrderCancelCommentEditText;
    Spinner mOrderCancelReasonSpinner;
    ScrollView mReturnReasonsScrollView;
    /**
     * Label of the reason row last picked in the spinner. It is sent as "reason" and compared with
     * the placeholder text during validation.
     */
    String mReason = "";
    /**
     * True between onResume and onPause. The delayed scroll in the reason listener checks it
     * before touching the scroll view.
     */
    private boolean mIsAppRunning = false;
    /**
     * Line item id as a whole-number string. It becomes the only entry of line_item_ids in the
     * request body.
     */
    private String strId;
    /**
     * Request body that startReturn posts. createReturnObject writes into this one instance on
     * every submit, and put replaces keys that already exist.
     */
    JSONObject mMainObject = new JSONObject();
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Request codes. onActivityResult and onRequestPermissionsResult match results against them to
     * tell a gallery pick, a camera capture and a permission answer apart.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * mFilename is the last segment of the picked URI, or a fixed name for camera shots, and
     * ".jpg" is added when the body is built. mImageBase64String stays empty until a photo loads,
     * and empty blocks submission when the chosen reason needs a photo.
     */
    private String mFilename = "";
    private String mImageBase64String = "";
    private static final int CAMERA_REQUEST = 1888;
    private static final int CAMERA_PERMISSION_REQUEST = 1001;

    public ReturnReasonsFragment() {
        // Required empty public constructor
    }


    /**
     * The arguments must carry "lineItem" (JSON), "imageUrl", "orderId", "designerId" and
     * "source"; methods all through the class read these keys from getArguments.
     */
    public static ReturnReasonsFragment newInstance(Bundle bundle) {
        ReturnReasonsFragment returnReasonsFragment = new ReturnReasonsFragment();
        returnReasonsFragment.setArguments(bundle);

        return returnReasonsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One AnimationSet serves every fade between the progress wheel, the no-internet layout
        // and the product card. It is reset before each new pair of animations is added.
        mAnimationSet = new AnimationSet(false);
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_return_reasons, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());

        // Any failure here, such as missing arguments, bad line item JSON or a null id, is logged
        // and skips initViews. The screen then gets no order details and no reasons request.
        try {
            bundle = getArguments();
            strLineItem = bundle.getString("lineItem");
            strImageUrl = bundle.getString("imageUrl");

            Gson gson = new Gson();
            mLineItem = gson.fromJson(strLineItem, LineItem.class);

            strId = "";
            // The id goes through a double and is printed with no decimals, so 12345.0 becomes
            // "12345". Locale.US keeps the digits ASCII whatever the device locale.
            BigDecimal idValue = BigDecimal.valueOf(mLineItem.getLineItemId().doubleValue());
            try {
                strId = String.format(Locale.US, "%.0f", idValue);
            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " Error creating Line Item ID\n" +
                        idValue + "\n" +
                        e.toString());
            }
            // Must come after mLineItem and strId are set, because displayOrderDetails reads the
            // line item straight away.
            initViews(view);
            Utils.hideSoftKeyboard(getActivity(), view);
        } catch (Exception e) {
            crashlytics.log(TAG + "\nError reading line item\n" +
                    bundle.getString("lineItem") + "\n" +
                    e.toString());
        }
    }

    /**
     * View lookups come first because displayOrderDetails and the reasons response both write into
     * these views. getReasons is last, so the spinner and the progress and error layouts exist
     * before the request is sent.
     */
    private void initViews(View view) {
        mReturnReasonsScrollView = (ScrollView) view.findViewById(R.id.returnReasonsScrollView);
        initProductView(view);
        initQuantityView(view);
        initReasonsView(view);
        initImproperProductImageLayout(view);
        initNoInternetView(view);
        initProgressWheel(view);
        initRadioGroup(view);
        displayOrderDetails();
        getReasons();
    }

    private void initRadioGroup(View view) {
        mChoiceRadioGroup = view.findViewById(R.id.choiceRadioGroup);
    }

    /**
     * Staging builds use the server address saved in preferences plus the path segment, and other
     * builds use the fixed production endpoint. It runs once from initViews and again on every
     * retry tap.
     */
    private void getReasons() {
        RequestQueue queue = VolleySingleton.getInstance().getRequestQueue();
        String URL = "";
        if (new SharedPreferencesManager(getActivity()).getStagingApkTest()) {
            URL = new SharedPreferencesManager(getActivity()).getServerIp() + "return_reason";
        } else {
            URL = "https://api.store.example/api/v1/return_reason";
        }

        StringRequest getReasonsRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty body is ignored. The progress wheel then stays on screen and
                        // the submit control is never enabled.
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
                Map<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                if (new SharedPreferencesManager(getActivity()).getStagingApkTest()) {
                    headers.put("Token", getString(R.string.staging_token));
                } else {
                    headers.put("Token", getString(R.string.token));
                }
                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());
                headers.put("Sub-App", EventManager.SUB_APP);
                return headers;
            }

        };
        // Volley's DefaultRetryPolicy takes timeout, retry count and backoff. This gives one 15
        // second attempt with no retries, so a timeout goes straight to onReasonLoadFailed.
        getReasonsRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(getReasonsRequest);
    }

    private void initProductView(View view) {
        mMainRLL = (RelativeLayout) view.findViewById(R.id.mainRLL);
        mTitle = (TextView) view.findViewById(R.id.txtTitle);
        mDesigner = (TextView) view.findViewById(R.id.txtDesigner);
        mQuantity = (TextView) view.findViewById(R.id.txtQuantity);
        mSubTotal = (TextView) view.findViewById(R.id.currentPriceTextView);
        mTotal = (TextView) view.findViewById(R.id.txtTotal);
        mProductImage = (WrapContentDraweeView) view.findViewById(R.id.imgProduct);
        mLineItemAddonLL = (LinearLayout) view.findViewById(R.id.lineItemAddonsLL);
        mAddons = (TextView) view.findViewById(R.id.txtAddons);
        mVariantLL = (LinearLayout) view.findViewById(R.id.variantsLL);

        // The product card starts hidden. setReasonsData fades it in once the reasons arrive, so
        // details and reasons show up together.
        mMainRLL.setVisibility(View.GONE);
    }

    private void initQuantityView(View view) {
        mQuantityRelativeLayout = (RelativeLayout) view.findViewById(R.id.returnQuantityLayout);
        // Hidden by default. initQuantitySpinner shows it only when the line item has more than
        // one unit.
        mQuantityRelativeLayout.setVisibility(View.GONE);
        mQuantitySpinner = (Spinner) view.findViewById(R.id.returnQuantitySpinner);
    }

    private void initReasonsView(View view) {
        mOrderCancelReasonSpinner = (Spinner) view.findViewById(R.id.orderCancelReasonSpinner);
        mOrderCancelReasonSpinner.setPrompt("Reason");
        mOrderCancelCommentEditText = (EditText) view.findViewById(R.id.orderCancelCommentEditText);
        mreturnReasonLayout = view.findViewById(R.id.returnReasonLayout);
        mradioChoceRL = view.findViewById(R.id.radioChoceRL);

        mOrderCancelCommentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Moves the scroll view 30 pixels down each time the comment box gains focus.
                    mReturnReasonsScrollView.smoothScrollBy(0, 30);
                }
            }
        });
        mOrderCancelCommentEditText.clearFocus();
    }

    private void initImproperProductImageLayout(View view) {
        mImproperProductImageRelativeLayout = (RelativeLayout) view.findViewById(R.id.improperProductImageLayout);
        // Hidden until a reason whose flag is true is picked in the reason spinner.
        mImproperProductImageRelativeLayout.setVisibility(View.GONE);
        mImproperProductImage = (WrapContentDraweeView) view.findViewById(R.id.improperProductImageView);
        mImproperProductImageUploadRippleView = (RippleView) view.findViewById(R.id.improperProductImageUploadRippleView);
        mImproperProductImageUploadRippleView.setOnRippleCompleteListener(this);
        mimproperProductImageCaptureRippleView = (RippleView) view.findViewById(R.id.improperProductImageCaptureRippleView);
        mimproperProductImageCaptureRippleView.setOnRippleCompleteListener(this);
    }

    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainerReturnReasons);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        RippleView retryRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        retryRippleView.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * The retry branch swaps the no-internet layout for the progress wheel and sends the reasons
     * request again. Upload and capture start the two ways of getting a photo.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {

            case R.id.retry_button_ripple_container:

                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));

                getReasons();

                break;
            case R.id.improperProductImageUploadRippleView:
                showFileChooser();
                break;
            case R.id.improperProductImageCaptureRippleView:
                openCamera();
                break;
        }
    }

    /**
     * Asks for any image through a chooser. The picked URI comes back in onActivityResult under
     * PICK_IMAGE_REQUEST.
     */
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * With the permission granted it opens the capture screen. Otherwise it asks at once when
     * Android says a rationale should be shown, and it shows the explanation dialog first in the
     * other case, which covers the very first request.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA))
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            else
                showCameraPermissionDailog();
        }
    }

    /**
     * Grant starts the system permission request, whose answer comes back in
     * onRequestPermissionsResult. Deny only shows a toast and the camera stays closed.
     */
    private void showCameraPermissionDailog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(R.string.take_picture_permission_text)
                .setPositiveButton(R.string.grant_permissions, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
                    }
                })
                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Toast.makeText(getContext(), "Need Camera Permission to capture photo", Toast.LENGTH_LONG).show();
                    }
                });
        alertDialog.create().show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled here; any other code goes to the superclass
        // alone.
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // An empty result counts as a denial. A grant re-enters openCamera,
            // which now finds the permission and launches the camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(getContext(), "Need Camera Permission to capture photo", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The isAdded check matters because a late response can arrive after the fragment has
     * detached, when getActivity would be null. A missing connection gets a long toast and other
     * errors a short one; the analytics event is sent either way.
     */
    private void onReasonLoadFailed(VolleyError volleyError) {
        if (isAdded()) {
            if (volleyError instanceof NoConnectionError) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
            }
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        }
        tagReturnReasonsLoadingFailed(volleyError);
    }

    /**
     * Expects a body like {"reasons":{"Damaged":true,"Wrong size":false}}. This gives labels
     * [placeholder, "Damaged", "Wrong size"] and flags [false, true, false], with labels in the
     * key iteration order. Bad JSON, a missing "reasons" object or a host activity of another type
     * ends in the catch, which shows the no-internet layout.
     */
    private void setReasonsData(String response) {
        try {
            JSONObject object = new JSONObject(response);
            mReasonsArray = new JSONArray();
            mReasonsArray.put(0, "Select a Reason");
            String key;
            JSONObject reasonsObject = object.getJSONObject("reasons");
            Iterator<String> iterator = reasonsObject.keys();

            mReasonsShowImageArray = new JSONArray();
            mReasonsShowImageArray.put(0, false);

            Logger.d("Keys", String.valueOf(iterator));
            Logger.d("length", String.valueOf(reasonsObject.length()));

            while (iterator.hasNext()) {
                key = iterator.next();
                mReasonsArray.put(key);
                // The value is stored as it comes. isImproperProductImageRequired later reads it
                // with getBoolean, which accepts true/false or the strings "true"/"false", and
                // treats anything else as no photo.
                mReasonsShowImageArray.put(reasonsObject.get(key));
            }

            mOrderCancelReasonSpinner.setAdapter(new ReturnReasonsAdapter(getActivity(), mReasonsArray));

            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mMainRLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            // Set to GONE directly, besides adding the fade-out to the set.
            mProgressWheelLL.setVisibility(View.GONE);

            ((ReturnReasonsActivity) getActivity()).showButton();
            // The listener is attached only after the adapter is set. Spinners may fire
            // onItemSelected for the first row, which sets mReason to the placeholder.
            setSpinnerItemSelectedListener();

            tagReasonsLoadedSuccessfully();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Setting reasons issue", e);
            crashlytics.log(TAG + " Response issue " + response + "\n" + e.toString());

            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        }
    }

    private void setSpinnerItemSelectedListener() {
        mOrderCancelReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Records the label and index, then shows or hides the photo section from the matching
            // flag. When the photo section appears, the view scrolls to the bottom one second
            // later so that the section comes into view.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    mReason = mReasonsArray.getString(position);
                    selectedPosition = position;

                    if (isImproperProductImageRequired()) {
                        mImproperProductImageRelativeLayout.setVisibility(View.VISIBLE);
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        // Skips the scroll if the fragment was paused during the
                                        // one second delay.
                                        if (mIsAppRunning) {
                                            mReturnReasonsScrollView.fullScroll(View.FOCUS_DOWN);
                                        }
                                    }
                                },
                                1000);
                    } else {
                        mImproperProductImageRelativeLayout.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });
    }

    /**
     * A JSONException, from an index past the array or a value that is not a boolean, makes the
     * answer false.
     */
    private boolean isImproperProductImageRequired() {
        try {
            boolean resultValue = mReasonsShowImageArray.getBoolean(selectedPosition);
            if (resultValue) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void displayOrderDetails() {
        try {
            String strCurrencySymbol;
            try {
                // The hex code is read as a base-16 character code, so "24" gives 0x24, which is
                // "$". If parsing fails, it falls back to getStrCurrencySymbol and then, when that
                // is null or empty, to getCurrencySymbol.
                strCurrencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mLineItem.getHexSymbol(), 16)));
            } catch (Exception e) {
                CrashReportManager.logException(1, TAG, "Currency Symbol Encode", e);
                crashlytics.log(TAG + " Currency issue\n" + e.toString());
                strCurrencySymbol = mLineItem.getStrCurrencySymbol();
                if (strCurrencySymbol == null || TextUtils.isEmpty(strCurrencySymbol))
                    strCurrencySymbol = mLineItem.getCurrencySymbol();
            }

            String strTitle = "";
            String strDesigner = "";
            String strQuantity;
            String strSubtotal;
            String strActualTotal;

            if (mLineItem.getTitle() != null) {
                strTitle = mLineItem.getTitle();
            }

            if (mLineItem.getDesignerName() != null) {
                strDesigner = mLineItem.getDesignerName();
            }

            strQuantity = String.valueOf(mLineItem.getQuantity());

            strSubtotal = String.valueOf(mLineItem.getPrice());

            strActualTotal = String.valueOf(mLineItem.getTotal());

            String strImageUrlReplaced = strImageUrl;
            // addHttpSchemeIfMissing runs before parsing, so a bare host-and-path URL still gets a
            // scheme when parsed into a Uri.
            Uri path = Uri.parse(Utils.addHttpSchemeIfMissing(strImageUrlReplaced));

            Logger.d("imagesize", "product image : " + strImageUrlReplaced);

            mProductImage.setCallingClass(TAG);
            mProductImage.setImageURI(path);

            if (!strTitle.equalsIgnoreCase("")) {
                mTitle.setText(strTitle);
            } else {
                mTitle.setVisibility(View.GONE);
            }

            // Do not display Designer name
            mDesigner.setVisibility(View.GONE);
            if (!strQuantity.equalsIgnoreCase("")) {
                mQuantity.setText("Quantity: " + strQuantity);
                // Builds the quantity choices from the same value. A non-numeric quantity throws
                // here and skips the fields below, and the outer catch logs the error.
                initQuantitySpinner(Integer.parseInt(strQuantity.trim()));
            } else {
                mQuantity.setVisibility(View.GONE);
            }
            if (!strSubtotal.equalsIgnoreCase("")) {
                mSubTotal.setText("Price: " + strCurrencySymbol + " " + strSubtotal);
            } else {
                mSubTotal.setVisibility(View.GONE);
            }

            // Runs between price and total, so the addon lines follow the price. An exception
            // here, such as a null addon list, is caught by this method's outer catch.
            setLineItemAddons();

            if (!strActualTotal.equalsIgnoreCase("")) {
                mTotal.setText("Amount: " + strCurrencySymbol + " " + strActualTotal);
            } else {
                mTotal.setVisibility(View.GONE);
            }
            // Variants are optional: with no variant the variants container keeps its layout
            // state.
            if (mLineItem.getVariant() != null) {
                setLineItemVariants();
            }

        } catch (Exception e) {
            // Any failure while filling the card is logged along with the whole line item as JSON.
            // Fields filled before the failure stay on screen.
            e.printStackTrace();
            Gson gson = new Gson();
            CrashReportManager.logException(1, TAG, gson.toJson(mLineItem), e);
            crashlytics.log(TAG + " Lineitem issue" + gson.toJson(mLineItem) + "\n" + e.toString());
        }
    }

    /**
     * For quantity 3 the choices are [1, 2, 3], and picking index 1 sets mQuantityInteger to 2.
     * For quantity 1 or less nothing is built and mQuantityInteger keeps its default of 1.
     */
    private void initQuantitySpinner(int quantity) {

        if (quantity > 1) {
            mQuantityRelativeLayout.setVisibility(View.VISIBLE);
            ArrayList<Integer> listQuantity = new ArrayList<>();
            for (int i = 0; i < quantity; i++) {
                listQuantity.add(i + 1);
            }
            ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<Integer>(getContext(), android.R.layout.simple_spinner_item, listQuantity);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mQuantitySpinner.setAdapter(dataAdapter);
            mQuantitySpinner.setPrompt("Quantity");
            mQuantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    mQuantityInteger = i + 1;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Each addon becomes a TextView reading "name:" with the snapshot price on the next line,
     * spaced 5dp from the row above. Old rows are removed first, and an empty list hides both the
     * heading and the container.
     */
    private void setLineItemAddons() {
        List<LineItemAddon> lineItemAddons = mLineItem.getLineItemAddons();
        int lineItemAddonSize = lineItemAddons.size();
        if (lineItemAddonSize > 0) {
            mLineItemAddonLL.removeAllViews();
            for (int i = 0; i < lineItemAddonSize; i++) {
                String addonName = lineItemAddons.get(i).getName();
                String addonVal = lineItemAddons.get(i).getSnapshotPrice();

                TextView textView = new TextView(mLineItemAddonLL.getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DensityUtils.getPxFromDp(5), 0, 0);
                textView.setLayoutParams(layoutParams);
                textView.setText(addonName + ": \n" + addonVal);

                mLineItemAddonLL.addView(textView);
            }
        } else {
            mAddons.setVisibility(View.GONE);
            mLineItemAddonLL.setVisibility(View.GONE);
        }
    }

    /**
     * Each option becomes one line with the option type before the value from getPName. A failure
     * anywhere hides the whole variants container and logs the line item.
     */
    private void setLineItemVariants() {
        try {
            List<OptionTypeValue> optionTypeValues = mLineItem.getVariant().getOptionTypeValues();
            int variantLLSize = optionTypeValues.size();
            if (variantLLSize > 0) {
                mVariantLL.removeAllViews();
                for (int i = 0; i < variantLLSize; i++) {
                    String pValue = optionTypeValues.get(i).getPName();
                    String pName = optionTypeValues.get(i).getOptionType();
                    TextView textView = new TextView(mVariantLL.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, DensityUtils.getPxFromDp(5), 0, 0);
                    textView.setLayoutParams(layoutParams);
                    textView.setText(pName + ": " + pValue);
                    mVariantLL.addView(textView);
                }
            } else {
                mVariantLL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mVariantLL.setVisibility(View.GONE);
            crashlytics.log(new StringBuilder().append(TAG).append(" variant issue ").append(new Gson().toJson(mLineItem)).append("\n").append(e.toString()).toString());
        }
    }

    /**
     * Also re-run by the Retry action of the error snackbar. Checks run in a set order, reason
     * then photo then return method; each failure shows a snackbar, scrolls toward the section
     * that needs input and returns before any request is built.
     */
    public void onReturnProductClicked() {

        try {
            if (mReason.equalsIgnoreCase("Select a Reason")) {
                Utils.showSnackBar("Please select a valid reason", getActivity(), Snackbar.LENGTH_SHORT);
                int[] reasonLocation = new int[2];

                mreturnReasonLayout.getLocationOnScreen(reasonLocation);
                // getLocationOnScreen gives the section's top in screen pixels, and the view
                // scrolls down by that much. A section at y=900 scrolls the content 900 pixels.
                mReturnReasonsScrollView.smoothScrollBy(0, reasonLocation[1]);

                return;
            }

            // A photo is required only when the selected reason's flag is true. mImageBase64String
            // stays empty until a gallery pick or camera shot has loaded.
            if (isImproperProductImageRequired() && mImageBase64String.equals("")) {
                Utils.showSnackBar("Please upload the image", getActivity(), Snackbar.LENGTH_SHORT);

                int[] imageViewLocation = new int[2];

                mImproperProductImageRelativeLayout.getLocationOnScreen(imageViewLocation);
                mReturnReasonsScrollView.smoothScrollBy(0, imageViewLocation[1]);

                return;
            }

            // When no button is checked, getRadioClicked leaves strChoice as it was. So it stays
            // empty until a first choice, and afterwards it holds the last choice made.
            getRadioClicked();
            if (strChoice.equalsIgnoreCase("")) {
                Utils.showSnackBar("Please select your preferred return method", getActivity(), Snackbar.LENGTH_SHORT);

                int[] imageViewLocation = new int[2];

                mradioChoceRL.getLocationOnScreen(imageViewLocation);
                mReturnReasonsScrollView.smoothScrollBy(0, imageViewLocation[1]);

                return;
            }

            // Cleared so that createReturnObject leaves tracking_company and tracking_number out
            // of the body.
            strCourierCompany = "";
            strTrackingNumber = "";
            // createReturnObject catches its own errors, so the POST below still goes out with
            // whatever mMainObject holds.
            createReturnObject();

            tagReturnProductsClickedEvent();
            String url = "";

            if (mSharedPreferencesManager.getStagingApkTest()) {
                url = "https://beta-mobile.store.example/api/v1/user/returns";
            } else {
                url = "https://api.store.example/api/v1/user/returns";
            }

            startReturn(url);

        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
    }

    /**
     * Builds a body like
     * {"return_quantity":"2","return":{"notes":n,"reason":r,"order_id":o,"return_designer_orders_attributes":[{"notes":n,"designer_id":d,"return_type":"Refund","line_item_ids":["12345"]}]},"image":{"filename":"42.jpg","content":base64,"content_type":"image/jpeg"}}.
     * The "image" key is written only when the reason needs a photo.
     */
    private void createReturnObject() {
        try {

            JSONArray lineItemIds = new JSONArray();
            lineItemIds.put(0, strId);
            String notes = mOrderCancelCommentEditText.getText().toString();
            String returnReason = mReason;

            JSONObject designerOrdersItem = new JSONObject();
            JSONArray designerOrdersAttributes = new JSONArray();
            designerOrdersItem.put("notes", notes);
            // Order and designer ids come straight from the fragment arguments as strings.
            designerOrdersItem.put("designer_id", getArguments().getString("designerId"));
            if (!strCourierCompany.equalsIgnoreCase("")) {
                designerOrdersItem.put("tracking_company", strCourierCompany);
            }
            if (!strTrackingNumber.equalsIgnoreCase("")) {
                designerOrdersItem.put("tracking_number", strTrackingNumber);
            }
            if (!strChoice.equalsIgnoreCase("")) {
                designerOrdersItem.put("return_type", strChoice);
            }
            designerOrdersItem.putOpt("line_item_ids", lineItemIds);
            designerOrdersAttributes.put(0, designerOrdersItem);

            JSONObject mOrder = new JSONObject();
            mOrder.put("notes", notes);
            mOrder.put("reason", returnReason);
            mOrder.put("order_id", getArguments().getString("orderId"));
            mOrder.put("return_designer_orders_attributes", designerOrdersAttributes);

            JSONObject imageObject = new JSONObject();
            imageObject.put("filename", mFilename + ".jpg");
            imageObject.put("content", mImageBase64String);
            imageObject.put("content_type", "image/jpeg");

            // The quantity is sent as a string, "1" when the spinner was never shown.
            mMainObject.put("return_quantity", String.valueOf(mQuantityInteger));
            mMainObject.put("return", mOrder);

            if (isImproperProductImageRequired()) {
                mMainObject.put("image", imageObject);
            }

            Logger.d("RETURNOBJECT", mMainObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Object Creation Failed", e);
            crashlytics.log(TAG + " Object creation failed \n" + e.toString());
        }
    }

    private void prepareImageData(String key, String content, String extension) {
    }

    /**
     * Copies the stream's bytes only to read their count.
     */
    private long getByteArraySize(ByteArrayOutputStream baos) {
        byte[] b = baos.toByteArray(); // Returns a new byte array
        return b.length;
    }

    /**
     * Size in bytes of the bitmap encoded as JPEG at quality 100, not its memory size.
     * onActivityResult compares it with 1,000,000 to decide whether to scale.
     */
    private long getImageSize(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return getByteArraySize(bytes);
    }

    /**
     * Round-trips the bitmap through JPEG at quality 50. The result keeps its pixel size but
     * carries the lossy encoding.
     */
    private Bitmap getCompressedBitmap(Bitmap bitmap) {
        Logger.d("imagesize", "compressing...");
        int compressPercentage = 50;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressPercentage, bytes);
        byte[] imageByte = bytes.toByteArray();
        bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
        Logger.d("imagesize", "compressed");
        return bitmap;
    }

    /**
     * Shrinks to the target width and then to the target height, keeping the aspect ratio. For
     * example, 1000x1400 with a 250x350 target gives 250x350. For 600x2000 the width step gives
     * 250x833, and since 833>350, the height step gives 105x350.
     */
    private Bitmap getScaledBitmap(Bitmap bitmap, int destinationWidth, int destinationHeight) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        int destWidth = originalWidth;
        int destHeight = originalHeight;
        int sampleWidth = 0;
        int sampleHeight = 0;

        if (originalWidth > destinationWidth) {
            // Reached only when the width is larger than the target, so this division gives at
            // least 1.
            sampleWidth = originalWidth / destinationWidth;

            if (sampleWidth > 0) {
                destWidth = destinationWidth;
                // Widening to long keeps the product from overflowing int on large images before
                // the division.
                destHeight = (int) ((long) originalHeight * destinationWidth / originalWidth);
            } else {
                destWidth = originalWidth;
                destHeight = originalHeight;
            }
        }

        // Also applies when the width step was skipped: 200x1000 stays 200 wide, then 1000>350
        // gives 70x350. Both steps take the ratio from the original size.
        if (destHeight > destinationHeight) {
            sampleHeight = originalHeight / destinationHeight;

            if (sampleHeight > 0) {
                destWidth = (int) ((long) originalWidth * destinationHeight / originalHeight);
                destHeight = destinationHeight;
            }
        }

        // The true flag turns on bilinear filtering during resizing.
        bitmap = Bitmap.createScaledBitmap(bitmap, destWidth, destHeight, true);
        return bitmap;

    }

    /**
     * Always encodes at quality 100. Base64.DEFAULT wraps its output into lines with newline
     * characters, and that text goes into the body as "content".
     */
    private String getBase64StringImage(Bitmap bitmap) {
        int compressPercentage = 100;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressPercentage, byteArrayOutputStream);

        Logger.d("imagesize", "Compressed " + compressPercentage + "% : 0");

        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        String encodedString = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedString;
    }

    /**
     * Maps the checked button to the return_type value sent to the server. With no button checked
     * the id matches no case and strChoice is untouched.
     */
    private void getRadioClicked() {
        int id = mChoiceRadioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.couponRadioButton:
                strChoice = "Coupon";
                break;
            case R.id.refundRadioButton:
                strChoice = "Refund";
                break;
            case R.id.replacementRadioButton:
                strChoice = "Replacement";
                break;
        }
    }

    /**
     * The progress dialog is indeterminate and cannot be cancelled, and both listeners dismiss it
     * before handling the result. The POST carries mMainObject as built by createReturnObject.
     */
    private void startReturn(String url) {
        mProgressDialog = ProgressDialog.show(getActivity(), "Please wait...", "Creating return request", true, false);

        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, mMainObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.d("Volley", "Response: " + response.toString());
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        onReturnSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        onReturnFailed(error);
                    }
                }) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));

                if (new SharedPreferencesManager(getActivity()).getStagingApkTest()) {
                    headers.put("Token", getString(R.string.staging_token));
                } else {
                    headers.put("Token", getString(R.string.token));
                }

                try {
                    // The saved login response holds "mHeaders" with each header as an array, and
                    // the first element is sent. If parsing fails, the auth, app source, version
                    // and sub-app headers are skipped; only device id and token go out and the
                    // error is logged.
                    JSONObject loginObject = new JSONObject(new SharedPreferencesManager(getActivity()).getLoginResponse());
                    JSONObject headersObject = loginObject.getJSONObject("mHeaders");

                    headers.put("access-token", headersObject.getJSONArray("access-token").get(0).toString());
                    headers.put("client", headersObject.getJSONArray("client").get(0).toString());
                    headers.put("token-type", headersObject.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", headersObject.getJSONArray("uid").get(0).toString());
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    headers.put("Sub-App", EventManager.SUB_APP);
                } catch (Exception e) {
                    crashlytics.log(TAG + " \n" + e.toString());
                }

                Logger.d("Volley", "" + headers);
                return headers;
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Only passes through to JsonObjectRequest's own parsing.
                return super.parseNetworkResponse(response);
            }

        };
        // Same policy as the reasons request: one 15 second attempt with no retries.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * statusCode stays 0 when there is no server response, as with no connection or a timeout. 401
     * sends the user home with target "home" and finishes this screen. 0, 500 and 422 get their
     * own messages, and every other code gets a general one, all shown in a snackbar with Retry.
     */
    private void onReturnFailed(VolleyError volleyError) {

        int statusCode = 0;
        try {

            if (volleyError != null) {
                if (volleyError.networkResponse != null) {
                    statusCode = volleyError.networkResponse.statusCode;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Status code null from Volley", e);
            crashlytics.log(TAG + " Status code null from volley\n" + e.toString());
        }

        if (isAdded()) {
            if (statusCode == 401) {
                Toast.makeText(getActivity(), "You have been logged out", Toast.LENGTH_LONG).show();

                Bundle targetBundle = new Bundle();
                Intent intent = new Intent(getActivity(), TabbedHomeActivity.class);

                targetBundle.putString("target", "home");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.putExtras(targetBundle);
                startActivity(intent);
                getActivity().finish();
            } else {

                String message;
                if (statusCode == 0) {
                    message = getActivity().getResources().getString(R.string.check_connection);
                } else if (statusCode == 500) {
                    message = getActivity().getResources().getString(R.string.internal_server_error);
                } else if (statusCode == 422) {
                    message = getActivity().getResources().getString(R.string.check_details);
                } else {
                    message = getActivity().getResources().getString(R.string.some_error_occured);
                }
                showSnackbar(message);
            }
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until dismissed. Retry runs onReturnProductClicked
     * again, so validation and the body build are repeated before a new POST.
     */
    private void showSnackbar(String message) {

        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReturnProductClicked();
            }
        });
        View view = snackbar.getView();
        view.setBackgroundColor(getActivity().getResources().getColor(R.color.light_white));
        // Padding is in raw pixels, 10 above and 10 below.
        view.setPadding(0, 10, 0, 10);

        snackbar.show();
    }

    /**
     * An "id" key in the response counts as success. From the orders screen it goes to
     * OrdersActivity with target "pending_returns", and from anywhere else to the home activity
     * with target "notifications". CLEAR_TOP with SINGLE_TOP makes an existing instance of the
     * target take the new intent instead of being recreated.
     */
    private void onReturnSuccess(JSONObject response) {
        if (response.has("id")) {
            Bundle targetBundle = new Bundle();

            Logger.d("SOURCE", getArguments().getString("source"));

            Intent intent;
            if (getArguments().getString("source").equalsIgnoreCase("orders")) {
                Toast.makeText(getActivity(), "Please go to Pending Returns tab to fill in the details", Toast.LENGTH_LONG).show();
                intent = new Intent(getActivity(), OrdersActivity.class);
                targetBundle.putString("target", "pending_returns");
            } else {
                intent = new Intent(getActivity(), TabbedHomeActivity.class);
                targetBundle.putString("target", "notifications");
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtras(targetBundle);
            startActivity(intent);
            getActivity().finish();
        } else {
            // A response without "id" shows a toast and opens the home activity with no target
            // extras.
            Toast.makeText(getActivity(), "There seems to be an issue. Please try again later.", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity(), TabbedHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Sends the analytics event before the POST, with the reason, note, both ids and the raw line
     * item JSON.
     */
    private void tagReturnProductsClickedEvent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Return Reason", mReason);
        map.put("Return Reason Note", mOrderCancelCommentEditText.getText().toString());
        map.put("Return Reason Order Id", getArguments().getString("orderId"));
        map.put("Return Reason Designer Order Id", getArguments().getString("designerId"));
        map.put("Return Reason LineItem", strLineItem);
        EventManager.setClevertapEvents("Return Reasons Return Product Clicked", map);
    }

    private void tagReasonsLoadedSuccessfully() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.setClevertapEvents("Return Reasons Loaded Successfully", map);
    }

    /**
     * Adds status code and body only when Volley has a network response; the body bytes are
     * decoded with the platform's default charset.
     */
    private void tagReturnReasonsLoadingFailed(VolleyError volleyError) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (volleyError != null) {
            if (volleyError.networkResponse != null) {
                map.put("Response Code", String.valueOf(volleyError.networkResponse.statusCode));
                map.put("Response", new String(volleyError.networkResponse.data));
            }
        }
        EventManager.setClevertapEvents("Return Reasons Loading Failed", map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery pick needs RESULT_OK and a data URI. A cancelled pick or a failed load leaves
        // the earlier photo and its Base64 text as they were.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();

            String fileString = filePath.toString();
            String[] splitString = fileString.split("/");
            int splitStringSize = splitString.length;
            // The last path segment becomes the file name, so ".../images/media/42" gives "42",
            // sent as "42.jpg".
            mFilename = splitString[splitStringSize - 1];
            Logger.d(TAG, "image file name : " + mFilename);

            try {
                mImproperProductImageBitmap = MediaStore.Images.Media.getBitmap(getActivity()
                        .getContentResolver(), filePath);
                // Only images whose quality-100 JPEG size exceeds 1,000,000 bytes are scaled to
                // fit within 250x350. The preview and the Base64 text both use the same, possibly
                // scaled, bitmap.
                if (getImageSize(mImproperProductImageBitmap) > (1000 * 1000)) {
                    mImproperProductImageBitmap = getScaledBitmap(mImproperProductImageBitmap, 250, 350);
                }
                mImproperProductImage.setImageBitmap(mImproperProductImageBitmap);
                mImageBase64String = getBase64StringImage(mImproperProductImageBitmap);
            } catch (IOException e) {
                Logger.d(TAG, "OnActivityResults : IOException caught : " + e.toString());
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            mFilename = "cameraimage";
            try {
                // Without an output URI the capture screen returns a small bitmap under "data". A
                // null intent or missing extra throws and is only logged.
                mImproperProductImageBitmap = (Bitmap) data.getExtras().get("data");
                if (getImageSize(mImproperProductImageBitmap) > (1000 * 1000)) {
                    mImproperProductImageBitmap = getScaledBitmap(mImproperProductImageBitmap, 250, 350);
                }
                mImproperProductImage.setImageBitmap(mImproperProductImageBitmap);
                mImageBase64String = getBase64StringImage(mImproperProductImageBitmap);
            } catch (Exception e) {
                Logger.d(TAG, "OnActivityResults : Camera Exception caught : " + e.toString());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending delayed scroll from running while the fragment is not in the
        // foreground.
        mIsAppRunning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Allows the delayed scroll again once the fragment is back in the foreground.
        mIsAppRunning = true;
    }
}
