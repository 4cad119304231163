package com.synera.android.ui.adapters;

import com.synera.android.models.productDetail.ProductDetail;

import java.util.HashMap;

/**
 * Helper that puts a product's designer name into a map under the given key.
 */
public final class DesignerNameMapper {

    /**
     * The key is brandValue and the value is the designer's name. It throws if the product or its
     * designer is null.
     */
    public static void putDesignerName(ProductDetail productDetail, HashMap infoMap, String brandValue) {
        infoMap.put(brandValue, productDetail.getDesigner().getName());
    }
}
