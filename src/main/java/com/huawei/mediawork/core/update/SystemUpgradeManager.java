/*
 * Declares a class with no fields or methods.
 */
package com.huawei.mediawork.core.update;

public class SystemUpgradeManager
{
}
