package com.pelvarex.launcher.data;

/**
 * The answer to signIn; nothing of it is read.
 */
public class LoginResult {

}
