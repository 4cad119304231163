/*
 * Describes one coupon as parsed by Gson: its id and code, a percentage or flat discount, a
 * minimum amount, an end date, a coupon type and designer details, all as strings, plus an
 * advertise flag. The isSelected flag starts false and changes only through setSelected. The other
 * accessors read or replace single fields with no checks.
 */
package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponApplyModel
{
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Amounts such as percent_off, flat_off and min_amount are kept as text, so any arithmetic
     * needs parsing first, and a missing key leaves them null.
     */
    @Expose
    @SerializedName("percent_off")
    private String percent_off;
    @Expose
    @SerializedName("flat_off")
    private String flat_off;
    @Expose
    @SerializedName("currency_symbol")
    private String currency_symbol;
    @Expose
    @SerializedName("min_amount")
    private String min_amount;
    @Expose
    @SerializedName("end_date")
    private String end_date;
    /**
     * A primitive boolean read from the key "advertise" by field name, so an absent key means
     * false.
     */
    @Expose
    private boolean advertise;
    @Expose
    @SerializedName("designer_name")
    private String designer_name;
    @Expose
    @SerializedName("designer_photo")
    private String designer_photo;
    @Expose
    @SerializedName("designer_id")
    private String designer_id;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("coupon_type")
    private String coupon_type;
    private Boolean isSelected = false;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getPercent_off()
    {
        return percent_off;
    }

    public void setPercent_off(String percent_off)
    {
        this.percent_off = percent_off;
    }

    public String getFlat_off()
    {
        return flat_off;
    }

    public void setFlat_off(String flat_off)
    {
        this.flat_off = flat_off;
    }

    public String getCurrency_symbol()
    {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol)
    {
        this.currency_symbol = currency_symbol;
    }

    public String getMin_amount()
    {
        return min_amount;
    }

    public void setMin_amount(String min_amount)
    {
        this.min_amount = min_amount;
    }

    public String getEnd_date()
    {
        return end_date;
    }

    public void setEnd_date(String end_date)
    {
        this.end_date = end_date;
    }

    public boolean isAdvertise()
    {
        return advertise;
    }

    public void setAdvertise(boolean advertise)
    {
        this.advertise = advertise;
    }

    public String getDesigner_name()
    {
        return designer_name;
    }

    public void setDesigner_name(String designer_name)
    {
        this.designer_name = designer_name;
    }

    public String getDesigner_photo()
    {
        return designer_photo;
    }

    public void setDesigner_photo(String designer_photo)
    {
        this.designer_photo = designer_photo;
    }

    public String getDesigner_id()
    {
        return designer_id;
    }

    public void setDesigner_id(String designer_id)
    {
        this.designer_id = designer_id;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getCoupon_type()
    {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type)
    {
        this.coupon_type = coupon_type;
    }

    /**
     * The return type is Boolean, so unboxing a null into a boolean throws NullPointerException.
     */
    public Boolean getSelected()
    {
        return isSelected;
    }

    public void setSelected(Boolean selected)
    {
        isSelected = selected;
    }
}
