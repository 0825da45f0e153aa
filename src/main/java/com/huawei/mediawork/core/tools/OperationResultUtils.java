/*
 * Converts an OperationResult to and from a JSON string using the keys opCode, opText, flag and
 * attribute. It also builds results stamped with where they came from: flag 1 for the server and
 * flag 2 for local code. A string made by buildOperationJsonString can be read back by
 * getOperationResult with the same four values.
 */
package com.huawei.mediawork.core.tools;

import com.huawei.mediawork.core.data.OperationResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OperationResultUtils {
    public static final String RESPONSE_CODE = "opCode";
    public static final String RESPONSE_TEXT = "opText";
    public static final String FLAG = "flag";
    public static final String ATTRIBUTE = "attribute";
    /**
     * A null bean throws a NullPointerException. For example, opCode 200 and flag 1 produce a JSON
     * object holding "opCode":200 and "flag":1, with key order left to JSONObject.
     */
    public static String buildOperationJsonString(OperationResult bean) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(RESPONSE_CODE, bean.getOpCode());
        map.put(RESPONSE_TEXT, bean.getOpText());
        map.put(FLAG, bean.getFlag());
        map.put(ATTRIBUTE, bean.getAttribute());
        JSONObject json = new JSONObject(map);
        return json.toString();
    }

    /**
     * Malformed JSON prints a stack trace and returns null. The result object is created only
     * after parsing succeeds, so a null return always means a parse failure. Missing keys fall
     * back to the optInt and optString defaults, 0 and the empty string.
     */
    public static OperationResult getOperationResult(String buildOperationJsonString) {
    	OperationResult operationResult = null;
    	 try {
             JSONObject object = new JSONObject(buildOperationJsonString);
             operationResult = new OperationResult();
             operationResult.setOpCode(object.optInt(RESPONSE_CODE));
             operationResult.setOpText(object.optString(RESPONSE_TEXT));
             operationResult.setFlag(object.optInt(FLAG));
             operationResult.setAttribute(object.optString(ATTRIBUTE));
         } catch (JSONException e) {
             e.printStackTrace();
         }    
    	return operationResult;
	}
    
    public static OperationResult getOperationResultServer(int opCode) {
    	// Only opCode and flag are set; opText and attribute keep the OperationResult defaults.
    	OperationResult operationResult = new OperationResult();
    	operationResult.setOpCode(opCode);
    	// flag 1: result comes from the server
    	operationResult.setFlag(1);
		return operationResult;
	}
    
    public static OperationResult getOperationResultLocal(int opCode) {
    	OperationResult operationResult = new OperationResult();
    	operationResult.setOpCode(opCode);
    	// flag 2: result is produced locally
    	operationResult.setFlag(2);
		return operationResult;
	}
}
