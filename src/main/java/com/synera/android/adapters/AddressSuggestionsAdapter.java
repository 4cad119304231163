/*
 * RecyclerView adapter that lists address predictions, with each one's first term as the title and
 * its full description below. The tapped prediction's place id is reported to an
 * AddressSelectListener. The list is kept by reference and must not be null, since getItemCount
 * reads its size.
 */
package com.synera.android.adapters;

import app.adapters.ConsentAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.autosuggest.Prediction;

import java.util.List;

public class AddressSuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<Prediction> mPredictionsList;
	private AddressSelectListener mAddressSelectListener;

	public AddressSuggestionsAdapter(AddressSelectListener addressSelectListener, List<Prediction> predictionsList) {
		mAddressSelectListener = addressSelectListener;
		mPredictionsList = predictionsList;
	}

	@Override
	public int getItemCount() {
		return mPredictionsList.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		AddressViewHolder vh = (AddressViewHolder) holder;
		final Prediction prediction = mPredictionsList.get(position);
		// A prediction without terms throws here. The exception is printed and binding goes on, so
		// the row may still show text from an earlier binding of the recycled holder.
		try {
			vh.addressTitleTextView.setText(prediction.getTerms().get(0).getValue());
			String addressString = prediction.getDescription();
			vh.addressDetailTextView.setText(addressString);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Selection is reported once the ripple animation completes, not on the raw click, and the
		// soft keyboard is hidden after that.
		vh.addressRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rippleView) {
				mAddressSelectListener.onAddressSelected(prediction.getPlaceId());
				Utils.hideSoftKeyboard(rippleView.getContext(), rippleView);
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View itemView = ConsentAdapter.inflateView(viewGroup, R.layout.list_address_suggetion, viewGroup, false);
		return new AddressViewHolder(itemView);
	}

	public interface AddressSelectListener {
		void onAddressSelected(String addressPlaceId);
	}

	/**
	 * Holds the two text rows and the ripple container that carries the selection listener.
	 */
	public class AddressViewHolder extends RecyclerView.ViewHolder {

		private TextView addressTitleTextView;
		private TextView addressDetailTextView;
		private RippleView addressRippleView;

		public AddressViewHolder(View itemView) {
			super(itemView);

			addressTitleTextView = itemView.findViewById(R.id.addressTitleTextView);
			addressDetailTextView = itemView.findViewById(R.id.addressDetailsTextView);
			addressRippleView = itemView.findViewById(R.id.addressRippleView);
		}
	}
}
