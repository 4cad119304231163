/*
 * Shows a list of coupons in a RecyclerView, one row per CouponApplyModel, with the coupon code,
 * discount wording, minimum-purchase line, expiry text, a designer or default image and an apply
 * button. onCreateViewHolder inflates the row and the holder looks up its views once.
 * onBindViewHolder reads the model at the row's position, turns null fields into empty strings and
 * chooses text and visibility from the coupon type and whether the coupon carries its own currency
 * symbol. A tap on apply hands the coupon code to the CouponClickCode callback. The adapter keeps
 * the caller's list instance and reads it at both bind and click time.
 */
package com.synera.android.ui.adapters;

import app.error.AnalyticsHelper;
import app.adapters.ConsentAdapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.interfaces.CouponClickCode;
import com.synera.android.models.cart.CouponApplyModel;
import com.synera.android.sharedresources.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CouponCodeAdapter extends RecyclerView.Adapter<CouponCodeAdapter.CouponCodeViewHolder> {

    private final String TAG = "CouponCodeAdapter";
    /**
     * Receives the code of the tapped coupon; it may be null, in which case taps do nothing.
     */
    CouponClickCode couponClickCode;
    String currencyCode;
    /**
     * Adapter-wide fallback symbol, used in the minimum-purchase line when the coupon has no
     * currency symbol of its own.
     */
    String currecySymbol;
    int lastPosition = -1;
    AnimationSet mAnimationSet;
    private Context context;
    private List<CouponApplyModel> mCouponCodeList;

    public CouponCodeAdapter(Context context, List<CouponApplyModel> mCouponCodeList, String currecySymbol, CouponClickCode couponClickCode) {
        this.context = context;
        this.mCouponCodeList = mCouponCodeList;
        this.currecySymbol = currecySymbol;
        this.couponClickCode = couponClickCode;
        mAnimationSet = new AnimationSet(false);
    }

    @Override
    public int getItemCount() {
        return mCouponCodeList.size();
    }

    @NonNull
    @Override
    public CouponCodeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = ConsentAdapter.inflateView(viewGroup, R.layout.item_apply_coupon_code_activity, viewGroup, false);
        CouponCodeViewHolder holder = new CouponCodeViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CouponCodeViewHolder couponCodeViewHolder, int i) {
        try {
            // Any exception thrown from here to the end of the try is caught below, and the rest
            // of this row's view updates are skipped.
            CouponApplyModel couponApplyModel = mCouponCodeList.get(i);

            Log.d("COUPON_CODE", couponApplyModel.getCode());


            String couponCode = couponApplyModel.getCode() != null ? couponApplyModel.getCode() : "";
            String percentOff = couponApplyModel.getEnd_date() != null ? String.valueOf(couponApplyModel.getPercent_off()) : "";

            couponApplyModel.getMin_amount();

            String minAmount = String.valueOf(couponApplyModel.getMin_amount());
            String expDate = couponApplyModel.getEnd_date() != null ? couponApplyModel.getEnd_date() : "";
            expDate.replaceAll("T", "");
            String couponType = couponApplyModel.getCoupon_type() != null ? couponApplyModel.getCoupon_type() : "";
            String designer_Id = couponApplyModel.getDesigner_id() != null ? couponApplyModel.getDesigner_id() : "";
            String designer_photo = couponApplyModel.getDesigner_photo() != null ? couponApplyModel.getDesigner_photo() : "";
            String designer_name = couponApplyModel.getDesigner_name() != null ? couponApplyModel.getDesigner_name() : "";
            String currencysymbol = couponApplyModel.getCurrency_symbol() != null ? couponApplyModel.getCurrency_symbol() : "";

            // Rows without a designer show the bundled default coupon image. Both branches show
            // the image container and hide the text container.
            if (designer_Id.equalsIgnoreCase("") || designer_Id.equalsIgnoreCase("null") || designer_Id.equalsIgnoreCase(null)) {
                
                couponCodeViewHolder.lylImage.setVisibility(View.VISIBLE);
                couponCodeViewHolder.lylText.setVisibility(View.GONE);
                couponCodeViewHolder.profile_image.setImageResource(R.drawable.coupon_default_image);
            } else {
                couponCodeViewHolder.lylImage.setVisibility(View.VISIBLE);
                couponCodeViewHolder.lylText.setVisibility(View.GONE);
                // Load the "_small" variant of the designer photo
                int indexOfExtension = designer_photo.lastIndexOf('.');
                String head = designer_photo.substring(0, indexOfExtension);
                String tail = designer_photo.substring(indexOfExtension);
                String finalDesignerImage = head + "_small" + tail;
                String imageUrl = Utils.addHttpSchemeIfMissing("https://assets0.storefront.example/designers/" + designer_Id + "/" + finalDesignerImage);
                Uri myUri = Uri.parse(imageUrl);
                Glide.with(context)
                        .load(myUri)
                        .into(couponCodeViewHolder.profile_image);
            }


            // For percent-off coupons with code "SAVE10" and percentOff "10", the main line reads
            // "SAVE10 : You'll get 10% off" and the badge reads "10% OFF".
            if (couponType.equalsIgnoreCase("POFF")) {

                if (!percentOff.isEmpty()) {
                    couponCodeViewHolder.mainPriceSaveText.setText(couponCode + " : You'll get " + percentOff + "% off");
                    couponCodeViewHolder.showPriceSaveText.setText(percentOff.concat("% OFF"));
                } else {
                    couponCodeViewHolder.mainPriceSaveText.setVisibility(View.GONE);
                    couponCodeViewHolder.showPriceSaveText.setVisibility(View.GONE);
                }
            } else {

                couponCodeViewHolder.mainPriceSaveText.setText(couponCode);
                // When the coupon carries its own currency symbol, both the main line and the
                // badge are hidden. Otherwise only the badge is hidden, and the main line keeps
                // the coupon code.
                if (!currencysymbol.equalsIgnoreCase("") && !currencysymbol.equalsIgnoreCase(null) && !currencysymbol.equalsIgnoreCase("null")) {

                    couponCodeViewHolder.mainPriceSaveText.setVisibility(View.GONE);

                    couponCodeViewHolder.showPriceSaveText.setVisibility(View.GONE);
                } else {

                    couponCodeViewHolder.showPriceSaveText.setVisibility(View.GONE);
                }

            }
            if (!couponCode.isEmpty()) {

                couponCodeViewHolder.couponNameText.setText(couponCode);
            } else {
                couponCodeViewHolder.couponNameText.setVisibility(View.GONE);
            }

            // The coupon's own symbol takes precedence over the adapter's symbol. With percentOff
            // "10", symbol "$" and minimum "500", the text reads "10 On minimum purchase of $500".
            if (!currencysymbol.equalsIgnoreCase("") && !currencysymbol.equalsIgnoreCase(null) && !currencysymbol.equalsIgnoreCase("null")) {
                //not null
                if (!minAmount.isEmpty()) {

                    couponCodeViewHolder.uptoPurchaseText.setText(percentOff + " On minimum purchase of " + currencysymbol + minAmount);
                } else {
                    couponCodeViewHolder.uptoPurchaseText.setVisibility(View.GONE);
                }

            } else {

                if (!minAmount.isEmpty()) {
                    String value;
                    // A percent value of "0" marks a flat-amount coupon. With flat 50, adapter
                    // symbol "₹" and minimum 500, this gives "50₹ On minimum purchase of ₹500". A
                    // non-zero percent of 15 gives "15% On minimum purchase of ₹500".
                    if (couponApplyModel.getPercent_off().equals("0")) {
                        value = couponApplyModel.getFlat_off() + currecySymbol;
                    } else {
                        value = percentOff.concat("%");
                    }
                    couponCodeViewHolder.uptoPurchaseText.setText(value + " On minimum purchase of " + currecySymbol + minAmount);
                } else {
                    couponCodeViewHolder.uptoPurchaseText.setVisibility(View.GONE);
                }

            }

            // The end date is shown as the model supplies it, prefixed with "Expires on ".
            if (!expDate.isEmpty()) {
                couponCodeViewHolder.expiredText.setText("Expires on ".concat(expDate));

            } else {
                couponCodeViewHolder.expiredText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Failures are written to the debug log and reported through AnalyticsHelper rather
            // than rethrown, so one malformed coupon cannot crash the list.
            Logger.d("debuglogging", TAG + " : onBindViewHolder() : exception : " + e.toString());
            AnalyticsHelper.logAppendedException(new StringBuilder(), TAG, " : onBindViewHolder() : exception\n", e);

        }


        // The listener is attached outside the try, so the apply button still works on a row whose
        // binding failed part-way.
        couponCodeViewHolder.applyButton.setOnClickListener(view -> applyCoupon(couponCodeViewHolder, view));
    }

    /**
     * Static entry point that lets code outside the adapter trigger the same apply path as a
     * button tap.
     */
    public static void onApplyClick(CouponCodeAdapter adapter, CouponCodeViewHolder holder, View view) {
        adapter.applyCoupon(holder, view);
    }

    private void applyCoupon(CouponCodeViewHolder couponCodeViewHolder, View view) {
        // The position is read at click time rather than captured from the bind index. If items
        // shift after binding, the tap still resolves to the coupon currently shown in that
        // holder.
        int clickPosition = couponCodeViewHolder.getAdapterPosition();
        CouponApplyModel couponApplyModel = mCouponCodeList.get(clickPosition);
        if (couponClickCode != null) {
            couponClickCode.couponApply(couponApplyModel.getCode());
        }
    }

    /**
     * Inner holder that resolves every row view once when the holder is created, so repeated binds
     * of recycled rows avoid findViewById lookups. The apply button's id in the layout is
     * applyButtonItem.
     */
    public class CouponCodeViewHolder extends RecyclerView.ViewHolder {

        TextView couponNameText;

        TextView mainPriceSaveText;

        TextView uptoPurchaseText;

        TextView expiredText;

        TextView applyButton;

        TextView showPriceSaveText;

        LinearLayout mainCouponlyl, lylImage, lylText;

        CircleImageView profile_image;

        public CouponCodeViewHolder(@NonNull View itemView) {
            super(itemView);


            couponNameText = itemView.findViewById(R.id.couponNameText);
            mainPriceSaveText = itemView.findViewById(R.id.mainPriceSaveText);
            uptoPurchaseText = itemView.findViewById(R.id.uptoPurchaseText);
            expiredText = itemView.findViewById(R.id.expiredText);
            showPriceSaveText = itemView.findViewById(R.id.showPriceSaveText);
            mainCouponlyl = itemView.findViewById(R.id.mainCouponlyl);

            lylImage  = itemView.findViewById(R.id.lylImage);
            lylText  = itemView.findViewById(R.id.lylText);
            profile_image  =  itemView.findViewById(R.id.profile_image);

            applyButton = itemView.findViewById(R.id.applyButtonItem);

        }
    }
}
