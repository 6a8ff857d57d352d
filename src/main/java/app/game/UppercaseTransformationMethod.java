/*
 * Text transformation that keeps its parent's single-line behaviour and upper-cases the result. It
 * uses the device locale read once at construction, so later locale changes are not picked up. A
 * null result from the parent is returned unchanged.
 */
package app.game;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UppercaseTransformationMethod
  extends SingleLineTransformationMethod {
  private Locale locale;

  public UppercaseTransformationMethod(Context context) {
    locale = context.getResources().getConfiguration().locale;
  }

  @Override
  public final CharSequence getTransformation(CharSequence source,
                                              View view) {
    source = super.getTransformation(source, view);

    if (source != null) {
      source = source.toString().toUpperCase(locale);
    }

    return source;
  }
}
