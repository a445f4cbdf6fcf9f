/*
 * An empty class that AndroidRoutes registers under the "dataEngine" key.
 */
package com.norvizo.nbig.app.android.modules.dataengine;

public class DataEngine {
}
