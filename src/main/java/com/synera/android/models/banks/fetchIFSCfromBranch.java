/*
 * Response envelope parsed by Gson: a "status" string beside a "data" object that maps to
 * fetchIFSCfromBranchData, whose ten string fields come from upper-case keys such as "BANK",
 * "BRANCH" and "IFSC".
 */
package com.synera.android.models.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class fetchIFSCfromBranch {

    @SerializedName("data")
    @Expose
    private fetchIFSCfromBranchData data;
    /**
     * Kept as raw text, and nothing here checks its value.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * @return The data
     */
    public fetchIFSCfromBranchData getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(fetchIFSCfromBranchData data) {
        this.data = data;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
