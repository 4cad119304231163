/*
 * Computes payment request hashes as lowercase SHA-512 hex of a pipe-joined key, transaction id,
 * amount and salt, with one variant for production values and one for staging. It also maps card
 * type codes to drawable resources for card brand icons.
 */
package com.synera.android.Utils;

import com.synera.android.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PayuUtils {


    public static final String PRODUCTION_KEY = "YOUR_PRODUCTION_KEY";
    public static final String STAGING_KEY = "YOUR_STAGING_KEY";
    public static final String STAGING_SALT = "YOUR_STAGING_SALT";

    public static String calculateHash(String hashString) {
        StringBuilder hash = new StringBuilder();
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("SHA-512");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on devices with different defaults.
            messageDigest.update(hashString.getBytes());
            byte[] mdbytes = messageDigest.digest();

            for (byte hashByte : mdbytes) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 to
                // leave a zero-padded pair. For example, byte 0x0a gives 266, "10a", then "0a",
                // and byte -1 gives 511, "1ff", then "ff". A 64-byte digest yields 128 characters.
                hash.append(Integer.toString((hashByte & 0xff) + 0x100, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
            // an empty hash is returned
        }

        return hash.toString();
    }

    public static String generateWebServiceProductionHashFromSDK(String txnId, String amount) {
        // Fields are joined in the order key, txnId, amount, salt with "|" between them; changing
        // the order or the separator changes the hash.
        String hashString = PRODUCTION_KEY
                + "|" + txnId
                + "|" + amount
                + "|" + "YOUR_PRODUCTION_SALT";
        hashString = calculateHash(hashString);
        return hashString;
    }

    public static String generateWebServiceStagingHashFromSDK(String txnId, String amount) {


        String hashString = STAGING_KEY
                + "|" + txnId
                + "|" + amount
                + "|" + STAGING_SALT;
        hashString = calculateHash(hashString);
        return hashString;

    }

    /* get image for specific card type
     * */

    public static int getIssuerImage(String cardType) {

        int iconId = 0;
        // A null cardType throws NullPointerException from the string switch. "UNKNOWN" and any
        // unlisted code return 0, meaning no icon resource.
        switch (cardType) {

            case "MAES":
                iconId = R.drawable.mas_icon;
                break;
            case "MASTERCARD":
                iconId = R.drawable.master;
                break;
            case "MAST":
                iconId = R.drawable.mc_icon;
                break;
            case "UNKNOWN":
                break;
            case "VISA":
                iconId = R.drawable.logo_visa;
                break;
            case "AMEX":
                iconId = R.drawable.amex;
                break;
            case "DINR":
                iconId = R.drawable.diner;
                break;
            case "JCB":
                iconId = R.drawable.jcb;
                break;
            case "SMAE":
                iconId = R.drawable.maestro;
                break;
            case "LASER":
                iconId = R.drawable.laser;
                break;
            case "DISCOVER":
                iconId = R.drawable.discover;
                break;
            case "RUPAY":
                iconId = R.drawable.rupay;
                break;

        }

        return iconId;
    }
}
