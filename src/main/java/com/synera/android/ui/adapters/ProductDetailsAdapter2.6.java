package com.synera.android.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonType;
import com.synera.android.models.productDetail.AddonTypeValue;
import com.synera.android.models.productDetail.Image;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.StandardStitchSizes;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
		GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader, RippleView.OnRippleCompleteListener, ModifyWishlistAsync.ModifyWishlistLoader, AddonProductVariantDialogFragment.addonProdctVariantToLineItem {

	private static final String WHATSAPP_PACKAGE = "com.whatsapp";
	SharedPreferences.Editor editor;
	SharedPreferences sharedPreferences;
	RelativeLayout re7;
	private final ProductDetail mProductDetail;
	private final AnimationSet mAnimationSet;
	private final Context mContext;
	private float startX;
	private LinearLayout mInfiniteCirclePageIndicator;
	private InfiniteViewPager mProductImageViewPager;
	private LinearLayout mSpecLL;
	private LinearLayout noInternetBottomLL;
	private LinearLayout progressWheelBottomLL;
	private LinearLayout mProgressWheelLLTabs;
	private RelativeLayout mConnectionContainerTabs;
	private boolean plusSizeEnable = false;
	private RippleView mBuyNowRippleView;
	private RippleView mQuickCodRippleView;
	private RippleView mQuickCodOrderButtonRippleView;
	private TextView mEstimatedDeliveryDate;
	private ImageView mReadyToShip;
	private RippleView mAddToCartRippleView;
	private WebView webView;
	private Button mOutOfStockButton;
	private String size;
	private String fabricColorPriceStandardStitching = "";
	private TextView addonTotalPrice;
	private ImageView img4;
	private ViewFlipper simpleViewFlipper;
	private int finalMsize = 0;
	private int possize = 0;
	private ArrayList<Image> mImages;
	private List<AddonOptionType> addonOptionTypes;

	/**
	 * Builds the standard-stitching row for one addon value and returns null when there is nothing
	 * to show: a null value, no option types, no standard-stitching option, or no stitch sizes.
	 * Callers must handle the null.
	 */
	private View setupStandardStitching(final LinearLayout addonTypeValuesLL, final AddonTypeValue addonTypeValue, final AddonType addonType) {
		if (addonTypeValue == null) {
			return null;
		}
		List<AddonOptionType> ao = addonTypeValue.getAddonOptionTypes();
		if (ao != null && !ao.isEmpty()) {
			if (!isStandartStitchingAddonPresent(ao)) {
				return null;
			}

			for (int addonOptionTypesIndex = 0; addonOptionTypesIndex < ao.size(); addonOptionTypesIndex++) {
				AddonOptionType innerAddonOptionTypes = ao.get(addonOptionTypesIndex);
				// If several options are titled "Select Fabric Color", the last one wins, because
				// the loop keeps overwriting the price without breaking.
				if (innerAddonOptionTypes.getPName().trim().contentEquals("Select Fabric Color")) {
					fabricColorPriceStandardStitching = innerAddonOptionTypes.getPrice();
				}
			}

			// The first option type is the one the size listener and the preselection below work
			// against, whatever the order of the others.
			final AddonOptionType addonOptionType = ao.get(0);

			final List<StandardStitchSizes> standardStitchSizes = addonTypeValue.getStandard_stitch_sizes();
			if (standardStitchSizes == null || standardStitchSizes.isEmpty()) {
				return null;
			}

			View layoutStandardStitching = LayoutInflater.from(
					addonTypeValuesLL.getContext())
					.inflate(R.layout.layout_standard_stitching, addonTypeValuesLL, false);

			final CheckBox isDoneCheckBox = (CheckBox) layoutStandardStitching.findViewById(R.id.is_done);
			Button sizeChartButton = (Button) layoutStandardStitching.findViewById(R.id.size_chart_button);
			final RadioGroup sizeChartsContainerRadioGroup = (RadioGroup) layoutStandardStitching.findViewById(R.id.stitching_sizes_container);
			TextView sizeNameTextView = (TextView) layoutStandardStitching.findViewById(R.id.addon_type_option_title);
			TextView fabricColorPrice = (TextView) layoutStandardStitching.findViewById(R.id.fabricColorPriceStandard);

			final Button info = (Button) layoutStandardStitching.findViewById(R.id.info);

			if (addonType.getPlusSizeEnable() != null) {
				if (addonType.getPlusSizeEnable()) {
					info.setVisibility(View.VISIBLE);
				} else {
					info.setVisibility(View.GONE);
				}
			} else {
				info.setVisibility(View.GONE);
			}

			info.setTextColor(mContext.getResources().getColor(R.color.white));
			info.setText("i");
			info.setTransformationMethod(null);
			info.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The button is shown only when plus size is enabled, but the list is still
					// read on each click.
					if (addonType.getPlusSizeInfo().size() > 0) {
						String info = "";
						for (int j = 0; j < addonType.getPlusSizeInfo().size(); j++) {
							String s = (String) addonType.getPlusSizeInfo().get(j);
							// Every line is prefixed with a newline, so the dialog text starts
							// with an empty line.
							info = info + "\n" + s;
						}
						showAlertForInfo(info, "PLUS SIZE INFO");
					}
				}
			});

			if (addonTypeValue.getShowStitchingBustMessage()) {
				Log.d("changedSizeName", "Select bust size");
				sizeNameTextView.setText("Select Bust size");
			}

			if (addonTypeValue.getSizeChart() != null) {
				sizeChartButton.setVisibility(View.VISIBLE);
				sizeChartButton.setOnClickListener(view -> onSizeChartButtonClicked(addonTypeValue, view));
			} else {
				sizeChartButton.setVisibility(View.GONE);
			}

			sizeChartsContainerRadioGroup.removeAllViews();

			for (StandardStitchSizes standardStitchSize : standardStitchSizes) {

				// indexOf returns the first equal element, so two equal sizes would both get the
				// index of the first one.
				View viewSize = addSize(standardStitchSize, "", sizeChartsContainerRadioGroup, addonTypeValuesLL, standardStitchSizes.indexOf(standardStitchSize));

				if (viewSize != null) {
					sizeChartsContainerRadioGroup.addView(viewSize);
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewSize.getLayoutParams();
					//set your margin here
					int margin = DensityUtils.getPxFromDp(5);
					if (sizeChartsContainerRadioGroup.getChildCount() == 0) {
						margin = 0;
					}
					layoutParams.leftMargin = margin;

					viewSize.setLayoutParams(layoutParams);
				}
			}


			if (plusSizeEnable && mProductDetail.getDesignableType().trim().toLowerCase().contentEquals("saree") &&
					addonTypeValue.getDescription().trim().toLowerCase().contentEquals("addons_saree")) {

				// Plus Size takes the index right after the last standard size. With 4 standard
				// sizes it gets index 4.
				View viewSize = addSize(null, "Plus Size", sizeChartsContainerRadioGroup, addonTypeValuesLL, standardStitchSizes.size());

				if (viewSize != null) {
					sizeChartsContainerRadioGroup.addView(viewSize);
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewSize.getLayoutParams();
					//set your margin here
					int margin = DensityUtils.getPxFromDp(5);
					if (sizeChartsContainerRadioGroup.getChildCount() == 0) {
						margin = 0;
					}
					layoutParams.leftMargin = margin;
					viewSize.setLayoutParams(layoutParams);
				}
			}

			// The listener is attached after all buttons are added. The preselection below
			// therefore runs through onStitchingSizeChecked just like a user tap.
			sizeChartsContainerRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onStitchingSizeChecked(addonOptionType,
					fabricColorPrice, addonTypeValue, layoutStandardStitching, addonTypeValuesLL, group, checkedId));

			// Child i of the radio group is matched to standardStitchSizes[i]. This only holds
			// while addSize returned a view for every size before i.
			if (addonOptionType != null && addonOptionType.getSelectedId() != null) {
				for (int i = 0; i < standardStitchSizes.size(); i++) {
					StandardStitchSizes size = standardStitchSizes.get(i);
					if (size.getSize_name().contentEquals(addonOptionType.getSelectedId())) {
						RadioButton radioButton = (RadioButton) sizeChartsContainerRadioGroup.getChildAt(i);
						radioButton.setChecked(true);
						break;
					}
				}
			}

			return layoutStandardStitching;
		}
		return null;
	}

	private void setupViewPager(ProductDetailHolder holder) {
		mSpecLL.removeAllViews();
		if (mProductDetail != null) {
			View product = LayoutInflater.from(mContext).inflate(R.layout.fragment_product_detail_specification, mSpecLL, false);
			mSpecLL.addView(product);
		}

		View shipping = LayoutInflater.from(mContext).inflate(R.layout.fragment_product_detail_shipping, mSpecLL, false);
		mSpecLL.addView(shipping);

		View payment = LayoutInflater.from(mContext).inflate(R.layout.fragment_product_detail_payment, mSpecLL, false);
		mSpecLL.addView(payment);

		View returns = LayoutInflater.from(mContext).inflate(R.layout.fragment_product_details_returns, mSpecLL, false);
		mSpecLL.addView(returns);

		// The stitching tab is added last and only when the product offers stitching. The tabs
		// always appear in this fixed order.
		if (mProductDetail != null && mProductDetail.getStitchingAvailable()) {
			View stitching = LayoutInflater.from(mContext).inflate(R.layout.fragment_product_detail_stitching, mSpecLL, false);
			mSpecLL.addView(stitching);
		}

		// Resetting first drops the animations queued by earlier calls, so they do not pile up in
		// the shared set.
		mAnimationSet.reset();
		mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mSpecLL));
		mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLLTabs));
		mConnectionContainerTabs.setVisibility(View.GONE);
	}

	private void shareImageOnWhatsapp(File file, String message) {
		int currentImagePosition = mProductImageViewPager.getCurrentItem();
		// This looks up the page whose tag equals the raw pager position, so the tag must be set
		// before the modulo is applied.
		View v = mProductImageViewPager.findViewWithTag(currentImagePosition);
		ImageView currentImage;
		if (v instanceof ImageView) {
			currentImage = (ImageView) v;
		} else {
			currentImage = (ImageView) v.findViewById(R.id.productImageView);
		}
		// The infinite pager reports ever-growing positions, so the modulo maps them back to a
		// real image. With 3 images, position 7 is image 1.
		currentImagePosition = (currentImagePosition % mImages.size());
		Uri bmpUri = Utils.getLocalBitmapUri(currentImage, Uri.parse(Utils.addHttpSchemeIfMissing(mImages.get(currentImagePosition).getSizes().getLarge())));
		Intent shareIntent = new Intent();
		// Setting the package sends the intent only to WhatsApp. When it is absent, startActivity
		// throws and the catch shows the not-installed toast.
		shareIntent.setPackage(WHATSAPP_PACKAGE);
		String path = file.getAbsolutePath();
		shareIntent.setAction(Intent.ACTION_SEND);
		if (bmpUri != null) {
			shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		}
		shareIntent.putExtra(Intent.EXTRA_TEXT, message);
		// This compares the three characters just before the last dot, not the extension itself.
		// For "cache_jpg.0" it reads "jpg". Anything else is typed as PNG.
		if (path.substring(path.lastIndexOf(".") - 3, path.lastIndexOf(".")).equalsIgnoreCase("jpg")) {
			shareIntent.setType("image/JPEG");
		} else {
			shareIntent.setType("image/PNG");
		}

		// This lets WhatsApp read the attached bitmap URI without a separate permission grant.
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			mContext.startActivity(shareIntent);
			Toast.makeText(mContext, "Search and select Synera on Whatsapp to forward the message.", Toast.LENGTH_LONG).show();
		} catch (Exception exception) {
			exception.printStackTrace();
			Toast.makeText(mContext, "Whatsapp not installed.", Toast.LENGTH_LONG).show();
		}
	}

	private void showAddonOptionTypes(LinearLayout layoutToShow, int startIndex) {
		if (layoutToShow == null) {
			return;
		}
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.reset();

		int noOfViews = layoutToShow.getChildCount();
		// Only hidden children from startIndex onward are faded in. Children that are already
		// visible keep their state.
		for (int i = startIndex; i < noOfViews; i++) {
			View view = layoutToShow.getChildAt(i);
			if (view.getVisibility() == View.GONE) {
				animationSet.addAnimation(AnimationUtil.createFadeInAnimation(view));
			}
		}

		handleScreenChanges(layoutToShow);
	}

	private void showAlertForInfo(String text, String titleString) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View tNcView = inflater.inflate(R.layout.dialog_tnc, null);
		builder.setView(tNcView);
		TextView title = (TextView) tNcView.findViewById(R.id.titleTextView);
		TextView tNc = (TextView) tNcView.findViewById(R.id.tnCTextView);
		Button ok = (Button) tNcView.findViewById(R.id.okButton);
		title.setText(titleString);
		tNc.setText(text);
		final AlertDialog alertDialog = builder.create();
		ok.setOnClickListener(view -> alertDialog.dismiss());
		alertDialog.show();
		// Cancel behaviour is set after show(). It still applies, because the dialog reads these
		// flags on each touch or back press.
		alertDialog.setCancelable(true);
		alertDialog.setCanceledOnTouchOutside(true);
	}

	private void showBottomProgress() {
		// This shares mAnimationSet with setupViewPager, so calling either one discards the
		// other's pending fades.
		mAnimationSet.reset();
		mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(noInternetBottomLL));
		mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(progressWheelBottomLL));
	}

	private void showCustomizationPrice(Double customizationCost, Double subtotal, String currency) {
		// The price block is hidden when subtotal is zero or negative. Both values are rounded to
		// two decimals for display.
		if (subtotal > 0) {
			addonTotalPrice.setVisibility(View.VISIBLE);
			String priceText = "Customization cost: " + currency + " " + Utils.round(subtotal, 2) + "\n" +
					"\nTotal: " + currency + " " + Utils.round(customizationCost, 2);
			addonTotalPrice.setText(priceText);
		} else {
			addonTotalPrice.setVisibility(View.GONE);
		}

	}

	private void showEstimatedDeliveryDays(Integer estimatedDeliveryDays) {
		if (estimatedDeliveryDays != null) {
			mEstimatedDeliveryDate.setVisibility(View.VISIBLE);
			long estimatedDeliveryDate = Utils.getDeliveryMillis(estimatedDeliveryDays, 0);
			// Locale.US keeps the month abbreviation in English whatever the device language, for
			// example "05 MAR 2024" after the upper-casing.
			SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
			String date = "Estimated Delivery: " + sdf.format(new Date(estimatedDeliveryDate));
			mEstimatedDeliveryDate.setText(date.toUpperCase());
			// The ready-to-ship badge shows only when the days passed in equal the product's own
			// delivery-day count and the product is marked ready to ship.
			if ((mProductDetail.getEstimatedDeliveryDaysCount() == estimatedDeliveryDays) && mProductDetail.getReadyToShip()) {
				mReadyToShip.setVisibility(View.VISIBLE);
			} else {
				mReadyToShip.setVisibility(View.GONE);
			}
		} else {
			mEstimatedDeliveryDate.setVisibility(View.GONE);
		}
	}

	/**
	 * Every purchase action is hidden so that the out-of-stock button is the only one left.
	 */
	private void showOutOfStockButton() {
		mOutOfStockButton.setVisibility(View.VISIBLE);
		mBuyNowRippleView.setVisibility(View.GONE);
		mAddToCartRippleView.setVisibility(View.GONE);
		mQuickCodRippleView.setVisibility(View.GONE);
		mQuickCodOrderButtonRippleView.setVisibility(View.GONE);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void showProductImages(ArrayList<Image> images, ProductDetailHolder vh) {

		// finalMsize counts one extra page when a video exists, so a product with a single image
		// plus video still gets the looping adapter.
		mImages = images;
		finalMsize = images.size();

		if (mProductDetail != null && mProductDetail.getVideo_available()) {
			finalMsize = finalMsize + 1;
			if (mProductDetail.getId() != null) {
				// The product id is stored for video playback. When there is no video, the whole
				// preferences file is cleared, not just this key.
				editor = sharedPreferences.edit();
				editor.putInt("proid", mProductDetail.getId());
				editor.apply();
			}
		} else {
			finalMsize = mImages.size();
			editor = sharedPreferences.edit();
			editor.clear();
			editor.apply();
		}

		// A page count of 1 builds the adapter without looping. A count of 0 sets no adapter at
		// all.
		if (finalMsize == 1) {
			ProductImagePagerAdapter pagerAdapter = new ProductImagePagerAdapter(mImages, false, mContext, mProductDetail.getSyneraCertified());
			mProductImageViewPager.stopAutoScroll();
			mProductImageViewPager.setAdapter(pagerAdapter);
		} else if (finalMsize > 1) {
			ProductImagePagerAdapter pagerAdapter = new ProductImagePagerAdapter(mImages, true, mContext, mProductDetail.getSyneraCertified());
			mProductImageViewPager.stopAutoScroll();
			mProductImageViewPager.setAdapter(pagerAdapter);
			mProductImageViewPager.setCurrentItem(0);

			mProductImageViewPager.setPageMargin(DensityUtils.getPxFromDp(16));
		}
		mProductImageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				possize = position % mImages.size();

				if (mProductDetail != null && mProductDetail.getVideo_available()) {
					// With a video, the indicator index is shifted by one. possize is 1 exactly
					// when the first image is showing: with 3 images, positions 0, 3 and 6 all
					// give 1.
					possize = position % mImages.size() + 1;
				} else {
					possize = position % mImages.size();
				}
				setIndicator(possize);
				if (mProductDetail != null && mProductDetail.getVideo_available()) {
					if (possize == 1) {
						simpleViewFlipper.showNext();
						img4.setImageResource(R.drawable.ic_vd2);
						re7.setVisibility(View.VISIBLE);
						webView.setVisibility(View.VISIBLE);
					}


					// The listener is re-registered on every page change, and each registration
					// replaces the previous one.
					mInfiniteCirclePageIndicator.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							simpleViewFlipper.showPrevious();
							img4.setImageResource(R.drawable.ic_videonew);
						}
					});
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		buildCircles();

		if (mProductDetail != null && mProductDetail.getVideo_available()) {
			img4.setVisibility(View.VISIBLE);
			Animation slide_in_left = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
			Animation slide_out_right = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right);

			Animation in = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
			simpleViewFlipper.setInAnimation(in);
			Animation out = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right);
			simpleViewFlipper.setOutAnimation(out);

			// The flipper stops auto-flipping once its last child has slid in, so it does not wrap
			// back to the first.
			simpleViewFlipper.getInAnimation()
					.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationEnd(Animation animation) {
							final int displayedChild = simpleViewFlipper.getDisplayedChild();
							final int viewCount = simpleViewFlipper.getChildCount();

							if (displayedChild == viewCount - 1) {
								simpleViewFlipper.stopFlipping();
							}
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationStart(Animation animation) {
						}
					});

			webView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getActionMasked()) {

						case MotionEvent.ACTION_DOWN:
							// startX is a field shared by both touch listeners. A swipe started on
							// one view and ended on the other compares against the wrong start.
							startX = motionEvent.getX();
							break;

						case MotionEvent.ACTION_UP:
							float endX = motionEvent.getX();
							float endY = motionEvent.getY();

							// Moving right calls showNext and moving left calls showPrevious.
							// Equal x positions, such as a tap, do nothing.
							if (startX < endX) {
								simpleViewFlipper.showNext();
								img4.setImageResource(R.drawable.ic_videonew);

							}

							if (startX > endX) {
								simpleViewFlipper.showPrevious();
								img4.setImageResource(R.drawable.ic_videonew);

							}
					}

					// Returning true consumes every touch, so the web view and overlay never
					// receive their own scrolling or clicks.
					return true;
				}
			});

			re7.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getActionMasked()) {

						case MotionEvent.ACTION_DOWN:
							startX = motionEvent.getX();
							break;

						case MotionEvent.ACTION_UP:
							float endX = motionEvent.getX();
							float endY = motionEvent.getY();

							if (startX < endX) {
								simpleViewFlipper.showNext();
								img4.setImageResource(R.drawable.ic_videonew);

							}

							if (startX > endX) {
								simpleViewFlipper.showPrevious();
								img4.setImageResource(R.drawable.ic_videonew);

							}
					}

					return true;
				}
			});

			videoplay();
		} else {
			// Without a video, loading an empty URL replaces any video page left from an earlier
			// bind.
			webView.loadUrl("");
		}
	}
}
