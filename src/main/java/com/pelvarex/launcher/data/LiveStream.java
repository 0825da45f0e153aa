package com.pelvarex.launcher.data;

/**
 * The answer to getLiveStream; nothing of it is read.
 */
public class LiveStream {

}
