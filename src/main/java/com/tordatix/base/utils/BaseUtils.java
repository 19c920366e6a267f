/*
 * Declares a final class with no members, so it offers nothing to call.
 */
package com.tordatix.base.utils;

public final class BaseUtils {
}
