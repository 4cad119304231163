/*
 * Holds the errors object of a registration failure response as Gson-mapped lists of strings, one
 * for email problems and one for full messages.
 */
package com.synera.android.models.Register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Errors {

    /**
     * Both lists start empty, so a response that omits either key leaves an empty list instead of
     * null, unless a setter later stores null.
     */
    @SerializedName("email")
    @Expose
    private List<String> email = new ArrayList<String>();
    @SerializedName("full_messages")
    @Expose
    private List<String> fullMessages = new ArrayList<String>();

    /**
     * @return The email
     */
    public List<String> getEmail() {
        return email;
    }

    /**
     * @return The fullMessages
     */
    public List<String> getFullMessages() {
        return fullMessages;
    }

    /**
     * @param email The email
     */
    public void setEmail(List<String> email) {
        this.email = email;
    }

    /**
     * @param fullMessages The full_messages
     */
    public void setFullMessages(List<String> fullMessages) {
        this.fullMessages = fullMessages;
    }
}
