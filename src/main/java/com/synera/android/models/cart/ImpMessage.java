package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Highlighted cart message with its text and its colours.
 */
public class ImpMessage
{
    @Expose
    @SerializedName("msg_text")
    private String msgText;
    /**
     * Colour values are kept as strings in the form the server sends, and must be parsed before
     * use.
     */
    @Expose
    @SerializedName("bg_color")
    private String bgColor;
    @Expose
    @SerializedName("msg_color")
    private String msgColor;

    /**
     * @return The msgText
     */
    public String getMsgText()
    {
        return msgText;
    }

    /**
     * @param msgText The msg_text
     */
    public void setMsgText(String msgText)
    {
        this.msgText = msgText;
    }

    /**
     * @return The bgColor
     */
    public String getBgColor()
    {
        return bgColor;
    }

    /**
     * @param bgColor The bg_color
     */
    public void setBgColor(String bgColor)
    {
        this.bgColor = bgColor;
    }

    /**
     * @return The msgColor
     */
    public String getMsgColor()
    {
        return msgColor;
    }

    /**
     * @param msgColor The msg_color
     */
    public void setMsgColor(String msgColor)
    {
        this.msgColor = msgColor;
    }

}
