/*
 * Declares callbacks that turn a generic, system or timeout error into a ServiceResult; the last
 * two also receive the request address.
 */
package com.huawei.mediawork.lib.service;

import com.huawei.ott.utils.RequestAddress;

public interface ExceptionInterface {
    ServiceResult runbackException(String error);
    ServiceResult runbackSystemException(RequestAddress.Address requestAddress, String error);

    ServiceResult runbackTimeoutException(RequestAddress.Address requestAddress, String error);
}
