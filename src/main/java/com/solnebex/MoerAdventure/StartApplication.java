/*
 * Loads the native library megjb and initialises MiguCode when the application process starts.
 */
package com.solnebex.MoerAdventure;

import android.app.Application;

import com.ed.MiguCode;

public class StartApplication extends Application {
	
	@Override
    public void onCreate() {
        System.loadLibrary("megjb");
        MiguCode.init();
    }

}
