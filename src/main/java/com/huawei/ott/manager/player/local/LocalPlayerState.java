/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.huawei.ott.manager.player.local;

public class LocalPlayerState {
}
