package com.synera.android.models.Register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level Gson model of a register error reply; data, errors and status are each null when the
 * JSON lacks that key.
 */
public class RegisterError {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("errors")
    @Expose
    private Errors errors;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    /**
     * @return The errors
     */
    public Errors getErrors() {
        return errors;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param data The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * @param errors The errors
     */
    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
