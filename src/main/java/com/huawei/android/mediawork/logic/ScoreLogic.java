/*
 * An eagerly created singleton that maps an id to a score. Storing an id again replaces its
 * earlier score, and getScore returns 0 for an id it has never seen.
 */
package com.huawei.android.mediawork.logic;

import java.util.HashMap;
import java.util.Map;

public class ScoreLogic {
    private static ScoreLogic sInstance = new ScoreLogic();
    private Map<String, Integer> mScore = new HashMap<String, Integer>();

    public static ScoreLogic getInstance() {
        return sInstance;
    }

    private ScoreLogic() {
    }

    public void putScore(String fatherId, int score) {
        mScore.put(fatherId, score);
    }

    public int getScore(String fatherId) {
        Integer score = mScore.get(fatherId);
        return (score != null) ? score : 0;
    }
}
