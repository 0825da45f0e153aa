package com.huawei.ott.facade.constants;

/**
 * Holds only constants; note ADMIN_PROFILE_TYPE and QUERY_CURRENT share "0" but belong to
 * different parameters.
 */
public class ProfileConstant
{
    private ProfileConstant()
    {
        
    }
    
    // <!--Probable value for profileType property-->
    /**
     * account profile
     */
    public static final String ADMIN_PROFILE_TYPE = "0";
    
    // <!--Probable value for queryType parameter-->
    /**
     * current account profile
     */
    public static final String QUERY_CURRENT = "0";
    /**
     * all account profile
     */
    public static final String QUERY_ALL = "1";
    
}
