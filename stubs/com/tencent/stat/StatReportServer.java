// Stand-in for the Tencent analytics SDK's report server, which no one can reach from here: it takes
// the reports that StatService.commitEvents hands it and writes each one to the log.
package com.tencent.stat;

import android.util.Log;

import java.util.List;

class StatReportServer {
    static final String TAG = "MtaReportServer";

    static void receive(List<String> reports) {
        for (String report : reports) {
            Log.i(TAG, report);
        }
    }
}
