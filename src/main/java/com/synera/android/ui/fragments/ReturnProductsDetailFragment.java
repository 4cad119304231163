/*
 * Shows one returnable order line item as a page of a multi-step return flow and lets the user
 * pick a return quantity and a reason, write a comment and, when the reason needs one, attach a
 * photo from the gallery or camera. The host ReturnProductsDetailActivity supplies the item by
 * position, the reason list, which reasons need an image and the page counters. This fragment
 * writes the user's choices back onto the item and hands it to the activity before moving on.
 * Arguments are read in onCreate and views are wired in onViewCreated. Picked or captured photos
 * arrive through onActivityResult, where large ones are downscaled and kept as a Base64 JPEG
 * string until the Next button validates and saves them.
 */
package com.synera.android.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.models.orders.LineItem;
import com.synera.android.models.orders.ReturnImage;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ReturnProductsDetailActivity;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ReturnProductsDetailFragment extends Fragment {
	/**
	 * Static, so every instance of this fragment shares one reference; onCreate, initViews and the
	 * Next handler each overwrite it, and whichever wrote last is what the other methods read.
	 */
	public static LineItem mSelectedReturnableProduct;
	private static final int IMAGE_REQUEST = 1001;
	private static final int CAMERA_REQUEST = 1002;
	private static final int STORAGE_PERMISSION_REQUEST = 1003;
	private static final int CAMERA_PERMISSION_REQUEST = 1004;
	private static final String TAG = ReturnProductsDetailFragment.class.getSimpleName();
	private static SharedPreferencesManager mSharedPreferencesManager;
	/**
	 * Upper bounds in pixels for scaled images; onCreate replaces the 1000 defaults with the size
	 * stored in shared preferences, and being static the bound applies to all instances.
	 */
	private static int maxHeight = 1000, maxWidth = 1000;
	private RippleView mNextRippleView, mPrevRippleView, mUploadRippleView, mCaptureRippleView;
	private Spinner mReturnReasonSpinner, mReturnQuantitySpinner;
	private WrapContentDraweeView mProductImage, mImproperProductImage;
	private RelativeLayout mImproperProductImageLayout, mReturnQuantityLayout;
	private EditText mReturnCommentEditText;
	private ScrollView mReturnProductDetailScrollView;
	/**
	 * Holds the latest gallery or camera bitmap after any downscaling; only its Base64 form in
	 * mImageBase64String is saved onto the item.
	 */
	private Bitmap mImproperProductImageBitmap;
	private TextView mTitleTextView, mDesignerTextView, mSubtotalTextView, mQuantityTextView, mAddonsTextView, mTotalTextView;
	private LinearLayout mVariantsLinearLayout, mLineItemAddons;
	private Context mContext;
	private ArrayList<String> mReturnReasons;
	/**
	 * mReturnQuantity starts at 1, which stays in effect when the item's quantity is 1 and the
	 * quantity spinner is hidden; mPosition is the item's index in the activity's list, read from
	 * the arguments.
	 */
	private int mReturnQuantity = 1, mPosition;
	/**
	 * A blank mFilename or mImageBase64String means no image is attached, both in valid() and in
	 * the Next handler; mErrorToastMessage carries the message of the last failed validation.
	 */
	private String mReturnReason = "", mFilename = "", mImageBase64String = "", mErrorToastMessage = "";
	private String[] mRefundTypes;
	private View mView;
	private boolean showBank;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_return_products_detail, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Kept so the init methods can look up child views after this callback returns.
		mView = view;

		initViews();
	}

	/**
	 * Order matters: the item is fetched first because the product, image and quantity steps read
	 * it, and the scroll view and image layout must exist before the reason spinner's listener
	 * scrolls or toggles them.
	 */
	private void initViews() {
		// Replaces the item parsed from the arguments with the activity's current copy at this
		// position, so choices saved earlier for that position are what the page starts from.
		mSelectedReturnableProduct = ((ReturnProductsDetailActivity) getActivity()).getSelectedReturnableProduct(mPosition);

		initScrollView();
		initProductDetails();
		initImproperProductImage();
		initReturnQuantitySpinner();
		initReturnReasonSpinner();
		initCommentEditText();
		initPrevButton();
		initNextButton();
	}

	private void initScrollView() {
		mReturnProductDetailScrollView = (ScrollView) mView.findViewById(R.id.returnReasonsScrollView);
		mReturnProductDetailScrollView.setSmoothScrollingEnabled(true);
		// Each page starts scrolled to the top.
		mReturnProductDetailScrollView.fullScroll(ScrollView.FOCUS_UP);
	}

	private void initProductDetails() {
		String imageURL = Utils.addHttpSchemeIfMissing(mSelectedReturnableProduct.getSizes().getSmallM());
		Uri uri = Uri.parse(imageURL);
		mProductImage = (WrapContentDraweeView) mView.findViewById(R.id.imgProduct);
		mProductImage.setCallingClass("RETURNS");
		mProductImage.setImageURI(uri);

		// The currency symbol is resolved once from the item's three currency fields and reused
		// for both the price and the total lines.
		String currencySymbol = Utils.getCurrencySymbol(mSelectedReturnableProduct.getHexSymbol(),
				mSelectedReturnableProduct.getStrCurrencySymbol(), mSelectedReturnableProduct.getCurrencySymbol());

		mTitleTextView = (TextView) mView.findViewById(R.id.txtTitle);
		mTitleTextView.setText("Title: " + mSelectedReturnableProduct.getTitle());

		mDesignerTextView = (TextView) mView.findViewById(R.id.txtDesigner);
		mDesignerTextView.setText("Designer: " + mSelectedReturnableProduct.getDesignerName());

		// Variants and add-ons are always hidden on this page.
		mVariantsLinearLayout = (LinearLayout) mView.findViewById(R.id.variantsLL);
		mVariantsLinearLayout.setVisibility(View.GONE);

		mSubtotalTextView = (TextView) mView.findViewById(R.id.currentPriceTextView);
		mSubtotalTextView.setText("Price: " + currencySymbol + mSelectedReturnableProduct.getPrice());

		mQuantityTextView = (TextView) mView.findViewById(R.id.txtQuantity);
		mQuantityTextView.setText("Quantity: " + mSelectedReturnableProduct.getQuantity());

		mAddonsTextView = (TextView) mView.findViewById(R.id.txtAddons);
		mAddonsTextView.setVisibility(View.GONE);

		mLineItemAddons = (LinearLayout) mView.findViewById(R.id.lineItemAddonsLL);
		mLineItemAddons.setVisibility(View.GONE);

		mTotalTextView = (TextView) mView.findViewById(R.id.txtTotal);
		mTotalTextView.setText("Total: " + currencySymbol + mSelectedReturnableProduct.getTotal());
	}

	private void initImproperProductImage() {
		mImproperProductImageLayout = (RelativeLayout) mView.findViewById(R.id.improperProductImageLayout);
		mImproperProductImage = (WrapContentDraweeView) mView.findViewById(R.id.improperProductImageView);

		// When the item already carries a saved return image, its content and filename are
		// restored and decoded for preview, so revisiting the page keeps the earlier upload and
		// valid() accepts it without a new pick.
		ReturnImage returnImage;
		if( (mSelectedReturnableProduct.getReturnImage() != null) &&
				(mSelectedReturnableProduct.getReturnImage().getContent() != null) ){
			returnImage = mSelectedReturnableProduct.getReturnImage();
			mImageBase64String = returnImage.getContent();
			mFilename = returnImage.getFilename();
			// NO_WRAP matches the flag used in getBase64StringImage, so content encoded there
			// decodes here.
			byte[] decodedString = Base64.decode(mImageBase64String, Base64.NO_WRAP);
			Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString,0,decodedString.length);
			mImproperProductImage.setImageBitmap(bitmap);
		}else{
			// With an empty Base64 string, the image check in valid() fails until a photo is
			// picked.
			mImageBase64String = "";
		}

		mUploadRippleView = (RippleView) mView.findViewById(R.id.improperProductImageUploadRippleView);
		mUploadRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rippleView) {

				// Runtime permissions exist from API 23; below that they are granted at install,
				// so the chooser opens directly. After a request, onRequestPermissionsResult opens
				// the chooser if the user grants it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED) {
						requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
					} else {
						showFileChooser();
					}
				} else {
					showFileChooser();
				}
			}
		});

		mCaptureRippleView = (RippleView) mView.findViewById(R.id.improperProductImageCaptureRippleView);
		mCaptureRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rippleView) {
				// Same flow for the camera: on API 23 and up, CAMERA is requested if missing,
				// otherwise capture starts; onRequestPermissionsResult continues once the user
				// answers.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
							!= PackageManager.PERMISSION_GRANTED) {
						requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
					} else {
						openCamera();
					}
				} else {
					openCamera();
				}
			}
		});

		// The attach-image section starts hidden; only the reason spinner shows it, for reasons
		// the activity marks as needing an image.
		mImproperProductImageLayout.setVisibility(View.GONE);
	}


	/**
	 * ACTION_GET_CONTENT with an image MIME filter lets any app serving images answer; the chosen
	 * content Uri comes back to onActivityResult under IMAGE_REQUEST.
	 */
	private void showFileChooser() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Picture"), IMAGE_REQUEST);
	}

	/**
	 * Without an output Uri, the camera app returns a small bitmap in the "data" extra, which
	 * onActivityResult reads for CAMERA_REQUEST.
	 */
	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, CAMERA_REQUEST);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

		// The storage branch rechecks the permission itself, while the camera branch reads the
		// first grant result; an empty grantResults, as from a cancelled request, counts as denied
		// there.
		if (requestCode == STORAGE_PERMISSION_REQUEST) {
			if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
					== PackageManager.PERMISSION_GRANTED) {
				showFileChooser();
			} else {
				Toast.makeText(getContext(), "Need Storage Permission to upload image", Toast.LENGTH_LONG).show();
			}
		}else if( requestCode == CAMERA_PERMISSION_REQUEST){
			if(grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
				openCamera();
			}else{
				Toast.makeText(getContext(), "Need Camera Permission to capture image", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful pick with a non-null data Uri is handled; a cancelled chooser leaves
		// the previous image fields unchanged.
		if ((requestCode == IMAGE_REQUEST) && (resultCode == Activity.RESULT_OK) && (data != null) && (data.getData() != null)) {
			Uri filePath = data.getData();
			String filepath = filePath.toString();
			Logger.d("debuglogging", TAG + " : onActivityResult() : image from gallery : file path : " + filepath);
			// the last segment of the content uri serves as the file name
			String [] path = filepath.split("/");
			// A Uri ending in "/photo.png" gives "photo.png", which the extension check below
			// turns into "photo.png.jpg".
			mFilename = path[path.length - 1].trim();

			// Only these four exact endings pass; any other name, such as "photo.Jpg", gets ".jpg"
			// appended, matching the JPEG re-encoding below.
			if(!(mFilename.endsWith(".jpg") || mFilename.endsWith(".jpeg") || mFilename.endsWith(".JPG") || mFilename.endsWith(".JPEG"))){
				mFilename = mFilename + ".jpg";
			}
			Logger.d("debuglogging", TAG + " : onActivityResult() : image file name : " + mFilename);

			try {
				mImproperProductImageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), filePath);
				// The size test encodes the full bitmap as JPEG at quality 100 and counts the
				// bytes; only results over 1,000,000 bytes are shrunk to fit maxWidth by
				// maxHeight.
				long imageSize = getImageSize(mImproperProductImageBitmap);
				if(imageSize > 1000000){
					mImproperProductImageBitmap = getScaledBitmap(mImproperProductImageBitmap, maxWidth, maxHeight);
				}
				mImproperProductImage.setImageBitmap(mImproperProductImageBitmap);
				// The preview and the Base64 string both come from the possibly scaled bitmap, so
				// what is saved matches what is shown; if the read throws, mImageBase64String
				// keeps its old value while mFilename already holds the new name.
				mImageBase64String = getBase64StringImage(mImproperProductImageBitmap);
			} catch (IOException e) {
				Logger.d("debuglogging", TAG + " : OnActivityResult() : IOException : " + e.toString());
				e.printStackTrace();
			}
		}else if(requestCode == CAMERA_REQUEST){
			Logger.d("debuglogging", TAG + " : onActivityResult() : CAMERA REQUEST : result code : " + resultCode);
			if(resultCode == Activity.RESULT_OK){
				// A camera result carries no file name, so a fixed name prefixed with the value of
				// EventManager.getEmailIdValue() is used.
				mFilename = EventManager.getEmailIdValue() + "cameraimage.jpg";
				try{
					// Any failure here, including a null data intent or missing extras, lands in
					// the catch below and shows a toast instead of crashing.
					mImproperProductImageBitmap = (Bitmap) data.getExtras().get("data");
					long imageSize = getImageSize(mImproperProductImageBitmap);
					if(imageSize > 1000000){
						mImproperProductImageBitmap = getScaledBitmap(mImproperProductImageBitmap, maxWidth, maxHeight);
					}
					mImproperProductImage.setImageBitmap(mImproperProductImageBitmap);
					mImageBase64String = getBase64StringImage(mImproperProductImageBitmap);
				}catch (Exception e){
					Logger.d("debuglogging", TAG + " : OnActivityResult() : CAMERA REQUEST : Exception : " + e.toString());
					e.printStackTrace();
					Toast.makeText(mContext, "Oops! Try using default camera app", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	private String getBase64StringImage(Bitmap photo) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// The bytes are Base64-encoded with NO_WRAP, so the string has no line breaks.
		photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		Logger.d("imagesize", "Compressed 100% : 0");
		byte[] imagebyte = stream.toByteArray();
		String encodedImage = Base64.encodeToString(imagebyte, Base64.NO_WRAP);
		Logger.d("debuglogging", TAG + " : getBase64StringImage() : encodedImage string : " + encodedImage);
		return encodedImage;
	}

	/**
	 * Fits the bitmap inside bitmapWidth by bitmapHeight while keeping its aspect ratio, working
	 * on sides normalised to portrait; a bitmap already within both limits keeps its size.
	 */
	private  Bitmap  getScaledBitmap(Bitmap bitmap, int bitmapWidth, int bitmapHeight){

		int width = bitmap.getWidth(), height = bitmap.getHeight();
		// Width and height are swapped so that width always holds the shorter side; they are
		// swapped back before scaling so a landscape bitmap keeps its orientation.
		if(width > height){
			int temp = width;
			width = height;
			height = temp ;
		}
		int originalWidth = width, originalHeight = height;
		if(originalWidth > bitmapWidth){
			// The other side is scaled by the same ratio so the aspect ratio is kept: a
			// 2500x4000 bitmap with limit 1000 gives 1000x1600.
			int scaleFactor = originalWidth / bitmapWidth;
			if(scaleFactor > 0){
				width = bitmapWidth;
				// The long cast keeps the product of side and limit from overflowing int before
				// the division.
				height = (int) ((long) originalHeight * bitmapWidth / originalWidth);
			}
		}
		// Second pass: if the height still exceeds its limit, the height is clamped and the width
		// recomputed from the original sides. Continuing the 2500x4000 example with limit 1000,
		// the 1600 height triggers this step and the final size is 625x1000.
		if(height > bitmapHeight){
			int scaleFactor = originalHeight / bitmapHeight;
			if(scaleFactor > 0){
				width = (int) ((long) originalWidth * bitmapHeight / originalHeight);
				height = bitmapHeight;
			}
		}
		// A landscape input such as 4000x2500 is worked as 2500x4000, giving 625x1000, and this
		// swap returns 1000x625.
		if(bitmap.getWidth() > bitmap.getHeight()){
			int temp = width;
			width = height;
			height = temp;
		}

		Logger.d("debuglogging", TAG + " : getScaledBitmap() : width : " + width + ", height : " + height);
		// Filtering is on, so the downscaled bitmap is smoothed rather than sampled pixel by
		// pixel.
		return  Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	private void initReturnReasonSpinner() {
		mReturnReasonSpinner = (Spinner) mView.findViewById(R.id.orderCancelReasonSpinner);

		// The same list backs the adapter and maps the selected index back to the reason text.
		mReturnReasons = ((ReturnProductsDetailActivity) getActivity()).getReturnReasons();
		ArrayAdapter arrayadapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, mReturnReasons);
		arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mReturnReasonSpinner.setAdapter(arrayadapter);
		mReturnReasonSpinner.setPrompt("Reason for Return");
		mReturnReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

				mReturnReason = mReturnReasons.get(i);
				// The activity decides per reason whether an image is needed; if so, the attach
				// section is shown and the page scrolls down to it.
				if(((ReturnProductsDetailActivity) getActivity()).isImageRequired(mReturnReason)){
					mImproperProductImageLayout.setVisibility(View.VISIBLE);
					// The 150 ms delay lets the newly visible section be laid out before
					// scrolling, and isAdded() skips the scroll if the fragment was removed
					// meanwhile. ScrollView clamps the 1000 dp target, so it lands at the bottom.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							if(isAdded()){
								int scrollEndPosition = DensityUtils.getPxFromDp(1000);
								mReturnProductDetailScrollView.smoothScrollTo(0, scrollEndPosition);
							}
						}
					},150);

				}else{
					mImproperProductImageLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				// This placeholder is exactly what valid() rejects, case-insensitively, as no
				// reason chosen.
				mReturnReason = "Select a Reason";
				mImproperProductImageLayout.setVisibility(View.GONE);
			}
		});
	}

	private void initReturnQuantitySpinner() {
		mReturnQuantityLayout = (RelativeLayout) mView.findViewById(R.id.returnQuantityLayout);
		mReturnQuantitySpinner = (Spinner) mView.findViewById(R.id.returnQuantitySpinner);

		int productQuantity = mSelectedReturnableProduct.getQuantity();
		ArrayList<Integer> returnQuantityList = new ArrayList<Integer>();
		// A spinner appears only when more than one unit was ordered: a quantity of 3 offers 1, 2,
		// 3, and index i maps to quantity i + 1. With one unit the row is hidden and
		// mReturnQuantity keeps its default of 1.
		if(productQuantity > 1){
			mReturnQuantityLayout.setVisibility(View.VISIBLE);

			for(int i = 0; i < productQuantity; i++){
				returnQuantityList.add(i+1);
			}

			ArrayAdapter quantityAdaper = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, returnQuantityList);
			quantityAdaper.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mReturnQuantitySpinner.setAdapter(quantityAdaper);
			mReturnQuantitySpinner.setPrompt("Select Quantity");
			mReturnQuantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

					mReturnQuantity = i + 1;
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
					mReturnQuantity = 1;
				}
			});
		}else{
			mReturnQuantityLayout.setVisibility(View.GONE);
		}
	}

	private void initCommentEditText() {
		mReturnCommentEditText = (EditText) mView.findViewById(R.id.orderCancelCommentEditText);
		// The raw input type has no multi-line flag, so the keyboard shows a Done key. Turning off
		// horizontal scrolling with three lines still lets long text wrap.
		mReturnCommentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		mReturnCommentEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
		mReturnCommentEditText.setHorizontallyScrolling(false);
		mReturnCommentEditText.setLines(3);
	}

	private void initPrevButton() {
		mPrevRippleView = (RippleView) mView.findViewById(R.id.prev_ripple_view);
		mPrevRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rippleView) {

				// On the first page, Previous leaves the flow through the activity's back
				// handling; on later pages the activity moves back one page.
				if(((ReturnProductsDetailActivity)getActivity()).getCurrentPage() > 0){
					((ReturnProductsDetailActivity)getActivity()).onPrevButtonClicked();
				}else{
					getActivity().onBackPressed();
				}
			}
		});
	}

	private void initNextButton() {
		mNextRippleView = (RippleView) mView.findViewById(R.id.next_ripple_view);
		mNextRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rippleView) {

				// Validation runs on the fragment's fields first; only on success is the item
				// refetched by position, updated and saved.
				if(valid()){
					mSelectedReturnableProduct = ((ReturnProductsDetailActivity)getActivity()).getSelectedReturnableProduct(mPosition);
					mSelectedReturnableProduct.setReturnQuantity(mReturnQuantity);
					mSelectedReturnableProduct.setReturnReason(mReturnReason);

					String returnComment = mReturnCommentEditText.getText().toString().trim();
					mSelectedReturnableProduct.setReturnComment(returnComment);

					// The image goes onto the item only when the chosen reason needs one and both
					// name and content are present; otherwise the item's existing return image is
					// left as it is.
					if(((ReturnProductsDetailActivity) getActivity()).isImageRequired(mReturnReason)
							&& mFilename != null && !mFilename.trim().equals("")
							&& mImageBase64String != null && !mImageBase64String.trim().equals("")){
						ReturnImage returnImage = new ReturnImage();
						returnImage.setFilename(mFilename);
						returnImage.setContent(mImageBase64String);
						returnImage.setContent_type("image/jpeg");
						Logger.d("debuglogging", TAG + " : initNextButton() : filename : " + mFilename);
						mSelectedReturnableProduct.setReturnImage(returnImage);
					}

					((ReturnProductsDetailActivity) getActivity()).saveSelectedReturnableProductsList(mSelectedReturnableProduct,
																										mPosition);

					// After the item is saved back at its position, the activity advances only
					// while a later page exists: on page index 2 of 3 pages, 3 < 3 fails and the
					// view stays.
					if( (((ReturnProductsDetailActivity) getActivity()).getCurrentPage() + 1) <
							(((ReturnProductsDetailActivity) getActivity()).getTotalPages()) ){
						((ReturnProductsDetailActivity) getActivity()).onNextButtonClicked();
					}
				}else{
					// valid() leaves a specific message in mErrorToastMessage; the generic text is
					// used only when that message is blank.
					if(mErrorToastMessage != null && !mErrorToastMessage.trim().equals("")){
						Toast.makeText(getActivity(), mErrorToastMessage, Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(getActivity(), "All fields are mandatory", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}

	/**
	 * Checks run in order: quantity, then reason, then image. The first failure sets
	 * mErrorToastMessage and returns false, and success clears the message.
	 */
	private boolean valid() {

		int returnQuantity= mReturnQuantity;
		if(returnQuantity <= 0){
			mErrorToastMessage = "Return Quantity is Mandatory";
			return false;
		}

		if((mReturnReason == null) || mReturnReason.trim().equals("") || mReturnReason.trim().equalsIgnoreCase("select a reason")){
			mErrorToastMessage = "Return Reason is mandatory";
			return false;
		}else if(((ReturnProductsDetailActivity) getActivity()).isImageRequired(mReturnReason)){
			if( (mFilename == null) || mFilename.trim().equals("") ){
				mErrorToastMessage = "Please upload proper image";
				return false;
			}
			if( (mImageBase64String == null) || mImageBase64String.trim().equals("") ){
				mErrorToastMessage = "Please upload proper image";
				return false;
			}
		}

		mErrorToastMessage = "";
		return true;
	}

	@Override
	public void onAttach(Context context) {
		// Stored before super so onCreate, which runs after onAttach, can build the
		// SharedPreferencesManager with it.
		mContext = context;
		super.onAttach(context);
	}

	@Override
	public void onCreate( @Nullable Bundle savedInstanceState) {
		Logger.d("debuglogging", new StringBuilder().append(TAG).append(" : onCreate()").toString());
		super.onCreate(savedInstanceState);

		// getArguments() must be non-null, so the fragment has to be created with a Bundle; a
		// missing "Position" key reads as 0.
		mSelectedReturnableProduct = getArguments().getParcelable("Selected Returnable Product");
		mPosition = getArguments().getInt("Position");

		mSharedPreferencesManager = new SharedPreferencesManager(mContext);
		// One stored size bounds both sides, so scaled images fit a square of that size.
		maxWidth = maxHeight = mSharedPreferencesManager.getReturnImageSize();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private long getByteArraySize (ByteArrayOutputStream byteArrayOutputStream) {
		byte[] arrayofBytes = byteArrayOutputStream.toByteArray();
		return (long) arrayofBytes.length;
	}

	/**
	 * Encodes the bitmap to JPEG at quality 100 in memory and returns the encoded byte count, not
	 * the bitmap's memory footprint; the cost grows with the bitmap's size.
	 */
	private long getImageSize(Bitmap bitmap){
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG,  100, byteArrayOutputStream);
		long sizeByteArray = getByteArraySize(byteArrayOutputStream);
		return sizeByteArray;
	}

	/**
	 * The positive button requests CAMERA with the same request code as the capture button, so
	 * onRequestPermissionsResult opens the camera if it is granted; Deny only shows a toast.
	 */
	private void showCameraPermissionDailog(){

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.take_picture_permission_text)
				.setPositiveButton(R.string.grant_permissions, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						Logger.d("debuglogging", TAG + " : showCameraPermissionDailog() : on positive button clicked");
						requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
					}
				})
				.setNegativeButton("Deny", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getContext(), "Need Camera Permission to capture photo", Toast.LENGTH_LONG).show();
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();

	}
}
