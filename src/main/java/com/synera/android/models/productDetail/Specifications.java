/*
 * Holds the specification block of a product detail response as Gson fills it: each @Expose field
 * is read from the JSON key named in @SerializedName, or from the field name when no annotation
 * gives one. The two lists start empty and the wrapper fields start null, so readers can iterate
 * the lists without a null check unless the JSON or a setter puts null there, but must check the
 * Boolean, String and Integer values.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Specifications {

    /**
     * Boxed Boolean that is null when the key is missing, so unboxing it in a condition would
     * throw NullPointerException.
     */
    @Expose
    @SerializedName("international_shipping")
    private Boolean internationalShipping;
    @Expose
    @SerializedName("package_details")
    private String packageDetails;
    @Expose
    @SerializedName("product_id")
    private Integer productId;
    @Expose
    private List<Property> properties = new ArrayList<Property>();
    @Expose
    private String specification;
    @Expose
    private List<Designable> designable = new ArrayList<Designable>();

    /**
     * @return The designable
     */
    public List<Designable> getDesignable() {
        // Returns the stored list itself, not a copy, so changes made by the caller are seen by
        // every other holder of this object.
        return designable;
    }

    /**
     * @return The internationalShipping
     */
    public Boolean getInternationalShipping() {
        return internationalShipping;
    }

    /**
     * @return The packageDetails
     */
    public String getPackageDetails() {
        return packageDetails;
    }

    /**
     * @return The productId
     */
    public Integer getProductId() {
        return productId;
    }

    /**
     * @return The properties
     */
    public List<Property> getProperties() {
        return properties;
    }

    /**
     * @return The specification
     */
    public String getSpecification() {
        return specification;
    }

    /**
     * @param designable The designable
     */
    public void setDesignable(List<Designable> designable) {
        this.designable = designable;
    }

    /**
     * @param internationalShipping The international_shipping
     */
    public void setInternationalShipping(Boolean internationalShipping) {
        this.internationalShipping = internationalShipping;
    }

    /**
     * @param packageDetails The package_details
     */
    public void setPackageDetails(String packageDetails) {
        this.packageDetails = packageDetails;
    }

    /**
     * @param productId The product_id
     */
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * @param properties The properties
     */
    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    /**
     * @param specification The specification
     */
    public void setSpecification(String specification) {
        this.specification = specification;
    }

}
