package com.synera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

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

/** Every layout inflates through its ViewBinding class, so each has the views its binding binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[] {"com.synera.android.databinding", "com.fentavio.storyly.databinding"}) {
            URL dir = getClass().getClassLoader().getResource(pkg.replace('.', '/'));
            for (String file : new File(dir.toURI()).list()) {
                // ItemProductImagesBinding (never used) declares the image pager a ViewPager2, while
                // ProductDetailsAdapter2, which inflates item_product_images, holds it as an
                // InfiniteViewPager: the layout follows the adapter.
                if (!file.endsWith("Binding.class") || file.equals("ItemProductImagesBinding.class")) {
                    continue;
                }
                Class<?> binding = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
                try {
                    if (hasInflate(binding, LayoutInflater.class)) {
                        binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } else if (hasInflate(binding, LayoutInflater.class, ViewGroup.class)) {
                        // A <merge> layout binds into the parent it is inflated into.
                        binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                                .invoke(null, inflater, new FrameLayout(activity));
                    } else {
                        continue;
                    }
                    count++;
                } catch (InvocationTargetException e) {
                    failures.add(binding.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        assertEquals("", String.join("\n", failures));
        assertTrue(count > 0);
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
