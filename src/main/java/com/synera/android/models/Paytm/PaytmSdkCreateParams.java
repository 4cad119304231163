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

    public void setORDERID(String oRDERID) {
        this.oRDERID = oRDERID;
    }

    public String getMID() {
        return mID;
    }

    public void setMID(String mID) {
        this.mID = mID;
    }

    public String getCUSTID() {
        return cUSTID;
    }

    public void setCUSTID(String cUSTID) {
        this.cUSTID = cUSTID;
    }

    public String getCHANNELID() {
        return cHANNELID;
    }

    public void setCHANNELID(String cHANNELID) {
        this.cHANNELID = cHANNELID;
    }

    public String getINDUSTRYTYPEID() {
        return iNDUSTRYTYPEID;
    }

    public void setINDUSTRYTYPEID(String iNDUSTRYTYPEID) {
        this.iNDUSTRYTYPEID = iNDUSTRYTYPEID;
    }

    public String getWEBSITE() {
        return wEBSITE;
    }

    public void setWEBSITE(String wEBSITE) {
        this.wEBSITE = wEBSITE;
    }

    public String getTXNAMOUNT() {
        return tXNAMOUNT;
    }

    public void setTXNAMOUNT(String tXNAMOUNT) {
        this.tXNAMOUNT = tXNAMOUNT;
    }

    public String getTHEME() {
        return tHEME;
    }

    public void setTHEME(String tHEME) {
        this.tHEME = tHEME;
    }

    public String getEMAIL() {
        return eMAIL;
    }

    public void setEMAIL(String eMAIL) {
        this.eMAIL = eMAIL;
    }

    public String getMOBILENO() {
        return mOBILENO;
    }

    public void setMOBILENO(String mOBILENO) {
        this.mOBILENO = mOBILENO;
    }

    public String getCALLBACKURL() {
        return cALLBACKURL;
    }

    public void setCALLBACKURL(String cALLBACKURL) {
        this.cALLBACKURL = cALLBACKURL;
    }

    public String getCHECKSUMGENERATEURL() {
        return cHECKSUMGENERATEURL;
    }

    public void setCHECKSUMGENERATEURL(String cHECKSUMGENERATEURL) {
        this.cHECKSUMGENERATEURL = cHECKSUMGENERATEURL;
    }
}
