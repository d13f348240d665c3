/*
 * Holds the identifier of one font resource as an int constant.
 */
package taldedor.qiui.com;

public final class R$font {

  private R$font() {}

  // 字体

  public static final int shangshoubaihushufati = 2131296256;
}
