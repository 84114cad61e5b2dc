package unnamed;

import android.content.Intent;

/** The result of a started activity: its result code and the data it returned. */
public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
