/*
 * Holds one int identifier for an integer resource, not the integer itself.
 */
package taldedor.qiui.com;

public final class R$integer {

  private R$integer() {}

  public static final int animation_default_duration = 2131427330;
}
