/*
 * Lists wallet payment methods as rows with a name, a logo and a radio icon, and at most one row
 * is selected at a time. Tapping a row or its radio stores that position in
 * current_selected_position and redraws all rows. Only the selected row shows its pay-now ripple
 * view, and tapping that view reports the view and the holder's position to the
 * WalletClickListener. The listener is kept in a static field, so the adapter built most recently
 * sets it for all instances.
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

public class WalletPaymentAdapter  extends RecyclerView.Adapter<WalletPaymentAdapter.RecyclerViewHolder>{

    private Context mContext;
    ArrayList<Payment_methods> wallet_pay_options;
    private static WalletClickListener walletClickListener;
    /**
     * -1 means nothing is selected, so on first display every row is unchecked and its pay-now
     * view is hidden.
     */
    int current_selected_position=-1;

    public WalletPaymentAdapter(Context mContext, ArrayList<Payment_methods> payment_methods, WalletClickListener payOptionsClickListener) {
        this.mContext = mContext;
        this.wallet_pay_options = payment_methods;
        WalletPaymentAdapter.walletClickListener = payOptionsClickListener;
    }

    @Override
    public int getItemCount() {
        return wallet_pay_options.size();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder recyclerViewHolder = null;
        View txnPayOptionsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wallet_payment,parent,false);
        recyclerViewHolder = new RecyclerViewHolder(txnPayOptionsView);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
        // Any exception thrown while binding is printed, and the row is left partly filled.
        try {
            holder.tv_name.setText(""+wallet_pay_options.get(position).getName());
            // An http scheme is added to the logo url when it is missing, before Glide loads it.
            final Uri banklogo = Uri.parse(Utils.addHttpSchemeIfMissing(wallet_pay_options.get(position).getLogo()));
            Glide.with(mContext).load(banklogo).into(holder.img_upilogo);
            holder.img_radio.setImageResource(R.drawable.radio_unchecked);
            if (current_selected_position==position) {
                holder.mPayNowRippleView.setVisibility(View.VISIBLE);
                holder.img_radio.setImageResource(R.drawable.radio_checked);
            }else{
                holder.mPayNowRippleView.setVisibility(View.GONE);
                holder.img_radio.setImageResource(R.drawable.radio_unchecked);
            }
            // Selecting sets the position and then calls notifyDataSetChanged, which rebinds every
            // row, so the row selected before loses its check. The direct updates on this holder
            // show the change at once.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.mPayNowRippleView.setVisibility(View.VISIBLE);
                    current_selected_position = position;
                    notifyDataSetChanged();
                    holder.img_radio.setImageResource(R.drawable.radio_checked);
                }
            });
            // The radio icon gets the same handler as the whole row.
            holder.img_radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.mPayNowRippleView.setVisibility(View.VISIBLE);
                    current_selected_position = position;
                    notifyDataSetChanged();
                    holder.img_radio.setImageResource(R.drawable.radio_checked);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_name;
        ImageView img_upilogo;
        private RippleView mPayNowRippleView;
        ImageView img_radio;

        @Override
        public void onClick(View view) {
            // getPosition() gives the holder's position at click time, not the bind-time position
            // captured by the row listeners.
            walletClickListener.onWalletClicked(view,getPosition());
        }

        private RecyclerViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            img_upilogo= itemView.findViewById(R.id.img_upilogo);
            mPayNowRippleView = itemView.findViewById(R.id.wallet_paynow_rippleview);
            img_radio= itemView.findViewById(R.id.img_radio);
            // Hidden when the holder is created, and onBindViewHolder shows it only for the
            // selected row.
            mPayNowRippleView.setVisibility(View.GONE);
            // The holder itself listens to the ripple view, so only a tap on pay-now reaches the
            // WalletClickListener.
            mPayNowRippleView.setOnClickListener(this);

        }
    }

    public interface WalletClickListener {
        public void onWalletClicked(View view, int position);
    }
}
