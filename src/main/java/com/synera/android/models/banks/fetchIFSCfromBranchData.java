package com.synera.android.models.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same JSON shape and key names as FetchedBankDetails, mapped as a separate type nested under
 * "data".
 */
public class fetchIFSCfromBranchData {

    /**
     * Field names lower only the first letter to keep getters like getADDRESS; the annotation
     * binds the upper-case key.
     */
    @SerializedName("ADDRESS")
    @Expose
    private String aDDRESS;
    @SerializedName("BANK")
    @Expose
    private String bANK;
    @SerializedName("BRANCH")
    @Expose
    private String bRANCH;
    @SerializedName("CITY")
    @Expose
    private String cITY;
    @SerializedName("CONTACT")
    @Expose
    private String cONTACT;
    @SerializedName("DISTRICT")
    @Expose
    private String dISTRICT;
    /**
     * Kept as a String so the code is returned exactly as sent.
     */
    @SerializedName("IFSC")
    @Expose
    private String iFSC;
    /**
     * The JSON key carries a leading underscore while the field does not.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("MICRCODE")
    @Expose
    private String mICRCODE;
    @SerializedName("STATE")
    @Expose
    private String sTATE;

    /**
     * @return The aDDRESS
     */
    public String getADDRESS() {
        return aDDRESS;
    }

    /**
     * @param aDDRESS The ADDRESS
     */
    public void setADDRESS(String aDDRESS) {
        this.aDDRESS = aDDRESS;
    }

    /**
     * @return The bANK
     */
    public String getBANK() {
        return bANK;
    }

    /**
     * @param bANK The BANK
     */
    public void setBANK(String bANK) {
        this.bANK = bANK;
    }

    /**
     * @return The bRANCH
     */
    public String getBRANCH() {
        return bRANCH;
    }

    /**
     * @param bRANCH The BRANCH
     */
    public void setBRANCH(String bRANCH) {
        this.bRANCH = bRANCH;
    }

    /**
     * @return The cITY
     */
    public String getCITY() {
        return cITY;
    }

    /**
     * @param cITY The CITY
     */
    public void setCITY(String cITY) {
        this.cITY = cITY;
    }

    /**
     * @return The cONTACT
     */
    public String getCONTACT() {
        return cONTACT;
    }

    /**
     * @param cONTACT The CONTACT
     */
    public void setCONTACT(String cONTACT) {
        this.cONTACT = cONTACT;
    }

    /**
     * @return The dISTRICT
     */
    public String getDISTRICT() {
        return dISTRICT;
    }

    /**
     * @param dISTRICT The DISTRICT
     */
    public void setDISTRICT(String dISTRICT) {
        this.dISTRICT = dISTRICT;
    }

    /**
     * @return The iFSC
     */
    public String getIFSC() {
        return iFSC;
    }

    /**
     * @param iFSC The IFSC
     */
    public void setIFSC(String iFSC) {
        this.iFSC = iFSC;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The _id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The mICRCODE
     */
    public String getMICRCODE() {
        return mICRCODE;
    }

    /**
     * @param mICRCODE The MICRCODE
     */
    public void setMICRCODE(String mICRCODE) {
        this.mICRCODE = mICRCODE;
    }

    /**
     * @return The sTATE
     */
    public String getSTATE() {
        return sTATE;
    }

    /**
     * @param sTATE The STATE
     */
    public void setSTATE(String sTATE) {
        this.sTATE = sTATE;
    }

}
