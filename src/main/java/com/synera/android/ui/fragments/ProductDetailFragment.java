package com.synera.android.ui.fragments;

/**
 * The product page fragment that ProductDetailsAdapter2's share icon and WriteReviewDialogFragment
 * talk to: ProductDetailWithSimilarProductsFragment2 with its share and review entry points public.
 */
public class ProductDetailFragment extends ProductDetailWithSimilarProductsFragment2 {

    /**
     * Hands straight to the superclass; this override declares the method public.
     */
    @Override
    public void shareProduct() {
        super.shareProduct();
    }
}
