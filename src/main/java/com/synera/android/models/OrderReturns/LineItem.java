/*
 * Carries one returned item, filled by Gson from a line_items entry and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle every field in one
 * fixed order. Sizes and Variant travel as nested Parcelables, and the add-on list goes through
 * LineItemAddon.CREATOR. Price, total, discount and net price stay strings exactly as received,
 * while ids and quantity are boxed numbers that may be null.
 */
package com.synera.android.models.OrderReturns;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineItem  implements Parcelable{

    /**
     * Android finds this public static field by the exact name CREATOR when it rebuilds a
     * LineItem, for example through readParcelable or a Bundle. newArray only allocates an array
     * of nulls of the given size.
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

    /**
     * A JSON number held as Double, so an id of 55 prints as "55.0". It is parceled with
     * writeValue so that a null survives the trip.
     */
    @SerializedName("line_item_id")
    @Expose
    private Double lineItemId;

    @SerializedName("returnable")
    @Expose
    private Boolean returnable;

    @SerializedName("non_returnable_reason")
    @Expose
    private String nonReturnableReason;

    @Expose
    private String title;

    @Expose
    private Sizes sizes;

    @SerializedName("designer_name")
    @Expose
    private String designerName;

    @SerializedName("designer_id")
    @Expose
    private String designerId;

    @Expose
    private Integer quantity;

    /**
     * The currency appears in three string forms (hex_symbol, currency_symbol, string_symbol).
     * They are stored and parceled independently, and none is derived from another.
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

    /**
     * Kept as text with no arithmetic done here, so parse price, total, discount and netPrice
     * before any calculation.
     */
    @Expose
    private String price;

    @SerializedName("line_item_addons")
    @Expose
    private List<LineItemAddon> lineItemAddons;

    @Expose
    private String notes;

    @Expose
    private Variant variant;

    @Expose
    private String total;

    @SerializedName("design_id")
    @Expose
    private Long designId;

    /**
     * Starts at false when Gson or the no-argument constructor builds the object. In the Parcel
     * constructor it is overwritten by whatever was written, which may be null.
     */
    @SerializedName("synera_certified")
    @Expose
    private Boolean syneraCertified = false;

    /**
     * Bound to the plural key "discounts" but held as a String. Return binds the same key to a
     * Double.
     */
    @SerializedName("discounts")
    @Expose
    private String discount;

    @SerializedName("net_price")
    @Expose
    private String netPrice;

    /**
     * 
     * @return
     *     The lineItemId
     */
    public Double getLineItemId() {
        return lineItemId;
    }

    /**
     * 
     * @param lineItemId
     *     The line_item_id
     */
    public void setLineItemId(Double lineItemId) {
        this.lineItemId = lineItemId;
    }

    /**
     * 
     * @return
     *     The returnable
     */
    public Boolean getReturnable() {
        return returnable;
    }

    /**
     * 
     * @param returnable
     *     The returnable
     */
    public void setReturnable(Boolean returnable) {
        this.returnable = returnable;
    }

    /**
     * 
     * @return
     *     The nonReturnableReason
     */
    public String getNonReturnableReason() {
        return nonReturnableReason;
    }

    /**
     * 
     * @param nonReturnableReason
     *     The non_returnable_reason
     */
    public void setNonReturnableReason(String nonReturnableReason) {
        this.nonReturnableReason = nonReturnableReason;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The sizes
     */
    public Sizes getSizes() {
        return sizes;
    }

    /**
     * 
     * @param sizes
     *     The sizes
     */
    public void setSizes(Sizes sizes) {
        this.sizes = sizes;
    }

    /**
     * 
     * @return
     *     The designerName
     */
    public String getDesignerName() {
        return designerName;
    }

    /**
     * 
     * @param designerName
     *     The designer_name
     */
    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    /**
     * 
     * @return
     *     The designerId
     */
    public String getDesignerId() {
        return designerId;
    }

    /**
     * 
     * @param designerId
     *     The designer_id
     */
    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    /**
     * 
     * @return
     *     The quantity
     */
    public Integer getQuantity() {
        return quantity;
    }

    /**
     * 
     * @param quantity
     *     The quantity
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * 
     * @return
     *     The hexSymbol
     */
    public String getHexSymbol() {
        return hexSymbol;
    }

    /**
     * 
     * @param hexSymbol
     *     The hex_symbol
     */
    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    /**
     * 
     * @return
     *     The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * 
     * @param currencySymbol
     *     The currency_symbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * 
     * @return
     *     The strCurrencySymbol
     */
    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    /**
     *
     * @param strCurrencySymbol
     *     The string_symbol
     */
    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    /**
     * 
     * @return
     *     The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The lineItemAddons
     */
    public List<LineItemAddon> getLineItemAddons() {
        return lineItemAddons;
    }

    /**
     * 
     * @param lineItemAddons
     *     The line_item_addons
     */
    public void setLineItemAddons(List<LineItemAddon> lineItemAddons) {
        this.lineItemAddons = lineItemAddons;
    }

    /**
     * 
     * @return
     *     The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * 
     * @param notes
     *     The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * 
     * @return
     *     The variant
     */
    public Variant getVariant() {
        return variant;
    }

    /**
     * 
     * @param variant
     *     The variant
     */
    public void setVariant(Variant variant) {
        this.variant = variant;
    }

    /**
     * 
     * @return
     *     The total
     */
    public String getTotal() {
        return total;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(String total) {
        this.total = total;
    }

    public Long getDesignId() {
        return designId;
    }

    public void setDesignId(Long designId) {
        this.designId = designId;
    }

    public Boolean getSyneraCertified() {
        return syneraCertified;
    }

    public void setSyneraCertified(Boolean syneraCertified) {
        this.syneraCertified = syneraCertified;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    /**
     * Prints only three fields. With title "Kurta", designId 42 and designerId "7", it yields
     * LineItem{title='Kurta', designId=42, designerId='7'}.
     */
    @Override
    public String toString() {
        return "LineItem{" +
                "title='" + title + '\'' +
                ", designId=" + designId +
                ", designerId='" + designerId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The write order here must match the read order in LineItem(Parcel) field for field. A new
     * field needs a write and a read at the same position, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue writes a type tag before the value, so boxed fields round-trip as null when
        // unset.
        parcel.writeValue(lineItemId);
        parcel.writeValue(returnable);
        parcel.writeString(nonReturnableReason);
        parcel.writeString(title);
        // writeParcelable writes the class name, then the object. A null Sizes writes a null name,
        // which readParcelable turns back into null.
        parcel.writeParcelable(sizes, i);
        parcel.writeString(designerName);
        parcel.writeString(designerId);
        parcel.writeValue(quantity);
        parcel.writeString(hexSymbol);
        parcel.writeString(currencySymbol);
        parcel.writeString(strCurrencySymbol);
        parcel.writeString(price);
        // Elements are written without class names, so the reader must use LineItemAddon.CREATOR.
        // A null list is written as length -1 and comes back as null.
        parcel.writeTypedList(lineItemAddons);
        parcel.writeString(notes);
        parcel.writeParcelable(variant, i);
        parcel.writeString(total);
        parcel.writeValue(designId);
        parcel.writeValue(syneraCertified);
        parcel.writeString(discount);
        parcel.writeString(netPrice);
    }

    /**
     * Reads the values in exactly the sequence writeToParcel wrote them; Android calls it from
     * CREATOR.createFromParcel.
     */
    public LineItem(Parcel in) {
        lineItemId = (Double) in.readValue(Double.class.getClassLoader());
        returnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        nonReturnableReason = in.readString();
        title = in.readString();
        // The class loader lets Android resolve the Sizes class name stored in the parcel.
        sizes = (Sizes) in.readParcelable(Sizes.class.getClassLoader());
        designerName = in.readString();
        designerId = in.readString();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        hexSymbol = in.readString();
        currencySymbol = in.readString();
        strCurrencySymbol = in.readString();
        price = in.readString();
        // Rebuilds the add-on list through LineItemAddon.CREATOR, returning an ArrayList or null
        // to mirror writeTypedList.
        lineItemAddons = in.createTypedArrayList(LineItemAddon.CREATOR);
        notes = in.readString();
        variant = (Variant) in.readParcelable(Variant.class.getClassLoader());
        total = in.readString();
        designId = (Long) in.readValue(Long.class.getClassLoader());
        syneraCertified = (Boolean) in.readValue(Boolean.class.getClassLoader());
        discount = in.readString();
        netPrice = in.readString();
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit one, so this empty constructor
     * keeps plain construction and Gson's use of initializers working.
     */
    public LineItem()
    {

    }
}
