/*
 * Static helpers that build strings, fill maps and builders, set Compose node properties through a
 * composer and register provider algorithms, plus instance methods that act as a bundle creator
 * and an extractor factory by handing off to library creators. The helpers share no state; each
 * works only on its arguments, and those given a StringBuilder or map change it in place.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.network.Response;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ComposeHelpers implements Bundleable.Creator, ExtractorsFactory {

    // ── Layout node ──

    public static int getAggregateChildKindSet(LayoutNode node) {
        // Goes from the layout node to the head of its node chain and returns that head's
        // aggregate child kind set.
        return node.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release();
    }

    // ── Remote config ──

    public static Task fetchRemoteConfig(SharedPreferencesManager mgr, FirebaseRemoteConfig rc) {
        // The cache expiry kept in preferences is passed as the fetch's minimum interval; the
        // returned Task finishes later, so callers must wait on it before reading fetched values.
        return rc.fetch(mgr.getFirebaseRemoteConfigCacheExpiry());
    }

    // ── String concatenation ──

    public static String concatWithInts(int h, int w, String first, String second, String third) {
        // The order is first, h, second, w, third; for example h=2, w=3 with "Size ", "x", "px"
        // gives "Size 2x3px".
        return new StringBuilder(first).append(h).append(second).append(w).append(third).toString();
    }

    public static String concatWithCount(int count, String prefix, String suffix) {
        // count only sets the builder's starting capacity and is never written out, so (5, "ab",
        // "cd") gives "abcd"; a negative count throws NegativeArraySizeException.
        return new StringBuilder(count).append(prefix).append(suffix).toString();
    }

    public static String concatWithSize(String first, String second, int capacity, String third, String fourth) {
        // capacity sets only the initial capacity; the text is first, second, third and fourth, in
        // that order.
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder concatStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    // ── Single-entry map ──

    public static Map singleMap(String key, Map value) {
        // The result holds exactly one entry, key to value, and is read-only.
        return MapsKt.mapOf(new Pair<>(key, value));
    }

    // ── ComposeUiNode.Companion property setters ──

    public static Function2 setComposeNodeProperties(
            ComposeUiNode.Companion c, Composer policyComposer, MeasurePolicy mp,
            Composer localsComposer, CompositionLocalMap clm) {
        set(policyComposer, mp, c.getSetMeasurePolicy());
        set(localsComposer, clm, c.getSetResolvedCompositionLocals());
        // The measure policy and the resolved composition locals are each applied through their
        // own composer; the composite key hash setter is only returned, not applied, so the caller
        // must apply it.
        return c.getSetCompositeKeyHash();
    }

    // Updater.set: applies the value only while inserting or when it differs from the remembered one.
    @SuppressWarnings("unchecked")
    private static void set(Composer composer, Object value, Function2 block) {
        // The remembered value is updated before apply, so the next recomposition compares against
        // the value just set; an equal value skips the setter.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    // ── Intent extra → HashMap.put ──

    public static void putExtraString(Intent intent, String extraKey, HashMap map, String mapKey) {
        // The intent must carry an extras bundle; if the key is absent, null is stored under
        // mapKey.
        map.put(mapKey, intent.getExtras().getString(extraKey));
    }

    // ── Lambda invoke ──

    public static void invokeComposable(Composer composer, int changed, Function2 content) {
        content.invoke(composer, changed);
        // endNode closes the node the caller began, so each call must pair with an earlier start
        // of a node on the same composer.
        composer.endNode();
    }

    // ── StringBuilder utilities ──

    public static void appendValues(String a, String b, StringBuilder sb, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static void appendIntsAndStrings(StringBuilder sb, int i1, String s1, int i2, String s2) {
        // The ints are written as decimal text, in the order i1, s1, i2, s2.
        sb.append(i1);
        sb.append(s1);
        sb.append(i2);
        sb.append(s2);
    }

    public static void appendResponseBody(StringBuilder sb, String first, String second, Response response, String suffix) {
        sb.append(first);
        sb.append(second);
        // A null body is written as the text null.
        sb.append(response.getBody());
        sb.append(suffix);
    }

    // ── ConfigurableProvider helpers ──

    public static void addNamedAlgorithm(
            ConfigurableProvider provider, String prefix,
            String suffix, String name, ASN1ObjectIdentifier oid) {
        // The class name is prefix and suffix joined with no separator, so "a.b." and "Sig" give
        // "a.b.Sig", registered under both name and oid.
        provider.addAlgorithm(name, oid, prefix + suffix);
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new extractor array from the WAV factory.
        return WavExtractor.FACTORY.createExtractors();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Bundles are decoded as Player.Commands.
        return Player.Commands.CREATOR.fromBundle(bundle);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and the response headers are ignored.
        return createExtractors();
    }

    public static void appendResponse(StringBuilder sb, String first, String second, Response response, String suffix) {
        // Same as appendResponseBody, as are appendResponseMessage and appendResponseParts below.
        appendResponseBody(sb, first, second, response, suffix);
    }

    public static void appendResponseMessage(StringBuilder sb, String first, String second, Response response, String suffix) {
        appendResponseBody(sb, first, second, response, suffix);
    }

    public static void appendResponseParts(StringBuilder sb, String first, String second, Response response, String suffix) {
        appendResponseBody(sb, first, second, response, suffix);
    }

    public static StringBuilder newBuilderWith(String first, String second) {
        // Returns the builder, not a String.
        return new StringBuilder(first).append(second);
    }
}
