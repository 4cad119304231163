// Stand-in for PayU: checksum inputs and the SHA-512 hash helper (local work, as in the SDK).
package com.payu.india.Extras;

import com.payu.paymentparamhelper.PostData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public class PayUChecksum {
    /** key a, salt b, txnid c, amount d, productinfo e, firstname f, email g, udf1-5 h-l, subvention amount m, var1 n, command o. */
    public String a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;
    /** Order of the pieces of a web-service hash. */
    public final List<String> p = Arrays.asList("key", "command", "var1", "salt");
    /** Order of the pieces of a payment hash. */
    public final List<String> q = Arrays.asList("key", "txnid", "amount", "productinfo", "firstname", "email",
            "udf1", "udf2", "udf3", "udf4", "udf5", "salt", "subvention_amount");

    /** SHA-512 of the string as lower-case hex. */
    public static PostData a(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : digest) hex.append(String.format("%02x", x));
            return b(0, "SUCCESS", hex.toString());
        } catch (Exception ex) {
            return c(ex.getMessage());
        }
    }

    public static PostData b(int code, String status, String result) {
        return new PostData(code, status, result);
    }

    /** An error result. */
    public static PostData c(String message) {
        return b(5019, "ERROR", message);
    }
}
