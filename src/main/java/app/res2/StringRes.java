/*
 * Holds named int constants for strings. coutrycode is a blank final set in the static block, so
 * it is read at run time rather than inlined into callers.
 */
package app.res2;

public final class StringRes {
  public static final int animation_fail = 2131755028;

  public static final int animation_succeed = 2131755029;

  public static final int animation_trade_pending = 2131755030;

  public static final int coutrycode;

  public static final int splash_animation = 2131755032;

  static {
    coutrycode = 2131755031;
  }
}
