/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.huawei.ott.facade.entity.itv;

public class Itv_itv {
}
