/*
 * A subclass of ProgramInfo that adds no members and declares its own serialVersionUID.
 */
package com.huawei.mediawork.data;

public class TeleplayInfo extends ProgramInfo {

    private static final long serialVersionUID = 8498706934407878812L;
    //与ProgramInfo中的参数字段完全一样
    //仅做子类方便区分

}
