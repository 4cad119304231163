/*
 * Shows the saved cards as a single-choice list followed by one pay row. The selected position and
 * the typed CVV live in the adapter. Tapping a row changes the selection, clears the CVV and
 * rebinds everything, so only the selected row shows its CVV field, and that field's watcher
 * copies its text into mCvv. The pay row checks the CVV length before passing position and CVV to
 * StoreCardClickListener.
 */
package com.synera.android.ui.adapters;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.Utils.PayuUtils;
import com.synera.android.databinding.JusPaySavecardButtonBinding;
import com.synera.android.databinding.JuspayStoredcardsBinding;
import com.synera.android.models.juspay.Juspay_saved_cards;

import java.util.ArrayList;

/**
 * Juspay saved cards: one row per card (radio, masked number, brand, CVV shown for the chosen
 * card), then a pay button that hands the chosen position and its CVV to the listener.
 */
public class JusPay_Storedcards_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CARD = 0;
    private static final int TYPE_BUTTON = 1;

    private final FragmentActivity mActivity;
    private final ArrayList<Juspay_saved_cards> mCards;
    private final StoreCardClickListener mListener;
    /**
     * The first card starts selected, so the pay row works without a tap once a CVV is typed.
     */
    private int mSelectedPosition = 0;
    /**
     * The CVV typed into the selected row; emptied whenever the selection moves.
     */
    private String mCvv = "";

    public interface StoreCardClickListener {
        void onJuspayStoredCardClicked(int position, String cvv);
    }

    public JusPay_Storedcards_Adapter(FragmentActivity activity, ArrayList<Juspay_saved_cards> cards, StoreCardClickListener listener) {
        mActivity = activity;
        mCards = cards;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mCards.size() ? TYPE_CARD : TYPE_BUTTON;
    }

    @Override
    public int getItemCount() {
        // An empty card list shows no rows at all rather than a lone pay row; 3 cards give 4 rows,
        // with the pay row at position 3.
        return mCards.isEmpty() ? 0 : mCards.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CARD) {
            return new CardViewHolder(JuspayStoredcardsBinding.inflate(inflater, parent, false));
        }
        return new ButtonViewHolder(JusPaySavecardButtonBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardViewHolder) {
            JuspayStoredcardsBinding binding = ((CardViewHolder) holder).binding;
            Juspay_saved_cards card = mCards.get(position);
            boolean selected = position == mSelectedPosition;
            binding.tvCardnumber.setText(card.getCard_number());
            // The radio's label is the nickname when there is one, else the card brand.
            binding.rbSavecard.setText(card.getNickname() != null ? card.getNickname() : card.getCard_brand());
            binding.rbSavecard.setChecked(selected);
            // The brand is upper-cased before the issuer icon lookup; with no brand the resource
            // id is 0.
            int icon = card.getCard_brand() != null ? PayuUtils.getIssuerImage(card.getCard_brand().toUpperCase()) : 0;
            binding.imgSavecard.setImageResource(icon);
            binding.edtCardcvv.setVisibility(selected ? View.VISIBLE : View.GONE);
            // Hidden rows drop any typed CVV; their watcher leaves mCvv alone because the row is
            // not the selected one.
            if (!selected) binding.edtCardcvv.setText("");
            binding.edtCardcvv.setHint("CVV");
            // Numeric keypad with masked digits, at most 4 of them.
            binding.edtCardcvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            binding.edtCardcvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            View.OnClickListener select = v -> {
                // The position is read when the tap happens, since the holder may have moved since
                // binding; tapping the row that is already selected does nothing.
                if (holder.getAdapterPosition() != mSelectedPosition) {
                    mSelectedPosition = holder.getAdapterPosition();
                    mCvv = "";
                    // A full rebind is needed because two rows change: the old one hides its CVV
                    // field and the new one shows it.
                    notifyDataSetChanged();
                }
            };
            binding.rbSavecard.setOnClickListener(select);
            binding.getRoot().setOnClickListener(select);
            binding.edtCardcvv.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                    // Only the selected row's field feeds mCvv.
                    if (holder.getAdapterPosition() == mSelectedPosition) mCvv = s.toString();
                }
            });
        } else {
            View.OnClickListener pay = v -> {
                // Fewer than 3 CVV digits, none included, shows a toast and sends nothing; 3 or 4
                // digits pass.
                if (mCvv.length() < 3) {
                    Toast.makeText(mActivity, "Please enter the CVV of the selected card", Toast.LENGTH_SHORT).show();
                    return;
                }
                mListener.onJuspayStoredCardClicked(mSelectedPosition, mCvv);
            };
            ((ButtonViewHolder) holder).binding.makePaymentJuspay.setText("Pay Now");
            ((ButtonViewHolder) holder).binding.makePaymentJuspay.setOnClickListener(pay);
        }
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        final JuspayStoredcardsBinding binding;

        CardViewHolder(JuspayStoredcardsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ButtonViewHolder extends RecyclerView.ViewHolder {
        final JusPaySavecardButtonBinding binding;

        ButtonViewHolder(JusPaySavecardButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
