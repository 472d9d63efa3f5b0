/*
 * Holds one fixed resource id as a literal compile-time constant.
 */
package app.resources3;

public final class MiscRes {
   public static final int menu_security_question = 2131558403;
}
