/*
 * Static helpers for size sums, text length, path building, parcel reading, string and set
 * building, response logging and provider registration, plus instance methods that act as a bundle
 * creator, a DRM session reference and an AMR extractor factory. The helpers keep no state; those
 * given a StringBuilder, set or map change it in place.
 */
package app.adapters;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.EditText;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.gson.Gson;
import com.synera.android.managers.EventManager;
import com.synera.android.network.Response;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ExtractorHelpers implements Bundleable.Creator, DrmSessionManager.DrmSessionReference,
        ExtractorsFactory {

    // ── Size computation ──

    public static int computeSizeSum(int s, int i, int g, int d) {
        // The varint size of s is 1 to 5 bytes, 5 for any negative s; for example s=300 takes 2
        // bytes, so (300, 1, 2, 3) returns 8.
        return CodedOutputStream.computeUInt32SizeNoTag(s) + i + g + d;
    }

    // ── EditText / string utilities ──

    public static int trimmedTextLength(EditText et) {
        // Whitespace at both ends is dropped first, so "  ab " gives 2 and an all-blank field
        // gives 0.
        return et.getText().toString().trim().length();
    }

    // ── Path utilities ──

    public static PathBuilder buildPath(float x0, float y0, float x1, float y1) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(x0, y0);
        // The second point is an offset from the first, so (10, 10, 5, 0) ends the line at (15,
        // 10).
        pb.lineToRelative(x1, y1);
        return pb;
    }

    // ── Parcel utilities ──

    public static IObjectWrapper readBinderWrapper(Parcel p) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(p.readStrongBinder());
        // The binder is read before the parcel is recycled; once recycled the parcel must not be
        // used by the caller.
        p.recycle();
        return wrapper;
    }

    // ── Gson ──

    public static Gson appendAndNewGson(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        // The builder receives first and second, and a new Gson is made on each call.
        return new Gson();
    }

    // ── Vector operations ──

    public static Object removeLastAt(MutableVector v, int offset) {
        // The offset counts back from the end: with size 5, an offset of 1 removes index 4; an
        // offset of 0 or one above the size leaves no valid index.
        return v.removeAt(v.getSize() - offset);
    }

    // ── String concatenation ──

    public static String concatIntString(int number, String version) {
        // The version comes first, so ("v", 3) would read "v3", with number 3 and version "v".
        return new StringBuilder(version).append(number).toString();
    }

    public static String appendIntChar(StringBuilder builder, int hashCode, char salt) {
        builder.append(hashCode);
        builder.append(salt);
        // Returns everything in the builder, not just the two values appended here.
        return builder.toString();
    }

    // ── Response utilities ──

    public static HashMap logResponseCode(Response response, StringBuilder sb) {
        sb.append(response.getResponseCode());
        // The logged text is the whole builder including the appended code, which stays in the
        // builder; the returned map is new and empty.
        EventManager.log(sb.toString());
        return new HashMap();
    }

    // ── ConfigurableProvider helpers ──

    public static void addAlgorithmFromParts(
            String suffix, String name, String type,
            StringBuilder sb, ConfigurableProvider provider) {
        sb.append(suffix);
        sb.append(name);
        // type is the key, and the value is the builder's whole text after suffix and name are
        // added; the builder keeps that text.
        provider.addAlgorithm(type, sb.toString());
    }

    // ── Set utilities ──

    public static void addAllStrings(HashSet set, String a, String b, String c, String d) {
        set.add(a);
        set.add(b);
        set.add(c);
        set.add(d);
    }

    @Override
    public Extractor[] createExtractors() {
        return AmrExtractor.FACTORY.createExtractors();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return Player.PositionInfo.CREATOR.fromBundle(bundle);
    }

    @Override
    public void release() {
        // Nothing to release, as with DrmSessionReference.EMPTY.
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and the response headers are ignored.
        return createExtractors();
    }

    public static HashMap newEventMap(Response response, StringBuilder sb) {
        // Same as logResponseCode.
        return logResponseCode(response, sb);
    }
}
