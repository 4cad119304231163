// Stand-in for PayU (PayuConstants, minified "b"): the web-service commands the SDK accepts.
package com.payu.india.Payu;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class b {
    public static final Set<String> a_5 = new HashSet<>(Arrays.asList(
            "payment_related_details_for_mobile_sdk", "vas_for_mobile_sdk", "delete_user_card",
            "get_user_cards", "save_user_card", "check_offer_status"));
}
