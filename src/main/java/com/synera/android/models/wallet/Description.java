/*
 * Pairs a message string with a valid flag, each read from the JSON key of the same name and each
 * null when its key is absent, so a missing "valid" must be null-checked before it is used as a
 * boolean.
 */
package com.synera.android.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Description {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("valid")
    @Expose
    private Boolean valid;

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @return
     *     The valid
     */
    public Boolean getValid() {
        return valid;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @param valid
     *     The valid
     */
    public void setValid(Boolean valid) {
        this.valid = valid;
    }

}
