/*
 * Builds one batch of content-provider inserts that adds each WhatsappContact to the device phone
 * book, then applies it with a single applyBatch call. For every contact, addSyneraContacts first
 * inserts a raw contact. It then adds four data rows built by dataRow: name, work phone, work
 * email and organisation. Each data row points back to its raw contact by that contact's position
 * in the batch. An empty list gives an empty batch, and a failure from applyBatch reaches the
 * caller as the thrown exception.
 */
package com.synera.android.Utils;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

import com.synera.android.models.productDetail.WhatsappContact;

import java.util.ArrayList;

/**
 * Saves the shop's support contacts in the phone book, so they can be chatted with on WhatsApp.
 */
public class ContactsUtil {

    /**
     * Nothing is written until every operation has been built, so a null list throws before the
     * batch is applied.
     */
    public static void addSyneraContacts(FragmentActivity activity, ArrayList<WhatsappContact> contacts) throws Exception {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (WhatsappContact contact : contacts) {
            // Position of the raw-contact insert in the batch, read before it is added. With five
            // operations per contact, the second contact's raw contact sits at index 5, and its
            // four data rows refer back to that slot.
            int rawContactIndex = operations.size();
            // A null account type and name make this a local contact, not tied to any synced
            // account.
            operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build());
            operations.add(dataRow(rawContactIndex, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getDisplayName())
                    .build());
            operations.add(dataRow(rawContactIndex, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getMobileNumber())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                    .build());
            operations.add(dataRow(rawContactIndex, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA, contact.getEmailId())
                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                    .build());
            operations.add(dataRow(rawContactIndex, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.getCompany())
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, contact.getJobTitle())
                    .build());
        }
        activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
    }

    /** A data row of the raw contact inserted at rawContactIndex. */
    private static ContentProviderOperation.Builder dataRow(int rawContactIndex, String mimeType) {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                .withValue(ContactsContract.Data.MIMETYPE, mimeType);
    }
}
