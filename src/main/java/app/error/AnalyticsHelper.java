/*
 * One class implements several library callbacks, a color transfer function and two consent or
 * extractor hooks, with the stored type choosing what fromBundle builds. Its static helpers
 * concatenate strings, build field descriptors and maps, register provider algorithms, run a
 * property animation and send error text to a crash reporter. Helpers taking a StringBuilder
 * append to it and leave it filled, so a reused builder keeps older text. The last three methods
 * only delegate to earlier helpers.
 */
package app.error;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.payu.custombrowser.E;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import net.consentmanager.sdk.common.callbacks.OnNotOpenedCallback;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Only fromBundle reads type; the extractor, failure, version, consent and transfer callbacks
 * behave the same for every instance.
 */
public final class AnalyticsHelper implements DoubleFunction, ExtractorsFactory, Bundleable.Creator, LibraryVersionComponent.VersionExtractor, OnFailureListener, OnNotOpenedCallback {
   // Selects which creator fromBundle acts as
   public final int type;

   public AnalyticsHelper(int type) {
      this.type = type;
   }

   /**
    * The list's hash follows its elements; an empty list hashes to 1, so offset 0 and multiplier
    * 31 give 31, and large products wrap.
    */
   public static int combineListHash(List list, int offset, int multiplier) {
      return (list.hashCode() + offset) * multiplier;
   }

   public static FieldDescriptor buildFieldWithTag(int tag, FieldDescriptor.Builder builder) {
      // The protobuf tag is attached to the field as a property before the descriptor is built.
      return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
   }

   public static String concatStrings(String base, String name) {
      // A null argument becomes the text "null".
      return base + name;
   }

   public static String concatFour(String fmt, String lang, String major, String minor) {
      // Parts join with no separator: ("v", "en", "1", "2") yields "ven12".
      return new StringBuilder(fmt).append(lang).append(major).append(minor).toString();
   }

   public static String concatFive(String first, String second, String third, String fourth, String fifth) {
      return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
   }

   public static Object getFromEnd(ArrayList list, int i) {
      // i counts back from the end: 1 gives the last element, while 0 or a value above the size
      // throws IndexOutOfBoundsException.
      return list.get(list.size() - i);
   }

   public static String buildIndexedString(String prefix, int capacity, String conjunction, int first, int second) {
      // capacity only sets the builder's starting buffer and limits nothing, but a negative value
      // throws; ("[", 16, "..", 2, 5) yields "[2..5".
      return new StringBuilder(capacity).append(prefix).append(first).append(conjunction).append(second).toString();
   }

   public static String appendTwo(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      // The builder keeps the appended text after the string is returned.
      return builder.toString();
   }

   public static StringBuilder newBuilderWithParts(String first, String second, String third, String fourth) {
      return new StringBuilder().append(first).append(second).append(third).append(fourth);
   }

   public static StringBuilder addAlgorithmAndNewBuilder(ConfigurableProvider provider, String key, String className, String nextPrefix) {
      // The key is registered to className before the new builder, starting with nextPrefix, is
      // made.
      provider.addAlgorithm(key, className);
      return new StringBuilder(nextPrefix);
   }

   public static Map buildSingleEntryMap(String key, String value) {
      // Unlike the HashMap helpers in the other callback class, this map is read-only, so a later
      // put throws UnsupportedOperationException.
      return MapsKt.mapOf(new Pair<>(key, value));
   }

   public static void rememberAndApply(int remembered, Composer composer, int value, Function2 block) {
      // The remembered value is stored in the composer's current slot before block is scheduled to
      // run with value against the current node.
      composer.updateRememberedValue(remembered);
      composer.apply(value, block);
   }

   public static void animateFloatProperty(android.widget.RelativeLayout rl, String propertyName, float[] values, long duration) {
      // values are the animation keyframes; start() needs a thread with a Looper.
      ObjectAnimator.ofFloat(rl, propertyName, values).setDuration(duration).start();
   }

   public static void logAppendedException(StringBuilder stringBuilder, String prefix, String detail, Exception e) {
      stringBuilder.append(prefix);
      stringBuilder.append(detail);
      stringBuilder.append(e.toString());
      // The reported text is earlier builder content, prefix, detail and e.toString(), and stays
      // in the builder.
      CrashReportManager.logException(stringBuilder.toString());
   }

   public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
      // Nothing is returned; callers read the result from the builder.
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
   }

   public static void putEmailAndValue(HashMap map, String emailKey, String key, String value) {
      // The email is written first, so if key equals emailKey, value replaces it.
      map.put(emailKey, EventManager.getEmailIdValue());
      map.put(key, value);
   }

   public static boolean isCurrentUser(SharedPreferencesManager manager, String name) {
      // Only the stored name is trimmed, so stored " Bob " matches "bob", but " bob" with a
      // leading space does not match "Bob".
      return manager.getUserName().trim().equalsIgnoreCase(name);
   }

   @Override
   public void onFailure(Exception it) {
      // The failure is handed to FirebaseCrashlytics.a.
      FirebaseCrashlytics.a(it);
   }

   @Override
   public String extract(Object context) {
      // The argument is cast to Context, so any other object throws ClassCastException.
      return FirebaseCommonRegistrar.d((Context)context);
   }

   @Override
   public Extractor[] createExtractors() {
      // Each call builds fresh extractors from the AC-4 extractor factory.
      return Ac4Extractor.FACTORY.createExtractors();
   }

   @Override
   public Bundleable fromBundle(android.os.Bundle bundle) {
      // Type 13 restores a track selection override; every other value, including unknown ones,
      // restores ColorInfo.
      switch(this.type) {
         case 13:
            return TrackSelectionOverride.CREATOR.fromBundle(bundle);
         default:
            return ColorInfo.CREATOR.fromBundle(bundle);
      }
   }

   @Override
   public double invoke(double value) {
      // The extended sRGB transfer function accepts values outside 0 to 1; 0 maps to 0 and 1 maps
      // to 1.
      return ColorSpaces.INSTANCE.getExtendedSrgb().getOetf().invoke(value);
   }

   @Override
   public Extractor[] createExtractors(android.net.Uri uri, Map map) {
      // As the library's default, the no-argument createExtractors supplies the extractor list.
      return createExtractors();
   }

   @Override
   public void onConsentLayerNotOpened() {
      // "not opened" is logged only when E.b is 3 or less.
      boolean debugLogging = E.b <= 3;
      if (debugLogging) {
         Log.d("CMP", "not opened");
      }
   }

   public static String buildWith(StringBuilder builder, String first, String second) {
      // Identical to appendTwo, returning the builder's full text.
      return appendTwo(builder, first, second);
   }

   public static StringBuilder concat(String first, String second, String third, String fourth) {
      // Returns the builder itself rather than a string, unlike the concat helpers above.
      return newBuilderWithParts(first, second, third, fourth);
   }

   public static void logError(StringBuilder stringBuilder, String prefix, String detail, Exception e) {
      // Same reporting path as logAppendedException, with arguments unchanged.
      logAppendedException(stringBuilder, prefix, detail, e);
   }
}
