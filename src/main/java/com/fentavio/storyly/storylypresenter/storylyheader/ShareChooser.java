/*
 * Wraps an intent in a system chooser with no title and reports the picked target to the given
 * IntentSender.
 */
package com.fentavio.storyly.storylypresenter.storylyheader;

import android.content.Intent;
import android.content.IntentSender;

public final class ShareChooser {

    public static Intent createChooser(Intent sendIntent, IntentSender sender) {
        return Intent.createChooser(sendIntent, null, sender);
    }

}
