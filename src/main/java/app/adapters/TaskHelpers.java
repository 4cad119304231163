/*
 * Static helpers for hashing, straight path lines, string building and map filling, plus instance
 * methods that act as a rating bundle creator, a text length counter and two task continuations
 * that hand values to library calls. The helpers keep no state and change only the builders, maps
 * and views passed in.
 */
package app.adapters;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.widget.TextView;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.synera.android.network.Response;

import java.util.HashMap;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class TaskHelpers implements Bundleable.Creator, TextInputLayout.LengthCounter, Continuation,
        SuccessContinuation {

    // ── Hash ──

    public static int hashFloat(float f, int i, int multiplier) {
        // Overflow wraps silently; 0.0f has bits 0, so (0.0f, 5, 31) gives 155, while -0.0f has
        // different bits and gives a different hash.
        return (Float.floatToIntBits(f) + i) * multiplier;
    }

    // ── Path utilities ──

    public static PathBuilder buildLine(float x0, float y0, float x1, float y1) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(x0, y0);
        // The end point is absolute, unlike a relative line.
        pb.lineTo(x1, y1);
        return pb;
    }

    // ── String concatenation ──

    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        // A null message is written as the text null; the whole builder is returned.
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static String concatUri(String text, Uri uri) {
        return new StringBuilder(text).append(uri).toString();
    }

    public static String appendStringInt(StringBuilder sb, String suffix, int value) {
        // The value comes before the suffix, so an empty builder with (" px", 4) gives "4 px".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    // ── StringBuilder / Map utilities ──

    public static StringBuilder putAndNewBuilder(String key, String value, HashMap map) {
        map.put(key, value);
        // The new builder is empty and unrelated to the map.
        return new StringBuilder();
    }

    public static void setTextIntString(int value, String text, TextView tv) {
        // The int comes first, so (3, " items") shows "3 items".
        tv.setText(value + text);
    }

    // ── ConfigurableProvider helpers ──

    public static void appendAndAddAlgorithm(
            StringBuilder sb, String suffix, ConfigurableProvider provider, String algorithmName) {
        sb.append(suffix);
        // The builder keeps suffix after the call.
        provider.addAlgorithm(algorithmName, sb.toString());
    }

    @Override
    public int countLength(Editable editable) {
        // The text field's default length counter: the character count, 0 for no text.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Bundles are decoded by Rating.CREATOR.
        return Rating.CREATOR.fromBundle(bundle);
    }

    @Override
    public Task then(Object result) {
        // result must be a ConfigContainer, or the cast throws ClassCastException.
        return FirebaseRemoteConfig.c((ConfigContainer) result);
    }

    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.d(task);
    }

    @SuppressWarnings("unchecked")
    public static void putResponseCode(Response response, StringBuilder builder, String suffix, HashMap map, String key) {
        builder.append(response.getResponseCode());
        builder.append(suffix);
        // The stored value is the builder's whole text, including anything it held before this
        // call.
        map.put(key, builder.toString());
    }
}
