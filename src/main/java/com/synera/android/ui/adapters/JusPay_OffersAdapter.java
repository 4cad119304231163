/*
 * Lists payment offers in a RecyclerView. Each row shows an offer's text and image, and tapping
 * its terms link opens a dialog with the offer's HTML terms. The row count is the display size
 * passed in, not the list size.
 */
package com.synera.android.ui.adapters;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.PaymentOptionsDetail.PaymentOffers;

import java.util.ArrayList;

import app.adapters.ConsentAdapter;

public class JusPay_OffersAdapter extends RecyclerView.Adapter<JusPay_OffersAdapter.RecyclerViewHolder> {

    ArrayList<PaymentOffers> juspay_paymentoffers;
    Context mContext;
    /**
     * Number of rows shown; it must not exceed the list size, since each bound position indexes
     * juspay_paymentoffers directly.
     */
    int dispaly_size;

    public JusPay_OffersAdapter(ArrayList<PaymentOffers> juspay_paymentoffers, Context mContext, int dispaly_size) {
        this.juspay_paymentoffers = juspay_paymentoffers;
        this.mContext = mContext;
        this.dispaly_size = dispaly_size;
    }

    @Override
    public int getItemCount() {
        return dispaly_size;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ConsentAdapter.inflateView(parent, R.layout.row_domestic_offers, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // String concatenation turns a null offer text into the text "null" instead of throwing.
        holder.tv_offer.setText("" + juspay_paymentoffers.get(position).getOffer_text());
        // The listener captures this bind's position and reads the offer at that position when
        // tapped.
        holder.tv_terms_condn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_terms_conditions);
                TextView tv_description = (TextView) dialog.findViewById(R.id.tv_description);
                // Terms are parsed as HTML, and LinkMovementMethod makes their links tappable; the
                // cancel image closes the dialog.
                tv_description.setText(Html.fromHtml(juspay_paymentoffers.get(position).getOffer_tnc()
                ));
                tv_description.setMovementMethod(LinkMovementMethod.getInstance());
                ImageView imageView_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
                imageView_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }

        });

        // The photo URL gets an http scheme added when it has none, and Glide then loads it into
        // the row image.
        Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(juspay_paymentoffers.get(position).getOffer_photo()));
        Glide.with(mContext).load(imageUri).into(holder.img_offer);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_offer, tv_terms_condn;
        ImageView img_offer;

        private RecyclerViewHolder(View itemView) {
            super(itemView);
            tv_offer = (TextView) itemView.findViewById(R.id.tv_offer);
            tv_terms_condn = (TextView) itemView.findViewById(R.id.tv_terms_condn);
            img_offer = (ImageView) itemView.findViewById(R.id.img_offer);

        }
    }
}
