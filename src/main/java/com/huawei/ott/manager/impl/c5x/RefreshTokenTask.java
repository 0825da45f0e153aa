/*
 * Declares a final class with no members, so it has no behavior.
 */
package com.huawei.ott.manager.impl.c5x;

public final class RefreshTokenTask  {
}
