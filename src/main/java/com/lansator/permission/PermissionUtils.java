/*
 * An empty public class with no fields or methods.
 */
package com.lansator.permission;

public class PermissionUtils {
}
