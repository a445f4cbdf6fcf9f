/*
 * Supplies the current Activity; RouterHub returns its tracker through this type.
 */
package com.norvizo.nbig.app.nrouter.core;

import android.app.Activity;

interface ActivityProvider {

    Activity getActivity();
}
