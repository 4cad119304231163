/*
 * Holds the upper-case keys of the payment SDK's create parameters as Gson reads them. Each key,
 * such as ORDER_ID, maps to a field whose first letter is lowered, such as oRDERID, and to a
 * getter that restores the upper case, such as getORDERID. Every value is a String, so callers get
 * the exact text the server sent and must parse it if they need a number. No setters exist, so
 * nothing in the class changes values after Gson fills them.
 */
package com.synera.android.models.Paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmSdkCreateParams {

    @SerializedName("ORDER_ID")
    @Expose
    private String oRDERID;
    @SerializedName("MID")
    @Expose
    private String mID;
    @SerializedName("CUST_ID")
    @Expose
    private String cUSTID;
    @SerializedName("CHANNEL_ID")
    @Expose
    private String cHANNELID;
    @SerializedName("INDUSTRY_TYPE_ID")
    @Expose
    private String iNDUSTRYTYPEID;
    @SerializedName("WEBSITE")
    @Expose
    private String wEBSITE;
    /**
     * The amount stays a String, so text such as 499.00 keeps both decimals, while a Double would
     * print it as 499.0.
     */
    @SerializedName("TXN_AMOUNT")
    @Expose
    private String tXNAMOUNT;
    @SerializedName("THEME")
    @Expose
    private String tHEME;
    @SerializedName("EMAIL")
    @Expose
    private String eMAIL;
    @SerializedName("MOBILE_NO")
    @Expose
    private String mOBILENO;
    @SerializedName("CALLBACK_URL")
    @Expose
    private String cALLBACKURL;
    @SerializedName("CHECKSUMGENERATEURL")
    @Expose
    private String cHECKSUMGENERATEURL;

    public String getORDERID() {
        return oRDERID;
    }

    public String getMID() {
        return mID;
    }

    public String getCUSTID() {
        return cUSTID;
    }

    public String getCHANNELID() {
        return cHANNELID;
    }

    public String getINDUSTRYTYPEID() {
        return iNDUSTRYTYPEID;
    }

    public String getWEBSITE() {
        return wEBSITE;
    }

    public String getTXNAMOUNT() {
        return tXNAMOUNT;
    }

    public String getTHEME() {
        return tHEME;
    }

    public String getEMAIL() {
        return eMAIL;
    }

    public String getMOBILENO() {
        return mOBILENO;
    }

    public String getCALLBACKURL() {
        return cALLBACKURL;
    }

    public String getCHECKSUMGENERATEURL() {
        return cHECKSUMGENERATEURL;
    }
}
