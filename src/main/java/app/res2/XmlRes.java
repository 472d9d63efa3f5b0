/*
 * Holds named int constants for XML entries. remote_config_defaults is assigned in the static
 * block, so it is not a compile-time constant and is read at run time.
 */
package app.res2;

public final class XmlRes {
  public static final int appsflyer_backup_rules = 2132017152;

  public static final int file_paths = 2132017153;

  public static final int remote_config_defaults;

  public static final int standalone_badge = 2132017166;

  public static final int standalone_badge_gravity_bottom_end = 2132017167;

  public static final int standalone_badge_gravity_bottom_start = 2132017168;

  public static final int standalone_badge_gravity_top_start = 2132017169;

  static {
    remote_config_defaults = 2132017165;
  }
}
