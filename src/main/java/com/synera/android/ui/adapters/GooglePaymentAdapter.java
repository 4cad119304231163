/*
 * Shows UPI payment options as a single-choice list in which each row binds an option's name and
 * logo. A tap on a row or on its radio icon records that position and redraws the list, so only
 * the chosen row shows a checked radio and its pay-now button. A tap on that button is passed,
 * with the holder's position, to the listener given at construction.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.juspay.Payment_methods;

import java.util.ArrayList;

public class GooglePaymentAdapter extends RecyclerView.Adapter <GooglePaymentAdapter.RecyclerViewHolder> {

    private Context mContext;
    ArrayList< Payment_methods > upi_pay_options;
    /**
     * Static, so every instance shares one listener, and each new adapter replaces the one used by
     * the holders of older ones.
     */
    private static  UPIClickListener upiClickListener;
    /**
     * A value of -1 means no row is chosen, so every row starts unchecked with its pay-now button
     * hidden.
     */
    int current_selected_position = -1;



    public GooglePaymentAdapter(Context mContext, ArrayList<Payment_methods>  upi_pay_options, UPIClickListener upiClickListener) {
        this.mContext               =   mContext;
        this.upi_pay_options        =   upi_pay_options;
        this.upiClickListener       =   upiClickListener;

    }

    @Override
    public  int         getItemCount() {
        return  upi_pay_options.size();

    }

        @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =     LayoutInflater.from(parent.getContext()).inflate(R.layout.row_googlepay_payment,parent,false);
        return   new RecyclerViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder,  final int position) {
        try {

            // Concatenating with an empty string makes a null name show as the text null.
            holder.tv_name.setText("" + upi_pay_options.get(position).getName());
            Uri logo_uri = Uri.parse(Utils.addHttpSchemeIfMissing(upi_pay_options.get(position).getLogo()));
            Glide.with(mContext).load(logo_uri).into(holder.img_upilogo);
            holder.img_radio.setImageResource(R.drawable.radio_unchecked);
            if(current_selected_position == position){
                holder.mPayNowRippleView.setVisibility(View.VISIBLE);
                holder.img_radio.setImageResource(R.drawable.radio_checked);

            }else{
                holder.mPayNowRippleView.setVisibility(View.GONE);
                holder.img_radio.setImageResource(R.drawable.radio_unchecked);

            }

            // The position is captured at bind time. notifyDataSetChanged rebinds every row, which
            // resets all the others to unchecked and hidden, so the direct view changes here only
            // cover the moment before that rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.mPayNowRippleView.setVisibility(View.VISIBLE);
                    current_selected_position = position;
                    notifyDataSetChanged();
                    holder.img_radio.setImageResource(R.drawable.radio_checked);
                }
            });

            // Uses the same selection steps as the row click, so tapping the icon itself also
            // selects the row.
            holder.img_radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.mPayNowRippleView.setVisibility(View.VISIBLE);
                    current_selected_position = position;
                    notifyDataSetChanged();
                    holder.img_radio.setImageResource(R.drawable.radio_checked);
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }




    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_name; ImageView img_upilogo,img_radio; private RippleView mPayNowRippleView;

        private RecyclerViewHolder(View itemView) {
            super(itemView);
            tv_name    = (TextView) itemView.findViewById(R.id.tv_name);
            img_upilogo   = (ImageView) itemView.findViewById( R.id.img_upilogo );
            mPayNowRippleView = (RippleView) itemView.findViewById(R.id.wallet_paynow_rippleview);
            img_radio =  (ImageView) itemView.findViewById( R.id.img_radio );
            // Hidden on creation; onBindViewHolder shows it only for the selected row.
            mPayNowRippleView.setVisibility(View.GONE);
            mPayNowRippleView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getPosition reads the holder's current position at click time, not the one captured
            // when the row was bound.
            upiClickListener.onUPIClicked(view, getPosition());

        }



    }



    public interface UPIClickListener {
        void onUPIClicked(View view, int position);
    }

}
