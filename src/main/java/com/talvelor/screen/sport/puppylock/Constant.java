/*
 * Holds one public static string, LOCK_STATUS, set to "LockUnlock".
 */
package com.talvelor.screen.sport.puppylock;

public class Constant {
    public static String LOCK_STATUS = "LockUnlock";

}
