package lib.code.shared.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small shared helpers: a string builder and a layout inflation in one call.
 */
public class Outline {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
