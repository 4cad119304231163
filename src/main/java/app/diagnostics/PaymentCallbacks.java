/*
 * One class implements several library callback interfaces, and the type given at construction
 * decides which bundle creator fromBundle acts as; the other callbacks ignore it. Its static
 * helpers build strings and maps, forward analytics events, register algorithms on a provider and
 * log errors. Several helpers append to a caller's StringBuilder and leave the text in it, so
 * reusing a builder makes messages pile up. The last group of methods only delegates to earlier
 * helpers under other names.
 */
package app.diagnostics;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.payu.custombrowser.E;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.util.AnalyticsParams;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.consentmanager.sdk.common.callbacks.OnOpenCallback;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * A single instance can be passed wherever any of the six interfaces is expected; only fromBundle
 * depends on type.
 */
public final class PaymentCallbacks implements Bundleable.Creator, ExtractorsFactory, CacheKeyFactory, LibraryVersionComponent.VersionExtractor, OnFailureListener, OnOpenCallback {
   // Selects which creator fromBundle acts as
   public final int type;

   public PaymentCallbacks(int type) {
      this.type = type;
   }

   /**
    * Long.hashCode folds the high and low halves together, and the product wraps on int overflow;
    * state 1, pc 2, multiplier 31 gives (1 + 2) * 31 = 93.
    */
   public static int combineStatePcHash(long state, int pc, int multiplier) {
      return (Long.hashCode(state) + pc) * multiplier;
   }

   public static String concatIndexedPair(int first, int second, String prefix, String separator) {
      // Parts go prefix, first, separator, second: ("row ", ", ", 3, 4) yields "row 3, 4".
      return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
   }

   public static String concatIndexedExtractor(int idx, String prefix, String suffix) {
      // With prefix "ext[", index 2 and suffix "]", the result is "ext[2]".
      StringBuilder b = new StringBuilder(prefix);
      b.append(idx);
      b.append(suffix);
      return b.toString();
   }

   public static String getTrimmedText(EditText text) {
      // String.trim strips leading and trailing whitespace, so "  abc " becomes "abc".
      return text.getText().toString().trim();
   }

   public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
      // Each part goes through string concatenation, so a missing adapter or layout manager shows
      // as "null"; the returned text includes anything already in the builder.
      builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
      return builder.toString();
   }

   public static String hashPostData(CustomBrowserConfig config, AnalyticsParams params, String value) {
      // The post data from config and value are passed to a_2.h, and its result is returned
      // unchanged.
      String payuPostData = config.getPayuPostData();
      return com.payu.custombrowser.util.a_2.h(payuPostData, value);
   }

   public static String appendIoMessage(IOException e, StringBuilder builder) {
      // A null message is appended as the text "null".
      builder.append(e.getMessage());
      return builder.toString();
   }

   public static String concatWithIndex(String first, String second, int index, String third, String fourth) {
      // The index comes after the third string, not the second: ("a", "b", 5, "c", "d") yields
      // "abc5d".
      return new StringBuilder(first).append(second).append(third).append(index).append(fourth).toString();
   }

   public static String appendFloatAndChar(StringBuilder builder, float value, char c) {
      // The float is written as Float.toString would write it, so 1.5f and '%' add "1.5%".
      builder.append(value);
      builder.append(c);
      return builder.toString();
   }

   public static StringBuilder printStackTraceToBuilder(Exception e) {
      // The stack trace goes to standard error, and the returned builder is new and empty, holding
      // nothing from e.
      e.printStackTrace();
      return new StringBuilder();
   }

   public static StringBuilder addAlgorithmForOid(String className, String nextPrefix, StringBuilder builder, ASN1ObjectIdentifier identifier,
         ConfigurableProvider provider) {
      // The identifier must be appended before registering so the key is the existing prefix
      // followed by the dotted OID; the new builder returned starts the next key.
      builder.append(identifier);
      provider.addAlgorithm(builder.toString(), className);
      return new StringBuilder(nextPrefix);
   }

   public static HashMap singletonMap(String key, String value) {
      // Result is a mutable HashMap, so callers can add entries after the first.
      HashMap map = new HashMap<>();
      map.put(key, value);
      return map;
   }

   public static HashMap trackEvents(String eventName, String firebaseEventName, HashMap eventMap, HashMap firebaseMap) {
      // eventMap goes out under eventName first, then firebaseMap under firebaseEventName; the
      // returned map is new and empty, neither input.
      EventManager.setClevertapEvents(eventName, eventMap);
      FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew(firebaseEventName, firebaseMap);
      return new HashMap<>();
   }

   public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
      // getWindow() is dereferenced directly, so the dialog must already have a window; all its
      // current attributes overwrite params.
      params.copyFrom(dialog.getWindow().getAttributes());
   }

   public static void putBooleanPreference(SharedPreferences preferences, String key, boolean value) {
      // apply() updates the in-memory value at once and writes to disk in the background.
      preferences.edit().putBoolean(key, value).apply();
   }

   public static void putQuantity(ProductDetail detail, HashMap map, String key) {
      // The quantity is stored as its string form, replacing any value already under key.
      map.put(key, detail.getQuantity().toString());
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      // Only type 8 yields a track group; every other value, including unknown ones, falls
      // through to TrackSelectionOverride.
      switch(this.type) {
         case 8:
            return Tracks.Group.CREATOR.fromBundle(bundle);
         default:
            return TrackSelectionOverride.CREATOR.fromBundle(bundle);
      }
   }

   @Override
   public Extractor[] createExtractors() {
      // Each call builds fresh extractor instances from the AC-3 extractor factory.
      return Ac3Extractor.FACTORY.createExtractors();
   }

   @Override
   public Extractor[] createExtractors(Uri uri, Map map) {
      // As the library's default, the no-argument createExtractors supplies the extractor list.
      return createExtractors();
   }

   @Override
   public String buildCacheKey(DataSpec dataSpec) {
      // The default factory uses the spec's explicit key when set, otherwise the URI's string.
      return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
   }

   public static void appendFieldsAndThrowIfPresent(StringBuilder builder, int offset, String fieldSize, String fieldHeader, String fieldFingerprint) {
      // Never returns normally: the exception message is the whole builder contents, including any
      // text it held before the offset.
      builder.append(offset);
      builder.append(fieldSize);
      builder.append(fieldHeader);
      builder.append(fieldFingerprint);
      throw new IllegalStateException(builder.toString());
   }

   /**
    * Only logs to Crashlytics.
    */
   public static void logExceptionToCrashlytics(StringBuilder builder, String prefix, String detail, Exception error, FirebaseCrashlytics crashlytics) {
      // The logged line is the builder's earlier text, then prefix, detail and error.toString(),
      // which gives the exception class and message.
      builder.append(prefix);
      builder.append(detail);
      builder.append(error.toString());
      crashlytics.log(builder.toString());
   }

   @Override
   public void onFailure(Exception it) {
      // The failure is passed straight to a static handler on the home activity.
      TabbedHomeActivity.onAppUpdateFailure(it);
   }

   @Override
   public String extract(Object context) {
      // The argument is cast to Context, so anything else throws ClassCastException.
      return FirebaseCommonRegistrar.b((Context)context);
   }

   @Override
   public void onConsentLayerOpened() {
      // "opened" is logged only when E.b is 3 or less.
      boolean debugLogging = E.b <= 3;
      if (debugLogging) {
         Log.d("CMP", "opened");
      }
   }

   public static HashMap mapOf(String key, String value) {
      // Same mutable single-entry HashMap as singletonMap.
      return singletonMap(key, value);
   }

   public static HashMap trackNewEventsWithNormalEventAndCleverTap(String eventName, String firebaseEventName, HashMap eventMap, HashMap firebaseMap) {
      // Same two calls, in the same order, as trackEvents.
      return trackEvents(eventName, firebaseEventName, eventMap, firebaseMap);
   }

   public static void copyDialogLayoutParams(Dialog dialog, WindowManager.LayoutParams params) {
      copyWindowAttributes(dialog, params);
   }

   public static StringBuilder exceptionMessageBuilder(Exception e) {
      // Returns an empty builder after printing e's stack trace, as printStackTraceToBuilder does.
      return printStackTraceToBuilder(e);
   }

   public static void logToCrashlytics(StringBuilder builder, String prefix, String detail, Exception error, FirebaseCrashlytics crashlytics) {
      // logToCrashlytics, logError and appendAndLog all run logExceptionToCrashlytics with
      // unchanged arguments.
      logExceptionToCrashlytics(builder, prefix, detail, error, crashlytics);
   }

   public static void logError(StringBuilder builder, String prefix, String detail, Exception error, FirebaseCrashlytics crashlytics) {
      logExceptionToCrashlytics(builder, prefix, detail, error, crashlytics);
   }

   public static void appendAndLog(StringBuilder builder, String prefix, String detail, Exception error, FirebaseCrashlytics crashlytics) {
      logExceptionToCrashlytics(builder, prefix, detail, error, crashlytics);
   }
}
