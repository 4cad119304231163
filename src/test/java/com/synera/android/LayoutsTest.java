package com.synera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.andexert.library.RippleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout inflates through its ViewBinding class, so each has the views its binding binds,
 * and every shown RippleView in it has a height a user can tap.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A set-up activity supplies a themed inflater, so theme attributes in the layouts
        // resolve.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        int count = 0;
        for (String pkg : new String[] {"com.synera.android.databinding", "com.fentavio.storyly.databinding"}) {
            // The classes are found by listing the compiled package directory, so they must be on
            // disk and not inside a jar.
            URL dir = getClass().getClassLoader().getResource(pkg.replace('.', '/'));
            for (String file : new File(dir.toURI()).list()) {
                // ItemProductImagesBinding (never used) declares the image pager a ViewPager2, while
                // ProductDetailsAdapter2, which inflates item_product_images, holds it as an
                // InfiniteViewPager: the layout follows the adapter.
                if (!file.endsWith("Binding.class") || file.equals("ItemProductImagesBinding.class")) {
                    continue;
                }
                // This strips ".class" (6 characters), so "FooBinding.class" becomes "FooBinding".
                Class<?> binding = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
                try {
                    Object bound;
                    // The one-argument inflate is tried first; a <merge> layout's binding has only
                    // the two-argument form.
                    if (hasInflate(binding, LayoutInflater.class)) {
                        bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } else if (hasInflate(binding, LayoutInflater.class, ViewGroup.class)) {
                        // A <merge> layout binds into the parent it is inflated into.
                        bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                                .invoke(null, inflater, new FrameLayout(activity));
                    } else {
                        // A binding without inflate can't be checked here, so it is skipped and
                        // not counted.
                        continue;
                    }
                    // Measured as on the screen's width, as tall as it likes (a drawer only the screen's height).
                    View root = ((ViewBinding) bound).getRoot();
                    // DrawerLayout throws unless it is measured with EXACTLY in both dimensions.
                    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), root instanceof DrawerLayout
                            ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    flatRipples(root, binding.getSimpleName(), failures);
                    count++;
                } catch (InvocationTargetException e) {
                    // Only exceptions thrown inside inflate are collected, so one run reports
                    // every layout that fails to inflate; measuring errors still end the test.
                    failures.add(binding.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // Comparing the joined text against "" prints every failure in the assertion message.
        assertEquals("", String.join("\n", failures));
        // This makes sure the test fails if no binding was found, instead of passing on an empty
        // scan.
        assertTrue(count > 0);
    }

    /**
     * A shown RippleView of zero height can't be tapped. The feed's review and share ripples stay
     * empty: no view of list_item_feed belongs in them and no code listens on them.
     */
    private static void flatRipples(View view, String binding, List<String> failures) {
        // Gone views and everything under them are skipped; INVISIBLE views are still checked.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        if (view instanceof RippleView && view.getMeasuredHeight() == 0
                && view.getId() != R.id.reviewRippleView && view.getId() != R.id.shareRippleView) {
            failures.add(binding + ": " + view.getResources().getResourceEntryName(view.getId()) + " has zero height");
        }
        // The recursion goes through all children of every view group that isn't gone.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            flatRipples(((ViewGroup) view).getChildAt(i), binding, failures);
        }
    }

    private static boolean hasInflate(Class<?> binding, Class<?>... parameters) {
        try {
            binding.getMethod("inflate", parameters);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
