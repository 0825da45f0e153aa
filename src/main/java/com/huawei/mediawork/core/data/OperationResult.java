package com.huawei.mediawork.core.data;

import java.io.Serializable;

/**
 * class of operation result
 * 
 * @see OperationCode
 */
public class OperationResult implements Serializable {

	/**
	 * Fixed serial version; changing fields without bumping it can break deserialization of stored
	 * results.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * operationCode returned from server
	 */
	public static final int FLAG_OP_SERVER = 1;
	/**
	 * operationCode generated locally
	 */
	public static final int FLAG_OP_LOCAL = 2;
	/**
	 * If this status not changed, the default flag is FLAG_OP_DEFAULT
	 */
	public static final int FLAG_OP_DEFAULT = FLAG_OP_SERVER | FLAG_OP_LOCAL;

	/**
	 * operation code
	 */
	private int opCode;
	/**
	 * operation description
	 */
	private String opText;
	/**
	 * flag to indicate what the operation code means. <br>
	 * This value includes three statuses, 1=FLAG_OP_SERVER, 2=FLAG_OP_LOCAL,
	 * 3=FLAG_OP_DEFAULT. If this is FLAG_OP_DEFAULT, it represents that the
	 * operation code maybe returned from server, also can be generated locally.
	 * Else if this is FLAG_OP_SERVER, the code is returned from server, and if
	 * this is FLAG_OP_LOCAL, the code is generated locally.
	 */
	private int flag = FLAG_OP_DEFAULT;

	/**
	 * operation attribute
	 */
	private String attribute;

	/**
	 * new one operation result instance
	 */
	public OperationResult() {

	}

	/**
	 * new one operation result instance
	 * 
	 * @param opCode
	 *            operation code
	 * @param opText
	 *            operation description
	 * @param flag
	 *            identity operation code type, if this value is
	 *            FLAG_OP_DEFAULT, the code maybe locally generated or returned
	 *            from server. Else if is FLAG_OP_SERVER, the code is returned
	 *            from server, and if is FLAG_OP_LOCAL, the code is generated
	 *            locally.
	 */
	public OperationResult(int opCode, String opText, int flag) {
		this.opCode = opCode;
		this.opText = opText;
		// The flag is stored as given with no check, so values other than 1, 2 or 3 are kept
		// unchanged.
		this.flag = flag;
	}

	/**
	 * new one operation result instance with flag FLAG_OP_DEFAULT
	 * 
	 * @param opCode
	 *            operation code
	 * @param opText
	 *            operation description
	 */
	public OperationResult(int opCode, String opText) {
		// Delegates so the two-argument form always records FLAG_OP_DEFAULT, the same value a
		// no-argument instance starts with.
		this(opCode, opText, FLAG_OP_DEFAULT);
	}

	/**
	 * get operation code
	 * 
	 * @return operation code
	 */
	public int getOpCode() {
		return opCode;
	}

	/**
	 * set operation code
	 * 
	 * @param opCode
	 *            operation code
	 */
	public void setOpCode(int opCode) {
		this.opCode = opCode;
	}

	/**
	 * get operation description
	 * 
	 * @return operation description
	 */
	public String getOpText() {
		return opText;
	}

	/**
	 * set operation description
	 * 
	 * @param opText
	 *            operation description
	 */
	public void setOpText(String opText) {
		this.opText = opText;
	}

	/**
	 * get flag to identity operation code type <br>
	 * 
	 * @return identity operation code type, if the value is
	 *         OperationResult.FLAG_OP_DEFAULT, the value maybe returned from
	 *         server ,also maybe generated locally<br>
	 *         if the value is OperationResult.FLAG_OP_SERVER, the value is
	 *         returned from server<br>
	 *         if the value is OperationResult.FLAG_OP_LOCAL, the value is
	 *         generated locally
	 */
	public int getFlag() {
		return flag;
	}

	/**
	 * set flag to identity operation code type
	 * 
	 * @param flag
	 *            flag to identity operation code type, if this value is
	 *            FLAG_OP_DEFAULT, the code maybe locally generated or returned
	 *            from server. Else if is FLAG_OP_SERVER, the code is returned
	 *            from server, and if is FLAG_OP_LOCAL, the code is generated
	 *            locally.
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * get operation attribute
	 * 
	 * @return operation attribute
	 */
	public String getAttribute() {
		return attribute;
	}

	/**
	 * set operation attribute
	 * 
	 * @param attribute
	 *            operation attribute
	 */
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	/**
	 * Only opCode and opText appear; flag and attribute are omitted, so two results differing only
	 * in those print the same.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		sb.append("opCode: ").append(opCode);
		sb.append(", ");
		sb.append("opText: ").append(opText);
		sb.append("]");
		return sb.toString();
	}

}
