package com.huawei.ott.manager.dto.basicbusiness;

import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The "ca" part of the authenticate answer: the CA (Verimatrix) server settings. Serializable,
 * since the whole AuthenticateRespData is saved with SaveObjUtil.
 */
public class CAInfoResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private VerimatrixResp mDataVerimatrix;

    /**
     * Walks the ca node's children and hands the verimatrix child to VerimatrixResp, keeping the
     * parsed result in one field.
     */
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            // Matching here is case-sensitive, unlike most answers; a repeated verimatrix element
            // replaces the earlier parse with a fresh object.
            if ("verimatrix".equals(children.item(i).getNodeName())) {
                mDataVerimatrix = new VerimatrixResp();
                mDataVerimatrix.parseSelf(children.item(i));
            }
        }
    }
}
