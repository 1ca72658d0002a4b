// Stand-in for the Unity engine's player view, which is not rebuilt here: a plain empty View with
// the members that UnityPlayerActivity calls. UnitySendMessage logs what the game would receive.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View {
    /**
     * This builds only a plain View, unlike Unity's player, whose constructor starts the engine.
     */
    public UnityPlayer(Activity activity) {
        super(activity);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // This only logs under tag Unity, unlike Unity, which passes the message to the named
        // object's method in the running game.
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }

    public Bundle getSettings() {
        // A new empty Bundle is returned on each call, whereas Unity returns the player's own
        // settings.
        return new Bundle();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void quit() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /** No game runs here, so no event is handled. */
    public boolean injectEvent(InputEvent event) {
        return false;
    }
}
