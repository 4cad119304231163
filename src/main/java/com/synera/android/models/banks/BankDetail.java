/*
 * Holds one bank entry parsed by Gson from the keys "account_no_length", "bank_name" and "id",
 * with getters and setters that only read and replace the fields.
 */
package com.synera.android.models.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetail
{

    /**
     * Integer, not int, so it is null when the key is absent, and unboxing it for a length check
     * would then throw NullPointerException.
     */
    @SerializedName("account_no_length")
    @Expose
    private Integer accountNoLength;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    /**
     * Also boxed, so it is null when "id" is missing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * @return The accountNoLength
     */
    public Integer getAccountNoLength()
    {
        return accountNoLength;
    }

    /**
     * @return The bankName
     */
    public String getBankName()
    {
        return bankName;
    }

    /**
     * @return The id
     */
    public Integer getId()
    {
        return id;
    }

    /**
     * @param accountNoLength The account_no_length
     */
    public void setAccountNoLength(Integer accountNoLength)
    {
        this.accountNoLength = accountNoLength;
    }

    /**
     * @param bankName The bank_name
     */
    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id)
    {
        this.id = id;
    }

}
