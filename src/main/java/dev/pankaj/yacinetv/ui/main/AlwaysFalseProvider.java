/*
 * Supplies one shared zero-argument Kotlin function, reached through INSTANCE, whose result is
 * always false.
 */
package dev.pankaj.yacinetv.ui.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseProvider
    extends Lambda<Boolean> implements Function0<Boolean> {

  public static final AlwaysFalseProvider INSTANCE = new AlwaysFalseProvider();

  public AlwaysFalseProvider() {
    super(0);
  }

  @Override
  public Boolean invoke() {
    return Boolean.FALSE;
  }
}
