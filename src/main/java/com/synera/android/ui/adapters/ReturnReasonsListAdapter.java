/*
 * Drives the return screen as a RecyclerView with a header note row, one row per returned line
 * item and a footer with return-type radio buttons and a notes field. Binding a row records that
 * item's line-item ID and design ID in lists kept by item index, and the row's spinners write the
 * chosen quantity and reason into per-index lists and into maps keyed by design ID. Images come
 * back from the host activity through onImageSelected and are kept per design ID.
 * onReturnProductClicked checks images and the return type, then createReturnObject fills
 * mMainObject and startReturn posts it with Volley, ending in onReturnSuccess or onReturnFailed.
 * The context must be a ReturnReasonsActivity, because several paths cast it to finish it or to
 * find its views.
 */
package com.synera.android.ui.adapters;

import app.adapters.ConsentAdapter;
import app.adapters.ReportAdapter;
import app.diagnostics.PaymentCallbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.orders.LineItem;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.VolleySingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BankFormActivity;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.activities.ReturnReasonsActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReturnReasonsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Prefix for log lines and crash reports written from this adapter.
     */
    private static final String TAG = ReturnReasonsListAdapter.class.getSimpleName();
    private RecyclerView mReturnReasonRecyclerView;
    /**
     * Number of line-item rows; getItemCount adds header and footer, and every per-item loop runs
     * this many times.
     */
    private int totalItems = 1;
    /**
     * notes is rewritten on each keystroke in the footer; source decides where onReturnSuccess
     * navigates when the refund-to-bank path does not apply.
     */
    private String orderId, source, designerId, notes;
    private SharedPreferencesManager mSharedPreferencesManager;
    private Context context;
    /**
     * Reason labels by spinner position; mReasonsShowImageArray is read at the same position, so
     * both arrays must line up index for index.
     */
    private JSONArray mReasonsArray;
    private JSONArray mReasonsShowImageArray;
    /**
     * One JSON string per item, parsed into a LineItem with Gson at bind time; imageUrlArray is
     * read at the same item index.
     */
    private ArrayList<String> lineItemArray;
    private ArrayList<String> imageUrlArray;
    /**
     * Chosen quantity per item index; the first quantity callback fills it with totalItems ones,
     * and user picks overwrite a slot with the spinner position plus one.
     */
    private ArrayList<Integer> mQuantityInteger = new ArrayList<>();
    private ArrayList<String> strIdArray = new ArrayList<>();      //Used to store line_item ids
    private ArrayList<String> desginIdArray = new ArrayList<>();      //Used to store Design IDs needed to identify each returned product
    private ArrayList<String> mReason = new ArrayList<>();  //Stores the reasons selected from the dropdown
    private ArrayList<String> successMessages = new ArrayList<>();  //Stores the success messages recieved from the calling activity
    private String strChoice = "";  //Used to store the choice of return (coupon, refund or replacement)
    private ProgressDialog mProgressDialog;  //To show progress dialog while filing return
    private TextView madditionalNoteTextView;
    private RadioGroup mChoiceRadioGroup;
    private LineItem mLineItem;
    private ImageChooserListener mImageChooserListener;
    FirebaseCrashlytics crashlytics;
    /**
     * The chained assignment sets firstTime to true and then copies it into firstTimeReasons; each
     * flag is cleared by the first callback of its spinner type, so the default fill runs once for
     * the whole adapter.
     */
    private Boolean firstTime;
    private Boolean firstTimeReasons = firstTime = true;
    private boolean intializedReasons = false;
    private boolean showBank = false;
    /**
     * Next index handed to a spinner that has no tag when it fires; each counter stops at
     * totalItems.
     */
    private int reasonTagCounter = 0;
    private int quantityTagCounter = 0;
    /**
     * Map a design ID to the spinner position last picked by the user, so a recycled row can be
     * put back to that choice when it is bound again; quantity positions are the quantity minus
     * one.
     */
    private HashMap<String, Integer> reasonsHash = new HashMap<>();
    private HashMap<String, Integer> quantityHash = new HashMap<>();

    /**
     * Design ID to a two-entry list of file name then content, in the order that
     * createReturnObject reads them.
     */
    private HashMap<String, ArrayList<String>> imageHash = new HashMap<>();
    /**
     * Design ID to whether its current reason needs an image; onReturnProductClicked counts the
     * true entries.
     */
    private HashMap<String, Boolean> checkForImageHash = new HashMap<>();
    /**
     * Bitmaps kept per design ID so a rebound row can show its earlier image again.
     */
    private HashMap<String, Bitmap> imageBitmapHash = new HashMap<>();
    /**
     * Set when the user picks a reason that needs an image; the row's holder and design ID at that
     * moment.
     */
    private ProductDetailsViewHolder selectedHolder;
    private String selectedImagePosition;
    /**
     * Adapter position to bound holder; the keys match the position passed to showFileChooser,
     * which the host passes back to onImageSelected.
     */
    private HashMap<Integer, ProductDetailsViewHolder> holderHash = new HashMap<>();


    //Return's request API body, which is called as mMainObject
    JSONObject mMainObject = new JSONObject();


    //Called when MainObject is created for the return api body; false when it could not be built
    private boolean createReturnObject() {
        // Takes the top-level reason from the first item; if no reason spinner has fired yet,
        // mReason is empty and get(0) throws, which the catch below logs before giving false.
        String reason = null;
        // The loop reads strIdArray, desginIdArray and mReason at every index below totalItems, so
        // each row must have been bound and a reason callback must have fired; a missing entry
        // throws and the method returns false.
        try {
            JSONObject returnBody;
            JSONObject designerBody;
            JSONObject imageJSONObject;

            // A null or empty note is sent as the fixed text "Default Notes" in both the return
            // and designer bodies.
            String notesJSONPart = "Default Notes";
            if (notes != null && !notes.equalsIgnoreCase("")) {
                notesJSONPart = notes;
            }

            reason = mReason.get(0);
            returnBody = new JSONObject();
            returnBody.put("notes", notesJSONPart);
            returnBody.put("reason", reason);
            returnBody.put("order_id", orderId);

            designerBody = new JSONObject();
            designerBody.put("notes", notesJSONPart);
            designerBody.put("designer_id", designerId);

            JSONArray line_item_ids = new JSONArray();
            JSONArray line_items_attributes = new JSONArray();

            // Builds one attribute object per item index; for example, with two items the
            // line_item_ids array becomes [id0, id1] and line_items_attributes holds two matching
            // objects.
            for (int i = 0; i < totalItems; i++) {
                JSONObject tempJSONObject;
                tempJSONObject = new JSONObject();
                imageJSONObject = new JSONObject();

                // IDs were stored with "%.0f" at bind time, so a stored "1234" parses back to the
                // integer 1234.
                line_item_ids.put(i, Integer.parseInt(strIdArray.get(i)));
                tempJSONObject.put("id", Integer.parseInt(strIdArray.get(i)));
                // Falls back to a quantity of 1 when no quantity spinner has fired (empty list) or
                // the slot is 0; with mQuantityInteger [1, 3], item 1 is sent with return_quantity
                // 3.
                if (mQuantityInteger != null && mQuantityInteger.size() > 0 && mQuantityInteger.get(i) != 0) {
                    tempJSONObject.put("return_quantity", mQuantityInteger.get(i));
                } else {
                    tempJSONObject.put("return_quantity", 1);
                }
                tempJSONObject.put("return_reason", mReason.get(i));
                // An image is attached only when both file name and content are present; a stored
                // name "abc" is sent as "abc.jpg" with type image/jpeg.
                if (imageHash.get(desginIdArray.get(i)) != null) {
                    ArrayList<String> imageItemArrayList = imageHash.get(desginIdArray.get(i));
                    if (imageItemArrayList.get(0) != null && imageItemArrayList.get(1) != null) {
                        String fileFullName = imageItemArrayList.get(0);
                        String content = imageItemArrayList.get(1);
                        imageJSONObject.put("filename", fileFullName + ".jpg");
                        imageJSONObject.put("content_type", "image/jpeg");
                        imageJSONObject.put("content", content);
                        Logger.d("Filename is ", fileFullName);
                        tempJSONObject.put("return_image", imageJSONObject);
                    }
                }
                line_items_attributes.put(i, tempJSONObject);
            }
            designerBody.put("line_item_ids", line_item_ids);
            designerBody.put("return_type", strChoice);

            //Designer order body carrying the details of each returned line item
            JSONObject designerOrderBody = new JSONObject();
            designerOrderBody.put("designer_id", designerId);
            designerOrderBody.put("line_items_attributes", line_items_attributes);
            designerOrderBody.put("return_type", strChoice);


            JSONArray returnDesignerOrdersArray = new JSONArray();
            // All items go under a single designer entry at index 0, using the one designerId
            // given to the constructor.
            returnDesignerOrdersArray.put(0, designerBody);
            returnBody.put("return_designer_orders_attributes", returnDesignerOrdersArray);

            // put replaces the earlier value of each key, so a retry rebuilds the body instead of
            // adding to it.
            mMainObject.put("return", returnBody);
            mMainObject.put("return_designer_order", designerOrderBody);

            Logger.d("MainObject", mMainObject.toString());
            return true;
        } catch (Exception e) {
            Logger.d("Exception caught", e.toString());
            return false;
        }
    }

    /**
     * successMessages must hold entries 0 to 3, because onReturnSuccess picks one of them by
     * return path and by whether any image was stored.
     */
    public ReturnReasonsListAdapter(
            Context returnReasonsActivity,
            int totalItems, ArrayList<String> lineItemsArray, ArrayList<String> imageUrlArray,
            JSONArray reasonsArray, JSONArray reasonsShowImageArray,
            SharedPreferencesManager sharedPreferencesManager,
            String designerId, String orderId, String source,
            ImageChooserListener imageChooserListener, boolean showBank,
            ArrayList<String> successMessages, RecyclerView returnReasonRecyclerView
    ) {
        this.totalItems = totalItems;
        this.lineItemArray = lineItemsArray;
        this.imageUrlArray = imageUrlArray;
        this.context = returnReasonsActivity;
        this.mReasonsArray = reasonsArray;
        this.mReasonsShowImageArray = reasonsShowImageArray;
        this.mSharedPreferencesManager = sharedPreferencesManager;
        this.designerId = designerId;
        this.orderId = orderId;
        this.source = source;
        this.mImageChooserListener = imageChooserListener;
        this.showBank = showBank;
        this.successMessages = successMessages;
        this.mReturnReasonRecyclerView = returnReasonRecyclerView;
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    //Reads the user's choice of return from the radio buttons
    private void getRadioClicked() {
        // If no radio button is checked, the ID matches no case and strChoice keeps its earlier
        // value, starting as the empty string that onReturnProductClicked rejects.
        switch (mChoiceRadioGroup.getCheckedRadioButtonId()) {
            case R.id.refundRadioButton:
                strChoice = "Refund";
                break;
            case R.id.replacementRadioButton:
                strChoice = "Replacement";
                break;
            case R.id.couponRadioButton:
                strChoice = "Coupon";
                break;
        }
    }

    //Initialise and fills the quantity spinner according to the list of quantity
    private void initQuantitySpinner(final ProductDetailsViewHolder detailsHolder, int maxQuantity) {

        // Held in a one-element array so the anonymous listeners can change it; a touch sets it,
        // which tells a user pick apart from the callbacks the spinner fires on its own after
        // setAdapter or setSelection.
        final Boolean[] userTouchedQuantity = {false};
        if (maxQuantity > 0) {
            detailsHolder.mQuantitySpinner.setVisibility(View.VISIBLE);

            List<Integer> quantityArray = new ArrayList<>();
            // k is raised before it is added, so a maximum of 3 gives the choices [1, 2, 3].
            for (int k = 0; k < maxQuantity; ) {
                quantityArray.add(++k);
            }

            ArrayAdapter<Integer> quantityDataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, quantityArray);
            quantityDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            detailsHolder.mQuantitySpinner.setAdapter(quantityDataAdapter);
            detailsHolder.mQuantitySpinner.setPrompt("Quantity");

            detailsHolder.mQuantitySpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    userTouchedQuantity[0] = true;
                    return false;
                }
            });
            detailsHolder.mQuantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                    Logger.d("TAG IS ", detailsHolder.mQuantitySpinner.getTag() + "");

                    // The first quantity callback fills every item slot with 1, so set by index
                    // below works even for rows not yet bound.
                    if (firstTime && mQuantityInteger != null) {
                        firstTime = false;
                        for (int i = 0; i < totalItems; i++) {
                            mQuantityInteger.add(i, 1);
                        }
                    }

                    // Rows are tagged with their item index when bound; a spinner left untagged
                    // gets the next counter value, which stops at totalItems so no index runs past
                    // mQuantityInteger.
                    if (detailsHolder.mQuantitySpinner.getTag() == null && quantityTagCounter < totalItems) {
                        detailsHolder.mQuantitySpinner.setTag(quantityTagCounter);
                        quantityTagCounter++;
                    }

                    // For a user pick, position 2 (shown as 3) stores 2 in quantityHash and 3 in
                    // mQuantityInteger at the row's item index, then clears the touch flag.
                    if (detailsHolder.mQuantitySpinner.getTag() != null && userTouchedQuantity[0]) {
                        userTouchedQuantity[0] = false;
                        quantityHash.put(detailsHolder.selectedDesignId, position);
                        mQuantityInteger.set((Integer) detailsHolder.mQuantitySpinner.getTag(), position + 1);
                    } else if (!userTouchedQuantity[0] &&
                            detailsHolder.mQuantitySpinner.getTag() != null &&
                            quantityHash != null && quantityHash.get(detailsHolder.selectedDesignId) != null
                    ) {
                        // A callback not caused by a touch puts back the position saved for this
                        // design ID, so a recycled row shows its own earlier quantity.
                        detailsHolder.mQuantitySpinner.setSelection(quantityHash.get(detailsHolder.selectedDesignId));
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });

        } else {
            // With no positive maximum the spinner stays hidden, as set in the holder constructor,
            // and createReturnObject sends quantity 1 for this item.
            detailsHolder.mreturnQuantityTextView.setText("Quantity: 1");
        }

    }

    /**
     * For 3 items this returns 5: position 0 is the header, 1 to 3 are items and 4 is the footer,
     * since HEADER plus FOOTER is 0 plus 2.
     */
    @Override
    public int getItemCount() {
        //Header and Footer taken as part of item count
        return totalItems + (VIEW_TYPES.HEADER + VIEW_TYPES.FOOTER);
    }

    @Override
    public int getItemViewType(int position) {
        // A list item's index in the data arrays is its adapter position minus one.
        int type;
        if (position == 0) {
            type = VIEW_TYPES.HEADER;
        } else if (position == (getItemCount() - 1)) {
            type = VIEW_TYPES.FOOTER;
        } else {
            type = VIEW_TYPES.NORMAL;
        }
        return type;
    }

    /**
     * Only product rows are filled here; header and footer views are set up once in their holder
     * constructors.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductDetailsViewHolder) {
            final ProductDetailsViewHolder detailsHolder = (ProductDetailsViewHolder) holder;
            Gson gson = new Gson();
            mLineItem = gson.fromJson(lineItemArray.get(position - 1), LineItem.class);

            String strCurrencySymbolItem;

            try {
                // Reads the hex code as a number and turns it into a character; for example "24"
                // gives 36, which is "$". A missing or malformed code goes to the catch, which
                // uses the line item's string symbol or its currency symbol instead.
                int code = (char) Integer.parseInt(mLineItem.getHexSymbol(), 16);
                char[] chars = Character.toChars(code);
                strCurrencySymbolItem = String.valueOf(chars);
            } catch (Exception e) {
                CrashReportManager.logException(1,TAG,"Currency Symbol Encode",e);
                CrashLogAndResponseHelpers.appendExceptionAndLog(e, ReportAdapter.builderOf(TAG, " Currency issue\n"), crashlytics);
                String strIISymbol = mLineItem.getStrCurrencySymbol();
                if (strIISymbol == null || TextUtils.isEmpty(strIISymbol)) {
                    strIISymbol = mLineItem.getCurrencySymbol();
                }
                strCurrencySymbolItem = strIISymbol;
            }
            final String strTitle;
            if (mLineItem.getTitle() != null) {
                strTitle = mLineItem.getTitle();
            } else {
                strTitle = "";
            }
            final String strTotal = String.valueOf(mLineItem.getTotal());
            if (!strTitle.equalsIgnoreCase("")) {
                detailsHolder.titleTextView.setText(strTitle);
            } else {
                detailsHolder.titleTextView.setVisibility(View.GONE);
            }
            if (!strTotal.equalsIgnoreCase("")) {
                detailsHolder.totalTextView.setText("Amount: " + strCurrencySymbolItem + " " + strTotal);
            } else {
                detailsHolder.totalTextView.setVisibility(View.GONE);
            }

            String strQuantity = String.valueOf(mLineItem.getQuantity());
            if (!strQuantity.equalsIgnoreCase("")) {
                // The tag is set before initQuantitySpinner, so the listener's counter branch does
                // not re-tag rows that came through binding.
                detailsHolder.mQuantitySpinner.setTag(position - 1);
                initQuantitySpinner(detailsHolder, Integer.parseInt(strQuantity.trim()));
            } else {
                detailsHolder.mQuantityRelativeLayout.setVisibility(View.GONE);
            }
            // A line item without a design ID leaves selectedDesignId and its desginIdArray slot
            // unset; the maps keyed by design ID then have nothing to find for this row.
            if (mLineItem.getDesignId() != null) {
                detailsHolder.selectedDesignId = String.valueOf(mLineItem.getDesignId());
                // desginIdArray holds each item's design ID at its item index; createReturnObject()
                // and the image check read it by item index.
                setAtIndex(desginIdArray, position - 1, String.valueOf(mLineItem.getDesignId()));
            }

            // "%.0f" prints the value with no fractional digits, so 1234.0 is stored as "1234"; if
            // formatting fails, the error is logged and this item's ID slot is left unset.
            BigDecimal bigDecimal = BigDecimal.valueOf(mLineItem.getLineItemId());

            try {
                String myString = String.format("%.0f", bigDecimal);
                setAtIndex(strIdArray, position - 1, myString);
            } catch (Exception e) {
                e.printStackTrace();
                CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder().append(TAG).append(" Error creating Line Item ID\n").append(bigDecimal)
                        .append("\n"), crashlytics);
            }

            // A new adapter is set on every bind, which resets the visible choice; the listener
            // then puts back the saved reason from reasonsHash.
            detailsHolder.mOrderCancelReasonSpinner.setTag(position - 1);
            detailsHolder.mOrderCancelReasonSpinner.setAdapter(new ReturnReasonsAdapter(context, mReasonsArray));

            setSpinnerItemSelectedListener(detailsHolder, position);

            // Keyed by adapter position, not item index, to match what the upload button sends to
            // the host.
            holderHash.put(position, detailsHolder);

            //Load product image to ImageView
            String productImageUrl = imageUrlArray.get(position - 1);
            productImageUrl = Utils.addHttpSchemeIfMissing(productImageUrl);
            Uri productImageUri = Uri.parse(productImageUrl);
            detailsHolder.productImage.setCallingClass(TAG);
            detailsHolder.productImage.setImageURI(productImageUri);

            detailsHolder.productImage.setConstantHeight(true);
        }
    }

    /**
     * Pads with nulls so rows can be bound out of order; an empty list with index 2 becomes [null,
     * null, value].
     */
    private void setAtIndex(ArrayList<String> list, int index, String value) {
        while (list.size() <= index) {
            list.add(null);
        }
        list.set(index, value);
    }

    /**
     * Attaches the reason listener to a freshly bound row; positionOriginal is the adapter
     * position and is used only in log output.
     */
    private void setSpinnerItemSelectedListener(final ProductDetailsViewHolder detailsHolder, final int positionOriginal) {


        detailsHolder.mOrderCancelReasonSpinner.getTag();
        Logger.d("TAG IS ", detailsHolder.mOrderCancelReasonSpinner.getTag() + "");

        // Same touch flag as for quantity: only a touch followed by a selection counts as the
        // user's choice.
        final Boolean[] userTouchedReasons = {false};

        detailsHolder.mOrderCancelReasonSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                userTouchedReasons[0] = true;
                return false;
            }
        });

        detailsHolder.mOrderCancelReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    Logger.d("TAG IS ", detailsHolder.mOrderCancelReasonSpinner.getTag() + "");
                    Logger.d("Position selected is ", i + "Item Position is" + positionOriginal);

                    // The first reason callback fills every item slot with "Default Reason", so
                    // createReturnObject has a value for items whose reason was never picked.
                    if (firstTimeReasons && mReason != null) {
                        firstTimeReasons = false;
                        for (int j = 0; j < totalItems; j++) {
                            mReason.add(j, "Default Reason");
                        }
                    }

                    // As with quantity, each reason spinner is tagged with its item index when
                    // bound (an untagged one gets the next counter value, capped at totalItems);
                    // this index decides which slot of mReason it writes.
                    if (detailsHolder.mOrderCancelReasonSpinner.getTag() == null && reasonTagCounter < totalItems) {
                        detailsHolder.mOrderCancelReasonSpinner.setTag(reasonTagCounter);
                        reasonTagCounter++;
                    }

                    Logger.d("Printtag", detailsHolder.mOrderCancelReasonSpinner.getTag() + "");
                    // A touch on the "Select a Reason" entry is not stored; that case ends in the
                    // last branch, which hides the image area.
                    if (((mReasonsArray != null &&
                            !mReasonsArray.getString(i).equalsIgnoreCase("Select a Reason")) &&
                            detailsHolder.mOrderCancelReasonSpinner.getTag() != null) && userTouchedReasons[0]) {
                        userTouchedReasons[0] = false;

                        // The row's item index picks the mReason slot; the spinner position goes
                        // into reasonsHash for later restoring.
                        mReason.set((Integer) detailsHolder.mOrderCancelReasonSpinner.getTag(), mReasonsArray.getString(i));

                        Logger.d("For ID Saving", detailsHolder.selectedDesignId+"The position is "+i);
                        reasonsHash.put(detailsHolder.selectedDesignId,i);

                        // The flag at the same spinner position decides whether this reason needs
                        // a product image.
                        boolean showImageCapture = mReasonsShowImageArray.getBoolean(i);

                        if (showImageCapture) {
//                          [Cases of Show Image ->Only capture Images]
                            detailsHolder.mimproperProductImageLayout.setVisibility(View.VISIBLE);

                            // The capture button asks the host activity to open the camera for
                            // this row's holder.
                            detailsHolder.mimproperProductImageCaptureRippleView
                                    .setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                                        @Override
                                        public void onComplete(RippleView rippleView) {
                                            mImageChooserListener.openCamera(detailsHolder);
                                        }
                                    });

                                // Marking the design ID true makes onReturnProductClicked require
                                // an image for it before submitting.
                                selectedHolder = detailsHolder;
                                selectedImagePosition = detailsHolder.selectedDesignId;
                                checkForImageHash.put(selectedImagePosition, true);


                        } else {
//                          [Cases of Not Show Image ->No Image Capture required]
                            detailsHolder.mimproperProductImageLayout.setVisibility(View.GONE);

                                // Acts on this row's design ID,
                                // detailsHolder.selectedDesignId.
                                if (imageHash.get(detailsHolder.selectedDesignId) != null) {
                                    // Dropping the stored image means onReturnProductClicked no
                                    // longer counts it and createReturnObject no longer sends it.
                                    imageHash.remove(detailsHolder.selectedDesignId);
                                }
                                checkForImageHash.put(detailsHolder.selectedDesignId, false);

                        }

                    } else if (!userTouchedReasons[0] &&
                            detailsHolder.mOrderCancelReasonSpinner.getTag() != null
                            ) {

                        // Without a saved reason for this design ID, the image area stays hidden.
                        if(reasonsHash.get(detailsHolder.selectedDesignId)!=null){
                            int oldReasonPosition = reasonsHash.get(detailsHolder.selectedDesignId);
                        Logger.d("For ID ", detailsHolder.selectedDesignId+"The position is "+oldReasonPosition);
                        detailsHolder.mOrderCancelReasonSpinner.setSelection(oldReasonPosition);
                        if(checkForImageHash!=null
                                && checkForImageHash.get(detailsHolder.selectedDesignId)!=null &&
                                checkForImageHash.get(detailsHolder.selectedDesignId))
                        {
                            detailsHolder.mimproperProductImageLayout.setVisibility(View.VISIBLE);
                            if(imageBitmapHash!=null &&
                                    imageBitmapHash.get(detailsHolder.selectedDesignId)!=null) {
                                Bitmap bitmapImage = imageBitmapHash.get(detailsHolder.selectedDesignId);
                                detailsHolder.mImproperProductImage.setImageBitmap(bitmapImage);
                            } else {
                                // With no stored bitmap, an 80 by 100 bitmap filled with the
                                // placeholder colour stands in for the image.
                                Bitmap bm = Bitmap.createBitmap(80,100, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bm);
                                canvas.drawColor(context.getResources().getColor(R.color.placeholder_background));
                                detailsHolder.mImproperProductImage.setImageBitmap(bm);
                            }

                        } else {
                            detailsHolder.mimproperProductImageLayout.setVisibility(View.GONE);
                        }

                        } else {
                            detailsHolder.mimproperProductImageLayout.setVisibility(View.GONE);
                        }

                    } else {
                        detailsHolder.mimproperProductImageLayout.setVisibility(View.GONE);
                    }

                    Logger.d("Printtag", detailsHolder.mOrderCancelReasonSpinner.getTag() + "");

                } catch (Exception e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // The literal cases match VIEW_TYPES: 1 is an item row, 0 the header and 2 the footer; any
        // other type gets an item row.
        switch (viewType) {
            case 1: //NORMAL
                view = ConsentAdapter.inflateView(parent, R.layout.list_item_return_reason_order, parent, false);
                holder = new ReturnReasonsListAdapter.ProductDetailsViewHolder(view);
                break;
            case 0: //HEADER
                view = ConsentAdapter.inflateView(parent, R.layout.list_item_return_orders_header, parent, false);
                holder = new ReturnReasonsListAdapter.NoteViewHolder(view);
                break;
            case 2: //FOOTER
                view = ConsentAdapter.inflateView(parent, R.layout.list_item_return_reasons_list_footer, parent, false);
                holder = new ReturnReasonsListAdapter.ReasonViewHolder(view);
                break;
            default:
                view = ConsentAdapter.inflateView(parent, R.layout.list_item_return_reason_order, parent, false);
                holder = new ReturnReasonsListAdapter.ProductDetailsViewHolder(view);

        }

        return holder;
    }

    //Interface used to communicate with parent activity
    public interface ImageChooserListener {
        /**
         * Receives the adapter position of the row whose upload button was pressed; the host must
         * pass that same value back as onImageSelected's position.
         */
        void showFileChooser(Integer position);

        void openCamera(ProductDetailsViewHolder productDetailsViewHolder);
    }

    /**
     * The position must be a key in holderHash; the image is stored by the holder's design ID, so
     * it stays with the product when the row is recycled.
     */
    public void onImageSelected(Bitmap bitmap, String fileName, String content, Integer poistion) {

        ArrayList<String> itemArray = new ArrayList<>();
        itemArray.add(fileName);
        itemArray.add(content);

        ProductDetailsViewHolder holder = holderHash.get(poistion);
        holder.mImproperProductImage.setImageBitmap(bitmap);
        imageBitmapHash.put(holder.selectedDesignId, bitmap);
        imageHash.put(holder.selectedDesignId, itemArray);

    }

    /**
     * These values also sum in getItemCount, where HEADER plus FOOTER counts the two extra rows.
     */
    public static class VIEW_TYPES {
        static int NORMAL = 1;
        static int HEADER = 0;
        static int FOOTER = 2;

        private VIEW_TYPES() {
        }
    }

    /**
     * The footer constructor writes the adapter's mChoiceRadioGroup and madditionalNoteTextView,
     * so getRadioClicked can read the radio group only once the footer row has been created.
     */
    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        public ReasonViewHolder(View itemView) {
            super(itemView);
            mChoiceRadioGroup = (RadioGroup) itemView.findViewById(R.id.choiceRadioGroup);
            madditionalNoteTextView = (TextView) itemView.findViewById(R.id.additionalNoteTextView);
            madditionalNoteTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    notes = madditionalNoteTextView.getText().toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * The header row shows only a fixed string resource and needs no binding.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {

        TextView mNoteTextView;

        public NoteViewHolder(View itemView) {
            super(itemView);
            mNoteTextView = (TextView) itemView.findViewById(R.id.noteTextView);
            mNoteTextView.setText(R.string.customer_return);
        }
    }

    /**
     * The quantity spinner and the image area start hidden; initQuantitySpinner and the reason
     * listener show them when needed.
     */
    public class ProductDetailsViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        private TextView titleTextView, totalTextView;
        private TextView mreturnQuantityTextView;
        private WrapContentDraweeView productImage;
        Spinner mQuantitySpinner, mOrderCancelReasonSpinner;
        RelativeLayout mQuantityRelativeLayout, mreturnReasonLayout, mimproperProductImageLayout;
        private RippleView mImproperProductImageUploadRippleView, mimproperProductImageCaptureRippleView;
        private WrapContentDraweeView mImproperProductImage;
        private String selectedDesignId;


        public ProductDetailsViewHolder(View v) {
            super(v);
            titleTextView = (TextView) v.findViewById(R.id.txtTitle);
            totalTextView = (TextView) v.findViewById(R.id.txtTotal);
            productImage = (WrapContentDraweeView) v.findViewById(R.id.imgProduct);
            mQuantityRelativeLayout = (RelativeLayout) v.findViewById(R.id.returnQuantityLayout);
            mQuantitySpinner = (Spinner) v.findViewById(R.id.returnQuantitySpinner);
            mQuantitySpinner.setVisibility(View.GONE);
            mreturnQuantityTextView = (TextView) v.findViewById(R.id.returnQuantityTextView);
            mreturnReasonLayout = (RelativeLayout) v.findViewById(R.id.returnReasonLayout);
            mOrderCancelReasonSpinner = (Spinner) v.findViewById(R.id.orderCancelReasonSpinner);
            mOrderCancelReasonSpinner.setPrompt("Reason");
            mimproperProductImageLayout = (RelativeLayout) v.findViewById(R.id.improperProductImageLayout);
            mimproperProductImageLayout.setVisibility(View.GONE);
            mImproperProductImageUploadRippleView = (RippleView) v.findViewById(R.id.improperProductImageUploadRippleView);
            mimproperProductImageCaptureRippleView = (RippleView) v.findViewById(R.id.improperProductImageCaptureRippleView);
            mImproperProductImage = (WrapContentDraweeView) v.findViewById(R.id.improperProductImageView);
            mImproperProductImageUploadRippleView.setOnRippleCompleteListener(this);
        }

        /**
         * The holder itself listens to the upload button and passes its current adapter position,
         * which is the key onImageSelected uses.
         */
        @Override
        public void onComplete(RippleView rippleView) {
                mImageChooserListener.showFileChooser(this.getAdapterPosition());

        }
    }

    //Volley request constructed to call return API
    private void startReturn(String returnURLString) {
        // The progress dialog cannot be cancelled by the user and is dismissed in both the success
        // and the error callback.
        mProgressDialog = ProgressDialog.show(context, "Please wait...", "Creating return request", true, false);
        RequestQueue mRequestQueue = VolleySingleton.getInstance().getRequestQueue();

        // mMainObject, filled by createReturnObject just before this call, is posted as the JSON
        // body.
        JsonObjectRequest returnRequestObject = new JsonObjectRequest(Request.Method.POST, returnURLString, mMainObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d("Volley", "Response: " + response.toString());
                if (mProgressDialog != null) mProgressDialog.dismiss();
                onReturnSuccess(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog != null) mProgressDialog.dismiss();
                onReturnFailed(error);
            }
        }) {
            // Headers are rebuilt for each request: Device-ID, a Token chosen by the staging flag,
            // then session headers from the stored login response.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<>();
                header.put("Device-ID", NetworkUtil.getDeviceId(context));
                SharedPreferencesManager preferencesManager = new SharedPreferencesManager(context);
                if (preferencesManager.getStagingApkTest())
                    header.put("Token", context.getString(R.string.staging_token));
                else
                    header.put("Token", context.getString(R.string.token));

                // Each session value is the first element of an array under "mHeaders"; if the
                // stored login response is missing or malformed, the catch logs it and only
                // Device-ID and Token are sent.
                try {
                    JSONObject loginObject = new JSONObject(preferencesManager.getLoginResponse());
                    JSONObject headerObject = loginObject.getJSONObject("mHeaders");
                    header.put("access-token", headerObject.getJSONArray("access-token").get(0).toString());
                    header.put("client", headerObject.getJSONArray("client").get(0).toString());
                    header.put("token-type", headerObject.getJSONArray("token-type").get(0).toString());
                    header.put("uid", headerObject.getJSONArray("uid").get(0).toString());
                    header.put("app_source", NetworkUtil.getSource());
                    header.put("app_version", NetworkUtil.getAppVersion());
                    header.put("Sub-App", EventManager.SUB_APP);
                } catch (Exception e) {
                    crashlytics.log(TAG + " \n" + e.toString());
                }

                //Only header names are logged, values hold credentials
                Logger.d("Volley", header.keySet() + "");
                return header;
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };

        // A 30-second timeout with zero retries sends the POST once; a timeout has no network
        // response and so shows the connection message in onReturnFailed.
        returnRequestObject.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(returnRequestObject);
    }

    //Called when the return request fails
    private void onReturnFailed(VolleyError error) {
        // Stays 0 when there is no network response, such as no connection or a timeout.
        int statusCode = 0;
        if (error != null && error.networkResponse != null) {
            try {
                if (error.networkResponse != null) {
                    statusCode = error.networkResponse.statusCode;
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashReportManager.logException(0,TAG,"Status code null from Volley",e);
                CrashLogAndResponseHelpers.appendExceptionAndLog(e, ReportAdapter.builderOf(TAG, " Status code null from volley\n"), crashlytics);
            }
        }
        if (context != null) {
            // A 401 clears the stack back to the home screen with target "home" and closes this
            // activity.
            if (statusCode == 401) {
                Toast.makeText(context, "You have been logged out", Toast.LENGTH_LONG).show();
                Bundle mBundle = new Bundle();
                Intent activityIntent = new Intent(context, TabbedHomeActivity.class);
                mBundle.putString("target", "home");
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityIntent.putExtras(mBundle);
                context.startActivity(activityIntent);
                ((ReturnReasonsActivity) context).finish();
            } else {
                String messageString;
                // 0 maps to the connection message, 500 to the server error, 422 to the
                // check-details text, and any other code to a general error.
                if (statusCode == 0) {
                    messageString = context.getResources().getString(R.string.check_connection);
                } else if (statusCode == 500) {
                    messageString = context.getResources().getString(R.string.internal_server_error);
                } else if (statusCode == 422) {
                    messageString = context.getResources().getString(R.string.check_details);
                } else {
                    messageString = context.getResources().getString(R.string.some_error_occured);
                }
                showSnackbar(messageString);
            }

        }
    }

    /**
     * The snackbar stays until dismissed, and its Retry action runs the whole submit path again,
     * including the checks and rebuilding the body.
     */
    private void showSnackbar(String messageString) {
        final Snackbar snackbar = Snackbar.make(((ReturnReasonsActivity) context).findViewById(android.R.id.content),
                messageString, Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReturnProductClicked();
            }
        });

        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.light_white));
        snackbar.getView().setPadding(0, 10, 0, 10);
        snackbar.show();
    }

    public void onReturnProductClicked() {
        try {
            // Counts design IDs whose reason needs an image and compares that with the number of
            // stored images; with two such rows and one image, 2 differs from 1 and the user is
            // asked for the image.
            if (checkForImageHash != null && checkForImageHash.containsValue(true)) {
                int count = 0;
                if (imageHash != null) {
                    for (Boolean needsImage : checkForImageHash.values()) {
                        // Counts the design IDs marked as needing an image.
                        if (Boolean.TRUE.equals(needsImage)) {
                            count++;
                        }
                    }
                    if(count!=imageHash.size()) {
                        Utils.showSnackBar("Please input image for your product", ((ReturnReasonsActivity) context), Snackbar.LENGTH_SHORT);
                        return;
                    }
                } else {
                    Utils.showSnackBar("Please input image for your product", ((ReturnReasonsActivity) context), Snackbar.LENGTH_SHORT);
                    return;
                }
            }
            // The return type is read from the footer radio group only at submit time.
            getRadioClicked();

            if (strChoice.equalsIgnoreCase("")) {
                Utils.showSnackBar("Please select your preferred return method", ((ReturnReasonsActivity) context), Snackbar.LENGTH_SHORT);
            } else {

                // A body that cannot be built, for example because a row was never bound, stops
                // here with the check-details message.
                if (!createReturnObject()) {
                    Utils.showSnackBar(context.getString(R.string.check_details), ((ReturnReasonsActivity) context), Snackbar.LENGTH_SHORT);
                    return;
                }

                String returnUrlString = "https://api.shop.example/api/v1/user/returns";
                // The staging flag switches the request to the staging host.
                if (mSharedPreferencesManager.getStagingApkTest()) {
                    returnUrlString = "https://beta-mobile.shop.example/api/v1/user/returns";
                }


                startReturn(returnUrlString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.appendAndLog(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
    }


    /**
     * A response is taken as a created return only when it has an "id"; the next screen and the
     * message both depend on the return type, showBank and source.
     */
    private void onReturnSuccess(JSONObject response) {

        Intent intent;
        try {
            if (response.has("id")) {
                Bundle bundle = new Bundle();
                Logger.d("SOURCE", source);
                String tncString = "";
                // A refund with showBank opens BankFormActivity with the new return ID; message 3
                // is used when any image was stored, otherwise message 2.
                if (strChoice != null && strChoice.equalsIgnoreCase("Refund") && showBank) {
                    bundle.putString("returnId", String.valueOf(response.get("id")));
                    bundle.putString("source", "returns");
                    intent = new Intent(context, BankFormActivity.class);
                    if (imageHash != null && imageHash.size() > 0) {
                        tncString = successMessages.get(3);
                    } else {
                        tncString = successMessages.get(2);
                    }
                } else if (source.equalsIgnoreCase("orders")) {
                    intent = new Intent(context, OrdersActivity.class);
                    bundle.putString("target", "pending_returns");
                    if (imageHash != null && imageHash.size() > 0) {
                        tncString = successMessages.get(1);
                    } else {
                        tncString = successMessages.get(0);
                    }

                } else {
                    intent = new Intent(context, TabbedHomeActivity.class);
                    bundle.putString("target", "notifications");
                }

                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                // Get the layout inflater
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.dialog_tnc, null);

                // Inflate and set the layout for the dialog
                // Pass null as the parent view because its going in the dialog layout
                alert.setView(dialogView);
                TextView titleTextView = (TextView) dialogView.findViewById(R.id.titleTextView);
                titleTextView.setText("Return Success");

                TextView tncTextView = (TextView) dialogView.findViewById(R.id.tnCTextView);
                tncTextView.setText(tncString);

                final AlertDialog alertDialog = alert.create();
                final Intent orderDetailIntent = intent;
                // Back in the dialog always opens OrdersActivity, whatever target was chosen, and
                // does not finish this activity.
                alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            Intent i = new Intent(context, OrdersActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(i);
                            return true;
                        }
                        return false;
                    }
                });


                Button okButton;
                okButton = (Button) dialogView.findViewById(R.id.okButton);

                okButton.setText("Got It!");
                // OK dismisses the dialog, opens the chosen screen with its bundle and closes the
                // return screen.
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        alertDialog.dismiss();
                        orderDetailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        orderDetailIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        orderDetailIntent.putExtras(bundle);
                        context.startActivity(orderDetailIntent);
                        ((ReturnReasonsActivity) context).finish();
                    }
                });


                alertDialog.show();
                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(true);
            } else {
                Toast.makeText(context, "There seems to be an issue. Please try again later.", Toast.LENGTH_SHORT).show();
                intent = new Intent(context, TabbedHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                ((ReturnReasonsActivity) context).finish();
            }
        } catch (Exception e) {
            // Any failure while handling the response, such as a missing success message, is only
            // logged, so no dialog appears.
            Logger.d(TAG, e.toString());
        }
    }

}
