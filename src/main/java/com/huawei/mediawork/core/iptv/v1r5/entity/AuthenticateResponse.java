/*
 * Holds an authenticate reply. The constructor reads retcode and sessionid from a name-to-value
 * map, while the parameters element and the user list are attached afterwards through setters. The
 * nested Parameters and User classes just keep the map they are given.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * 认证（Authenticate）响应：返回码、会话ID、参数表和用户列表
 */
public class AuthenticateResponse
{
    private String retcode; //返回码，0为成功
    private String sessionid; //会话ID
    private Parameters parameters; //参数表
    private ArrayList<User> users; //用户列表

    /**
     * Only these two keys are read and other keys are ignored. A missing key leaves its field
     * null, and a null map throws NullPointerException.
     */
    public AuthenticateResponse(HashMap<String, String> paraValueMap)
    {
        this.retcode = paraValueMap.get("retcode");
        this.sessionid = paraValueMap.get("sessionid");
    }

    public String getRetcode()
    {
        return retcode;
    }
    public String getSessionid()
    {
        return sessionid;
    }
    public void setParameters(Parameters parameters)
    {
        this.parameters = parameters;
    }
    public void setUsers(ArrayList<User> users)
    {
        this.users = users;
    }

    /**
     * The "parameters" element: its child elements by name.
     */
    public static class Parameters
    {
        private HashMap<String, String> values;

        public Parameters(HashMap<String, String> paraValueMap)
        {
            // Keeps the caller's map itself rather than a copy, so later changes to that map show
            // here.
            this.values = paraValueMap;
        }
    }

    /**
     * One "user" element: its child elements by name.
     */
    public static class User
    {
        private HashMap<String, String> values;

        public User(HashMap<String, String> paraValueMap)
        {
            // Same as Parameters: the given map is stored as is, shared with the caller.
            this.values = paraValueMap;
        }
    }
}
