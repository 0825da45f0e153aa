/*
 * Process-wide store of a pay password and of the contentIds of programs marked as paid, kept only
 * in memory. Programs are recorded and checked by contentId, and entries without one are ignored.
 */
package com.huawei.mediawork.manager;

import com.huawei.mediawork.data.ProgramInfo;

import java.util.ArrayList;
import java.util.List;

public class PayProgramManager {
    private static final String TAG = "RateManager";

    private static PayProgramManager mRateManager = null;

    private static final String DEFAULT_PAY_PASSWORD = "123456";

    private List<String> mPaidProgram;

    /**
     * Starts at the built-in default until setPayPassWord replaces it.
     */
    private String mPayPassWord = DEFAULT_PAY_PASSWORD;

    private PayProgramManager() {
        mPaidProgram = new ArrayList<>();
    }

    public static synchronized PayProgramManager getInstance() {

        if (null == mRateManager) {
            mRateManager = new PayProgramManager();
        }
        return mRateManager;
    }

    public String getPayPassWord() {
        return mPayPassWord;
    }

    public void setPayPassWord(String pPayPassWord) {
        mPayPassWord = pPayPassWord;
    }

    public void addPaidProgram(ProgramInfo programInfo) {
        if (null != programInfo && null != programInfo.getContentId()) {
            // Duplicates are not filtered, so the same contentId can appear more than once. isPaid
            // still gives the same answer either way.
            mPaidProgram.add(programInfo.getContentId());
        }
    }

    public boolean isPaid(ProgramInfo programInfo) {
        // False for a null program or a missing contentId. Otherwise it checks membership by
        // contentId.
        return null != programInfo && null != programInfo.getContentId() && mPaidProgram.contains(programInfo.getContentId());
    }
}
