/*
 * Models one ordered item as Gson reads it from an order response, plus return quantity, reason,
 * comment, image and a checked flag that callers set afterwards. It carries all of these across
 * Android components as a Parcelable. writeToParcel and the Parcel constructor walk the same
 * fields in the same order, and CREATOR is how Android rebuilds an instance or array from a
 * parcel. Nested Sizes, Variant, ReturnImage and each LineItemAddon travel as their own
 * parcelables.
 */
package com.synera.android.models.orders;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LineItem implements Parcelable {

    @SerializedName("line_item_id")
    @Expose
    private Double lineItemId;
    @SerializedName("design_id")
    @Expose
    private Long designId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("designer_name")
    @Expose
    private String designerName;
    @SerializedName("designer_id")
    @Expose
    private String designerId;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Each item repeats the three currency keys that OrderDetails also holds.
     */
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    @SerializedName("returnable")
    @Expose
    private Boolean returnable;
    @SerializedName("non_returnable_reason")
    @Expose
    private String nonReturnableReason;
    @SerializedName("synera_certified")
    @Expose
    private Boolean syneraCertified;
    @SerializedName("sizes")
    @Expose
    private Sizes sizes;
    @SerializedName("variant")
    @Expose
    private Variant variant;
    @SerializedName("line_item_addons")
    @Expose
    private List<LineItemAddon> lineItemAddons;
    private Boolean checked;
    /**
     * Primitive, so it starts at 0 and is written with writeInt rather than writeValue.
     */
    private int returnQuantity;
    private String returnReason;
    private String returnComment;
    private ReturnImage returnImage;

    public Double getLineItemId() {
        return lineItemId;
    }

    public Long getDesignId() {
        return designId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getDesignerId() {
        return designerId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    public Boolean getReturnable() {
        return returnable;
    }

    public String getNonReturnableReason() {
        return nonReturnableReason;
    }

    public Boolean getSyneraCertified() {
        return syneraCertified;
    }

    public Sizes getSizes() {
        return sizes;
    }

    public Variant getVariant() {
        return variant;
    }

    public List<LineItemAddon> getLineItemAddons() {
        return lineItemAddons;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public int getReturnQuantity() {
        return returnQuantity;
    }

    public void setReturnQuantity(int returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnComment() {
        return returnComment;
    }

    public void setReturnComment(String returnComment) {
        this.returnComment = returnComment;
    }

    public ReturnImage getReturnImage() {
        return returnImage;
    }

    public void setReturnImage(ReturnImage returnImage) {
        this.returnImage = returnImage;
    }

    public LineItem() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. If writeToParcel gained a
     * string after title but this constructor did not read it, designerName would receive that
     * string and every later field would shift.
     */
    protected LineItem(Parcel in) {
        // readValue pairs with writeValue and restores null for a boxed field that was null when
        // written, which readInt could not do.
        lineItemId = (Double) in.readValue(Double.class.getClassLoader());
        designId = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        designerName = in.readString();
        designerId = in.readString();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        price = in.readString();
        total = in.readString();
        hexSymbol = in.readString();
        currencySymbol = in.readString();
        strCurrencySymbol = in.readString();
        returnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        nonReturnableReason = in.readString();
        syneraCertified = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The class loader lets Android find the concrete parcelable class named in the parcel.
        sizes = in.readParcelable(Sizes.class.getClassLoader());
        variant = in.readParcelable(Variant.class.getClassLoader());
        // Pairs with writeTypedList; a null list written there comes back as null here.
        lineItemAddons = in.createTypedArrayList(LineItemAddon.CREATOR);
        checked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        returnQuantity = in.readInt();
        returnReason = in.readString();
        returnComment = in.readString();
        returnImage = in.readParcelable(ReturnImage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(lineItemId);
        dest.writeValue(designId);
        dest.writeString(title);
        dest.writeString(designerName);
        dest.writeString(designerId);
        dest.writeValue(quantity);
        dest.writeString(price);
        dest.writeString(total);
        dest.writeString(hexSymbol);
        dest.writeString(currencySymbol);
        dest.writeString(strCurrencySymbol);
        dest.writeValue(returnable);
        dest.writeString(nonReturnableReason);
        dest.writeValue(syneraCertified);
        // writeParcelable records the class name before the object's own data and passes flags
        // down to the nested writeToParcel.
        dest.writeParcelable(sizes, flags);
        dest.writeParcelable(variant, flags);
        dest.writeTypedList(lineItemAddons);
        dest.writeValue(checked);
        dest.writeInt(returnQuantity);
        dest.writeString(returnReason);
        dest.writeString(returnComment);
        dest.writeParcelable(returnImage, flags);
    }

    @Override
    public int describeContents() {
        // Zero tells Android this object holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name when unparcelling. createFromParcel delegates to
     * the Parcel constructor, and newArray sizes arrays for typed reads.
     */
    public static final Creator<LineItem> CREATOR = new Creator<LineItem>() {
        @Override
        public LineItem createFromParcel(Parcel in) {
            return new LineItem(in);
        }

        @Override
        public LineItem[] newArray(int size) {
            return new LineItem[size];
        }
    };
}
