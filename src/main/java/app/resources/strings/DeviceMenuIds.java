/*
 * Holds one public integer constant used as the resource identifier of the device list menu.
 */
package app.resources.strings;

public final class DeviceMenuIds {
  public static final int menu_device_list = 2131558401;
}
