/*
 * Holds the texts for a return request, each as a list of strings parsed by Gson: policy lines,
 * success messages, image approval messages and bank info messages. Each list is null until Gson
 * or a setter fills it.
 */
package com.synera.android.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Return {
    /**
     * The explicit null start means a missing key gives null, not an empty list. Callers must
     * check before they iterate.
     */
    @Expose
    @SerializedName("policy")
    private List<String> policy = null;
    @Expose
    @SerializedName("success_msg")
    private List<String> successMsg = null;
    @Expose
    @SerializedName("img_approval_msg")
    private List<String> imgApprovalMsg = null;
    @Expose
    @SerializedName("bank_info_msg")
    private List<String> bankInfoMsg = null;

    /**
     * @return The policy
     */
    public List<String> getPolicy() {
        // Returns the stored list itself, so changes made through it change this object.
        return policy;
    }

    /**
     * @param policy The policy
     */
    public void setPolicy(List<String> policy) {
        this.policy = policy;
    }

    /**
     * @return The successMsg
     */
    public List<String> getSuccessMsg() {
        return successMsg;
    }

    /**
     * @param successMsg The success_msg
     */
    public void setSuccessMsg(List<String> successMsg) {
        this.successMsg = successMsg;
    }

    /**
     * @return The imgApprovalMsg
     */
    public List<String> getImgApprovalMsg() {
        return imgApprovalMsg;
    }

    /**
     * @param imgApprovalMsg The img_approval_msg
     */
    public void setImgApprovalMsg(List<String> imgApprovalMsg) {
        this.imgApprovalMsg = imgApprovalMsg;
    }

    /**
     * @return The bankInfoMsg
     */
    public List<String> getBankInfoMsg() {
        return bankInfoMsg;
    }

    /**
     * @param bankInfoMsg The bank_info_msg
     */
    public void setBankInfoMsg(List<String> bankInfoMsg) {
        this.bankInfoMsg = bankInfoMsg;
    }
}
