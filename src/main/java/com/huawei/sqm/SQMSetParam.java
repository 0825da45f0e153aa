/*
 * Option names only; the enum carries no ids or values of its own.
 */
package com.huawei.sqm;

/**
 * Options that SQMManager.setParamThroughSQM hands to the native SQM; each case there picks the
 * native option id and setter.
 */
public enum SQMSetParam {
    SQM_USER_NAME,
    SQM_USER_PASSWORD,
    SQM_USE_HTTPS,
    SQM_USE_HTTPS_CERT,
    SQM_HTTPS_CERT_FULLPATH,
    SQM_USE_DIGEST_AUTH,
    SQM_SUBSCIBER_SWITCH
}
