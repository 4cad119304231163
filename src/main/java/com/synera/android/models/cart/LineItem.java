package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LineItem {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("design_id")
    @Expose
    private Integer designId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("designer")
    @Expose
    private String designer;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("stock")
    @Expose
    private Integer stock;
    @SerializedName("required_stock")
    @Expose
    private Boolean requiredStock;
    @SerializedName("snapshot_price")
    @Expose
    private String snapshotPrice;
    @SerializedName("mrp_price")
    @Expose
    private String mrpPrice;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("notes")
    @Expose
    private Object notes;
    @SerializedName("synera_certified")
    @Expose
    private Boolean syneraCertified;
    @SerializedName("sizes")
    @Expose
    private Sizes sizes;
    @SerializedName("variant")
    @Expose
    private Variant variant;
    @SerializedName("product_offer")
    @Expose
    private ProductOffer productOffer;
    @SerializedName("line_item_addons")
    @Expose
    private List<LineItemAddons> lineItemAddons;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDesignId() {
        return designId;
    }

    public void setDesignId(Integer designId) {
        this.designId = designId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesigner() {
        return designer;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Boolean getRequiredStock() {
        return requiredStock;
    }

    public void setRequiredStock(Boolean requiredStock) {
        this.requiredStock = requiredStock;
    }

    public String getSnapshotPrice() {
        return snapshotPrice;
    }

    public void setSnapshotPrice(String snapshotPrice) {
        this.snapshotPrice = snapshotPrice;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Object getNotes() {
        return notes;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public Boolean getSyneraCertified() {
        return syneraCertified;
    }

    public void setSyneraCertified(Boolean syneraCertified) {
        this.syneraCertified = syneraCertified;
    }

    public Sizes getSizes() {
        return sizes;
    }

    public void setSizes(Sizes sizes) {
        this.sizes = sizes;
    }

    public Variant getVariant() {
        return variant;
    }

    public void setVariant(Variant variant) {
        this.variant = variant;
    }

    public ProductOffer getProductOffer() {
        return productOffer;
    }

    public void setProductOffer(ProductOffer productOffer) {
        this.productOffer = productOffer;
    }

    public List<LineItemAddons> getLineItemAddons() {
        return lineItemAddons;
    }

    public void setLineItemAddons(List<LineItemAddons> lineItemAddons) {
        this.lineItemAddons = lineItemAddons;
    }
}
