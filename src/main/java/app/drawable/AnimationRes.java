/*
 * Integer resource IDs for the fail, succeed and trade-pending animations.
 */
package app.drawable;

/**
 * 动效文件
 */
public final class AnimationRes {
  public static final int animation_fail = 2131755028;

  public static final int animation_succeed = 2131755029;

  public static final int animation_trade_pending = 2131755030;
}
