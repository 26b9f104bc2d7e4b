/*
 * Shows a view's text in upper case using a locale read once at construction, without changing the
 * underlying text.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AllCapsTransformation implements TransformationMethod {

    private Locale locale;

    public AllCapsTransformation(Context context) {
        // The locale is captured once, so a later locale change does not affect this instance.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // A null source stays null. Case mapping follows the locale; for example, in a Turkish
        // locale, i becomes a dotted capital İ.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {
        // Left blank
    }
}
