// Stand-in for the Tencent analytics SDK's com.tencent.stat.StatSpecifyReportedInfo (the SDK is not
// served by any registry here): the report settings that an event may carry. The stand-in's events
// carry none, so it has no members.
package com.tencent.stat;

public class StatSpecifyReportedInfo {
}
