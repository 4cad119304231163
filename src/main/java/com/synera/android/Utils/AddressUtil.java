package com.synera.android.Utils;

import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.models.address.Address;
import com.synera.android.models.address.AddressArray;

import java.util.ArrayList;

/**
 * Billing and shipping address of the order, read from the addresses stored in preferences: the
 * billing address is the default one (else the first), the shipping address is the one flagged as
 * ship address (else the billing address).
 */
public class AddressUtil {

    private static ArrayList<Address> getAddresses() {
        String json = new SharedPreferencesManager(Synera.getAppContext()).getAddresses();
        // Gson gives null for a null or empty string. That case and a missing list both become an
        // empty list.
        AddressArray addressArray = new Gson().fromJson(json, AddressArray.class);
        return addressArray != null && addressArray.getAddresses() != null ? addressArray.getAddresses() : new ArrayList<Address>();
    }

    public static Address getBillingAddress() {
        ArrayList<Address> addresses = getAddresses();
        if (addresses.isEmpty()) {
            return null;
        }
        for (Address address : addresses) {
            // Comparing through Integer.valueOf(1).equals avoids unboxing, so a null default flag
            // just fails the test.
            if (Integer.valueOf(1).equals(address.getDefault())) {
                return address;
            }
        }
        return addresses.get(0);
    }

    public static Address getShippingAddress() {
        for (Address address : getAddresses()) {
            // Boolean.TRUE.equals treats a null flag as false.
            if (Boolean.TRUE.equals(address.getShipAddressStatus())) {
                return address;
            }
        }
        // This reads preferences again. The result is null only when no address is stored at all.
        return getBillingAddress();
    }

    public static int getBilling_id() {
        Address address = getBillingAddress();
        // -1 stands for no stored address.
        return address != null ? address.getId() : -1;
    }

    public static int getShipping_id() {
        Address address = getShippingAddress();
        return address != null ? address.getId() : -1;
    }

    public static String getBillingPostalCode() {
        Address address = getBillingAddress();
        return address != null ? address.getPincode() : null;
    }
}
